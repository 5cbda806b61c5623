package us.ms.state.its.common.config;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

import us.ms.state.its.common.config.exceptions.ConfigManagerException;
import us.ms.state.its.common.config.exceptions.ConfigUtilException;

/**
 * A manager class for this module.  Provides
 * Access to localized string values from a Java resource file.
 * This class makes use of <code>ResourceBundle</code> for reading the resource file.
 * For details on using resource bundles, refer to the JDK reference.
 *
 * Clients of this class obtain an instance by calling
 * <code>getManager()</code>. A single instance is cached and
 * shared per bundle name and locale.
 *
 * This class provides basic get methods for reading values
 * from the underlying resource file, with optional 
 * support (arguments) by the java.text.MessageFormat
 * class. See the getString...() methods for further information.
 *
 * It is assumed that clients of this class know the resource
 * file and the structure of the values in it, as well as understand
 * the API.
 *
 */

public class ConfigManager {

    private static final String CONFIG_FILE_NAME_ENDING = "Config";
    private static final String ROOT_PACKAGE_FOR_COMPONENTS = "us.ms.state";
    protected static final String REQUIRED_STR = "_required";

    /** 
     * Constructor. Creates an instance for the bundle named
     * by the parameter.
     *
     * @param bundleName - the name of the resource bundle to wrap
     */
    private ConfigManager(String bundleName, Locale locale) {
        // The bundle name is kept only for error messages and toString; lookups go through
        // _bundle.
        this._bundleName = bundleName;

        // When the ITSLocaleVariant system property is set, its value replaces the variant of the
        // requested locale, and the first manager built with it also changes the JVM default
        // locale to carry that variant.
        String localeVariantOverride = System.getProperty("ITSLocaleVariant");
        if(null != localeVariantOverride) {
            category.debug("Overriding locale variant with ITSLocaleVariant = " + localeVariantOverride);

            // Check, lock, check again so the default locale is rewritten at most once, even when
            // several managers are built at the same time.
            if(false == ConfigManager.defaultLocaleVariantSet.booleanValue()) {
                // The lock is the Boolean held in the field at this moment; the assignment below
                // replaces the field with a new object, so later threads lock a different object
                // than earlier ones.
                synchronized(ConfigManager.defaultLocaleVariantSet) {
                    if(false == ConfigManager.defaultLocaleVariantSet.booleanValue()) {
                        String localeLanguage = Locale.getDefault().getLanguage();
                        String localeCountry = Locale.getDefault().getCountry();
                        category.debug("Setting default locale to language = " + localeLanguage
                                       + ", country = " + localeCountry
                                       + ", variant = " + localeVariantOverride);
                        // This changes Locale.getDefault() for the whole JVM, so every later
                        // getManager call that uses the default locale also picks up the variant.
                        Locale.setDefault(new Locale(localeLanguage, localeCountry, localeVariantOverride));
                        ConfigManager.defaultLocaleVariantSet = new Boolean(true);
                    }
                }
			}

            // Only the variant comes from the property; language and country still come from the
            // requested locale.
            this._locale = new Locale(locale.getLanguage(), locale.getCountry(), localeVariantOverride);
        }

        // With no override set, _locale is still null here and the requested locale is used as
        // given.
        if(null == this._locale) {
            this._locale = locale;
        }

        // The first manager ever built also builds the internal manager over LocalStrings, which
        // supplies the error message texts. Assigning this first keeps the nested constructor call
        // from recursing, because the field is no longer null when it runs.
        if (ConfigManager._internalManager == null) {
            ConfigManager._internalManager = this;

            // now load the local manager so we can
            // use it in the rest of the class...
            ConfigManager._internalManager = new ConfigManager("us.ms.state.its.common.config.LocalStrings", Locale.getDefault());
        }

        // A missing bundle throws MissingResourceException from the constructor, and getManager
        // turns it into a ConfigManagerException.
        this._bundle = ResourceBundle.getBundle(bundleName, this._locale);
    }

    /**
     * Tests if the bundle contains an object with the
     * specified key.
     *
     * @param key The key for which the value is needed.
     */
    public boolean hasKey(String key)  {
        // The bundle is probed with getObject so that keys holding non-string values also count as
        // present.
        try {
            this._bundle.getObject(key);
            return true;
        } catch (MissingResourceException mre) {
            return false;
        }
    }

    /**
     * Gets the specified string for this bundle. Trims any
     * leading/trailing whitespace in the String.
     * @param key The key for which the value is needed.
     * @return value Value of the string for the key specified.
     * @throws ConfigManagerException if the requested string key
     * is not found, or its value is still set to "_required".
     */
    public String getString(String key)
        throws ConfigManagerException {

		// Values are trimmed, so "  42 " comes back as "42". A value equal to "_required" after
		// trimming is refused.
		String s = null;
		try {
            s = _bundle.getString(key);

            // trim it.
            s = s.trim();

        }
		catch(MissingResourceException mre) {
			// Error text comes from the internal LocalStrings manager, so this path needs the
			// internal manager to exist.
			String msg = _internalManager.getKeyAndString(
							LocalStrings.ITS_002_014_0002, 
							new Object[]{
							_bundleName,key});
			category.error(msg,mre);
			throw new ConfigManagerException(msg,mre);
		}

        // a value still set to "_required" (or null) was never filled in

        if (REQUIRED_STR.equals(s) ||
            (s == null)) {
            // throw exception
			String msg = _internalManager.getKeyAndString(
							LocalStrings.ITS_002_014_0009, 
							new Object[]{
							_bundleName,key});
			category.error(msg);
			throw new ConfigManagerException(msg);
        }

        return s;
	}


    /**
     * Gets the key name and specified string for this bundle. This
     * is useful when you hit a REQUIRED key or need to identify an
     * individual string within the config file.
     *
     * @param key The key for which the value is needed.
     * @return object Value of the key:string pair for the key specified.
     * @throws ConfigManagerException if the requested string key
     * is not found, or it is not properly defined in the underlying
     * resource bundle.
     */
    public String getKeyAndString(String key)
        throws ConfigManagerException {
		
		// The result is "key:value"; for key "a" holding "b" it is "a:b".
		Object args[] = { key, getString(key) };

		return _internalManager.getString(LocalStrings.ITS_002_014_0007,
						args);
	}


	/**
	 * Gets the specified boolean param
     *
     * @param key The key for which the value is needed.
     * @throws ConfigManagerException if the requested boolean
     * key is not found, or it is not properly defined in the
     * underlying resource bundle.
	 */
    public boolean getBool(String key)
        throws ConfigManagerException {

        // Matching ignores case, so "TRUE", "Yes" and "Y" all give true. Any value outside the two
        // lists raises an exception.
        String s = getString(key);
        // validate the string as a boolean value
        String sl = s.toLowerCase();
        if ("t".equals(sl) ||
            "true".equals(sl) ||
            "1".equals(sl) ||
			"on".equals(sl) ||
			"yes".equals(sl) ||
			"y".equals(sl)) {
                return true;
        }
        else if ("f".equals(sl) ||
            "false".equals(sl) ||
            "0".equals(sl) ||
			"off".equals(sl) ||
			"no".equals(sl) ||
			"n".equals(sl)) {
                return false;
        }
        else {
			Object[] args = { _bundleName, key };
			throw new ConfigManagerException(
						_internalManager.getKeyAndString(
							LocalStrings.ITS_002_014_0005, args));
        }
	}

    /**
     * Gets the specified string for this bundle, and translates this
     * string to a native "int" data type.
     * This method will trim any whitespace included in the string passed in to
     * its <code>getString()</code> method, so leading/trailing whitespace is
     * allowed in these types of bundle values.
     *
     * @param key The key for which the value is needed.
     * @throws ConfigManagerException if the requested Integer
     * key is not found, or it is not properly defined in the
     * underlying resource bundle.
     */
    public int getInt(String key)
        throws ConfigManagerException {

        // The value is read twice; the first read only triggers the missing or "_required"
        // exceptions before the parse.
        getString(key);

        try {
            // Integer.parseInt takes no surrounding spaces, so trimming in getString matters here.
            // A value outside the int range also raises NumberFormatException.
            return Integer.parseInt( getString(key) );
        }
        catch(NumberFormatException nfe) {
			Object[] args = { _bundleName, key };
			throw new ConfigManagerException(
						_internalManager.getKeyAndString(
								LocalStrings.ITS_002_014_0003, args), nfe);
		}
	}

	/**
	 * Process a string expected to be a list value.
	 * Uses <code>StreamTokenizer</code> to get each list item
	 * and returns these in a <code>List</code>.
	 *
	 * @param key The key for which the value is needed.
	 * @throws ConfigManagerException a wrapper for the <code>ConfigUtilException</code> 
	 *       thrown by the underlying method used to process this list, if needed.
	 */
	public List getList(String key) 
        throws ConfigManagerException {

		try {
			// Missing and "_required" values fail inside getString with their own messages before
			// the list is parsed.
			return ConfigUtil.processList(getString(key));
		}
		catch(ConfigUtilException e) {
			String msg = _internalManager.getKeyAndString(
							LocalStrings.ITS_002_014_0004, 
							new Object[]{
							_bundleName,key});
			category.error(msg,e);
			throw new ConfigManagerException(msg,e);
		}
	}

    /**
     * Gets the specified string for this bundle, and uses java.text.MessageFormat
     * to resolve any substitution parameters in the string for the arguments
     * specified. This permits one resource value to be used with different input
     * values, as long as the value itself is defined to utilize the arguments
     * allowed by MessageFormat. This method will trim any whitespace included in
     * the string passed in to its <code>getString()</code> method, so leading/trailing whitespace is allowed in these types of bundle values.
     *
     * @param key The key for which the value is needed.
     * @param args An array of arguments, which must match the format specified
     * in the bundle value, if any. Substituted arguments must be contained within
     * braces { } , with 0-based integers representing the index of the argument in the
     * resulting array (refer to the MessageFormat javadoc for valid formats). Thus, 
     * {0} in the value references the first element of the argument array.
     * @throws ConfigManagerException if the requested value wrapped by
     * this key is not found, or it is not properly defined in the bundle,
     * or the value cannot be used as a MessageFormat pattern.
     *
     * For details on the MessageFormat class, and an explanation of the
     * syntax used in the format strings, please refer to the JDK documentation.
     */
    public String getString(String key, Object[] args) 
        throws ConfigManagerException {

		// The trimmed value is used as a MessageFormat pattern, so a single quote has to be
		// doubled, as in "Can''t".
		String value = getString(key);

		// now make sure the value works with the provided arguments
		try {
			MessageFormat mf = new MessageFormat(value);
			return mf.format(args);
		}
		catch(IllegalArgumentException iae) {
			// The error message shows the pattern followed by each argument, for example "x{0}
			// arg[0]=5".
			String iString = null;
			StringBuffer buf = new StringBuffer();
			buf.append(value);
			for (int i = 0; i < args.length; i++) {
				buf.append(" arg[" + i + "]=" + args[i]);
			}

			iString = buf.toString();

			Object[] argsb = { _bundleName, key, iString };
			throw new ConfigManagerException(
							_internalManager.getString(LocalStrings.ITS_002_014_0006, argsb), iae);
		}
	}

    /**
     * Gets the key name and specified string for this bundle. This
     * is useful when you hit a REQUIRED key or need to identify an
     * individual string within the config file.
	 * This will use the explicit args to pass to getString().
     *
     * @param key The key for which the value is needed.
	 * @param argsA Args to be passed to the next getString().
     * @return object Value of the key:string pair for the key specified.
     * @throws ConfigManagerException if the requested string key
     * is not found, or it is not properly defined in the underlying
     * resource bundle.
     */
    public String getKeyAndString(String key, Object argsA[])
        throws ConfigManagerException {
		
		// Same as getKeyAndString(String), but the value is formatted with argsA first, so for "k"
		// = "n={0}" with {3} the result is "k:n=3".
		Object argsB[] = { key, getString(key, argsA) };

		return _internalManager.getString(LocalStrings.ITS_002_014_0007,
						argsB);
	}

    /**
     * Gets all the keys for the existing bundle.
     * By using this, we can easily
     * enumerate objects under a given bundle.
     * Otherwise, a caller would have to know a key exists
     * before using any getXXX() method.
	 *
	 * Keys of parent bundles are included as well.
     *
     * @return value The enumeration of keys in the bundle.
     */
    public Enumeration getKeys() {
        // ResourceBundle.getKeys also lists keys inherited from parent bundles.
        return this._bundle.getKeys();
    }

    /**
     * Gets all the string values of the existing bundle.
     * This will get the "Properties" for use by a caller
	 * wishing to use the config bundle for output to
	 * an endpoint.
     *
     * @return Properties A java.util.Properties object
	 * containing all the key:value pairs with string values in the bundle.
     */
    public Properties getAllManagedStrings() {
		// Only entries whose value is a String are copied, already trimmed; other object values
		// are skipped.
		Properties properties = new Properties();

        Enumeration keys = getKeys();
		String key = null;
		Object value = null;

		category.debug("getAllManagedStrings");

        while (keys.hasMoreElements()) {
			key = (String)keys.nextElement();
			value = getObject(key);
			if (value instanceof String) {
				category.debug("key=" + key);
				category.debug("value=" + value);
				properties.setProperty(key, (String)value);
			}
		}

        return properties;
    }

    /**
     * Validate all the strings in the bundle, and shows
     * which ones are missing.
	 *
     * @return boolean True if everything is filled
	 * in, false if one or more items are missing. This
	 * method will dump all the missing items to the
	 * category error logger.
     */
    public boolean validateAllManagedStrings() {
        // Unlike getString, this walks every key and reports all unfilled values instead of
        // stopping at the first one.
        Enumeration keys = getKeys();
		String key = null;
		Object value = null;
		boolean validated = true;

		category.debug("validateAllManagedStrings");

        while (keys.hasMoreElements()) {
			key = (String)keys.nextElement();
			value = getObject(key);
			if (value instanceof String) {
				// a value still set to "_required" was never filled in
				String s = (String)value;
				// The value was already trimmed by getObject, so padded "_required" entries are
				// caught too.
				if (REQUIRED_STR.equals(s) ||
					(s == null)) {
					// The missing key is only logged, not thrown; the caller decides what to do
					// with the false result.
					category.error( 
						_internalManager.getKeyAndString(
							LocalStrings.ITS_002_014_0107,
							new Object[]{key}));
					// indicate we are missing something
					validated = false;
				}
			}
		}

		category.debug("validateAllManagedStrings returning " + validated);

        return validated;
    }

    /**
     * Gets all the keys for the existing bundle.
     * This will get the "Map" for use by a caller
	 * wishing to use the config bundle for output to
	 * an endpoint.
     *
     * @return Map A java.util.Map object
	 * containing all the key:value pairs in the bundle.
     */
    public Map getAllManagedObjects() {
		// All values are included, strings trimmed; a key present in both a child and its parent
		// bundle shows up once, with the value getObject resolves for it.
		Map map = new HashMap();

        Enumeration keys = getKeys();
		String key = null;
		Object value = null;

		category.debug("getAllManagedStrings");

        while (keys.hasMoreElements()) {
			key = (String)keys.nextElement();
			value = getObject(key);
			category.debug("key=" + key);
			category.debug("value=" + value);
			map.put(key, value);
		}

        return map;

    }

    /**
     * Get the object under the key. This can be
	 * used if you do not explicitly know what data type
	 * you are looking at, (and if you want to just
	 * cruise the bundle) but otherwise it is assumed
	 * the caller understands and can handle objects.
     *
     * @param key The key for which the value is needed.
     * @return Object Value of the key:object pair for the key specified.
     * @throws ConfigManagerException if the requested string key
     * is not found.
     */
    public Object getObject(String key)
        throws ConfigManagerException {

		Object o = null;

		try {

			// Only String values are trimmed; any other object is returned as it is.
			o = _bundle.getObject(key);
			// if our object is a string, just make sure it
			// gets trimmed.
			if (o instanceof String) {
				String str = (String)o;
				// trim the string.
				str = str.trim();
				o = str;
			}

			return o;

		}
		catch(MissingResourceException mre) {
			String msg = _internalManager.getKeyAndString(
							LocalStrings.ITS_002_014_0002, 
							new Object[]{
							_bundleName,key});
			category.error(msg,mre);
			throw new ConfigManagerException(msg,mre);
		}
	}

    /**
     * Returns the manager for the component the given class belongs to.
     * The component is the first package segment below the root package;
     * its bundle is named after the component with "Config" appended.
     */
    public static synchronized ConfigManager getComponentConfigurationManager(
                Class aClass, Locale locale) throws ConfigManagerException {

        // The component is the package segment directly under "us.ms.state". For
        // us.ms.state.its.x.Y the bundle is us.ms.state.its.ItsConfig.
        String className = null;
        String componentName = null;
        String componentPackage = null;

        StringBuffer partialComponentName = new StringBuffer(25);
        String rootPackageString = ROOT_PACKAGE_FOR_COMPONENTS + '.';
        char tempChar = 0;
        char firstCharInName = 0;
        int index = 0;

        className = aClass.getName();

        // Characters are copied starting after "us.ms.state." and are read up to the next '.'. A
        // class with no '.' after the root overruns the array.
        char[] classNameChars = new char[className.length()];
        className.getChars(rootPackageString.length(), className.length(),
            classNameChars, 0);

        // tempChar starts at 0, so the first pass only loads the first character. index is 1 while
        // that first character is handled.
        for (; tempChar != '.'; tempChar = classNameChars[index++]) {
            if (tempChar != 0) {
                // The first character is upper-cased for the file name; all later characters are
                // lower-cased.
                if (index == 1) {
                    firstCharInName = Character.toUpperCase(tempChar);
                }
                else {
                    tempChar = Character.toLowerCase(tempChar);
                    partialComponentName.append(tempChar);
                }
            }
        }


        componentName = firstCharInName + partialComponentName.toString();

        // The package rebuilds the segment in lower case, for example "its"; only the file name
        // gets the capital letter, "ItsConfig".
        componentPackage = rootPackageString
            + Character.toLowerCase(firstCharInName) + partialComponentName;

        category.debug("componentPackage="+componentPackage);
        category.debug("config file name="+componentName+CONFIG_FILE_NAME_ENDING);
        category.debug("locale=" + locale);
       
        return getManager(componentPackage, componentName + CONFIG_FILE_NAME_ENDING,
            locale);
    }


    /**
     * Returns a ConfigManager for the package in which the specified
     * class resides, using <code>Locale.getDefault()</code>.
     *
     * @param c - The class whose package will be used to identify the package
     * for this manager.
     */
    public static synchronized ConfigManager getManager(Class c)
        throws ConfigManagerException {
        String name = c.getName();
        // The package is everything before the last '.'. A class in the default package has no
        // '.', and substring(0, -1) throws.
        return getManager(name.substring(0, name.lastIndexOf('.')));
    }

    /**
     * Returns a ConfigManager for the package in which the specified
     * class resides and the specified Locale.
     *
     * @param c - The class whose package will be used to identify the package
     * for this manager.
     * @param loc - The locale to be used when creating a manager instance for
     *              a certain package.
     */
    public static synchronized ConfigManager getManager(Class c, Locale loc)
        throws ConfigManagerException {
        String name = c.getName();
        return getManager(name.substring(0, name.lastIndexOf('.')), loc);
    }

    /**
     * Returns a ConfigManager for the package in which the specified
     * class resides and the specified Locale.
     *
     * @param c - The class whose package will be used to identify the package
     * for this manager.
     * @param className - The name of the resource bundle which will
     * be used by the manager.
     * @param loc - The locale to be used when creating a manager instance for
     *              a certain package.
     */
    public static synchronized ConfigManager getManager(Class c, String className, Locale loc)
        throws ConfigManagerException {
        String name = c.getName();
        return getManager(name.substring(0, name.lastIndexOf('.')), className, loc);
    }

    /**
     * Returns the ConfigManager for the given package (the manager
     * for this package using the "LocalStrings" config
     * filename is
     * returned if one already exists), otherwise creates a new
     * ConfigManager for this package. Uses the default system locale.
     *
     * @param packageName the package for which the ConfigManager instance is needed
     * @throws ConfigManagerException
     */
    public static synchronized ConfigManager getManager(String packageName)
        throws ConfigManagerException {

        // Calls without a bundle name use the bundle named "LocalStrings" in that package.
        return getManager(packageName, "LocalStrings", Locale.getDefault());
    }

    /**
     * Returns the ConfigManager for the given package (uses the "LocalStrings"
     * filename as the base for the config values).
     *
     * @param packageName the package for which the ConfigManager instance is needed
     * @param loc used if a config manager doesn't already exist for the given
     * package
     * @throws ConfigManagerException
     */
    public static synchronized ConfigManager getManager(
            String packageName,
            Locale loc)
        throws ConfigManagerException {

        return getManager(packageName, "LocalStrings", loc);
    }

    /**
     * Returns the cached ConfigManager for the given bundle and Locale,
     * creating it if it does not exist yet.
     *
     * @param packageName the package of the resource bundle
     * @param className the name of the resource bundle
     * @param loc used if a config manager doesn't already exist for the given
     * package
     * @throws ConfigManagerException
     */
    public static synchronized ConfigManager getManager(String packageName, String className, Locale loc)
        throws ConfigManagerException {

        try {
            // The cache key is bundle name plus "_" plus the locale, for example
            // "a.b.LocalStrings_en_US". The same bundle under two locales gets two managers.
            ConfigManager mgr = (ConfigManager) ConfigManager.managers.get(
                    packageName + "." + className + "_" + loc.toString());
            if (mgr == null) {

                mgr = new ConfigManager(packageName + "." + className, loc);

                category.debug("created manager="+mgr);
                // The entry is stored under the requested locale, even when the ITSLocaleVariant
                // property made the manager's own locale differ from it.
                ConfigManager.managers.put(packageName + "." + className + "_" + loc.toString(), mgr);
            }

            category.info("returning manager: "+mgr);

            return mgr;
        }
        catch(MissingResourceException mre) {

			// When a bundle cannot be loaded, the exception message names both the bundle and the
			// locale.
			String msg = _internalManager.getKeyAndString(
							LocalStrings.ITS_002_014_0008,
                            new Object[]{packageName + "." + className + "_" + loc.toString()});
			category.error(msg,mre);
			throw new ConfigManagerException(msg,mre);
        }
    }

    /**
     * Return a representation of information of interest
     * for debugging purposes
     */
     public String toString() {
        StringBuffer representation = new StringBuffer(300);
        representation.append(getClass().getName())
            .append(", ").append("ResourceBundle name=")
            .append(_bundleName)
            .append(", ").append("Locale=")
            .append(_locale);

        return (representation.toString());
    }

    protected String _bundleName;
	private static Category category = Category.getInstance(ConfigManager.class.getName());
    protected ResourceBundle _bundle;
    /**
     * The locale used to load this manager's bundle.
     */
    protected Locale _locale = null;

    private static ConfigManager _internalManager = null;

    /**
     * This is only set in the constructor, so the default locale is overridden no more than once
     * per JVM.
     */
    private static Boolean defaultLocaleVariantSet = new Boolean(false);

    /**
     * This is read and written only inside the synchronized getManager, which creates each manager
     * only once.
     */
    private static Hashtable managers = new Hashtable();
}
