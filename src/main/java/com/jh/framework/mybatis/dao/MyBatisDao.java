package com.jh.framework.mybatis.dao;

import com.jh.framework.mybatis.dao.pojo.Page;
import com.jh.framework.mybatis.entity.BaseEntity;
import com.jh.framework.mybatis.entity.condition.BaseEntityCondition;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface MyBatisDao {

    // // 获取对象

    // // //查询

    public <Condition extends BaseEntityCondition> int countByCondition(Condition condition);

    /**
     * The returned element type is whatever the caller assigns the list to, while the Condition
     * alone decides which rows match. An unchecked mismatch between the two surfaces only when an
     * element is read as the wrong type.
     */
    public <Entity extends BaseEntity, Condition extends BaseEntityCondition> List<Entity> selectByCondition(
            Condition condition);

    /**
     * This takes the same Condition contract as selectByCondition and differs only by the
     * WithBLOBs suffix, following the usual MyBatis naming for the variant that also loads
     * large-object columns.
     */
    public <Entity extends BaseEntity, Condition extends BaseEntityCondition> List<Entity> selectByConditionWithBLOBs(
            Condition condition);

    /**
     * This is the single-row counterpart of selectByCondition. This interface fixes no outcome for
     * zero or several matching rows, so callers must not assume either a null result or an
     * exception.
     */
    public <Entity extends BaseEntity, Condition extends BaseEntityCondition> Entity selectOneByCondition(Condition condition);

    /**
     * This is the single-row form of selectByConditionWithBLOBs. It has the same unchecked Entity
     * return as selectOneByCondition.
     */
    public <Entity extends BaseEntity, Condition extends BaseEntityCondition> Entity selectOneByConditionWithBLOBs(Condition condition);

    /**
     * Only the Condition is passed, so any paging parameters this query uses have to travel inside
     * the Condition object.
     */
    public <Condition extends BaseEntityCondition> Page selectPageByCondition(Condition condition);

    // // //插入：

    /**
     * 单记录插入：<br>
     * 这里是逐条插入，如果需要迅速插入 可以构造好多个对象 ，一次性组装一个list,批量插入。<br>
     *
     * @param entity<br>
     *        传入的对象
     * @return 如果插入的是DB中已经存在的主键， 则返回 -1，其他情况返回1
     */
    public <Entity extends BaseEntity> int insert(Entity entity);

    /**
     * @param entities
     * @return -1：异常
     * @deprecated 请使用insertList
     */
    @Deprecated
    public <Entity extends BaseEntity> int insert(List<Entity> entities);

    /**
     * 批量插入：<br>
     * 最终生成的SQL形式为： insert into xxx (xx,xxx,xxx) values ( ?,?,?... )
     *
     * @param entities<br>
     *        传入对象list
     * @return 如果插入的是DB中主键存在异常，主键已经存在的记录插入失败，其他插入主键没有冲突的记录仍然正常入库，成功的记录数量将记录到下面报错信息中的affectCount中<br>
     */
    public <Entity extends BaseEntity> int insertList(List<Entity> entities);

    // // //保存(EntityInsert+查询)

    /**
     * 单记录插入(带主键)：<br>
     * 在需要把插入后的主键返回的情况下，使用本方法<br>
     * 插入参数 对象<br>
     * 插入 过程中 返回的主键 ，会被 组装在 此对象中 并返回<br>
     *
     * @param entity<br>
     *        传入的对象
     * @return 返回 主键（一般是 long类型）
     */
    public <Entity extends BaseEntity, T> T insertWithPrimaryKey(Entity entity);

    /**
     * 批量插入(带主键)：<br>
     * 批量插入 对象<br>
     * 插入 过程中 返回的主键 ，会被 组装在 此对象中 并返回<br>
     *
     * @param entities<br>
     *        对象List<br>
     * @return 返回 实体的 主键（long类型值）
     * @deprecated 请使用insertListWithPrimaryKeys
     */
    @Deprecated
    public <Entity extends BaseEntity> List<Serializable> insertWithPrimaryKeys(List<Entity> entities);

    /**
     * @param entities
     * @return java.util.List<java.io.Serializable>
     * @description 批量插入记录（带主键），返回主键列表
     */
    <Entity extends BaseEntity> List<Serializable> insertListWithPrimaryKeys(List<Entity> entities);

    /**
     * 单记录插入(带查询)：
     * 在插入后 反查询出记录，返回数据库主键等值（例如：数据库有默认值，时间字段的空值等复杂值，补全）<br>
     * 插入参数 对象<br>
     * 插入 过程中 返回的值 ，会被 组装在 此对象中 并返回<br>
     *
     * @param entity<br>
     *        传入的对象
     * @return 返回 保存后的对象 包含了插入后的值
     */
    public <Entity extends BaseEntity> Entity insertWithQuery(Entity entity);

    /**
     * 批量插入(带查询,数据不多)：<br>
     * 插入参数 对象list<br>
     * 插入 过程中 返回的值 ，会被 组装在 此对象中 并返回<br>
     *
     * @param entities<br>
     *        传入的列表
     * @return 返回 插入后的对象列表
     */
    public <Entity extends BaseEntity> List<Entity> insertWithQuery(List<Entity> entities);

    // // //删除，简单删除

    /**
     * 根据 主键 删除记录：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许删除,<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行删除。
     *
     * @param entityClass<br>
     *        类名 .class<br>
     * @param primaryKey<br>
     *        主键值 <br>
     * @return 删除记录的数量，通常此值如果执行正常，应该为 1 或者 0(当然Entity的主键配置错误可能导致一次性删除的数量过多)<br>
     *
     */
    public <Entity extends BaseEntity> int deleteByPrimaryKey(Class<Entity> entityClass, Serializable primaryKey);

    /**
     * @param entity
     * @return
     * @desription 使用实体的等号条件执行删除
     */
    public <Entity extends BaseEntity> int delete(Entity entity);

    /**
     * 单条件 删除记录：<br>
     * 注意：如果实体没有主键（乐观锁字段），则本方法不会执行删除（生成的SQL中添加主键条件，防止全删）。
     *
     * @param condition
     * @return
     */
    public <Condition extends BaseEntityCondition> int deleteByCondition(Condition condition);

    /**
     * 根据 主键 删除多条记录：<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行删除。
     *
     * @param entities
     * @return
     */
    public <Entity extends BaseEntity> int delete(List<Entity> entities);

    // // //修改

    /**
     * 修改记录：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return
     */
    public <Entity extends BaseEntity> int update(Entity entity);

    /**
     * 修改记录(忽略空字符串字段)<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * 注意：包括varchar字段，varchar字段既要为空字符串，也要为null的时候，不会更新。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return
     */
    public <Entity extends BaseEntity> int updateNotEmpty(Entity entity);

    /**
     * 修改记录(忽略null字段)：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return
     */
    public <Entity extends BaseEntity> int updateNotNull(Entity entity);

    /**
     * 修改符合条件的记录（非持久字段同样生效）：<br>
     *
     * @param entity
     * @param condition
     * @return
     */
    public <Entity extends BaseEntity, Condition extends BaseEntityCondition> int updateByCondition(Entity entity,
            Condition condition);

    /**
     * 批量修改记录：<br>
     * <br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return
     */
    public <Entity extends BaseEntity> int update(List<Entity> entities);

    /**
     * 批量修改记录(忽略空字符串字段)：<br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return
     */
    public <Entity extends BaseEntity> int updateNotEmpty(List<Entity> entities);

    /**
     * 批量修改记录(忽略null字段)：<br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return
     */
    public <Entity extends BaseEntity> int updateNotNull(List<Entity> entities);

    // // //更新(EntityUpdate+返回影响的行数)

    /**
     * 修改记录(带影响的行数返回)：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return affectCount<br>
     *         没有乐观锁，或者更新的字段与原数据一样，返回值affectCount为null，正常情况返回为1，有乐观锁的时候，影响行数为0，则返回affectCount为1<br>
     */
    public <Entity extends BaseEntity, T> T updateWithPrimaryKey(Entity entity);

    /**
     * 修改记录(忽略空字符串字段，带影响的行数返回)：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * 注意：包括varchar字段，varchar字段既要为空字符串，也要为null的时候，不会更新。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return affectCount<br>
     *         没有乐观锁，或者更新的字段与原数据一样，返回值affectCount为null，正常情况返回为1，有乐观锁的时候，影响行数为0，则返回affectCount为1<br>
     */
    public <Entity extends BaseEntity, T> T updateNotEmptyWithPrimaryKey(Entity entity);

    /**
     * 修改记录(忽略null字段，带影响的行数返回)：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return affectCount<br>
     *         没有乐观锁，或者更新的字段与原数据一样，返回值affectCount为null，正常情况返回为1，有乐观锁的时候，影响行数为0，则返回affectCount为1<br>
     */
    public <Entity extends BaseEntity, T> T updateNotNullWithPrimaryKey(Entity entity);

    /**
     * 批量修改记录(带影响的行数返回)：<br>
     * <br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return affectCount<br>
     *         没有乐观锁，或者更新的字段与原数据一样，返回值affectCount为null，正常情况返回为1，有乐观锁的时候，影响行数为0，则返回affectCount为1<br>
     */
    public <Entity extends BaseEntity> List<Serializable> updateWithPrimaryKeys(List<Entity> entities);

    /**
     * 批量修改记录(忽略空字符串，带影响的行数返回)：<br>
     * <br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return affectCount<br>
     *         没有乐观锁，或者更新的字段与原数据一样，返回值affectCount为null，正常情况返回为1，有乐观锁的时候，影响行数为0，则返回affectCount为1<br>
     */
    public <Entity extends BaseEntity> List<Serializable> updateNotEmptyWithPrimaryKeys(List<Entity> entities);

    /**
     * 批量修改记录(忽略null字段，带影响的行数返回)：<br>
     * <br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return affectCount<br>
     *         没有乐观锁，或者更新的字段与原数据一样，返回值affectCount为null，正常情况返回为1，有乐观锁的时候，影响行数为0，则返回affectCount为1<br>
     */
    public <Entity extends BaseEntity> List<Serializable> updateNotNullWithPrimaryKeys(List<Entity> entities);

    /**
     * 修改记录，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return 如果始终没有数据被更新，在继支持更新 多个数量的情况下，无法获得 更新过的对象。（因为不可能知道选取哪个对象返回合适，使用更新够的对象也不合适）
     */
    public <Entity extends BaseEntity> Entity updateWithQuery(Entity entity);

    /**
     * 修改记录(忽略空字符串字段)，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * 注意：包括varchar字段，varchar字段既要为空字符串，也要为null的时候，不会更新。<br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return 如果始终没有数据被更新，在继支持更新 多个数量的情况下，无法获得 更新过的对象。（因为不可能知道选取哪个对象返回合适，使用更新够的对象也不合适）
     */
    public <Entity extends BaseEntity> Entity updateNotEmptyWithQuery(Entity entity);

    /**
     * 修改记录(忽略null字段)，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * 注意：本框架中有乐观锁是实现，没有主键不允许修改,<br>
     * 生成的SQL中添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     * 使用方法：如果有此方法：loadUser 和user，请使用updateUserFromLoad(user,loadUser),反向使用，空值更新无效。<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return 如果始终没有数据被更新，在继支持更新 多个数量的情况下，无法获得 更新过的对象。（因为不可能知道选取哪个对象返回合适，使用更新够的对象也不合适）
     */
    public <Entity extends BaseEntity> Entity updateNotNullWithQuery(Entity entity);

    /**
     * 批量修改记录，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * <br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return 不确定哪些选择更新，所以返回列表，可以根据选择返回的主键，重新由主键做list查询。
     */
    public <Entity extends BaseEntity> List<Entity> updateWithQuery(List<Entity> entities);

    /**
     * 批量修改记录(忽略空字符串)，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * <br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return 不确定哪些选择更新，所以返回列表，可以根据选择返回的主键，重新由主键做list查询。
     */
    public <Entity extends BaseEntity> List<Entity> updateNotEmptyWithQuery(List<Entity> entities);

    /**
     * 批量修改记录(忽略null)，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * <br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return 不确定哪些选择更新，所以返回列表，可以根据选择返回的主键，重新由主键做list查询。
     */
    public <Entity extends BaseEntity> List<Entity> updateNotNullWithQuery(List<Entity> entities);

    // // //保存(EntityUpdate+EntityInsert+查询)

    /**
     * 保存记录，插入 or 更新，带影响的行数返回
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     * 根据实体中的主键 判断数据库中是否有主键，<br>
     * 有 => 更新记录<br>
     * 没有 => 插入记录<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return 没有乐观锁，或者更新的字段与原数据一样，返回值affectCount为null，正常情况返回为1，有乐观锁的时候，影响行数为0，则返回affectCount为1<br>
     */
    public <Entity extends BaseEntity> int save(Entity entity);

    /**
     * @param entities
     * @return 失败计数
     * @deprecated 暂时不推荐使用。
     */
    @Deprecated
    public <Entity extends BaseEntity> int save(List<Entity> entities);

    /**
     * 保存记录，插入 or 更新，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     * 根据实体中的主键 判断数据库中是否有主键，<br>
     * 有 => 更新记录<br>
     * 没有 => 插入记录<br>
     *
     * @param entity<br>
     *        传入的对象<br>
     * @return 如果有插入，可以返回，如果始终是更新，在继支持更新 多个数量的情况下，无法获得 更新过的对象<br>
     */
    public <Entity extends BaseEntity> Entity saveWithQuery(Entity entity);

    /**
     * 批量保存记录，插入 or 更新，带查询，返回更新过后的记录（例如：更新后的时间格式等信息）：<br>
     * 注意：本框架中有乐观锁是实现，更新的时候没有主键不允许修改,<br>
     * 批量之时，更新的自动添加乐观锁条件（没有主键不能更新），<br>
     * 如果实体没有主键（乐观锁字段），则本方法不会执行更新。<br>
     * be careful!! 更新后请注意：当更新记录达不到 乐观锁版本（乐观锁字段）的要求的时候，<br>
     * 本方法会因为 查询失败而 抛出 异常。<br>
     * 根据实体中的主键 判断数据库中是否有主键，<br>
     * 有 => 更新记录<br>
     * 没有 => 插入记录<br>
     *
     * @param entities<br>
     *        传入的对象<br>
     * @return 如果有插入，可以返回id，如果始终是更新，在继支持更新 多个数量的情况下，无法获得 更新过的对象<br>
     */
    public <Entity extends BaseEntity> List<Entity> saveWithQuery(List<Entity> entities);

    // // //单表 简单 分库分表 查询

    /**
     * 根据实体查询
     *
     * @param entity
     * @return
     */
    public <Entity extends BaseEntity> Entity selectByPrimaryKey(Entity entity);

    /**
     * 根据主键查询
     * 当存在多个表名的情况下，取第一个表的主键，按照主键查询<br>
     * 多个表的主键一般要求为一致的<br>
     *
     * @return 返回单个对象<br>
     */
    public <Entity extends BaseEntity> Entity selectByPrimaryKey(Class<Entity> entityClass, Serializable primaryKey);

    // //////////////////////////////////////SQL语句执行//////////////////////////////////

    // //////////////////////////////////////按照SQL语句取返回值//////////////////////////////////

    /**
     * 获取 一个表的 sql语句查询结果列表<br>
     * 可输入任意的sql语句<br>
     *
     * @param sql 例如:select * from t_platform_rptdetail where reportTime='2014-08-02'</br> 例如:select
     *            count(*) from t_platform_rptdetail where reportTime='2014-08-02'</br>
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <E> List<E> selectListBySql(String sql);

    /**
     * 获取 一个表的 sql语句查询结果列表<br>
     * 可输入任意的sql语句<br>
     *
     * @param sql 例如:select * from t_platform_rptdetail where reportTime='2014-08-02 and reportValidTime like ?
     *            and phone=? '</br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <E> List<E> selectListBySql(String sql, Map<String, Object> param);

    /**
     * 获取 一个表的 sql语句查询结果Map列表<br>
     * 可输入任意的sql语句<br>
     *
     * @param sql 例如:select * from t_platform_rptdetail where reportTime='2014-08-02'</br>
     * @param column 查询结果Map 的key列<br>
     *
     * @return 返回查询结果的Map列表<br>
     */
    public <K, V> Map<K, V> selectMapBySql(String sql, String column);

    /**
     * 获取 一个表的 sql语句查询结果Map列表<br>
     * 可输入任意的sql语句<br>
     *
     * @param sql 例如:select * from t_platform_rptdetail where reportTime='2014-08-02 and reportValidTime like ?
     *            or mt_status= ?'</br>
     * @param param 例如：{"20140813","12410"};<br>
     * @param column 查询结果Map 的key列<br>
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <K, V> Map<K, V> selectMapBySql(String sql, Map<String, Object> param, String column);

    /**
     * 获取 一个表的 sql语句 单条查询结果<br>
     * 可输入任意的sql语句<br>
     *
     * @param sql 例如:select * from t_platform_rptdetail where reportTime='2014-08-02'</br>
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <T> T selectOneBySql(String sql);

    /**
     * 获取 一个表的 sql语句 单条查询结果<br>
     * 可输入任意的sql语句<br>
     *
     * @param sql 例如:select * from t_platform_rptdetail where reportTime='2014-08-02 and reportValidTime like ?
     *            or mt_status= ?'</br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <T> T selectOneBySql(String sql, Map<String, Object> param);

    // //////////////////////////////////////按照SQL语句取影响数//////////////////////////////////
    /**
     * 获取 一个表的 sql语句 删除/更新的影响记录数<br>
     * <br>
     * 可输入任意的sql插入语句，如果是批量插入，使用 空格 分开values部分即可。<br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如 插入:insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?, ?) ON
     *            DUPLICATE KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList= VALUES
     *            (stateReportUrlList)</br> 例如 删除:delete from t_platform_rptsubmit where reportTime='2014-08-02 and
     *            mt_status= ?'</br> 例如 更新:update from t_platform_rptsubmit set reportTime='2014-08-02 where mt_status=
     *            ?'</br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return 更新删除所影响的 记录数量，<br>
     */
    public int insertBySql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 sql语句 删除/更新的影响记录数<br>
     * <br>
     * 可输入任意的sql插入语句，如果是批量插入，使用 空格 分开values部分即可。<br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如 插入:insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,?) ON DUPLICATE
     *        KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList=
     *        VALUES(stateReportUrlList)</br>insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values
     *        (?,?) ON DUPLICATE KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList=
     *        VALUES(stateReportUrlList) </br> 例如 删除:delete from t_platform_rptsubmit where reportTime=? and mt_status=
     *        ? </br> 例如 更新:update from t_platform_rptsubmit set reportTime=? and mt_status= ? </br>
     * @param params 例如：{mt_statusObj1,reportTime2Obj2};<br>
     * @return 所影响的记录数量<br>
     *
     */
    public int insertBySql(String sql, List<Map<String, Object>> params);


    /**
     * 获取 一个表的 sql语句 删除/更新的影响记录数<br>
     * <br>
     * 可输入任意的sql插入语句，如果是批量插入，使用 空格 分开values部分即可。<br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如 插入:insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?, ?) ON
     *            DUPLICATE KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList= VALUES
     *            (stateReportUrlList)</br> 例如 删除:delete from t_platform_rptsubmit where reportTime='2014-08-02 and
     *            mt_status= ?'</br> 例如 更新:update from t_platform_rptsubmit set reportTime='2014-08-02 where mt_status=
     *            ?'</br> insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?, ?) ON DUPLICATE KEY
     *            UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList= VALUES (stateReportUrlList)</br> delete
     *            from t_platform_rptsubmit where reportTime='2014-08-02 and mt_status= ?'</br> insert into
     *            t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?, ?) ON DUPLICATE KEY UPDATE
     *            systemCodeList=VALUES(systemCodeList), stateReportUrlList= VALUES (stateReportUrlList)</br> update from
     *            t_platform_rptsubmit set reportTime='2014-08-02 where mt_status= ?'</br delete from t_platform_rptsubmit
     *            where reportTime='2014-08-02 and mt_status= ?'</br> insert into t_platform_rptsubmit
     *            (systemCodeList,stateReportUrlList) values (?, ?) ON DUPLICATE KEY UPDATE systemCodeList=VALUES
     *            (systemCodeList), stateReportUrlList= VALUES (stateReportUrlList)</br> update from t_platform_rptsubmit
     *            set reportTime='2014-08-02 where mt_status= ?'</br> delete from t_platform_rptsubmit where
     *            reportTime='2014-08-02 and mt_status= ?'</br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return 所影响的记录数量<br>
     *
     */
    public int deleteBySql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 sql语句 删除/更新的影响记录数<br>
     * <br>
     * 可输入任意的sql插入语句，如果是批量插入，使用 空格 分开values部分即可。<br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如 插入:insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,?) ON DUPLICATE
     *        KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList=
     *        VALUES(stateReportUrlList)</br>insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values
     *        (?,?) ON DUPLICATE KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList=
     *        VALUES(stateReportUrlList) </br> 例如 删除:delete from t_platform_rptsubmit where reportTime=? and mt_status=
     *        ? </br> 例如 更新:update from t_platform_rptsubmit set reportTime=? and mt_status= ? </br>
     * @param params 例如：{mt_statusObj1,reportTime2Obj2};<br>
     * @return 所影响的记录数量<br>
     *
     */
    public int deleteBySql(String sql, List<Map<String, Object>> params);


    /**
     * 获取 一个表的 sql语句 删除/更新的影响记录数<br>
     * <br>
     * 可输入任意的sql插入语句，如果是批量插入，使用 空格 分开values部分即可。<br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如 插入:insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?, ?) ON
     *            DUPLICATE KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList= VALUES
     *            (stateReportUrlList)</br> 例如 删除:delete from t_platform_rptsubmit where reportTime='2014-08-02 and
     *            mt_status= ?'</br> 例如 更新:update from t_platform_rptsubmit set reportTime='2014-08-02 where mt_status=
     *            ?'</br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return 更新删除所影响的 记录数量，<br>
     */
    public int updateBySql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 sql语句 删除/更新的影响记录数<br>
     * <br>
     * 可输入任意的sql插入语句，如果是批量插入，使用 空格 分开values部分即可。<br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如 插入:insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,?) ON DUPLICATE
     *        KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList=
     *        VALUES(stateReportUrlList)</br>insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values
     *        (?,?) ON DUPLICATE KEY UPDATE systemCodeList=VALUES(systemCodeList), stateReportUrlList=
     *        VALUES(stateReportUrlList) </br> 例如 删除:delete from t_platform_rptsubmit where reportTime=? and mt_status=
     *        ? </br> 例如 更新:update from t_platform_rptsubmit set reportTime=? and mt_status= ? </br>
     * @param params 例如：{mt_statusObj1,reportTime2Obj2};<br>
     * @return 所影响的记录数量<br>
     *
     */
    public int updateBySql(String sql, List<Map<String, Object>> params);

    /**
     * 获取 一个表的 动态sql语句 插入影响记录数 可以 使用mybatis内部 动态sql语句<br>
     * primaryKeyName 为 用于拼接 语句的 主键名称<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如: <insertIgnore> insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,
     *            ?)</insertIgnore> <if test="true"> ON DUPLICATE KEY UPDATE systemCodeList=VALUES( systemCodeList),
     *            stateReportUrlList= VALUES (stateReportUrlList)</if></br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return 插入或影响的 真实 记录数量，<br>
     */
    public int insertByDynamicSql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 动态sql语句 插入影响记录数 可以 使用mybatis内部 动态sql语句<br>
     * primaryKeyName 为 用于拼接 语句的 主键名称<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如: <insertIgnore> insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,
     *            ?)</insertIgnore> <if test="true"> ON DUPLICATE KEY UPDATE systemCodeList=VALUES( systemCodeList),
     *            stateReportUrlList= VALUES (stateReportUrlList)</if></br>
     * @param params 例如：{mt_statusObj1,reportTime2Obj2};<br>
     * @return 所影响的记录数量<br>
     *
     */
    public int insertByDynamicSql(String sql, List<Map<String, Object>> params);


    /**
     * 获取 一个表的 动态sql语句 插入影响记录数 可以 使用mybatis内部 动态sql语句<br>
     * primaryKeyName 为 用于拼接 语句的 主键名称<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如: <insertIgnore> insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,
     *            ?)</insertIgnore> <if test="true"> ON DUPLICATE KEY UPDATE systemCodeList=VALUES( systemCodeList),
     *            stateReportUrlList= VALUES (stateReportUrlList)</if></br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return 插入或影响的 真实 记录数量，<br>
     */
    public int deleteByDynamicSql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 动态sql语句 插入影响记录数 可以 使用mybatis内部 动态sql语句<br>
     * primaryKeyName 为 用于拼接 语句的 主键名称<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如: <insertIgnore> insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,
     *            ?)</insertIgnore> <if test="true"> ON DUPLICATE KEY UPDATE systemCodeList=VALUES( systemCodeList),
     *            stateReportUrlList= VALUES (stateReportUrlList)</if></br>
     * @param params 例如：{mt_statusObj1,reportTime2Obj2};<br>
     * @return 所影响的记录数量<br>
     *
     */
    public int deleteByDynamicSql(String sql, List<Map<String, Object>> params);


    /**
     * 获取 一个表的 动态sql语句 插入影响记录数 可以 使用mybatis内部 动态sql语句<br>
     * primaryKeyName 为 用于拼接 语句的 主键名称<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如: <insertIgnore> insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,
     *            ?)</insertIgnore> <if test="true"> ON DUPLICATE KEY UPDATE systemCodeList=VALUES( systemCodeList),
     *            stateReportUrlList= VALUES (stateReportUrlList)</if></br>
     * @param param 例如：{"20140813","12410"};<br>
     * @return 插入或影响的 真实 记录数量，<br>
     */
    public int updateByDynamicSql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 动态sql语句 插入影响记录数 可以 使用mybatis内部 动态sql语句<br>
     * primaryKeyName 为 用于拼接 语句的 主键名称<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：<br>
     * 由于ibatis内部实现问题，唯一索引插入的时候，对list遍历有缺陷，所以 mapper.xml 里面对 唯一索引的插入，<br>
     * （作为一条sql执行,执行时callable内部对象，要选择insert、delete、update）<br>
     * 如果是不自动返回插入条数的层面，则不影响 唯一索引 插入！<br>
     *
     * @param sql 例如: <insertIgnore> insert into t_platform_rptsubmit (systemCodeList,stateReportUrlList) values (?,
     *            ?)</insertIgnore> <if test="true"> ON DUPLICATE KEY UPDATE systemCodeList=VALUES( systemCodeList),
     *            stateReportUrlList= VALUES (stateReportUrlList)</if></br>
     * @param params 例如：{mt_statusObj1,reportTime2Obj2};<br>
     * @return 所影响的记录数量<br>
     *
     */
    public int updateByDynamicSql(String sql, List<Map<String, Object>> params);

    // //////////////////////////////////////按照SQL语句取返回值//////////////////////////////////
    /**
     * 获取 一个表的 动态sql语句 单条查询结果 可以 使用mybatis内部 动态sql语句<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：不使用 more 标签 ，赋值参数扫描默认是 去除第一个和最后一个参数，请使用 more 拼接赋值 如果两边全是 vo.之类，例如：vo.name=xx
     * and<br>
     * vo.type=xx<br>
     *
     * @param sql 例如: <if test="vo.reportTime!=null"> and reportTime=#{vo.reportTime} and reportValidTime is
     *            not null</if></br>
     * @param <K> 实体
     * @param <V> 单条语句 查询结果
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <K, V> Map<K, V> selectOneByDynamicSql(String sql);


    /**
     * 获取 一个表的 动态sql语句 单条查询结果 可以 使用mybatis内部 动态sql语句<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：不使用 more 标签 ，赋值参数扫描默认是 去除第一个和最后一个参数，请使用 more 拼接赋值 如果两边全是 vo.之类，例如：vo.name=xx
     * and<br>
     * vo.type=xx<br>
     *
     * @param sql 例如: <if test="true"> and reportTime like ? and reportValidTime is not null</if></br>
     * @param param 例如：{"20140813","12410"};<br>
     * @param <K> 实体
     * @param <V> 单条语句 查询结果
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <K, V> Map<K, V> selectOneByDynamicSql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 动态sql语句 查询结果列表 可以 使用mybatis内部 动态sql语句<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：不使用 more 标签 ，赋值参数扫描默认是 去除第一个和最后一个参数，请使用 more 拼接赋值 如果两边全是 vo.之类，例如：vo.name=xx
     * and<br>
     * vo.type=xx<br>
     *
     * @param sql 例如: <if test="vo.startReportTime!=null"> and reportTime like #{vo.startReportTime} and
     *            reportValidTime is not null</if></br>
     * @param <K> 实体
     * @param <V> 单条语句 查询结果
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <K, V> List<Map<K, V>> selectListByDynamicSql(String sql);


    /**
     * 获取 一个表的 动态sql语句 查询结果列表 可以 使用mybatis内部 动态sql语句<br>
     * 使用 > < 及其他动态标签 <br>
     * 暂时注意：不使用 more 标签 ，赋值参数扫描默认是 去除第一个和最后一个参数，请使用 more 拼接赋值 如果两边全是 vo.之类，例如：vo.name=xx
     * and<br>
     * vo.type=xx<br>
     *
     * @param sql 例如: <if test="true"> and reportTime like ? and reportValidTime is not null</if></br>
     * @param param 例如：{"20140813","12410"};<br>
     * @param <K> 实体
     * @param <V> 单条语句 查询结果
     * @return
     * @description 获取 一个表的 sql语句查询结果列表<br>
     */
    public <K, V> List<Map<K, V>> selectListByDynamicSql(String sql, Map<String, Object> param);


    /**
     * 获取 一个表的 动态sql语句查询结果Map列表 <br>
     * 可输入任意的sql语句<br>
     *
     * @param sql 例如:select * from t_platform_rptdetail where reportTime='2014-08-02'</br>
     * @param column 查询结果Map 的key列<br>
     *
     * @return 返回查询结果的Map列表<br>
     */
    public <K, V> Map<K, V> selectMapByDynamicSql(String sql, String column);

    /**
     * @param sql
     * @param param
     * @param keyColumn
     * @return java.util.Map<K       ,V>
     * @description 获取一个表的动态sql语句查询结果Map列表 可输入任意的sql语句,可带动态sql,可参考如下：
     *            <if test="vo.startReportTime!=null"> and reportTime like #{startReportTime} and reportValidTime is not
     *            null</if>
     */
    <K, V> Map<K, V> selectMapByDynamicSql(String sql, Map<String, Object> param, String keyColumn);
    // //////////////////////////////////////////动态sql population/////////////////////////

    /**
     * 执行多条sql语句，sqlList 与 paramsList 按下标一一对应<br>
     */
    public int executeSqls(List<String> sqlList, List<Map<String, java.lang.Object>> paramsList);


}
