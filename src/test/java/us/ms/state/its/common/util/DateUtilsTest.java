/*
 * Checks DateUtils arithmetic, month spans, today's date and formatting in a chosen time zone.
 */
package us.ms.state.its.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void computesAndFormatsDates() {
        Date jan31 = new GregorianCalendar(2023, Calendar.JANUARY, 31).getTime();
        // One each of year, month and day on from the end of January lands on March first, not
        // later.
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 1).getTime(), DateUtils.setDate(jan31, 1, 1, 1));
        // A one-month span is reached on the last day of the shorter February, not a day earlier.
        assertTrue(DateUtils.monthsDiff(jan31, new GregorianCalendar(2023, Calendar.FEBRUARY, 28).getTime(), 1));
        assertFalse(DateUtils.monthsDiff(jan31, new GregorianCalendar(2023, Calendar.FEBRUARY, 27).getTime(), 1));

        Calendar now = new GregorianCalendar();
        // Built from year, month and day alone, so today is expected at midnight.
        Date today = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).getTime();
        assertEquals(today, DateUtils.getTodaysDate());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today), DateUtils.getTodayAsString("yyyy-MM-dd"));
        // Tokyo is nine hours ahead of UTC, so epoch zero shows 09:00.
        assertEquals("1970-01-01 09:00", DateUtils.getDateAsString(new Date(0), "yyyy-MM-dd HH:mm", TimeZone.getTimeZone("Asia/Tokyo")));
    }
}
