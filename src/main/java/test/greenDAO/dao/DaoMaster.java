/*
 * Connects the four entity DAOs to one SQLiteDatabase. It creates or drops their tables in a fixed
 * order and hands out DaoSessions that share the registered DAO configs. OpenHelper passes
 * SCHEMA_VERSION to SQLiteOpenHelper, so Android calls onCreate for a new database and onUpgrade
 * when the stored version is lower. The constructor registers every DAO class, which fills the
 * daoConfigMap that DaoSession later reads entry by entry.
 */
package test.greenDAO.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixneren.reader.db.MigrationHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value goes to both SQLiteOpenHelper and AbstractDaoMaster. Raising it makes existing
     * databases run DevOpenHelper.onUpgrade on their next open.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        SearchHistoryDao.createTable(db, ifNotExists);
        BookShelfDao.createTable(db, ifNotExists);
        OpenHistoryDao.createTable(db, ifNotExists);
        DeletedAdEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SearchHistoryDao.dropTable(db, ifExists);
        BookShelfDao.dropTable(db, ifExists);
        OpenHistoryDao.dropTable(db, ifExists);
        DeletedAdEntityDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is fine here because onCreate runs only on a database that has no
            // tables yet.
            createAllTables(db, false);
        }
    }

    /** On upgrade, migrates the book shelf table and creates the deleted-ad table if missing. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The book shelf table is migrated before the deleted-ad table is created, and both
            // happen on the same db passed in by SQLiteOpenHelper.
            MigrationHelper.getInstance().migrate(db,
                    BookShelfDao.class);
            // true is needed because a database already on a later version may have this table,
            // and a plain CREATE TABLE would then fail.
            DeletedAdEntityDao.createTable(db, true);
        }
    }

    /**
     * Every DAO class that DaoSession looks up must be registered here; a missing entry makes
     * daoConfigMap.get return null, and the clone() call in DaoSession then throws.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(BookShelfDao.class);
        registerDaoClass(OpenHistoryDao.class);
        registerDaoClass(DeletedAdEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Without an argument, sessions use IdentityScopeType.Session, so loading the same key
        // twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
