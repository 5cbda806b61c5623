/*
 * Checks LoggingMonitor.initialize: a variant bundle with a null value raises LoggingException,
 * and a plain call configures log4j to print INFO lines to standard output.
 */
package us.ms.state.its.common.logging;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.apache.log4j.Category;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import us.ms.state.its.common.logging.exceptions.LoggingException;

/** Runs in a JVM of its own; only a success sets logging up, so the failure goes first. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoggingMonitorTest {

    @Test
    public void a_unreadableBundleRaisesLoggingException() {
        Locale before = Locale.getDefault();
        // The BROKEN bundle is named for en_US, so the default locale is pinned for the lookup.
        Locale.setDefault(Locale.US);
        try {
            assertTrue(assertThrows(LoggingException.class, () -> LoggingMonitor.initialize("BROKEN")).getMessage()
                    .startsWith("ITS_002_012_0002:A LoggingMonitor could not be created"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void b_initializeConfiguresLog4jFromLoggingConfig() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped before initialize so that the console appender it sets up writes
        // into the capture.
        System.setOut(new PrintStream(printed, true));
        try {
            LoggingMonitor.initialize();
            Category.getInstance("us.ms.state.demo").info("hello");
        } finally {
            System.setOut(out);
        }
        // The layout shows the level padded to five characters, then the category in brackets.
        assertTrue(printed.toString().contains("INFO  [us.ms.state.demo] hello"));
    }
}
