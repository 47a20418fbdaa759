/*
 * Configuration class with two read-write properties: port, which defaults to 25, and ssl, which
 * defaults to false and has isSsl as its getter.
 */
package com.dalvelia.example;

public class MailConfiguration {

	private int port = 25;

	private boolean ssl;

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public boolean isSsl() {
		return ssl;
	}

	public void setSsl(boolean ssl) {
		this.ssl = ssl;
	}

}
