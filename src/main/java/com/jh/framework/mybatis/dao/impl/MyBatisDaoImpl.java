/*
 * Implements the data-access interface on top of a MyBatis SqlSession that the Spring support base
 * class provides. Entity and condition calls look up the mapper for the entity class through
 * MapperUtil and hand the work to it. Statement calls go straight to the session by statement id.
 * Dynamic-SQL calls put the raw SQL text into the parameter map under one key and run one of four
 * fixed generic statements. Most batch methods loop over single-row helpers that return the
 * primary key on success, and the query variants then re-read each row by that key. Inserts assign
 * a generated string id when the entity has none, and updates of versioned entities throw
 * OptimisticLockException when no row changes.
 */
package com.jh.framework.mybatis.dao.impl;

import com.jh.framework.common.utils.MapUtils;
import com.jh.framework.common.utils.UUIDUtils;
import com.jh.framework.mybatis.dao.MyBatisDao;
import com.jh.framework.mybatis.dao.pojo.Page;
import com.jh.framework.mybatis.entity.BaseEntity;
import com.jh.framework.mybatis.entity.condition.BaseEntityCondition;
import com.jh.framework.mybatis.entity.utils.EntityUtil;
import com.jh.framework.mybatis.mapper.BaseMapper;
import com.jh.framework.mybatis.mapper.utils.MapperUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.persistence.OptimisticLockException;

import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Extending SqlSessionDaoSupport supplies getSqlSession(), which the statement, dynamic and
 * insertList calls use, so the base class must be given its session factory or template first. The
 * entity and condition calls use mappers from MapperUtil instead.
 */
public class MyBatisDaoImpl extends SqlSessionDaoSupport
		implements MyBatisDao {
	
	/**
	 * Used only to warn when an insert, update or delete affects no rows.
	 */
	private final Logger logger = LoggerFactory.getLogger(MyBatisDaoImpl.class);
	
	/**
	 * Ids of the generic statements that receive the SQL text under DYNAMIC_SQL; the session's
	 * configuration must define them, or running one fails.
	 */
	private static final String DYNAMIC_INSERT_SQL_STATEMENT_ID ="com.onlyou.framework.FrameworkMapper.DynamicInsertSql";
	private static final String DYNAMIC_DELETE_SQL_STATEMENT_ID ="com.onlyou.framework.FrameworkMapper.DynamicDeleteSql";
	private static final String DYNAMIC_UPDATE_SQL_STATEMENT_ID ="com.onlyou.framework.FrameworkMapper.DynamicUpdateSql";
	private static final String DYNAMIC_SELECT_SQL_STATEMENT_ID ="com.onlyou.framework.FrameworkMapper.DynamicSelectSql";
	/**
	 * Every dynamic call writes the SQL into the caller's own map under this key, so that map is
	 * changed for the caller and any entry with the same name is overwritten.
	 */
	private static final String DYNAMIC_SQL ="dynamicSql";
	/**
	 * Matched against the lowercased SQL in executeSqls; the DOTALL flag is what lets the trailing
	 * .* accept line breaks.
	 */
	private static final Pattern insertPattern = Pattern.compile("^\\s*insert\\s.*", Pattern.DOTALL);
	private static final Pattern deletePattern = Pattern.compile("^\\s*delete\\s.*", Pattern.DOTALL);
	private static final Pattern updatePattern = Pattern.compile("^\\s*update\\s.*", Pattern.DOTALL);
	
	/**
	 * The condition names its entity class, which picks the mapper; the same condition object is
	 * then passed to the mapper's count.
	 */
	@Override
	public <Condition extends BaseEntityCondition> int countByCondition(Condition condition) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntityClass(condition.getEntityClass());
		return entityMapper.countByCondition(condition);
	}

	@Override
	public <Entity extends BaseEntity, Condition extends BaseEntityCondition> List<Entity> selectByCondition(Condition condition) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntityClass(condition.getEntityClass());
		return entityMapper.selectByCondition(condition);
	}

	/**
	 * Same mapper lookup as selectByCondition, but through the mapper's WithBLOBs select.
	 */
	@Override
	public <Entity extends BaseEntity, Condition extends BaseEntityCondition> 
	List<Entity> selectByConditionWithBLOBs(Condition condition) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntityClass(condition.getEntityClass());
		return entityMapper.selectByConditionWithBLOBs(condition);
	}

	/**
	 * Runs the full select and keeps the first row, so the row chosen depends on the order the
	 * condition produces; a null or empty result gives null.
	 */
	@Override
	public <Entity extends BaseEntity, Condition extends BaseEntityCondition> Entity selectOneByCondition(Condition condition) {
		List<Entity> entities = selectByCondition(condition);
		if(entities != null && entities.size() > 0) {
			return entities.get(0);
		}
		return null;
	}

	@Override
	public <Entity extends BaseEntity, Condition extends BaseEntityCondition> 
	Entity selectOneByConditionWithBLOBs(Condition condition) {
		List<Entity> entities = selectByConditionWithBLOBs(condition);
		if(entities != null && entities.size() > 0) {
			return entities.get(0);
		}
		return null;
	}

	/**
	 * Runs the count first and then the select with the same condition, and writes both into the
	 * Page the condition carries; that same Page object is returned, not a new one.
	 */
	@Override
	public <Condition extends BaseEntityCondition> Page selectPageByCondition(Condition condition) {
		Page page = condition.getPage();
		page.setTotalRecord(countByCondition(condition));
		page.setRecords(selectByCondition(condition));
		return page;
	}

	/**
	 * Returns 1 when insertOne gives back a key, which happens only when insertSelective affected
	 * a row, and 0 otherwise.
	 */
	@Override
	public <Entity extends BaseEntity> int insert(Entity entity) {
		Serializable primaryKeyValue = insertOne(entity);
		if (primaryKeyValue != null) {
			return 1;
		}
		return 0;
	}

	/**
	 * insertBatch never returns null, so this is the number of entities whose insert affected a
	 * row; for example, three entities where the second inserts nothing give 2.
	 */
	@Override
	public <Entity extends BaseEntity> int insert(List<Entity> entities) {
		List<Serializable> primaryKeys = insertBatch(entities);
		if (primaryKeys != null) {
			return primaryKeys.size();
		}
		return 0;
	}
	
	/**
	 * Unlike insert(List), this sends one statement for the whole list and returns the row count
	 * the session reports.
	 */
	@Override
	public <Entity extends BaseEntity> int insertList(List<Entity> entities) {
		return insertListBatch(entities);
	}

	/**
	 * insertListBatch writes generated ids into the entities, so the keys are read back from them.
	 * A count above zero lists every entity's key; a zero count gives an empty list.
	 */
	@Override
	public <Entity extends BaseEntity> List<Serializable> insertListWithPrimaryKeys(List<Entity> entities) {
		List<Serializable> primaryKeys = new ArrayList<Serializable>();
		if(insertListBatch(entities) > 0){
			for (Entity entity : entities) {
				primaryKeys.add(getPrimaryKeyValue(entity));
			}
		}
		return primaryKeys;
	}
	
	/**
	 * The cast to T is unchecked: the value is whatever getId returned, or null when nothing was
	 * inserted. A T that does not match fails at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <Entity extends BaseEntity, T> T insertWithPrimaryKey(Entity entity) {
		return (T)insertOne(entity);
	}

	@Override
	public <Entity extends BaseEntity> List<Serializable> insertWithPrimaryKeys(List<Entity> entities) {
		return insertBatch(entities);
	}
	
	/**
	 * Re-reads the row by its key, so the result is the stored row rather than the object passed
	 * in; null when the insert affected nothing.
	 */
	@Override
	public <Entity extends BaseEntity> Entity insertWithQuery(Entity entity) {
		Serializable primaryKeyValue = insertOne(entity);
		if (primaryKeyValue != null) {
			return selectByPrimaryKey(entity);
		}
		return null;
	}

	/**
	 * The first entity's class is used for every re-read, so the list should hold one entity
	 * class; entities whose insert affected nothing are left out.
	 */
	@Override
	public <Entity extends BaseEntity> List<Entity> insertWithQuery(List<Entity> entities) {
		List<Entity> queryEntities = new ArrayList<Entity>();
		List<Serializable> primaryKeys = insertBatch(entities);
		if (primaryKeys != null && primaryKeys.size() > 0) {
			@SuppressWarnings("unchecked")
			Class<Entity> entityClass = (Class<Entity>) entities.get(0).getClass();
			for (Serializable primaryKeyValue : primaryKeys) {
				Entity entity = selectByPrimaryKey(entityClass, primaryKeyValue);
				queryEntities.add(entity);
			}
		}
		return queryEntities;
	}
	

	/**
	 * The entity class both picks the mapper and is passed to it along with the key.
	 */
	@Override
	public <Entity extends BaseEntity> int deleteByPrimaryKey(Class<Entity> entityClass, 
			Serializable primaryKeyValue) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntityClass(entityClass);
		return entityMapper.deleteByPrimaryKey(entityClass, primaryKeyValue);
	}

	/**
	 * Only the entity's runtime class and id matter here; its other fields play no part.
	 */
	@Override
	public <Entity extends BaseEntity> int delete(Entity entity) {
		return deleteByPrimaryKey(entity.getClass(), getPrimaryKeyValue(entity));
	}

	/**
	 * The mapper is chosen by the condition's entity class, not by the class of the entity that
	 * holds the new values.
	 */
	@Override
	public <Entity extends BaseEntity, Condition extends BaseEntityCondition> 
	int updateByCondition(Entity entity, Condition condition) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntityClass(condition.getEntityClass());
		return entityMapper.updateByCondition(entity, condition);
	}

	/**
	 * Builds one parameterised delete and runs it once per entity, adding up the counts. For table
	 * t with key column k, the text is "delete from t where k = #{id}", and each entity gets its
	 * own map whose id is its key. The table and column come from the first entity's class.
	 */
	@Override
	public <Entity extends BaseEntity> int delete(List<Entity> entities) {
		if(entities == null || entities.isEmpty()){
			return 0;
		}
		@SuppressWarnings("unchecked")
		Class<Entity> entityClass = (Class<Entity>) entities.get(0).getClass();
		String tableName = EntityUtil.getTableName(entityClass);
		String primaryKeyColumn = EntityUtil.getPrimaryKeyColumnName(entityClass);
		StringBuffer sql = new StringBuffer("delete from ");
		sql.append(tableName);
		sql.append(" where ");
		sql.append(primaryKeyColumn);
		sql.append(" = #{id}");
		List<Map<String, Object>> parameters = new ArrayList<Map<String,Object>>();
		for(Entity entity : entities) {
			Map<String, Object> parameter = new HashMap<>();
			parameter.put("id", getPrimaryKeyValue(entity));
			parameters.add(parameter);
		}
		return deleteByDynamicSql(sql.toString(), parameters);
	}

	/**
	 * Returns 1 when a row changed. For a class with a version field, a zero count throws
	 * OptimisticLockException instead of returning 0.
	 */
	@Override
	public <Entity extends BaseEntity> int update(Entity entity) {
		Serializable primaryKeyValue = updateOne(entity);
		if (primaryKeyValue != null) {
			return 1;
		}
		return 0;
	}

	/**
	 * Same outcome rules as update(Entity); only the mapper statement differs, and that statement
	 * decides which fields count as empty.
	 */
	@Override
	public <Entity extends BaseEntity> int updateNotEmpty(Entity entity) {
		Serializable primaryKeyValue = updateNotEmptyOne(entity);
		if (primaryKeyValue != null) {
			return 1;
		}
		return 0;
	}

	/**
	 * Same outcome rules as update(Entity), using the mapper's not-null statement.
	 */
	@Override
	public <Entity extends BaseEntity> int updateNotNull(Entity entity) {
		Serializable primaryKeyValue = updateNotNullOne(entity);
		if (primaryKeyValue != null) {
			return 1;
		}
		return 0;
	}

	@Override
	public <Condition extends BaseEntityCondition> int deleteByCondition(Condition condition) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntityClass(condition.getEntityClass());
		return entityMapper.deleteByCondition(condition);
	}

	/**
	 * If a versioned entity changes no row, updateOne throws out of the loop, so the entities
	 * after it are not attempted.
	 */
	@Override
	public <Entity extends BaseEntity> int update(List<Entity> entities) {
		List<Serializable> primaryKeys = updateBatch(entities);
		if (primaryKeys != null) {
			return primaryKeys.size();
		}
		return 0;
	}

	@Override
	public <Entity extends BaseEntity> int updateNotEmpty(List<Entity> entities) {
		List<Serializable> primaryKeys = updateNotEmptyBatch(entities);
		if (primaryKeys != null) {
			return primaryKeys.size();
		}
		return 0;
	}

	@Override
	public <Entity extends BaseEntity> int updateNotNull(List<Entity> entities) {
		List<Serializable> primaryKeys = updateNotNullBatch(entities);
		if (primaryKeys != null) {
			return primaryKeys.size();
		}
		return 0;
	}
	
	/**
	 * Unchecked cast, as in insertWithPrimaryKey; null when no row changed and the class has no
	 * version field.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public  <Entity extends BaseEntity, T> T updateWithPrimaryKey(Entity entity) {
		return (T)updateOne(entity);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <Entity extends BaseEntity, T> T updateNotEmptyWithPrimaryKey(Entity entity) {
		return (T)updateNotEmptyOne(entity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <Entity extends BaseEntity, T> T updateNotNullWithPrimaryKey(Entity entity) {
		return (T)updateNotNullOne(entity);
	}

	@Override
	public <Entity extends BaseEntity> List<Serializable> updateWithPrimaryKeys(List<Entity> entities) {
		return updateBatch(entities);
	}

	@Override
	public <Entity extends BaseEntity> List<Serializable> updateNotEmptyWithPrimaryKeys(List<Entity> entities) {
		return updateNotEmptyBatch(entities);
	}
	
	@Override
	public <Entity extends BaseEntity> List<Serializable> updateNotNullWithPrimaryKeys(List<Entity> entities) {
		return updateNotNullBatch(entities);
	}

	/**
	 * Re-selects only after a row changed. Otherwise it returns null, which cannot happen for a
	 * versioned class because updateOne throws first.
	 */
	@Override
	public <Entity extends BaseEntity> Entity updateWithQuery(Entity entity) {
		Serializable primaryKeyValue = updateOne(entity);
		if (primaryKeyValue != null) {
			return selectByPrimaryKey(entity);
		}
		return null;
	}
	
	@Override
	public <Entity extends BaseEntity> Entity updateNotEmptyWithQuery(Entity entity) {
		Serializable primaryKeyValue = updateNotEmptyOne(entity);
		if (primaryKeyValue != null) {
			return selectByPrimaryKey(entity);
		}
		return null;
	}
	
	@Override
	public <Entity extends BaseEntity> Entity updateNotNullWithQuery(Entity entity) {
		Serializable primaryKeyValue = updateNotNullOne(entity);
		if (primaryKeyValue != null) {
			return selectByPrimaryKey(entity);
		}
		return null;
	}

	/**
	 * Results follow the input order of the entities that changed a row, each one re-read by key
	 * using the first entity's class.
	 */
	@Override
	public <Entity extends BaseEntity> List<Entity> updateWithQuery(List<Entity> entities) {
		List<Entity> queryEntities = new ArrayList<Entity>();
		List<Serializable> primaryKeyValues = updateBatch(entities);
		if (primaryKeyValues != null && primaryKeyValues.size() > 0) {
			@SuppressWarnings("unchecked")
			Class<Entity> entityClass = (Class<Entity>) entities.get(0).getClass();
			for (Serializable primaryKeyValue : primaryKeyValues) {
				Entity entity = selectByPrimaryKey(entityClass, primaryKeyValue);
				queryEntities.add(entity);
			}
		}
		return queryEntities;
	}
	
	@Override
	public <Entity extends BaseEntity> List<Entity> updateNotEmptyWithQuery(List<Entity> entities) {
		List<Entity> queryEntities = new ArrayList<Entity>();
		List<Serializable> primaryKeyValues = updateNotEmptyBatch(entities);
		if (primaryKeyValues != null && !primaryKeyValues.isEmpty()) {
			@SuppressWarnings("unchecked")
			Class<Entity> entityClass = (Class<Entity>) entities.get(0).getClass();
			for (Serializable primaryKeyValue : primaryKeyValues) {
				Entity entity = selectByPrimaryKey(entityClass, primaryKeyValue);
				queryEntities.add(entity);
			}
		}
		return queryEntities;
	}
	
	@Override
	public <Entity extends BaseEntity> List<Entity> updateNotNullWithQuery(List<Entity> entities) {
		List<Entity> queryEntities = new ArrayList<Entity>();
		List<Serializable> primaryKeyValues = updateNotNullBatch(entities);
		if (primaryKeyValues != null && !primaryKeyValues.isEmpty()) {
			@SuppressWarnings("unchecked")
			Class<Entity> entityClass = (Class<Entity>) entities.get(0).getClass();
			for (Serializable primaryKeyValue : primaryKeyValues) {
				Entity entity = selectByPrimaryKey(entityClass, primaryKeyValue);
				queryEntities.add(entity);
			}
		}
		return queryEntities;
	}

	/**
	 * saveOne chooses insert, delete or update from the key and row state; the result is 1 or 0.
	 */
	@Override
	public <Entity extends BaseEntity> int save(Entity entity) {
		return saveOne(entity).getCount();
	}

	@Override
	public <Entity extends BaseEntity> int save(List<Entity> entities) {
		return saveBatch(entities);
	}

	/**
	 * A saved deletion returns null here, because saveOne records no key for deletes.
	 */
	@Override
	public <Entity extends BaseEntity> Entity saveWithQuery(Entity entity) {
		Serializable primaryKeyValue = saveOne(entity).getPrimaryKeyValue();
		if(primaryKeyValue == null) {
			return null;
		}
		return selectByPrimaryKey(entity);
	}

	/**
	 * Built on saveBatchWithPks, so deleted entities and failed saves give no key and do not
	 * appear in the result.
	 */
	@Override
	public <Entity extends BaseEntity> List<Entity> saveWithQuery(List<Entity> entities) {
		List<Entity> queryEntities = new ArrayList<Entity>();
		List<Serializable> primaryKeyValues = saveBatchWithPks(entities);
		if (primaryKeyValues != null && primaryKeyValues.size() > 0) {
			@SuppressWarnings("unchecked")
			Class<Entity> entityClass = (Class<Entity>) entities.get(0).getClass();
			for (Serializable primaryKeyValue : primaryKeyValues) {
				Entity entity = selectByPrimaryKey(entityClass, primaryKeyValue);
				queryEntities.add(entity);
			}
		}
		return queryEntities;
	}

	/**
	 * Looks up by the entity's runtime class and its current id; a null id is passed to the mapper
	 * unchanged.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <Entity extends BaseEntity> Entity selectByPrimaryKey(Entity entity) {
		return selectByPrimaryKey((Class<Entity>) entity.getClass(), getPrimaryKeyValue(entity));
	}

	@Override
	public <Entity extends BaseEntity> Entity selectByPrimaryKey(Class<Entity> entityClass, Serializable primaryKeyValue) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntityClass(entityClass);
		return entityMapper.selectByPrimaryKey(entityClass, primaryKeyValue);
	}

	/**
	 * Statement calls skip the mapper lookup and run the mapped statement id directly on the
	 * session.
	 */
	@Override
	public <E> List<E> selectListBySql(String statementId) {
		return getSqlSession().selectList(statementId);
	}

	@Override
	public <E> List<E> selectListBySql(String statementId, Map<String, Object> parameterMap) {
		return getSqlSession().selectList(statementId, parameterMap);
	}

	/**
	 * mapKey names the result property whose value becomes each key of the returned map.
	 */
	@Override
	public <K, V> Map<K, V> selectMapBySql(String statementId, Map<String, Object> parameterMap, String mapKey) {
		return getSqlSession().selectMap(statementId, parameterMap, mapKey);
	}

	@Override
	public <K, V> Map<K, V> selectMapBySql(String statementId, String mapKey) {
		return getSqlSession().selectMap(statementId, mapKey);
	}

	/**
	 * Fetches the whole list and takes the first element, so unlike SqlSession.selectOne it does
	 * not fail when several rows match.
	 */
	@Override
	public <T> T selectOneBySql(String statementId) {
		List<T> list = getSqlSession().selectList(statementId);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public <T> T selectOneBySql(String statementId, Map<String, Object> parameterMap) {
		List<T> list = getSqlSession().selectList(statementId, parameterMap);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public int insertBySql(String statementId, Map<String, Object> parameterMap) {
		return getSqlSession().insert(statementId, parameterMap);
	}

	/**
	 * Runs the statement once per map and adds up the counts. An empty list gives 0, and a null
	 * list throws NullPointerException.
	 */
	@Override
	public int insertBySql(String statementId, List<Map<String, Object>> parameters) {
		int count = 0;
		for (Map<String, Object> parameterMap : parameters) {
			count += insertBySql(statementId, parameterMap);
		}
		return count;
	}

	@Override
	public int deleteBySql(String statementId, Map<String, Object> parameterMap) {
		return getSqlSession().delete(statementId, parameterMap);
	}

	@Override
	public int deleteBySql(String statementId, List<Map<String, Object>> parameters) {
		int count = 0;
		for (Map<String, Object> parameterMap : parameters) {
			count += deleteBySql(statementId, parameterMap);
		}
		return count;
	}

	@Override
	public int updateBySql(String statementId, Map<String, Object> parameterMap) {
		return getSqlSession().update(statementId, parameterMap);
	}

	@Override
	public int updateBySql(String statementId, List<Map<String, Object>> parameters) {
		int count = 0;
		for (Map<String, Object> parameterMap : parameters) {
			count += updateBySql(statementId, parameterMap);
		}
		return count;
	}

	/**
	 * Stores the SQL in the caller's map, then runs the generic insert statement with the whole
	 * map as its parameter.
	 */
	@Override
	public int insertByDynamicSql(String sql, Map<String, Object> parameterMap) {
		parameterMap.put(DYNAMIC_SQL, sql);
		return insertBySql(DYNAMIC_INSERT_SQL_STATEMENT_ID, parameterMap);
	}

	/**
	 * The same SQL text is written into every map in the list, so each map gains the DYNAMIC_SQL
	 * entry.
	 */
	@Override
	public int insertByDynamicSql(String sql, List<Map<String, Object>> parameters) {
		int count = 0;
		for (Map<String, Object> parameterMap : parameters) {
			count += insertByDynamicSql(sql, parameterMap);
		}
		return count;
	}

	@Override
	public int deleteByDynamicSql(String sql, Map<String, Object> parameterMap) {
		parameterMap.put(DYNAMIC_SQL, sql);
		return deleteBySql(DYNAMIC_DELETE_SQL_STATEMENT_ID, parameterMap);
	}
	
	@Override
	public int deleteByDynamicSql(String sql, List<Map<String, Object>> parameters) {
		int count = 0;
		for (Map<String, Object> parameterMap : parameters) {
			count += deleteByDynamicSql(sql, parameterMap);
		}
		return count;
	}
	
	@Override
	public int updateByDynamicSql(String sql, Map<String, Object> parameterMap) {
		parameterMap.put(DYNAMIC_SQL, sql);
		return updateBySql(DYNAMIC_UPDATE_SQL_STATEMENT_ID, parameterMap);
	}
	
	@Override
	public int updateByDynamicSql(String sql, List<Map<String, Object>> parameters) {
		int count = 0;
		for (Map<String, Object> parameterMap : parameters) {
			count += updateByDynamicSql(sql, parameterMap);
		}
		return count;
	}
	
	/**
	 * Creates a fresh empty map so the SQL entry has somewhere to go.
	 */
	@Override
	public <K, V> Map<K, V> selectOneByDynamicSql(String sql){
		return selectOneByDynamicSql(sql, new HashMap<String, Object>());
	}
	
	@Override
	public <K, V> Map<K, V> selectOneByDynamicSql(String sql, Map<String, Object> parameterMap){
		List<Map<K, V>> maps = selectListByDynamicSql(sql, parameterMap);
		if(null != maps && maps.size() > 0) {
			return maps.get(0);
		}
		return null;
	}
	
	@Override
	public  <K, V> List<Map<K, V>> selectListByDynamicSql(String sql){
		return selectListByDynamicSql(sql, new HashMap<String, Object>());
	}
	
	/**
	 * The element type Map<K, V> is not checked; it rests on what the generic select statement
	 * returns.
	 */
	@Override
	public  <K, V> List<Map<K, V>> selectListByDynamicSql(String sql, Map<String, Object> parameterMap){
		parameterMap.put(DYNAMIC_SQL, sql);
		return selectListBySql(DYNAMIC_SELECT_SQL_STATEMENT_ID, parameterMap);
	}
	
	@Override
	public <K, V> Map<K, V> selectMapByDynamicSql(String sql, String mapKey){
		return selectMapByDynamicSql(sql, new HashMap<String, Object>(), mapKey);
	}
	
	/**
	 * As with every dynamic call, the caller's map receives the SQL entry before the select runs.
	 */
	@Override
	public <K, V> Map<K, V> selectMapByDynamicSql(String sql, Map<String, Object> parameterMap, String mapKey){
		parameterMap.put(DYNAMIC_SQL, sql);
		return selectMapBySql(DYNAMIC_SELECT_SQL_STATEMENT_ID, parameterMap, mapKey);
	}

	/**
	 * Pairs each SQL text with the map at the same index. Both lists must be non-null and the same
	 * size, or a RuntimeException is thrown before anything runs. For example, two texts with one
	 * map fail at once, while an insert followed by a select adds only the insert's count.
	 */
	@Override
	public int executeSqls(List<String> sqls, List<Map<String, Object>> parameters) {
		int count = 0;
		if(sqls == null || parameters == null || sqls.size() != parameters.size()) {
			throw new RuntimeException("sqls size mismatch with parameters!");
		}
		int size = sqls.size();
		for (int i = 0; i < size; i++) {
			String sql = sqls.get(i);
			Map<String, Object> parameterMap = parameters.get(i);
			// Matching uses a lowercased copy, but the original text is executed. A statement must
			// start with the verb and then whitespace; leading blanks and line breaks are allowed,
			// and it may span several lines. Any other verb means it is skipped and adds nothing to
			// the count. The three patterns exclude each other, so at most one branch runs.
			if(insertPattern.matcher(sql.toLowerCase()).matches()) {
				count += insertByDynamicSql(sql, parameterMap);
			}
			if(updatePattern.matcher(sql.toLowerCase()).matches()) {
				count += updateByDynamicSql(sql, parameterMap);
			}
			if(deletePattern.matcher(sql.toLowerCase()).matches()) {
				count += deleteByDynamicSql(sql, parameterMap);
			}
		}
		return count;
	}
	
	/**
	 * Missing ids are filled first, so they are already set when the entities are turned into
	 * parameter maps.
	 */
	private <Entity extends BaseEntity> int insertListBatch(List<Entity> entities) {
		if(entities == null || entities.isEmpty()){
			return 0;
		}
		for(Entity entity : entities) {
			setPrimaryKeyValue(entity);
		}
		// The statement id is the entity's fully qualified class name plus "Mapper.insertList";
		// for a class a.b.User that is a.b.UserMapper.insertList, which the session must define.
		String statementId = entities.get(0).getClass().getName()+"Mapper.insertList";
		List<Map<String, Object>> parameters = MapUtils.beanListToMapList(entities);
		return getSqlSession().insert(statementId, parameters);
	}
	
	/**
	 * Entities whose insert affects nothing are skipped, so the list can be shorter than the
	 * input.
	 */
	private <Entity extends BaseEntity> List<Serializable> insertBatch(List<Entity> entities) {
		List<Serializable> primaryKeys = new ArrayList<Serializable>();
		for (Entity entity : entities) {
			Serializable primaryKeyValue = insertOne(entity);
			if (primaryKeyValue != null) {
				primaryKeys.add(primaryKeyValue);
			}
		}
		return primaryKeys;
	}
	
	/**
	 * The id must be set before insertSelective so the row is written with it and the same value
	 * can be returned; a zero count logs a warning with the table name and returns null.
	 */
	private <Entity extends BaseEntity> Serializable insertOne(Entity entity) {
		setPrimaryKeyValue(entity);
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntity(entity);
		if (entityMapper.insertSelective(entity) > 0) {
			return getPrimaryKeyValue(entity);
		}
		logger.warn(EntityUtil.getTableName(entity.getClass())+"，新增异常，没有被影响的数据！");
		return null;
	}
	
	private <Entity extends BaseEntity> List<Serializable> updateBatch(List<Entity> entities) {
		List<Serializable> primaryKeys = new ArrayList<Serializable>();
		for (Entity entity : entities) {
			Serializable primaryKeyValue = updateOne(entity);
			if (primaryKeyValue != null) {
				primaryKeys.add(primaryKeyValue);
			}
		}
		return primaryKeys;
	}
	
	private <Entity extends BaseEntity> List<Serializable> updateNotEmptyBatch(List<Entity> entities) {
		List<Serializable> primaryKeys = new ArrayList<Serializable>();
		for (Entity entity : entities) {
			Serializable primaryKeyValue = updateNotEmptyOne(entity);
			if (primaryKeyValue != null) {
				primaryKeys.add(primaryKeyValue);
			}
		}
		return primaryKeys;
	}
	
	private <Entity extends BaseEntity> List<Serializable> updateNotNullBatch(List<Entity> entities) {
		List<Serializable> primaryKeys = new ArrayList<Serializable>();
		for (Entity entity : entities) {
			Serializable primaryKeyValue = updateNotNullOne(entity);
			if (primaryKeyValue != null) {
				primaryKeys.add(primaryKeyValue);
			}
		}
		return primaryKeys;
	}

	/**
	 * When updateByPrimaryKeySelective changes no row, the result depends on the class. A
	 * versioned class treats it as a version conflict and throws; any other class logs a warning
	 * and returns null.
	 */
	private <Entity extends BaseEntity> Serializable updateOne(Entity entity) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntity(entity);
		if (entityMapper.updateByPrimaryKeySelective(entity) > 0) {
			return getPrimaryKeyValue(entity);
		}
		// A non-empty version field name marks the class as versioned.
		if (!StringUtils.isEmpty(EntityUtil.getVersionFieldName(entity.getClass()))) {
			throw new OptimisticLockException("乐观锁异常，数据被修改、删除 或 未保存！");
		}
		logger.warn(EntityUtil.getTableName(entity.getClass())+"，更新异常，没有被影响的数据！");
		return null;
	}
	
	/**
	 * Same outcome rules as updateOne; only the mapper statement differs.
	 */
	private <Entity extends BaseEntity> Serializable updateNotEmptyOne(Entity entity) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntity(entity);
		if (entityMapper.updateNotEmptyByPrimaryKey(entity) > 0) {
			return getPrimaryKeyValue(entity);
		}
		if (!StringUtils.isEmpty(EntityUtil.getVersionFieldName(entity.getClass()))) {
			throw new OptimisticLockException("乐观锁异常，数据被修改、删除 或 未保存！");
		}
		logger.warn(EntityUtil.getTableName(entity.getClass())+"，更新异常，没有被影响的数据！");
		return null;
	}
	
	/**
	 * Same outcome rules as updateOne, using the mapper's not-null statement.
	 */
	private <Entity extends BaseEntity> Serializable updateNotNullOne(Entity entity) {
		BaseMapper entityMapper = MapperUtil.getMapperInstanceByEntity(entity);
		if (entityMapper.updateNotNullByPrimaryKey(entity) > 0) {
			return getPrimaryKeyValue(entity);
		}
		if (!StringUtils.isEmpty(EntityUtil.getVersionFieldName(entity.getClass()))) {
			throw new OptimisticLockException("乐观锁异常，数据被修改、删除 或 未保存！");
		}
		logger.warn(EntityUtil.getTableName(entity.getClass())+"，更新异常，没有被影响的数据！");
		return null;
	}
	
	/**
	 * Holds what saveOne did: count is 1 when a row was affected, and primaryKeyValue is set for
	 * inserts and updates but stays null for deletes and failures.
	 */
	private class SaveResult {
		private Serializable primaryKeyValue = null;
		private int count = 0;

		SaveResult(){
		}
		Serializable getPrimaryKeyValue() {
			return primaryKeyValue;
		}
		public int getCount() {
			return count;
		}
		void setPrimaryKeyValue(Serializable primaryKeyValue) {
			this.primaryKeyValue = primaryKeyValue;
		}
		public void setCount(int count) {
			this.count = count;
		}
		
	}

	/**
	 * Checks in this order. A null id means a new row, inserted with a generated id. Otherwise row
	 * state ADDED inserts with the given id, DELETED deletes, and MODIFIED or any other state
	 * updates. For example, an entity with id "a" and state DELETED is deleted and gives count 1
	 * with no key. Updates of versioned classes can throw.
	 */
	private <Entity extends BaseEntity> SaveResult saveOne(Entity entity) {
		Serializable primaryKeyValue = getPrimaryKeyValue(entity);
		SaveResult saveResult = new SaveResult();
		if(primaryKeyValue == null) {
			if(insert(entity) > 0){
				saveResult.setCount(1);
				// Read after the insert, because insertOne has just stored the generated id on the
				// entity.
				saveResult.setPrimaryKeyValue(getPrimaryKeyValue(entity));
			}
		} else if(entity.getRowState() == BaseEntity.RowStateEnum.ADDED.getValue()){
			if(insert(entity) > 0){
				saveResult.setCount(1);
				saveResult.setPrimaryKeyValue(primaryKeyValue);
			}
		} else if(entity.getRowState() == BaseEntity.RowStateEnum.DELETED.getValue()){
			// delete(entity) removes by id and logs nothing itself, so a zero count is logged
			// here.
			if(delete(entity) > 0){
				saveResult.setCount(1);
			} else {
				logger.warn(EntityUtil.getTableName(entity.getClass())+"，删除异常，没有被影响的数据！");
			}
		} else if(entity.getRowState() == BaseEntity.RowStateEnum.MODIFIED.getValue()){
			if(update(entity) > 0){
				saveResult.setCount(1);
				saveResult.setPrimaryKeyValue(primaryKeyValue);
			}
		} else {
			if(update(entity) > 0){
				saveResult.setCount(1);
				saveResult.setPrimaryKeyValue(primaryKeyValue);
			}
		}
		return saveResult;
	}
	
	private <Entity extends BaseEntity> List<Serializable> saveBatchWithPks(List<Entity> entities) {
		List<Serializable> primaryKeys = new ArrayList<Serializable>();
		for (Entity entity : entities) {
			Serializable primaryKeyValue = saveOne(entity).getPrimaryKeyValue();
			if (primaryKeyValue != null) {
				primaryKeys.add(primaryKeyValue);
			}
		}
		return primaryKeys;
	}
	
	/**
	 * Each entity is routed on its own, so one list may mix inserts, updates and deletes; the
	 * counts are added up.
	 */
	private <Entity extends BaseEntity> int saveBatch(List<Entity> entities) {
		int count = 0;
		for (Entity entity : entities) {
			count += saveOne(entity).getCount();
		}
		return count;
	}
	
	/**
	 * Only a null id is replaced; any non-null id is kept as given.
	 */
	private <Entity extends BaseEntity> void setPrimaryKeyValue(Entity entity) {
		if(null == getPrimaryKeyValue(entity)) {
			entity.setId(UUIDUtils.getStringValue());
		}
	}

	/**
	 * Every key read and key check in this class goes through getId.
	 */
	private <Entity extends BaseEntity> Serializable getPrimaryKeyValue(Entity entity) {
		return entity.getId();
	}
}
