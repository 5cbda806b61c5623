package us.ms.state.its.common;

import java.util.ListResourceBundle;

/** A LoggingConfig variant that cannot be read: its one value is null. */
public class LoggingConfig_en_US_BROKEN extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {{"log4j.rootCategory", null}};
    }
}
