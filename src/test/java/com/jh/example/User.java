package com.jh.example;

import com.jh.framework.mybatis.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The example's entity: table t_user, mapped by UserMapper beside it.
 */
@Table(name = "t_user")
public class User extends BaseEntity {

	@Id
	private String id;

	@Column(name = "user_name")
	private String name;

	/** A text column, loaded only by the WithBLOBs selects. */
	private String remark;

	@Version
	private Integer version;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
}
