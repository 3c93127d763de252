/*
 * Moves DeletedAdEntity objects in and out of one SQLite table through the greenDAO AbstractDao.
 * Column order 0 to 14 is shared by createTable, the cursor readers and the Properties ordinals,
 * while bindValues uses the same order shifted by one for 1-based statement slots. A null field is
 * left unbound, so it is stored as SQL NULL, and it reads back as null. Ids come from the table's
 * autoincrement and are written back to the entity after each insert.
 */
package test.greenDAO.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import test.greenDAO.bean.DeletedAdEntity;

/**
 * Maps DeletedAdEntity records to the "deleted_ad_entity" table, keyed by a Long row id.
 */
public class DeletedAdEntityDao extends AbstractDao<DeletedAdEntity, Long> {

    /**
     * createTable and dropTable spell out the same table name as their own literal, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "deleted_ad_entity";

    public DeletedAdEntityDao(DaoConfig config) {
        super(config);
    }

    public DeletedAdEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table does not
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is the SQLite rowid itself, so leaving the id unbound lets
        // SQLite pick the next value.
        db.execSQL("CREATE TABLE " + constraint + "\"deleted_ad_entity\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SUB_TITLE\" TEXT," + // 2: sub_title
                "\"AD_URL\" TEXT," + // 3: ad_url
                "\"AD_TYPE\" INTEGER," + // 4: ad_type
                "\"DATA_TYPE\" INTEGER," + // 5: data_type
                "\"BOOKID\" INTEGER," + // 6: bookid
                "\"BOOKNAME\" TEXT," + // 7: bookname
                "\"AUTHOR\" TEXT," + // 8: author
                "\"COVER\" TEXT," + // 9: cover
                "\"CATEGORY1\" TEXT," + // 10: category1
                "\"CATEGORY1_NAME\" TEXT," + // 11: category1_name
                "\"CATEGORY2\" TEXT," + // 12: category2
                "\"CATEGORY2_NAME\" TEXT," + // 13: category2_name
                "\"DELETE_TIME\" INTEGER);"); // 14: delete_time
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"deleted_ad_entity\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeletedAdEntity entity) {
        // The statement is reused from row to row, so clearing first makes an unbound slot NULL
        // rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based: column 0 (id) binds at 1, title at 2, and so on up to delete_time
            // at 15.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String sub_title = entity.getSub_title();
        if (sub_title != null) {
            stmt.bindString(3, sub_title);
        }

        String ad_url = entity.getAd_url();
        if (ad_url != null) {
            stmt.bindString(4, ad_url);
        }

        Integer ad_type = entity.getAd_type();
        if (ad_type != null) {
            // The Integer is widened to long for bindLong, and readEntity reads it back with
            // getInt.
            stmt.bindLong(5, ad_type);
        }

        Integer data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindLong(6, data_type);
        }

        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(7, bookid);
        }

        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(8, bookname);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(9, author);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(10, cover);
        }

        String category1 = entity.getCategory1();
        if (category1 != null) {
            stmt.bindString(11, category1);
        }

        String category1_name = entity.getCategory1_name();
        if (category1_name != null) {
            stmt.bindString(12, category1_name);
        }

        String category2 = entity.getCategory2();
        if (category2 != null) {
            stmt.bindString(13, category2);
        }

        String category2_name = entity.getCategory2_name();
        if (category2_name != null) {
            stmt.bindString(14, category2_name);
        }

        Long delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindLong(15, delete_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns begin partway along a cursor row; the key is the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeletedAdEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow column order, since each one is read from offset
        // plus its column index.
        DeletedAdEntity entity = new DeletedAdEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sub_title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ad_url
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ad_type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // data_type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // bookid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bookname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // author
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cover
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // category1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // category1_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // category2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // category2_name
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // delete_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeletedAdEntity entity, int offset) {
        // Fills an existing object with the same mapping as the constructor path, overwriting
        // every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSub_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAd_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAd_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setData_type(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBookid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setBookname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuthor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCover(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCategory1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCategory1_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCategory2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCategory2_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDelete_time(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(DeletedAdEntity entity, long rowId) {
        // The new rowid is the _id column, so storing it makes the entity match its row for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeletedAdEntity entity) {
        // A null entity yields a null key, the same as an entity that has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Entities are mutable, as the setters used by readEntity and updateKeyAfterInsert show.
        return true;
    }

    /**
     * Each Property's ordinal matches its column index and its last argument the quoted column
     * name in createTable; only Id is flagged as the primary key. A new column has to be added
     * here, in createTable, bindValues and both readers at the same index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Sub_title = new Property(2, String.class, "sub_title", false, "SUB_TITLE");
        public final static Property Ad_url = new Property(3, String.class, "ad_url", false, "AD_URL");
        public final static Property Ad_type = new Property(4, Integer.class, "ad_type", false, "AD_TYPE");
        public final static Property Data_type = new Property(5, Integer.class, "data_type", false, "DATA_TYPE");
        public final static Property Bookid = new Property(6, Long.class, "bookid", false, "BOOKID");
        public final static Property Bookname = new Property(7, String.class, "bookname", false, "BOOKNAME");
        public final static Property Author = new Property(8, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(9, String.class, "cover", false, "COVER");
        public final static Property Category1 = new Property(10, String.class, "category1", false, "CATEGORY1");
        public final static Property Category1_name = new Property(11, String.class, "category1_name", false, "CATEGORY1_NAME");
        public final static Property Category2 = new Property(12, String.class, "category2", false, "CATEGORY2");
        public final static Property Category2_name = new Property(13, String.class, "category2_name", false, "CATEGORY2_NAME");
        public final static Property Delete_time = new Property(14, Long.class, "delete_time", false, "DELETE_TIME");
    }

}
