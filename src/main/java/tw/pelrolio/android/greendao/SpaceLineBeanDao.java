/*
 * Maps SpaceLineBean objects to the SPACE_LINE_BEAN SQLite table for greenDAO's AbstractDao, which
 * drives inserts and loads through these hooks. Unlike the other columns, INPUT_TYPE,
 * MUST_INPUT_CHECK_DESCRIPTION, MUST_INCIDENT_ON_MALFUNCTION and SORT hold Java int values. They
 * are declared INTEGER NOT NULL, always bound, and read without a null check. All other fields are
 * nullable TEXT, plus the INTEGER primary key _id. The Properties ordinals, createTable's column
 * list, both bindValues overloads and both readEntity methods share one column order and must
 * change together.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;

/**
 * DAO for table "SPACE_LINE_BEAN".
 */
public class SpaceLineBeanDao extends AbstractDao<SpaceLineBean, Long> {

    /**
     * Backing table name. The CREATE and DROP strings repeat the literal, so a rename must update
     * them too.
     */
    public static final String TABLENAME = "SPACE_LINE_BEAN";

    /**
     * Properties of entity SpaceLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0, mapped to _id. Declared INTEGER PRIMARY KEY, it is SQLite's
         * row id and gets a value on insert when left NULL.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TslId = new Property(1, String.class, "TslId", false, "TSL_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property TsId = new Property(3, String.class, "TsId", false, "TS_ID");
        public final static Property SpaceId = new Property(4, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property StandardId = new Property(5, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardDetailId = new Property(6, String.class, "StandardDetailId", false, "STANDARD_DETAIL_ID");
        public final static Property CheckContent = new Property(7, String.class, "CheckContent", false, "CHECK_CONTENT");
        /**
         * One of four int properties, at ordinals 8, 11, 12 and 13. A Java int can never be null,
         * so these columns are NOT NULL and are bound on every write.
         */
        public final static Property InputType = new Property(8, int.class, "InputType", false, "INPUT_TYPE");
        public final static Property NumType = new Property(9, String.class, "NumType", false, "NUM_TYPE");
        public final static Property CheckType = new Property(10, String.class, "CheckType", false, "CHECK_TYPE");
        public final static Property MustInputCheckDescription = new Property(11, int.class, "MustInputCheckDescription", false, "MUST_INPUT_CHECK_DESCRIPTION");
        public final static Property MustIncidentOnMalfunction = new Property(12, int.class, "MustIncidentOnMalfunction", false, "MUST_INCIDENT_ON_MALFUNCTION");
        public final static Property Sort = new Property(13, int.class, "Sort", false, "SORT");
        /**
         * The property name here is lowercase taskType while the column is TASK_TYPE. Only the
         * ordinal and column name decide binding and reading in this class.
         */
        public final static Property TaskType = new Property(14, String.class, "taskType", false, "TASK_TYPE");
        public final static Property Value = new Property(15, String.class, "Value", false, "VALUE");
    }


    /**
     * Passes the configuration and session to AbstractDao, which owns the statements and cursors
     * these overrides work on.
     */
    public SpaceLineBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps "IF NOT EXISTS" apart from the table name. With ifNotExists
        // false, an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL on the four INTEGER columns rejects any insert that leaves them empty;
        // bindValues always binds them, so this never triggers through this class. The column
        // order here is also the cursor order readEntity relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"SPACE_LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TSL_ID\" TEXT," + // 1: TslId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"TS_ID\" TEXT," + // 3: TsId
                "\"SPACE_ID\" TEXT," + // 4: SpaceId
                "\"STANDARD_ID\" TEXT," + // 5: StandardId
                "\"STANDARD_DETAIL_ID\" TEXT," + // 6: StandardDetailId
                "\"CHECK_CONTENT\" TEXT," + // 7: CheckContent
                "\"INPUT_TYPE\" INTEGER NOT NULL ," + // 8: InputType
                "\"NUM_TYPE\" TEXT," + // 9: NumType
                "\"CHECK_TYPE\" TEXT," + // 10: CheckType
                "\"MUST_INPUT_CHECK_DESCRIPTION\" INTEGER NOT NULL ," + // 11: MustInputCheckDescription
                "\"MUST_INCIDENT_ON_MALFUNCTION\" INTEGER NOT NULL ," + // 12: MustIncidentOnMalfunction
                "\"SORT\" INTEGER NOT NULL ," + // 13: Sort
                "\"TASK_TYPE\" TEXT," + // 14: taskType
                "\"VALUE\" TEXT);"); // 15: Value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, a missing table causes an SQL error. Either way, all rows are
        // removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPACE_LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpaceLineBean entity) {
        // Clearing is needed because the statement is reused. A null string field must come out as
        // SQL NULL, not as the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 unbound, so SQLite assigns the row id. A set dbId is
        // written as _id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TslId = entity.getTslId();
        if (TslId != null) {
            stmt.bindString(2, TslId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(4, TsId);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(5, SpaceId);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(6, StandardId);
        }
 
        String StandardDetailId = entity.getStandardDetailId();
        if (StandardDetailId != null) {
            stmt.bindString(7, StandardDetailId);
        }
 
        String CheckContent = entity.getCheckContent();
        if (CheckContent != null) {
            stmt.bindString(8, CheckContent);
        }
        // Bound without a null check because the getter returns an int. Ordinal 8 gives bind index
        // 9; an unset int field is stored as 0.
        stmt.bindLong(9, entity.getInputType());
 
        String NumType = entity.getNumType();
        if (NumType != null) {
            stmt.bindString(10, NumType);
        }
 
        String CheckType = entity.getCheckType();
        if (CheckType != null) {
            stmt.bindString(11, CheckType);
        }
        // The remaining ints go to indexes 12, 13 and 14, back to back, because their ordinals 11,
        // 12 and 13 are consecutive.
        stmt.bindLong(12, entity.getMustInputCheckDescription());
        stmt.bindLong(13, entity.getMustIncidentOnMalfunction());
        stmt.bindLong(14, entity.getSort());
 
        String taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindString(15, taskType);
        }
 
        String Value = entity.getValue();
        if (Value != null) {
            stmt.bindString(16, Value);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement. The two must
     * stay in step, since the base class may call either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpaceLineBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TslId = entity.getTslId();
        if (TslId != null) {
            stmt.bindString(2, TslId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(4, TsId);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(5, SpaceId);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(6, StandardId);
        }
 
        String StandardDetailId = entity.getStandardDetailId();
        if (StandardDetailId != null) {
            stmt.bindString(7, StandardDetailId);
        }
 
        String CheckContent = entity.getCheckContent();
        if (CheckContent != null) {
            stmt.bindString(8, CheckContent);
        }
        stmt.bindLong(9, entity.getInputType());
 
        String NumType = entity.getNumType();
        if (NumType != null) {
            stmt.bindString(10, NumType);
        }
 
        String CheckType = entity.getCheckType();
        if (CheckType != null) {
            stmt.bindString(11, CheckType);
        }
        stmt.bindLong(12, entity.getMustInputCheckDescription());
        stmt.bindLong(13, entity.getMustIncidentOnMalfunction());
        stmt.bindLong(14, entity.getSort());
 
        String taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindString(15, taskType);
        }
 
        String Value = entity.getValue();
        if (Value != null) {
            stmt.bindString(16, Value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0, or null when _id is NULL. The offset allows the row to
        // start after other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SpaceLineBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the sixteen columns starting at offset. The int fields use
        // getInt with no isNull check, which relies on the NOT NULL constraint. With offset 2,
        // InputType comes from column 10 and Value from column 17.
        SpaceLineBean entity = new SpaceLineBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TslId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SpaceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StandardId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StandardDetailId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CheckContent
            cursor.getInt(offset + 8), // InputType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // NumType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CheckType
            cursor.getInt(offset + 11), // MustInputCheckDescription
            cursor.getInt(offset + 12), // MustIncidentOnMalfunction
            cursor.getInt(offset + 13), // Sort
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // taskType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // Value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpaceLineBean entity, int offset) {
        // Overwrites every field of an existing instance. String fields become null for NULL
        // columns, and the four int fields are read directly.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTslId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpaceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStandardDetailId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInputType(cursor.getInt(offset + 8));
        entity.setNumType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCheckType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMustInputCheckDescription(cursor.getInt(offset + 11));
        entity.setMustIncidentOnMalfunction(cursor.getInt(offset + 12));
        entity.setSort(cursor.getInt(offset + 13));
        entity.setTaskType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setValue(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SpaceLineBean entity, long rowId) {
        // Stores the row id SQLite gave the insert in dbId, so later updates and deletes address
        // the same row, and returns it.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SpaceLineBean entity) {
        // Returns null for a null entity, and also for an entity whose dbId is still null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write into entity instances, such as setting dbId through
        // updateKeyAfterInsert and refreshing them through the three-argument readEntity.
        return true;
    }
    
}
