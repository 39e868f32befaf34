/*
 * Maps ReportDealBean objects to rows of the SQLite table REPORT_DEAL_BEAN and back, as a greenDAO
 * AbstractDao keyed by a nullable Long. createTable and dropTable manage the schema; bindValues
 * copies an entity's fields into a prepared statement for insert or update; readKey and readEntity
 * rebuild keys and entities from a Cursor. Forty-one columns are listed in four places: the
 * Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor offsets. These must
 * stay in step: column with ordinal n is bound at parameter n + 1, because statement parameters
 * start at 1, and is read at cursor position offset + n. After an insert, updateKeyAfterInsert
 * writes the SQLite row id back into the entity's dbId.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.ReportDealBean;

/**
 * DAO for table "REPORT_DEAL_BEAN".
 */
public class ReportDealBeanDao extends AbstractDao<ReportDealBean, Long> {

    /**
     * The same quoted name is hard-coded in createTable and dropTable, so renaming the table means
     * editing all three places together.
     */
    public static final String TABLENAME = "REPORT_DEAL_BEAN";

    /**
     * Properties of entity ReportDealBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and its cursor index
         * in readEntity. DbId is the only primary key, stored in "_id". Because it is a Long
         * rather than a long, null is possible; bindValues leaves it unbound in that case.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property IncidentID = new Property(1, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property IncidentNum = new Property(2, String.class, "IncidentNum", false, "INCIDENT_NUM");
        public final static Property IncidentContent = new Property(3, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
        public final static Property IncidentPlace = new Property(4, String.class, "IncidentPlace", false, "INCIDENT_PLACE");
        public final static Property IncidentSource = new Property(5, String.class, "IncidentSource", false, "INCIDENT_SOURCE");
        public final static Property IncidentMan = new Property(6, String.class, "IncidentMan", false, "INCIDENT_MAN");
        /**
         * CommID uses the primitive long, so it can never be null; its column is declared NOT
         * NULL, and it is bound and read without a null check.
         */
        public final static Property CommID = new Property(7, long.class, "CommID", false, "COMM_ID");
        public final static Property CommName = new Property(8, String.class, "CommName", false, "COMM_NAME");
        /**
         * int-typed properties such as BuildSNum, DispType and IsTouSu map to NOT NULL INTEGER
         * columns and are always bound, like CommID.
         */
        public final static Property BuildSNum = new Property(9, int.class, "BuildSNum", false, "BUILD_SNUM");
        public final static Property CustName = new Property(10, String.class, "CustName", false, "CUST_NAME");
        public final static Property AdmiDate = new Property(11, String.class, "AdmiDate", false, "ADMI_DATE");
        public final static Property BigCorpTypeID = new Property(12, String.class, "BigCorpTypeID", false, "BIG_CORP_TYPE_ID");
        public final static Property BigCorpTypeCode = new Property(13, String.class, "BigCorpTypeCode", false, "BIG_CORP_TYPE_CODE");
        public final static Property DispType = new Property(14, int.class, "DispType", false, "DISP_TYPE");
        public final static Property DispMan = new Property(15, String.class, "DispMan", false, "DISP_MAN");
        public final static Property CoordinateNum = new Property(16, String.class, "CoordinateNum", false, "COORDINATE_NUM");
        public final static Property RoomSign = new Property(17, String.class, "RoomSign", false, "ROOM_SIGN");
        public final static Property RoomName = new Property(18, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RegionalID = new Property(19, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(20, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property Phone = new Property(21, String.class, "Phone", false, "PHONE");
        public final static Property BigTypeName = new Property(22, String.class, "BigTypeName", false, "BIG_TYPE_NAME");
        public final static Property SmallTypeName = new Property(23, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property IncidentDate = new Property(24, String.class, "IncidentDate", false, "INCIDENT_DATE");
        public final static Property ReserveDate = new Property(25, String.class, "ReserveDate", false, "RESERVE_DATE");
        /**
         * ReserveLimit and DealLimit are primitive floats stored in NOT NULL REAL columns; they
         * are written with bindDouble and read back with getFloat.
         */
        public final static Property ReserveLimit = new Property(26, float.class, "ReserveLimit", false, "RESERVE_LIMIT");
        public final static Property DealLimit = new Property(27, float.class, "DealLimit", false, "DEAL_LIMIT");
        public final static Property IsTouSu = new Property(28, int.class, "IsTouSu", false, "IS_TOU_SU");
        public final static Property ReceivingDate = new Property(29, String.class, "ReceivingDate", false, "RECEIVING_DATE");
        public final static Property ArriveData = new Property(30, String.class, "ArriveData", false, "ARRIVE_DATA");
        public final static Property Duty = new Property(31, String.class, "Duty", false, "DUTY");
        public final static Property DealManCode = new Property(32, String.class, "DealManCode", false, "DEAL_MAN_CODE");
        public final static Property DispDate = new Property(33, String.class, "DispDate", false, "DISP_DATE");
        public final static Property AccomplishFilePath = new Property(34, String.class, "AccomplishFilePath", false, "ACCOMPLISH_FILE_PATH");
        public final static Property SmallCorpTypeCode = new Property(35, String.class, "SmallCorpTypeCode", false, "SMALL_CORP_TYPE_CODE");
        public final static Property SmallCorpTypeID = new Property(36, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property DealInfo = new Property(37, String.class, "DealInfo", false, "DEAL_INFO");
        public final static Property OverDue = new Property(38, String.class, "OverDue", false, "OVER_DUE");
        /**
         * The property name here starts in lower case, unlike its neighbours, so any lookup by
         * property name must use this exact spelling; the column name follows the same upper-case
         * pattern as the rest.
         */
        public final static Property SignUserPath = new Property(39, String.class, "signUserPath", false, "SIGN_USER_PATH");
        /**
         * The highest ordinal is 40, which makes 41 columns. It is bound at parameter 41 and read
         * at offset + 40.
         */
        public final static Property SignatoryConfirmImg = new Property(40, String.class, "SignatoryConfirmImg", false, "SIGNATORY_CONFIRM_IMG");
    }


    /**
     * The config carries the table metadata and statements the base class uses; the session is
     * handed to AbstractDao unchanged.
     */
    public ReportDealBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "REPORT_DEAL_BEAN"
        // (...), and SQLite does nothing when the table is already there. With false the prefix is
        // empty, and SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions used by readEntity. "_id" INTEGER PRIMARY
        // KEY makes it an alias of SQLite's rowid, so a NULL id on insert gets a fresh row id.
        // Only the columns backed by primitive fields are NOT NULL; every TEXT column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_DEAL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"INCIDENT_ID\" TEXT," + // 1: IncidentID
                "\"INCIDENT_NUM\" TEXT," + // 2: IncidentNum
                "\"INCIDENT_CONTENT\" TEXT," + // 3: IncidentContent
                "\"INCIDENT_PLACE\" TEXT," + // 4: IncidentPlace
                "\"INCIDENT_SOURCE\" TEXT," + // 5: IncidentSource
                "\"INCIDENT_MAN\" TEXT," + // 6: IncidentMan
                "\"COMM_ID\" INTEGER NOT NULL ," + // 7: CommID
                "\"COMM_NAME\" TEXT," + // 8: CommName
                "\"BUILD_SNUM\" INTEGER NOT NULL ," + // 9: BuildSNum
                "\"CUST_NAME\" TEXT," + // 10: CustName
                "\"ADMI_DATE\" TEXT," + // 11: AdmiDate
                "\"BIG_CORP_TYPE_ID\" TEXT," + // 12: BigCorpTypeID
                "\"BIG_CORP_TYPE_CODE\" TEXT," + // 13: BigCorpTypeCode
                "\"DISP_TYPE\" INTEGER NOT NULL ," + // 14: DispType
                "\"DISP_MAN\" TEXT," + // 15: DispMan
                "\"COORDINATE_NUM\" TEXT," + // 16: CoordinateNum
                "\"ROOM_SIGN\" TEXT," + // 17: RoomSign
                "\"ROOM_NAME\" TEXT," + // 18: RoomName
                "\"REGIONAL_ID\" TEXT," + // 19: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 20: RegionalPlace
                "\"PHONE\" TEXT," + // 21: Phone
                "\"BIG_TYPE_NAME\" TEXT," + // 22: BigTypeName
                "\"SMALL_TYPE_NAME\" TEXT," + // 23: SmallTypeName
                "\"INCIDENT_DATE\" TEXT," + // 24: IncidentDate
                "\"RESERVE_DATE\" TEXT," + // 25: ReserveDate
                "\"RESERVE_LIMIT\" REAL NOT NULL ," + // 26: ReserveLimit
                "\"DEAL_LIMIT\" REAL NOT NULL ," + // 27: DealLimit
                "\"IS_TOU_SU\" INTEGER NOT NULL ," + // 28: IsTouSu
                "\"RECEIVING_DATE\" TEXT," + // 29: ReceivingDate
                "\"ARRIVE_DATA\" TEXT," + // 30: ArriveData
                "\"DUTY\" TEXT," + // 31: Duty
                "\"DEAL_MAN_CODE\" TEXT," + // 32: DealManCode
                "\"DISP_DATE\" TEXT," + // 33: DispDate
                "\"ACCOMPLISH_FILE_PATH\" TEXT," + // 34: AccomplishFilePath
                "\"SMALL_CORP_TYPE_CODE\" TEXT," + // 35: SmallCorpTypeCode
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 36: SmallCorpTypeID
                "\"DEAL_INFO\" TEXT," + // 37: DealInfo
                "\"OVER_DUE\" TEXT," + // 38: OverDue
                "\"SIGN_USER_PATH\" TEXT," + // 39: signUserPath
                "\"SIGNATORY_CONFIRM_IMG\" TEXT);"); // 40: SignatoryConfirmImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "REPORT_DEAL_BEAN", which is harmless when the
        // table is missing; with false, SQLite raises an error if there is no such table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_DEAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportDealBean entity) {
        // The statement object is reused across entities, and null fields below are skipped rather
        // than bound. Clearing first resets every parameter to NULL, so a skipped field stores
        // NULL instead of the value left over from the previous entity.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 as NULL, so on insert SQLite assigns the next row id,
        // which updateKeyAfterInsert then copies back into the entity.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Every String field follows this pattern: it is bound only when non-null, so a null field
        // stays NULL after clearBindings. IncidentID has ordinal 1 and so uses parameter 2.
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(2, IncidentID);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(3, IncidentNum);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(4, IncidentContent);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(5, IncidentPlace);
        }
 
        String IncidentSource = entity.getIncidentSource();
        if (IncidentSource != null) {
            stmt.bindString(6, IncidentSource);
        }
 
        String IncidentMan = entity.getIncidentMan();
        if (IncidentMan != null) {
            stmt.bindString(7, IncidentMan);
        }
        // Primitive fields are bound without a null check because they cannot be null. CommID has
        // ordinal 7 and is bound at 8.
        stmt.bindLong(8, entity.getCommID());
 
        String CommName = entity.getCommName();
        if (CommName != null) {
            stmt.bindString(9, CommName);
        }
        // The int from getBuildSNum is widened to long for bindLong. Ordinal 9 maps to parameter
        // 10.
        stmt.bindLong(10, entity.getBuildSNum());
 
        String CustName = entity.getCustName();
        if (CustName != null) {
            stmt.bindString(11, CustName);
        }
 
        String AdmiDate = entity.getAdmiDate();
        if (AdmiDate != null) {
            stmt.bindString(12, AdmiDate);
        }
 
        String BigCorpTypeID = entity.getBigCorpTypeID();
        if (BigCorpTypeID != null) {
            stmt.bindString(13, BigCorpTypeID);
        }
 
        String BigCorpTypeCode = entity.getBigCorpTypeCode();
        if (BigCorpTypeCode != null) {
            stmt.bindString(14, BigCorpTypeCode);
        }
        // DispType has ordinal 14 and is bound at 15, using the same int-to-long widening as
        // BuildSNum.
        stmt.bindLong(15, entity.getDispType());
 
        String DispMan = entity.getDispMan();
        if (DispMan != null) {
            stmt.bindString(16, DispMan);
        }
 
        String CoordinateNum = entity.getCoordinateNum();
        if (CoordinateNum != null) {
            stmt.bindString(17, CoordinateNum);
        }
 
        String RoomSign = entity.getRoomSign();
        if (RoomSign != null) {
            stmt.bindString(18, RoomSign);
        }
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(19, RoomName);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(20, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(21, RegionalPlace);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(22, Phone);
        }
 
        String BigTypeName = entity.getBigTypeName();
        if (BigTypeName != null) {
            stmt.bindString(23, BigTypeName);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(24, SmallTypeName);
        }
 
        String IncidentDate = entity.getIncidentDate();
        if (IncidentDate != null) {
            stmt.bindString(25, IncidentDate);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(26, ReserveDate);
        }
        // Each float is widened to double because the statement offers only bindDouble.
        // ReserveLimit, ordinal 26, goes to 27, and DealLimit, ordinal 27, goes to 28.
        stmt.bindDouble(27, entity.getReserveLimit());
        stmt.bindDouble(28, entity.getDealLimit());
        // IsTouSu has ordinal 28 and is bound at 29. It is an int, so 0 is stored when the field
        // was never set.
        stmt.bindLong(29, entity.getIsTouSu());
 
        String ReceivingDate = entity.getReceivingDate();
        if (ReceivingDate != null) {
            stmt.bindString(30, ReceivingDate);
        }
 
        String ArriveData = entity.getArriveData();
        if (ArriveData != null) {
            stmt.bindString(31, ArriveData);
        }
 
        String Duty = entity.getDuty();
        if (Duty != null) {
            stmt.bindString(32, Duty);
        }
 
        String DealManCode = entity.getDealManCode();
        if (DealManCode != null) {
            stmt.bindString(33, DealManCode);
        }
 
        String DispDate = entity.getDispDate();
        if (DispDate != null) {
            stmt.bindString(34, DispDate);
        }
 
        String AccomplishFilePath = entity.getAccomplishFilePath();
        if (AccomplishFilePath != null) {
            stmt.bindString(35, AccomplishFilePath);
        }
 
        String SmallCorpTypeCode = entity.getSmallCorpTypeCode();
        if (SmallCorpTypeCode != null) {
            stmt.bindString(36, SmallCorpTypeCode);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(37, SmallCorpTypeID);
        }
 
        String DealInfo = entity.getDealInfo();
        if (DealInfo != null) {
            stmt.bindString(38, DealInfo);
        }
 
        String OverDue = entity.getOverDue();
        if (OverDue != null) {
            stmt.bindString(39, OverDue);
        }
 
        // Ordinal 39 maps to parameter 40, following the n + 1 rule even though this local name is
        // lower case.
        String signUserPath = entity.getSignUserPath();
        if (signUserPath != null) {
            stmt.bindString(40, signUserPath);
        }
 
        // Parameter 41 is the last one and matches the 41st column in createTable; adding a column
        // means adding a binding after this one, at 42.
        String SignatoryConfirmImg = entity.getSignatoryConfirmImg();
        if (SignatoryConfirmImg != null) {
            stmt.bindString(41, SignatoryConfirmImg);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, written against Android's SQLiteStatement
     * directly. Any change to a column index, type or null handling must be made in both methods,
     * or inserts through the two paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportDealBean entity) {
        // Clearing is needed here for the same reason as in the other overload: skipped null
        // fields must become NULL and not keep earlier values.
        stmt.clearBindings();
 
        // A null key is left unbound so SQLite picks the row id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(2, IncidentID);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(3, IncidentNum);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(4, IncidentContent);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(5, IncidentPlace);
        }
 
        String IncidentSource = entity.getIncidentSource();
        if (IncidentSource != null) {
            stmt.bindString(6, IncidentSource);
        }
 
        String IncidentMan = entity.getIncidentMan();
        if (IncidentMan != null) {
            stmt.bindString(7, IncidentMan);
        }
        // CommID is always bound at 8, as in the other overload.
        stmt.bindLong(8, entity.getCommID());
 
        String CommName = entity.getCommName();
        if (CommName != null) {
            stmt.bindString(9, CommName);
        }
        stmt.bindLong(10, entity.getBuildSNum());
 
        String CustName = entity.getCustName();
        if (CustName != null) {
            stmt.bindString(11, CustName);
        }
 
        String AdmiDate = entity.getAdmiDate();
        if (AdmiDate != null) {
            stmt.bindString(12, AdmiDate);
        }
 
        String BigCorpTypeID = entity.getBigCorpTypeID();
        if (BigCorpTypeID != null) {
            stmt.bindString(13, BigCorpTypeID);
        }
 
        String BigCorpTypeCode = entity.getBigCorpTypeCode();
        if (BigCorpTypeCode != null) {
            stmt.bindString(14, BigCorpTypeCode);
        }
        stmt.bindLong(15, entity.getDispType());
 
        String DispMan = entity.getDispMan();
        if (DispMan != null) {
            stmt.bindString(16, DispMan);
        }
 
        String CoordinateNum = entity.getCoordinateNum();
        if (CoordinateNum != null) {
            stmt.bindString(17, CoordinateNum);
        }
 
        String RoomSign = entity.getRoomSign();
        if (RoomSign != null) {
            stmt.bindString(18, RoomSign);
        }
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(19, RoomName);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(20, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(21, RegionalPlace);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(22, Phone);
        }
 
        String BigTypeName = entity.getBigTypeName();
        if (BigTypeName != null) {
            stmt.bindString(23, BigTypeName);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(24, SmallTypeName);
        }
 
        String IncidentDate = entity.getIncidentDate();
        if (IncidentDate != null) {
            stmt.bindString(25, IncidentDate);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(26, ReserveDate);
        }
        // The float-to-double widening and the 27/28/29 indexes match the DatabaseStatement
        // overload exactly.
        stmt.bindDouble(27, entity.getReserveLimit());
        stmt.bindDouble(28, entity.getDealLimit());
        stmt.bindLong(29, entity.getIsTouSu());
 
        String ReceivingDate = entity.getReceivingDate();
        if (ReceivingDate != null) {
            stmt.bindString(30, ReceivingDate);
        }
 
        String ArriveData = entity.getArriveData();
        if (ArriveData != null) {
            stmt.bindString(31, ArriveData);
        }
 
        String Duty = entity.getDuty();
        if (Duty != null) {
            stmt.bindString(32, Duty);
        }
 
        String DealManCode = entity.getDealManCode();
        if (DealManCode != null) {
            stmt.bindString(33, DealManCode);
        }
 
        String DispDate = entity.getDispDate();
        if (DispDate != null) {
            stmt.bindString(34, DispDate);
        }
 
        String AccomplishFilePath = entity.getAccomplishFilePath();
        if (AccomplishFilePath != null) {
            stmt.bindString(35, AccomplishFilePath);
        }
 
        String SmallCorpTypeCode = entity.getSmallCorpTypeCode();
        if (SmallCorpTypeCode != null) {
            stmt.bindString(36, SmallCorpTypeCode);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(37, SmallCorpTypeID);
        }
 
        String DealInfo = entity.getDealInfo();
        if (DealInfo != null) {
            stmt.bindString(38, DealInfo);
        }
 
        String OverDue = entity.getOverDue();
        if (OverDue != null) {
            stmt.bindString(39, OverDue);
        }
 
        String signUserPath = entity.getSignUserPath();
        if (signUserPath != null) {
            stmt.bindString(40, signUserPath);
        }
 
        String SignatoryConfirmImg = entity.getSignatoryConfirmImg();
        if (SignatoryConfirmImg != null) {
            // Index 41 closes the list, matching the other overload and the table definition.
            stmt.bindString(41, SignatoryConfirmImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position where this entity's columns begin, so every read adds it.
        // For example, with offset 5 the key comes from column 5 and CommID from column 12. A NULL
        // "_id" yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReportDealBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which here equals ordinal
        // order 0 to 40. Nullable columns are checked with isNull so NULL becomes Java null.
        // Primitive columns are read directly, because the schema above declares them NOT NULL.
        ReportDealBean entity = new ReportDealBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IncidentID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // IncidentNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IncidentContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IncidentPlace
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IncidentSource
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IncidentMan
            cursor.getLong(offset + 7), // CommID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CommName
            cursor.getInt(offset + 9), // BuildSNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CustName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AdmiDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // BigCorpTypeID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BigCorpTypeCode
            cursor.getInt(offset + 14), // DispType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DispMan
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CoordinateNum
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RoomSign
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RoomName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RegionalID
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // RegionalPlace
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Phone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // BigTypeName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // SmallTypeName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // IncidentDate
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ReserveDate
            cursor.getFloat(offset + 26), // ReserveLimit
            cursor.getFloat(offset + 27), // DealLimit
            cursor.getInt(offset + 28), // IsTouSu
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ReceivingDate
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ArriveData
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Duty
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // DealManCode
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // DispDate
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // AccomplishFilePath
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // SmallCorpTypeCode
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // SmallCorpTypeID
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // DealInfo
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // OverDue
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // signUserPath
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // SignatoryConfirmImg
        );
        // The new entity reflects the cursor row as it was when read; later changes to the row are
        // not seen until it is read again.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReportDealBean entity, int offset) {
        // This overload overwrites an existing instance in place, including setting fields to null
        // where the column is NULL, so no value from the entity's earlier state survives. Its
        // offsets must match the constructor-based readEntity above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIncidentID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncidentNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIncidentContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentPlace(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIncidentMan(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Primitive setters take the raw cursor value with no null check, relying on the NOT NULL
        // columns.
        entity.setCommID(cursor.getLong(offset + 7));
        entity.setCommName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuildSNum(cursor.getInt(offset + 9));
        entity.setCustName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAdmiDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBigCorpTypeID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBigCorpTypeCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDispType(cursor.getInt(offset + 14));
        entity.setDispMan(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCoordinateNum(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomSign(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRoomName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRegionalID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRegionalPlace(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBigTypeName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSmallTypeName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIncidentDate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReserveDate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // REAL values are read back with getFloat. Values that entered through a float field and
        // bindDouble come back as the same float.
        entity.setReserveLimit(cursor.getFloat(offset + 26));
        entity.setDealLimit(cursor.getFloat(offset + 27));
        entity.setIsTouSu(cursor.getInt(offset + 28));
        entity.setReceivingDate(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setArriveData(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDuty(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDealManCode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDispDate(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAccomplishFilePath(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSmallCorpTypeCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDealInfo(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOverDue(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSignUserPath(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // Offset 40 is the last column, the same position the constructor-based reader uses for
        // this field.
        entity.setSignatoryConfirmImg(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReportDealBean entity, long rowId) {
        // rowId is the id SQLite returned for the inserted row. Because "_id" aliases rowid, it
        // equals the stored key. It is stored in the entity and returned as the key the base class
        // then uses for this entity.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReportDealBean entity) {
        // A null entity gives a null key instead of throwing. For a non-null entity that has not
        // been inserted yet, dbId is also null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows, using the key from getKey to
        // pick the row.
        return true;
    }
    
}
