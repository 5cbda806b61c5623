/*
 * Checks RegExValidator's string helpers, its date, year and month checks against today, and its
 * list membership checks. Most checks are named notValid, so true means the input is rejected.
 */
package us.ms.state.its.common.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import us.ms.state.its.common.struts.HtmlSelectOption;

public class RegExValidatorTest {

    /**
     * The clock is read once per test instance, and the expected values below derive from it.
     */
    private final Calendar now = new GregorianCalendar();
    private final int year = now.get(Calendar.YEAR);

    @Test
    public void matchesSubstitutesAndPads() {
        // Text is cut to the limit, or padded with spaces on the right up to the width.
        assertEquals("abcd", RegExValidator.trimToLength("abcdef", 4));
        assertEquals("dd   ", RegExValidator.padString("dd", 5));
        // Contains finds the pattern anywhere, matches needs all of the input, and find is
        // expected to give false.
        assertTrue(RegExValidator.regEx("ab3", "[0-9]+", "contains"));
        assertFalse(RegExValidator.regEx("ab3", "[0-9]+", "matches"));
        assertFalse(RegExValidator.regEx("ab3", "[0-9]+", "find"));
        // Matching ignores case, and an invalid pattern yields an empty string.
        assertEquals("x-x", RegExValidator.substitute("aB-Ab", "ab", "x"));
        assertEquals("", RegExValidator.substitute("ab", "(", "x"));
    }

    @Test
    public void checksDatesAndYearsAgainstToday() {
        SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy");
        Calendar tomorrow = new GregorianCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Today passes, while tomorrow, a date 111 years back and February 30 are rejected.
        assertFalse(RegExValidator.notValidDate(mdy.format(now.getTime())));
        assertTrue(RegExValidator.notValidDate(mdy.format(tomorrow.getTime())));
        assertTrue(RegExValidator.notValidDate("01/01/" + (year - 111)));
        assertTrue(RegExValidator.notValidDate("2/30/2000"));
        // ValidDate gives true for the impossible date and false for today, the same sense as
        // notValidDate.
        assertTrue(RegExValidator.validDate("2/30/2000"));
        assertFalse(RegExValidator.validDate(mdy.format(now.getTime())));

        // A year 110 back passes, while next year and non-digits are rejected.
        assertFalse(RegExValidator.notValidYear(String.valueOf(year - 110)));
        assertTrue(RegExValidator.notValidYear(String.valueOf(year + 1)));
        assertTrue(RegExValidator.notValidYear("19x0"));
        // The Less check allows this year, and the More check allows next year.
        assertFalse(RegExValidator.notValidYearLess(String.valueOf(year)));
        assertTrue(RegExValidator.notValidYearLess(String.valueOf(year - 111)));
        assertFalse(RegExValidator.notValidYearMore(String.valueOf(year + 1)));
        assertTrue(RegExValidator.notValidYearMore(String.valueOf(year - 1)));
        assertFalse(RegExValidator.notValidMonth("07"));
        assertTrue(RegExValidator.notValidMonth("13"));

        assertEquals(year, RegExValidator.currentYear());
        assertEquals(now.get(Calendar.MONTH) + 1, RegExValidator.currentMonth());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), RegExValidator.currentDay());
        // Month and day are unpadded, in month/day/year order.
        assertEquals((now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH) + "/" + year, RegExValidator.currentDate());
    }

    @Test
    public void checksListMembership() {
        // Map values are searched, not keys.
        Map states = new HashMap();
        states.put("1", "MS");
        assertFalse(RegExValidator.notValidList("MS", states));
        assertTrue(RegExValidator.notValidList("1", states));

        ArrayList options = new ArrayList();
        options.add(new HtmlSelectOption("MS", "Mississippi"));
        // Options match by id; NA is rejected when required but accepted when optional.
        assertFalse(RegExValidator.notValidListItem("MS", options, "required"));
        assertTrue(RegExValidator.notValidListItem("AL", options, "required"));
        assertTrue(RegExValidator.notValidListItem("NA", options, "required"));
        assertFalse(RegExValidator.notValidListItem("NA", options, "optional"));
        // The option list is left with its one element.
        assertEquals(1, options.size());
    }
}
