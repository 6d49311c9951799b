/*
 * Checks the shape of the schema built by DataAccessLayer.instance without touching a database. It
 * captures column-type registrations, then compares table names, column order, id sequence names
 * and the parent schema against fixed lists.
 */
package app.dal;

import static org.junit.jupiter.api.Assertions.*;

import app.dal.column.AutoincColumn;
import app.dal.column.EmailColumn;
import app.dal.column.TextColumn;

import com.netspective.sparx.xif.dal.AbstractTable;
import com.netspective.sparx.xif.dal.Column;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * DataAccessLayer.instance builds all eleven tables and registers the 17 column types.
 */
public class SchemaTest
{
	/**
	 * Gives the names in the order getAllColumns returns them, so the List.equals checks below
	 * also fail when the column order changes.
	 */
	private static List<String> columnNames(AbstractTable table)
	{
		return Arrays.stream(table.getAllColumns()).map(Column::getName).collect(Collectors.toList());
	}

	@Test
	public void instanceHoldsElevenTablesAndSeventeenColumnTypes()
	{
		DataAccessLayer dal = DataAccessLayer.instance;
		Map<String, Class> registered = new HashMap<>();
		// The anonymous subclass overrides registerColumnClass without calling super, so each
		// registration the constructor makes lands only in the local map, where it can be counted.
		new DataAccessLayer()
		{
			public void registerColumnClass(String name, Class columnClass)
			{
				registered.put(name, columnClass);
			}
		};
		// 34 registered names against 17 distinct classes means classes are reachable under
		// several names; the checks below show "text" and "TextColumn" both giving TextColumn.
		assertEquals(34, registered.size());
		assertEquals(17, new HashSet<>(registered.values()).size());
		assertSame(TextColumn.class, registered.get("text"));
		assertSame(TextColumn.class, registered.get("TextColumn"));
		assertSame(EmailColumn.class, registered.get("email"));

		assertEquals("Reference_Item", dal.getReferenceItemTable().getName());
		assertEquals("Lookup_Result_Type", dal.getLookupResultTypeTable().getName());
		assertEquals(List.of("id", "caption", "abbrev"), columnNames(dal.getBookTypeTable()));
		assertEquals(List.of("cr_stamp", "id", "name", "type", "author", "isbn"), columnNames(dal.getBookInfoTable()));
		assertEquals(List.of("id", "caption", "abbrev"), columnNames(dal.getAgeRangeUnitTable()));
		// Status, Category and Relationship share this exact column list.
		List<String> lookupColumns = List.of("id", "caption", "abbrev", "group_name", "sort_seq", "result");
		assertEquals(lookupColumns, columnNames(dal.getStatusTable()));
		assertEquals(lookupColumns, columnNames(dal.getCategoryTable()));
		assertEquals(lookupColumns, columnNames(dal.getRelationshipTable()));
		// Both "decription" and "description" are expected as they stand; renaming either breaks
		// this check and any SQL or schema.sql that uses the name.
		assertEquals(List.of("created_stamp", "modified_stamp", "id", "active", "name", "category_id", "status_id", "user_id",
			"picture_path", "url", "decription", "begin_age_range", "end_age_range", "unit_age_range", "price", "brand",
			"description", "reference"), columnNames(dal.getGiftTable()));
		assertEquals(List.of("created_stamp", "modified_stamp", "id", "active", "first_name", "middle_name", "last_name",
			"relationship_id", "email_addr", "phone"), columnNames(dal.getUserTable()));
		assertEquals(List.of("attrib_name", "attrib_value"), columnNames(dal.getBabyDataTable()));

		// Each autoincrement id column names its sequence as the table name followed by "_id_SEQ";
		// the Gift and User checks both follow that form.
		AutoincColumn giftId = dal.getGiftTable().getIdColumn();
		assertEquals("Gift_id_SEQ", giftId.getSequenceName());
		assertEquals("User_id_SEQ", dal.getUserTable().getIdColumn().getSequenceName());
		assertSame(dal, dal.getGiftTable().getParentSchema());
	}
}
