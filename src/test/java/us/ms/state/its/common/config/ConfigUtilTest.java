/*
 * Checks ConfigUtil's string helpers against expected results, and that main prints its sample
 * lists, parsed, to standard output.
 */
package us.ms.state.its.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class ConfigUtilTest {

    @Test
    public void transformsStringsAndLists() {
        // True pads on the left: five characters grow to eight.
        assertEquals("   34.95", ConfigUtil.padString("34.95", 8, ' ', true));
        assertEquals("ab**", ConfigUtil.padString("ab", 4, '*', false));
        // Every 27 is removed, including adjacent ones, leaving 123456.
        assertEquals("123456", ConfigUtil.trimAll("127227327274527627", "27"));
        assertEquals("a-b-c", ConfigUtil.replace("a, b, c", ", ", "-"));
        assertEquals("&lt;b&gt;", ConfigUtil.multiReplace("<b>", new char[] {'<', '>'}, new String[] {"&lt;", "&gt;"}));
        // Null input gives an empty string, and arrays of unequal length leave the text unchanged.
        assertEquals("", ConfigUtil.multiReplace(null, new char[] {'<'}, new String[] {"&lt;"}));
        assertEquals("<b>", ConfigUtil.multiReplace("<b>", new char[] {'<', '>'}, new String[] {"&lt;"}));
        // Parentheses and quotes go, and items split on commas outside quotes.
        assertEquals(Arrays.asList("a", "b,c", "8.0"), ConfigUtil.processList("(a, \"b,c\", 8.0)"));
    }

    @Test
    public void mainPrintsParsedLists() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ConfigUtil.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later tests printing to the console.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains(
                "test1 = [one, two, three, fo,ur, five, six, seven, 8.0, nine, te.n, eleven11, 12elve, thirteen's]"));
    }
}
