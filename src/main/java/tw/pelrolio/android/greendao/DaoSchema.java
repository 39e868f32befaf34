/*
 * Defines the greenDAO schema: it holds the schema version, creates and drops the entity tables,
 * registers the DAO classes with the master, and hands out sessions. When a database file is new,
 * the open helpers call createAllTables. UpgradeOpenHelper answers any version change by dropping
 * every table and creating it again. The constructor passes the version and the registered DAO
 * classes to AbstractDaoMaster, and both newSession methods pass its daoConfigMap on to
 * PropertyDaoSession. The DAO lists in createAllTables, dropAllTables and the constructor must
 * stay in step. Otherwise a table can exist with no DAO, or a registered DAO can point at a table
 * that was never created.
 */
package tw.pelrolio.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the database schema: registers all DAOs and creates or drops their tables.
 */
public class DaoSchema extends AbstractDaoMaster {


    /**
     * Base class for customized implementations of OpenHelper.
     * 只有当数据库没有创建的时候才会调用onCreate()方法。
     * override the onCreate method which is called when the schema needs to be created on the database.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper{

        /**
         * Hands SCHEMA_VERSION to the helper, which compares it with the version stored in the
         * database file. Raising the constant makes the next open call onUpgrade.
         */
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory){
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the file has no schema yet, and also from onUpgrade after every table has been
         * dropped. Passing false builds plain CREATE TABLE statements, so a table that is still
         * there makes the call throw instead of quietly keeping its old layout.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            DaoSchema.createAllTables(db, false);
        }


    }

    /**
     * You will update 'SCHEMA_VERSION' if you change any of the definitions of the Db tables:
     * (1) if you add tables (entities), or
     * (2) if you change the schema of the tables (like add a new field, change a field type)<br/>
     * INCREMENT THE VERSION BY 1 EVERYTIME YOU ADD OR CHANGE TABLES.
     */
    public static final int SCHEMA_VERSION = 27;


    /**
     * Calls each DAO's createTable in turn. With ifNotExists true, every statement gets IF NOT
     * EXISTS: tables already present are left untouched, even if their columns differ, and only
     * missing tables are created. A new DAO must be added here, in dropAllTables and in the
     * constructor.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AmbientBeanDao.createTable(db, ifNotExists);
        AmbientFileDao.createTable(db, ifNotExists);
        AmbientIncidentDao.createTable(db, ifNotExists);
        AmbientPointDao.createTable(db, ifNotExists);
        AmbientStandardDao.createTable(db, ifNotExists);
        GreenBeanDao.createTable(db, ifNotExists);
        GreenFileDao.createTable(db, ifNotExists);
        GreenIncidentDao.createTable(db, ifNotExists);
        GreenPointDao.createTable(db, ifNotExists);
        GreenStandardDao.createTable(db, ifNotExists);
        PointFileDao.createTable(db, ifNotExists);
        PointIncidentDao.createTable(db, ifNotExists);
        TaskBeanDao.createTable(db, ifNotExists);
        TaskPointDao.createTable(db, ifNotExists);
        TaskStandardDao.createTable(db, ifNotExists);
        BaseDicDao.createTable(db, ifNotExists);
        RiskLevelDao.createTable(db, ifNotExists);
        MouduleProfessionPowerBeanDao.createTable(db, ifNotExists);
        EquipmentBeanDao.createTable(db, ifNotExists);
        EquipmentFileBeanDao.createTable(db, ifNotExists);
        EquipmentIncidentBeanDao.createTable(db, ifNotExists);
        EquipmentLineBeanDao.createTable(db, ifNotExists);
        EquipmentTaskBeanDao.createTable(db, ifNotExists);
        SpaceFileBeanDao.createTable(db, ifNotExists);
        SpaceIncidentBeanDao.createTable(db, ifNotExists);
        SpaceLineBeanDao.createTable(db, ifNotExists);
        PestBeanDao.createTable(db, ifNotExists);
        PestFileDao.createTable(db, ifNotExists);
        PestIncidentDao.createTable(db, ifNotExists);
        PestPointDao.createTable(db, ifNotExists);
        PestStandardDao.createTable(db, ifNotExists);
        PublicFileDao.createTable(db, ifNotExists);
        PublicIncidentDao.createTable(db, ifNotExists);
        PubLickBeanDao.createTable(db, ifNotExists);
        PublicPointBeanDao.createTable(db, ifNotExists);
        PublicStandardDao.createTable(db, ifNotExists);
        LineIndoorBeanDao.createTable(db, ifNotExists);
        LinePublicBeanDao.createTable(db, ifNotExists);
        ReportDealBeanDao.createTable(db, ifNotExists);
        ReportFollowBeanDao.createTable(db, ifNotExists);
        SecureBeanDao.createTable(db, ifNotExists);
        SecureFileDao.createTable(db, ifNotExists);
        SecureGroupBeanDao.createTable(db, ifNotExists);
        SecureIncidentDao.createTable(db, ifNotExists);
        SecurePointDao.createTable(db, ifNotExists);
        SecureStandardDao.createTable(db, ifNotExists);
        TrashBeanDao.createTable(db, ifNotExists);
        TrashFileDao.createTable(db, ifNotExists);
        TrashIncidentDao.createTable(db, ifNotExists);
        TrashPointDao.createTable(db, ifNotExists);
        TrashStandardDao.createTable(db, ifNotExists);
        AppModuleDao.createTable(db, ifNotExists);
    }

    /**
     * Mirror of createAllTables over the same DAOs. With ifExists false, the first table that is
     * not present stops the run with an exception, and any tables after it in the list remain.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AmbientBeanDao.dropTable(db, ifExists);
        AmbientFileDao.dropTable(db, ifExists);
        AmbientIncidentDao.dropTable(db, ifExists);
        AmbientPointDao.dropTable(db, ifExists);
        AmbientStandardDao.dropTable(db, ifExists);
        GreenBeanDao.dropTable(db, ifExists);
        GreenFileDao.dropTable(db, ifExists);
        GreenIncidentDao.dropTable(db, ifExists);
        GreenPointDao.dropTable(db, ifExists);
        GreenStandardDao.dropTable(db, ifExists);
        PointFileDao.dropTable(db, ifExists);
        PointIncidentDao.dropTable(db, ifExists);
        TaskBeanDao.dropTable(db, ifExists);
        TaskPointDao.dropTable(db, ifExists);
        TaskStandardDao.dropTable(db, ifExists);
        BaseDicDao.dropTable(db, ifExists);
        RiskLevelDao.dropTable(db, ifExists);
        MouduleProfessionPowerBeanDao.dropTable(db, ifExists);
        EquipmentBeanDao.dropTable(db, ifExists);
        EquipmentFileBeanDao.dropTable(db, ifExists);
        EquipmentIncidentBeanDao.dropTable(db, ifExists);
        EquipmentLineBeanDao.dropTable(db, ifExists);
        EquipmentTaskBeanDao.dropTable(db, ifExists);
        SpaceFileBeanDao.dropTable(db, ifExists);
        SpaceIncidentBeanDao.dropTable(db, ifExists);
        SpaceLineBeanDao.dropTable(db, ifExists);
        PestBeanDao.dropTable(db, ifExists);
        PestFileDao.dropTable(db, ifExists);
        PestIncidentDao.dropTable(db, ifExists);
        PestPointDao.dropTable(db, ifExists);
        PestStandardDao.dropTable(db, ifExists);
        PublicFileDao.dropTable(db, ifExists);
        PublicIncidentDao.dropTable(db, ifExists);
        PubLickBeanDao.dropTable(db, ifExists);
        PublicPointBeanDao.dropTable(db, ifExists);
        PublicStandardDao.dropTable(db, ifExists);
        LineIndoorBeanDao.dropTable(db, ifExists);
        LinePublicBeanDao.dropTable(db, ifExists);
        ReportDealBeanDao.dropTable(db, ifExists);
        ReportFollowBeanDao.dropTable(db, ifExists);
        SecureBeanDao.dropTable(db, ifExists);
        SecureFileDao.dropTable(db, ifExists);
        SecureGroupBeanDao.dropTable(db, ifExists);
        SecureIncidentDao.dropTable(db, ifExists);
        SecurePointDao.dropTable(db, ifExists);
        SecureStandardDao.dropTable(db, ifExists);
        TrashBeanDao.dropTable(db, ifExists);
        TrashFileDao.dropTable(db, ifExists);
        TrashIncidentDao.dropTable(db, ifExists);
        TrashPointDao.dropTable(db, ifExists);
        TrashStandardDao.dropTable(db, ifExists);
        AppModuleDao.dropTable(db, ifExists);
    }

    /**
     * Open helper that handles a version change by rebuilding the schema from scratch rather than
     * migrating it.
     */
    public static class UpgradeOpenHelper extends SchemaOpenHelper {

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory){
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }

    }

    /**
     * Wraps a plain Android SQLiteDatabase in greenDAO's StandardDatabase, so both constructors
     * end up on the same registration path.
     */
    public DaoSchema(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoSchema(Database db) {
        // The superclass keeps db and the schema version. Each registerDaoClass call below adds a
        // DaoConfig for that DAO to daoConfigMap, and the sessions build their DAOs from that map.
        // A DAO missing here cannot be obtained from a session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AmbientBeanDao.class);
        registerDaoClass(AmbientFileDao.class);
        registerDaoClass(AmbientIncidentDao.class);
        registerDaoClass(AmbientPointDao.class);
        registerDaoClass(AmbientStandardDao.class);
        registerDaoClass(GreenBeanDao.class);
        registerDaoClass(GreenFileDao.class);
        registerDaoClass(GreenIncidentDao.class);
        registerDaoClass(GreenPointDao.class);
        registerDaoClass(GreenStandardDao.class);
        registerDaoClass(PointFileDao.class);
        registerDaoClass(PointIncidentDao.class);
        registerDaoClass(TaskBeanDao.class);
        registerDaoClass(TaskPointDao.class);
        registerDaoClass(TaskStandardDao.class);
        registerDaoClass(BaseDicDao.class);
        registerDaoClass(RiskLevelDao.class);
        registerDaoClass(MouduleProfessionPowerBeanDao.class);
        registerDaoClass(EquipmentBeanDao.class);
        registerDaoClass(EquipmentFileBeanDao.class);
        registerDaoClass(EquipmentIncidentBeanDao.class);
        registerDaoClass(EquipmentLineBeanDao.class);
        registerDaoClass(EquipmentTaskBeanDao.class);
        registerDaoClass(SpaceFileBeanDao.class);
        registerDaoClass(SpaceIncidentBeanDao.class);
        registerDaoClass(SpaceLineBeanDao.class);
        registerDaoClass(PestBeanDao.class);
        registerDaoClass(PestFileDao.class);
        registerDaoClass(PestIncidentDao.class);
        registerDaoClass(PestPointDao.class);
        registerDaoClass(PestStandardDao.class);
        registerDaoClass(PublicFileDao.class);
        registerDaoClass(PublicIncidentDao.class);
        registerDaoClass(PubLickBeanDao.class);
        registerDaoClass(PublicPointBeanDao.class);
        registerDaoClass(PublicStandardDao.class);
        registerDaoClass(LineIndoorBeanDao.class);
        registerDaoClass(LinePublicBeanDao.class);
        registerDaoClass(ReportDealBeanDao.class);
        registerDaoClass(ReportFollowBeanDao.class);
        registerDaoClass(SecureBeanDao.class);
        registerDaoClass(SecureFileDao.class);
        registerDaoClass(SecureGroupBeanDao.class);
        registerDaoClass(SecureIncidentDao.class);
        registerDaoClass(SecurePointDao.class);
        registerDaoClass(SecureStandardDao.class);
        registerDaoClass(TrashBeanDao.class);
        registerDaoClass(TrashFileDao.class);
        registerDaoClass(TrashIncidentDao.class);
        registerDaoClass(TrashPointDao.class);
        registerDaoClass(TrashStandardDao.class);
        registerDaoClass(AppModuleDao.class);
    }
    
    /**
     * Uses the Session identity scope. Within one session, loading the same key twice gives back
     * the same cached entity object.
     */
    @Override
    public PropertyDaoSession newSession() {
        return new PropertyDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public PropertyDaoSession newSession(IdentityScopeType type) {
        return new PropertyDaoSession(db, type, daoConfigMap);
    }
    
}
