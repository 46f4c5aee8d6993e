/*
 * A page request whose number and size are fixed at construction, plus result fields that stay
 * mutable for whoever runs the query.
 */
package com.jh.framework.mybatis.dao.pojo;

import java.util.List;

/**
 * 分页对象。页码从1开始；Mapper的查询用offset和pageSize做limit，DAO填入总数和当前页记录。
 */
public class Page {

	private final int pageNo;

	private final int pageSize;

	private int totalRecord;

	/**
	 * Null until setRecords is called.
	 */
	private List<?> records;

	public Page(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * The offset of the page's first row.
	 */
	public int getOffset() {
		// Page 2 of size 2 gives (2 - 1) * 2 = 2, so the first two rows are skipped.
		return (pageNo - 1) * pageSize;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}

	public List<?> getRecords() {
		return records;
	}

	public void setRecords(List<?> records) {
		this.records = records;
	}
}
