/*
 * Checks that the ITSLocaleVariant system property steers a ConfigManager to the variant bundle,
 * with keys it lacks falling back to the base bundle, and that the manager appends the variant to
 * the JVM default locale.
 */
package us.ms.state.its.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

/** Runs in a JVM of its own: the variant is taken by the first manager built. */
public class ConfigManagerLocaleVariantTest {

    @Test
    public void variantPropertyChoosesVariantBundle() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        System.setProperty("ITSLocaleVariant", "X");
        try {
            ConfigManager mgr = ConfigManager.getManager("us.ms.state.its", "ItsConfig", Locale.US);
            assertEquals("its variant X", mgr.getString("component"));
            assertEquals("its common", mgr.getString("name"));
            assertTrue(mgr.toString().endsWith("Locale=en_US_X"));
            assertEquals(new Locale("en", "US", "X"), Locale.getDefault());
        } finally {
            // Both the property and the default locale are restored, since the manager changed the
            // latter.
            System.clearProperty("ITSLocaleVariant");
            Locale.setDefault(before);
        }
    }
}
