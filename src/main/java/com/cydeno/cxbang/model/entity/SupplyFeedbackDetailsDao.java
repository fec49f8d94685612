/*
 * Maps SupplyFeedbackDetails objects to rows of the SUPPLY_FEEDBACK_DETAILS SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the
 * schema. bindValues writes an entity into a statement, readEntity and readKey read it back from a
 * cursor, and updateKeyAfterInsert copies the new row id into the entity. The column order in
 * createTable, the Property ordinals, the bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal) must all agree, so changing one means changing all four.
 */
package com.cydeno.cxbang.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUPPLY_FEEDBACK_DETAILS".
 */
public class SupplyFeedbackDetailsDao extends AbstractDao<SupplyFeedbackDetails, Long> {

    public static final String TABLENAME = "SUPPLY_FEEDBACK_DETAILS";

    /**
     * Properties of entity SupplyFeedbackDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position that readEntity reads at offset + ordinal; column 0,
         * named _id, is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MarketName = new Property(1, String.class, "marketName", false, "MARKET_NAME");
        public final static Property Manager = new Property(2, String.class, "manager", false, "MANAGER");
        public final static Property FeedbackStatus = new Property(3, String.class, "feedbackStatus", false, "FEEDBACK_STATUS");
        public final static Property SupplyFeedbackDetailsId = new Property(4, long.class, "supplyFeedbackDetailsId", false, "SUPPLY_FEEDBACK_DETAILS_ID");
    }

    /**
     * Kept so that attachEntity can hand the session to the entities passed to it.
     */
    private DaoSession daoSession;

    public SupplyFeedbackDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite assigns a row id when it is left NULL on
        // insert; SUPPLY_FEEDBACK_DETAILS_ID is NOT NULL and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"SUPPLY_FEEDBACK_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MARKET_NAME\" TEXT," + // 1: marketName
                "\"MANAGER\" TEXT," + // 2: manager
                "\"FEEDBACK_STATUS\" TEXT," + // 3: feedbackStatus
                "\"SUPPLY_FEEDBACK_DETAILS_ID\" INTEGER NOT NULL );"); // 4: supplyFeedbackDetailsId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Drops the table with all its rows; when ifExists is false, a missing table makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUPPLY_FEEDBACK_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SupplyFeedbackDetails entity) {
        // Clears the values left from the previous entity on a reused statement, so fields skipped
        // below as null stay NULL instead of keeping old data.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String marketName = entity.getMarketName();
        if (marketName != null) {
            stmt.bindString(2, marketName);
        }

        String manager = entity.getManager();
        if (manager != null) {
            stmt.bindString(3, manager);
        }

        String feedbackStatus = entity.getFeedbackStatus();
        if (feedbackStatus != null) {
            stmt.bindString(4, feedbackStatus);
        }
        // Bound without a null check, matching the primitive long property and the NOT NULL
        // column.
        stmt.bindLong(5, entity.getSupplyFeedbackDetailsId());
    }

    @Override
    protected void attachEntity(SupplyFeedbackDetails entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected SupplyFeedbackDetails readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so a query can place them
        // after other columns.
        SupplyFeedbackDetails entity = new SupplyFeedbackDetails( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // marketName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // manager
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feedbackStatus
                cursor.getLong(offset + 4) // supplyFeedbackDetailsId
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SupplyFeedbackDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMarketName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setManager(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedbackStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSupplyFeedbackDetailsId(cursor.getLong(offset + 4));
    }

    /**
     * The row id SQLite assigned is written into the entity, so a later update or delete by key
     * finds the same row.
     */
    @Override
    protected Long updateKeyAfterInsert(SupplyFeedbackDetails entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(SupplyFeedbackDetails entity) {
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

}
