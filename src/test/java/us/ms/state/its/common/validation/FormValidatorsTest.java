/*
 * Checks FormValidators field checks by expected results, and that a birth date must be a real
 * past date no more than 110 years back.
 */
package us.ms.state.its.common.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FormValidatorsTest {

    @Test
    public void validatesFormFields() {
        // Length must exceed the limit: four characters pass a limit of three, three do not.
        assertTrue(FormValidators.checkLength("abcd", 3));
        assertFalse(FormValidators.checkLength("abc", 3));
        assertTrue(FormValidators.containsOnlyAlphas("Jackson"));
        assertFalse(FormValidators.containsOnlyAlphas("Jackson1"));
        assertTrue(FormValidators.containsNumbers("ab3"));
        assertFalse(FormValidators.containsNumbers("abc"));
        assertTrue(FormValidators.isNull(null));
        // Blank text counts as null.
        assertTrue(FormValidators.isNull("  "));
        assertFalse(FormValidators.isNull(" a "));
        assertTrue(FormValidators.isValidArrayItem("MS", new String[] {"AL", "MS"}));
        assertFalse(FormValidators.isValidArrayItem("TN", new String[] {"AL", "MS"}));
        assertFalse(FormValidators.isValidArrayItem(null, new String[] {"AL"}));
        assertTrue(FormValidators.isValidNumber("-5"));
        // One past the largest int fails, so numbers must fit an int.
        assertFalse(FormValidators.isValidNumber("2147483648"));
        assertFalse(FormValidators.isValidNumber(null));
        assertTrue(FormValidators.isValidPhoneNumber("6015551212"));
        // Phone numbers must be bare digits.
        assertFalse(FormValidators.isValidPhoneNumber("601-555-1212"));
        assertTrue(FormValidators.isValidSSN("123456789"));
        assertTrue(FormValidators.isValidSSN("123-45-6789"));
        // SSNs pass as nine digits or grouped 3-2-4 with dashes.
        assertFalse(FormValidators.isValidSSN("123-456-789"));
        assertTrue(FormValidators.isValidZip("39201"));
        assertFalse(FormValidators.isValidZip("3920"));
        assertTrue(FormValidators.isValidZipPlus("1234"));
        // Brackets, ampersands and quotes are removed and the ends trimmed, leaving a b.
        assertEquals("a b", FormValidators.stripEvilChars(" <a> &\"b\" "));
    }

    @Test
    public void birthDateIsStrictPastAndWithin110Years() {
        SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy");
        Calendar date = new GregorianCalendar();
        date.add(Calendar.YEAR, -110);
        // Exactly 110 years back passes, and one more year fails.
        assertTrue(FormValidators.isValidBirthDate(mdy.format(date.getTime())));
        date.add(Calendar.YEAR, -1);
        assertFalse(FormValidators.isValidBirthDate(mdy.format(date.getTime())));
        // Moving 112 years forward gives a date a year ahead, which fails.
        date.add(Calendar.YEAR, 112);
        assertFalse(FormValidators.isValidBirthDate(mdy.format(date.getTime())));
        // An impossible day, February 30, fails, as does empty text.
        assertFalse(FormValidators.isValidBirthDate("02/30/2000"));
        assertFalse(FormValidators.isValidBirthDate(""));
    }
}
