package com.jh.example;

import com.jh.framework.mybatis.entity.condition.BaseEntityCondition;

/**
 * Users whose name starts with namePrefix; all users when it is null.
 */
public class UserCondition extends BaseEntityCondition {

	private String namePrefix;

	public UserCondition(String namePrefix) {
		super(User.class);
		this.namePrefix = namePrefix;
	}

	public String getNamePrefix() {
		return namePrefix;
	}
}
