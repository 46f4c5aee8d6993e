/*
 * A single Spring context, DAO and JdbcTemplate are created once in startContext and shared by
 * every test through static fields until closeContext. emptyTable deletes all rows before each
 * test, so counts and orders are exact. Setup with row and checks with stored or rowCount bypass
 * the DAO, while renamed reads through the DAO so the user carries the stored version that
 * optimistic locking compares. Mapped statements are addressed by the UserMapper namespace plus a
 * statement id.
 */
package com.jh.framework.mybatis.dao.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jh.example.User;
import com.jh.example.UserCondition;
import com.jh.framework.common.vo.BaseVO.RowStateEnum;
import com.jh.framework.mybatis.dao.MyBatisDao;
import com.jh.framework.mybatis.dao.pojo.Page;
import com.jh.framework.mybatis.entity.BaseEntity;
import com.jh.framework.mybatis.mapper.BaseMapper;
import com.jh.framework.mybatis.mapper.utils.MapperUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.persistence.OptimisticLockException;
import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs MyBatisDao through the example's wiring against MariaDB. Rows are set up and checked with
 * plain JDBC, apart from the DAO.
 */
public class MyBatisDaoImplTest {

	/**
	 * Namespace prefix of the mapped statement ids; the trailing dot lets a statement name be
	 * appended, as in MAPPER + insertUser.
	 */
	private static final String MAPPER = "com.jh.example.UserMapper.";

	private static ClassPathXmlApplicationContext context;
	private static MyBatisDao dao;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void startContext() {
		// Built once per class and reused by every test.
		context = new ClassPathXmlApplicationContext("example/applicationContext.xml");
		dao = context.getBean(MyBatisDao.class);
		// Uses the same DataSource bean as the DAO, so JDBC sees the same database and rows.
		jdbc = new JdbcTemplate(context.getBean(DataSource.class));
	}

	@AfterClass
	public static void closeContext() {
		context.close();
	}

	@Before
	public void emptyTable() {
		// Runs before every test, so no test depends on rows left by another and the tests may run
		// in any order.
		jdbc.update("delete from t_user");
	}

	/** Inserts a row with JDBC and returns its key. */
	private static String row(String name) {
		// A random UUID key, so rows never collide.
		String id = UUID.randomUUID().toString();
		// The version column is not given, so it takes the table's default; the update tests
		// expect it to start at 0 and rise by one per update.
		jdbc.update("insert into t_user (id, user_name, remark) values (?, ?, ?)", id, name, "remark of " + name);
		return id;
	}

	private static Map<String, Object> stored(String id) {
		// queryForMap needs exactly one row; a missing or duplicate key throws.
		return jdbc.queryForMap("select * from t_user where id = ?", id);
	}

	private static int rowCount() {
		return jdbc.queryForObject("select count(*) from t_user", Integer.class);
	}

	private static User user(String name) {
		User user = new User();
		user.setName(name);
		return user;
	}

	/** The stored user, read by key, renamed. */
	private static User renamed(String id, String name) {
		// Reading through the DAO gives the entity its stored version, which a later update must
		// match.
		User user = dao.selectByPrimaryKey(User.class, id);
		user.setName(name);
		return user;
	}

	private static Map<String, Object> map(String key, Object value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}

	/** The parameters of one t_user row for the mapped and dynamic statements. */
	private static Map<String, Object> userRow(String id, String name) {
		// The keys match the #{id} and #{name} parameters of both the mapped statements and the
		// dynamic SQL below.
		Map<String, Object> row = map("id", id);
		row.put("name", name);
		return row;
	}

	@Test
	public void queriesByCondition() {
		row("ann");
		row("alex");
		row("bob");
		UserCondition condition = new UserCondition("a");
		assertEquals(2, dao.countByCondition(condition));
		List<User> users = dao.selectByCondition(condition);
		assertEquals(2, users.size());
		// Results come in name order, so alex precedes ann.
		assertEquals("alex", users.get(0).getName());
		// The plain select leaves remark unloaded; the WithBLOBs forms below load it.
		assertNull(users.get(0).getRemark());
		User first = dao.selectOneByCondition(condition);
		assertEquals("alex", first.getName());
		List<User> withBlobs = dao.selectByConditionWithBLOBs(condition);
		assertEquals("remark of ann", withBlobs.get(1).getRemark());
		User firstWithBlobs = dao.selectOneByConditionWithBLOBs(condition);
		assertEquals("remark of alex", firstWithBlobs.getRemark());
		// No name starts with z, so selectOne returns null rather than throwing.
		assertNull(dao.selectOneByCondition(new UserCondition("z")));
	}

	@Test
	public void pagesByCondition() {
		for (String name : new String[] { "a", "b", "c", "d", "e" }) {
			row(name);
		}
		UserCondition condition = new UserCondition(null);
		// Page 2 of size 2 has offset (2 - 1) * 2 = 2, so of a to e it skips a and b and holds c
		// and d, while the total still counts all 5 rows.
		Page page = new Page(2, 2);
		condition.setPage(page);
		// The DAO fills and returns the very Page set on the condition.
		assertSame(page, dao.selectPageByCondition(condition));
		assertEquals(5, page.getTotalRecord());
		assertEquals(2, page.getRecords().size());
		assertEquals("c", ((User) page.getRecords().get(0)).getName());
		assertEquals("d", ((User) page.getRecords().get(1)).getName());
	}

	@Test
	public void insertsOne() {
		User ann = user("ann");
		// With no key set, insert assigns one; UUID.fromString fails the test unless it is a UUID
		// string.
		assertEquals(1, dao.insert(ann));
		UUID.fromString(ann.getId());
		assertEquals("ann", stored(ann.getId()).get("user_name"));

		User bob = user("bob");
		// A key set beforehand is kept and returned as is.
		bob.setId("bob-key");
		assertEquals("bob-key", dao.insertWithPrimaryKey(bob));
		assertEquals("bob", stored("bob-key").get("user_name"));

		User carl = dao.insertWithQuery(user("carl"));
		assertEquals("carl", carl.getName());
		// insertWithQuery returns the row as read back, so the version the row got on insert, 0,
		// shows up though none was set.
		assertEquals(Integer.valueOf(0), carl.getVersion());
	}

	@Test
	public void insertsMany() {
		// Each of the five list inserts below adds two rows, giving the 10 checked at the end.
		assertEquals(2, dao.insert(asList(user("a1"), user("a2"))));
		List<Serializable> keys = dao.insertWithPrimaryKeys(asList(user("b1"), user("b2")));
		assertEquals("b2", stored((String) keys.get(1)).get("user_name"));
		List<User> reread = dao.insertWithQuery(asList(user("c1"), user("c2")));
		assertEquals("c2", reread.get(1).getName());
		assertEquals(Integer.valueOf(0), reread.get(1).getVersion());

		List<User> listed = asList(user("d1"), user("d2"));
		listed.get(1).setRemark("remark of d2");
		assertEquals(2, dao.insertList(listed));
		// The test relies on insertList writing the non-null remark and setting the generated key
		// on the passed entity, which stored then reads by.
		assertEquals("remark of d2", stored(listed.get(1).getId()).get("remark"));
		List<User> keyed = asList(user("e1"), user("e2"));
		keyed.get(0).setId("e1-key");
		List<Serializable> listedKeys = dao.insertListWithPrimaryKeys(keyed);
		// Keys come back in list order: the preset e1-key kept, and e2's generated key also set on
		// the entity.
		assertEquals(asList("e1-key", keyed.get(1).getId()), listedKeys);
		assertEquals("e2", stored(keyed.get(1).getId()).get("user_name"));
		assertEquals(10, rowCount());
	}

	@Test
	public void selectsByPrimaryKey() {
		String id = row("ann");
		// Both forms find the row: by entity class and key, and by an entity holding only the key.
		assertEquals("ann", dao.selectByPrimaryKey(User.class, id).getName());
		User key = new User();
		key.setId(id);
		User ann = dao.selectByPrimaryKey(key);
		assertEquals("remark of ann", ann.getRemark());
		// An unknown key gives null rather than an exception.
		assertNull(dao.selectByPrimaryKey(User.class, "missing"));
	}

	@Test
	public void updatesByPrimaryKeyInEveryForm() {
		// Each call updates a freshly read user, so its version always matches the row.
		String id = row("ann");
		assertEquals(1, dao.update(renamed(id, "u1")));
		assertEquals(1, dao.updateNotEmpty(renamed(id, "u2")));
		assertEquals(1, dao.updateNotNull(renamed(id, "u3")));
		// The WithPrimaryKey forms return the key, the WithQuery forms the re-read entity and the
		// plain forms the row count.
		assertEquals(id, dao.updateWithPrimaryKey(renamed(id, "u4")));
		assertEquals(id, dao.updateNotEmptyWithPrimaryKey(renamed(id, "u5")));
		assertEquals(id, dao.updateNotNullWithPrimaryKey(renamed(id, "u6")));
		assertEquals("u7", dao.updateWithQuery(renamed(id, "u7")).getName());
		assertEquals("u8", dao.updateNotEmptyWithQuery(renamed(id, "u8")).getName());
		assertEquals("u9", dao.updateNotNullWithQuery(renamed(id, "u9")).getName());
		assertEquals(1, dao.update(asList(renamed(id, "l1"))));
		assertEquals(1, dao.updateNotEmpty(asList(renamed(id, "l2"))));
		assertEquals(1, dao.updateNotNull(asList(renamed(id, "l3"))));
		assertEquals(asList(id), dao.updateWithPrimaryKeys(asList(renamed(id, "l4"))));
		assertEquals(asList(id), dao.updateNotEmptyWithPrimaryKeys(asList(renamed(id, "l5"))));
		assertEquals(asList(id), dao.updateNotNullWithPrimaryKeys(asList(renamed(id, "l6"))));
		assertEquals("l7", dao.updateWithQuery(asList(renamed(id, "l7"))).get(0).getName());
		assertEquals("l8", dao.updateNotEmptyWithQuery(asList(renamed(id, "l8"))).get(0).getName());
		User last = dao.updateNotNullWithQuery(asList(renamed(id, "l9"))).get(0);
		assertEquals("l9", last.getName());
		// The version started at 0 and each of the 18 updates above, nine single and nine list
		// forms, raised it by one.
		assertEquals(Integer.valueOf(18), last.getVersion());
	}

	@Test
	public void updatesByCondition() {
		String ann = row("ann");
		String alex = row("alex");
		String bob = row("bob");
		User changes = new User();
		changes.setRemark("changed");
		// Prefix a matches ann and alex only, so bob keeps its remark.
		assertEquals(2, dao.updateByCondition(changes, new UserCondition("a")));
		assertEquals("changed", stored(ann).get("remark"));
		assertEquals("changed", stored(alex).get("remark"));
		assertEquals("remark of bob", stored(bob).get("remark"));
	}

	@Test
	public void deletes() {
		String ann = row("ann");
		row("alex");
		String bob = row("bob");
		String carl = row("carl");
		String dora = row("dora");
		// Five rows: one removed by class and key, one by entity, two as a list, and the last,
		// alex, by condition.
		assertEquals(1, dao.deleteByPrimaryKey(User.class, ann));
		User key = new User();
		key.setId(bob);
		// The entity needs only its key to be deleted.
		assertEquals(1, dao.delete(key));
		User carlKey = new User();
		carlKey.setId(carl);
		User doraKey = new User();
		doraKey.setId(dora);
		assertEquals(2, dao.delete(asList(carlKey, doraKey)));
		assertEquals(1, rowCount());
		assertEquals(1, dao.deleteByCondition(new UserCondition("a")));
		assertEquals(0, rowCount());
	}

	@Test
	public void savesNewEntitiesInEveryForm() {
		User ann = user("ann");
		// New users are inserted and given keys; 1 + 2 + 1 + 2 rows make the 6 counted at the end.
		assertEquals(1, dao.save(ann));
		assertEquals("ann", stored(ann.getId()).get("user_name"));
		assertEquals(2, dao.save(asList(user("b1"), user("b2"))));
		assertEquals(Integer.valueOf(0), dao.saveWithQuery(user("carl")).getVersion());
		List<User> saved = dao.saveWithQuery(asList(user("d1"), user("d2")));
		assertEquals("d2", saved.get(1).getName());
		assertEquals(6, rowCount());
	}

	@Test
	public void saveRoutesByRowState() {
		User added = user("added");
		added.setId("added-key");
		// Row state decides the operation: this user already has a key yet is inserted because it
		// is marked ADDED.
		added.setRowState(RowStateEnum.ADDED.getValue());
		assertEquals(1, dao.save(added));
		assertEquals("added", stored("added-key").get("user_name"));

		User modified = renamed(row("before"), "after");
		modified.setRowState(RowStateEnum.MODIFIED.getValue());
		// MODIFIED updates the existing row, and saveWithQuery returns it re-read.
		assertEquals("after", dao.saveWithQuery(modified).getName());

		User deleted = new User();
		deleted.setId(row("deleted"));
		deleted.setRowState(RowStateEnum.DELETED.getValue());
		// DELETED removes the row and saveWithQuery then returns null; the added and modified rows
		// remain, hence 2.
		assertNull(dao.saveWithQuery(deleted));
		assertEquals(2, rowCount());
	}

	@Test
	public void runsMappedStatementsById() {
		Map<String, Object> ann = userRow("ann-key", "ann");
		Map<String, Object> alex = userRow("alex-key", "alex");
		Map<String, Object> bob = userRow("bob-key", "bob");
		// insertUser takes a single map or a list of maps, each executed once, and the counts add
		// up.
		assertEquals(1, dao.insertBySql(MAPPER + "insertUser", ann));
		assertEquals(2, dao.insertBySql(MAPPER + "insertUser", asList(alex, bob)));

		// Without parameters there is no prefix, and the test expects all three rows.
		List<User> all = dao.selectListBySql(MAPPER + "selectByCondition");
		assertEquals(3, all.size());
		List<User> startingWithA = dao.selectListBySql(MAPPER + "selectByCondition", map("namePrefix", "a"));
		assertEquals(2, startingWithA.size());
		User first = dao.selectOneBySql(MAPPER + "selectByCondition");
		assertEquals("alex", first.getName());
		User firstWithB = dao.selectOneBySql(MAPPER + "selectByCondition", map("namePrefix", "b"));
		assertEquals("bob-key", firstWithB.getId());
		// Results are keyed by the property named last: id here, name below.
		Map<String, User> byId = dao.selectMapBySql(MAPPER + "selectByCondition", "id");
		assertEquals("bob", byId.get("bob-key").getName());
		Map<String, User> byName = dao.selectMapBySql(MAPPER + "selectByCondition", map("namePrefix", "a"), "name");
		assertEquals("alex-key", byName.get("alex").getId());

		ann.put("name", "anna");
		assertEquals(1, dao.updateBySql(MAPPER + "updateUserName", ann));
		alex.put("name", "alexa");
		bob.put("name", "bobby");
		assertEquals(2, dao.updateBySql(MAPPER + "updateUserName", asList(alex, bob)));
		assertEquals("bobby", stored("bob-key").get("user_name"));
		// namePrefix works as a prefix, so the new names are used; the list form deletes once per
		// map and sums the counts.
		assertEquals(1, dao.deleteBySql(MAPPER + "deleteByCondition", map("namePrefix", "bobby")));
		assertEquals(2, dao.deleteBySql(MAPPER + "deleteByCondition", asList(map("namePrefix", "anna"),
				map("namePrefix", "alexa"))));
		assertEquals(0, rowCount());
	}

	@Test
	public void runsDynamicSqlWithParameters() {
		// Dynamic SQL takes #{} parameters from the map, as mapped statements do.
		String insert = "insert into t_user (id, user_name) values (#{id}, #{name})";
		Map<String, Object> ann = userRow("ann-key", "ann");
		Map<String, Object> bob = userRow("bob-key", "bob");
		Map<String, Object> carl = userRow("carl-key", "carl");
		assertEquals(1, dao.insertByDynamicSql(insert, ann));
		assertEquals(2, dao.insertByDynamicSql(insert, asList(bob, carl)));

		String select = "select id, user_name from t_user order by user_name";
		// The first row in user_name order is ann's.
		assertEquals("ann-key", dao.selectOneByDynamicSql(select).get("id"));
		assertEquals("bob", dao.selectOneByDynamicSql("select user_name from t_user where id = #{id}", bob)
				.get("user_name"));
		assertEquals(3, dao.selectListByDynamicSql(select).size());
		List<Map<String, Object>> withB = dao.selectListByDynamicSql(
				"select id from t_user where user_name like #{prefix}", map("prefix", "b%"));
		assertEquals(asList(map("id", "bob-key")), withB);
		// Dynamic results are column maps, keyed here by the value of the id column.
		Map<String, Map<String, Object>> byId = dao.selectMapByDynamicSql(select, "id");
		assertEquals("carl", byId.get("carl-key").get("user_name"));
		Map<String, Map<String, Object>> byName = dao.selectMapByDynamicSql(
				"select id, user_name from t_user where id <> #{id}", ann, "user_name");
		assertEquals(2, byName.size());
		assertEquals("bob-key", byName.get("bob").get("id"));

		String update = "update t_user set user_name = #{name} where id = #{id}";
		ann.put("name", "anna");
		assertEquals(1, dao.updateByDynamicSql(update, ann));
		// One statement run per map, with the counts summed.
		assertEquals(2, dao.updateByDynamicSql(update, asList(bob, carl)));
		assertEquals("anna", stored("ann-key").get("user_name"));
		String delete = "delete from t_user where id = #{id}";
		assertEquals(1, dao.deleteByDynamicSql(delete, ann));
		assertEquals(2, dao.deleteByDynamicSql(delete, asList(bob, carl)));
		assertEquals(0, rowCount());
	}

	/** Statements may span lines or start with blanks; a statement of another kind is skipped. */
	@Test
	public void executesSqlsAndSumsTheirCounts() {
		String ann = row("ann");
		Map<String, Object> bob = userRow("bob-key", "bob");
		// The n-th statement takes the n-th parameter map, so both lists must line up.
		List<String> sqls = asList("insert into t_user (id, user_name)\nvalues (#{id}, #{name})",
				"\n  update t_user set remark = #{remark}", "select * from t_user", "DELETE from t_user where id = #{id}");
		// Counts: insert of bob 1, remark update on ann and bob 2, the select nothing, delete of
		// ann 1, total 4; only bob remains.
		assertEquals(4, dao.executeSqls(sqls, asList(bob, map("remark", "all"), map("id", ann), map("id", ann))));
		assertEquals("all", stored("bob-key").get("remark"));
		assertEquals(1, rowCount());
	}

	@Test
	public void executeSqlsRejectsListsOfUnequalSizeBeforeRunningAny() {
		Map<String, Object> ann = userRow("ann-key", "ann");
		try {
			// Two statements but one parameter map: the call must fail before the insert runs, so
			// the table stays empty.
			dao.executeSqls(asList("insert into t_user (id, user_name) values (#{id}, #{name})", "delete from t_user"),
					asList(ann));
			fail();
		} catch (RuntimeException e) {
			assertEquals("sqls size mismatch with parameters!", e.getMessage());
		}
		assertEquals(0, rowCount());
	}

	@Test
	public void optimisticLockRaisesTheVersionAndRejectsAStaleEntity() {
		String id = row("ann");
		// Both copies are read at version 0.
		User current = renamed(id, "anna");
		User stale = renamed(id, "annie");
		// The first update matches version 0 and raises it to 1.
		assertEquals(1, dao.update(current));
		assertEquals(1, stored(id).get("version"));
		try {
			// stale still carries version 0, so no row matches and the DAO must throw; the stored
			// name stays anna.
			dao.updateNotNull(stale);
			fail();
		} catch (OptimisticLockException e) {
			assertEquals("anna", stored(id).get("user_name"));
		}
	}

	/** Sets the stored user's remark, updates it with the given call and returns the stored remark. */
	private static Object remarkAfter(String id, String remark, Consumer<User> update) {
		// Reads the current version each time, so the successive updates below do not conflict.
		User user = dao.selectByPrimaryKey(User.class, id);
		user.setRemark(remark);
		update.accept(user);
		return stored(id).get("remark");
	}

	@Test
	public void updateWritesNullsUpdateNotNullSkipsThemAndUpdateNotEmptyAlsoSkipsEmptyStrings() {
		String id = row("ann");
		// The starting remark is remark of ann: updateNotEmpty skips the empty string,
		// updateNotNull skips null but writes the empty string, and update writes null.
		assertEquals("remark of ann", remarkAfter(id, "", dao::updateNotEmpty));
		assertEquals("remark of ann", remarkAfter(id, null, dao::updateNotNull));
		assertEquals("", remarkAfter(id, "", dao::updateNotNull));
		assertNull(remarkAfter(id, null, dao::update));
	}

	@Test
	public void findsTheMapperBeanByTheEntitysName() {
		// The mapper bean registered under the id userMapper.
		Object userMapper = context.getBean("userMapper");
		// Lookup by instance and by class return the same bean.
		assertSame(userMapper, MapperUtil.getMapperInstanceByEntity(new User()));
		assertSame(userMapper, MapperUtil.getMapperInstanceByEntityClass(User.class));
	}

	@Test
	public void anEntityWithoutARegisteredMapperNamesTheMissingBeanId() {
		try {
			// Orphan's class name plus Mapper is the binary name of the nested OrphanMapper, so
			// the class lookup succeeds but no bean has that id; the message must begin with the
			// bean id that was looked up.
			MapperUtil.getMapperInstanceByEntity(new Orphan());
			fail();
		} catch (NullPointerException e) {
			assertTrue(e.getMessage().startsWith("myBatisDaoImplTest.OrphanMapper "));
		}
	}

	/** An entity whose mapper interface exists but is not a Spring bean. */
	public static class Orphan extends BaseEntity {

		@Override
		public String getId() {
			// No key is needed; the entity only drives the mapper lookup.
			return null;
		}

		@Override
		public void setId(String id) {
		}
	}

	/**
	 * Nested, so its binary name is the Orphan class name plus Mapper; it is never registered as a
	 * bean.
	 */
	public interface OrphanMapper extends BaseMapper {
	}
}
