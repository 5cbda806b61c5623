package us.ms.state.demo;

import org.apache.log4j.Category;

import us.ms.state.its.common.config.ConfigManager;
import us.ms.state.its.common.logging.LoggingMonitor;
import us.ms.state.its.common.ui.FormatUtil;
import us.ms.state.its.common.validation.FormValidators;

/**
 * A caller of the library: sets up logging, reads its own settings from
 * us/ms/state/demo/LocalStrings.properties, checks a field and formats a number.
 */
public class Example {

    public static void main(String[] args) {
        LoggingMonitor.initialize();
        Category log = Category.getInstance(Example.class.getName());

        ConfigManager settings = ConfigManager.getManager(Example.class);
        log.info("office=" + settings.getString("office") + ", seats=" + settings.getInt("seats")
                + ", open=" + settings.getBool("open") + ", counties=" + settings.getList("counties"));

        String zip = settings.getString("zip");
        log.info("zip " + zip + (FormValidators.isValidZip(zip) ? " is valid" : " is not valid"));
        log.info("fee=[" + FormatUtil.decimalFormat(settings.getString("fee"), "#,##0.00") + "]");
    }
}
