/*
 * Builds the constant listing page by copying every registered constant class description, sorting
 * the copies by name and handing the list to the view as a request attribute.
 */
package com.dalvelia.component.constant.action;

import com.dalvelia.component.constant.ConstantPool;
import com.dalvelia.component.constant.description.ConstantClassDescription;
import com.dalvelia.web.mvc.struts2.action.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConstantAction extends Action {

	private static final long serialVersionUID = 5428302708279184548L;

	public String index() {
		// The copy lets the sort below leave the pool's own collection in its order.
		List<ConstantClassDescription> constantDescriptions = new ArrayList<ConstantClassDescription>(
				ConstantPool.getConstantDescriptions());
		Collections.sort(constantDescriptions,
				new Comparator<ConstantClassDescription>() {
					@Override
					public int compare(ConstantClassDescription o1,
							ConstantClassDescription o2) {
						// Case-sensitive String order, so "Zeta" sorts before "alpha".
						return o1.getName().compareTo(o2.getName());
					}
				});
		putToRequest("constantClassDescriptions", constantDescriptions);
		return "success";
	}
}
