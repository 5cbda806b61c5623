package us.ms.state.its.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Locale;

import org.apache.log4j.Logger;
import org.junit.Test;

/** Runs in a JVM of its own, so that logging is not set up yet. */
public class LoggingMonitorVariantTest {

    @Test
    public void variantFallsBackToBaseBundle() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            LoggingMonitor.initialize("X");
            assertEquals(new Locale("en", "US", "X"), Locale.getDefault());
            assertNotNull(Logger.getRootLogger().getAppender("stdout"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
