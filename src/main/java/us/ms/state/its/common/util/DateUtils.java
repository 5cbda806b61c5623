/*
 * Date arithmetic and formatting helpers built on GregorianCalendar and SimpleDateFormat in the
 * JVM default time zone, except getDateAsString, which takes one. A static log4j Category named
 * after this class is used only by monthsDiff to log its comparison at info level.
 */
package us.ms.state.its.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.apache.log4j.Category;

public class DateUtils {

    private static Category category = Category.getInstance(DateUtils.class.getName());

    public static boolean monthsDiff(Date dateOne, Date dateTwo, int window) {
        GregorianCalendar calOne = new GregorianCalendar();
        calOne.setTime(dateOne);
        // Returns true when dateOne moved forward by window months is on or before dateTwo; Jan 31
        // plus one month clamps to the end of February before the comparison.
        calOne.add(Calendar.MONTH, window);
        dateOne = calOne.getTime();
        category.info("In monthsDiff method -\nComparing... \n" + dateOne + " and \n" + dateTwo);
        if (dateOne.compareTo(dateTwo) <= 0) {
            return true;
        } else {
            return false;
        }
    }


    public static Date getTodaysDate() {
        GregorianCalendar cal = new GregorianCalendar();
        // Clears the time fields, giving midnight at the start of the current day in the default
        // time zone.
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND,0);
        Date todaysDate = cal.getTime();
        return todaysDate;
    }

    public static Date setDate(Date date, int years, int months, int days) {
        GregorianCalendar calOne = new GregorianCalendar();
        calOne.setTime(date);
        // Years, then months, then days are added, each step clamping the day of month: Jan 31
        // plus 0 years, 1 month and 1 day gives Feb 28, then Mar 1 in a non-leap year.
        calOne.add(Calendar.YEAR, years);
        calOne.add(Calendar.MONTH, months);
        calOne.add(Calendar.DAY_OF_MONTH, days);
        date = calOne.getTime();
        return date;
    }

    public static String getTodayAsString(String pattern) {
        Date today = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(pattern);
        String todayAsString = sdf.format(today);
        return todayAsString;
    }

    public static String getDateAsString(Date date, String pattern, TimeZone tz) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        // The zone is set before formatting, so fields are shown in tz rather than the JVM
        // default.
        sdf.setTimeZone(tz);
        sdf.applyPattern(pattern);
        String todayAsString = sdf.format(date);
        return todayAsString;
    }
}
