/*
 * Turns a list of JavaBeans into a list of property maps through Spring's BeanWrapper, one map per
 * bean, in input order.
 */
package com.jh.framework.common.utils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class MapUtils {

	/**
	 * Each bean becomes a map of its readable properties, keyed by property name.
	 */
	public static List<Map<String, Object>> beanListToMapList(List<?> beans) {
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		// An empty list gives an empty result; a null list fails here with a NullPointerException.
		for (Object bean : beans) {
			BeanWrapper beanWrapper = new BeanWrapperImpl(bean);
			// A HashMap, so the order of the keys is not defined.
			Map<String, Object> map = new HashMap<String, Object>();
			for (PropertyDescriptor descriptor : beanWrapper.getPropertyDescriptors()) {
				// Properties without a getter are skipped, since getPropertyValue needs one to
				// read them.
				if (descriptor.getReadMethod() != null) {
					map.put(descriptor.getName(), beanWrapper.getPropertyValue(descriptor.getName()));
				}
			}
			maps.add(map);
		}
		return maps;
	}
}
