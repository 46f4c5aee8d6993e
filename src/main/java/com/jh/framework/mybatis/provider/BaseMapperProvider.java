package com.jh.framework.mybatis.provider;

import com.jh.framework.mybatis.entity.BaseEntity;
import com.jh.framework.mybatis.entity.utils.EntityUtil;

import java.lang.reflect.Field;
import java.util.Map;

import javax.persistence.Id;
import javax.persistence.Version;

import org.springframework.util.ReflectionUtils;

/**
 * SQL of BaseMapper's annotated methods, built from the entity's annotations. Values are bound as
 * #{} parameters: the key methods read "entityClass" and "primaryKey", the others the record's own
 * fields.
 */
public class BaseMapperProvider {

	public String deleteByPrimaryKey(Map<String, Object> parameters) {
		return "delete from " + wherePrimaryKey((Class<?>) parameters.get("entityClass"));
	}

	public String selectByPrimaryKey(Map<String, Object> parameters) {
		return "select * from " + wherePrimaryKey((Class<?>) parameters.get("entityClass"));
	}

	/**
	 * Only the non-null fields are inserted, so the database fills the defaults of the others.
	 */
	public String insertSelective(BaseEntity record) {
		StringBuilder columns = new StringBuilder();
		StringBuilder values = new StringBuilder();
		for (Field field : EntityUtil.getColumnFields(record.getClass())) {
			if (getFieldValue(field, record) != null) {
				columns.append(columns.length() > 0 ? ", " : "").append(EntityUtil.getColumnName(field));
				values.append(values.length() > 0 ? ", " : "").append("#{").append(field.getName()).append("}");
			}
		}
		return "insert into " + EntityUtil.getTableName(record.getClass()) + " (" + columns + ") values (" + values
				+ ")";
	}

	/**
	 * Writes every persistent column, nulls included.
	 */
	public String updateByPrimaryKeySelective(BaseEntity record) {
		return updateByPrimaryKey(record, false, false);
	}

	public String updateNotEmptyByPrimaryKey(BaseEntity record) {
		return updateByPrimaryKey(record, true, true);
	}

	public String updateNotNullByPrimaryKey(BaseEntity record) {
		return updateByPrimaryKey(record, true, false);
	}

	private String wherePrimaryKey(Class<?> entityClass) {
		return EntityUtil.getTableName(entityClass) + " where " + EntityUtil.getPrimaryKeyColumnName(entityClass)
				+ " = #{primaryKey}";
	}

	/**
	 * With a @Version field the row must still hold the record's version, and the update raises it
	 * by one; a stale record updates no row.
	 */
	private String updateByPrimaryKey(BaseEntity record, boolean skipNull, boolean skipEmpty) {
		StringBuilder sets = new StringBuilder();
		String keyCondition = "";
		String versionCondition = "";
		for (Field field : EntityUtil.getColumnFields(record.getClass())) {
			String column = EntityUtil.getColumnName(field);
			String parameter = "#{" + field.getName() + "}";
			Object value = getFieldValue(field, record);
			if (field.isAnnotationPresent(Id.class)) {
				keyCondition = column + " = " + parameter;
			} else if (field.isAnnotationPresent(Version.class)) {
				sets.append(sets.length() > 0 ? ", " : "").append(column).append(" = ").append(column).append(" + 1");
				versionCondition = " and " + column + " = " + parameter;
			} else if (!(skipNull && value == null) && !(skipEmpty && "".equals(value))) {
				sets.append(sets.length() > 0 ? ", " : "").append(column).append(" = ").append(parameter);
			}
		}
		return "update " + EntityUtil.getTableName(record.getClass()) + " set " + sets + " where " + keyCondition
				+ versionCondition;
	}

	private Object getFieldValue(Field field, BaseEntity record) {
		ReflectionUtils.makeAccessible(field);
		return ReflectionUtils.getField(field, record);
	}
}
