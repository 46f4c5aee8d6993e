package com.jh.framework.common.utils;

import java.util.UUID;

public class UUIDUtils {

	/**
	 * A new random UUID, as its 36-character string.
	 */
	public static String getStringValue() {
		return UUID.randomUUID().toString();
	}
}
