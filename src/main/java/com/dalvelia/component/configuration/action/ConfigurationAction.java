/*
 * Lists configuration classes for display and saves edited configuration entries back through
 * ConfigurationPool. index copies the pool's class descriptions into a name-sorted list and puts
 * it on the request. persisting regroups entries from configurationDescriptionMap under fresh
 * copies of the pool's class descriptions and passes only the groups that received entries to
 * ConfigurationPool.persist. The map must be set before persisting is called.
 */
package com.dalvelia.component.configuration.action;

import com.dalvelia.common.lang.LogUtils;
import com.dalvelia.component.configuration.ConfigurationPool;
import com.dalvelia.component.configuration.description.ConfigurationClassDescription;
import com.dalvelia.component.configuration.description.ConfigurationDescription;
import com.dalvelia.web.mvc.struts2.action.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationAction extends Action {

	private static final long serialVersionUID = 5428302708279184548L;

	/**
	 * Submitted entries keyed by string; persisting removes each entry it assigns to a class, so
	 * this map is changed in place.
	 */
	private Map<String, ConfigurationDescription> configurationDescriptionMap;

	public String index() {
		// Copying into a new list lets the sort run without reordering the pool's own collection.
		List<ConfigurationClassDescription> configurationClassDescriptions = new ArrayList<ConfigurationClassDescription>(ConfigurationPool.getConfigurationDescriptions());
		Collections.sort(configurationClassDescriptions, new Comparator<ConfigurationClassDescription>() {

			@Override
			public int compare(ConfigurationClassDescription o1, ConfigurationClassDescription o2) {
				return o1.getName().compareTo(o2.getName());
			}
		});
		putToRequest("configurationClassDescriptions", configurationClassDescriptions);
		return "success";
	}

	public String persisting() {
		try {
			Collection<ConfigurationClassDescription> configurationClassDescriptions = ConfigurationPool.getConfigurationDescriptions();
			Set<ConfigurationClassDescription> configurationClassDescriptionNewValues = new HashSet<ConfigurationClassDescription>();
			// group the submitted descriptions under their configuration class, consuming them from the map
			for (ConfigurationClassDescription configurationClassDescription : configurationClassDescriptions) {
				Iterator<ConfigurationDescription> iterator = this.getConfigurationDescriptionMap().values().iterator();
				// The fresh copy carries only name and descp, so entries already held by the
				// pool's description are not sent to persist.
				ConfigurationClassDescription description = new ConfigurationClassDescription();
				description.setName(configurationClassDescription.getName());
				description.setDescp(configurationClassDescription.getDescp());
				while (iterator.hasNext()) {
					ConfigurationDescription configurationDescription = iterator.next();
					// Null values are skipped and left in the map.
					if (configurationDescription == null) continue;
					// Matching is by class name; an entry whose class name matches no pool class
					// stays in the map and is never persisted.
					if (description.getName().equals(configurationDescription.getConfigurationClassDescription().getName())) {
						description.addConfigurationDescription(configurationDescription);
						iterator.remove();
						// Only classes that got at least one entry are added. For example, pool
						// classes A and B with three entries, two naming A, yield one A copy
						// holding two entries, and B is left out.
						configurationClassDescriptionNewValues.add(description);
					}
				}
			}
			ConfigurationPool.persist(configurationClassDescriptionNewValues.toArray(new ConfigurationClassDescription[0]));
			this.addActionMessage("保存成功");
		} catch (Exception e) {
			// Any exception is logged and reported in the action message instead of propagating,
			// including a null map when the pool is non-empty.
			LogUtils.error(e, log);
			this.addActionMessage("保存失败" + e.getMessage());
		}
		// Returns "success" on failure too; the outcome shows only in the action message.
		return "success";
	}

	public Map<String, ConfigurationDescription> getConfigurationDescriptionMap() {
		return configurationDescriptionMap;
	}

	public void setConfigurationDescriptionMap(Map<String, ConfigurationDescription> configurationDescriptionMap) {
		this.configurationDescriptionMap = configurationDescriptionMap;
	}

}
