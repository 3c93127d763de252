/*
 * Holds one DAO per entity for a single session. Each DAO gets a cloned config with its own
 * identity scope, so caches are never shared between sessions made by the same DaoMaster. The
 * constructor clones and initializes each config, then builds each DAO from it, then registers
 * each DAO by entity class so generic AbstractDaoSession calls reach the right one. clear()
 * empties all four identity scopes.
 */
package test.greenDAO.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.bean.DeletedAdEntity;
import test.greenDAO.bean.OpenHistory;
import test.greenDAO.bean.SearchHistory;

/**
 * Session holding the DAOs of all entities.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig bookShelfDaoConfig;
    private final DaoConfig openHistoryDaoConfig;
    private final DaoConfig deletedAdEntityDaoConfig;

    private final SearchHistoryDao searchHistoryDao;
    private final BookShelfDao bookShelfDao;
    private final OpenHistoryDao openHistoryDao;
    private final DeletedAdEntityDao deletedAdEntityDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>daoConfigMap) {
        super(db);
 
        // The clone comes before initIdentityScope so the master's shared config is left
        // unchanged; a second session therefore gets a fresh scope of its own.
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);
 
        bookShelfDaoConfig = daoConfigMap.get(BookShelfDao.class).clone();
        bookShelfDaoConfig.initIdentityScope(type);
 
        openHistoryDaoConfig = daoConfigMap.get(OpenHistoryDao.class).clone();
        openHistoryDaoConfig.initIdentityScope(type);

        deletedAdEntityDaoConfig = daoConfigMap.get(DeletedAdEntityDao.class).clone();
        deletedAdEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have scopes, because AbstractDao reads the
        // identity scope from the config when it is constructed.
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        bookShelfDao = new BookShelfDao(bookShelfDaoConfig, this);
        openHistoryDao = new OpenHistoryDao(openHistoryDaoConfig, this);
        deletedAdEntityDao = new DeletedAdEntityDao(deletedAdEntityDaoConfig, this);

        // Maps each entity class to its DAO so calls such as insert(entity) on the session can
        // find the DAO from the object's class.
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(BookShelf.class, bookShelfDao);
        registerDao(OpenHistory.class, openHistoryDao);
        registerDao(DeletedAdEntity.class, deletedAdEntityDao);
    }
    
    /**
     * After clearing, loads read rows from the database again instead of returning cached
     * instances; objects already handed out are left as they are.
     */
    public void clear() {
        searchHistoryDaoConfig.getIdentityScope().clear();
        bookShelfDaoConfig.getIdentityScope().clear();
        openHistoryDaoConfig.getIdentityScope().clear();
        deletedAdEntityDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the one DAO instance built in the constructor, so every caller shares
     * that DAO's identity scope for the session's lifetime.
     */
    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public BookShelfDao getBookShelfDao() {
        return bookShelfDao;
    }

    public OpenHistoryDao getOpenHistoryDao() {
        return openHistoryDao;
    }

    public DeletedAdEntityDao getDeletedAdEntityDao() {
        return deletedAdEntityDao;
    }
}
