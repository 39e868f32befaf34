/*
 * Maps GreenIncident objects to rows of the GREEN_INCIDENT SQLite table for greenDAO, whose
 * inherited insert, update, load and query methods call the overrides here. createTable and
 * dropTable manage the schema. The two bindValues methods turn an entity into statement
 * parameters, and readKey and both readEntity methods turn cursor rows back into entities.
 * updateKeyAfterInsert and getKey keep dbId in step with the SQLite row id. One column order is
 * shared by all of these: Property ordinal N is column N in the CREATE TABLE text, parameter N + 1
 * when binding and cursor column offset + N when reading, so a column change must be made in every
 * place at once.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Green.GreenIncident;

/**
 * DAO for table "GREEN_INCIDENT".
 */
public class GreenIncidentDao extends AbstractDao<GreenIncident, Long> {

    /**
     * greenDAO builds this DAO's SQL with this name, so it must stay equal to the quoted table
     * name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "GREEN_INCIDENT";

    /**
     * Properties of entity GreenIncident.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbId is the only property flagged as primary key (fourth argument true) and maps to
         * column _id. It is a nullable Long so that a new entity can carry null until an insert
         * assigns its row id.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(2, String.class, "PointId", false, "POINT_ID");
        public final static Property IncidentID = new Property(3, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property IncidentNum = new Property(4, String.class, "IncidentNum", false, "INCIDENT_NUM");
        public final static Property IncidentPlace = new Property(5, String.class, "IncidentPlace", false, "INCIDENT_PLACE");
        public final static Property IncidentContent = new Property(6, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
        public final static Property RegionalName = new Property(7, String.class, "RegionalName", false, "REGIONAL_NAME");
        public final static Property LocationName = new Property(8, String.class, "LocationName", false, "LOCATION_NAME");
        public final static Property ObjectName = new Property(9, String.class, "ObjectName", false, "OBJECT_NAME");
        /**
         * EmergencyDegree is the only primitive property, an int, so unlike the String properties
         * it cannot be null. The schema declares its column NOT NULL, and the bind and read code
         * skip the null check for it.
         */
        public final static Property EmergencyDegree = new Property(10, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
        public final static Property BigCorpTypeName = new Property(11, String.class, "BigCorpTypeName", false, "BIG_CORP_TYPE_NAME");
        public final static Property SmallCorpTypeName = new Property(12, String.class, "SmallCorpTypeName", false, "SMALL_CORP_TYPE_NAME");
        public final static Property DealManUserName = new Property(13, String.class, "DealManUserName", false, "DEAL_MAN_USER_NAME");
        public final static Property DealManMobileTel = new Property(14, String.class, "DealManMobileTel", false, "DEAL_MAN_MOBILE_TEL");
        public final static Property TiId = new Property(15, String.class, "TiId", false, "TI_ID");
        public final static Property CheckTime = new Property(16, String.class, "CheckTime", false, "CHECK_TIME");
        public final static Property CheckUserCode = new Property(17, String.class, "CheckUserCode", false, "CHECK_USER_CODE");
        public final static Property TypeName = new Property(18, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property Phone = new Property(19, String.class, "Phone", false, "PHONE");
        public final static Property ReportType = new Property(20, String.class, "ReportType", false, "REPORT_TYPE");
        /**
         * The last ordinal, 21, so this value is bound as parameter 22 and read from cursor column
         * offset + 21.
         */
        public final static Property EmergencyDegreeX = new Property(21, String.class, "EmergencyDegreeX", false, "EMERGENCY_DEGREE_X");
    }


    /**
     * Hands both arguments unchanged to AbstractDao, which keeps the table configuration and the
     * session for the inherited query and write methods.
     */
    public GreenIncidentDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite makes it an alias of the row id, so
        // inserting NULL there makes SQLite choose the next id. Only EMERGENCY_DEGREE is NOT NULL;
        // every TEXT column accepts NULL, and that is how null Strings are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_INCIDENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"POINT_ID\" TEXT," + // 2: PointId
                "\"INCIDENT_ID\" TEXT," + // 3: IncidentID
                "\"INCIDENT_NUM\" TEXT," + // 4: IncidentNum
                "\"INCIDENT_PLACE\" TEXT," + // 5: IncidentPlace
                "\"INCIDENT_CONTENT\" TEXT," + // 6: IncidentContent
                "\"REGIONAL_NAME\" TEXT," + // 7: RegionalName
                "\"LOCATION_NAME\" TEXT," + // 8: LocationName
                "\"OBJECT_NAME\" TEXT," + // 9: ObjectName
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL ," + // 10: EmergencyDegree
                "\"BIG_CORP_TYPE_NAME\" TEXT," + // 11: BigCorpTypeName
                "\"SMALL_CORP_TYPE_NAME\" TEXT," + // 12: SmallCorpTypeName
                "\"DEAL_MAN_USER_NAME\" TEXT," + // 13: DealManUserName
                "\"DEAL_MAN_MOBILE_TEL\" TEXT," + // 14: DealManMobileTel
                "\"TI_ID\" TEXT," + // 15: TiId
                "\"CHECK_TIME\" TEXT," + // 16: CheckTime
                "\"CHECK_USER_CODE\" TEXT," + // 17: CheckUserCode
                "\"TYPE_NAME\" TEXT," + // 18: TypeName
                "\"PHONE\" TEXT," + // 19: Phone
                "\"REPORT_TYPE\" TEXT," + // 20: ReportType
                "\"EMERGENCY_DEGREE_X\" TEXT);"); // 21: EmergencyDegreeX
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a drop of an absent table from failing; in either case every stored
        // incident row is gone afterwards.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_INCIDENT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, putting each field at parameter ordinal
     * + 1: TaskId, ordinal 1, goes to parameter 2, and EmergencyDegreeX, ordinal 21, goes to
     * parameter 22. A null field is left unbound, which SQLite reads as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenIncident entity) {
        // Statements are reused from entity to entity, so clearing comes first. Without it, a
        // value bound for the previous entity would stay in a parameter that this entity skips
        // because its field is null.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 unbound, so an insert stores NULL in _id and SQLite picks
        // the id. A non-null dbId is written exactly as given.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(3, PointId);
        }
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(4, IncidentID);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(5, IncidentNum);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(6, IncidentPlace);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(7, IncidentContent);
        }
 
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(8, RegionalName);
        }
 
        String LocationName = entity.getLocationName();
        if (LocationName != null) {
            stmt.bindString(9, LocationName);
        }
 
        String ObjectName = entity.getObjectName();
        if (ObjectName != null) {
            stmt.bindString(10, ObjectName);
        }
        // Bound unconditionally with bindLong, which widens the int; a primitive has no null case
        // to skip.
        stmt.bindLong(11, entity.getEmergencyDegree());
 
        String BigCorpTypeName = entity.getBigCorpTypeName();
        if (BigCorpTypeName != null) {
            stmt.bindString(12, BigCorpTypeName);
        }
 
        String SmallCorpTypeName = entity.getSmallCorpTypeName();
        if (SmallCorpTypeName != null) {
            stmt.bindString(13, SmallCorpTypeName);
        }
 
        String DealManUserName = entity.getDealManUserName();
        if (DealManUserName != null) {
            stmt.bindString(14, DealManUserName);
        }
 
        String DealManMobileTel = entity.getDealManMobileTel();
        if (DealManMobileTel != null) {
            stmt.bindString(15, DealManMobileTel);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(16, TiId);
        }
 
        String CheckTime = entity.getCheckTime();
        if (CheckTime != null) {
            stmt.bindString(17, CheckTime);
        }
 
        String CheckUserCode = entity.getCheckUserCode();
        if (CheckUserCode != null) {
            stmt.bindString(18, CheckUserCode);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(19, TypeName);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(20, Phone);
        }
 
        String ReportType = entity.getReportType();
        if (ReportType != null) {
            stmt.bindString(21, ReportType);
        }
 
        String EmergencyDegreeX = entity.getEmergencyDegreeX();
        if (EmergencyDegreeX != null) {
            stmt.bindString(22, EmergencyDegreeX);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's SQLiteStatement.
     * The parameter positions in the two bodies must stay identical, or rows written through one
     * path would be read back with their fields shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenIncident entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(3, PointId);
        }
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(4, IncidentID);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(5, IncidentNum);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(6, IncidentPlace);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(7, IncidentContent);
        }
 
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(8, RegionalName);
        }
 
        String LocationName = entity.getLocationName();
        if (LocationName != null) {
            stmt.bindString(9, LocationName);
        }
 
        String ObjectName = entity.getObjectName();
        if (ObjectName != null) {
            stmt.bindString(10, ObjectName);
        }
        stmt.bindLong(11, entity.getEmergencyDegree());
 
        String BigCorpTypeName = entity.getBigCorpTypeName();
        if (BigCorpTypeName != null) {
            stmt.bindString(12, BigCorpTypeName);
        }
 
        String SmallCorpTypeName = entity.getSmallCorpTypeName();
        if (SmallCorpTypeName != null) {
            stmt.bindString(13, SmallCorpTypeName);
        }
 
        String DealManUserName = entity.getDealManUserName();
        if (DealManUserName != null) {
            stmt.bindString(14, DealManUserName);
        }
 
        String DealManMobileTel = entity.getDealManMobileTel();
        if (DealManMobileTel != null) {
            stmt.bindString(15, DealManMobileTel);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(16, TiId);
        }
 
        String CheckTime = entity.getCheckTime();
        if (CheckTime != null) {
            stmt.bindString(17, CheckTime);
        }
 
        String CheckUserCode = entity.getCheckUserCode();
        if (CheckUserCode != null) {
            stmt.bindString(18, CheckUserCode);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(19, TypeName);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(20, Phone);
        }
 
        String ReportType = entity.getReportType();
        if (ReportType != null) {
            stmt.bindString(21, ReportType);
        }
 
        // The highest parameter, 22, matches the 22 columns in createTable; a new column would
        // need parameter 23 here and in the other overload.
        String EmergencyDegreeX = entity.getEmergencyDegreeX();
        if (EmergencyDegreeX != null) {
            stmt.bindString(22, EmergencyDegreeX);
        }
    }

    /**
     * Reads only the primary key, from the column at offset, and returns null when it is NULL.
     * offset is where this table's columns start in the cursor, which is 0 for a plain query on
     * this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from cursor columns offset through offset + 21 using the all-fields
     * constructor, whose argument order must follow the ordinals. For example, with offset 4, dbId
     * comes from column 4, EmergencyDegree from column 14 and EmergencyDegreeX from column 25.
     */
    @Override
    public GreenIncident readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so that NULL becomes Java null rather
        // than whatever the getter returns for NULL. EmergencyDegree is read with getInt directly
        // and relies on its NOT NULL column.
        GreenIncident entity = new GreenIncident( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PointId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IncidentID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IncidentNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IncidentPlace
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IncidentContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // RegionalName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LocationName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ObjectName
            cursor.getInt(offset + 10), // EmergencyDegree
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // BigCorpTypeName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // SmallCorpTypeName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DealManUserName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DealManMobileTel
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TiId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CheckTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CheckUserCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // TypeName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Phone
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ReportType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // EmergencyDegreeX
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, dbId included, using the same
     * offsets as the constructor version. An object that is already referenced can therefore be
     * refreshed without creating a new instance.
     */
    @Override
    public void readEntity(Cursor cursor, GreenIncident entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIncidentID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentPlace(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIncidentContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegionalName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocationName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setObjectName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // No isNull test here, because the column is NOT NULL and the setter takes a primitive
        // int.
        entity.setEmergencyDegree(cursor.getInt(offset + 10));
        entity.setBigCorpTypeName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSmallCorpTypeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDealManUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDealManMobileTel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTiId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCheckTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCheckUserCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTypeName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhone(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReportType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEmergencyDegreeX(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * Receives the row id SQLite returned for the insert and stores it in dbId, which links the
     * object to its row for later updates and deletes. The same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(GreenIncident entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing. An entity that has not been inserted,
     * with a null dbId, also yields null.
     */
    @Override
    public Long getKey(GreenIncident entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Always true, telling greenDAO that GreenIncident objects may have their fields rewritten in
     * place, as the three-argument readEntity does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
