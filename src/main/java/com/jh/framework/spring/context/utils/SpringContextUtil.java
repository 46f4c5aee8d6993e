package com.jh.framework.spring.context.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Declared as a bean, it keeps the running Spring context for static lookups.
 */
public class SpringContextUtil implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		SpringContextUtil.applicationContext = applicationContext;
	}

	/**
	 * The bean with this id, or null when the context has none.
	 */
	public static Object getBean(String name) {
		return applicationContext.containsBean(name) ? applicationContext.getBean(name) : null;
	}
}
