/*
 * Exercises row objects of the shared schema without a database: filling rows from XML and
 * dialogs, writing rows back to dialogs, building DML value lists, enumerated items, column
 * parsing and formatting, concurrent date formatting, and row dumps and equality. Two helpers
 * build inputs. xml parses a string into its root element, and dialog builds a DialogContext whose
 * one declared field, created_stamp, uses the stamp default format, then sets name/value pairs.
 * All tests use DataAccessLayer.instance, so they share the same table objects.
 */
package app.dal;

import static org.junit.jupiter.api.Assertions.*;

import app.dal.column.BooleanColumn;
import app.dal.column.CurrencyColumn;
import app.dal.column.DateColumn;
import app.dal.column.IntegerColumn;
import app.dal.column.LongintColumn;
import app.dal.column.StampColumn;
import app.dal.column.TimeColumn;
import app.dal.domain.row.AgeRangeUnitRow;
import app.dal.domain.row.BabyDataRow;
import app.dal.domain.row.BookInfoRow;
import app.dal.domain.row.BookTypeRow;
import app.dal.domain.row.CategoryRow;
import app.dal.domain.row.GiftRow;
import app.dal.domain.row.RelationshipRow;
import app.dal.domain.row.StatusRow;
import app.dal.domain.row.UserRow;
import app.dal.domain.rows.GiftRows;
import app.dal.table.AgeRangeUnitTable;
import app.dal.table.BookTypeTable;
import app.dal.table.LookupResultTypeTable;

import com.netspective.sparx.xaf.form.DialogContext;
import com.netspective.sparx.xaf.form.DialogField;
import com.netspective.sparx.xaf.sql.DmlStatement;
import com.netspective.sparx.xif.db.DatabasePolicy;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The rows of DataAccessLayer.instance's tables, without a database.
 */
public class RowJobsTest
{
	private final DataAccessLayer dal = DataAccessLayer.instance;

	/**
	 * Encodes the text as UTF-8, parses it and returns the document element, for example the gift
	 * element in the first test.
	 */
	private static Element xml(String text) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	private static DialogContext dialog(String... namesAndValues)
	{
		// The created_stamp field is given the stamp column's default date-and-time format, the
		// same one the tests use to build expected text.
		DialogContext dc = new DialogContext(new DialogField[] { new DialogField("created_stamp", StampColumn.getDefaultDateFormat()) });
		// Arguments come in name, value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException when reading the last value.
		for(int i = 0; i < namesAndValues.length; i += 2)
			dc.setValue(namesAndValues[i], namesAndValues[i + 1]);
		return dc;
	}

	private static String dialogValue(DialogContext dc, String name)
	{
		// Casts the field-state entry for the name to DialogFieldState and reads its text value.
		return ((DialogContext.DialogFieldState) dc.getFieldStates().get(name)).value;
	}

	@Test
	public void aGiftFromXmlKeepsEveryField() throws Exception
	{
		GiftRow gift = dal.getGiftTable().createGiftRow();
		// Node names are matched in both hyphen and underscore forms (category-id, user_id), and
		// the whitespace text between elements does not stop the later fields from being read.
		gift.populateDataByNames(xml("<gift><name>Teddy</name> <category-id>3</category-id><price>9.99</price><user_id>7</user_id></gift>"));
		assertEquals("Teddy", gift.getName());
		assertEquals(3, gift.getCategoryId());
		// The price text 9.99 becomes the float 9.99f, and user_id 7 becomes the long 7L.
		assertEquals(9.99f, gift.getPrice());
		assertEquals(7L, gift.getUserId());
	}

	@Test
	public void emptyXmlElementsGiveNullText() throws Exception
	{
		// Each empty element overwrites a value set beforehand with null, checked for one text
		// column in each of nine row types.
		Element empty = xml("<row><caption/><name/><middle-name/><attrib-value/></row>");
		BookTypeRow bookType = dal.getBookTypeTable().createBookTypeRow();
		bookType.setCaption("x");
		bookType.populateDataByNames(empty);
		assertNull(bookType.getCaption());
		BookInfoRow book = dal.getBookInfoTable().createBookInfoRow();
		book.setName("x");
		book.populateDataByNames(empty);
		assertNull(book.getName());
		AgeRangeUnitRow unit = dal.getAgeRangeUnitTable().createAgeRangeUnitRow();
		unit.setCaption("x");
		unit.populateDataByNames(empty);
		assertNull(unit.getCaption());
		CategoryRow category = dal.getCategoryTable().createCategoryRow();
		category.setCaption("x");
		category.populateDataByNames(empty);
		assertNull(category.getCaption());
		StatusRow status = dal.getStatusTable().createStatusRow();
		status.setCaption("x");
		status.populateDataByNames(empty);
		assertNull(status.getCaption());
		RelationshipRow relationship = dal.getRelationshipTable().createRelationshipRow();
		relationship.setCaption("x");
		relationship.populateDataByNames(empty);
		assertNull(relationship.getCaption());
		GiftRow gift = dal.getGiftTable().createGiftRow();
		gift.setName("x");
		gift.populateDataByNames(empty);
		assertNull(gift.getName());
		UserRow user = dal.getUserTable().createUserRow();
		user.setMiddleName("x");
		user.populateDataByNames(empty);
		assertNull(user.getMiddleName());
		BabyDataRow baby = dal.getBabyDataTable().createBabyDataRow();
		baby.setAttribValue("x");
		baby.populateDataByNames(empty);
		assertNull(baby.getAttribValue());
	}

	@Test
	public void rowsFromXmlTakeOnlyTheirTablesNodes() throws Exception
	{
		GiftRows gifts = dal.getGiftTable().createGiftRows();
		// The user element between the two gifts is skipped, so the size is 2 and Kite lands at
		// index 1.
		gifts.populateDataByNames(xml("<gifts><gift><name>Teddy</name></gift><user><first-name>Ann</first-name></user><gift><name>Kite</name></gift></gifts>"));
		assertEquals(2, gifts.size());
		assertEquals("Kite", gifts.getGiftRow(1).getName());
	}

	@Test
	public void xmlNodeNamesSetAppendParseAndTakeSqlExpressions() throws Exception
	{
		GiftRow gift = dal.getGiftTable().createGiftRow();
		// With append true, a second value is added after the first, so Toy then Car gives ToyCar;
		// with false, Doll replaces it.
		assertTrue(gift.populateDataForXmlNodeName("name", "Toy", true));
		assertTrue(gift.populateDataForXmlNodeName("name", "Car", true));
		assertEquals("ToyCar", gift.getName());
		assertTrue(gift.populateDataForXmlNodeName("name", "Doll", false));
		assertEquals("Doll", gift.getName());
		// An unknown node name returns false instead of throwing.
		assertFalse(gift.populateDataForXmlNodeName("colour", "red", false));
		assertTrue(gift.isValidXmlNodeNameForColumn("unit-age-range"));
		assertTrue(gift.isValidXmlNodeNameForColumn("unit_age_range"));
		assertFalse(gift.isValidXmlNodeNameForColumn("colour"));

		BookInfoRow book = dal.getBookInfoTable().createBookInfoRow();
		// The type text is turned into an item by its caption; a caption with no item, such as
		// Poetry, throws ParseException.
		assertTrue(book.populateDataForXmlNodeName("type", "nuclear physics", false));
		assertEquals(BookTypeTable.EnumeratedItem.NUCLEAR_PHYSICS, book.getTypeEnum());
		assertThrows(ParseException.class, () -> book.populateDataForXmlNodeName("type", "Poetry", false));

		// cr-stamp receives the SQL text current_date instead of a value, which haveSqlExprData
		// and getCustomSqlExpr then report for the default DBMS.
		assertTrue(book.populateSqlExprForXmlNodeName("cr-stamp", "current_date"));
		assertFalse(book.populateSqlExprForXmlNodeName("colour", "red"));
		assertTrue(book.haveSqlExprData(BookInfoRow.COLAI_CR_STAMP));
		assertEquals("current_date", book.getCustomSqlExpr(BookInfoRow.COLAI_CR_STAMP, BookInfoRow.DEFAULT_DBMS));
	}

	@Test
	public void aUserRowMakesGiftChildRows() throws Exception
	{
		UserRow user = dal.getUserTable().createUserRow();
		// The id is set before the child is made, so the gift child takes user id 12.
		user.setId(12L);
		assertTrue(user.isValidXmlNodeNameForChildRow("gift"));
		assertFalse(user.isValidXmlNodeNameForChildRow("user"));
		GiftRow child = (GiftRow) user.createChildRowForXmlNodeName("gift");
		assertEquals(12L, child.getUserId());
		// status is not a child of user, so no row is made, and a gift row has no gift children.
		assertNull(user.createChildRowForXmlNodeName("status"));
		assertFalse(child.isValidXmlNodeNameForChildRow("gift"));
	}

	@Test
	public void dialogsFillRowsByMode() throws Exception
	{
		// One format-and-parse pass drops the milliseconds, so this stamp equals what the dialog
		// text parses back to.
		Date stamp = StampColumn.getDefaultDateFormat().parse(StampColumn.getDefaultDateFormat().format(new Date()));
		UserRow user = dal.getUserTable().createUserRow();
		user.setFirstName("Ann");
		user.setRelationshipId(2);
		// In the default mode the empty first_name leaves Ann in place, while non-empty values
		// overwrite: relationship 2 becomes 4 and the stamp is parsed from its text.
		user.populateDataByNames(dialog("first_name", "", "relationship_id", "4", "created_stamp", StampColumn.getDefaultDateFormat().format(stamp)));
		assertEquals("Ann", user.getFirstName());
		assertEquals(4, user.getRelationshipId());
		assertEquals(stamp, user.getCreatedStamp());

		// Mode 1 copies empty input as well: first_name becomes an empty string, and the empty
		// relationship_id and created_stamp become null.
		user.populateDataByNames(dialog("first_name", "", "relationship_id", "", "created_stamp", ""), 1);
		assertEquals("", user.getFirstName());
		assertNull(user.getRelationshipId());
		assertNull(user.getCreatedStamp());

		GiftRow gift = dal.getGiftTable().createGiftRow();
		// The map sends the name column to dialog field gift_name, so Teddy is taken and the
		// dialog's own name value Kite is ignored; price has no mapping and is read under its own
		// name.
		gift.populateDataByNames(dialog("gift_name", "Teddy", "name", "Kite", "price", "2.5"), Map.of("name", "gift_name"));
		assertEquals("Teddy", gift.getName());
		assertEquals(2.5f, gift.getPrice());
		gift.populateDataByNames(dialog("gift_name", ""), Map.of("name", "gift_name"), 1);
		assertEquals("", gift.getName());
	}

	@Test
	public void setDataWritesFormattedValues() throws Exception
	{
		// The expected stamp text is computed with the same default format, not written out, so it
		// holds in any locale.
		Date stamp = new Date(1700000000000L);
		GiftRow gift = dal.getGiftTable().createGiftRow();
		gift.setName("Teddy");
		gift.setUserId(7L);
		gift.setCreatedStamp(stamp);
		gift.setActive(true);
		DialogContext dc = dialog();
		// setData writes each column as text: the long 7 as "7", true as "true", the stamp in the
		// default format, and the unset price as null.
		gift.setData(dc);
		assertEquals("Teddy", dialogValue(dc, "name"));
		assertEquals("7", dialogValue(dc, "user_id"));
		assertEquals("true", dialogValue(dc, "active"));
		assertEquals(StampColumn.getDefaultDateFormat().format(stamp), dialogValue(dc, "created_stamp"));
		assertNull(dialogValue(dc, "price"));

		BookTypeRow bookType = dal.getBookTypeTable().createBookTypeRow();
		bookType.setId(3);
		// With the map, the id goes to dialog field type_id as "3".
		bookType.setData(dc, Map.of("id", "type_id"));
		assertEquals("3", dialogValue(dc, "type_id"));
	}

	@Test
	public void dmlValuesAreSqlExpressionsOrBindValues()
	{
		DatabasePolicy policy = new DatabasePolicy(true);
		GiftRow gift = dal.getGiftTable().createGiftRow();
		gift.setName("Teddy");
		// One entry per gift column, 18 in all, indexed by the COLAI_ constants.
		List values = gift.getDataForDmlStatement(policy);
		assertEquals(18, values.size());
		// An unset created_stamp appears as the SQL expression sysdate instead of a bind value.
		assertEquals("sysdate", ((DmlStatement.CustomSql) values.get(GiftRow.COLAI_CREATED_STAMP)).toString());
		// Unset id and active both print as 0, while name carries the bound string Teddy as it is.
		assertEquals("0", values.get(GiftRow.COLAI_ID).toString());
		assertEquals("0", values.get(GiftRow.COLAI_ACTIVE).toString());
		assertEquals("Teddy", values.get(GiftRow.COLAI_NAME));

		gift.setCreatedStamp(new Date(86400000L));
		gift.setActive(true);
		values = gift.getDataForDmlStatement(policy);
		// Once set, the stamp binds as a java.sql.Timestamp of the same 86400000 ms and active as
		// Boolean.TRUE; the still unset modified_stamp remains an SQL expression.
		assertEquals(new java.sql.Timestamp(86400000L), values.get(GiftRow.COLAI_CREATED_STAMP));
		assertEquals(Boolean.TRUE, values.get(GiftRow.COLAI_ACTIVE));
		assertTrue(values.get(GiftRow.COLAI_MODIFIED_STAMP) instanceof DmlStatement.CustomSql);

		UserRow user = dal.getUserTable().createUserRow();
		assertEquals("sysdate", user.getDataForDmlStatement(policy).get(UserRow.COLAI_MODIFIED_STAMP).toString());
		BookTypeRow bookType = dal.getBookTypeTable().createBookTypeRow();
		// An SQL expression set on caption takes the place of its value in the list, while id
		// binds as the Integer 1.
		bookType.setCaptionSqlExpr("upper('x')");
		bookType.setId(1);
		values = bookType.getDataForDmlStatement(policy);
		assertEquals("upper('x')", values.get(BookTypeRow.COLAI_CAPTION).toString());
		assertEquals(1, values.get(BookTypeRow.COLAI_ID));
	}

	@Test
	public void enumeratedItemsAreFoundByIdCaptionOrText()
	{
		// Book type id 3 is INFORMATION_TECHNOLOGY, and caption lookup ignores case.
		assertEquals(BookTypeTable.EnumeratedItem.INFORMATION_TECHNOLOGY, BookTypeTable.EnumeratedItem.getItemById(3));
		assertNull(BookTypeTable.EnumeratedItem.getItemById((Integer) null));
		assertEquals(BookTypeTable.EnumeratedItem.MYSTERY, BookTypeTable.EnumeratedItem.getItemByCaption("mYsTeRy"));
		// parseItem accepts an id as text (5 gives CHEMISTRY) or a caption, and returns null
		// instead of throwing when neither matches.
		assertEquals(BookTypeTable.EnumeratedItem.CHEMISTRY, BookTypeTable.EnumeratedItem.parseItem("5"));
		assertEquals(BookTypeTable.EnumeratedItem.BUSINESS, BookTypeTable.EnumeratedItem.parseItem("business"));
		assertNull(BookTypeTable.EnumeratedItem.parseItem("9"));
		assertNull(BookTypeTable.EnumeratedItem.parseItem("Poetry"));
		assertEquals(AgeRangeUnitTable.EnumeratedItem.WEEKS, AgeRangeUnitTable.EnumeratedItem.getItemByCaption("weeks"));
		// Age range unit ids are looked up with a long, and 3L gives YEARS.
		assertEquals(AgeRangeUnitTable.EnumeratedItem.YEARS, AgeRangeUnitTable.EnumeratedItem.getItemById(3L));
		assertEquals(LookupResultTypeTable.EnumeratedItem.ABBREVIATION, LookupResultTypeTable.EnumeratedItem.getItemById(2));
		assertNull(LookupResultTypeTable.EnumeratedItem.getItemById(3));

		BookInfoRow book = dal.getBookInfoTable().createBookInfoRow();
		// The item setter stores the item's id, so MYSTERY gives 1, and setting null makes
		// getTypeEnum return null.
		book.setType(BookTypeTable.EnumeratedItem.MYSTERY);
		assertEquals(1, book.getType());
		assertEquals(BookTypeTable.EnumeratedItem.MYSTERY, book.getTypeEnum());
		book.setType((BookTypeTable.EnumeratedItem) null);
		assertNull(book.getTypeEnum());

		GiftRow gift = dal.getGiftTable().createGiftRow();
		// MONTHS is stored as id 2.
		gift.setUnitAgeRange(AgeRangeUnitTable.EnumeratedItem.MONTHS);
		assertEquals(2, gift.getUnitAgeRange());
		assertEquals(AgeRangeUnitTable.EnumeratedItem.MONTHS, gift.getUnitAgeRangeEnum());

		CategoryRow category = dal.getCategoryTable().createCategoryRow();
		// Category, status and relationship rows all take LookupResultTypeTable items for their
		// result column: CAPTION is stored as 1, and id 0 reads back as ID.
		category.setResult(LookupResultTypeTable.EnumeratedItem.CAPTION);
		assertEquals(1, category.getResult());
		assertEquals(LookupResultTypeTable.EnumeratedItem.CAPTION, category.getResultEnum());
		StatusRow status = dal.getStatusTable().createStatusRow();
		status.setResult(0);
		assertEquals(LookupResultTypeTable.EnumeratedItem.ID, status.getResultEnum());
		RelationshipRow relationship = dal.getRelationshipTable().createRelationshipRow();
		relationship.setResult(LookupResultTypeTable.EnumeratedItem.ABBREVIATION);
		assertEquals(LookupResultTypeTable.EnumeratedItem.ABBREVIATION, relationship.getResultEnum());
	}

	@Test
	public void columnsParseAndFormatText() throws Exception
	{
		// The new date and time columns use the default-locale formats, while stamp is the book
		// table's own cr_stamp column.
		DateColumn date = new DateColumn(dal.getBookInfoTable(), "d");
		TimeColumn time = new TimeColumn(dal.getBookInfoTable(), "t");
		StampColumn stamp = dal.getBookInfoTable().getCrStampColumn();
		Date when = new Date(1700000000000L);
		// The exact round trip relies on 1700000000000 having no milliseconds part, since the
		// stamp format drops it.
		Date parsedStamp = stamp.parse(stamp.format(null, when));
		assertEquals(when, parsedStamp);
		// Date and time round trips are compared as text, because each format drops the part of
		// the instant it does not show.
		assertEquals(date.format(null, when), date.format(null, date.parse(date.format(null, when))));
		assertEquals(time.format(null, when), time.format(null, time.parse(time.format(null, when))));
		// Text formatted by the date column has no time part, so the stamp parser rejects it.
		assertThrows(ParseException.class, () -> stamp.parse(date.format(when)));
		assertEquals(new java.sql.Timestamp(when.getTime()), stamp.getValueForSqlBindParam(when));
		assertEquals(new java.sql.Time(when.getTime()), time.getValueForSqlBindParam(when));
		assertNull(date.format(null, null));

		IntegerColumn integer = dal.getGiftTable().getCategoryIdColumn();
		LongintColumn longint = dal.getGiftTable().getUserIdColumn();
		BooleanColumn bool = dal.getGiftTable().getActiveColumn();
		CurrencyColumn currency = dal.getGiftTable().getPriceColumn();
		assertEquals(42, integer.parse("42"));
		assertEquals("42", integer.format(null, 42));
		// 4294967296 is 2^32, past int range, so this checks that longint parses and formats the
		// full value.
		assertEquals(4294967296L, longint.parse("4294967296"));
		assertEquals("4294967296", longint.format(null, 4294967296L));
		assertNull(longint.format(null, null));
		// Only the text true, in any case, gives TRUE; yes parses as FALSE.
		assertEquals(Boolean.TRUE, bool.parse("TRUE"));
		assertEquals(Boolean.FALSE, bool.parse("yes"));
		// The text 12.50 formats back as 12.5, without the trailing zero.
		assertEquals("12.5", currency.format(null, currency.parse("12.50")));
		assertThrows(NumberFormatException.class, () -> integer.parse("4x"));
		assertThrows(NumberFormatException.class, () -> longint.parse(""));
		assertThrows(NumberFormatException.class, () -> currency.parse("cheap"));
	}

	@Test
	public void dateColumnsServeConcurrentCallers() throws Exception
	{
		DateColumn date = new DateColumn(dal.getBookInfoTable(), "d");
		TimeColumn time = new TimeColumn(dal.getBookInfoTable(), "t");
		StampColumn stamp = dal.getGiftTable().getCreatedStampColumn();
		// Both threads use the same three column objects, and date and time use the shared static
		// default formats, so the locks in parse and format are what keep each result intact.
		ExecutorService pool = Executors.newFixedThreadPool(2);
		try
		{
			Future[] results = new Future[2];
			for(int t = 0; t < results.length; t++)
			{
				// Thread 0 uses 1000000000000 ms, and thread 1 adds 400000000000 ms and one hour
				// (3600000 ms), so the two threads format different date, time and stamp text.
				Date when = new Date(1000000000000L + t * 400000000000L + t * 3600000L);
				results[t] = pool.submit(() -> {
					String[] expected = { date.format(when), time.format(when), stamp.format(when) };
					for(int i = 0; i < 20000; i++)
					{
						// A shared format corrupted by interleaved calls shows up as a mismatch in
						// one of the 20000 round trips.
						assertEquals(expected[0], date.format(null, date.parse(expected[0])));
						assertEquals(expected[1], time.format(null, time.parse(expected[1])));
						assertEquals(expected[2], stamp.format(null, stamp.parse(expected[2])));
					}
					return null;
				});
			}
			// get rethrows an assertion failure from a worker as ExecutionException, which fails
			// the test.
			for(Future result : results)
				result.get();
		}
		finally
		{
			// Shutting down in finally lets the pool threads end even when a check fails.
			pool.shutdown();
		}
	}

	@Test
	public void rowsDumpAndCompareEveryColumn()
	{
		GiftRow gift = dal.getGiftTable().createGiftRow();
		gift.setName("Teddy");
		gift.setModifiedStamp(new Date(0));
		String dump = gift.toString();
		// The dump starts with the key, null for a new row, then one line per column: unset
		// columns print NULL, set ones print their value and class, and stamp columns add their
		// bind type.
		assertTrue(dump.startsWith("Primary Key = null\n"));
		assertTrue(dump.contains("created_stamp = NULL [SQL Expr: [sysdate]]\n"));
		assertTrue(dump.contains("name = Teddy (java.lang.String) [No SQL Expr]\n"));
		assertTrue(dump.contains("modified_stamp = " + new Date(0) + " (java.util.Date)[BIND AS java.sql.Timestamp] [No SQL Expr]\n"));
		// An unset column with no default expression shows NULL with No SQL Expr.
		assertTrue(dump.contains("reference = NULL [No SQL Expr]\n"));

		GiftRow same = dal.getGiftTable().createGiftRow();
		same.setName("Teddy");
		same.setModifiedStamp(new Date(0));
		// Rows with equal column values compare equal, and one differing column, such as
		// reference, breaks equality.
		assertEquals(gift, same);
		same.setReference("r1");
		assertNotEquals(gift, same);

		BookTypeRow bookType = dal.getBookTypeTable().createBookTypeRow();
		bookType.setId(2);
		// id and caption appear on consecutive lines, id first, with the unset caption as NULL.
		assertTrue(bookType.toString().contains("id = 2 (java.lang.Integer) [No SQL Expr]\ncaption = NULL [No SQL Expr]"));
		BookTypeRow otherType = dal.getBookTypeTable().createBookTypeRow();
		otherType.setId(2);
		assertEquals(bookType, otherType);
		// An abbreviation set on only one of the two rows is enough to make them unequal.
		otherType.setAbbrev("B");
		assertNotEquals(bookType, otherType);
	}
}
