/*
 * Common MyBatis mapper contract that concrete entity mappers extend. For each annotated method,
 * the SQL is generated at call time by the same-named method on BaseMapperProvider, so each method
 * attribute must match a provider method name exactly. The condition-based methods carry no
 * annotation, so MyBatis must find a mapped statement for them by id in its configuration.
 */
package com.jh.framework.mybatis.mapper;

import com.jh.framework.mybatis.entity.BaseEntity;
import com.jh.framework.mybatis.entity.condition.BaseEntityCondition;
import com.jh.framework.mybatis.provider.BaseMapperProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

public interface BaseMapper {

    <Entity extends BaseEntity, Condition extends BaseEntityCondition> List<Entity> selectByCondition(
            Condition condition);

    <Condition extends BaseEntityCondition> int countByCondition(Condition condition);

    <Entity extends BaseEntity, Condition extends BaseEntityCondition> List<Entity> selectByConditionWithBLOBs(Condition condition);

    <Condition extends BaseEntityCondition> int deleteByCondition(Condition condition);

    @DeleteProvider(type = BaseMapperProvider.class, method = "deleteByPrimaryKey")
    <Entity extends BaseEntity> int deleteByPrimaryKey(@Param("entityClass") Class<Entity> entityClass,
            @Param("primaryKey") Serializable primaryKey);

    /**
     * A single unnamed argument reaches the provider as the entity itself.
     */
    @InsertProvider(type = BaseMapperProvider.class, method = "insertSelective")
    <Entity extends BaseEntity> int insertSelective(Entity record);

    /**
     * Rows are mapped through the result map named BaseResultMap instead of automatic column
     * mapping.
     */
    @SelectProvider(type = BaseMapperProvider.class, method = "selectByPrimaryKey")
    @ResultMap("BaseResultMap")
    <Entity extends BaseEntity> Entity selectByPrimaryKey(@Param("entityClass") Class<Entity> entityClass,
            @Param("primaryKey") Serializable primaryKey);

    @UpdateProvider(type = BaseMapperProvider.class, method = "updateByPrimaryKeySelective")
    <Entity extends BaseEntity> int updateByPrimaryKeySelective(Entity record);

    @UpdateProvider(type = BaseMapperProvider.class, method = "updateNotEmptyByPrimaryKey")
    <Entity extends BaseEntity> int updateNotEmptyByPrimaryKey(Entity record);

    @UpdateProvider(type = BaseMapperProvider.class, method = "updateNotNullByPrimaryKey")
    <Entity extends BaseEntity> int updateNotNullByPrimaryKey(Entity record);

    <Entity extends BaseEntity, Condition extends BaseEntityCondition> int updateByCondition(@Param("record") Entity record,
            @Param("example") Condition example);

}
