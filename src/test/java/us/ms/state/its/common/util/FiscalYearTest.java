/*
 * Checks that a fiscal year is named for the calendar year it ends in, changing at the first
 * instant of July.
 */
package us.ms.state.its.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FiscalYearTest {

    @Test
    public void fiscalYearChangesAtMidnightOfJulyFirst() {
        assertEquals(2024, FiscalYear.getFiscalYear(new GregorianCalendar(2024, Calendar.JUNE, 30, 23, 59, 59).getTime()));
        assertEquals(2025, FiscalYear.getFiscalYear(new GregorianCalendar(2024, Calendar.JULY, 1).getTime()));
        Calendar now = new GregorianCalendar();
        int year = now.get(Calendar.YEAR);
        // From July on, the current fiscal year is the calendar year plus one.
        assertEquals(now.get(Calendar.MONTH) < Calendar.JULY ? year : year + 1, FiscalYear.getCurrentFiscalYear());
    }
}
