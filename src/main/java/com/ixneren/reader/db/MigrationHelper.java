/*
 * Upgrades the tables of the given greenDAO classes one after another. For each it first reads the
 * table's columns: a missing table is simply created, otherwise the table is renamed to a _TEMP
 * copy, recreated by the DAO, refilled from the copy in the columns both share, and the copy
 * dropped. Columns the new schema no longer has are lost, and new columns are left out of the
 * copy.
 */
package com.ixneren.reader.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Upgrades the tables of the given DAOs to their current schema and keeps their rows: each table is
 * renamed aside, created anew by its DAO, filled from the old rows in the columns both have, and the
 * old copy dropped. Tables of other DAOs are not touched.
 */
public class MigrationHelper {

    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name and column list from the DAO class.
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            List<String> oldColumns = getColumns(db, table);
            // An empty list means the table does not exist, because getColumns returns early when
            // sqlite_master has no row for it.
            if (oldColumns.isEmpty()) {
                createTable(db, daoClass);
                continue;
            }
            String tempTable = table + "_TEMP";
            // Any table already holding the temp name is dropped first, since RENAME TO fails when
            // the target name is taken.
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + tempTable + "\"");
            // Works only because the old table was just renamed away, so the name is free for the
            // new schema.
            createTable(db, daoClass);
            StringBuilder common = new StringBuilder();
            // Only columns in both the new schema and the old table are copied, each quoted: old
            // A,B,C and new A,C,D give "A","C".
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    if (common.length() > 0) common.append(',');
                    common.append('"').append(column).append('"');
                }
            }
            // With no shared column the INSERT is skipped and the new table starts empty.
            if (common.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + common + ") SELECT " + common
                        + " FROM \"" + tempTable + "\"");
            }
            // The copy is dropped either way, so values in columns outside the shared list are
            // gone.
            db.execSQL("DROP TABLE \"" + tempTable + "\"");
        }
    }

    private static List<String> getColumns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        // Existence is checked first, because selecting from an absent table throws in SQLite.
        Cursor cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            if (!cursor.moveToFirst()) return columns;
        } finally {
            cursor.close();
        }
        // LIMIT 0 returns no rows, but the cursor still carries the column names.
        cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            for (String column : cursor.getColumnNames()) columns.add(column);
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void createTable(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Looks up the static createTable(SQLiteDatabase, boolean) of the DAO class and
            // invokes it with a null target since it is static.
            Method create = daoClass.getMethod("createTable", SQLiteDatabase.class, boolean.class);
            create.invoke(null, db, false);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked so migrate needs no throws clause.
            throw new IllegalStateException("No createTable in " + daoClass.getName(), e);
        }
    }
}
