/*
 * Carries the name of one configuration class, an optional description text and its list of
 * name-value entries between ConfigurationPool and its callers.
 */
package com.dalvelia.component.configuration.description;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationClassDescription {

	private String name;

	private String descp;

	/**
	 * Starts empty. The getter returns this same list, so callers that add to it change this
	 * object.
	 */
	private List<ConfigurationDescription> configurationDescriptions = new ArrayList<>();

	public void addConfigurationDescription(ConfigurationDescription configurationDescription) {
		configurationDescriptions.add(configurationDescription);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescp() {
		return descp;
	}

	public void setDescp(String descp) {
		this.descp = descp;
	}

	public List<ConfigurationDescription> getConfigurationDescriptions() {
		return configurationDescriptions;
	}

}
