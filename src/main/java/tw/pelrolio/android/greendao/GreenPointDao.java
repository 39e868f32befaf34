/*
 * Maps GreenPoint objects to rows of the GREEN_POINT SQLite table through greenDAO's AbstractDao,
 * using 24 columns: an integer row key, string fields that may be NULL, and primitive int, long
 * and float fields in NOT NULL columns. createTable and dropTable build the schema; bindValues
 * writes an entity into a statement, readEntity and readKey turn a cursor row into an object, and
 * updateKeyAfterInsert copies the assigned row id back. All of them share one column order, where
 * Property ordinal n is cursor column offset + n and statement parameter n + 1. Adding, removing
 * or reordering a field therefore means editing Properties, createTable, both bindValues and both
 * readEntity together.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Green.GreenPoint;

public class GreenPointDao extends AbstractDao<GreenPoint, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "GREEN_POINT";

    /**
     * Properties of entity GreenPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. DbId
         * is the only primary key, which is why the DAO's key type is Long.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        /**
         * Primitive types such as int have no null, so these properties get NOT NULL columns and
         * are bound and read without null checks.
         */
        public final static Property PointState = new Property(5, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(6, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(7, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(8, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(9, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(10, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(11, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(12, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(13, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(14, int.class, "FileCount", false, "FILE_COUNT");
        public final static Property RegionalID = new Property(15, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(16, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property IsUpdate = new Property(17, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(18, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(19, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property SysPointName = new Property(20, String.class, "SysPointName", false, "SYS_POINT_NAME");
        public final static Property SysPointId = new Property(21, String.class, "SysPointId", false, "SYS_POINT_ID");
        /**
         * Stored in a REAL column. The float is widened to double when bound and narrowed back
         * with getFloat when read; because the widening is exact, the round trip returns the same
         * float.
         */
        public final static Property SysPointPercentage = new Property(22, float.class, "SysPointPercentage", false, "SYS_POINT_PERCENTAGE");
        public final static Property NeedPhotograph = new Property(23, int.class, "NeedPhotograph", false, "NEED_PHOTOGRAPH");
    }


    /**
     * The config and session are passed straight to AbstractDao. The static Properties,
     * createTable and dropTable are used without an instance.
     */
    public GreenPointDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false this is empty, so creating a table that already exists fails
        // instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column follows its Property's type: Long and String fields map to nullable INTEGER
        // and TEXT, primitive int and long to INTEGER NOT NULL, and float to REAL NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_POINT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"POINT_NAME\" TEXT," + // 4: PointName
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 5: PointState
                "\"ADDR\" TEXT," + // 6: Addr
                "\"MAP\" TEXT," + // 7: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 8: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 9: Sort
                "\"DID_TIME\" TEXT," + // 10: DidTime
                "\"DID_USER_CODE\" TEXT," + // 11: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 12: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 13: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 14: FileCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 15: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 16: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 17: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 18: UnqualifiedCount
                "\"SPACE_ID\" TEXT," + // 19: SpaceId
                "\"SYS_POINT_NAME\" TEXT," + // 20: SysPointName
                "\"SYS_POINT_ID\" TEXT," + // 21: SysPointId
                "\"SYS_POINT_PERCENTAGE\" REAL NOT NULL ," + // 22: SysPointPercentage
                "\"NEED_PHOTOGRAPH\" INTEGER NOT NULL );"); // 23: NeedPhotograph
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error; with true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_POINT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenPoint entity) {
        // The statement is reused between entities, so clearing is needed. Each null string field
        // below is skipped, and without the clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Leaving parameter 1 NULL when dbId is null lets SQLite pick a new rowid for the INTEGER
        // PRIMARY KEY on insert.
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
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(5, PointName);
        }
        // Primitive fields are bound unconditionally, and an int is widened to long. PointState 3
        // is therefore bound as 3L into parameter 6, which is ordinal 5 plus one.
        stmt.bindLong(6, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(8, Map);
        }
        // IsMustCheck and Sort go to parameters 9 and 10 with no null check, so whatever int the
        // entity holds, including 0, is written.
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(11, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(12, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(13, DidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
        // RegionalID is a long field, so it is bound as is and read back with getLong rather than
        // getInt.
        stmt.bindLong(16, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(17, RegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(20, SpaceId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(21, SysPointName);
        }
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(22, SysPointId);
        }
        // Parameter 23 matches ordinal 22; bindDouble receives the float widened to double.
        stmt.bindDouble(23, entity.getSysPointPercentage());
        stmt.bindLong(24, entity.getNeedPhotograph());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenPoint entity) {
        // Uses the same parameter positions as the DatabaseStatement overload, so the two must
        // change together.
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
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(5, PointName);
        }
        stmt.bindLong(6, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(8, Map);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(11, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(12, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(13, DidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
        stmt.bindLong(16, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(17, RegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(20, SpaceId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(21, SysPointName);
        }
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(22, SysPointId);
        }
        stmt.bindDouble(23, entity.getSysPointPercentage());
        stmt.bindLong(24, entity.getNeedPhotograph());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GreenPoint readEntity(Cursor cursor, int offset) {
        // The arguments are read in ordinal order. String columns are checked with isNull so that
        // SQL NULL becomes Java null, while primitive columns are read directly and depend on
        // their NOT NULL constraint. With offset 0, PointState comes from column 5 and
        // NeedPhotograph from column 23; a nonzero offset shifts every index by the same amount.
        GreenPoint entity = new GreenPoint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointName
            cursor.getInt(offset + 5), // PointState
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Addr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Map
            cursor.getInt(offset + 8), // IsMustCheck
            cursor.getInt(offset + 9), // Sort
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DidTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // DidUserCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DidUserName
            cursor.getInt(offset + 13), // IncidentCount
            cursor.getInt(offset + 14), // FileCount
            cursor.getLong(offset + 15), // RegionalID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RegionalPlace
            cursor.getInt(offset + 17), // isUpdate
            cursor.getInt(offset + 18), // UnqualifiedCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SpaceId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // SysPointName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SysPointId
            cursor.getFloat(offset + 22), // SysPointPercentage
            cursor.getInt(offset + 23) // NeedPhotograph
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GreenPoint entity, int offset) {
        // Every field of the existing object is overwritten from the row, nulls included, so
        // nothing from its earlier state remains. The indexes must match the constructor-based
        // readEntity above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // There is no isNull check on primitive columns; the NOT NULL constraint in createTable is
        // what keeps these cells from holding NULL.
        entity.setPointState(cursor.getInt(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMap(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMustCheck(cursor.getInt(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setDidTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDidUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIncidentCount(cursor.getInt(offset + 13));
        entity.setFileCount(cursor.getInt(offset + 14));
        entity.setRegionalID(cursor.getLong(offset + 15));
        entity.setRegionalPlace(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsUpdate(cursor.getInt(offset + 17));
        entity.setUnqualifiedCount(cursor.getInt(offset + 18));
        entity.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSysPointName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSysPointId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Read back as float, matching the widened value that bindValues passes to bindDouble.
        entity.setSysPointPercentage(cursor.getFloat(offset + 22));
        entity.setNeedPhotograph(cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GreenPoint entity, long rowId) {
        // The rowid SQLite assigned during the insert is copied into dbId. An entity inserted with
        // dbId null and given rowid 7 then reports 7 from getKey.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GreenPoint entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
