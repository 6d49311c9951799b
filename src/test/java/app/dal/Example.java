/*
 * Runs the row API end to end against a live connection from TestDatabase.open, using the shared
 * schema instance for every table. Rows are made from their tables, or gifts from a user row,
 * filled through setters, and written with insert.
 */
package app.dal;

import app.dal.domain.row.BookInfoRow;
import app.dal.domain.row.BookTypeRow;
import app.dal.domain.row.GiftRow;
import app.dal.domain.row.UserRow;
import app.dal.table.BookTypeTable;

import com.netspective.sparx.xif.dal.ConnectionContext;

/**
 * The library as a caller uses it: insert a book type and a book, a user and two gifts, read them
 * back by id, update one gift, and print the rows.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		DataAccessLayer dal = DataAccessLayer.instance;
		// Every insert, read and update below goes through this one connection context.
		ConnectionContext cc = TestDatabase.open(true);

		BookTypeRow bookType = dal.getBookTypeTable().createBookTypeRow();
		// The row's id and caption are copied from the MYSTERY item, so the stored row matches the
		// constant.
		bookType.setId(BookTypeTable.EnumeratedItem.MYSTERY.getId());
		bookType.setCaption(BookTypeTable.EnumeratedItem.MYSTERY.getCaption());
		dal.getBookTypeTable().insert(cc, bookType);

		BookInfoRow book = dal.getBookInfoTable().createBookInfoRow();
		book.setId("B1");
		book.setName("The Hound");
		// Passing the item stores its integer id, which is 1 for MYSTERY.
		book.setType(BookTypeTable.EnumeratedItem.MYSTERY);
		book.setAuthor("A. C. Doyle");
		dal.getBookInfoTable().insert(cc, book);

		UserRow user = dal.getUserTable().createUserRow();
		user.setFirstName("Ann");
		user.setLastName("Lee");
		user.setRelationshipId(1);
		dal.getUserTable().insert(cc, user);

		// Gifts are created from the user row that was just inserted, not from the gift table.
		GiftRow teddy = user.createGiftRow();
		teddy.setName("Teddy");
		teddy.setCategoryId(1);
		teddy.setStatusId(1);
		teddy.setPrice(9.99f);
		dal.getGiftTable().insert(cc, teddy);

		GiftRow kite = user.createGiftRow();
		kite.setName("Kite");
		kite.setCategoryId(2);
		kite.setStatusId(1);
		// Kite is inserted without a price, and the price is then set on the copy read back by id.
		dal.getGiftTable().insert(cc, kite);

		GiftRow readKite = dal.getGiftTable().getGiftById(cc, kite.getId());
		readKite.setPrice(15.5f);
		// The update is keyed by getIdLong, while the read above used getId.
		dal.getGiftTable().updateById(cc, readKite, kite.getIdLong());

		System.out.println(dal.getBookTypeTable().getBookTypeById(cc, bookType.getId()));
		System.out.println(dal.getBookInfoTable().getBookInfoById(cc, "B1"));
		UserRow readUser = dal.getUserTable().getUserById(cc, user.getId(), true);
		System.out.println(readUser);
		// Walks the gift rows of the user read back with true as its third argument.
		for(int i = 0; i < readUser.getGiftRows().size(); i++)
			System.out.println(readUser.getGiftRows().getGiftRow(i));
	}
}
