/*
 * Logs a throwable at error level, using its own message as the log text.
 */
package com.dalvelia.common.lang;

import org.apache.logging.log4j.Logger;

public class LogUtils {

	public static void error(Throwable throwable, Logger log) {
		log.error(throwable.getMessage(), throwable);
	}
}
