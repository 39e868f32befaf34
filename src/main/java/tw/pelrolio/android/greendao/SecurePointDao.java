/*
 * Maps SecurePoint objects to and from rows of the SECURE_POINT SQLite table by filling greenDAO's
 * AbstractDao hooks. createTable and dropTable manage the schema. The bindValues overloads copy an
 * entity's fields into a prepared insert or update statement. The readEntity methods rebuild or
 * refresh an entity from a cursor row. All of them share one column order: Property ordinal n is
 * the n-th column in createTable, bind slot n+1, and cursor column offset+n. A column therefore
 * has to be added, moved or removed in all of those places at once. The key dbId is SQLite's rowid
 * and is written back into the entity after insert.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Secure.SecurePoint;

/**
 * DAO for table "SECURE_POINT".
 */
public class SecurePointDao extends AbstractDao<SecurePoint, Long> {

    /**
     * Has to match the table name quoted in createTable and dropTable. Those SQL strings repeat
     * the name literally instead of using this constant.
     */
    public static final String TABLENAME = "SECURE_POINT";

    /**
     * Properties of entity SecurePoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. Only DbId is the key, and it is stored in the "_id" column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property GroupId = new Property(4, String.class, "GroupId", false, "GROUP_ID");
        public final static Property PointName = new Property(5, String.class, "PointName", false, "POINT_NAME");
        /**
         * Properties with primitive types (int, long, float) map to NOT NULL columns and are
         * always bound and read without null checks. String and boxed Long properties map to
         * nullable columns.
         */
        public final static Property PointState = new Property(6, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(7, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(8, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(9, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(10, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(11, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(12, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(13, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(14, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(15, int.class, "FileCount", false, "FILE_COUNT");
        public final static Property RegionalID = new Property(16, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(17, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property IsUpdate = new Property(18, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(19, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(20, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property SysPointName = new Property(21, String.class, "SysPointName", false, "SYS_POINT_NAME");
        public final static Property SysPointId = new Property(22, String.class, "SysPointId", false, "SYS_POINT_ID");
        /**
         * Declared as float but kept in a REAL column, which holds a double. bindValues widens it
         * and the readers narrow it back. For example, 0.1f is stored as 0.10000000149011612 and
         * comes back as exactly 0.1f.
         */
        public final static Property SysPointPercentage = new Property(23, float.class, "SysPointPercentage", false, "SYS_POINT_PERCENTAGE");
        public final static Property NeedPhotograph = new Property(24, int.class, "NeedPhotograph", false, "NEED_PHOTOGRAPH");
    }


    /**
     * Passes the configuration and session to AbstractDao, which handles the statements and calls
     * the overrides below.
     */
    public SecurePointDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "SECURE_POINT"
        // (...), so running it against an existing table does nothing. With false, SQLite rejects
        // the statement when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which makes it an alias of the SQLite rowid. An
        // insert that binds no id therefore gets a new id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SECURE_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"GROUP_ID\" TEXT," + // 4: GroupId
                "\"POINT_NAME\" TEXT," + // 5: PointName
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 6: PointState
                "\"ADDR\" TEXT," + // 7: Addr
                "\"MAP\" TEXT," + // 8: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 9: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 10: Sort
                "\"DID_TIME\" TEXT," + // 11: DidTime
                "\"DID_USER_CODE\" TEXT," + // 12: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 13: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 14: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 15: FileCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 16: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 17: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 18: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 19: UnqualifiedCount
                "\"SPACE_ID\" TEXT," + // 20: SpaceId
                "\"SYS_POINT_NAME\" TEXT," + // 21: SysPointName
                "\"SYS_POINT_ID\" TEXT," + // 22: SysPointId
                "\"SYS_POINT_PERCENTAGE\" REAL NOT NULL ," + // 23: SysPointPercentage
                "\"NEED_PHOTOGRAPH\" INTEGER NOT NULL );"); // 24: NeedPhotograph
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is absent. With true it is skipped.
        // Dropping removes every stored SecurePoint row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECURE_POINT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database abstraction. This overload has to stay
     * identical to the SQLiteStatement overload below. Either one may be used, and any difference
     * would store different rows for the same entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SecurePoint entity) {
        // Statements are reused across entities, so old values are cleared first. Otherwise a
        // field that is null now would keep the previous entity's value in its slot instead of
        // storing NULL.
        stmt.clearBindings();
 
        // Bind slots are 1-based, so ordinal 0 binds at slot 1. A null dbId leaves the slot
        // unbound, which stores NULL and lets SQLite choose the rowid on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Null strings are skipped rather than bound. After clearBindings, an unbound slot is
        // written as NULL in its nullable TEXT column.
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(3, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(5, GroupId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(6, PointName);
        }
        // Primitive getters can't return null, so NOT NULL columns like this one are bound every
        // time. int values widen to long for bindLong.
        stmt.bindLong(7, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(8, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(9, Map);
        }
        stmt.bindLong(10, entity.getIsMustCheck());
        stmt.bindLong(11, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(12, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(13, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(14, DidUserName);
        }
        stmt.bindLong(15, entity.getIncidentCount());
        stmt.bindLong(16, entity.getFileCount());
        // RegionalID is already a long and is bound unchanged. Slot 17 matches ordinal 16.
        stmt.bindLong(17, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(18, RegionalPlace);
        }
        stmt.bindLong(19, entity.getIsUpdate());
        stmt.bindLong(20, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(21, SpaceId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(22, SysPointName);
        }
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(23, SysPointId);
        }
        // The float is widened to double for the REAL column (see the note on SysPointPercentage).
        // It is the only non-integer value in this table.
        stmt.bindDouble(24, entity.getSysPointPercentage());
        stmt.bindLong(25, entity.getNeedPhotograph());
    }

    /**
     * Binds slot for slot exactly as the DatabaseStatement overload does, but against Android's
     * SQLiteStatement directly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SecurePoint entity) {
        // Cleared for the same reason as in the other overload. Stale values from a reused
        // statement would otherwise remain in slots whose fields are null.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(3, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(5, GroupId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(6, PointName);
        }
        stmt.bindLong(7, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(8, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(9, Map);
        }
        stmt.bindLong(10, entity.getIsMustCheck());
        stmt.bindLong(11, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(12, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(13, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(14, DidUserName);
        }
        stmt.bindLong(15, entity.getIncidentCount());
        stmt.bindLong(16, entity.getFileCount());
        stmt.bindLong(17, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(18, RegionalPlace);
        }
        stmt.bindLong(19, entity.getIsUpdate());
        stmt.bindLong(20, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(21, SpaceId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(22, SysPointName);
        }
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(23, SysPointId);
        }
        stmt.bindDouble(24, entity.getSysPointPercentage());
        stmt.bindLong(25, entity.getNeedPhotograph());
    }

    /**
     * Reads only the key column at offset. For example, with offset 0 this is cursor column 0.
     * Returns null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity by column position, so the cursor's columns from offset onward must be
     * in the table's order. offset is nonzero when these columns follow another table's in a
     * joined row. For example, with offset 3, dbId comes from column 3 and NeedPhotograph from
     * column 27.
     */
    @Override
    public SecurePoint readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and give null. NOT NULL columns are read
        // directly, because the schema never stores NULL in them.
        SecurePoint entity = new SecurePoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GroupId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PointName
            cursor.getInt(offset + 6), // PointState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Addr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Map
            cursor.getInt(offset + 9), // IsMustCheck
            cursor.getInt(offset + 10), // Sort
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // DidTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DidUserCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DidUserName
            cursor.getInt(offset + 14), // IncidentCount
            cursor.getInt(offset + 15), // FileCount
            cursor.getLong(offset + 16), // RegionalID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RegionalPlace
            cursor.getInt(offset + 18), // isUpdate
            cursor.getInt(offset + 19), // UnqualifiedCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // SpaceId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SysPointName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // SysPointId
            cursor.getFloat(offset + 23), // SysPointPercentage
            cursor.getInt(offset + 24) // NeedPhotograph
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, setting fields to null where
     * columns are NULL. No earlier value survives a reload.
     */
    @Override
    public void readEntity(Cursor cursor, SecurePoint entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPointState(cursor.getInt(offset + 6));
        entity.setAddr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMap(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsMustCheck(cursor.getInt(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setDidTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidUserCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDidUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIncidentCount(cursor.getInt(offset + 14));
        entity.setFileCount(cursor.getInt(offset + 15));
        entity.setRegionalID(cursor.getLong(offset + 16));
        entity.setRegionalPlace(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsUpdate(cursor.getInt(offset + 18));
        entity.setUnqualifiedCount(cursor.getInt(offset + 19));
        entity.setSpaceId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSysPointName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSysPointId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSysPointPercentage(cursor.getFloat(offset + 23));
        entity.setNeedPhotograph(cursor.getInt(offset + 24));
     }
    
    /**
     * rowId is the id SQLite gave the new row. Storing it in dbId (for example, rowId 42 sets dbId
     * 42) lets later loads, updates and deletes by key find this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(SecurePoint entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted whose dbId is still null.
     */
    @Override
    public Long getKey(SecurePoint entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be changed after
     * construction. readEntity into an existing instance and updateKeyAfterInsert both rely on
     * that.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
