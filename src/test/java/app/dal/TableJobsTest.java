/*
 * Runs the tables of DataAccessLayer.instance against a fresh HSQLDB database per test, made by
 * TestDatabase.open. The tests cover fetching by key, update by id, id generation under both id
 * policies, gift queries, loading a user's gifts, and filling row lists from a ResultSet.
 * insertUser and insertGift build rows with the fields these tests need and assert that each
 * insert reports success. The database is the only state that changes. The DataAccessLayer
 * instance is shared, so each test depends only on rows it inserted itself.
 */
package app.dal;

import static org.junit.jupiter.api.Assertions.*;

import app.dal.domain.row.AgeRangeUnitRow;
import app.dal.domain.row.BabyDataRow;
import app.dal.domain.row.BookInfoRow;
import app.dal.domain.row.BookTypeRow;
import app.dal.domain.row.CategoryRow;
import app.dal.domain.row.GiftRow;
import app.dal.domain.row.RelationshipRow;
import app.dal.domain.row.StatusRow;
import app.dal.domain.row.UserRow;
import app.dal.domain.rows.BabyDataRows;
import app.dal.domain.rows.GiftRows;
import app.dal.domain.rows.UserRows;

import com.netspective.sparx.xif.dal.ConnectionContext;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The tables of DataAccessLayer.instance against HSQLDB.
 */
public class TableJobsTest
{
	/**
	 * Shared by every test, so anything a test checks must come from the database it opened, not
	 * from state on the tables.
	 */
	private final DataAccessLayer dal = DataAccessLayer.instance;

	/**
	 * Sets last name and relationship id besides the first name, so every user row these tests
	 * insert carries those values.
	 */
	private UserRow insertUser(ConnectionContext cc, String firstName) throws Exception
	{
		UserRow user = dal.getUserTable().createUserRow();
		user.setFirstName(firstName);
		user.setLastName("Lee");
		user.setRelationshipId(1);
		assertTrue(dal.getUserTable().insert(cc, user));
		return user;
	}

	/**
	 * The gift comes from user.createGiftRow, which gives it the user's id; later checks read that
	 * user id back from the stored gift.
	 */
	private GiftRow insertGift(ConnectionContext cc, UserRow user, String name, int categoryId) throws Exception
	{
		GiftRow gift = user.createGiftRow();
		gift.setName(name);
		gift.setCategoryId(categoryId);
		gift.setStatusId(1);
		assertTrue(dal.getGiftTable().insert(cc, gift));
		return gift;
	}

	/**
	 * The cast holds only while the stamp read back through JDBC is a java.sql.Timestamp; the date
	 * is taken in the default time zone, as LocalDate.now() is.
	 */
	private static LocalDate day(Date stamp)
	{
		return ((Timestamp) stamp).toLocalDateTime().toLocalDate();
	}

	@Test
	public void fetchByKeyGivesTheRowOrNull() throws Exception
	{
		// true retains the autoincrement column in DML, so user and gift ids come from their
		// sequences.
		ConnectionContext cc = TestDatabase.open(true);
		BookTypeRow bookType = dal.getBookTypeTable().createBookTypeRow();
		bookType.setId(3);
		bookType.setCaption("IT");
		dal.getBookTypeTable().insert(cc, bookType);
		BookInfoRow book = dal.getBookInfoTable().createBookInfoRow();
		book.setId("B1");
		book.setName("Dune");
		dal.getBookInfoTable().insert(cc, book);
		AgeRangeUnitRow unit = dal.getAgeRangeUnitTable().createAgeRangeUnitRow();
		unit.setId(2);
		unit.setCaption("Months");
		dal.getAgeRangeUnitTable().insert(cc, unit);
		CategoryRow category = dal.getCategoryTable().createCategoryRow();
		category.setId(4);
		category.setCaption("Toys");
		dal.getCategoryTable().insert(cc, category);
		RelationshipRow relationship = dal.getRelationshipTable().createRelationshipRow();
		relationship.setId(5);
		relationship.setCaption("Aunt");
		dal.getRelationshipTable().insert(cc, relationship);
		StatusRow status = dal.getStatusTable().createStatusRow();
		status.setId(6);
		status.setCaption("Wanted");
		dal.getStatusTable().insert(cc, status);
		UserRow user = insertUser(cc, "Ann");
		GiftRow gift = insertGift(cc, user, "Teddy", 4);

		// Each fetched row must equal the one inserted, compared field by field through the row's
		// equals.
		assertEquals(bookType, dal.getBookTypeTable().getBookTypeById(cc, 3));
		assertEquals(book, dal.getBookInfoTable().getBookInfoById(cc, "B1"));
		assertEquals(unit, dal.getAgeRangeUnitTable().getAgeRangeUnitById(cc, 2));
		assertEquals(category, dal.getCategoryTable().getCategoryById(cc, 4));
		assertEquals(relationship, dal.getRelationshipTable().getRelationshipById(cc, 5));
		assertEquals(status, dal.getStatusTable().getStatusById(cc, 6));
		assertEquals("Ann", dal.getUserTable().getUserById(cc, user.getIdLong()).getFirstName());
		assertEquals("Teddy", dal.getGiftTable().getGiftById(cc, gift.getIdLong()).getName());

		// Key 9 (and 99 and "B9" below) was never inserted, so each lookup must give null rather
		// than throw.
		assertNull(dal.getBookTypeTable().getBookTypeById(cc, 9));
		assertNull(dal.getBookInfoTable().getBookInfoById(cc, "B9"));
		assertNull(dal.getAgeRangeUnitTable().getAgeRangeUnitById(cc, 9));
		assertNull(dal.getCategoryTable().getCategoryById(cc, 9));
		assertNull(dal.getRelationshipTable().getRelationshipById(cc, 9));
		assertNull(dal.getStatusTable().getStatusById(cc, 9));
		assertNull(dal.getUserTable().getUserById(cc, 99));
		assertNull(dal.getGiftTable().getGiftById(cc, 99));
	}

	@Test
	public void updateByIdChangesOnlyAnExistingRecord() throws Exception
	{
		ConnectionContext cc = TestDatabase.open(true);
		BookTypeRow bookType = dal.getBookTypeTable().createBookTypeRow();
		bookType.setId(1);
		bookType.setCaption("Mystery");
		dal.getBookTypeTable().insert(cc, bookType);
		bookType.setCaption("Crime");
		// updateById reports whether a record matched. Id 1 exists, so it gives true; id 2 does
		// not, so it gives false and changes nothing.
		assertTrue(dal.getBookTypeTable().updateById(cc, bookType, 1));
		assertFalse(dal.getBookTypeTable().updateById(cc, bookType, 2));
		assertEquals("Crime", dal.getBookTypeTable().getBookTypeById(cc, 1).getCaption());

		AgeRangeUnitRow unit = dal.getAgeRangeUnitTable().createAgeRangeUnitRow();
		unit.setId(1);
		unit.setCaption("Week");
		dal.getAgeRangeUnitTable().insert(cc, unit);
		unit.setCaption("Weeks");
		assertTrue(dal.getAgeRangeUnitTable().updateById(cc, unit, 1));
		assertFalse(dal.getAgeRangeUnitTable().updateById(cc, unit, 2));
		assertEquals("Weeks", dal.getAgeRangeUnitTable().getAgeRangeUnitById(cc, 1).getCaption());

		CategoryRow category = dal.getCategoryTable().createCategoryRow();
		category.setId(1);
		category.setCaption("Toy");
		dal.getCategoryTable().insert(cc, category);
		category.setCaption("Toys");
		assertTrue(dal.getCategoryTable().updateById(cc, category, 1));
		assertFalse(dal.getCategoryTable().updateById(cc, category, 2));
		assertEquals("Toys", dal.getCategoryTable().getCategoryById(cc, 1).getCaption());

		RelationshipRow relationship = dal.getRelationshipTable().createRelationshipRow();
		relationship.setId(1);
		relationship.setCaption("Uncle");
		dal.getRelationshipTable().insert(cc, relationship);
		relationship.setCaption("Aunt");
		assertTrue(dal.getRelationshipTable().updateById(cc, relationship, 1));
		assertFalse(dal.getRelationshipTable().updateById(cc, relationship, 2));
		assertEquals("Aunt", dal.getRelationshipTable().getRelationshipById(cc, 1).getCaption());

		StatusRow status = dal.getStatusTable().createStatusRow();
		status.setId(1);
		status.setCaption("Open");
		dal.getStatusTable().insert(cc, status);
		status.setCaption("Bought");
		assertTrue(dal.getStatusTable().updateById(cc, status, 1));
		assertFalse(dal.getStatusTable().updateById(cc, status, 2));
		assertEquals("Bought", dal.getStatusTable().getStatusById(cc, 1).getCaption());

		UserRow user = insertUser(cc, "Ann");
		// The update is made on the row as read back, not a fresh one, so only the phone differs
		// from what is stored.
		UserRow readUser = dal.getUserTable().getUserById(cc, user.getIdLong());
		readUser.setPhone("555");
		assertTrue(dal.getUserTable().updateById(cc, readUser, user.getIdLong()));
		assertFalse(dal.getUserTable().updateById(cc, readUser, 99));
		assertEquals("555", dal.getUserTable().getUserById(cc, user.getIdLong()).getPhone());

		GiftRow gift = insertGift(cc, user, "Kite", 2);
		GiftRow readGift = dal.getGiftTable().getGiftById(cc, gift.getIdLong());
		readGift.setPrice(15.5f);
		// A modified stamp set on the row is written by update as given: the exact millisecond
		// value 1700000123456 must come back.
		readGift.setModifiedStamp(new Date(1700000123456L));
		assertTrue(dal.getGiftTable().updateById(cc, readGift, gift.getIdLong()));
		assertFalse(dal.getGiftTable().updateById(cc, readGift, 99));
		GiftRow updated = dal.getGiftTable().getGiftById(cc, gift.getIdLong());
		assertEquals(15.5f, updated.getPrice());
		assertEquals(1700000123456L, updated.getModifiedStamp().getTime());
	}

	@Test
	public void updateUnderIdentityPolicyLeavesTheIdAlone() throws Exception
	{
		// false selects the identity policy, in which the database generates ids.
		ConnectionContext cc = TestDatabase.open(false);
		UserRow user = insertUser(cc, "Ann");
		UserRow changed = dal.getUserTable().createUserRow();
		changed.setFirstName("Bea");
		changed.setLastName("Lee");
		changed.setRelationshipId(1);
		// The changed row has no id set, yet the update by the original id succeeds and the record
		// keeps that id, so the id column is left out of the update.
		assertTrue(dal.getUserTable().updateById(cc, changed, user.getIdLong()));
		assertEquals("Bea", dal.getUserTable().getUserById(cc, user.getIdLong()).getFirstName());
	}

	@Test
	public void insertTakesIdsFromTheSequenceOrTheIdentity() throws Exception
	{
		// Both policies run, each on its own new database, so the restarts below do not interfere.
		for(boolean retain : new boolean[] { true, false })
		{
			ConnectionContext cc = TestDatabase.open(retain);
			// With the sequence policy the next id comes from User_id_SEQ, otherwise from the
			// identity column of "User". Restarting each at a known number (40 or 70) lets the ids
			// be predicted.
			if(retain)
				cc.getConnection().createStatement().execute("alter sequence User_id_SEQ restart with 40");
			else
				cc.getConnection().createStatement().execute("alter table \"User\" alter column id restart with 70");
			UserRow first = insertUser(cc, "Ann");
			UserRow second = insertUser(cc, "Bea");
			assertEquals(retain ? 40L : 70L, first.getId());
			// Ids are consecutive: with the sequence policy Ann gets 40 and Bea 41, with the
			// identity policy 70 and 71. They are written back into the row objects after insert.
			assertEquals(first.getId() + 1, second.getId());
			GiftRow gift = insertGift(cc, second, "Teddy", 1);
			assertNotNull(gift.getId());

			UserRow read = dal.getUserTable().getUserById(cc, second.getId());
			assertEquals("Bea", read.getFirstName());
			// Neither stamp was set before insert, so both are filled in on insert, and read back
			// with today's date.
			assertEquals(LocalDate.now(), day(read.getCreatedStamp()));
			assertEquals(LocalDate.now(), day(read.getModifiedStamp()));
			// active was never set, yet it reads back as Boolean.FALSE, so the insert supplies it.
			assertEquals(Boolean.FALSE, read.getActive());
			GiftRow readGift = dal.getGiftTable().getGiftById(cc, gift.getId());
			assertEquals(second.getId(), readGift.getUserId());
			assertEquals(LocalDate.now(), day(readGift.getCreatedStamp()));
			assertEquals(Boolean.FALSE, readGift.getActive());
		}
	}

	@Test
	public void giftQueriesFindByNameCategoryAndUser() throws Exception
	{
		ConnectionContext cc = TestDatabase.open(true);
		UserRow ann = insertUser(cc, "Ann");
		UserRow bea = insertUser(cc, "Bea");
		GiftRow teddy = insertGift(cc, ann, "Teddy", 7);
		insertGift(cc, ann, "Kite", 8);
		insertGift(cc, bea, "Ball", 9);

		// Each name, category and user appears once, except Ann's two gifts, so each single-row
		// lookup has one match and an unknown value gives null.
		assertEquals(teddy.getId(), dal.getGiftTable().getGiftByName(cc, "Teddy").getId());
		assertNull(dal.getGiftTable().getGiftByName(cc, "Doll"));
		assertEquals("Kite", dal.getGiftTable().getGiftByCategoryId(cc, 8).getName());
		assertNull(dal.getGiftTable().getGiftByCategoryId(cc, 1));
		assertEquals(2, dal.getGiftTable().getGiftRowsByUserId(cc, ann.getIdLong()).size());

		// The delete removes every gift of Ann and no other: Bea's "Ball" is still found
		// afterwards.
		dal.getGiftTable().deleteGiftRowsUsingUserId(cc, ann.getIdLong());
		assertEquals(0, dal.getGiftTable().getGiftRowsByUserId(cc, ann.getIdLong()).size());
		assertEquals("Ball", dal.getGiftTable().getGiftRowsByUserId(cc, bea.getIdLong()).getGiftRow(0).getName());
	}

	@Test
	public void aUserComesWithItsOwnGifts() throws Exception
	{
		ConnectionContext cc = TestDatabase.open(true);
		UserRow ann = insertUser(cc, "Ann");
		UserRow bea = insertUser(cc, "Bea");
		insertGift(cc, ann, "Teddy", 1);
		insertGift(cc, bea, "Kite", 2);

		// With false the gift rows are not loaded and the child list stays null. With true it
		// holds only the gifts whose user id matches, here Ann's one.
		assertNull(dal.getUserTable().getUserById(cc, ann.getIdLong(), false).getGiftRows());
		UserRow read = dal.getUserTable().getUserById(cc, ann.getIdLong(), true);
		GiftRows gifts = read.getGiftRows();
		assertEquals(1, gifts.size());
		assertEquals("Teddy", gifts.getGiftRow(0).getName());
		assertEquals(ann.getId(), gifts.getGift(0).getUserId());
		// A missing user gives null even when children are asked for.
		assertNull(dal.getUserTable().getUserById(cc, 99, true));
	}

	@Test
	public void rowsFillFromAResultSetByIndexAndByName() throws Exception
	{
		ConnectionContext cc = TestDatabase.open(true);
		insertUser(cc, "Ann");
		insertUser(cc, "Bea");
		// Listed in the same order as the User table's columns, because populateDataByIndexes maps
		// result-set positions to columns in that order.
		String columns = "created_stamp, modified_stamp, id, active, first_name, middle_name, last_name, relationship_id, email_addr, phone";
		UserRows byIndex = dal.getUserTable().createUserRows();
		byIndex.populateDataByIndexes(cc.getConnection().createStatement().executeQuery("select " + columns + " from \"User\" order by id"));
		UserRows byName = dal.getUserTable().createUserRows();
		// By name, the columns may come in any order and may be a subset. relationship_id is not
		// selected, so it stays null at the check below, although insertUser set it to 1.
		byName.populateDataByNames(cc.getConnection().createStatement().executeQuery("select last_name, id, first_name from \"User\" order by id"));

		assertEquals(2, byIndex.size());
		assertEquals("Bea", byIndex.getUserRow(1).getFirstName());
		assertEquals(Boolean.FALSE, byIndex.getUserRow(1).getActive());
		assertEquals(2, byName.size());
		assertEquals("Bea", byName.getUser(1).getFirstName());
		assertEquals(byIndex.getUserRow(1).getId(), byName.getUserRow(1).getId());
		assertNull(byName.getUserRow(1).getRelationshipId());
	}

	@Test
	public void babyDataPairsAreWrittenAndReadBack() throws Exception
	{
		ConnectionContext cc = TestDatabase.open(true);
		String[][] pairs = { { "weight", "3.4kg" }, { "eyes", "blue" } };
		for(String[] pair : pairs)
		{
			BabyDataRow row = dal.getBabyDataTable().createBabyDataRow();
			row.setAttribName(pair[0]);
			row.setAttribValue(pair[1]);
			assertTrue(dal.getBabyDataTable().insert(cc, row));
		}
		// The table name is quoted because HSQLDB folds unquoted names to upper case and would not
		// find "Baby_data". Sorting by attribute name puts "eyes" before "weight".
		ResultSet rs = cc.getConnection().createStatement().executeQuery("select attrib_name, attrib_value from \"Baby_data\" order by attrib_name");
		BabyDataRows rows = dal.getBabyDataTable().createBabyDataRows();
		rows.populateDataByIndexes(rs);
		assertEquals(2, rows.size());
		assertEquals("eyes", rows.getBabyDataRow(0).getAttribName());
		assertEquals("blue", rows.getBabyDataRow(0).getAttribValue());
		assertEquals("3.4kg", rows.getBabyData(1).getAttribValue());
	}
}
