/*
 * Maps EquipmentBean entities to the EQUIPMENT_BEAN table for greenDAO's AbstractDao. bindValues
 * copies 12 fields into statement parameters 1 to 12 for inserts and updates, and readEntity reads
 * them back from cursor columns offset+0 to offset+11. For each column the property ordinal, the
 * cursor offset and the bind index minus one are the same number, so a column change touches
 * Properties, createTable, both bindValues overloads and both readEntity methods. dbId is a
 * nullable key that takes SQLite's row id on insert.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;

/**
 * DAO for table "EQUIPMENT_BEAN".
 */
public class EquipmentBeanDao extends AbstractDao<EquipmentBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out rather
     * than using this constant.
     */
    public static final String TABLENAME = "EQUIPMENT_BEAN";

    /**
     * Properties of entity EquipmentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only dbId is flagged as the primary key; each ordinal is both the cursor offset and the
         * bind index minus one, so dbId is column offset+0 and parameter 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TeId = new Property(1, String.class, "TeId", false, "TE_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property EquipmentId = new Property(3, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(4, String.class, "EquipmentName", false, "EQUIPMENT_NAME");
        public final static Property EquipmentNO = new Property(5, String.class, "EquipmentNO", false, "EQUIPMENT_NO");
        public final static Property Result = new Property(6, String.class, "Result", false, "RESULT");
        public final static Property ResultDescribe = new Property(7, String.class, "ResultDescribe", false, "RESULT_DESCRIBE");
        /**
         * IsMend is the only primitive field besides the key mapping, an int kept in an INTEGER
         * NOT NULL column, bound as a long and read with getInt.
         */
        public final static Property IsMend = new Property(8, int.class, "IsMend", false, "IS_MEND");
        public final static Property BSBH = new Property(9, String.class, "BSBH", false, "BSBH");
        public final static Property TaskType = new Property(10, String.class, "TaskType", false, "TASK_TYPE");
        /**
         * Highest ordinal, 11, so a row spans 12 cursor columns and ScanTime is the last bind
         * parameter, 12.
         */
        public final static Property ScanTime = new Property(11, String.class, "ScanTime", false, "SCAN_TIME");
    }


    /**
     * Both arguments go to the base class unchanged; DaoConfig supplies the column metadata and
     * statements AbstractDao uses.
     */
    public EquipmentBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS and tolerates an existing table; false makes a
        // second run fail in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the row id, so inserting NULL there gets a new id.
        // Only IS_MEND is NOT NULL, matching its primitive field; every TEXT column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TE_ID\" TEXT," + // 1: TeId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"EQUIPMENT_ID\" TEXT," + // 3: EquipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 4: EquipmentName
                "\"EQUIPMENT_NO\" TEXT," + // 5: EquipmentNO
                "\"RESULT\" TEXT," + // 6: Result
                "\"RESULT_DESCRIBE\" TEXT," + // 7: ResultDescribe
                "\"IS_MEND\" INTEGER NOT NULL ," + // 8: IsMend
                "\"BSBH\" TEXT," + // 9: BSBH
                "\"TASK_TYPE\" TEXT," + // 10: TaskType
                "\"SCAN_TIME\" TEXT);"); // 11: ScanTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS a missing table makes execSQL throw; either way existing rows are
        // lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into a reused insert or update statement, parameter N carrying ordinal N-1;
     * this overload is for greenDAO's Database wrapper and must stay identical to the
     * SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into
        // NULL instead of leftovers from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // Leaving parameter 1 unbound when dbId is null lets SQLite choose the row id;
        // updateKeyAfterInsert copies it back.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TeId = entity.getTeId();
        if (TeId != null) {
            stmt.bindString(2, TeId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(5, EquipmentName);
        }
 
        String EquipmentNO = entity.getEquipmentNO();
        if (EquipmentNO != null) {
            stmt.bindString(6, EquipmentNO);
        }
 
        String Result = entity.getResult();
        if (Result != null) {
            stmt.bindString(7, Result);
        }
 
        String ResultDescribe = entity.getResultDescribe();
        if (ResultDescribe != null) {
            stmt.bindString(8, ResultDescribe);
        }
        // The int IsMend is always bound, with no null check, at parameter 9 for ordinal 8.
        stmt.bindLong(9, entity.getIsMend());
 
        String BSBH = entity.getBSBH();
        if (BSBH != null) {
            stmt.bindString(10, BSBH);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(11, TaskType);
        }
 
        String ScanTime = entity.getScanTime();
        if (ScanTime != null) {
            stmt.bindString(12, ScanTime);
        }
    }

    /**
     * Same bindings for Android's native SQLiteStatement; a change made to one overload but not
     * the other makes the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TeId = entity.getTeId();
        if (TeId != null) {
            stmt.bindString(2, TeId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(5, EquipmentName);
        }
 
        String EquipmentNO = entity.getEquipmentNO();
        if (EquipmentNO != null) {
            stmt.bindString(6, EquipmentNO);
        }
 
        String Result = entity.getResult();
        if (Result != null) {
            stmt.bindString(7, Result);
        }
 
        String ResultDescribe = entity.getResultDescribe();
        if (ResultDescribe != null) {
            stmt.bindString(8, ResultDescribe);
        }
        stmt.bindLong(9, entity.getIsMend());
 
        String BSBH = entity.getBSBH();
        if (BSBH != null) {
            stmt.bindString(10, BSBH);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(11, TaskType);
        }
 
        String ScanTime = entity.getScanTime();
        if (ScanTime != null) {
            stmt.bindString(12, ScanTime);
        }
    }

    /**
     * Returns only the key at offset+0, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from 12 columns starting at offset, so the mapping also works when these
     * columns follow others in a joined result, e.g. offset 3 reads dbId from column 3 and
     * ScanTime from column 14.
     */
    @Override
    public EquipmentBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in ordinal order; every String column is guarded by isNull,
        // while IsMend is read directly since its column is NOT NULL and its field is a primitive
        // int.
        EquipmentBean entity = new EquipmentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EquipmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EquipmentName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EquipmentNO
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Result
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ResultDescribe
            cursor.getInt(offset + 8), // IsMend
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BSBH
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TaskType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ScanTime
        );
        return entity;
    }
     
    /**
     * Refills an existing entity, dbId included, from the same 12 columns the constructor path
     * reads; the two must list the same columns.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquipmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipmentName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEquipmentNO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResult(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResultDescribe(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // IsMend is read without an isNull check, mirroring the constructor path.
        entity.setIsMend(cursor.getInt(offset + 8));
        entity.setBSBH(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTaskType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScanTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * Stores the row id SQLite assigned on insert into dbId and returns it as the key, so an
     * entity inserted without an id afterwards carries the id of its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(EquipmentBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * A null entity and an entity whose dbId was never set both yield null.
     */
    @Override
    public Long getKey(EquipmentBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Constant true: the base class treats every EquipmentBean as updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
