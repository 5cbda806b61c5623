package us.ms.state.its.common.config;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Category;

import us.ms.state.its.common.config.exceptions.ConfigUtilException;

/**
 * String and list helpers used by the configuration classes.
 */
public class ConfigUtil  {
    /**
    	Pads the beginning or end of a string to length passed in with the
    	specified character.

    	@param str		The string you want padded.
    	@param padToSize		Number of characters you want padded string to be.
    	@param padChar		The character to pad the string with.
    	@param prepend	Should string be prepended (true) or appended (false)
    */

    public static String padString(String str, int padToSize, char padChar, boolean prepend) {
        // A null input gives null rather than the pad characters.
        if (str == null) {
            return null;
        }

        StringBuffer strBuf = new StringBuffer();
        int size = 0;

        if (str != null) {
            size = str.length();
        }

        // size grows up to padToSize, so a string that is already long enough is not padded or
        // cut. For "34.95" with size 8 and prepend, the result is "   34.95".
        if (prepend) {
			// using ++ after operand, use/modify
			// and then inc
            while (size++ < padToSize) {
                strBuf.append(padChar);
            }
        }

        strBuf.append(str);

        if (!prepend) {
            while ((size++) < padToSize) {
                strBuf.append(padChar);
            }
        }

        return strBuf.toString();
    } /* padString */


	/**
		Removes every occurrence of the specified pattern.
	*/
	public static String trimAll(String szIn, String szRemove)
	{
		StringBuffer sbTrim = new StringBuffer(szIn);

		// The offsets come from the original string, while deletion shrinks the buffer. iOffset
		// moves each match back by the length already removed.
		int iOffset = 0;
		int iLength = szRemove.length();
		int iIndex = szIn.indexOf(szRemove);

		while (iIndex != -1) {
			int iStart = iIndex - iOffset;
			int iStop = iStart + iLength;
			sbTrim = sbTrim.delete(iStart, iStop);

			// The search restarts after the match, so matches never overlap; in "aaa" with "aa"
			// only one "aa" is removed.
			iIndex = szIn.indexOf(szRemove, iIndex + iLength);
			iOffset += iLength;
		}


		return sbTrim.toString();

	}

    /**
     * The text is split repeatedly, one match at a time. An empty replace string makes indexOf
     * return 0 forever, so the loop never ends.
     */
    public static String replace(String dirtyString, String replace, String replaceWith) {
      // not efficient. use only on working data if needed.
      StringBuffer clean = new StringBuffer();
      int index = dirtyString.indexOf(replace);

      if (index != -1) {
        while(index != -1) {
          String stub = dirtyString.substring(0,index);
          clean.append(stub+replaceWith);
          dirtyString = dirtyString.substring(index + replace.length());
          index = dirtyString.indexOf(replace);
        }
        clean.append(dirtyString);
        return clean.toString();
      }
      else {
        return dirtyString;
      }

    }

	public static String multiReplace(String in, char[] cFrom, String[] szTo)
	{
		// A null or empty input gives "". Arrays that are empty or differ in length return the
		// input unchanged.
		if ((in == null) || "".equals(in) || (in.length() == 0)|| cFrom.length == 0 || szTo.length == 0 || cFrom.length != szTo.length) {
			if( in == null || "".equals(in) || (in.length() == 0) ) {
				return new String("");
			}
			return in;
		}

		StringBuffer strbuf = new StringBuffer("");
		boolean bReplaced = false;

		for (int i = 0; i < in.length(); i++)
		{
			bReplaced = false;
			// When a character appears twice in cFrom, the first match wins.
			for (int j = 0; j < cFrom.length && !bReplaced; j++)
			{
				if (in.charAt(i) == cFrom[j])
				{
					strbuf.append(szTo[j]);
					bReplaced = true;
				}
			}
			if (!bReplaced)
				strbuf.append(in.charAt(i));
		}

		return strbuf.toString();
	}

	/**
	 * Process a string expected to be a list value.
	 * Uses <code>StreamTokenizer</code> to get each list item
	 * and returns these in a <code>List</code>.
	 *
	 * Digits, '.', '-', '_' and '@' are treated as word characters,
	 * so words may contain them.
	 */
	public static List processList(String values)
		throws ConfigUtilException {

		StringReader r = new StringReader(values);
		StreamTokenizer sTokenizer = new StreamTokenizer(r);

        // Digits and '.' '-' are reset first because StreamTokenizer parses numbers by default.
        // Without this, "8.0" would come back as a number token and be dropped.
        sTokenizer.ordinaryChars('0','9');
		sTokenizer.ordinaryChar('.');
		sTokenizer.ordinaryChar('-');
		sTokenizer.ordinaryChar('_');
		sTokenizer.ordinaryChar('@');
        sTokenizer.wordChars('0', '9');
        sTokenizer.wordChars('.', '.');
        sTokenizer.wordChars('-','-');
		sTokenizer.wordChars('_','_');
		sTokenizer.wordChars('@','@');
		Vector vValues = new Vector();

		// now walk each token and collect words and quoted strings
		try {
			// Only words and quoted strings are kept; separators such as ',' and '(' are skipped.
			// A quoted item like "fo,ur" stays one item.
			while (sTokenizer.nextToken() != StreamTokenizer.TT_EOF) {
				category.debug("token=" + sTokenizer.toString() +
							", type=" + sTokenizer.ttype );

				switch (sTokenizer.ttype) {
					case StreamTokenizer.TT_WORD:
							vValues.add(sTokenizer.sval);
							break;
					case '"':
					case '\'':
							vValues.add(sTokenizer.sval);
							break;
				}
			}
			return vValues;
		}
		catch(IOException ioe) {
			String msg = sm.getKeyAndString(
							LocalStrings.ITS_002_014_0071,
							new Object[]{values});
			category.error(msg,ioe);
			throw new ConfigUtilException(msg,ioe);
		}
	}

    /**
        Main method for testing.
    */

    public static void main (String[] args) {
        System.out.println("hello");
        String teststring = "(one, two, \r three, \"fo,ur\", five, 'six', seven, 8.0, nine, te.n, eleven11, 12elve, \"thirteen's\")";

        System.out.println("test1 = " + processList(teststring));

        String teststring2 = "{#a, '$###,###.#'";

        System.out.println("test1 = " + processList(teststring2));

        category.info("padString");
        category.info(padString("34.95",8,' ',true));
        category.info(padString("334.95",8,' ',true));
        category.info(padString("33114.95",8,' ',true));
        category.info(padString("3214.95",8,' ',true));
        category.info("trimAll");
        category.info("Should see XXXXXX: " + trimAll(" XX X  XX X "," "));
        category.info("Should see XXXXXX: " + trimAll("abcXXabcabcXXabcXabcX","abc"));
        category.info("Should see 123456: " + trimAll("127227327274527627","27"));
        category.info("Should see 123456: " + trimAll("1222322422225622","22"));


	  char cFrom[]= new char[5];
	  cFrom[0] = '&'; cFrom[1]= '<';cFrom[2]='>';cFrom[3]='"';cFrom[4]='\'';
	  String szTo[]= new String[5];
	  szTo[0] = "&amp;"; szTo[1]= "&lt;";szTo[2]="&gt;";szTo[3]="&quot;";szTo[4]="&apos;";
	  String szText = "\"This & that\" x<y or x>y 'Hello'";
	  category.info("Should see &quot;This &amp; that&quot; x&lt;y or x&gt;y &apos;Hello&apos;: " + multiReplace(szText, cFrom,szTo));
    }
	  private static final String COPYRIGHT =
	"Copyright: (c) 2001 Example Agency.";

    /**
     * Built while the class loads; if the LocalStrings bundle for this package cannot be found,
     * the class fails to initialize.
     */
    private static ConfigManager sm =
    	ConfigManager.getManager(ConfigUtil.class);
	private static Category category = Category.getInstance(ConfigUtil.class.getName());
}
