/*
 * Walks the DAO through a typical sequence: three inserts, a prefix query, a paged query, an
 * update with re-read, a save of a new user, a delete and a dynamic select, printing each result.
 * Later steps reuse the list from the prefix query, so they depend on its order. The
 * try-with-resources closes the context on exit.
 */
package com.jh.example;

import com.jh.framework.mybatis.dao.MyBatisDao;
import com.jh.framework.mybatis.dao.pojo.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Wires the DAO as a caller would (example/applicationContext.xml) against MariaDB and runs a few
 * calls on the t_user table, which is created anew at every start.
 */
public class Example {

	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				"example/applicationContext.xml")) {
			MyBatisDao dao = context.getBean(MyBatisDao.class);

			for (String name : new String[] { "ann", "alex", "bob" }) {
				User user = new User();
				user.setName(name);
				user.setRemark("remark of " + name);
				System.out.println("insert " + name + ": key " + dao.insertWithPrimaryKey(user));
			}

			// Two users match, alex then ann; the indexes used further down rely on that order.
			List<User> users = dao.selectByCondition(new UserCondition("a"));
			System.out.println("selectByCondition(name starts with a): " + users.size() + " users");
			for (User user : users) {
				System.out.println("  " + user.getName() + ", version " + user.getVersion());
			}

			UserCondition all = new UserCondition(null);
			// Page 2 of size 2 over three rows starts at offset 2, so it holds one record while
			// the total is 3.
			all.setPage(new Page(2, 2));
			Page page = dao.selectPageByCondition(all);
			System.out.println("selectPageByCondition(page 2 of size 2): total " + page.getTotalRecord()
					+ ", records on the page " + page.getRecords().size());

			User ann = users.get(1);
			ann.setName("anna");
			// The returned user is read back after the update, so it shows the version as raised
			// by the @Version handling.
			User updated = dao.updateWithQuery(ann);
			System.out.println("updateWithQuery: name " + updated.getName() + ", version " + updated.getVersion());

			User carl = new User();
			carl.setName("carl");
			System.out.println("save(new user carl): " + dao.save(carl));

			System.out.println("delete(alex): " + dao.delete(users.get(0)));

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("version", 0);
			// By now alex is deleted and anna's version was raised, so only rows never updated can
			// match.
			List<Map<String, Object>> rows = dao.selectListByDynamicSql(
					"select user_name, version from t_user where version = #{version} order by user_name", parameters);
			System.out.println("selectListByDynamicSql(version = 0): " + rows);
		}
	}
}
