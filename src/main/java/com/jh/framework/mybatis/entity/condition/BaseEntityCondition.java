/*
 * Base of query conditions: it pairs a fixed entity class with an optional Page, so one object
 * carries both the filter and the paging.
 */
package com.jh.framework.mybatis.entity.condition;

import com.jh.framework.mybatis.dao.pojo.Page;
import com.jh.framework.mybatis.entity.BaseEntity;

/**
 * 查询条件基础类。子类加上自己的条件字段；实体类决定使用哪个Mapper，分页参数随条件一起传入Mapper。
 */
public abstract class BaseEntityCondition {

	private final Class<? extends BaseEntity> entityClass;

	/**
	 * Null until setPage is called, as for the unpaged condition queries in the tests.
	 */
	private Page page;

	protected BaseEntityCondition(Class<? extends BaseEntity> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<? extends BaseEntity> getEntityClass() {
		return entityClass;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
