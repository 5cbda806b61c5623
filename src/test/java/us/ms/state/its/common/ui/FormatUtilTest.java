/*
 * Checks FormatUtil's display helpers by expected output: null replacement, justification,
 * padding, number formatting with alignment, and joining names into a phrase.
 */
package us.ms.state.its.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void formatsValuesForDisplay() {
        // The text null is replaced just like a real null.
        assertEquals("n/a", FormatUtil.nullString("null", "n/a"));
        assertEquals("", FormatUtil.nullString((Object) null));
        assertEquals("x", FormatUtil.nullString("x"));
        assertEquals("  ab", FormatUtil.rightJustify("ab", 4));
        assertEquals("ab  ", FormatUtil.leftJustify("ab", 4));
        // A string longer than the width comes back whole.
        assertEquals("abc", FormatUtil.padString("abc", 2, '*', true));
        // Default alignment is right, padded to the pattern's length: eight for #,##0.00 and six
        // for ##0.00.
        assertEquals("    5.00", FormatUtil.decimalFormat(5, "#,##0.00"));
        assertEquals("1,234.50", FormatUtil.decimalFormat(1234.5, "#,##0.00"));
        assertEquals("  2.50", FormatUtil.decimalFormat(2.5f, "##0.00"));
        assertEquals("   -3.00", FormatUtil.decimalFormat("-3", "#,##0.00"));
        assertEquals("", FormatUtil.decimalFormat((Object) null, "#,##0.00"));
        assertEquals("5.00    ", FormatUtil.decimalFormat(5, "#,##0.00", "left"));
        assertEquals("    5.00", FormatUtil.decimalFormat(5.0, "#,##0.00", "right"));
        // The alignment word is case-sensitive: Right gives an empty string.
        assertEquals("", FormatUtil.decimalFormat(5f, "#,##0.00", "Right"));
        assertEquals("5.00    ", FormatUtil.decimalFormat("5", "#,##0.00", "left"));
        assertEquals("Peter, Paul and Mary", FormatUtil.commaDelimitedList(new Vector(Arrays.asList("Peter", "Paul", "Mary"))));
        assertEquals("Peter and Paul", FormatUtil.commaDelimitedList(new Vector(Arrays.asList("Peter", "Paul"))));
        // Two names join with and alone, and an empty Vector gives null.
        assertNull(FormatUtil.commaDelimitedList(new Vector()));
    }
}
