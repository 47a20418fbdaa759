/*
 * Configuration class with one read-write property, title, which defaults to Example.
 */
package com.dalvelia.example;

public class SiteConfiguration {

	private String title = "Example";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
