/*
 * Builds "old.db" at version 8 through a plain SQLiteOpenHelper. Its book_shelf table has only
 * _id, BOOKID, BOOKNAME and DROPPED columns, and it holds one shelf row and one search_history
 * row. The test then reopens the file through DaoMaster.DevOpenHelper. The shelf row must survive
 * with the new book_status column null, the search history must be kept, and the deleted-ad table
 * must exist and be empty.
 */
package test.greenDAO.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import test.greenDAO.bean.BookShelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The local database as the app opens it (DevOpenHelper, DaoMaster, DaoSession) over an older one. */
@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

    /**
     * getWritableDatabase makes DevOpenHelper create or upgrade the schema before DaoMaster wraps
     * the database and hands out a session.
     */
    private DaoSession open(String name) {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, name, null).getWritableDatabase();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void upgradeKeepsShelfRowsAndOtherTables() {
        Context context = RuntimeEnvironment.getApplication();
        // SQLiteOpenHelper records 8 as the file's version, so a later helper with a higher
        // version runs its onUpgrade on this file instead of onCreate.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "old.db", null, 8) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE \"book_shelf\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " \"BOOKID\" INTEGER, \"BOOKNAME\" TEXT, \"DROPPED\" TEXT)");
                db.execSQL("INSERT INTO \"book_shelf\" (\"BOOKID\", \"BOOKNAME\", \"DROPPED\") VALUES (?, ?, ?)",
                        new Object[]{7L, "Kept", "x"});
                // The false argument follows greenDAO's generated createTable(db, ifNotExists), so
                // the table is created without an IF NOT EXISTS guard.
                SearchHistoryDao.createTable(db, false);
                db.execSQL("INSERT INTO \"search_history\" (\"KEY\") VALUES (?)", new Object[]{"word"});
            }

            // Left empty because the file is brand new, so only onCreate runs for it.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening creates the file and runs onCreate. Closing releases it before DevOpenHelper
        // opens the same name.
        old.getWritableDatabase();
        old.close();

        DaoSession session = open("old.db");
        List<BookShelf> books = session.getBookShelfDao().loadAll();
        assertEquals(1, books.size());
        // The cast makes both sides long for assertEquals.
        assertEquals(7L, (long) books.get(0).getBookid());
        assertEquals("Kept", books.get(0).getBookname());
        // The old table has no book_status column, so the upgraded row has no value there.
        assertNull(books.get(0).getBook_status());
        assertEquals("word", session.getSearchHistoryDao().loadAll().get(0).getKey());
        // count() succeeds only if the table exists, so 0 shows the upgrade created it, and
        // created it empty.
        assertEquals(0, session.getDeletedAdEntityDao().count());
    }
}
