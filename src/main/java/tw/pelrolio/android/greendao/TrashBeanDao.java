/*
 * Maps TrashBean objects to rows of the TRASH_BEAN SQLite table by extending greenDAO's
 * AbstractDao with a Long key. Properties fixes each column's ordinal, Java type and SQL name, and
 * createTable declares the columns in that same order. The bindValues overloads write an entity
 * into statement slots ordinal+1, and the readEntity overloads read cursor columns offset+ordinal.
 * So the Properties list, the CREATE TABLE text, both bind methods and both read methods must all
 * keep one column order. After an insert, updateKeyAfterInsert copies the row id back into dbId,
 * and getKey later reads it for updates and deletes.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Trash.TrashBean;

/**
 * DAO for table "TRASH_BEAN".
 */
public class TrashBeanDao extends AbstractDao<TrashBean, Long> {

    /**
     * Must equal the quoted name used in the createTable and dropTable SQL strings, which repeat
     * it as literals instead of using this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "TRASH_BEAN";

    /**
     * Properties of entity TrashBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. Ordinals run from 0 to 44 without gaps and match the CREATE TABLE column
         * order. DbId is the only entry whose flag is true, and it maps to the _id column. Its
         * type is the boxed Long, so an entity that has not been inserted yet can have a null key.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Primitive int properties such as this one map to INTEGER NOT NULL columns, so they
         * always hold a value. The bind methods write them with no null check.
         */
        public final static Property StandardPager = new Property(1, int.class, "StandardPager", false, "STANDARD_PAGER");
        public final static Property StandardPageSize = new Property(2, int.class, "StandardPageSize", false, "STANDARD_PAGE_SIZE");
        public final static Property StandardCount = new Property(3, int.class, "StandardCount", false, "STANDARD_COUNT");
        public final static Property PointPager = new Property(4, int.class, "PointPager", false, "POINT_PAGER");
        public final static Property PointPageSize = new Property(5, int.class, "PointPageSize", false, "POINT_PAGE_SIZE");
        public final static Property PointCount = new Property(6, int.class, "PointCount", false, "POINT_COUNT");
        public final static Property UploadPointPager = new Property(7, int.class, "UploadPointPager", false, "UPLOAD_POINT_PAGER");
        /**
         * String properties map to nullable TEXT columns. A null field is stored as SQL NULL and
         * read back as null rather than as an empty string.
         */
        public final static Property TaskId = new Property(8, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(9, String.class, "TaskNO", false, "TASK_NO");
        public final static Property AddUserCode = new Property(10, String.class, "AddUserCode", false, "ADD_USER_CODE");
        public final static Property AddTime = new Property(11, String.class, "AddTime", false, "ADD_TIME");
        public final static Property PlanName = new Property(12, String.class, "PlanName", false, "PLAN_NAME");
        public final static Property CommId = new Property(13, String.class, "CommId", false, "COMM_ID");
        public final static Property TaskUserName = new Property(14, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskRoleName = new Property(15, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        public final static Property TaskLevelName = new Property(16, String.class, "TaskLevelName", false, "TASK_LEVEL_NAME");
        public final static Property IsScore = new Property(17, int.class, "IsScore", false, "IS_SCORE");
        public final static Property TaskTypeName = new Property(18, String.class, "TaskTypeName", false, "TASK_TYPE_NAME");
        public final static Property TaskSource = new Property(19, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property FrequencyTitle = new Property(20, String.class, "FrequencyTitle", false, "FREQUENCY_TITLE");
        public final static Property BeginTime = new Property(21, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(22, String.class, "EndTime", false, "END_TIME");
        public final static Property PointNum = new Property(23, int.class, "PointNum", false, "POINT_NUM");
        public final static Property MustCheckPointNum = new Property(24, int.class, "MustCheckPointNum", false, "MUST_CHECK_POINT_NUM");
        /**
         * float properties map to REAL NOT NULL columns. They are widened to double when bound and
         * narrowed with getFloat when read, which gives back the same float value.
         */
        public final static Property OtherPointPercentage = new Property(25, float.class, "OtherPointPercentage", false, "OTHER_POINT_PERCENTAGE");
        public final static Property DidBeginTime = new Property(26, String.class, "DidBeginTime", false, "DID_BEGIN_TIME");
        public final static Property DidAllPointNum = new Property(27, int.class, "DidAllPointNum", false, "DID_ALL_POINT_NUM");
        public final static Property DidMustCheckPointNum = new Property(28, int.class, "DidMustCheckPointNum", false, "DID_MUST_CHECK_POINT_NUM");
        public final static Property DidOtherPointPercentage = new Property(29, float.class, "DidOtherPointPercentage", false, "DID_OTHER_POINT_PERCENTAGE");
        public final static Property ServerStandardTotalOccupiedScore = new Property(30, float.class, "ServerStandardTotalOccupiedScore", false, "SERVER_STANDARD_TOTAL_OCCUPIED_SCORE");
        public final static Property UnqualifiedDeduction = new Property(31, float.class, "UnqualifiedDeduction", false, "UNQUALIFIED_DEDUCTION");
        public final static Property RiskDeduction = new Property(32, float.class, "RiskDeduction", false, "RISK_DEDUCTION");
        public final static Property CompositeScore = new Property(33, float.class, "CompositeScore", false, "COMPOSITE_SCORE");
        public final static Property PlanState = new Property(34, int.class, "PlanState", false, "PLAN_STATE");
        public final static Property IsOverDue = new Property(35, int.class, "IsOverDue", false, "IS_OVER_DUE");
        public final static Property IsEntrust = new Property(36, int.class, "IsEntrust", false, "IS_ENTRUST");
        public final static Property TaskPointIsScan = new Property(37, int.class, "TaskPointIsScan", false, "TASK_POINT_IS_SCAN");
        public final static Property TaskPointIsPhotograph = new Property(38, int.class, "TaskPointIsPhotograph", false, "TASK_POINT_IS_PHOTOGRAPH");
        public final static Property ProblemPointIsIncident = new Property(39, int.class, "ProblemPointIsIncident", false, "PROBLEM_POINT_IS_INCIDENT");
        public final static Property ProblemPointIsPhotograph = new Property(40, int.class, "ProblemPointIsPhotograph", false, "PROBLEM_POINT_IS_PHOTOGRAPH");
        public final static Property RatedHours = new Property(41, String.class, "RatedHours", false, "RATED_HOURS");
        public final static Property Performance = new Property(42, String.class, "Performance", false, "PERFORMANCE");
        public final static Property IsUpdate = new Property(43, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property FinishTime = new Property(44, String.class, "FinishTime", false, "FINISH_TIME");
    }


    /**
     * The config and session are passed straight to AbstractDao, which uses them to run every
     * query and statement against the table.
     */
    public TrashBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keywords apart from the quoted table name. With ifNotExists
        // false, running this against an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column's position here must match its Properties ordinal, as the trailing comments
        // show. _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an
        // insert that leaves it NULL gets a new id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"TRASH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"STANDARD_PAGER\" INTEGER NOT NULL ," + // 1: StandardPager
                "\"STANDARD_PAGE_SIZE\" INTEGER NOT NULL ," + // 2: StandardPageSize
                "\"STANDARD_COUNT\" INTEGER NOT NULL ," + // 3: StandardCount
                "\"POINT_PAGER\" INTEGER NOT NULL ," + // 4: PointPager
                "\"POINT_PAGE_SIZE\" INTEGER NOT NULL ," + // 5: PointPageSize
                "\"POINT_COUNT\" INTEGER NOT NULL ," + // 6: PointCount
                "\"UPLOAD_POINT_PAGER\" INTEGER NOT NULL ," + // 7: UploadPointPager
                "\"TASK_ID\" TEXT," + // 8: TaskId
                "\"TASK_NO\" TEXT," + // 9: TaskNO
                "\"ADD_USER_CODE\" TEXT," + // 10: AddUserCode
                "\"ADD_TIME\" TEXT," + // 11: AddTime
                "\"PLAN_NAME\" TEXT," + // 12: PlanName
                "\"COMM_ID\" TEXT," + // 13: CommId
                "\"TASK_USER_NAME\" TEXT," + // 14: TaskUserName
                "\"TASK_ROLE_NAME\" TEXT," + // 15: TaskRoleName
                "\"TASK_LEVEL_NAME\" TEXT," + // 16: TaskLevelName
                "\"IS_SCORE\" INTEGER NOT NULL ," + // 17: IsScore
                "\"TASK_TYPE_NAME\" TEXT," + // 18: TaskTypeName
                "\"TASK_SOURCE\" TEXT," + // 19: TaskSource
                "\"FREQUENCY_TITLE\" TEXT," + // 20: FrequencyTitle
                "\"BEGIN_TIME\" TEXT," + // 21: BeginTime
                "\"END_TIME\" TEXT," + // 22: EndTime
                "\"POINT_NUM\" INTEGER NOT NULL ," + // 23: PointNum
                "\"MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 24: MustCheckPointNum
                "\"OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 25: OtherPointPercentage
                "\"DID_BEGIN_TIME\" TEXT," + // 26: DidBeginTime
                "\"DID_ALL_POINT_NUM\" INTEGER NOT NULL ," + // 27: DidAllPointNum
                "\"DID_MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 28: DidMustCheckPointNum
                "\"DID_OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 29: DidOtherPointPercentage
                "\"SERVER_STANDARD_TOTAL_OCCUPIED_SCORE\" REAL NOT NULL ," + // 30: ServerStandardTotalOccupiedScore
                "\"UNQUALIFIED_DEDUCTION\" REAL NOT NULL ," + // 31: UnqualifiedDeduction
                "\"RISK_DEDUCTION\" REAL NOT NULL ," + // 32: RiskDeduction
                "\"COMPOSITE_SCORE\" REAL NOT NULL ," + // 33: CompositeScore
                "\"PLAN_STATE\" INTEGER NOT NULL ," + // 34: PlanState
                "\"IS_OVER_DUE\" INTEGER NOT NULL ," + // 35: IsOverDue
                "\"IS_ENTRUST\" INTEGER NOT NULL ," + // 36: IsEntrust
                "\"TASK_POINT_IS_SCAN\" INTEGER NOT NULL ," + // 37: TaskPointIsScan
                "\"TASK_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 38: TaskPointIsPhotograph
                "\"PROBLEM_POINT_IS_INCIDENT\" INTEGER NOT NULL ," + // 39: ProblemPointIsIncident
                "\"PROBLEM_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 40: ProblemPointIsPhotograph
                "\"RATED_HOURS\" TEXT," + // 41: RatedHours
                "\"PERFORMANCE\" TEXT," + // 42: Performance
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 43: isUpdate
                "\"FINISH_TIME\" TEXT);"); // 44: FinishTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the whole table along with every stored TrashBean row. With ifExists false,
        // calling this when the table is missing makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRASH_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from one entity, writing each value into slot
     * ordinal+1 because SQLite parameters start at 1. For example, TaskId has ordinal 8 and goes
     * into slot 9. Nullable fields are bound only when non-null. Primitive ints are widened to
     * long with bindLong, and floats are widened with bindDouble.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrashBean entity) {
        // The statement is reused from one entity to the next. Without this reset, a null field
        // would keep the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null dbId leaves slot 1 unbound, so it is NULL and SQLite assigns a fresh rowid on
        // insert. A non-null value inserts or replaces the row with that id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Slots 2 to 8 hold the seven NOT NULL integer columns, ordinals 1 to 7, in the order they
        // appear in the table.
        stmt.bindLong(2, entity.getStandardPager());
        stmt.bindLong(3, entity.getStandardPageSize());
        stmt.bindLong(4, entity.getStandardCount());
        stmt.bindLong(5, entity.getPointPager());
        stmt.bindLong(6, entity.getPointPageSize());
        stmt.bindLong(7, entity.getPointCount());
        stmt.bindLong(8, entity.getUploadPointPager());
 
        // Every nullable String uses this same pattern: if it is null, nothing is bound and the
        // slot stays NULL after clearBindings. For example, a TrashBean with TaskNO null and
        // TaskId "A" binds only slot 9, and column TASK_NO is stored as NULL.
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(9, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(10, TaskNO);
        }
 
        String AddUserCode = entity.getAddUserCode();
        if (AddUserCode != null) {
            stmt.bindString(11, AddUserCode);
        }
 
        String AddTime = entity.getAddTime();
        if (AddTime != null) {
            stmt.bindString(12, AddTime);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(13, PlanName);
        }
 
        String CommId = entity.getCommId();
        if (CommId != null) {
            stmt.bindString(14, CommId);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(15, TaskUserName);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(16, TaskRoleName);
        }
 
        String TaskLevelName = entity.getTaskLevelName();
        if (TaskLevelName != null) {
            stmt.bindString(17, TaskLevelName);
        }
        // IsScore sits between the string blocks because its ordinal is 17, so it takes slot 18.
        // The slot numbers follow the ordinals, not the Java types.
        stmt.bindLong(18, entity.getIsScore());
 
        String TaskTypeName = entity.getTaskTypeName();
        if (TaskTypeName != null) {
            stmt.bindString(19, TaskTypeName);
        }
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(20, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(21, FrequencyTitle);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(22, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(23, EndTime);
        }
        stmt.bindLong(24, entity.getPointNum());
        stmt.bindLong(25, entity.getMustCheckPointNum());
        // OtherPointPercentage has ordinal 25 and goes into slot 26. bindDouble stores the float
        // exactly, and readEntity recovers it with getFloat.
        stmt.bindDouble(26, entity.getOtherPointPercentage());
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(27, DidBeginTime);
        }
        stmt.bindLong(28, entity.getDidAllPointNum());
        stmt.bindLong(29, entity.getDidMustCheckPointNum());
        stmt.bindDouble(30, entity.getDidOtherPointPercentage());
        stmt.bindDouble(31, entity.getServerStandardTotalOccupiedScore());
        stmt.bindDouble(32, entity.getUnqualifiedDeduction());
        stmt.bindDouble(33, entity.getRiskDeduction());
        stmt.bindDouble(34, entity.getCompositeScore());
        stmt.bindLong(35, entity.getPlanState());
        stmt.bindLong(36, entity.getIsOverDue());
        stmt.bindLong(37, entity.getIsEntrust());
        stmt.bindLong(38, entity.getTaskPointIsScan());
        stmt.bindLong(39, entity.getTaskPointIsPhotograph());
        stmt.bindLong(40, entity.getProblemPointIsIncident());
        stmt.bindLong(41, entity.getProblemPointIsPhotograph());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(42, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(43, Performance);
        }
        stmt.bindLong(44, entity.getIsUpdate());
 
        String FinishTime = entity.getFinishTime();
        if (FinishTime != null) {
            stmt.bindString(45, FinishTime);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but on the raw Android SQLiteStatement
     * type. The base class can use either one, so any change to slots or null handling must be
     * made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrashBean entity) {
        // Needed here for the same reason as in the other overload: a reused statement would
        // otherwise keep stale values in slots left unbound.
        stmt.clearBindings();
 
        // As in the other overload, a null key leaves slot 1 as NULL so SQLite picks the row id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getStandardPager());
        stmt.bindLong(3, entity.getStandardPageSize());
        stmt.bindLong(4, entity.getStandardCount());
        stmt.bindLong(5, entity.getPointPager());
        stmt.bindLong(6, entity.getPointPageSize());
        stmt.bindLong(7, entity.getPointCount());
        stmt.bindLong(8, entity.getUploadPointPager());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(9, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(10, TaskNO);
        }
 
        String AddUserCode = entity.getAddUserCode();
        if (AddUserCode != null) {
            stmt.bindString(11, AddUserCode);
        }
 
        String AddTime = entity.getAddTime();
        if (AddTime != null) {
            stmt.bindString(12, AddTime);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(13, PlanName);
        }
 
        String CommId = entity.getCommId();
        if (CommId != null) {
            stmt.bindString(14, CommId);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(15, TaskUserName);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(16, TaskRoleName);
        }
 
        String TaskLevelName = entity.getTaskLevelName();
        if (TaskLevelName != null) {
            stmt.bindString(17, TaskLevelName);
        }
        stmt.bindLong(18, entity.getIsScore());
 
        String TaskTypeName = entity.getTaskTypeName();
        if (TaskTypeName != null) {
            stmt.bindString(19, TaskTypeName);
        }
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(20, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(21, FrequencyTitle);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(22, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(23, EndTime);
        }
        stmt.bindLong(24, entity.getPointNum());
        stmt.bindLong(25, entity.getMustCheckPointNum());
        stmt.bindDouble(26, entity.getOtherPointPercentage());
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(27, DidBeginTime);
        }
        stmt.bindLong(28, entity.getDidAllPointNum());
        stmt.bindLong(29, entity.getDidMustCheckPointNum());
        stmt.bindDouble(30, entity.getDidOtherPointPercentage());
        stmt.bindDouble(31, entity.getServerStandardTotalOccupiedScore());
        stmt.bindDouble(32, entity.getUnqualifiedDeduction());
        stmt.bindDouble(33, entity.getRiskDeduction());
        stmt.bindDouble(34, entity.getCompositeScore());
        stmt.bindLong(35, entity.getPlanState());
        stmt.bindLong(36, entity.getIsOverDue());
        stmt.bindLong(37, entity.getIsEntrust());
        stmt.bindLong(38, entity.getTaskPointIsScan());
        stmt.bindLong(39, entity.getTaskPointIsPhotograph());
        stmt.bindLong(40, entity.getProblemPointIsIncident());
        stmt.bindLong(41, entity.getProblemPointIsPhotograph());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(42, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(43, Performance);
        }
        stmt.bindLong(44, entity.getIsUpdate());
 
        String FinishTime = entity.getFinishTime();
        if (FinishTime != null) {
            stmt.bindString(45, FinishTime);
        }
    }

    /**
     * Reads only the primary key, from column offset+0. It returns null when _id is NULL, rather
     * than the 0 that getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new TrashBean from the row that starts at column offset. The base class passes a
     * non-zero offset when the entity's columns follow other columns in a joined query. Arguments
     * are passed in ordinal order 0 to 44.
     */
    @Override
    public TrashBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so NULL becomes null instead of 0 or an
        // empty string. NOT NULL columns are read directly with getInt or getFloat.
        TrashBean entity = new TrashBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // StandardPager
            cursor.getInt(offset + 2), // StandardPageSize
            cursor.getInt(offset + 3), // StandardCount
            cursor.getInt(offset + 4), // PointPager
            cursor.getInt(offset + 5), // PointPageSize
            cursor.getInt(offset + 6), // PointCount
            cursor.getInt(offset + 7), // UploadPointPager
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TaskId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TaskNO
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AddUserCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AddTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PlanName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CommId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TaskUserName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TaskRoleName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskLevelName
            cursor.getInt(offset + 17), // IsScore
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // TaskTypeName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // TaskSource
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // FrequencyTitle
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // BeginTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // EndTime
            cursor.getInt(offset + 23), // PointNum
            cursor.getInt(offset + 24), // MustCheckPointNum
            cursor.getFloat(offset + 25), // OtherPointPercentage
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // DidBeginTime
            cursor.getInt(offset + 27), // DidAllPointNum
            cursor.getInt(offset + 28), // DidMustCheckPointNum
            cursor.getFloat(offset + 29), // DidOtherPointPercentage
            cursor.getFloat(offset + 30), // ServerStandardTotalOccupiedScore
            cursor.getFloat(offset + 31), // UnqualifiedDeduction
            cursor.getFloat(offset + 32), // RiskDeduction
            cursor.getFloat(offset + 33), // CompositeScore
            cursor.getInt(offset + 34), // PlanState
            cursor.getInt(offset + 35), // IsOverDue
            cursor.getInt(offset + 36), // IsEntrust
            cursor.getInt(offset + 37), // TaskPointIsScan
            cursor.getInt(offset + 38), // TaskPointIsPhotograph
            cursor.getInt(offset + 39), // ProblemPointIsIncident
            cursor.getInt(offset + 40), // ProblemPointIsPhotograph
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // RatedHours
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // Performance
            cursor.getInt(offset + 43), // isUpdate
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // FinishTime
        );
        // The new object has no link to the cursor, so the cursor can move on or be closed
        // afterwards.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing TrashBean from the row at offset, using the same
     * columns and null rules as the constructing overload. All 45 fields are replaced, so no value
     * from before the call survives.
     */
    @Override
    public void readEntity(Cursor cursor, TrashBean entity, int offset) {
        // The key is reset too, so after this call the entity's dbId is whatever the row holds.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStandardPager(cursor.getInt(offset + 1));
        entity.setStandardPageSize(cursor.getInt(offset + 2));
        entity.setStandardCount(cursor.getInt(offset + 3));
        entity.setPointPager(cursor.getInt(offset + 4));
        entity.setPointPageSize(cursor.getInt(offset + 5));
        entity.setPointCount(cursor.getInt(offset + 6));
        entity.setUploadPointPager(cursor.getInt(offset + 7));
        entity.setTaskId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskNO(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddUserCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPlanName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCommId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskRoleName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskLevelName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsScore(cursor.getInt(offset + 17));
        entity.setTaskTypeName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTaskSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFrequencyTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBeginTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEndTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPointNum(cursor.getInt(offset + 23));
        entity.setMustCheckPointNum(cursor.getInt(offset + 24));
        // As in the constructing overload, REAL columns are read with getFloat to match the float
        // setters.
        entity.setOtherPointPercentage(cursor.getFloat(offset + 25));
        entity.setDidBeginTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDidAllPointNum(cursor.getInt(offset + 27));
        entity.setDidMustCheckPointNum(cursor.getInt(offset + 28));
        entity.setDidOtherPointPercentage(cursor.getFloat(offset + 29));
        entity.setServerStandardTotalOccupiedScore(cursor.getFloat(offset + 30));
        entity.setUnqualifiedDeduction(cursor.getFloat(offset + 31));
        entity.setRiskDeduction(cursor.getFloat(offset + 32));
        entity.setCompositeScore(cursor.getFloat(offset + 33));
        entity.setPlanState(cursor.getInt(offset + 34));
        entity.setIsOverDue(cursor.getInt(offset + 35));
        entity.setIsEntrust(cursor.getInt(offset + 36));
        entity.setTaskPointIsScan(cursor.getInt(offset + 37));
        entity.setTaskPointIsPhotograph(cursor.getInt(offset + 38));
        entity.setProblemPointIsIncident(cursor.getInt(offset + 39));
        entity.setProblemPointIsPhotograph(cursor.getInt(offset + 40));
        entity.setRatedHours(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPerformance(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIsUpdate(cursor.getInt(offset + 43));
        // FinishTime has the last ordinal, 44. A new column would need ordinal 45 here, in both
        // bind methods and in createTable.
        entity.setFinishTime(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    /**
     * Called after a successful insert. Because _id aliases SQLite's rowid, the rowId returned by
     * the insert is the new primary key, so it is stored in dbId and returned as the key. For
     * example, an entity inserted with dbId null into a table whose largest id is 7 typically
     * comes back with dbId 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrashBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been inserted, since dbId is
     * still null in that case.
     */
    @Override
    public Long getKey(TrashBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Returning true marks TrashBean objects as changeable in place, which updateKeyAfterInsert
     * relies on when it writes the new row id into dbId.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
