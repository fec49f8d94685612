/*
 * Central greenDAO schema holder for the local SQLite database. The static createAllTables and
 * dropAllTables run each entity DAO's table statements, and the nested helpers hook them into
 * Android's SQLiteOpenHelper lifecycle. The constructor registers every DAO class so that sessions
 * can be built. The usual order is to open a database through an OpenHelper subclass, wrap it in a
 * DaoMaster, then call newSession. SCHEMA_VERSION is the value SQLiteOpenHelper compares with the
 * stored version to choose between onCreate and onUpgrade.
 */
package com.cydeno.cxbang.model.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases; with DevOpenHelper
     * that wipes every table listed below.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Passing ifNotExists as true lets this run against a database that already has some of
        // these tables without failing; onCreate passes false because the database has none yet.
        UserEntityDao.createTable(db, ifNotExists);
        MarketsEntityDao.createTable(db, ifNotExists);
        GoodsTypesEntityDao.createTable(db, ifNotExists);
        GoodsModelsEntityDao.createTable(db, ifNotExists);
        UserInfoEntityDao.createTable(db, ifNotExists);
        UnitEnityDao.createTable(db, ifNotExists);
        GoodsTypesAttributesEntityDao.createTable(db, ifNotExists);
        GoodsTypesValuesEntityDao.createTable(db, ifNotExists);
        PurchaseBusinessEntityDao.createTable(db, ifNotExists);
        SupplyBusinessEntityDao.createTable(db, ifNotExists);
        SupplyBusinessInfoEntityDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        SupplyImgurlsDao.createTable(db, ifNotExists);
        PurchaseBusinessInfoEntityDao.createTable(db, ifNotExists);
        PurchaseCommentDao.createTable(db, ifNotExists);
        PurchaseImgurlsDao.createTable(db, ifNotExists);
        FeedbackEntityDao.createTable(db, ifNotExists);
        FeedbackAttributesEntityDao.createTable(db, ifNotExists);
        SupplyFeedbackDetailsListEntityDao.createTable(db, ifNotExists);
        SupplyFeedbackDetailsDao.createTable(db, ifNotExists);
        PurchaseFeedbackDetailsListEntityDao.createTable(db, ifNotExists);
        PurchaseFeedbackDetailsDao.createTable(db, ifNotExists);
        CustomerTypesEntityDao.createTable(db, ifNotExists);
        CustomerStatusEntityDao.createTable(db, ifNotExists);
        CustomersEntityDao.createTable(db, ifNotExists);
        CustomersInfoEntityDao.createTable(db, ifNotExists);
        CustomerDetailEntityDao.createTable(db, ifNotExists);
        CustomerEnterpriseInfoEntityDao.createTable(db, ifNotExists);
        VisitCustomersEntityDao.createTable(db, ifNotExists);
        VisitDetailsEntityDao.createTable(db, ifNotExists);
        PrimaryBusinessEntityDao.createTable(db, ifNotExists);
        SpecificationPackingDao.createTable(db, ifNotExists);
        SearchCustomerEntityDao.createTable(db, ifNotExists);
        SearchEnterpriseEntityDao.createTable(db, ifNotExists);
        CustomerBelongEntityDao.createTable(db, ifNotExists);
        // A new entity's DAO must be added here, in dropAllTables and in the constructor's
        // registrations, or one of those three paths will leave it out.
        PackingSpecificationEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, as onUpgrade passes it, tables that were never created, such as ones
        // added after the older schema version, do not make the drop fail.
        UserEntityDao.dropTable(db, ifExists);
        MarketsEntityDao.dropTable(db, ifExists);
        GoodsTypesEntityDao.dropTable(db, ifExists);
        GoodsModelsEntityDao.dropTable(db, ifExists);
        UserInfoEntityDao.dropTable(db, ifExists);
        UnitEnityDao.dropTable(db, ifExists);
        GoodsTypesAttributesEntityDao.dropTable(db, ifExists);
        GoodsTypesValuesEntityDao.dropTable(db, ifExists);
        PurchaseBusinessEntityDao.dropTable(db, ifExists);
        SupplyBusinessEntityDao.dropTable(db, ifExists);
        SupplyBusinessInfoEntityDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        SupplyImgurlsDao.dropTable(db, ifExists);
        PurchaseBusinessInfoEntityDao.dropTable(db, ifExists);
        PurchaseCommentDao.dropTable(db, ifExists);
        PurchaseImgurlsDao.dropTable(db, ifExists);
        FeedbackEntityDao.dropTable(db, ifExists);
        FeedbackAttributesEntityDao.dropTable(db, ifExists);
        SupplyFeedbackDetailsListEntityDao.dropTable(db, ifExists);
        SupplyFeedbackDetailsDao.dropTable(db, ifExists);
        PurchaseFeedbackDetailsListEntityDao.dropTable(db, ifExists);
        PurchaseFeedbackDetailsDao.dropTable(db, ifExists);
        CustomerTypesEntityDao.dropTable(db, ifExists);
        CustomerStatusEntityDao.dropTable(db, ifExists);
        CustomersEntityDao.dropTable(db, ifExists);
        CustomersInfoEntityDao.dropTable(db, ifExists);
        CustomerDetailEntityDao.dropTable(db, ifExists);
        CustomerEnterpriseInfoEntityDao.dropTable(db, ifExists);
        VisitCustomersEntityDao.dropTable(db, ifExists);
        VisitDetailsEntityDao.dropTable(db, ifExists);
        PrimaryBusinessEntityDao.dropTable(db, ifExists);
        SpecificationPackingDao.dropTable(db, ifExists);
        SearchCustomerEntityDao.dropTable(db, ifExists);
        SearchEnterpriseEntityDao.dropTable(db, ifExists);
        CustomerBelongEntityDao.dropTable(db, ifExists);
        PackingSpecificationEntityDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it leaves SQLiteOpenHelper's onUpgrade to subclasses, and it fixes the
     * version passed up to SCHEMA_VERSION so callers cannot pick another.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is used because onCreate runs only when SQLiteOpenHelper finds a brand-new
            // database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table whatever oldVersion is, so going from version 1 to 2 discards all
            // stored rows and leaves empty tables.
            dropAllTables(db, true);
            // Reuses onCreate to rebuild the schema; creating with ifNotExists false works here
            // because the drop just removed every table.
            onCreate(db);
        }
    }

    /**
     * Wraps an already open database; each registerDaoClass call adds a config to the inherited
     * daoConfigMap, which every newSession call passes to its DaoSession.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(MarketsEntityDao.class);
        registerDaoClass(GoodsTypesEntityDao.class);
        registerDaoClass(GoodsModelsEntityDao.class);
        registerDaoClass(UserInfoEntityDao.class);
        registerDaoClass(UnitEnityDao.class);
        registerDaoClass(GoodsTypesAttributesEntityDao.class);
        registerDaoClass(GoodsTypesValuesEntityDao.class);
        registerDaoClass(PurchaseBusinessEntityDao.class);
        registerDaoClass(SupplyBusinessEntityDao.class);
        registerDaoClass(SupplyBusinessInfoEntityDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(SupplyImgurlsDao.class);
        registerDaoClass(PurchaseBusinessInfoEntityDao.class);
        registerDaoClass(PurchaseCommentDao.class);
        registerDaoClass(PurchaseImgurlsDao.class);
        registerDaoClass(FeedbackEntityDao.class);
        registerDaoClass(FeedbackAttributesEntityDao.class);
        registerDaoClass(SupplyFeedbackDetailsListEntityDao.class);
        registerDaoClass(SupplyFeedbackDetailsDao.class);
        registerDaoClass(PurchaseFeedbackDetailsListEntityDao.class);
        registerDaoClass(PurchaseFeedbackDetailsDao.class);
        registerDaoClass(CustomerTypesEntityDao.class);
        registerDaoClass(CustomerStatusEntityDao.class);
        registerDaoClass(CustomersEntityDao.class);
        registerDaoClass(CustomersInfoEntityDao.class);
        registerDaoClass(CustomerDetailEntityDao.class);
        registerDaoClass(CustomerEnterpriseInfoEntityDao.class);
        registerDaoClass(VisitCustomersEntityDao.class);
        registerDaoClass(VisitDetailsEntityDao.class);
        registerDaoClass(PrimaryBusinessEntityDao.class);
        registerDaoClass(SpecificationPackingDao.class);
        registerDaoClass(SearchCustomerEntityDao.class);
        registerDaoClass(SearchEnterpriseEntityDao.class);
        registerDaoClass(CustomerBelongEntityDao.class);
        registerDaoClass(PackingSpecificationEntityDao.class);
    }

    /**
     * Uses the Session identity scope, so within one session the same row key yields the same
     * cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope, for example IdentityScopeType.None to turn off that
     * per-session entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
