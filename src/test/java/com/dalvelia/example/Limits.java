/*
 * Mixes kinds of fields so that only MAX_USERS counts as a public static final constant.
 */
package com.dalvelia.example;

public class Limits {

	public static final int MAX_USERS = 100;

	public static int visits;

	static final int HIDDEN = 1;

	public final int size = 3;

}
