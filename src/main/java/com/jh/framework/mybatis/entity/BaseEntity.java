package com.jh.framework.mybatis.entity;

import com.jh.framework.common.vo.BaseVO;

import org.springframework.util.ClassUtils;

/**
 * 实体基础类。所有实体类必须继承BaseEntity类，并用javax.persistence注解标出表、主键和列。
 */
public abstract class BaseEntity extends BaseVO {

	/**
	 * The entity's key, the field annotated with @Id. Set to a UUID by the DAO when an entity is
	 * inserted without one.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * The mapper interface is found by convention beside the entity: com.a.User gives
	 * com.a.UserMapper.
	 */
	public Class<?> obtainEntityMapperClass() {
		try {
			return ClassUtils.forName(getClass().getName() + "Mapper", getClass().getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
