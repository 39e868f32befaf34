/*
 * Maps TrashPoint objects to rows of the TRASH_POINT table for greenDAO. Properties gives each
 * field an ordinal and a column name, createTable and dropTable manage the table, the two
 * bindValues methods write an entity into an insert or update statement, and the readEntity
 * methods turn a cursor row back into an entity. For every field, its ordinal, its position in the
 * CREATE TABLE column list, its bind index minus one and its cursor offset are the same number.
 * Adding or moving a field therefore means changing all of them together and raising
 * DaoSchema.SCHEMA_VERSION. The key is the nullable Long dbId, stored in _id.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Trash.TrashPoint;

public class TrashPointDao extends AbstractDao<TrashPoint, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "TRASH_POINT";

    /**
     * Properties of entity TrashPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Only
         * dbId is flagged as the key, and it maps to the _id column rather than to a name derived
         * from the field.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        /**
         * Fields with primitive types such as int, long and float become NOT NULL columns and are
         * bound and read without null checks. String and Long fields are nullable.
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
         * A float property is stored in a REAL column, written with bindDouble and read back with
         * getFloat.
         */
        public final static Property SysPointPercentage = new Property(22, float.class, "SysPointPercentage", false, "SYS_POINT_PERCENTAGE");
        public final static Property NeedPhotograph = new Property(23, int.class, "NeedPhotograph", false, "NEED_PHOTOGRAPH");
    }


    /**
     * Built from the DaoConfig that DaoSchema registered for this class, together with the session
     * that owns it.
     */
    public TrashPointDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "TRASH_POINT".
        // That does nothing when the table already exists, whatever its columns are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid. An insert that leaves it
        // NULL gets a new id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"TRASH_POINT\" (" +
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
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRASH_POINT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrashPoint entity) {
        // The statement can be reused for many entities. Clearing first sets every parameter to
        // NULL, so a null field below, which is simply not bound, stores NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, which lets SQLite pick the row id on insert.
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
        // Bind indexes are 1-based while ordinals are 0-based: PointState has ordinal 5, so it
        // binds at index 6. Primitive fields are bound with no null check, matching their NOT NULL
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
        // RegionalID is a primitive long, so it is bound directly as a 64-bit integer.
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
        // The float value is widened to double for the REAL column. getFloat narrows it back
        // exactly, so 0.75f is stored as 0.75 and read back as 0.75f.
        stmt.bindDouble(23, entity.getSysPointPercentage());
        stmt.bindLong(24, entity.getNeedPhotograph());
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's own statement class. The two
     * methods must be changed together, or the two statement paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrashPoint entity) {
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
        // UnqualifiedCount has ordinal 18 and binds at 19, which keeps the same plus-one rule as
        // the earlier binds.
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
        // NeedPhotograph, the last column with ordinal 23, binds at 24. The statement therefore
        // has exactly 24 parameters, one for each column in createTable.
        stmt.bindLong(24, entity.getNeedPhotograph());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which is not zero when
        // the query selects other columns first. A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrashPoint readEntity(Cursor cursor, int offset) {
        // Arguments are passed to TrashPoint's constructor in ordinal order. Nullable columns are
        // checked with isNull so NULL stays null instead of being read as 0 or as an empty value.
        // NOT NULL columns are read directly into primitives.
        TrashPoint point = new TrashPoint(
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
        return point;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrashPoint point, int offset) {
        // Overwrites every field of an existing instance in place, dbId included, using the same
        // offsets and null rules as the constructing readEntity.
        point.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        point.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        point.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        point.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        point.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        point.setPointState(cursor.getInt(offset + 5));
        point.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        point.setMap(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        point.setIsMustCheck(cursor.getInt(offset + 8));
        point.setSort(cursor.getInt(offset + 9));
        point.setDidTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        point.setDidUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        point.setDidUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        point.setIncidentCount(cursor.getInt(offset + 13));
        point.setFileCount(cursor.getInt(offset + 14));
        point.setRegionalID(cursor.getLong(offset + 15));
        point.setRegionalPlace(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        point.setIsUpdate(cursor.getInt(offset + 17));
        point.setUnqualifiedCount(cursor.getInt(offset + 18));
        point.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        point.setSysPointName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        point.setSysPointId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        point.setSysPointPercentage(cursor.getFloat(offset + 22));
        point.setNeedPhotograph(cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TrashPoint point, long rowId) {
        // rowId is the id SQLite gave the inserted row, and since _id is the rowid it is also the
        // stored key. For example, an entity inserted with a null dbId into a table whose largest
        // _id is 41 normally gets 42 written back.
        point.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrashPoint point) {
        // A null entity gives a null key instead of throwing. An entity that was never inserted
        // also gives null, because its dbId is still unset.
        if(point != null) {
            return point.getDbId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing TrashPoint rows may be updated, not only
        // inserted and deleted.
        return true;
    }
    
}
