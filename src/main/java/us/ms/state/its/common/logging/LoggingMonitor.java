/*
 * Configures log4j once from the us.ms.state.its.common.LoggingConfig resource bundle, looked up
 * for the default locale. Both initialize methods may first replace the default locale's variant,
 * from the ITSLocaleVariant system property or from an argument, which steers getBundle toward a
 * variant-specific bundle. getAllManagedStrings copies the bundle's String entries into a
 * Properties object that goes to BasicConfigurator and then PropertyConfigurator. The static
 * isInitialized flag, set only after both succeed, turns later calls into no-ops; any exception is
 * rethrown as a LoggingException carrying the ITS_002_012_0002 text obtained from ConfigManager.
 */
package us.ms.state.its.common.logging;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

import us.ms.state.its.common.config.ConfigManager;
import us.ms.state.its.common.logging.exceptions.LoggingException;

/**
 * @see LoggingConfig.properties
 */
public class LoggingMonitor {
    // member variable to mark if the logging subsystem has been initialized
    private static boolean isInitialized = false;

    // METHODS

    /**
    * Configures log4j once from the LoggingConfig resource bundle. If the JVM
    * property ITSLocaleVariant is set, it overrides the variant of the default locale.
    */
    public static void initialize() throws LoggingException {
        try {
            if (isInitialized == false) {
                ResourceBundle loggingProperties = null;
                Boolean defaultLocaleVariantSet = new Boolean(false);

                // if the JVM property ITSLocaleVariant is set, it should take priority over whatever is set in
                // the default locale
                String localeVariantOverride = System.getProperty("ITSLocaleVariant");
                if (localeVariantOverride != null && defaultLocaleVariantSet.booleanValue() == false) {
                    synchronized (defaultLocaleVariantSet) {
                        if (defaultLocaleVariantSet.booleanValue() == false) {
                            String localeLanguage = Locale.getDefault().getLanguage();
                            String localeCountry = Locale.getDefault().getCountry();
                            // Keeps language and country and replaces only the variant, so en_US
                            // with override X becomes en_US_X; Locale.setDefault is JVM-wide and
                            // stays changed after this call returns.
                            Locale.setDefault(new Locale(localeLanguage, localeCountry, localeVariantOverride));
                            defaultLocaleVariantSet = new Boolean(true);
                        }
                    }
                }

                // getBundle falls back from the variant to the country, language and base bundles,
                // so a missing variant bundle still loads LoggingConfig; if no bundle exists,
                // MissingResourceException goes to the catch below.
                loggingProperties = ResourceBundle.getBundle("us.ms.state.its.common.LoggingConfig", Locale.getDefault());

                Properties loggingProps = getAllManagedStrings(loggingProperties);

                // The full property set is printed to standard error before log4j is configured.
                System.err.println(" LoggingMonitor::Initializing Logging using properties = " + loggingProps);

                // Load the top level configuration to acheive the desired logging
                // BasicConfigurator Will configure the logging subsystem sending message to the console
                BasicConfigurator.configure();
                PropertyConfigurator.configure(loggingProps);
                // Set only after both configure calls return, so a failed attempt leaves it false
                // and the next call starts over.
                isInitialized = true;
            }
        } catch (Exception e) {
            // Every failure, from a missing bundle to a bad log4j setting, ends here and is
            // wrapped with the original exception, whose message LoggingException.getMessage
            // appends.
            ConfigManager sm = ConfigManager.getManager(LoggingMonitor.class);
            throw new LoggingException(sm.getKeyAndString(LocalStrings.ITS_002_012_0002), e);
        }
    }

    /**
    * Same as initialize(), but the locale variant override is passed in
    * instead of being read from the ITSLocaleVariant JVM property.
    *
    * @param variant The locale variant to use, or null for none
    */
    public static void initialize(String variant) throws LoggingException {
        try {
            if (isInitialized == false) {
                ResourceBundle loggingProperties = null;
                Boolean defaultLocaleVariantSet = new Boolean(false);

                // if a variant is given, it should take priority over whatever is set in
                // the default locale
                String localeVariantOverride = variant;
                // The ITSLocaleVariant property is not consulted here; a variant set by an earlier
                // call stays in the default locale when this one passes null.
                if (localeVariantOverride != null && defaultLocaleVariantSet.booleanValue() == false) {
                    synchronized (defaultLocaleVariantSet) {
                        if (defaultLocaleVariantSet.booleanValue() == false) {
                            String localeLanguage = Locale.getDefault().getLanguage();
                            String localeCountry = Locale.getDefault().getCountry();
                            Locale.setDefault(new Locale(localeLanguage, localeCountry, localeVariantOverride));
                            defaultLocaleVariantSet = new Boolean(true);
                        }
                    }
                }
                loggingProperties = ResourceBundle.getBundle("us.ms.state.its.common.LoggingConfig", Locale.getDefault());

                Properties loggingProps = getAllManagedStrings(loggingProperties);

                System.err.println(" LoggingMonitor::Initializing Logging using properties = " + loggingProps);

                // Load the top level configuration to acheive the desired logging
                // BasicConfigurator Will configure the logging subsystem sending message to the console
                BasicConfigurator.configure();
                PropertyConfigurator.configure(loggingProps);
                isInitialized = true;
            }
        } catch (Exception e) {
            ConfigManager sm = ConfigManager.getManager(LoggingMonitor.class);
            throw new LoggingException(sm.getKeyAndString(LocalStrings.ITS_002_012_0002), e);
        }
    }

    /**
     * Walks every key the bundle reports, parent-bundle keys included, and copies only String
     * values, silently dropping other types; where a child and parent share a key, getObject gives
     * the child's value.
     */
    private static Properties getAllManagedStrings(ResourceBundle bundle) {
        Properties properties = new Properties();
        Enumeration keys = bundle.getKeys();
        String key = null;
        Object value = null;
        while (keys.hasMoreElements()) {
            key = (String) keys.nextElement();
            value = bundle.getObject(key);
            if (value instanceof String)
                properties.setProperty(key, (String) value);
        }
        return properties;
    }
}
