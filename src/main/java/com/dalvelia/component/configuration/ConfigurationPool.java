/*
 * Keeps class-wide state: a map from class name to one live configuration object, and the file
 * path set by register, which must run first. register instantiates each class, then loads the
 * file and applies matching entries. getConfigurationDescriptions turns the live objects into
 * description trees, and persist takes such trees back, writes them and reapplies the file. Every
 * public method locks on the class, so these steps never interleave.
 */
package com.dalvelia.component.configuration;

import com.dalvelia.component.configuration.description.ConfigurationClassDescription;
import com.dalvelia.component.configuration.description.ConfigurationDescription;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import ognl.OgnlOps;

/**
 * One live instance of each configuration class, whose read-write properties are its entries. Stored values
 * are kept in a properties file under "class name.property name".
 */
public class ConfigurationPool {

	/**
	 * Insertion order is registration order, and descriptions are listed in that order.
	 * Registering a class again replaces its instance under the same key.
	 */
	private static final Map<String, Object> configurations = new LinkedHashMap<>();

	private static Path file;

	public static synchronized void register(Path file, Collection<Class<?>> classes) throws Exception {
		ConfigurationPool.file = file;
		// Each class needs a public no-argument constructor; one that fails throws before later
		// classes are added. Classes from earlier calls stay in the map.
		for (Class<?> type : classes)
			configurations.put(type.getName(), type.getConstructor().newInstance());
		// Values already stored in the file override the defaults of the new instances.
		apply(load());
	}

	public static synchronized void clear() {
		configurations.clear();
	}

	public static synchronized <T> T getConfiguration(Class<T> type) {
		// Gives null for a class that was never registered or was cleared.
		return type.cast(configurations.get(type.getName()));
	}

	public static synchronized Collection<ConfigurationClassDescription> getConfigurationDescriptions() {
		List<ConfigurationClassDescription> classDescriptions = new ArrayList<>();
		try {
			for (Object configuration : configurations.values()) {
				ConfigurationClassDescription classDescription = new ConfigurationClassDescription();
				classDescription.setName(configuration.getClass().getName());
				for (PropertyDescriptor property : properties(configuration.getClass())) {
					ConfigurationDescription description = new ConfigurationDescription();
					description.setName(property.getName());
					// A null property value stays null rather than becoming the text null.
					description.setValue(Objects.toString(property.getReadMethod().invoke(configuration), null));
					description.setConfigurationClassDescription(classDescription);
					classDescription.addConfigurationDescription(description);
				}
				classDescriptions.add(classDescription);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return classDescriptions;
	}

	/**
	 * Stores and sets the values only when every one converts.
	 */
	public static synchronized void persist(ConfigurationClassDescription[] classDescriptions) throws Exception {
		Properties properties = load();
		for (ConfigurationClassDescription classDescription : classDescriptions) {
			Class<?> type = configurations.get(classDescription.getName()).getClass();
			for (ConfigurationDescription description : classDescription.getConfigurationDescriptions()) {
				// The converted value is thrown away. The call runs only so that any value that
				// fails to convert throws before the file is written, which leaves both the file
				// and the objects unchanged. A name without both a getter and a setter makes the
				// PropertyDescriptor constructor throw as well.
				OgnlOps.convertValue(description.getValue(), new PropertyDescriptor(description.getName(), type).getPropertyType());
				properties.setProperty(type.getName() + "." + description.getName(), description.getValue());
			}
		}
		try (Writer writer = Files.newBufferedWriter(file)) {
			properties.store(writer, null);
		}
		// Reapplies every stored entry, not just the new ones, to all live objects.
		apply(properties);
	}

	private static void apply(Properties properties) throws Exception {
		for (Object configuration : configurations.values())
			for (PropertyDescriptor property : properties(configuration.getClass())) {
				// For example, port on com.dalvelia.example.MailConfiguration is read from the key
				// com.dalvelia.example.MailConfiguration.port; a missing key leaves the current
				// value.
				String value = properties.getProperty(configuration.getClass().getName() + "." + property.getName());
				if (value != null)
					property.getWriteMethod().invoke(configuration, OgnlOps.convertValue(value, property.getPropertyType()));
			}
	}

	private static Properties load() throws Exception {
		Properties properties = new Properties();
		if (Files.exists(file))
			try (Reader reader = Files.newBufferedReader(file)) {
				properties.load(reader);
			}
		return properties;
	}

	private static List<PropertyDescriptor> properties(Class<?> type) throws Exception {
		List<PropertyDescriptor> properties = new ArrayList<>();
		// Object.class as the stop class keeps getClass out, and only read-write properties count
		// as entries.
		for (PropertyDescriptor property : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors())
			if (property.getWriteMethod() != null && property.getReadMethod() != null)
				properties.add(property);
		return properties;
	}

}
