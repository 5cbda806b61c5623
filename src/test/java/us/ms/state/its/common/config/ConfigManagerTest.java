/*
 * Exercises ConfigManager over the ItsConfig bundle of us.ms.state.its: typed getters,
 * MessageFormat arguments, the coded message for each fault, whole-bundle export and validation,
 * and component lookup. The assertSame checks show managers are cached, so the per-instance its
 * field is the same object in every test.
 */
package us.ms.state.its.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Category;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import us.ms.state.its.common.config.exceptions.ConfigManagerException;

public class ConfigManagerTest {

    private final ConfigManager its = ConfigManager.getManager("us.ms.state.its", "ItsConfig", Locale.US);

    @Test
    public void readsTypedSettings() {
        // A package name and a class in it resolve to one cached manager, and omitting the locale
        // equals asking for the default one.
        assertSame(ConfigManager.getManager("us.ms.state.its.common.config"), ConfigManager.getManager(ConfigManager.class));
        assertSame(ConfigManager.getManager(ConfigManager.class), ConfigManager.getManager(ConfigManager.class, Locale.getDefault()));
        assertEquals("its common", its.getString("name"));
        assertEquals(42, its.getInt("count"));
        assertTrue(its.getBool("flag"));
        // A quoted item keeps its comma, and each item comes back as a string.
        assertEquals(Arrays.asList("a", "b,c", "8.0"), its.getList("items"));
        assertEquals("Hello Mary", its.getString("greeting", new Object[] {"Mary"}));
        assertEquals("greeting:Hello Mary", its.getKeyAndString("greeting", new Object[] {"Mary"}));
        assertEquals("name:its common", its.getKeyAndString("name"));
        assertEquals("its common", its.getObject("name"));
        assertTrue(its.hasKey("name"));
        assertFalse(its.hasKey("no.such.key"));
    }

    @Test
    public void faultsRaiseConfigManagerExceptionWithLocalStringsText() {
        // Each fault message puts an ITS code first, then the bundle and key, so this shared
        // prefix is built once.
        String bundle = "bundle=us.ms.state.its.ItsConfig, key=";
        assertTrue(assertThrows(ConfigManagerException.class, () -> its.getString("nokey")).getMessage()
                .startsWith("ITS_002_014_0002:Can't find resource for " + bundle + "nokey:"));
        // A value of _required means the key must be set before use; reading it fails with code
        // 0009 instead of returning the marker.
        assertEquals("ITS_002_014_0009:Resource message set to \"_required\", " + bundle + "required.one",
                assertThrows(ConfigManagerException.class, () -> its.getString("required.one")).getMessage());
        // The NumberFormatException text follows a colon after the bundle and key.
        assertEquals("ITS_002_014_0003:Integer resource not properly defined for " + bundle + "bad.count:For input string: \"forty\"",
                assertThrows(ConfigManagerException.class, () -> its.getInt("bad.count")).getMessage());
        assertEquals("ITS_002_014_0005:Boolean resource not properly defined for " + bundle + "bad.flag",
                assertThrows(ConfigManagerException.class, () -> its.getBool("bad.flag")).getMessage());
        // Formatting faults carry no ITS code; the message echoes the raw value and each argument.
        assertTrue(assertThrows(ConfigManagerException.class, () -> its.getString("bad.pattern", new Object[] {"x"})).getMessage()
                .startsWith("MessageFormat resource illegal argument for " + bundle + "bad.pattern, value/args=Hello {0 arg[0]=x:"));
        assertThrows(ConfigManagerException.class, () -> its.getObject("nokey"));
    }

    @Test
    public void exportsAndChecksWholeBundle() {
        Properties strings = its.getAllManagedStrings();
        Map objects = its.getAllManagedObjects();
        assertEquals(11, Collections.list(its.getKeys()).size());
        assertEquals("its common", strings.getProperty("name"));
        // Both exports hold the same keys with the same string values.
        assertEquals(objects, strings);

        StringWriter log = new StringWriter();
        Category.getInstance(ConfigManager.class.getName()).addAppender(new WriterAppender(new SimpleLayout(), log));
        assertFalse(its.validateAllManagedStrings());
        // The split count minus one gives the occurrences: two required keys, each logged at ERROR
        // with code 0107.
        assertEquals(2, log.toString().split("ERROR - ITS_002_014_0107:Required configuration property named required").length - 1);
        assertTrue(ConfigManager.getManager(ConfigManager.class).validateAllManagedStrings());
    }

    @Test
    public void componentManagerReadsComponentBundle() {
        // The test's own package maps to the its component, so the cached ItsConfig manager comes
        // back.
        assertSame(its, ConfigManager.getComponentConfigurationManager(ConfigManagerTest.class, Locale.US));
    }
}
