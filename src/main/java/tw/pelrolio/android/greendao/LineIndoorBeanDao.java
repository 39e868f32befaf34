/*
 * Maps LineIndoorBean objects to rows of the LINE_INDOOR_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads and refreshes entities.
 * Each property has one ordinal that sets several things at once: its position in the CREATE TABLE
 * list, its cursor offset in both readEntity methods, and its bind index in both bindValues
 * overloads, which is the ordinal plus one. A column change must therefore be made in all of these
 * places together, and in the entity's constructor order too. On insert a null dbId is left
 * unbound, so SQLite assigns the rowid, and updateKeyAfterInsert copies it back into the entity.
 * String columns may hold NULL, while the four int columns are NOT NULL and are written and read
 * without null checks.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.LineIndoorBean;

/**
 * DAO for table "LINE_INDOOR_BEAN".
 */
public class LineIndoorBeanDao extends AbstractDao<LineIndoorBean, Long> {

    /**
     * Unquoted table name. createTable and dropTable spell the same name inline in quotes, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "LINE_INDOOR_BEAN";

    /**
     * Properties of entity LineIndoorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, as the fourth argument true marks, and maps to the _id
         * column. It is read at cursor offset + 0 and bound at statement index 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property EquipmentId = new Property(4, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property TsId = new Property(5, String.class, "TsId", false, "TS_ID");
        /**
         * ReportFrom, ReportType and IsComplaints are primitive int properties. This is why their
         * columns are declared NOT NULL, and why their binds and reads skip the null checks used
         * for String columns.
         */
        public final static Property ReportFrom = new Property(6, int.class, "ReportFrom", false, "REPORT_FROM");
        public final static Property ReportType = new Property(7, int.class, "ReportType", false, "REPORT_TYPE");
        public final static Property IsComplaints = new Property(8, int.class, "IsComplaints", false, "IS_COMPLAINTS");
        public final static Property RoomName = new Property(9, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomID = new Property(10, String.class, "RoomID", false, "ROOM_ID");
        public final static Property CustID = new Property(11, String.class, "CustID", false, "CUST_ID");
        public final static Property ContSubDate = new Property(12, String.class, "ContSubDate", false, "CONT_SUB_DATE");
        public final static Property UserName = new Property(13, String.class, "UserName", false, "USER_NAME");
        public final static Property UserPhone = new Property(14, String.class, "UserPhone", false, "USER_PHONE");
        public final static Property Content = new Property(15, String.class, "Content", false, "CONTENT");
        public final static Property ReportResponsible = new Property(16, String.class, "ReportResponsible", false, "REPORT_RESPONSIBLE");
        public final static Property TypeName = new Property(17, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property CorpTypeID = new Property(18, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(19, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property SmallTypeName = new Property(20, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property SmallCorpTypeID = new Property(21, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property ReserveDate = new Property(22, String.class, "ReserveDate", false, "RESERVE_DATE");
        /**
         * Worked example of the index rule: FileStr has ordinal 23, so createTable lists FILE_STR
         * 24th, bindValues binds it at index 24, and readEntity reads it at offset + 23.
         */
        public final static Property FileStr = new Property(23, String.class, "FileStr", false, "FILE_STR");
        /**
         * Highest ordinal, 24. Its bind index, 25, is the last placeholder filled by bindValues.
         */
        public final static Property EmergencyDegree = new Property(24, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
    }


    /**
     * Passes the configuration and session to AbstractDao unchanged. This class holds no fields of
     * its own, so every method below depends only on its arguments.
     */
    public LineIndoorBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is. A table created earlier
        // with a different column set is not altered by this call.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it in when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_INDOOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TITLE\" TEXT," + // 1: Title
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"EQUIPMENT_ID\" TEXT," + // 4: EquipmentId
                "\"TS_ID\" TEXT," + // 5: TsId
                "\"REPORT_FROM\" INTEGER NOT NULL ," + // 6: ReportFrom
                "\"REPORT_TYPE\" INTEGER NOT NULL ," + // 7: ReportType
                "\"IS_COMPLAINTS\" INTEGER NOT NULL ," + // 8: IsComplaints
                "\"ROOM_NAME\" TEXT," + // 9: RoomName
                "\"ROOM_ID\" TEXT," + // 10: RoomID
                "\"CUST_ID\" TEXT," + // 11: CustID
                "\"CONT_SUB_DATE\" TEXT," + // 12: ContSubDate
                "\"USER_NAME\" TEXT," + // 13: UserName
                "\"USER_PHONE\" TEXT," + // 14: UserPhone
                "\"CONTENT\" TEXT," + // 15: Content
                "\"REPORT_RESPONSIBLE\" TEXT," + // 16: ReportResponsible
                "\"TYPE_NAME\" TEXT," + // 17: TypeName
                "\"CORP_TYPE_ID\" TEXT," + // 18: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 19: TypeCode
                "\"SMALL_TYPE_NAME\" TEXT," + // 20: SmallTypeName
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 21: SmallCorpTypeID
                "\"RESERVE_DATE\" TEXT," + // 22: ReserveDate
                "\"FILE_STR\" TEXT," + // 23: FileStr
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL );"); // 24: EmergencyDegree
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is absent makes the SQL statement fail
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_INDOOR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineIndoorBean entity) {
        // A statement can be reused for several entities. Clearing first resets every parameter to
        // NULL, so a null dbId or a null String skipped below is stored as NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 NULL, which lets SQLite choose the key on insert. A
        // non-null dbId is written exactly as given.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(5, EquipmentId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(6, TsId);
        }
        // Primitive getters cannot return null, so these three values are bound unconditionally
        // into their NOT NULL columns at indexes 7 to 9.
        stmt.bindLong(7, entity.getReportFrom());
        stmt.bindLong(8, entity.getReportType());
        stmt.bindLong(9, entity.getIsComplaints());
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(10, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(11, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(12, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(13, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(14, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(15, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(16, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(17, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(18, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(19, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(20, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(21, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(22, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(23, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(24, FileStr);
        }
        // EmergencyDegree is bound last, at index 25, which matches its ordinal of 24.
        stmt.bindLong(25, entity.getEmergencyDegree());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement
     * directly. The superclass may call either one, so any column change has to be mirrored here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LineIndoorBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(5, EquipmentId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(6, TsId);
        }
        stmt.bindLong(7, entity.getReportFrom());
        stmt.bindLong(8, entity.getReportType());
        stmt.bindLong(9, entity.getIsComplaints());
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(10, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(11, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(12, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(13, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(14, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(15, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(16, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(17, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(18, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(19, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(20, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(21, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(22, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(23, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(24, FileStr);
        }
        stmt.bindLong(25, entity.getEmergencyDegree());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the entity's offset. A NULL _id gives a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LineIndoorBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, so the argument order must
        // match the constructor's parameters as well as the column order. offset is where this
        // entity's columns begin in the row; with offset 3, dbId comes from column 3 and
        // EmergencyDegree from column 27.
        LineIndoorBean entity = new LineIndoorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EquipmentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TsId
            cursor.getInt(offset + 6), // ReportFrom
            cursor.getInt(offset + 7), // ReportType
            cursor.getInt(offset + 8), // IsComplaints
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RoomName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RoomID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CustID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ContSubDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // UserName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UserPhone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Content
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ReportResponsible
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // TypeName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CorpTypeID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // TypeCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // SmallTypeName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SmallCorpTypeID
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ReserveDate
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // FileStr
            cursor.getInt(offset + 24) // EmergencyDegree
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an entity that already exists instead of creating a new one. A
     * NULL String column sets its field to null, and the int fields take whatever getInt returns.
     */
    @Override
    public void readEntity(Cursor cursor, LineIndoorBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipmentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTsId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReportFrom(cursor.getInt(offset + 6));
        entity.setReportType(cursor.getInt(offset + 7));
        entity.setIsComplaints(cursor.getInt(offset + 8));
        entity.setRoomName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRoomID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContSubDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserPhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReportResponsible(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTypeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCorpTypeID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTypeCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSmallTypeName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReserveDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFileStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEmergencyDegree(cursor.getInt(offset + 24));
     }
    
    /**
     * Called after an insert with the rowid that SQLite returned. Storing it in dbId means a later
     * update or delete of the same object targets the new row, and the same value is returned as
     * the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(LineIndoorBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LineIndoorBean entity) {
        // Returns null both for a null entity and for an entity whose dbId is unset, such as one
        // built in memory and not yet given a key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * True because the entity has a setter for every column, which readEntity(Cursor, entity, int)
     * and updateKeyAfterInsert rely on to change an object in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
