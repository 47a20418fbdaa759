/*
 * Records the values of the public static final fields of each registered class, and hands out
 * copies of the recorded list until clear empties it.
 */
package com.dalvelia.component.constant;

import com.dalvelia.component.constant.description.ConstantClassDescription;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConstantPool {

	private static final List<ConstantClassDescription> constantDescriptions = new ArrayList<>();

	public static synchronized void register(Collection<Class<?>> classes) throws IllegalAccessException {
		for (Class<?> type : classes) {
			ConstantClassDescription description = new ConstantClassDescription();
			description.setName(type.getName());
			// getFields also returns inherited public fields. Non-public fields and fields that
			// are not both static and final are skipped, as the visits, HIDDEN and size fields of
			// Limits show.
			for (Field field : type.getFields())
				if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()))
					description.getConstants().put(field.getName(), field.get(null));
			// Registering the same class twice adds a second entry.
			constantDescriptions.add(description);
		}
	}

	public static synchronized void clear() {
		constantDescriptions.clear();
	}

	public static synchronized Collection<ConstantClassDescription> getConstantDescriptions() {
		// Callers get a copy, so they can't change the pool's list, but the descriptions inside
		// are shared.
		return new ArrayList<>(constantDescriptions);
	}

}
