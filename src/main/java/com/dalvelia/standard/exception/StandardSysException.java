/*
 * An unchecked exception that only wraps a cause; its message is the cause's toString.
 */
package com.dalvelia.standard.exception;

public class StandardSysException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public StandardSysException(Throwable cause) {
		super(cause);
	}
}
