package us.ms.state.its.common.config;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

import us.ms.state.its.common.config.exceptions.ConfigManagerException;

/** Runs in a JVM of its own, so that the missing bundle is the first manager asked for. */
public class ConfigManagerMissingBundleTest {

    @Test
    public void firstMissingBundleRaisesConfigManagerException() {
        assertTrue(assertThrows(ConfigManagerException.class, () -> ConfigManager.getManager("no.such.pkg", Locale.US)).getMessage()
                .startsWith("ITS_002_014_0008:Can't load resource bundle=no.such.pkg.LocalStrings_en_US:"));
    }
}
