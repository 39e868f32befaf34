/*
 * Persists PubLickBean objects in the PUB_LICK_BEAN SQLite table through greenDAO's AbstractDao,
 * supplying the column mapping that the base class uses for every insert, update, load and delete.
 * Properties assigns each of the 44 fields an ordinal and column name, createTable and dropTable
 * manage the schema, the two bindValues overloads copy an entity into a prepared statement, and
 * readKey and the readEntity pair rebuild entities from cursor rows. Most columns are primitives
 * stored as INTEGER NOT NULL or REAL NOT NULL; only the String fields and the key can be NULL.
 * Ordinal, column position, cursor offset and bind index minus one must stay equal for every
 * field.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Publick.PubLickBean;

/**
 * DAO for table "PUB_LICK_BEAN".
 */
public class PubLickBeanDao extends AbstractDao<PubLickBean, Long> {

    /**
     * Matches the quoted table name used by createTable and dropTable; all three must change
     * together.
     */
    public static final String TABLENAME = "PUB_LICK_BEAN";

    /**
     * Properties of entity PubLickBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal: the column's position in createTable and
         * the cursor index readEntity uses after adding offset. Statement parameters are 1-based,
         * so the bind index is ordinal + 1; for example, TaskId has ordinal 5 and binds at 6. Only
         * DbId carries the primary-key flag.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Properties with int.class map to INTEGER NOT NULL columns. bindValues binds them on
         * every call, and readEntity reads them with getInt and no null check.
         */
        public final static Property StandardPager = new Property(1, int.class, "StandardPager", false, "STANDARD_PAGER");
        public final static Property StandardPageSize = new Property(2, int.class, "StandardPageSize", false, "STANDARD_PAGE_SIZE");
        public final static Property StandardCount = new Property(3, int.class, "StandardCount", false, "STANDARD_COUNT");
        public final static Property UploadPointPager = new Property(4, int.class, "UploadPointPager", false, "UPLOAD_POINT_PAGER");
        public final static Property TaskId = new Property(5, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(6, String.class, "TaskNO", false, "TASK_NO");
        public final static Property AddUserCode = new Property(7, String.class, "AddUserCode", false, "ADD_USER_CODE");
        public final static Property AddTime = new Property(8, String.class, "AddTime", false, "ADD_TIME");
        public final static Property PlanName = new Property(9, String.class, "PlanName", false, "PLAN_NAME");
        public final static Property CommId = new Property(10, String.class, "CommId", false, "COMM_ID");
        public final static Property TaskUserName = new Property(11, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskRoleName = new Property(12, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        public final static Property TaskLevelName = new Property(13, String.class, "TaskLevelName", false, "TASK_LEVEL_NAME");
        public final static Property IsScore = new Property(14, int.class, "IsScore", false, "IS_SCORE");
        public final static Property TaskTypeName = new Property(15, String.class, "TaskTypeName", false, "TASK_TYPE_NAME");
        public final static Property TaskSource = new Property(16, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property FrequencyTitle = new Property(17, String.class, "FrequencyTitle", false, "FREQUENCY_TITLE");
        public final static Property BeginTime = new Property(18, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(19, String.class, "EndTime", false, "END_TIME");
        public final static Property PointNum = new Property(20, int.class, "PointNum", false, "POINT_NUM");
        public final static Property MustCheckPointNum = new Property(21, int.class, "MustCheckPointNum", false, "MUST_CHECK_POINT_NUM");
        /**
         * Properties with float.class map to REAL NOT NULL columns. They are written with
         * bindDouble and read back with getFloat.
         */
        public final static Property OtherPointPercentage = new Property(22, float.class, "OtherPointPercentage", false, "OTHER_POINT_PERCENTAGE");
        public final static Property DidBeginTime = new Property(23, String.class, "DidBeginTime", false, "DID_BEGIN_TIME");
        public final static Property DidAllPointNum = new Property(24, int.class, "DidAllPointNum", false, "DID_ALL_POINT_NUM");
        public final static Property DidMustCheckPointNum = new Property(25, int.class, "DidMustCheckPointNum", false, "DID_MUST_CHECK_POINT_NUM");
        public final static Property DidOtherPointPercentage = new Property(26, float.class, "DidOtherPointPercentage", false, "DID_OTHER_POINT_PERCENTAGE");
        public final static Property ServerStandardTotalOccupiedScore = new Property(27, float.class, "ServerStandardTotalOccupiedScore", false, "SERVER_STANDARD_TOTAL_OCCUPIED_SCORE");
        public final static Property ShouldCheck = new Property(28, String.class, "ShouldCheck", false, "SHOULD_CHECK");
        public final static Property IsDiscard = new Property(29, int.class, "IsDiscard", false, "IS_DISCARD");
        public final static Property UnqualifiedDeduction = new Property(30, float.class, "UnqualifiedDeduction", false, "UNQUALIFIED_DEDUCTION");
        public final static Property RiskDeduction = new Property(31, float.class, "RiskDeduction", false, "RISK_DEDUCTION");
        public final static Property CompositeScore = new Property(32, float.class, "CompositeScore", false, "COMPOSITE_SCORE");
        public final static Property PlanState = new Property(33, int.class, "PlanState", false, "PLAN_STATE");
        public final static Property IsOverDue = new Property(34, int.class, "IsOverDue", false, "IS_OVER_DUE");
        public final static Property IsEntrust = new Property(35, int.class, "IsEntrust", false, "IS_ENTRUST");
        public final static Property TaskPointIsScan = new Property(36, int.class, "TaskPointIsScan", false, "TASK_POINT_IS_SCAN");
        public final static Property TaskPointIsPhotograph = new Property(37, int.class, "TaskPointIsPhotograph", false, "TASK_POINT_IS_PHOTOGRAPH");
        public final static Property ProblemPointIsIncident = new Property(38, int.class, "ProblemPointIsIncident", false, "PROBLEM_POINT_IS_INCIDENT");
        public final static Property ProblemPointIsPhotograph = new Property(39, int.class, "ProblemPointIsPhotograph", false, "PROBLEM_POINT_IS_PHOTOGRAPH");
        public final static Property RatedHours = new Property(40, String.class, "RatedHours", false, "RATED_HOURS");
        public final static Property Performance = new Property(41, String.class, "Performance", false, "PERFORMANCE");
        /**
         * The name string is "isUpdate", starting with a lower-case letter unlike its neighbours,
         * while the column is IS_UPDATE; queries built from this constant use the column name.
         */
        public final static Property IsUpdate = new Property(42, int.class, "isUpdate", false, "IS_UPDATE");
        /**
         * Ordinal 43 is the last, so the table has 44 columns and bind indexes run from 1 to 44. A
         * new field would take ordinal 44 and bind index 45, and must be added in the same
         * position in createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property FinishTime = new Property(43, String.class, "FinishTime", false, "FINISH_TIME");
    }


    /**
     * Hands the configuration and session to AbstractDao unchanged; this class holds no state of
     * its own.
     */
    public PubLickBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op on
        // an existing table; with false, creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals exactly, since every read and bind
        // uses position rather than name. _id as INTEGER PRIMARY KEY is the rowid. Every NOT NULL
        // column corresponds to a primitive field that bindValues binds unconditionally, so
        // inserts never leave one of them NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUB_LICK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"STANDARD_PAGER\" INTEGER NOT NULL ," + // 1: StandardPager
                "\"STANDARD_PAGE_SIZE\" INTEGER NOT NULL ," + // 2: StandardPageSize
                "\"STANDARD_COUNT\" INTEGER NOT NULL ," + // 3: StandardCount
                "\"UPLOAD_POINT_PAGER\" INTEGER NOT NULL ," + // 4: UploadPointPager
                "\"TASK_ID\" TEXT," + // 5: TaskId
                "\"TASK_NO\" TEXT," + // 6: TaskNO
                "\"ADD_USER_CODE\" TEXT," + // 7: AddUserCode
                "\"ADD_TIME\" TEXT," + // 8: AddTime
                "\"PLAN_NAME\" TEXT," + // 9: PlanName
                "\"COMM_ID\" TEXT," + // 10: CommId
                "\"TASK_USER_NAME\" TEXT," + // 11: TaskUserName
                "\"TASK_ROLE_NAME\" TEXT," + // 12: TaskRoleName
                "\"TASK_LEVEL_NAME\" TEXT," + // 13: TaskLevelName
                "\"IS_SCORE\" INTEGER NOT NULL ," + // 14: IsScore
                "\"TASK_TYPE_NAME\" TEXT," + // 15: TaskTypeName
                "\"TASK_SOURCE\" TEXT," + // 16: TaskSource
                "\"FREQUENCY_TITLE\" TEXT," + // 17: FrequencyTitle
                "\"BEGIN_TIME\" TEXT," + // 18: BeginTime
                "\"END_TIME\" TEXT," + // 19: EndTime
                "\"POINT_NUM\" INTEGER NOT NULL ," + // 20: PointNum
                "\"MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 21: MustCheckPointNum
                "\"OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 22: OtherPointPercentage
                "\"DID_BEGIN_TIME\" TEXT," + // 23: DidBeginTime
                "\"DID_ALL_POINT_NUM\" INTEGER NOT NULL ," + // 24: DidAllPointNum
                "\"DID_MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 25: DidMustCheckPointNum
                "\"DID_OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 26: DidOtherPointPercentage
                "\"SERVER_STANDARD_TOTAL_OCCUPIED_SCORE\" REAL NOT NULL ," + // 27: ServerStandardTotalOccupiedScore
                "\"SHOULD_CHECK\" TEXT," + // 28: ShouldCheck
                "\"IS_DISCARD\" INTEGER NOT NULL ," + // 29: IsDiscard
                "\"UNQUALIFIED_DEDUCTION\" REAL NOT NULL ," + // 30: UnqualifiedDeduction
                "\"RISK_DEDUCTION\" REAL NOT NULL ," + // 31: RiskDeduction
                "\"COMPOSITE_SCORE\" REAL NOT NULL ," + // 32: CompositeScore
                "\"PLAN_STATE\" INTEGER NOT NULL ," + // 33: PlanState
                "\"IS_OVER_DUE\" INTEGER NOT NULL ," + // 34: IsOverDue
                "\"IS_ENTRUST\" INTEGER NOT NULL ," + // 35: IsEntrust
                "\"TASK_POINT_IS_SCAN\" INTEGER NOT NULL ," + // 36: TaskPointIsScan
                "\"TASK_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 37: TaskPointIsPhotograph
                "\"PROBLEM_POINT_IS_INCIDENT\" INTEGER NOT NULL ," + // 38: ProblemPointIsIncident
                "\"PROBLEM_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 39: ProblemPointIsPhotograph
                "\"RATED_HOURS\" TEXT," + // 40: RatedHours
                "\"PERFORMANCE\" TEXT," + // 41: Performance
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 42: isUpdate
                "\"FINISH_TIME\" TEXT);"); // 43: FinishTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is missing; with true, that case is
        // silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUB_LICK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PubLickBean entity) {
        // Null String fields below are skipped rather than bound. Clearing first resets all 44
        // parameters to NULL, so a reused statement cannot keep a previous entity's value in a
        // column whose field is now null.
        stmt.clearBindings();
 
        // Leaving parameter 1 NULL for an unsaved entity makes SQLite assign a fresh rowid on
        // insert; updateKeyAfterInsert stores that rowid back into dbId.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Primitive getters cannot return null, so these four are bound directly at indexes 2 to 5
        // (ordinals 1 to 4 plus one) to satisfy their NOT NULL columns.
        stmt.bindLong(2, entity.getStandardPager());
        stmt.bindLong(3, entity.getStandardPageSize());
        stmt.bindLong(4, entity.getStandardCount());
        stmt.bindLong(5, entity.getUploadPointPager());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(6, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(7, TaskNO);
        }
 
        String AddUserCode = entity.getAddUserCode();
        if (AddUserCode != null) {
            stmt.bindString(8, AddUserCode);
        }
 
        String AddTime = entity.getAddTime();
        if (AddTime != null) {
            stmt.bindString(9, AddTime);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(10, PlanName);
        }
 
        String CommId = entity.getCommId();
        if (CommId != null) {
            stmt.bindString(11, CommId);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(12, TaskUserName);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(13, TaskRoleName);
        }
 
        String TaskLevelName = entity.getTaskLevelName();
        if (TaskLevelName != null) {
            stmt.bindString(14, TaskLevelName);
        }
        // IsScore, ordinal 14, sits between the String fields and binds at 15; the interleaving of
        // primitive and String fields follows createTable's column order.
        stmt.bindLong(15, entity.getIsScore());
 
        String TaskTypeName = entity.getTaskTypeName();
        if (TaskTypeName != null) {
            stmt.bindString(16, TaskTypeName);
        }
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(17, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(18, FrequencyTitle);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(19, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(20, EndTime);
        }
        stmt.bindLong(21, entity.getPointNum());
        stmt.bindLong(22, entity.getMustCheckPointNum());
        // The float is widened to double for the REAL column. For example, 0.1f is stored as about
        // 0.10000000149, and getFloat in readEntity narrows it back to exactly 0.1f, so the value
        // survives a round trip unchanged.
        stmt.bindDouble(23, entity.getOtherPointPercentage());
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(24, DidBeginTime);
        }
        stmt.bindLong(25, entity.getDidAllPointNum());
        stmt.bindLong(26, entity.getDidMustCheckPointNum());
        stmt.bindDouble(27, entity.getDidOtherPointPercentage());
        // Bind indexes 25 to 28 cover ordinals 24 to 27: two ints via bindLong, then two floats
        // via bindDouble.
        stmt.bindDouble(28, entity.getServerStandardTotalOccupiedScore());
 
        String ShouldCheck = entity.getShouldCheck();
        if (ShouldCheck != null) {
            stmt.bindString(29, ShouldCheck);
        }
        // From here to index 40 every field is primitive, so this run binds IsDiscard through
        // ProblemPointIsPhotograph with no null checks: three floats at 31 to 33 and ints
        // everywhere else.
        stmt.bindLong(30, entity.getIsDiscard());
        stmt.bindDouble(31, entity.getUnqualifiedDeduction());
        stmt.bindDouble(32, entity.getRiskDeduction());
        stmt.bindDouble(33, entity.getCompositeScore());
        stmt.bindLong(34, entity.getPlanState());
        stmt.bindLong(35, entity.getIsOverDue());
        stmt.bindLong(36, entity.getIsEntrust());
        stmt.bindLong(37, entity.getTaskPointIsScan());
        stmt.bindLong(38, entity.getTaskPointIsPhotograph());
        stmt.bindLong(39, entity.getProblemPointIsIncident());
        stmt.bindLong(40, entity.getProblemPointIsPhotograph());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(41, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(42, Performance);
        }
        // IsUpdate, ordinal 42, binds at 43, between the two String fields RatedHours and
        // Performance before it and FinishTime after it.
        stmt.bindLong(43, entity.getIsUpdate());
 
        String FinishTime = entity.getFinishTime();
        if (FinishTime != null) {
            // Index 44 is the last parameter and matches FINISH_TIME, the 44th column.
            stmt.bindString(44, FinishTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PubLickBean entity) {
        // Same bindings as the DatabaseStatement overload, applied to Android's SQLiteStatement.
        // The two must stay identical, or rows written through the two paths would differ.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getStandardPager());
        stmt.bindLong(3, entity.getStandardPageSize());
        stmt.bindLong(4, entity.getStandardCount());
        stmt.bindLong(5, entity.getUploadPointPager());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(6, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(7, TaskNO);
        }
 
        String AddUserCode = entity.getAddUserCode();
        if (AddUserCode != null) {
            stmt.bindString(8, AddUserCode);
        }
 
        String AddTime = entity.getAddTime();
        if (AddTime != null) {
            stmt.bindString(9, AddTime);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(10, PlanName);
        }
 
        String CommId = entity.getCommId();
        if (CommId != null) {
            stmt.bindString(11, CommId);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(12, TaskUserName);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(13, TaskRoleName);
        }
 
        String TaskLevelName = entity.getTaskLevelName();
        if (TaskLevelName != null) {
            stmt.bindString(14, TaskLevelName);
        }
        stmt.bindLong(15, entity.getIsScore());
 
        String TaskTypeName = entity.getTaskTypeName();
        if (TaskTypeName != null) {
            stmt.bindString(16, TaskTypeName);
        }
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(17, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(18, FrequencyTitle);
        }
 
        String BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindString(19, BeginTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(20, EndTime);
        }
        stmt.bindLong(21, entity.getPointNum());
        stmt.bindLong(22, entity.getMustCheckPointNum());
        stmt.bindDouble(23, entity.getOtherPointPercentage());
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(24, DidBeginTime);
        }
        stmt.bindLong(25, entity.getDidAllPointNum());
        stmt.bindLong(26, entity.getDidMustCheckPointNum());
        stmt.bindDouble(27, entity.getDidOtherPointPercentage());
        stmt.bindDouble(28, entity.getServerStandardTotalOccupiedScore());
 
        String ShouldCheck = entity.getShouldCheck();
        if (ShouldCheck != null) {
            stmt.bindString(29, ShouldCheck);
        }
        stmt.bindLong(30, entity.getIsDiscard());
        stmt.bindDouble(31, entity.getUnqualifiedDeduction());
        stmt.bindDouble(32, entity.getRiskDeduction());
        stmt.bindDouble(33, entity.getCompositeScore());
        stmt.bindLong(34, entity.getPlanState());
        stmt.bindLong(35, entity.getIsOverDue());
        stmt.bindLong(36, entity.getIsEntrust());
        stmt.bindLong(37, entity.getTaskPointIsScan());
        stmt.bindLong(38, entity.getTaskPointIsPhotograph());
        stmt.bindLong(39, entity.getProblemPointIsIncident());
        stmt.bindLong(40, entity.getProblemPointIsPhotograph());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(41, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(42, Performance);
        }
        stmt.bindLong(43, entity.getIsUpdate());
 
        String FinishTime = entity.getFinishTime();
        if (FinishTime != null) {
            stmt.bindString(44, FinishTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the primary key from column offset + 0, so the base class can look up a row's
        // identity without building the entity. It returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PubLickBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 44 columns to the constructor in ordinal order, from
        // offset + 0 to offset + 43. The argument order must match the constructor's parameter
        // order, since nothing checks names. With offset 0, CompositeScore is read from column 32;
        // with offset 10, from column 42. Only the key and the String columns are checked with
        // isNull.
        PubLickBean entity = new PubLickBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // StandardPager
            cursor.getInt(offset + 2), // StandardPageSize
            cursor.getInt(offset + 3), // StandardCount
            cursor.getInt(offset + 4), // UploadPointPager
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TaskId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TaskNO
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AddUserCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // AddTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PlanName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CommId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // TaskUserName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // TaskRoleName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TaskLevelName
            cursor.getInt(offset + 14), // IsScore
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TaskTypeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskSource
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // FrequencyTitle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // BeginTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // EndTime
            cursor.getInt(offset + 20), // PointNum
            cursor.getInt(offset + 21), // MustCheckPointNum
            cursor.getFloat(offset + 22), // OtherPointPercentage
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // DidBeginTime
            cursor.getInt(offset + 24), // DidAllPointNum
            cursor.getInt(offset + 25), // DidMustCheckPointNum
            cursor.getFloat(offset + 26), // DidOtherPointPercentage
            cursor.getFloat(offset + 27), // ServerStandardTotalOccupiedScore
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ShouldCheck
            cursor.getInt(offset + 29), // IsDiscard
            cursor.getFloat(offset + 30), // UnqualifiedDeduction
            cursor.getFloat(offset + 31), // RiskDeduction
            cursor.getFloat(offset + 32), // CompositeScore
            cursor.getInt(offset + 33), // PlanState
            cursor.getInt(offset + 34), // IsOverDue
            cursor.getInt(offset + 35), // IsEntrust
            cursor.getInt(offset + 36), // TaskPointIsScan
            cursor.getInt(offset + 37), // TaskPointIsPhotograph
            cursor.getInt(offset + 38), // ProblemPointIsIncident
            cursor.getInt(offset + 39), // ProblemPointIsPhotograph
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // RatedHours
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // Performance
            cursor.getInt(offset + 42), // isUpdate
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // FinishTime
        );
        // Returns the new entity without moving the cursor; the caller controls the row position.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PubLickBean entity, int offset) {
        // Refreshes an existing entity in place from the current row. Every field is overwritten,
        // and String fields become null where their columns are NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns are read with getInt and no isNull test, relying on their NOT NULL
        // constraint.
        entity.setStandardPager(cursor.getInt(offset + 1));
        entity.setStandardPageSize(cursor.getInt(offset + 2));
        entity.setStandardCount(cursor.getInt(offset + 3));
        entity.setUploadPointPager(cursor.getInt(offset + 4));
        entity.setTaskId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskNO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddUserCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlanName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTaskUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskRoleName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTaskLevelName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsScore(cursor.getInt(offset + 14));
        entity.setTaskTypeName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskSource(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFrequencyTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBeginTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEndTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPointNum(cursor.getInt(offset + 20));
        entity.setMustCheckPointNum(cursor.getInt(offset + 21));
        // getFloat narrows the stored double back to the float the setter expects, undoing the
        // widening done by bindDouble.
        entity.setOtherPointPercentage(cursor.getFloat(offset + 22));
        entity.setDidBeginTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDidAllPointNum(cursor.getInt(offset + 24));
        entity.setDidMustCheckPointNum(cursor.getInt(offset + 25));
        entity.setDidOtherPointPercentage(cursor.getFloat(offset + 26));
        entity.setServerStandardTotalOccupiedScore(cursor.getFloat(offset + 27));
        entity.setShouldCheck(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIsDiscard(cursor.getInt(offset + 29));
        entity.setUnqualifiedDeduction(cursor.getFloat(offset + 30));
        entity.setRiskDeduction(cursor.getFloat(offset + 31));
        entity.setCompositeScore(cursor.getFloat(offset + 32));
        entity.setPlanState(cursor.getInt(offset + 33));
        entity.setIsOverDue(cursor.getInt(offset + 34));
        entity.setIsEntrust(cursor.getInt(offset + 35));
        entity.setTaskPointIsScan(cursor.getInt(offset + 36));
        entity.setTaskPointIsPhotograph(cursor.getInt(offset + 37));
        entity.setProblemPointIsIncident(cursor.getInt(offset + 38));
        entity.setProblemPointIsPhotograph(cursor.getInt(offset + 39));
        entity.setRatedHours(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPerformance(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIsUpdate(cursor.getInt(offset + 42));
        // FinishTime, the last column at offset + 43, is a String and so is checked with isNull
        // before it is read.
        entity.setFinishTime(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PubLickBean entity, long rowId) {
        // Called by the base class after an insert, with the rowid SQLite produced. Since _id is
        // the INTEGER PRIMARY KEY, that rowid is the key; writing it into dbId lets a later update
        // or delete of the same object find its row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PubLickBean entity) {
        // A null result means either no entity was given or the entity has no dbId yet, which is
        // the case before its first insert.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update rows of this entity after they are
        // inserted.
        return true;
    }
    
}
