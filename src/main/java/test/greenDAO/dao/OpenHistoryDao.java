/*
 * Maps rows of the open_history table to OpenHistory entities and back through the greenDAO
 * AbstractDao hooks. createTable and dropTable issue the DDL. bindValues fills a statement from an
 * entity. readKey and the two readEntity methods read a cursor row starting at a column offset,
 * and updateKeyAfterInsert copies the new row id back. All of them share one column order: id,
 * book name, open time and bid sit at 0 to 3 in the table, the cursor offsets and the Properties
 * ordinals, and at 1 to 4 as statement parameters.
 */
package test.greenDAO.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import test.greenDAO.bean.OpenHistory;

/**
 * Maps OpenHistory entities to the "open_history" table, keyed by a Long row id.
 */
public class OpenHistoryDao extends AbstractDao<OpenHistory, Long> {

    public static final String TABLENAME = "open_history";

    public OpenHistoryDao(DaoConfig config) {
        super(config);
    }

    public OpenHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"open_history\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"OPEN_TIME\" INTEGER," + // 2: openTime
                "\"BID\" INTEGER);"); // 3: bid
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"open_history\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OpenHistory entity) {
        // Clearing first drops any value left from an earlier use of the statement. A field that
        // is null on this entity then stays unbound, which SQLite stores as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so on insert the INTEGER PRIMARY KEY column
            // gets a new row id from SQLite.
            stmt.bindLong(1, id);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }

        Long openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindLong(3, openTime);
        }

        Long bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(4, bid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the id column at offset + 0 is read, and a NULL there yields a null key rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OpenHistory readEntity(Cursor cursor, int offset) {
        OpenHistory entity = new OpenHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // openTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // bid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OpenHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(OpenHistory entity, long rowId) {
        // Writes the row id SQLite assigned, for example 42, into the entity, so getKey returns 42
        // from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OpenHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must match the column's place in createTable and its cursor offset above.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public final static Property OpenTime = new Property(2, Long.class, "openTime", false, "OPEN_TIME");
        public final static Property Bid = new Property(3, Long.class, "bid", false, "BID");
    }

}
