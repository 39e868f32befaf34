/*
 * Maps LinePublicBean report records to and from the LINE_PUBLIC_BEAN SQLite table through
 * greenDAO's AbstractDao, which calls these overrides during inserts, updates and loads. All 31
 * columns share one fixed order: column k of the CREATE statement is bound at statement index k+1,
 * read at cursor position offset+k, and described by the Properties entry with ordinal k. Adding
 * or moving a field therefore means changing all four places together. String fields may be NULL,
 * while the int and boolean fields live in NOT NULL INTEGER columns, with booleans stored as 1 or
 * 0. The primary key is held in dbId and is filled from the SQLite row id after an insert.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.LinePublicBean;

/**
 * Keyed by Long, matching the nullable dbId field that holds the row id.
 */
public class LinePublicBeanDao extends AbstractDao<LinePublicBean, Long> {
    /**
     * Must match the quoted table name written literally in createTable and dropTable, which build
     * their SQL without reading this constant.
     */
    public static final String TABLENAME = "LINE_PUBLIC_BEAN";

    /**
     * Passes the configuration and session straight to AbstractDao; this class keeps no instance
     * state of its own.
     */
    public LinePublicBeanDao(DaoConfig config, PropertyDaoSession session) {
        super(config, session);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
     * database that already has the table does nothing instead of failing. "_id" is declared
     * INTEGER PRIMARY KEY, which SQLite treats as an alias of the row id, so a row inserted with a
     * null id gets a fresh id assigned by SQLite.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE "+(ifNotExists ? "IF NOT EXISTS " : "")+"\"LINE_PUBLIC_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TITLE\" TEXT," + // 1: Title
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"TP_ID\" TEXT," + // 3: TpId
                "\"POINT_ID\" TEXT," + // 4: PointId
                "\"TS_ID\" TEXT," + // 5: TsId
                "\"REPORT_FROM\" INTEGER NOT NULL ," + // 6: ReportFrom
                "\"REPORT_TYPE\" INTEGER NOT NULL ," + // 7: ReportType
                "\"IS_COMPLAINTS\" INTEGER NOT NULL ," + // 8: IsComplaints
                "\"REGIONAL_ID\" TEXT," + // 9: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 10: RegionalPlace
                "\"IS_REGIONAL\" INTEGER NOT NULL ," + // 11: IsRegional
                "\"EQUIPMENT_NAME\" TEXT," + // 12: EquipmentName
                "\"EQUIPMENT_ID\" TEXT," + // 13: EquipmentId
                "\"IS_EQUIPMENT\" INTEGER NOT NULL ," + // 14: IsEquipment
                "\"ROOM_NAME\" TEXT," + // 15: RoomName
                "\"ROOM_ID\" TEXT," + // 16: RoomID
                "\"CUST_ID\" TEXT," + // 17: CustID
                "\"CONT_SUB_DATE\" TEXT," + // 18: ContSubDate
                "\"USER_NAME\" TEXT," + // 19: UserName
                "\"USER_PHONE\" TEXT," + // 20: UserPhone
                "\"CONTENT\" TEXT," + // 21: Content
                "\"REPORT_RESPONSIBLE\" TEXT," + // 22: ReportResponsible
                "\"TYPE_NAME\" TEXT," + // 23: TypeName
                "\"CORP_TYPE_ID\" TEXT," + // 24: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 25: TypeCode
                "\"SMALL_TYPE_NAME\" TEXT," + // 26: SmallTypeName
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 27: SmallCorpTypeID
                "\"RESERVE_DATE\" TEXT," + // 28: ReserveDate
                "\"FILE_STR\" TEXT," + // 29: FileStr
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL );"); // 30: EmergencyDegree
    }

    /**
     * Drops the table with all its rows; with ifExists true a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_PUBLIC_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity using 1-based indexes, so column
     * k of the table is bound at index k+1 (Title, column 1, goes to index 2).
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinePublicBean entity) {
        // The statement may be reused for several entities; clearing first sets every parameter
        // back to NULL, so a null field that is skipped below is stored as NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null dbId leaves index 1 unbound and therefore NULL, and SQLite then picks the row id
        // on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each nullable string is bound only when present; otherwise its column stays NULL from
        // the clear above.
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(4, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(6, TsId);
        }
        // These int fields are always bound because their columns are NOT NULL and primitive
        // getters cannot yield null.
        stmt.bindLong(7, entity.getReportFrom());
        stmt.bindLong(8, entity.getReportType());
        stmt.bindLong(9, entity.getIsComplaints());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(10, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(11, RegionalPlace);
        }
        // Booleans are encoded as 1L for true and 0L for false in the NOT NULL IS_REGIONAL column
        // (index 12, column 11).
        stmt.bindLong(12, entity.getIsRegional() ? 1L: 0L);
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(13, EquipmentName);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(14, EquipmentId);
        }
        // Same 1/0 encoding for IS_EQUIPMENT at index 15, column 14.
        stmt.bindLong(15, entity.getIsEquipment() ? 1L: 0L);
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(16, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(17, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(18, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(19, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(20, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(21, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(22, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(23, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(24, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(25, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(26, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(27, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(28, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(29, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(30, FileStr);
        }
        // Index 31 is the last parameter, matching EMERGENCY_DEGREE as column 30 of the CREATE
        // statement.
        stmt.bindLong(31, entity.getEmergencyDegree());
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; both
     * must keep identical indexes, encodings and null handling, or rows written through the two
     * paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinePublicBean entity) {
        // Needed for the same reason as in the other overload: skipped null fields must end up as
        // NULL, not as a leftover value.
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
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(4, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(6, TsId);
        }
        // Int columns are bound unconditionally, exactly as in the other overload.
        stmt.bindLong(7, entity.getReportFrom());
        stmt.bindLong(8, entity.getReportType());
        stmt.bindLong(9, entity.getIsComplaints());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(10, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(11, RegionalPlace);
        }
        // The 1L/0L encoding must match the other overload so readEntity decodes rows from both
        // paths the same way.
        stmt.bindLong(12, entity.getIsRegional() ? 1L: 0L);
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(13, EquipmentName);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(14, EquipmentId);
        }
        stmt.bindLong(15, entity.getIsEquipment() ? 1L: 0L);
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(16, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(17, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(18, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(19, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(20, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(21, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(22, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(23, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(24, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(25, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(26, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(27, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(28, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(29, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(30, FileStr);
        }
        stmt.bindLong(31, entity.getEmergencyDegree());
    }

    /**
     * Reads the key from the first column of this entity's block in the cursor; a NULL _id yields
     * null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    


    /**
     * Builds a new entity from one cursor row, taking its columns from offset onward; offset lets
     * the row carry other columns before this entity's block, so with offset 5 Title is read from
     * cursor column 6.
     */
    @Override
    public LinePublicBean readEntity(Cursor cursor, int offset) {
        // Argument order follows the table's column order and must match the entity constructor.
        // Nullable columns are checked with isNull first so NULL becomes a Java null; int columns
        // are read directly since they are NOT NULL; booleans treat any nonzero value as true, so
        // a stored 1 reads back as true and 0 as false.
        LinePublicBean entity = new LinePublicBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TpId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TsId
            cursor.getInt(offset + 6), // ReportFrom
            cursor.getInt(offset + 7), // ReportType
            cursor.getInt(offset + 8), // IsComplaints
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RegionalID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RegionalPlace
            cursor.getShort(offset + 11) != 0, // IsRegional
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // EquipmentName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // EquipmentId
            cursor.getShort(offset + 14) != 0, // IsEquipment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RoomName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RoomID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CustID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ContSubDate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // UserName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // UserPhone
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Content
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ReportResponsible
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // TypeName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CorpTypeID
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TypeCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // SmallTypeName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // SmallCorpTypeID
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ReserveDate
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // FileStr
            cursor.getInt(offset + 30) // EmergencyDegree
        );
        return entity;
    }
     

    /**
     * Overwrites every field of an existing entity from the cursor row at the same positions as
     * the constructing readEntity, so an instance can be refreshed in place instead of replaced.
     */
    @Override
    public void readEntity(Cursor cursor, LinePublicBean entity, int offset) {
        // dbId is overwritten too, so the entity takes the key of the row it was read from.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTpId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTsId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReportFrom(cursor.getInt(offset + 6));
        entity.setReportType(cursor.getInt(offset + 7));
        entity.setIsComplaints(cursor.getInt(offset + 8));
        entity.setRegionalID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegionalPlace(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any nonzero stored value becomes true, matching the 1/0 encoding used when binding.
        entity.setIsRegional(cursor.getShort(offset + 11) != 0);
        entity.setEquipmentName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEquipmentId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsEquipment(cursor.getShort(offset + 14) != 0);
        entity.setRoomName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoomID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCustID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContSubDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserPhone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setContent(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReportResponsible(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTypeName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCorpTypeID(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTypeCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSmallTypeName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReserveDate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFileStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEmergencyDegree(cursor.getInt(offset + 30));
     }
    

    /**
     * After an insert the base class supplies the SQLite row id; because _id aliases the row id,
     * that value is the key, so it is written into the entity and returned, for example rowId 42
     * sets dbId to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinePublicBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity not yet inserted whose dbId is still
     * null.
     */
    @Override
    public Long getKey(LinePublicBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Always true; the entity exposes a setter for every column, which the in-place readEntity and
     * updateKeyAfterInsert rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity LinePublicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name,
         * and the ordinal must equal the column's position in createTable. DbId is the only entry
         * flagged as primary key and maps to "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(3, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(4, String.class, "PointId", false, "POINT_ID");
        public final static Property TsId = new Property(5, String.class, "TsId", false, "TS_ID");
        /**
         * The int-typed properties correspond to the NOT NULL INTEGER columns that are always
         * bound.
         */
        public final static Property ReportFrom = new Property(6, int.class, "ReportFrom", false, "REPORT_FROM");
        public final static Property ReportType = new Property(7, int.class, "ReportType", false, "REPORT_TYPE");
        public final static Property IsComplaints = new Property(8, int.class, "IsComplaints", false, "IS_COMPLAINTS");
        public final static Property RegionalID = new Property(9, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(10, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        /**
         * Typed boolean on the Java side while the column itself holds 1 or 0.
         */
        public final static Property IsRegional = new Property(11, boolean.class, "IsRegional", false, "IS_REGIONAL");
        public final static Property EquipmentName = new Property(12, String.class, "EquipmentName", false, "EQUIPMENT_NAME");
        public final static Property EquipmentId = new Property(13, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property IsEquipment = new Property(14, boolean.class, "IsEquipment", false, "IS_EQUIPMENT");
        public final static Property RoomName = new Property(15, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomID = new Property(16, String.class, "RoomID", false, "ROOM_ID");
        public final static Property CustID = new Property(17, String.class, "CustID", false, "CUST_ID");
        public final static Property ContSubDate = new Property(18, String.class, "ContSubDate", false, "CONT_SUB_DATE");
        public final static Property UserName = new Property(19, String.class, "UserName", false, "USER_NAME");
        public final static Property UserPhone = new Property(20, String.class, "UserPhone", false, "USER_PHONE");
        public final static Property Content = new Property(21, String.class, "Content", false, "CONTENT");
        public final static Property ReportResponsible = new Property(22, String.class, "ReportResponsible", false, "REPORT_RESPONSIBLE");
        public final static Property TypeName = new Property(23, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property CorpTypeID = new Property(24, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(25, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property SmallTypeName = new Property(26, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property SmallCorpTypeID = new Property(27, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property ReserveDate = new Property(28, String.class, "ReserveDate", false, "RESERVE_DATE");
        public final static Property FileStr = new Property(29, String.class, "FileStr", false, "FILE_STR");
        /**
         * Ordinal 30 closes the list; a new property would take ordinal 31 and need a matching
         * column, bind index 32 and cursor position offset+31.
         */
        public final static Property EmergencyDegree = new Property(30, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
    }

}
