/*
 * Maps EquipmentTaskBean objects to rows of the EQUIPMENT_TASK_BEAN SQLite table and back, as the
 * table-specific part of a greenDAO AbstractDao. Five places share one order of 52 columns,
 * numbered 0 to 51: the Properties constants, the CREATE TABLE column list, the bind indices in
 * both bindValues overloads, and the cursor offsets in both readEntity overloads. A column that is
 * added or moved must change in all five together. On insert or update the base class fills a
 * statement through bindValues. On load it reads rows through readKey and readEntity, and after an
 * insert updateKeyAfterInsert copies the new row id back into the entity. Boxed Long and String
 * fields map to nullable columns, while int, long and boolean fields map to NOT NULL INTEGER
 * columns.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

/**
 * DAO for table "EQUIPMENT_TASK_BEAN".
 */
public class EquipmentTaskBeanDao extends AbstractDao<EquipmentTaskBean, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable write out in full, because
     * they do not use this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "EQUIPMENT_TASK_BEAN";

    /**
     * Properties of entity EquipmentTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records a column ordinal, a Java type, an entity field name, a primary-key
         * flag and an SQL column name. The ordinal is the zero-based cursor offset used in
         * readEntity and is one less than the one-based index used in bindValues. DbId is the only
         * key column, and it is a boxed Long so an entity that has never been saved can carry null
         * and let SQLite choose the row id.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * The ordinal rule in practice: TaskType has ordinal 1, is read from cursor offset + 1 and
         * is bound at statement index 2.
         */
        public final static Property TaskType = new Property(1, int.class, "TaskType", false, "TASK_TYPE");
        /**
         * The String ids from here to PlanName are nullable TEXT columns, so queries on them must
         * allow for NULL as well as for empty text.
         */
        public final static Property TsId = new Property(2, String.class, "TsId", false, "TS_ID");
        public final static Property TaskId = new Property(3, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(4, String.class, "TaskNO", false, "TASK_NO");
        public final static Property PlanName = new Property(5, String.class, "PlanName", false, "PLAN_NAME");
        /**
         * CommId is an int, unlike the String ids around it, so its column is INTEGER NOT NULL and
         * the entity always supplies a number; a NULL can never be stored here.
         */
        public final static Property CommId = new Property(6, int.class, "CommId", false, "COMM_ID");
        public final static Property CommName = new Property(7, String.class, "CommName", false, "COMM_NAME");
        public final static Property SystemId = new Property(8, String.class, "SystemId", false, "SYSTEM_ID");
        public final static Property SystemName = new Property(9, String.class, "SystemName", false, "SYSTEM_NAME");
        public final static Property SpaceId = new Property(10, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(11, String.class, "SpaceName", false, "SPACE_NAME");
        /**
         * SpaceIsScan is a plain int stored unchanged, while IsScan at ordinal 43 is a boolean
         * stored as 1 or 0, so the two columns follow different value rules.
         */
        public final static Property SpaceIsScan = new Property(12, int.class, "SpaceIsScan", false, "SPACE_IS_SCAN");
        public final static Property TaskSource = new Property(13, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property FrequencyTitle = new Property(14, String.class, "FrequencyTitle", false, "FREQUENCY_TITLE");
        /**
         * The four time properties are plain TEXT columns, so SQLite compares and sorts them as
         * text, not as time values.
         */
        public final static Property TaskBeginTime = new Property(15, String.class, "TaskBeginTime", false, "TASK_BEGIN_TIME");
        public final static Property TaskEndTime = new Property(16, String.class, "TaskEndTime", false, "TASK_END_TIME");
        public final static Property ExecuteBeginTime = new Property(17, String.class, "ExecuteBeginTime", false, "EXECUTE_BEGIN_TIME");
        public final static Property ExecuteEndTime = new Property(18, String.class, "ExecuteEndTime", false, "EXECUTE_END_TIME");
        /**
         * IsEntrust, like the two photograph flags at ordinals 22 and 23, is an int rather than a
         * boolean, so any integer round-trips instead of being narrowed to 1 or 0.
         */
        public final static Property IsEntrust = new Property(19, int.class, "IsEntrust", false, "IS_ENTRUST");
        public final static Property TaskContent = new Property(20, String.class, "TaskContent", false, "TASK_CONTENT");
        public final static Property Remark = new Property(21, String.class, "Remark", false, "REMARK");
        public final static Property EquipmentIsPhotograph = new Property(22, int.class, "EquipmentIsPhotograph", false, "EQUIPMENT_IS_PHOTOGRAPH");
        public final static Property ProblemEquipmentIsPhotograph = new Property(23, int.class, "ProblemEquipmentIsPhotograph", false, "PROBLEM_EQUIPMENT_IS_PHOTOGRAPH");
        public final static Property TaskUserCode = new Property(24, String.class, "TaskUserCode", false, "TASK_USER_CODE");
        public final static Property TaskUserName = new Property(25, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskRoleCode = new Property(26, String.class, "TaskRoleCode", false, "TASK_ROLE_CODE");
        public final static Property TaskRoleName = new Property(27, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        /**
         * TaskStatue and SpaceStatue are int NOT NULL columns, and this class only copies their
         * values without interpreting them.
         */
        public final static Property TaskStatue = new Property(28, int.class, "TaskStatue", false, "TASK_STATUE");
        public final static Property SpaceStatue = new Property(29, int.class, "SpaceStatue", false, "SPACE_STATUE");
        /**
         * RatedHours and Performance are stored as TEXT, so any numeric meaning is left to the
         * code that reads the entity.
         */
        public final static Property RatedHours = new Property(30, String.class, "RatedHours", false, "RATED_HOURS");
        public final static Property Performance = new Property(31, String.class, "Performance", false, "PERFORMANCE");
        /**
         * The pager, page-size and count properties from here through ordinal 41 are all int NOT
         * NULL and copied through unchanged; this class does no paging arithmetic with them.
         */
        public final static Property EquipmentPager = new Property(32, int.class, "EquipmentPager", false, "EQUIPMENT_PAGER");
        public final static Property EquipmentPageSize = new Property(33, int.class, "EquipmentPageSize", false, "EQUIPMENT_PAGE_SIZE");
        public final static Property EquipmentCount = new Property(34, int.class, "EquipmentCount", false, "EQUIPMENT_COUNT");
        public final static Property EquipmentLinePager = new Property(35, int.class, "EquipmentLinePager", false, "EQUIPMENT_LINE_PAGER");
        public final static Property EquipmentLinePageSize = new Property(36, int.class, "EquipmentLinePageSize", false, "EQUIPMENT_LINE_PAGE_SIZE");
        public final static Property EquipmentLineCount = new Property(37, int.class, "EquipmentLineCount", false, "EQUIPMENT_LINE_COUNT");
        public final static Property SpaceLinePager = new Property(38, int.class, "SpaceLinePager", false, "SPACE_LINE_PAGER");
        public final static Property SpaceLinePageSize = new Property(39, int.class, "SpaceLinePageSize", false, "SPACE_LINE_PAGE_SIZE");
        public final static Property SpaceLineCount = new Property(40, int.class, "SpaceLineCount", false, "SPACE_LINE_COUNT");
        public final static Property UploadPointPager = new Property(41, int.class, "UploadPointPager", false, "UPLOAD_POINT_PAGER");
        /**
         * TaskRegisterState and IsScan are the only boolean properties. They are written as
         * INTEGER 1 or 0 and read back as true for any non-zero value.
         */
        public final static Property TaskRegisterState = new Property(42, boolean.class, "TaskRegisterState", false, "TASK_REGISTER_STATE");
        public final static Property IsScan = new Property(43, boolean.class, "isScan", false, "IS_SCAN");
        public final static Property RegionalPlace = new Property(44, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        /**
         * RegionalID is the only non-key long property, so it is bound with bindLong and read with
         * getLong without narrowing, while the int columns are read with getInt.
         */
        public final static Property RegionalID = new Property(45, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property SpaceResult = new Property(46, String.class, "SpaceResult", false, "SPACE_RESULT");
        public final static Property SpaceResultDescribe = new Property(47, String.class, "SpaceResultDescribe", false, "SPACE_RESULT_DESCRIBE");
        public final static Property SpaceNo = new Property(48, String.class, "SpaceNo", false, "SPACE_NO");
        /**
         * UploadPageSize sits at ordinal 49, well away from UploadPointPager at 41. Only the
         * ordinal fixes where it goes, not where it appears in the list.
         */
        public final static Property UploadPageSize = new Property(49, int.class, "UploadPageSize", false, "UPLOAD_PAGE_SIZE");
        public final static Property EquipmentIsScan = new Property(50, int.class, "EquipmentIsScan", false, "EQUIPMENT_IS_SCAN");
        /**
         * Ordinal 51 is the last column, so a new property would take ordinal 52, bind index 53
         * and cursor offset + 52.
         */
        public final static Property IsUpload = new Property(51, int.class, "isUpload", false, "IS_UPLOAD");
    }


    /**
     * Hands the configuration and session to AbstractDao. This class declares no instance fields,
     * so any state it depends on lives in the base class and the configuration.
     */
    public EquipmentTaskBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, even if it was created with
        // an older column list, so this call never adds new columns to a table that already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Identifiers are double-quoted so they are taken literally. Because _id is INTEGER
        // PRIMARY KEY, it becomes SQLite's row id, and inserting NULL there makes SQLite assign
        // the next id. Columns backed by primitive fields get NOT NULL, and TEXT columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 1: TaskType
                "\"TS_ID\" TEXT," + // 2: TsId
                "\"TASK_ID\" TEXT," + // 3: TaskId
                "\"TASK_NO\" TEXT," + // 4: TaskNO
                "\"PLAN_NAME\" TEXT," + // 5: PlanName
                "\"COMM_ID\" INTEGER NOT NULL ," + // 6: CommId
                "\"COMM_NAME\" TEXT," + // 7: CommName
                "\"SYSTEM_ID\" TEXT," + // 8: SystemId
                "\"SYSTEM_NAME\" TEXT," + // 9: SystemName
                "\"SPACE_ID\" TEXT," + // 10: SpaceId
                "\"SPACE_NAME\" TEXT," + // 11: SpaceName
                "\"SPACE_IS_SCAN\" INTEGER NOT NULL ," + // 12: SpaceIsScan
                "\"TASK_SOURCE\" TEXT," + // 13: TaskSource
                "\"FREQUENCY_TITLE\" TEXT," + // 14: FrequencyTitle
                "\"TASK_BEGIN_TIME\" TEXT," + // 15: TaskBeginTime
                "\"TASK_END_TIME\" TEXT," + // 16: TaskEndTime
                "\"EXECUTE_BEGIN_TIME\" TEXT," + // 17: ExecuteBeginTime
                "\"EXECUTE_END_TIME\" TEXT," + // 18: ExecuteEndTime
                "\"IS_ENTRUST\" INTEGER NOT NULL ," + // 19: IsEntrust
                "\"TASK_CONTENT\" TEXT," + // 20: TaskContent
                "\"REMARK\" TEXT," + // 21: Remark
                "\"EQUIPMENT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 22: EquipmentIsPhotograph
                "\"PROBLEM_EQUIPMENT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 23: ProblemEquipmentIsPhotograph
                "\"TASK_USER_CODE\" TEXT," + // 24: TaskUserCode
                "\"TASK_USER_NAME\" TEXT," + // 25: TaskUserName
                "\"TASK_ROLE_CODE\" TEXT," + // 26: TaskRoleCode
                "\"TASK_ROLE_NAME\" TEXT," + // 27: TaskRoleName
                "\"TASK_STATUE\" INTEGER NOT NULL ," + // 28: TaskStatue
                "\"SPACE_STATUE\" INTEGER NOT NULL ," + // 29: SpaceStatue
                "\"RATED_HOURS\" TEXT," + // 30: RatedHours
                "\"PERFORMANCE\" TEXT," + // 31: Performance
                "\"EQUIPMENT_PAGER\" INTEGER NOT NULL ," + // 32: EquipmentPager
                "\"EQUIPMENT_PAGE_SIZE\" INTEGER NOT NULL ," + // 33: EquipmentPageSize
                "\"EQUIPMENT_COUNT\" INTEGER NOT NULL ," + // 34: EquipmentCount
                "\"EQUIPMENT_LINE_PAGER\" INTEGER NOT NULL ," + // 35: EquipmentLinePager
                "\"EQUIPMENT_LINE_PAGE_SIZE\" INTEGER NOT NULL ," + // 36: EquipmentLinePageSize
                "\"EQUIPMENT_LINE_COUNT\" INTEGER NOT NULL ," + // 37: EquipmentLineCount
                "\"SPACE_LINE_PAGER\" INTEGER NOT NULL ," + // 38: SpaceLinePager
                "\"SPACE_LINE_PAGE_SIZE\" INTEGER NOT NULL ," + // 39: SpaceLinePageSize
                "\"SPACE_LINE_COUNT\" INTEGER NOT NULL ," + // 40: SpaceLineCount
                "\"UPLOAD_POINT_PAGER\" INTEGER NOT NULL ," + // 41: UploadPointPager
                "\"TASK_REGISTER_STATE\" INTEGER NOT NULL ," + // 42: TaskRegisterState
                "\"IS_SCAN\" INTEGER NOT NULL ," + // 43: isScan
                "\"REGIONAL_PLACE\" TEXT," + // 44: RegionalPlace
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 45: RegionalID
                "\"SPACE_RESULT\" TEXT," + // 46: SpaceResult
                "\"SPACE_RESULT_DESCRIBE\" TEXT," + // 47: SpaceResultDescribe
                "\"SPACE_NO\" TEXT," + // 48: SpaceNo
                "\"UPLOAD_PAGE_SIZE\" INTEGER NOT NULL ," + // 49: UploadPageSize
                "\"EQUIPMENT_IS_SCAN\" INTEGER NOT NULL ," + // 50: EquipmentIsScan
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 51: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail with an
        // SQLite error, whereas true turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_TASK_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies every entity field into a prepared insert or update statement at one-based index
     * ordinal + 1. Nullable fields are bound only when they are non-null. Indices that are skipped
     * stay NULL because clearBindings runs first. This overload and the SQLiteStatement overload
     * below must bind the same values at the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentTaskBean entity) {
        // The same statement can be reused for many entities. Clearing first resets every
        // parameter to NULL, so a field that is null now does not inherit the previous entity's
        // value at that index.
        stmt.clearBindings();
 
        // A null dbId leaves index 1 NULL, so an insert lets SQLite assign the row id. A non-null
        // id is written as given, and if a row with that id already exists, a plain insert fails
        // on the primary key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Primitive getters are bound without a null check, and an int widens to long with no
        // change: a TaskType of 3 binds as 3L at index 2.
        stmt.bindLong(2, entity.getTaskType());
 
        // TsId through PlanName fill indices 3 to 6 with the same null-guarded pattern, each index
        // one more than its Property ordinal.
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(3, TsId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(5, TaskNO);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(6, PlanName);
        }
        // CommId goes to index 7 (ordinal 6) between PlanName and CommName, keeping the int in its
        // column position rather than grouping it with other ints.
        stmt.bindLong(7, entity.getCommId());
 
        String CommName = entity.getCommName();
        if (CommName != null) {
            stmt.bindString(8, CommName);
        }
 
        String SystemId = entity.getSystemId();
        if (SystemId != null) {
            stmt.bindString(9, SystemId);
        }
 
        String SystemName = entity.getSystemName();
        if (SystemName != null) {
            stmt.bindString(10, SystemName);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(11, SpaceId);
        }
 
        String SpaceName = entity.getSpaceName();
        if (SpaceName != null) {
            stmt.bindString(12, SpaceName);
        }
        // SpaceIsScan at index 13 is an int and is always bound, so it can never be NULL in the
        // table.
        stmt.bindLong(13, entity.getSpaceIsScan());
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(14, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(15, FrequencyTitle);
        }
 
        String TaskBeginTime = entity.getTaskBeginTime();
        if (TaskBeginTime != null) {
            stmt.bindString(16, TaskBeginTime);
        }
 
        String TaskEndTime = entity.getTaskEndTime();
        if (TaskEndTime != null) {
            stmt.bindString(17, TaskEndTime);
        }
 
        String ExecuteBeginTime = entity.getExecuteBeginTime();
        if (ExecuteBeginTime != null) {
            stmt.bindString(18, ExecuteBeginTime);
        }
 
        String ExecuteEndTime = entity.getExecuteEndTime();
        if (ExecuteEndTime != null) {
            stmt.bindString(19, ExecuteEndTime);
        }
        // IsEntrust is bound at index 20; it follows the six nullable String fields at indices 14
        // to 19, which are skipped when null.
        stmt.bindLong(20, entity.getIsEntrust());
 
        String TaskContent = entity.getTaskContent();
        if (TaskContent != null) {
            stmt.bindString(21, TaskContent);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(22, Remark);
        }
        // Both photograph flags are ints bound at 23 and 24 with their values unchanged, so a
        // value such as 2 is stored as 2, not folded to 1.
        stmt.bindLong(23, entity.getEquipmentIsPhotograph());
        stmt.bindLong(24, entity.getProblemEquipmentIsPhotograph());
 
        String TaskUserCode = entity.getTaskUserCode();
        if (TaskUserCode != null) {
            stmt.bindString(25, TaskUserCode);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(26, TaskUserName);
        }
 
        String TaskRoleCode = entity.getTaskRoleCode();
        if (TaskRoleCode != null) {
            stmt.bindString(27, TaskRoleCode);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(28, TaskRoleName);
        }
        // TaskStatue and SpaceStatue fill indices 29 and 30, matching ordinals 28 and 29.
        stmt.bindLong(29, entity.getTaskStatue());
        stmt.bindLong(30, entity.getSpaceStatue());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(31, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(32, Performance);
        }
        // Indices 33 to 42 carry the ten paging and count ints in Property order. Swapping two of
        // these lines would still compile and run, but it would quietly store one count in
        // another's column.
        stmt.bindLong(33, entity.getEquipmentPager());
        stmt.bindLong(34, entity.getEquipmentPageSize());
        stmt.bindLong(35, entity.getEquipmentCount());
        stmt.bindLong(36, entity.getEquipmentLinePager());
        stmt.bindLong(37, entity.getEquipmentLinePageSize());
        stmt.bindLong(38, entity.getEquipmentLineCount());
        stmt.bindLong(39, entity.getSpaceLinePager());
        stmt.bindLong(40, entity.getSpaceLinePageSize());
        stmt.bindLong(41, entity.getSpaceLineCount());
        stmt.bindLong(42, entity.getUploadPointPager());
        // Booleans become 1L or 0L. readEntity turns them back with getShort != 0, so true
        // round-trips as 1 and false as 0.
        stmt.bindLong(43, entity.getTaskRegisterState() ? 1L: 0L);
        stmt.bindLong(44, entity.getIsScan() ? 1L: 0L);
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(45, RegionalPlace);
        }
        // RegionalID is bound as a full long, so values beyond the int range are kept.
        stmt.bindLong(46, entity.getRegionalID());
 
        String SpaceResult = entity.getSpaceResult();
        if (SpaceResult != null) {
            stmt.bindString(47, SpaceResult);
        }
 
        String SpaceResultDescribe = entity.getSpaceResultDescribe();
        if (SpaceResultDescribe != null) {
            stmt.bindString(48, SpaceResultDescribe);
        }
 
        String SpaceNo = entity.getSpaceNo();
        if (SpaceNo != null) {
            stmt.bindString(49, SpaceNo);
        }
        // The last three values are ints bound at 50, 51 and 52, ending at the final column,
        // IS_UPLOAD (ordinal 51).
        stmt.bindLong(50, entity.getUploadPageSize());
        stmt.bindLong(51, entity.getEquipmentIsScan());
        stmt.bindLong(52, entity.getIsUpload());
    }

    /**
     * Same mapping as the DatabaseStatement overload, used when the base class works directly with
     * an Android SQLiteStatement. Any change to one overload's indices or null handling has to be
     * copied into the other, or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentTaskBean entity) {
        // Clearing is needed for the same reason as above: a skipped nullable index must read as
        // NULL, not as a value left over from an earlier bind.
        stmt.clearBindings();
 
        // A null dbId again leaves the key unbound so SQLite assigns it on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getTaskType());
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(3, TsId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(5, TaskNO);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(6, PlanName);
        }
        stmt.bindLong(7, entity.getCommId());
 
        String CommName = entity.getCommName();
        if (CommName != null) {
            stmt.bindString(8, CommName);
        }
 
        String SystemId = entity.getSystemId();
        if (SystemId != null) {
            stmt.bindString(9, SystemId);
        }
 
        String SystemName = entity.getSystemName();
        if (SystemName != null) {
            stmt.bindString(10, SystemName);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(11, SpaceId);
        }
 
        String SpaceName = entity.getSpaceName();
        if (SpaceName != null) {
            stmt.bindString(12, SpaceName);
        }
        stmt.bindLong(13, entity.getSpaceIsScan());
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(14, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(15, FrequencyTitle);
        }
 
        String TaskBeginTime = entity.getTaskBeginTime();
        if (TaskBeginTime != null) {
            stmt.bindString(16, TaskBeginTime);
        }
 
        String TaskEndTime = entity.getTaskEndTime();
        if (TaskEndTime != null) {
            stmt.bindString(17, TaskEndTime);
        }
 
        String ExecuteBeginTime = entity.getExecuteBeginTime();
        if (ExecuteBeginTime != null) {
            stmt.bindString(18, ExecuteBeginTime);
        }
 
        String ExecuteEndTime = entity.getExecuteEndTime();
        if (ExecuteEndTime != null) {
            stmt.bindString(19, ExecuteEndTime);
        }
        stmt.bindLong(20, entity.getIsEntrust());
 
        String TaskContent = entity.getTaskContent();
        if (TaskContent != null) {
            stmt.bindString(21, TaskContent);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(22, Remark);
        }
        stmt.bindLong(23, entity.getEquipmentIsPhotograph());
        stmt.bindLong(24, entity.getProblemEquipmentIsPhotograph());
 
        String TaskUserCode = entity.getTaskUserCode();
        if (TaskUserCode != null) {
            stmt.bindString(25, TaskUserCode);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(26, TaskUserName);
        }
 
        String TaskRoleCode = entity.getTaskRoleCode();
        if (TaskRoleCode != null) {
            stmt.bindString(27, TaskRoleCode);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(28, TaskRoleName);
        }
        stmt.bindLong(29, entity.getTaskStatue());
        stmt.bindLong(30, entity.getSpaceStatue());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(31, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(32, Performance);
        }
        // The ten paging and count ints go to indices 33 to 42 in the same order as in the other
        // overload.
        stmt.bindLong(33, entity.getEquipmentPager());
        stmt.bindLong(34, entity.getEquipmentPageSize());
        stmt.bindLong(35, entity.getEquipmentCount());
        stmt.bindLong(36, entity.getEquipmentLinePager());
        stmt.bindLong(37, entity.getEquipmentLinePageSize());
        stmt.bindLong(38, entity.getEquipmentLineCount());
        stmt.bindLong(39, entity.getSpaceLinePager());
        stmt.bindLong(40, entity.getSpaceLinePageSize());
        stmt.bindLong(41, entity.getSpaceLineCount());
        stmt.bindLong(42, entity.getUploadPointPager());
        // Booleans are encoded as 1L and 0L exactly as in the DatabaseStatement overload, so both
        // paths store identical values.
        stmt.bindLong(43, entity.getTaskRegisterState() ? 1L: 0L);
        stmt.bindLong(44, entity.getIsScan() ? 1L: 0L);
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(45, RegionalPlace);
        }
        // RegionalID keeps its full long width here as well.
        stmt.bindLong(46, entity.getRegionalID());
 
        String SpaceResult = entity.getSpaceResult();
        if (SpaceResult != null) {
            stmt.bindString(47, SpaceResult);
        }
 
        String SpaceResultDescribe = entity.getSpaceResultDescribe();
        if (SpaceResultDescribe != null) {
            stmt.bindString(48, SpaceResultDescribe);
        }
 
        String SpaceNo = entity.getSpaceNo();
        if (SpaceNo != null) {
            stmt.bindString(49, SpaceNo);
        }
        stmt.bindLong(50, entity.getUploadPageSize());
        stmt.bindLong(51, entity.getEquipmentIsScan());
        // Index 52 closes the parameter list and must stay the last bind, matching the final
        // column in createTable.
        stmt.bindLong(52, entity.getIsUpload());
    }

    /**
     * Reads only the primary key from the first column of this entity's block, so a key lookup
     * does not have to build the whole entity; a NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset + 0 form keeps the key read consistent with readEntity's offsets, so it stays
        // correct when this table's columns start partway into a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 52 columns starting at offset, which is non-zero when this
     * table's columns follow another table's in one result row. Arguments are positional, so their
     * order must match the EquipmentTaskBean constructor's parameter order exactly. Swapping two
     * arguments of the same type, such as two Strings, still compiles but silently crosses the
     * fields.
     */
    @Override
    public EquipmentTaskBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first so that SQL NULL becomes Java null. NOT
        // NULL int columns are read directly with getInt, and the two boolean columns with
        // getShort compared against zero.
        EquipmentTaskBean entity = new EquipmentTaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // TaskType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskNO
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PlanName
            cursor.getInt(offset + 6), // CommId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CommName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SystemId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SystemName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SpaceId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SpaceName
            cursor.getInt(offset + 12), // SpaceIsScan
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TaskSource
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FrequencyTitle
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TaskBeginTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskEndTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ExecuteBeginTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ExecuteEndTime
            cursor.getInt(offset + 19), // IsEntrust
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // TaskContent
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Remark
            cursor.getInt(offset + 22), // EquipmentIsPhotograph
            cursor.getInt(offset + 23), // ProblemEquipmentIsPhotograph
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // TaskUserCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TaskUserName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TaskRoleCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // TaskRoleName
            cursor.getInt(offset + 28), // TaskStatue
            cursor.getInt(offset + 29), // SpaceStatue
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // RatedHours
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Performance
            cursor.getInt(offset + 32), // EquipmentPager
            cursor.getInt(offset + 33), // EquipmentPageSize
            cursor.getInt(offset + 34), // EquipmentCount
            cursor.getInt(offset + 35), // EquipmentLinePager
            cursor.getInt(offset + 36), // EquipmentLinePageSize
            cursor.getInt(offset + 37), // EquipmentLineCount
            cursor.getInt(offset + 38), // SpaceLinePager
            cursor.getInt(offset + 39), // SpaceLinePageSize
            cursor.getInt(offset + 40), // SpaceLineCount
            cursor.getInt(offset + 41), // UploadPointPager
            cursor.getShort(offset + 42) != 0, // TaskRegisterState
            cursor.getShort(offset + 43) != 0, // isScan
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // RegionalPlace
            cursor.getLong(offset + 45), // RegionalID
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // SpaceResult
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // SpaceResultDescribe
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // SpaceNo
            cursor.getInt(offset + 49), // UploadPageSize
            cursor.getInt(offset + 50), // EquipmentIsScan
            cursor.getInt(offset + 51) // isUpload
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an entity already in memory from the row at offset, refreshing it
     * in place instead of allocating a new object. It uses the same offsets as the
     * constructor-based readEntity, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentTaskBean entity, int offset) {
        // dbId is overwritten too, so the entity takes the key of whichever row the cursor is on,
        // even if it held a different id before.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive setters receive the stored number directly; these columns are NOT NULL, so no
        // isNull check is made.
        entity.setTaskType(cursor.getInt(offset + 1));
        // String setters receive null for SQL NULL, so a field cleared in the database is also
        // cleared in the entity rather than keeping its old value.
        entity.setTsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskNO(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlanName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommId(cursor.getInt(offset + 6));
        entity.setCommName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSystemId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSystemName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpaceId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpaceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpaceIsScan(cursor.getInt(offset + 12));
        entity.setTaskSource(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFrequencyTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskBeginTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskEndTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExecuteBeginTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExecuteEndTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsEntrust(cursor.getInt(offset + 19));
        entity.setTaskContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemark(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEquipmentIsPhotograph(cursor.getInt(offset + 22));
        entity.setProblemEquipmentIsPhotograph(cursor.getInt(offset + 23));
        entity.setTaskUserCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTaskUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTaskRoleCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTaskRoleName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTaskStatue(cursor.getInt(offset + 28));
        entity.setSpaceStatue(cursor.getInt(offset + 29));
        entity.setRatedHours(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPerformance(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // The ten paging and count setters read offsets 32 to 41, the same order in which
        // bindValues wrote indices 33 to 42.
        entity.setEquipmentPager(cursor.getInt(offset + 32));
        entity.setEquipmentPageSize(cursor.getInt(offset + 33));
        entity.setEquipmentCount(cursor.getInt(offset + 34));
        entity.setEquipmentLinePager(cursor.getInt(offset + 35));
        entity.setEquipmentLinePageSize(cursor.getInt(offset + 36));
        entity.setEquipmentLineCount(cursor.getInt(offset + 37));
        entity.setSpaceLinePager(cursor.getInt(offset + 38));
        entity.setSpaceLinePageSize(cursor.getInt(offset + 39));
        entity.setSpaceLineCount(cursor.getInt(offset + 40));
        entity.setUploadPointPager(cursor.getInt(offset + 41));
        // Booleans use the same non-zero test as the constructor path, so a stored 2 would read
        // back as true.
        entity.setTaskRegisterState(cursor.getShort(offset + 42) != 0);
        entity.setIsScan(cursor.getShort(offset + 43) != 0);
        entity.setRegionalPlace(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // getLong keeps the full width of RegionalID, whereas getInt here would truncate values
        // outside the int range.
        entity.setRegionalID(cursor.getLong(offset + 45));
        entity.setSpaceResult(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSpaceResultDescribe(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSpaceNo(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setUploadPageSize(cursor.getInt(offset + 49));
        entity.setEquipmentIsScan(cursor.getInt(offset + 50));
        // Offset + 51 is the last column read, matching ordinal 51 and bind index 52.
        entity.setIsUpload(cursor.getInt(offset + 51));
     }
    
    /**
     * Receives the row id SQLite returned after an insert and writes it into dbId, so later
     * updates and deletes of this same object reach the new row. For example, an entity inserted
     * with a null dbId into a table whose largest id is 41 normally gets rowId 42, which is stored
     * here and returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(EquipmentTaskBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's dbId, and returns null both for a null entity and for one that was
     * never inserted, so a null result alone does not tell those two cases apart.
     */
    @Override
    public Long getKey(EquipmentTaskBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated and refreshed,
     * which relies on the setters used by readEntity(cursor, entity, offset) and on
     * updateKeyAfterInsert writing the key back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
