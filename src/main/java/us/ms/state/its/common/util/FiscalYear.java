/*
 * Maps a date to a fiscal year that starts on July 1 and is numbered by the calendar year in which
 * it ends, using the default time zone.
 */
package us.ms.state.its.common.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This class provides fiscal year information.
 */
public class FiscalYear {
    public static int getCurrentFiscalYear() {
        Date now = new Date();
        return (getFiscalYear(now));
    }

    public static int getFiscalYear(Date aDate) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(aDate);
        GregorianCalendar fiscalCalendarChangePoint = new GregorianCalendar();
        // cleared so the change point is midnight exactly, with no milliseconds left from now
        fiscalCalendarChangePoint.clear();
        // note we are using cal.get(Calendar.YEAR) which will get the year of the given date;
        // the fiscal year changes on July 1
        fiscalCalendarChangePoint.set(cal.get(Calendar.YEAR), Calendar.JULY, 1, 0, 0, 0);
        // Dates before July 1 keep their calendar year and later ones add one: June 30 of year Y
        // gives Y, July 1 gives Y+1.
        if (cal.before(fiscalCalendarChangePoint))
            return (cal.get(Calendar.YEAR));
        else
            return (cal.get(Calendar.YEAR) + 1);
    }

    public static void main(String args[]) {
    }
}
