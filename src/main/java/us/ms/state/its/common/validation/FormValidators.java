package us.ms.state.its.common.validation;

import org.apache.log4j.Category;

/**
 * Validation helpers for form input. Every method is static except the constructor, which only
 * sets up the logger.
 */
public class FormValidators {

   final Category log;
   public FormValidators() {

        log= Category.getInstance(FormValidators.class.getName());

   }
   /**
   *Regular Expression Validator
   */
   private static RegExValidator regEx = new RegExValidator();


/**
* @param String string2chk to be checked for exceeding a length
* @param int max that string should not be longer than
* @return boolean true if string2chk is longer than max
*/

  public static boolean checkLength(String string2chk,int max){

    // A null string2chk throws NullPointerException here. A max below zero makes every string,
    // even an empty one, too long.
    boolean tooLong = false;
      if( string2chk.length() > max )
        tooLong = true;

  return tooLong;

  }

/**
* @param String string2chk to be checked for containing only Alphas
* @return boolean true if only alphas false otherwise
*/

  public static boolean containsOnlyAlphas( String string2chk ){
    // Uses "matches", so the whole string must be letters. An empty string fails because "+" needs
    // at least one letter.
    return regEx.regEx(string2chk, "[A-Za-z]+", "matches");
  }

/**
* @param String string2chk to be checked for containing Numbers
* @return boolean true if the string string2chk contains numbers
*/

 public static boolean containsNumbers(String string2chk ){
    // Uses "contains", so one digit anywhere is enough. For example "ab3" gives true.
    return regEx.regEx(string2chk, "[0-9]+", "contains");
 }

/**
* @param String string2chk to be checked for null
* @return boolean true if string2chk is null or blank after trimming
*/

 public static boolean isNull(String string2chk){
   // Null and whitespace-only input both count as blank. A null string is caught through the
   // NullPointerException from trim().
   boolean isBlank = true;
    try
    {
      if (string2chk.trim().length() == 0 )
         isBlank = true;
      else
         isBlank = false;
    }
    catch(NullPointerException e){
         isBlank = true;
    }
   return isBlank;
 }


/**
* Basically what this does it take the Str String and check if its within the Array string
* @param String string2chk to be checked for belonging to the Array
* @param String myArray to be checked for belonging to the Array
* @return boolean
*/

 public static boolean isValidArrayItem(String string2chk, String myArray[]){
    // The loop does not stop at the first match, so duplicate entries do not change the result. A
    // null string2chk or a null array yields false, and so does a null element reached before any
    // match.
    boolean found = false;
    try {
    for(int i = 0; i < myArray.length; i++){
       if ( string2chk.equals( myArray[i].toString() )){
         found = true;
       }
    }
    }
    catch(NullPointerException e){
         found = false;
    }
    return found;
 }

/**
* @param String string2chk to be checked for Birth Date validity
* @return boolean true if string2chk is a MM/dd/yyyy date that is neither in the future
* nor more than 110 years back
*/

 public static boolean isValidBirthDate(String string2chk){

   // This rests on notValidDate, which accepts only a strict MM/dd/yyyy date that is not after now
   // and whose year is at most 110 less than the current year.
   boolean validDob = false;
    try {
      /**
      * An empty value is not a valid birth date
      */
      if ( !"".equals ( string2chk )){
        // A null string2chk passes the empty check, and notValidDate gives false for null, so null
        // is taken as a valid birth date.
        if ( !regEx.notValidDate(string2chk) ) {
           validDob = true;
        }
      }

    }
    catch(Exception e){
         validDob = false;
    }
   return validDob;
 }


/**
* @param String string2chk to be checked for being an integer
* @return boolean true if string2chk parses as an int
*/

 public static boolean isValidNumber(String string2chk){
   boolean valid = false;
    try{
      // Accepts an optional sign and is limited to the int range. "+12" and "-5" pass, but
      // "2147483648" fails.
      Integer.parseInt ( string2chk );
      valid = true;
    }
    catch(NullPointerException e){
         valid = false;
    }catch(NumberFormatException e){
         valid = false;
    }
    return valid;
  }
/**
* @param String string2chk to be checked for being a 10 digit Phone number
* @return boolean true if string2chk is exactly 10 digits
*/

 public static boolean isValidPhoneNumber(String string2chk){
    return regEx.regEx(string2chk, "\\d{10}", "matches");
 }

/**
* @param String string2chk to be checked for being a valid SSN (000000000 or 000-00-0000)
* @return boolean if either string2chk validates true
*/
 public static boolean isValidSSN(String string2chk){
  // Accepts either nine plain digits or the dashed 3-2-4 form. In the dashed form the "?" after
  // each count only makes the count lazy, so no group is optional.
  boolean validSSN = false;
    if(
        regEx.regEx(string2chk, "\\d{9}", "matches"  )
        ||
        regEx.regEx(string2chk, "\\d{3}?-\\d{2}?-\\d{4}?", "matches"  )
      )
               validSSN = true;
    return validSSN;
  }

/**
* @param String string2chk to be checked for being a numerical Zip code 00000
* @return boolean true if string2chk validates
*/

 public static boolean isValidZip(String string2chk){
    return regEx.regEx(string2chk, "\\d{5}", "matches");
 }

/**
* @param String string2chk to be checked for being a numerical Zip code +4 0000
* @return boolean true if string2chk validates
*/

 public static boolean isValidZipPlus(String string2chk){
     // This checks only the four-digit +4 part, without the five-digit base or a dash.
     return regEx.regEx(string2chk, "\\d{4}", "matches");
 }

/**
* @param String string2chk to be trimmed and stripped of the characters " &amp; &lt; &gt;
* @return String the trimmed String without those characters.
* this is for the front end user submission
*/
 public static String stripEvilChars(String string2chk){
      // A null string2chk throws on trim(). The text is trimmed before stripping, so spaces left
      // at the ends after a removed character stay. For example " a& " gives "a".
      return regEx.substitute(string2chk.trim(), "[\"&<>]+","" );

 }



}
