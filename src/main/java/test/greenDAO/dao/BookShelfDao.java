/*
 * Maps BookShelf objects to and from rows of the "book_shelf" SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable run the table's DDL. bindValues writes an entity into a
 * prepared statement, and readKey and the two readEntity methods read one back from a cursor.
 * updateKeyAfterInsert copies the generated row id into the entity. All of these and the
 * Properties table share one column order with _id at index 0, so statement parameter N always
 * carries the column that the cursor holds at offset + N - 1 (29 columns, parameters 1 to 29).
 */
package test.greenDAO.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import test.greenDAO.bean.BookShelf;

/**
 * The Long key type matches the _id INTEGER column; getKey, readKey and updateKeyAfterInsert are
 * the hooks through which AbstractDao obtains that key.
 */
public class BookShelfDao extends AbstractDao<BookShelf, Long> {

    /**
     * The same table name is also written literally into the SQL of createTable and dropTable, so
     * all three must be kept identical.
     */
    public static final String TABLENAME = "book_shelf";

    /**
     * Builds the DAO without a session reference; DaoSession uses the two-argument constructor
     * instead.
     */
    public BookShelfDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession with a config that has already been cloned and given its own identity
     * scope.
     */
    public BookShelfDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * Column order here defines every index used in bindValues, readEntity and Properties, so a
     * new column must be added at the same position in all of them. No column is NOT NULL, which
     * matches the wrapper types (Long, Integer, Boolean) that may carry null. _id is INTEGER
     * PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when the bound value is NULL. Boolean fields
     * are stored in INTEGER columns as 0 or 1.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed because the table name is appended
        // directly: true gives CREATE TABLE IF NOT EXISTS "book_shelf" (, false gives CREATE TABLE
        // "book_shelf" (.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"book_shelf\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOKID\" INTEGER," + // 1: bookid
                "\"BOOKNAME\" TEXT," + // 2: bookname
                "\"AUTHOR\" TEXT," + // 3: author
                "\"COVER\" TEXT," + // 4: cover
                "\"LAST_READER_TIME\" INTEGER," + // 5: lastReaderTime
                "\"CHAPTERID\" INTEGER," + // 6: chapterid
                "\"LAST_READ_CHAPTERID_NAME\" TEXT," + // 7: lastReadChapteridName
                "\"PROGRESS\" INTEGER," + // 8: progress
                "\"ADD_SHELF_TIME\" INTEGER," + // 9: addShelfTime
                "\"LAST_UPDATE_CHATPER_ID\" INTEGER," + // 10: lastUpdateChatperId
                "\"LAST_UPDATE_CHATPER_NAME\" TEXT," + // 11: lastUpdateChatperName
                "\"IS_LOCAL_BOOK\" INTEGER," + // 12: isLocalBook
                "\"FILE_PATH\" TEXT," + // 13: filePath
                "\"UPDATE\" INTEGER," + // 14: update
                "\"INTRO\" TEXT," + // 15: intro
                "\"UID\" TEXT," + // 16: uid
                "\"CATEGORY1\" TEXT," + // 17: category1
                "\"CATEGORY1_NAME\" TEXT," + // 18: category1_name
                "\"CATEGORY2\" TEXT," + // 19: category2
                "\"CATEGORY2_NAME\" TEXT," + // 20: category2_name
                "\"COMEFROM\" TEXT," + // 21: comefrom
                "\"DATA_TYPE\" INTEGER," + // 22: data_type
                "\"AD_URL\" TEXT," + // 23: ad_url
                "\"AD_TYPE\" INTEGER," + // 24: ad_type
                "\"SET_TOP_TIME\" INTEGER," + // 25: set_top_time
                "\"PRIORITY\" INTEGER," + // 26: priority
                "\"LAST_UPDATE_CHAPTER_TIME\" INTEGER," + // 27: last_update_chapter_time
                "\"BOOK_STATUS\" TEXT);"); // 28: book_status
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL throw an SQLException;
     * true makes the call a no-op in that case.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"book_shelf\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BookShelf entity) {
        // Null fields are skipped rather than bound. Clearing first makes each skipped parameter
        // NULL, so a value left on the statement by the previous entity cannot leak into this row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite generates the key, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(2, bookid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(3, bookname);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
 
        Long lastReaderTime = entity.getLastReaderTime();
        if (lastReaderTime != null) {
            stmt.bindLong(6, lastReaderTime);
        }
 
        Long chapterid = entity.getChapterid();
        if (chapterid != null) {
            stmt.bindLong(7, chapterid);
        }
 
        String lastReadChapteridName = entity.getLastReadChapteridName();
        if (lastReadChapteridName != null) {
            stmt.bindString(8, lastReadChapteridName);
        }
 
        // Integer fields are widened to long for bindLong; readEntity narrows them back with
        // getInt.
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(9, progress);
        }
 
        Long addShelfTime = entity.getAddShelfTime();
        if (addShelfTime != null) {
            stmt.bindLong(10, addShelfTime);
        }
 
        Long lastUpdateChatperId = entity.getLastUpdateChatperId();
        if (lastUpdateChatperId != null) {
            stmt.bindLong(11, lastUpdateChatperId);
        }
 
        String lastUpdateChatperName = entity.getLastUpdateChatperName();
        if (lastUpdateChatperName != null) {
            stmt.bindString(12, lastUpdateChatperName);
        }
 
        // Booleans become 1L or 0L. readEntity turns them back with getShort != 0, so any nonzero
        // stored value reads as true, for example 1 -> true and 0 -> false.
        Boolean isLocalBook = entity.getIsLocalBook();
        if (isLocalBook != null) {
            stmt.bindLong(13, isLocalBook ? 1L: 0L);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(14, filePath);
        }
 
        // Same 1/0 encoding as isLocalBook, read back the same way from column offset + 14.
        Boolean update = entity.getUpdate();
        if (update != null) {
            stmt.bindLong(15, update ? 1L: 0L);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(16, intro);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(17, uid);
        }
 
        String category1 = entity.getCategory1();
        if (category1 != null) {
            stmt.bindString(18, category1);
        }
 
        String category1_name = entity.getCategory1_name();
        if (category1_name != null) {
            stmt.bindString(19, category1_name);
        }
 
        String category2 = entity.getCategory2();
        if (category2 != null) {
            stmt.bindString(20, category2);
        }
 
        String category2_name = entity.getCategory2_name();
        if (category2_name != null) {
            stmt.bindString(21, category2_name);
        }
 
        String comefrom = entity.getComefrom();
        if (comefrom != null) {
            stmt.bindString(22, comefrom);
        }
 
        Integer data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindLong(23, data_type);
        }
 
        String ad_url = entity.getAd_url();
        if (ad_url != null) {
            stmt.bindString(24, ad_url);
        }
 
        Integer ad_type = entity.getAd_type();
        if (ad_type != null) {
            stmt.bindLong(25, ad_type);
        }

        // Parameter 26 corresponds to SET_TOP_TIME, column index 25, and so on for the fields that
        // follow.
        Long set_top_time = entity.getSet_top_time();
        if (set_top_time != null) {
            stmt.bindLong(26, set_top_time);
        }

        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(27, priority);
        }

        Long last_update_chapter_time = entity.getLast_update_chapter_time();
        if (last_update_chapter_time != null) {
            stmt.bindLong(28, last_update_chapter_time);
        }

        // The last parameter is 29, which matches column index 28 and Properties ordinal 28.
        String book_status = entity.getBook_status();
        if (book_status != null) {
            stmt.bindString(29, book_status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public BookShelf readEntity(Cursor cursor, int offset) {
        // Builds a new entity whose constructor takes its arguments in column order. Each isNull
        // check keeps SQL NULL as Java null instead of reading it as 0 or an empty value, and the
        // two Boolean columns are decoded with getShort != 0.
        BookShelf entity = new BookShelf( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bookid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // lastReaderTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // chapterid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastReadChapteridName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // progress
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // addShelfTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // lastUpdateChatperId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastUpdateChatperName
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isLocalBook
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // filePath
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // update
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // intro
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // uid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // category1
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // category1_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // category2
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // category2_name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // comefrom
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // data_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ad_url
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // ad_type
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // set_top_time
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // priority
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // last_update_chapter_time
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // book_status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookShelf entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBookname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastReaderTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setChapterid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLastReadChapteridName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProgress(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAddShelfTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLastUpdateChatperId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLastUpdateChatperName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Reverses the 1/0 encoding from bindValues: NULL -> null, 0 -> false, any other value ->
        // true.
        entity.setIsLocalBook(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setFilePath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdate(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setIntro(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCategory1(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCategory1_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCategory2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCategory2_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setComefrom(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setData_type(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setAd_url(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAd_type(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setSet_top_time(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setPriority(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setLast_update_chapter_time(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        // Column offset + 28 is book_status, the last column, matching parameter 29 in bindValues.
        entity.setBook_status(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    @Override
    protected Long updateKeyAfterInsert(BookShelf entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookShelf entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property records its column ordinal, Java type, field name, whether it is the primary
     * key and its SQL column name. The ordinals must equal the column indices used in createTable
     * and readEntity. These constants are what query conditions are built from.
     */
    public static class Properties {

        /**
         * Id is the only property flagged as primary key, and its column is named "_id" rather
         * than the upper-cased field name used by the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookid = new Property(1, Long.class, "bookid", false, "BOOKID");
        public final static Property Bookname = new Property(2, String.class, "bookname", false, "BOOKNAME");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property LastReaderTime = new Property(5, Long.class, "lastReaderTime", false, "LAST_READER_TIME");
        public final static Property Chapterid = new Property(6, Long.class, "chapterid", false, "CHAPTERID");
        public final static Property LastReadChapteridName = new Property(7, String.class, "lastReadChapteridName", false, "LAST_READ_CHAPTERID_NAME");
        public final static Property Progress = new Property(8, Integer.class, "progress", false, "PROGRESS");
        public final static Property AddShelfTime = new Property(9, Long.class, "addShelfTime", false, "ADD_SHELF_TIME");
        public final static Property LastUpdateChatperId = new Property(10, Long.class, "lastUpdateChatperId", false, "LAST_UPDATE_CHATPER_ID");
        public final static Property LastUpdateChatperName = new Property(11, String.class, "lastUpdateChatperName", false, "LAST_UPDATE_CHATPER_NAME");
        /**
         * Declared as Boolean although the column is INTEGER; the 0/1 conversion is done in
         * bindValues and readEntity.
         */
        public final static Property IsLocalBook = new Property(12, Boolean.class, "isLocalBook", false, "IS_LOCAL_BOOK");
        public final static Property FilePath = new Property(13, String.class, "filePath", false, "FILE_PATH");
        public final static Property Update = new Property(14, Boolean.class, "update", false, "UPDATE");
        public final static Property Intro = new Property(15, String.class, "intro", false, "INTRO");
        public final static Property Uid = new Property(16, String.class, "uid", false, "UID");
        public final static Property Category1 = new Property(17, String.class, "category1", false, "CATEGORY1");
        public final static Property Category1_name = new Property(18, String.class, "category1_name", false, "CATEGORY1_NAME");
        public final static Property Category2 = new Property(19, String.class, "category2", false, "CATEGORY2");
        public final static Property Category2_name = new Property(20, String.class, "category2_name", false, "CATEGORY2_NAME");
        public final static Property Comefrom = new Property(21, String.class, "comefrom", false, "COMEFROM");
        public final static Property Data_type = new Property(22, Integer.class, "data_type", false, "DATA_TYPE");
        public final static Property Ad_url = new Property(23, String.class, "ad_url", false, "AD_URL");
        public final static Property Ad_type = new Property(24, Integer.class, "ad_type", false, "AD_TYPE");
        public final static Property Set_top_time = new Property(25, Long.class, "set_top_time", false, "SET_TOP_TIME");
        public final static Property Priority = new Property(26, Integer.class, "priority", false, "PRIORITY");
        public final static Property Last_update_chapter_time = new Property(27, Long.class, "last_update_chapter_time", false, "LAST_UPDATE_CHAPTER_TIME");
        /**
         * Ordinal 28 is the last; a new property would take 29 and needs a matching column, bind
         * parameter 30 and cursor offset + 29.
         */
        public final static Property Book_status = new Property(28, String.class, "book_status", false, "BOOK_STATUS");
    }

}
