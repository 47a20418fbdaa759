/*
 * Constant class with two public static final string fields, listed by the constant page.
 */
package com.dalvelia.example;

public class Colors {

	public static final String RED = "#ff0000";

	public static final String BLUE = "#0000ff";

}
