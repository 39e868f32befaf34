/*
 * Maps SpaceIncidentBean objects to the SPACE_INCIDENT_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks whenever it writes a row or turns a cursor row into an
 * entity. The table has an INTEGER primary key _id followed by nineteen TEXT columns, all
 * nullable. The Properties ordinals, the column list in createTable, the bind indexes in both
 * bindValues overloads and the cursor offsets in both readEntity methods follow one order and must
 * be changed together. Inserts leave _id unset when dbId is null, and updateKeyAfterInsert copies
 * the row id SQLite assigns back into the entity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.SpaceIncidentBean;

/**
 * DAO for table "SPACE_INCIDENT_BEAN".
 */
public class SpaceIncidentBeanDao extends AbstractDao<SpaceIncidentBean, Long> {

    /**
     * Name of the backing table. The DDL strings below spell it out again instead of using this
     * constant, so a rename has to touch every copy.
     */
    public static final String TABLENAME = "SPACE_INCIDENT_BEAN";

    /**
     * Properties of entity SpaceIncidentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property at ordinal 0, mapped to _id. Because the column is INTEGER PRIMARY KEY,
         * SQLite uses it as the row id and assigns one when an insert leaves it NULL.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Ordinals 1 to 19 are nullable Strings in TEXT columns. A property's cursor column is
         * offset plus its ordinal, and its bind index is its ordinal plus one.
         */
        public final static Property IncidentId = new Property(1, String.class, "IncidentId", false, "INCIDENT_ID");
        public final static Property IncidentNum = new Property(2, String.class, "IncidentNum", false, "INCIDENT_NUM");
        public final static Property IncidentPlace = new Property(3, String.class, "IncidentPlace", false, "INCIDENT_PLACE");
        public final static Property IncidentContent = new Property(4, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
        public final static Property RegionalName = new Property(5, String.class, "RegionalName", false, "REGIONAL_NAME");
        public final static Property LocationName = new Property(6, String.class, "LocationName", false, "LOCATION_NAME");
        public final static Property ObjectName = new Property(7, String.class, "ObjectName", false, "OBJECT_NAME");
        public final static Property EmergencyDegree = new Property(8, String.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
        public final static Property BigCorpTypeName = new Property(9, String.class, "BigCorpTypeName", false, "BIG_CORP_TYPE_NAME");
        public final static Property SmallCorpTypeName = new Property(10, String.class, "SmallCorpTypeName", false, "SMALL_CORP_TYPE_NAME");
        public final static Property UserName = new Property(11, String.class, "UserName", false, "USER_NAME");
        public final static Property MobileTel = new Property(12, String.class, "MobileTel", false, "MOBILE_TEL");
        /**
         * TiId sits at ordinal 13, between MobileTel and TaskId. So it binds at index 14 and is
         * read from offset + 13; moving it would shift every later index by one.
         */
        public final static Property TiId = new Property(13, String.class, "TiId", false, "TI_ID");
        public final static Property TaskId = new Property(14, String.class, "TaskId", false, "TASK_ID");
        public final static Property TsId = new Property(15, String.class, "TsId", false, "TS_ID");
        public final static Property CheckTime = new Property(16, String.class, "CheckTime", false, "CHECK_TIME");
        public final static Property CheckUserCode = new Property(17, String.class, "CheckUserCode", false, "CHECK_USER_CODE");
        public final static Property DrClass = new Property(18, String.class, "DrClass", false, "DR_CLASS");
        public final static Property TaskType = new Property(19, String.class, "TaskType", false, "TASK_TYPE");
    }


    /**
     * Hands the configuration and session to AbstractDao, which prepares the statements and
     * cursors that these overrides fill and read.
     */
    public SpaceIncidentBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The space after "IF NOT EXISTS" separates it from the quoted table name. When
        // ifNotExists is false, running this against an existing table throws an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the positions both readEntity methods read, so a column
        // inserted here without matching changes there would shift every later field. _id carries
        // no NOT NULL, which allows an insert to leave it empty.
        db.execSQL("CREATE TABLE " + constraint + "\"SPACE_INCIDENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"INCIDENT_ID\" TEXT," + // 1: IncidentId
                "\"INCIDENT_NUM\" TEXT," + // 2: IncidentNum
                "\"INCIDENT_PLACE\" TEXT," + // 3: IncidentPlace
                "\"INCIDENT_CONTENT\" TEXT," + // 4: IncidentContent
                "\"REGIONAL_NAME\" TEXT," + // 5: RegionalName
                "\"LOCATION_NAME\" TEXT," + // 6: LocationName
                "\"OBJECT_NAME\" TEXT," + // 7: ObjectName
                "\"EMERGENCY_DEGREE\" TEXT," + // 8: EmergencyDegree
                "\"BIG_CORP_TYPE_NAME\" TEXT," + // 9: BigCorpTypeName
                "\"SMALL_CORP_TYPE_NAME\" TEXT," + // 10: SmallCorpTypeName
                "\"USER_NAME\" TEXT," + // 11: UserName
                "\"MOBILE_TEL\" TEXT," + // 12: MobileTel
                "\"TI_ID\" TEXT," + // 13: TiId
                "\"TASK_ID\" TEXT," + // 14: TaskId
                "\"TS_ID\" TEXT," + // 15: TsId
                "\"CHECK_TIME\" TEXT," + // 16: CheckTime
                "\"CHECK_USER_CODE\" TEXT," + // 17: CheckUserCode
                "\"DR_CLASS\" TEXT," + // 18: DrClass
                "\"TASK_TYPE\" TEXT);"); // 19: TaskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there fails. Either way, every stored
        // incident row is discarded.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPACE_INCIDENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpaceIncidentBean entity) {
        // Bindings are cleared because the statement is reused between entities. Without this, a
        // field that is null now would keep whatever the previous entity bound at that index,
        // instead of being written as SQL NULL.
        stmt.clearBindings();
 
        // When dbId is null, parameter 1 stays unbound and SQLite assigns a new row id on insert.
        // Otherwise the given value becomes the row's _id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each following field is bound only when non-null, at its ordinal plus one. For example,
        // EmergencyDegree at ordinal 8 binds at index 9, and skipping it leaves NULL in
        // EMERGENCY_DEGREE.
        String IncidentId = entity.getIncidentId();
        if (IncidentId != null) {
            stmt.bindString(2, IncidentId);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(3, IncidentNum);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(4, IncidentPlace);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(5, IncidentContent);
        }
 
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(6, RegionalName);
        }
 
        String LocationName = entity.getLocationName();
        if (LocationName != null) {
            stmt.bindString(7, LocationName);
        }
 
        String ObjectName = entity.getObjectName();
        if (ObjectName != null) {
            stmt.bindString(8, ObjectName);
        }
 
        String EmergencyDegree = entity.getEmergencyDegree();
        if (EmergencyDegree != null) {
            stmt.bindString(9, EmergencyDegree);
        }
 
        String BigCorpTypeName = entity.getBigCorpTypeName();
        if (BigCorpTypeName != null) {
            stmt.bindString(10, BigCorpTypeName);
        }
 
        String SmallCorpTypeName = entity.getSmallCorpTypeName();
        if (SmallCorpTypeName != null) {
            stmt.bindString(11, SmallCorpTypeName);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(12, UserName);
        }
 
        String MobileTel = entity.getMobileTel();
        if (MobileTel != null) {
            stmt.bindString(13, MobileTel);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(14, TiId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(15, TaskId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(16, TsId);
        }
 
        String CheckTime = entity.getCheckTime();
        if (CheckTime != null) {
            stmt.bindString(17, CheckTime);
        }
 
        String CheckUserCode = entity.getCheckUserCode();
        if (CheckUserCode != null) {
            stmt.bindString(18, CheckUserCode);
        }
 
        String DrClass = entity.getDrClass();
        if (DrClass != null) {
            stmt.bindString(19, DrClass);
        }
 
        // TaskType is the last property, at ordinal 19, so it binds at index 20. That matches the
        // twenty columns createTable declares.
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(20, TaskType);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement type. Both must bind
     * the same values at the same indexes, since either may be the one the base class invokes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpaceIncidentBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentId = entity.getIncidentId();
        if (IncidentId != null) {
            stmt.bindString(2, IncidentId);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(3, IncidentNum);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(4, IncidentPlace);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(5, IncidentContent);
        }
 
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(6, RegionalName);
        }
 
        String LocationName = entity.getLocationName();
        if (LocationName != null) {
            stmt.bindString(7, LocationName);
        }
 
        String ObjectName = entity.getObjectName();
        if (ObjectName != null) {
            stmt.bindString(8, ObjectName);
        }
 
        String EmergencyDegree = entity.getEmergencyDegree();
        if (EmergencyDegree != null) {
            stmt.bindString(9, EmergencyDegree);
        }
 
        String BigCorpTypeName = entity.getBigCorpTypeName();
        if (BigCorpTypeName != null) {
            stmt.bindString(10, BigCorpTypeName);
        }
 
        String SmallCorpTypeName = entity.getSmallCorpTypeName();
        if (SmallCorpTypeName != null) {
            stmt.bindString(11, SmallCorpTypeName);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(12, UserName);
        }
 
        String MobileTel = entity.getMobileTel();
        if (MobileTel != null) {
            stmt.bindString(13, MobileTel);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(14, TiId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(15, TaskId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(16, TsId);
        }
 
        String CheckTime = entity.getCheckTime();
        if (CheckTime != null) {
            stmt.bindString(17, CheckTime);
        }
 
        String CheckUserCode = entity.getCheckUserCode();
        if (CheckUserCode != null) {
            stmt.bindString(18, CheckUserCode);
        }
 
        String DrClass = entity.getDrClass();
        if (DrClass != null) {
            stmt.bindString(19, DrClass);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(20, TaskType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at offset + 0 and gives null for a NULL _id. A nonzero offset is used
        // when this entity's columns begin after other columns in the same cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SpaceIncidentBean readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity from the twenty columns beginning at offset, in Properties order,
        // mapping NULL columns to null. With offset 0, IncidentId is column 1 and TaskType is
        // column 19; with offset 5, they are columns 6 and 24.
        SpaceIncidentBean entity = new SpaceIncidentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IncidentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // IncidentNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IncidentPlace
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IncidentContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RegionalName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LocationName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ObjectName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EmergencyDegree
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BigCorpTypeName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SmallCorpTypeName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UserName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MobileTel
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TiId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TaskId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TsId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CheckTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CheckUserCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DrClass
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // TaskType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpaceIncidentBean entity, int offset) {
        // Refills an existing instance in place from the cursor row. Every field is overwritten,
        // including with null where the column is NULL, so no stale value survives.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIncidentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncidentNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIncidentPlace(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegionalName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocationName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjectName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmergencyDegree(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBigCorpTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSmallCorpTypeName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobileTel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTiId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTsId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCheckTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCheckUserCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDrClass(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTaskType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SpaceIncidentBean entity, long rowId) {
        // Called with the row id SQLite produced for the insert. Writing it into dbId keeps the
        // in-memory entity tied to its row for later updates, deletes and loads, and the same
        // value is returned.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SpaceIncidentBean entity) {
        // A null entity returns a null key rather than failing. An entity whose dbId has not been
        // set returns null as well.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class set fields on entity instances, such as storing the new key
        // through updateKeyAfterInsert and refreshing values through the three-argument
        // readEntity.
        return true;
    }
    
}
