/*
 * Pairs a class name with a map from constant names to values, kept in the order they were added.
 */
package com.dalvelia.component.constant.description;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConstantClassDescription {

	private String name;

	private Map<String, Object> constants = new LinkedHashMap<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Map<String, Object> getConstants() {
		return constants;
	}

}
