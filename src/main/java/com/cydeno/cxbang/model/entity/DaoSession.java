/*
 * greenDAO session that, as shown, registers a single DAO, for SupplyFeedbackDetails. The
 * constructor needs a config map that contains an entry for SupplyFeedbackDetailsDao. It clones
 * that entry, gives the clone its own identity scope and builds the DAO on it.
 */
package com.cydeno.cxbang.model.entity;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO session: holds the DAO of each entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig supplyFeedbackDetailsDaoConfig;

    private final SupplyFeedbackDetailsDao supplyFeedbackDetailsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up next on this session's copy, so the shared map
        // entry is left unchanged.
        supplyFeedbackDetailsDaoConfig = daoConfigMap.get(SupplyFeedbackDetailsDao.class).clone();
        supplyFeedbackDetailsDaoConfig.initIdentityScope(type);

        supplyFeedbackDetailsDao = new SupplyFeedbackDetailsDao(supplyFeedbackDetailsDaoConfig, this);

        // Registering lets the base session's generic entity methods reach this DAO for
        // SupplyFeedbackDetails objects.
        registerDao(SupplyFeedbackDetails.class, supplyFeedbackDetailsDao);
    }

    public SupplyFeedbackDetailsDao getSupplyFeedbackDetailsDao() {
        return supplyFeedbackDetailsDao;
    }

}
