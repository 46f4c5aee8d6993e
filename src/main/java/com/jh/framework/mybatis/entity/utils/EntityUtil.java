package com.jh.framework.mybatis.entity.utils;

import com.jh.framework.common.vo.BaseVO;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Reads an entity's table and columns from its javax.persistence annotations.
 */
public class EntityUtil {

	/**
	 * The name in the entity's @Table annotation.
	 */
	public static String getTableName(Class<?> entityClass) {
		return entityClass.getAnnotation(Table.class).name();
	}

	public static String getPrimaryKeyColumnName(Class<?> entityClass) {
		return getColumnName(findColumnField(entityClass, Id.class));
	}

	/**
	 * The name of the optimistic-lock field annotated with @Version, or null when there is none.
	 */
	public static String getVersionFieldName(Class<?> entityClass) {
		Field versionField = findColumnField(entityClass, Version.class);
		return versionField == null ? null : versionField.getName();
	}

	/**
	 * The persistent fields of the entity and its superclasses. Static fields, @Transient fields
	 * and BaseVO's own fields, such as rowState, are not columns.
	 */
	public static List<Field> getColumnFields(Class<?> entityClass) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> type = entityClass; type != BaseVO.class && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Transient.class)) {
					fields.add(field);
				}
			}
		}
		return fields;
	}

	/**
	 * The name in @Column, or the field's name when it has none.
	 */
	public static String getColumnName(Field field) {
		Column column = field.getAnnotation(Column.class);
		return column != null && !column.name().isEmpty() ? column.name() : field.getName();
	}

	private static Field findColumnField(Class<?> entityClass, Class<? extends Annotation> annotationClass) {
		for (Field field : getColumnFields(entityClass)) {
			if (field.isAnnotationPresent(annotationClass)) {
				return field;
			}
		}
		return null;
	}
}
