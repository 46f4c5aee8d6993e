/*
 * Finds the Spring bean for an entity's mapper: the entity reports its mapper class, the class's
 * short name is decapitalized into a bean id, and that bean is fetched and cast to BaseMapper.
 */
package com.jh.framework.mybatis.mapper.utils;

import com.jh.framework.mybatis.entity.BaseEntity;
import com.jh.framework.mybatis.mapper.BaseMapper;
import com.jh.framework.spring.context.utils.SpringContextUtil;

import java.beans.Introspector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

public class MapperUtil {

	protected final static Logger logger = LoggerFactory.getLogger(MapperUtil.class);

	/**
	 * 通过实体类获取Mapper实现类实例
	 * 
	 * @param entity
	 * @return BaseMapper
	 */
	public static <Entity extends BaseEntity> BaseMapper getMapperInstanceByEntity(Entity entity) {
		return getMapperInstanceByMapperClass(entity.obtainEntityMapperClass());
	}

	/**
	 * 通过实体类Class获取Mapper实现类实例
	 * 
	 * @param entityClass
	 * @return BaseMapper
	 */
	public static <Entity extends BaseEntity> BaseMapper getMapperInstanceByEntityClass(Class<Entity> entityClass) {
		BaseMapper mapperInstance = null;
		try {
			// A throwaway instance is built through the no-arg constructor only to ask for its
			// mapper class; if that fails the error is logged and null is returned, whereas a
			// missing bean still throws.
			mapperInstance = getMapperInstanceByMapperClass(entityClass.newInstance().obtainEntityMapperClass());
		} catch (InstantiationException | IllegalAccessException e) {
			logger.error(e.getMessage());
		}
		return mapperInstance;
	}

	/**
	 * 通过实体类实现的Mapper类的Class获取Mapper实现类实例
	 * 
	 * @param mapperClass
	 * @return BaseMapper
	 */
	private static BaseMapper getMapperInstanceByMapperClass(Class<?> mapperClass) {
		String mapperName = ClassUtils.getShortName(mapperClass);
		// UserMapper becomes userMapper; names starting with two capitals, such as URLMapper, are
		// kept unchanged.
		String mapperInstanceId = Introspector.decapitalize(mapperName);
		BaseMapper mapperInstance = (BaseMapper) SpringContextUtil.getBean(mapperInstanceId);

		if (mapperInstance != null)
			return mapperInstance;
		else
			throw new NullPointerException(mapperInstanceId + " (mapper) spring instance is null!");
	}

}
