/*
 * Builds a new in-memory HSQLDB database on each call and runs schema.sql in it, one statement at
 * a time. It then wraps the connection with the id policy asked for.
 */
package app.dal;

import com.netspective.sparx.xif.dal.ConnectionContext;
import com.netspective.sparx.xif.db.DatabasePolicy;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A new in-memory HSQLDB database loaded from schema.sql, for the tests and the example.
 */
public class TestDatabase
{
	private static int count;

	public static ConnectionContext open(boolean retainAutoIncColInDml) throws Exception
	{
		// ++count gives every call a new database name (dal1, dal2, ...), so no test sees
		// another's rows.
		Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:dal" + (++count), "SA", "");
		try(InputStream in = TestDatabase.class.getResourceAsStream("/schema.sql"); Statement stmt = conn.createStatement())
		{
			// Comment lines are dropped before splitting on ";", so a semicolon inside a comment
			// cannot cut a statement. Blank fragments, such as the one after the last ";", are
			// skipped.
			String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
			for(String sql : schema.split(";"))
			{
				if(sql.trim().length() > 0)
					stmt.execute(sql);
			}
		}
		return new ConnectionContext(conn, new DatabasePolicy(retainAutoIncColInDml));
	}
}
