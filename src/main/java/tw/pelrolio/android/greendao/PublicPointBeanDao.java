/*
 * Maps PublicPointBean objects to rows of the PUBLIC_POINT_BEAN SQLite table through the hooks
 * that greenDAO's AbstractDao base class calls when it inserts, updates and loads entities. Four
 * things describe the same 24-column layout: the Properties ordinals, the CREATE TABLE column
 * order, the 1-based bind indexes and the cursor offsets. Adding or moving a column means changing
 * all four in step. Writes go through bindValues and reads go through readKey and the readEntity
 * overloads. After an insert, updateKeyAfterInsert copies the SQLite row id into dbId, which
 * getKey then reports as the entity's key.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * Long is the key type, matching the nullable dbId field that backs the INTEGER PRIMARY KEY column
 * "_id".
 */
public class PublicPointBeanDao extends AbstractDao<PublicPointBean, Long> {

    /**
     * createTable and dropTable repeat this table name as a literal rather than reading this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "PUBLIC_POINT_BEAN";

    /**
     * Each Property gives the column ordinal, Java type, entity field name, primary-key flag and
     * column name. The ordinal is the position used both for binding (ordinal + 1) and for reading
     * (offset + ordinal).
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key. It maps to "_id" and is a boxed Long so
         * that an entity not yet inserted can carry null.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        public final static Property SysPointId = new Property(5, String.class, "SysPointId", false, "SYS_POINT_ID");
        public final static Property SysPointName = new Property(6, String.class, "SysPointName", false, "SYS_POINT_NAME");
        /**
         * Primitive-typed properties such as this float map to NOT NULL columns and are always
         * bound, whereas String properties may be left NULL.
         */
        public final static Property SysPointPercentage = new Property(7, float.class, "SysPointPercentage", false, "SYS_POINT_PERCENTAGE");
        public final static Property PointState = new Property(8, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(9, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(10, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(11, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(12, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(13, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(14, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(15, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(16, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(17, int.class, "FileCount", false, "FILE_COUNT");
        public final static Property RegionalID = new Property(18, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(19, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property IsUpdate = new Property(20, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(21, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(22, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property NeedPhotograph = new Property(23, int.class, "NeedPhotograph", false, "NEED_PHOTOGRAPH");
    }


    public PublicPointBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already holds the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. Columns of primitive properties
        // are NOT NULL, which is why bindValues binds them unconditionally and readEntity reads
        // them without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLIC_POINT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"POINT_NAME\" TEXT," + // 4: PointName
                "\"SYS_POINT_ID\" TEXT," + // 5: SysPointId
                "\"SYS_POINT_NAME\" TEXT," + // 6: SysPointName
                "\"SYS_POINT_PERCENTAGE\" REAL NOT NULL ," + // 7: SysPointPercentage
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 8: PointState
                "\"ADDR\" TEXT," + // 9: Addr
                "\"MAP\" TEXT," + // 10: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 11: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 12: Sort
                "\"DID_TIME\" TEXT," + // 13: DidTime
                "\"DID_USER_CODE\" TEXT," + // 14: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 15: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 16: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 17: FileCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 18: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 19: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 20: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 21: UnqualifiedCount
                "\"SPACE_ID\" TEXT," + // 22: SpaceId
                "\"NEED_PHOTOGRAPH\" INTEGER NOT NULL );"); // 23: NeedPhotograph
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop is skipped silently when the table is absent; with false, a
        // missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLIC_POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicPointBean entity) {
        // A null String or dbId is handled by simply not binding its index. Clearing first
        // therefore matters when the statement is reused, because otherwise a value bound for the
        // previous entity would be written in that slot instead of NULL.
        stmt.clearBindings();
 
        // When dbId is null, index 1 stays unbound and SQLite receives NULL for the INTEGER
        // PRIMARY KEY, so it assigns a new row id on insert. A non-null dbId targets that exact
        // row id.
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
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(6, SysPointId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(7, SysPointName);
        }
        // The bind index is ordinal + 1 because SQLite parameters are 1-based: SysPointPercentage
        // has ordinal 7 and binds at 8. Primitive getters cannot return null, so these values need
        // no check, and the float is widened to double for bindDouble.
        stmt.bindDouble(8, entity.getSysPointPercentage());
        stmt.bindLong(9, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(10, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(11, Map);
        }
        stmt.bindLong(12, entity.getIsMustCheck());
        stmt.bindLong(13, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(14, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(15, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(16, DidUserName);
        }
        stmt.bindLong(17, entity.getIncidentCount());
        stmt.bindLong(18, entity.getFileCount());
        stmt.bindLong(19, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(20, RegionalPlace);
        }
        stmt.bindLong(21, entity.getIsUpdate());
        stmt.bindLong(22, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(23, SpaceId);
        }
        // The last bind, index 24 for ordinal 23, matches the table's 24 columns. A new column
        // needs a new index here and in the SQLiteStatement overload.
        stmt.bindLong(24, entity.getNeedPhotograph());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. The two bodies must stay identical, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PublicPointBean entity) {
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
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(6, SysPointId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(7, SysPointName);
        }
        stmt.bindDouble(8, entity.getSysPointPercentage());
        stmt.bindLong(9, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(10, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(11, Map);
        }
        stmt.bindLong(12, entity.getIsMustCheck());
        stmt.bindLong(13, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(14, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(15, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(16, DidUserName);
        }
        stmt.bindLong(17, entity.getIncidentCount());
        stmt.bindLong(18, entity.getFileCount());
        stmt.bindLong(19, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(20, RegionalPlace);
        }
        stmt.bindLong(21, entity.getIsUpdate());
        stmt.bindLong(22, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(23, SpaceId);
        }
        stmt.bindLong(24, entity.getNeedPhotograph());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type accept a key written back
        // after insert, which is what lets updateKeyAfterInsert set dbId.
        return true;
    }
    
    @Override 
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so a row's id can be obtained without building
        // the entity. A NULL _id comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public PublicPointBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; it is nonzero when
        // these columns follow another table's in a joined query. For example, with offset 5,
        // TaskId is read from cursor column 6. String and dbId columns are null-checked first,
        // while primitive columns are read directly, relying on their NOT NULL constraint.
        return new PublicPointBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SysPointId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SysPointName
            cursor.getFloat(offset + 7), // SysPointPercentage
            cursor.getInt(offset + 8), // PointState
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Addr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Map
            cursor.getInt(offset + 11), // IsMustCheck
            cursor.getInt(offset + 12), // Sort
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DidTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DidUserCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DidUserName
            cursor.getInt(offset + 16), // IncidentCount
            cursor.getInt(offset + 17), // FileCount
            cursor.getLong(offset + 18), // RegionalID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RegionalPlace
            cursor.getInt(offset + 20), // isUpdate
            cursor.getInt(offset + 21), // UnqualifiedCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // SpaceId
            cursor.getInt(offset + 23) // NeedPhotograph
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PublicPointBean entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the
        // constructor-based readEntity, so the two overloads must keep the same order.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSysPointId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSysPointName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSysPointPercentage(cursor.getFloat(offset + 7));
        entity.setPointState(cursor.getInt(offset + 8));
        entity.setAddr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMap(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsMustCheck(cursor.getInt(offset + 11));
        entity.setSort(cursor.getInt(offset + 12));
        entity.setDidTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDidUserCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDidUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIncidentCount(cursor.getInt(offset + 16));
        entity.setFileCount(cursor.getInt(offset + 17));
        entity.setRegionalID(cursor.getLong(offset + 18));
        entity.setRegionalPlace(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsUpdate(cursor.getInt(offset + 20));
        entity.setUnqualifiedCount(cursor.getInt(offset + 21));
        entity.setSpaceId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNeedPhotograph(cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PublicPointBean entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it in dbId lets later updates and
        // deletes address that row through getKey, and the same value is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PublicPointBean entity) {
        // A null entity, or one never inserted whose dbId is still null, yields a null key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

}
