/*
 * Holds one feedback row for a market and links it to another row of the same type through
 * supplyFeedbackDetailsId, using the greenDAO active-entity pattern. A DaoSession must be attached
 * through __setDaoSession before the relation can be loaded or before delete, update or refresh
 * can run; otherwise each of these throws DaoException. The related row is loaded lazily and
 * cached together with the key it was loaded for, so changing the id makes the next read load
 * again.
 */
package com.cydeno.cxbang.model.entity;

import de.greenrobot.dao.DaoException;

public class SupplyFeedbackDetails {

    private Long id;
    private String marketName;
    private String manager;
    private String feedbackStatus;
    /**
     * Primitive long key of the related row: it can never be null and defaults to 0, which is why
     * the relation setter refuses a null target.
     */
    private long supplyFeedbackDetailsId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SupplyFeedbackDetailsDao myDao;

    /**
     * Cached target of the to-one relation; it is valid only while
     * supplyFeedbackDetails__resolvedKey equals supplyFeedbackDetailsId.
     */
    private SupplyFeedbackDetails supplyFeedbackDetails;
    /**
     * Key the cache was filled for; null means nothing has been loaded yet.
     */
    private Long supplyFeedbackDetails__resolvedKey;

    public SupplyFeedbackDetails() {
    }

    public SupplyFeedbackDetails(Long id) {
        this.id = id;
    }

    public SupplyFeedbackDetails(Long id, String marketName, String manager, String feedbackStatus, long supplyFeedbackDetailsId) {
        this.id = id;
        this.marketName = marketName;
        this.manager = manager;
        this.feedbackStatus = feedbackStatus;
        this.supplyFeedbackDetailsId = supplyFeedbackDetailsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and delete, update and refresh then
        // throw.
        myDao = daoSession != null ? daoSession.getSupplyFeedbackDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public long getSupplyFeedbackDetailsId() {
        return supplyFeedbackDetailsId;
    }

    public void setSupplyFeedbackDetailsId(long supplyFeedbackDetailsId) {
        this.supplyFeedbackDetailsId = supplyFeedbackDetailsId;
    }

    /** To-one relationship, resolved on first access. */
    public SupplyFeedbackDetails getSupplyFeedbackDetails() {
        long __key = this.supplyFeedbackDetailsId;
        // Reloads when nothing is cached or the id has changed since the last load; for example,
        // after setSupplyFeedbackDetailsId(7) with a cache built for 5, the row with key 7 is
        // loaded.
        if (supplyFeedbackDetails__resolvedKey == null || !supplyFeedbackDetails__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SupplyFeedbackDetailsDao targetDao = daoSession.getSupplyFeedbackDetailsDao();
            // The database read happens outside the lock; only the two cache fields are updated
            // under it, so they always change together.
            SupplyFeedbackDetails supplyFeedbackDetailsNew = targetDao.load(__key);
            synchronized (this) {
                supplyFeedbackDetails = supplyFeedbackDetailsNew;
            	supplyFeedbackDetails__resolvedKey = __key;
            }
        }
        return supplyFeedbackDetails;
    }

    public void setSupplyFeedbackDetails(SupplyFeedbackDetails supplyFeedbackDetails) {
        if (supplyFeedbackDetails == null) {
            throw new DaoException("To-one property 'supplyFeedbackDetailsId' has not-null constraint; cannot set to-one to null");
        }    
        synchronized (this) {
            this.supplyFeedbackDetails = supplyFeedbackDetails;
            // Takes the key from the target; getId returns a Long, so a target whose id is null
            // fails with a NullPointerException on unboxing.
            supplyFeedbackDetailsId = supplyFeedbackDetails.getId();
            // Marks the cache as matching the new key, so the next get returns this object without
            // a database read.
            supplyFeedbackDetails__resolvedKey = supplyFeedbackDetailsId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Uses the DAO bound when the session was attached rather than looking it up again.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

}
