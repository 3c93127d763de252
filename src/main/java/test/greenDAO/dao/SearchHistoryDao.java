/*
 * Stores SearchHistory entities in the search_history table through greenDAO's AbstractDao hooks,
 * with DDL helpers, bindValues for statements, readKey and two readEntity variants for cursors,
 * and updateKeyAfterInsert to copy back the assigned row id. The columns key, value and is_history
 * follow the id in one fixed order. The table, the 1-based statement parameters, the cursor
 * offsets and the Properties ordinals all share that order. The Boolean field is kept in an
 * INTEGER column as 1 or 0.
 */
package test.greenDAO.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import test.greenDAO.bean.SearchHistory;

/**
 * Maps SearchHistory entities to the "search_history" table, keyed by a Long row id.
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "search_history";

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY lets SQLite choose the id whenever the insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"search_history\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT," + // 2: value
                "\"IS_HISTORY\" INTEGER);"); // 3: is_history
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the drop does nothing when the table is missing. With false, SQLite
        // reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_history\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Needed so a null field on this entity stays unbound, and so stored as NULL, instead of
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        Boolean is_history = entity.getIs_history();
        if (is_history != null) {
            // true is written as 1 and false as 0. A null flag stays unbound, is stored as NULL
            // and reads back as null, not false.
            stmt.bindLong(4, is_history ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // is_history
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_history(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Puts the assigned row id into the entity so it and the returned key agree.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        // A null entity gives a null key instead of throwing.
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
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        /**
         * Ordinal 3 matches the IS_HISTORY position in createTable and offset + 3 in both
         * readEntity methods.
         */
        public final static Property Is_history = new Property(3, Boolean.class, "is_history", false, "IS_HISTORY");
    }

}
