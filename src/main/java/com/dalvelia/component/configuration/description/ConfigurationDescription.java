/*
 * Holds one configuration entry as text: the property name, its value as a string, and a link back
 * to the owning class description.
 */
package com.dalvelia.component.configuration.description;

public class ConfigurationDescription {

	private String name;

	private String value;

	/**
	 * getConfigurationDescriptions sets this on each entry it builds, but persist takes class
	 * names from the outer description array, not from here.
	 */
	private ConfigurationClassDescription configurationClassDescription;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ConfigurationClassDescription getConfigurationClassDescription() {
		return configurationClassDescription;
	}

	public void setConfigurationClassDescription(ConfigurationClassDescription configurationClassDescription) {
		this.configurationClassDescription = configurationClassDescription;
	}

}
