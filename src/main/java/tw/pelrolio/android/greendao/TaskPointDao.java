/*
 * Maps TaskPoint entities to and from the TASK_POINT SQLite table for greenDAO's AbstractDao.
 * Properties gives each field an ordinal and a column name. createTable declares the columns in
 * that same order. Both bindValues methods write field N to statement parameter N+1, and
 * readEntity reads it back from cursor column offset+N. The nullable dbId is the row key: after an
 * insert, the database row id is written back into it. Adding or moving a column means changing
 * Properties, createTable, both bindValues and both readEntity methods together, keeping one
 * shared ordinal order.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
* 巡检任务点的实体和数据库表映射关系类
*/
public class TaskPointDao extends AbstractDao<TaskPoint, Long> {

    /**
     * The SQL strings below spell the table name out literally instead of using this constant, so
     * renaming the table means editing them as well.
     */
    public static final String TABLENAME = "TASK_POINT";

    /**
     * Properties of entity TaskPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; getKey, readKey and
         * updateKeyAfterInsert all work through this dbId/_id pair.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        /**
         * Primitive-typed properties such as this int map to NOT NULL columns in createTable,
         * while String and Long properties map to nullable columns.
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
        public final static Property UnqualifiedCount = new Property(15, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        /**
         * The property name is "RegionalID" and the type is a primitive long, so it is bound with
         * bindLong and read with getLong rather than getInt.
         */
        public final static Property RegionalId = new Property(16, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(17, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        /**
         * The property name here starts with a lowercase letter, unlike most of the others;
         * QueryBuilder code refers to it through the IsUpdate constant.
         */
        public final static Property IsUpdate = new Property(18, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property SpaceId = new Property(19, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property OccupiedScore = new Property(20, double.class, "OccupiedScore", false, "OCCUPIED_SCORE");
        public final static Property Score = new Property(21, double.class, "Score", false, "SCORE");
        public final static Property SysPointName = new Property(22, String.class, "SysPointName", false, "SYS_POINT_NAME");
        public final static Property SysPointId = new Property(23, String.class, "SysPointId", false, "SYS_POINT_ID");
        /**
         * A float property is stored in a REAL column and read back with getFloat, so values pass
         * through double on the way in.
         */
        public final static Property SysPointPercentage = new Property(24, float.class, "SysPointPercentage", false, "SYS_POINT_PERCENTAGE");
        public final static Property NeedPhotograph = new Property(25, int.class, "NeedPhotograph", false, "NEED_PHOTOGRAPH");
    }


    /**
     * The config carries the table and column metadata that AbstractDao uses to build its
     * statements; the session is handed to the superclass unchanged.
     */
    public TaskPointDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id INTEGER PRIMARY KEY" aliases the rowid, so an insert that leaves it NULL
        // gets a fresh id assigned. The column order here must match the Properties ordinals,
        // because readEntity reads by position.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_POINT\" (" + //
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
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 15: UnqualifiedCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 16: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 17: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 18: isUpdate
                "\"SPACE_ID\" TEXT," + // 19: SpaceId
                "\"OCCUPIED_SCORE\" REAL NOT NULL ," + // 20: OccupiedScore
                "\"SCORE\" REAL NOT NULL ," + // 21: Score
                "\"SYS_POINT_NAME\" TEXT," + // 22: SysPointName
                "\"SYS_POINT_ID\" TEXT," + // 23: SysPointId
                "\"SYS_POINT_PERCENTAGE\" REAL NOT NULL ," + // 24: SysPointPercentage
                "\"NEED_PHOTOGRAPH\" INTEGER NOT NULL );"); // 25: NeedPhotograph
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_POINT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskPoint entity) {
        // Null fields are skipped below rather than bound. Clearing first makes those parameters
        // NULL instead of keeping values from a previous entity when the statement is reused.
        stmt.clearBindings();

        // Parameter indexes are 1-based, so each index is the property ordinal plus one: dbId
        // (ordinal 0) goes to 1 and NeedPhotograph (ordinal 25) goes to 26.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // When dbId is null the key parameter stays NULL, which lets SQLite choose the row id
            // on insert.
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
        // Primitive getters are always bound, which matches the NOT NULL constraint on their
        // columns.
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
        stmt.bindLong(16, entity.getUnqualifiedCount());
        // RegionalID is a long, so no narrowing happens when binding it.
        stmt.bindLong(17, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(18, RegionalPlace);
        }
        stmt.bindLong(19, entity.getIsUpdate());

        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(20, SpaceId);
        }
        // Both score fields are doubles bound into REAL columns; OccupiedScore and Score sit at
        // ordinals 20 and 21, hence parameters 21 and 22.
        stmt.bindDouble(21, entity.getOccupiedScore());
        stmt.bindDouble(22, entity.getScore());

        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(23, SysPointName);
        }

        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(24, SysPointId);
        }
        // The float percentage is widened to double for bindDouble; reading it back with getFloat
        // narrows it again.
        stmt.bindDouble(25, entity.getSysPointPercentage());
        stmt.bindLong(26, entity.getNeedPhotograph());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskPoint entity) {
        // Same binding as the DatabaseStatement overload but against the Android SQLiteStatement
        // type; the two overloads must stay identical in index order and null handling.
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
        stmt.bindLong(16, entity.getUnqualifiedCount());
        stmt.bindLong(17, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(18, RegionalPlace);
        }
        stmt.bindLong(19, entity.getIsUpdate());

        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(20, SpaceId);
        }
        stmt.bindDouble(21, entity.getOccupiedScore());
        stmt.bindDouble(22, entity.getScore());

        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(23, SysPointName);
        }

        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(24, SysPointId);
        }
        stmt.bindDouble(25, entity.getSysPointPercentage());
        stmt.bindLong(26, entity.getNeedPhotograph());
    }

    @Override
    public Long getKey(TaskPoint entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entity instances may be modified in place, as
        // updateKeyAfterInsert and the refill form of readEntity do.
        return true;
    }
    
    @Override
    public TaskPoint readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, which must match the parameter order of TaskPoint's full
        // constructor. The offset lets the entity's columns start partway through a row; for
        // example, with offset 3, PointState (ordinal 5) is read from column 8. Nullable columns
        // are checked with isNull so that a NULL becomes a Java null instead of 0 or an empty
        // value.
        TaskPoint entity = new TaskPoint( //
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
            cursor.getInt(offset + 15), // UnqualifiedCount
            cursor.getLong(offset + 16), // RegionalID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RegionalPlace
            cursor.getInt(offset + 18), // isUpdate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SpaceId
            cursor.getDouble(offset + 20), // OccupiedScore
            cursor.getDouble(offset + 21), // Score
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // SysPointName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // SysPointId
            cursor.getFloat(offset + 24), // SysPointPercentage
            cursor.getInt(offset + 25) // NeedPhotograph
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskPoint entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offset rule
        // and null checks as the constructing overload, so a refreshed entity ends up in the same
        // state as a freshly read one.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // NOT NULL columns are read directly, with no isNull check, matching the primitive
        // setters.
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
        entity.setUnqualifiedCount(cursor.getInt(offset + 15));
        // getLong is used here because RegionalID is declared long; reading it with getInt could
        // truncate large ids.
        entity.setRegionalID(cursor.getLong(offset + 16));
        entity.setRegionalPlace(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsUpdate(cursor.getInt(offset + 18));
        entity.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOccupiedScore(cursor.getDouble(offset + 20));
        entity.setScore(cursor.getDouble(offset + 21));
        entity.setSysPointName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSysPointId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Read as float to match the setter, even though the column stores a double-precision
        // REAL.
        entity.setSysPointPercentage(cursor.getFloat(offset + 24));
        entity.setNeedPhotograph(cursor.getInt(offset + 25));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskPoint entity, long rowId) {
        // Stores the row id that SQLite assigned, so the entity carries its key afterwards. For
        // example, inserting with dbId null and receiving rowId 42 leaves getDbId() returning 42,
        // and 42 is also returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when _id is NULL, without
        // building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
