/*
 * Maps PublicStandard objects to rows of the SQLite table PUBLIC_STANDARD through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. Properties gives each column an ordinal, a Java
 * type, an entity field and a column name. createTable lays out the same 24 columns in the same
 * order. bindValues writes an entity into a statement by 1-based parameter position, and both
 * readEntity methods read a cursor row back by 0-based ordinal plus offset. These orderings must
 * stay aligned, so adding or moving a column means renumbering Properties, the CREATE statement,
 * both bind methods and both readers together.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Publick.PublicStandard;

/**
 * DAO for table "PUBLIC_STANDARD".
 */
public class PublicStandardDao extends AbstractDao<PublicStandard, Long> {

    /**
     * Same name that createTable and dropTable spell out inside their SQL strings, so a rename has
     * to touch all three places.
     */
    public static final String TABLENAME = "PUBLIC_STANDARD";

    /**
     * Properties of entity PublicStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * DbId is the only property flagged as primary key and maps to "_id". Its ordinal 0 is the
         * column that readKey and updateKeyAfterInsert deal with.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TsId = new Property(1, String.class, "TsId", false, "TS_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property ObjId = new Property(4, String.class, "ObjId", false, "OBJ_ID");
        public final static Property ObjName = new Property(5, String.class, "ObjName", false, "OBJ_NAME");
        public final static Property StandardId = new Property(6, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardCode = new Property(7, String.class, "StandardCode", false, "STANDARD_CODE");
        public final static Property CheckStandard = new Property(8, String.class, "CheckStandard", false, "CHECK_STANDARD");
        public final static Property ProfessionalName = new Property(9, String.class, "ProfessionalName", false, "PROFESSIONAL_NAME");
        /**
         * Primitive float fields such as this one have no null state, which is why their columns
         * are declared REAL NOT NULL. They are bound as double and read back with getFloat.
         */
        public final static Property OccupiedScore = new Property(10, float.class, "OccupiedScore", false, "OCCUPIED_SCORE");
        public final static Property MaximumRiskLevel = new Property(11, String.class, "MaximumRiskLevel", false, "MAXIMUM_RISK_LEVEL");
        public final static Property MaximumRiskLevelName = new Property(12, String.class, "MaximumRiskLevelName", false, "MAXIMUM_RISK_LEVEL_NAME");
        public final static Property RiskLevel = new Property(13, String.class, "RiskLevel", false, "RISK_LEVEL");
        public final static Property RiskLevelName = new Property(14, String.class, "RiskLevelName", false, "RISK_LEVEL_NAME");
        public final static Property Coefficient = new Property(15, float.class, "Coefficient", false, "COEFFICIENT");
        public final static Property TaskResult = new Property(16, String.class, "TaskResult", false, "TASK_RESULT");
        public final static Property Score = new Property(17, float.class, "Score", false, "SCORE");
        public final static Property UnqualifiedDeduction = new Property(18, float.class, "UnqualifiedDeduction", false, "UNQUALIFIED_DEDUCTION");
        public final static Property RiskDeduction = new Property(19, float.class, "RiskDeduction", false, "RISK_DEDUCTION");
        public final static Property CompositeScore = new Property(20, float.class, "CompositeScore", false, "COMPOSITE_SCORE");
        public final static Property TpId = new Property(21, String.class, "TpId", false, "TP_ID");
        /**
         * Sort is a primitive long kept in an INTEGER NOT NULL column, bound with bindLong and
         * read with getLong.
         */
        public final static Property Sort = new Property(22, long.class, "Sort", false, "SORT");
        /**
         * The boolean is stored as INTEGER 1 or 0 because SQLite has no boolean column type.
         */
        public final static Property IsDiscard = new Property(23, boolean.class, "isDiscard", false, "IS_DISCARD");
    }


    /**
     * Keeps no state of its own: the config and session are handed straight to AbstractDao, and
     * every DAO operation runs there against the column layout below.
     */
    public PublicStandardDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PUBLIC_STANDARD"
        // (...), so calling it on a database that already has the table does nothing; with false,
        // a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the id an alias of SQLite's rowid. Inserting with the id
        // left NULL lets SQLite pick the next id, which later arrives as rowId in
        // updateKeyAfterInsert. Only columns backed by primitives are NOT NULL, matching
        // bindValues, which always binds those.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLIC_STANDARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TS_ID\" TEXT," + // 1: TsId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"OBJ_ID\" TEXT," + // 4: ObjId
                "\"OBJ_NAME\" TEXT," + // 5: ObjName
                "\"STANDARD_ID\" TEXT," + // 6: StandardId
                "\"STANDARD_CODE\" TEXT," + // 7: StandardCode
                "\"CHECK_STANDARD\" TEXT," + // 8: CheckStandard
                "\"PROFESSIONAL_NAME\" TEXT," + // 9: ProfessionalName
                "\"OCCUPIED_SCORE\" REAL NOT NULL ," + // 10: OccupiedScore
                "\"MAXIMUM_RISK_LEVEL\" TEXT," + // 11: MaximumRiskLevel
                "\"MAXIMUM_RISK_LEVEL_NAME\" TEXT," + // 12: MaximumRiskLevelName
                "\"RISK_LEVEL\" TEXT," + // 13: RiskLevel
                "\"RISK_LEVEL_NAME\" TEXT," + // 14: RiskLevelName
                "\"COEFFICIENT\" REAL NOT NULL ," + // 15: Coefficient
                "\"TASK_RESULT\" TEXT," + // 16: TaskResult
                "\"SCORE\" REAL NOT NULL ," + // 17: Score
                "\"UNQUALIFIED_DEDUCTION\" REAL NOT NULL ," + // 18: UnqualifiedDeduction
                "\"RISK_DEDUCTION\" REAL NOT NULL ," + // 19: RiskDeduction
                "\"COMPOSITE_SCORE\" REAL NOT NULL ," + // 20: CompositeScore
                "\"TP_ID\" TEXT," + // 21: TpId
                "\"SORT\" INTEGER NOT NULL ," + // 22: Sort
                "\"IS_DISCARD\" INTEGER NOT NULL );"); // 23: isDiscard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "PUBLIC_STANDARD", so dropping a
        // missing table is not an error; with false it fails on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLIC_STANDARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicStandard entity) {
        // Statements are reused from one entity to the next, and a null String field skips its
        // bind. Without clearing, that slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Parameter index is the property ordinal plus one, so DbId with ordinal 0 binds to
        // parameter 1. A null id leaves the slot NULL, and SQLite then assigns a fresh rowid on
        // insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(2, TsId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String ObjId = entity.getObjId();
        if (ObjId != null) {
            stmt.bindString(5, ObjId);
        }
 
        String ObjName = entity.getObjName();
        if (ObjName != null) {
            stmt.bindString(6, ObjName);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(7, StandardId);
        }
 
        String StandardCode = entity.getStandardCode();
        if (StandardCode != null) {
            stmt.bindString(8, StandardCode);
        }
 
        String CheckStandard = entity.getCheckStandard();
        if (CheckStandard != null) {
            stmt.bindString(9, CheckStandard);
        }
 
        String ProfessionalName = entity.getProfessionalName();
        if (ProfessionalName != null) {
            stmt.bindString(10, ProfessionalName);
        }
        // Bound unconditionally because a primitive float cannot be null; the float is widened to
        // double for the REAL column.
        stmt.bindDouble(11, entity.getOccupiedScore());
 
        String MaximumRiskLevel = entity.getMaximumRiskLevel();
        if (MaximumRiskLevel != null) {
            stmt.bindString(12, MaximumRiskLevel);
        }
 
        String MaximumRiskLevelName = entity.getMaximumRiskLevelName();
        if (MaximumRiskLevelName != null) {
            stmt.bindString(13, MaximumRiskLevelName);
        }
 
        String RiskLevel = entity.getRiskLevel();
        if (RiskLevel != null) {
            stmt.bindString(14, RiskLevel);
        }
 
        String RiskLevelName = entity.getRiskLevelName();
        if (RiskLevelName != null) {
            stmt.bindString(15, RiskLevelName);
        }
        // Coefficient is property ordinal 15, hence parameter 16; any shift in ordinals must move
        // these literal indexes too.
        stmt.bindDouble(16, entity.getCoefficient());
 
        String TaskResult = entity.getTaskResult();
        if (TaskResult != null) {
            stmt.bindString(17, TaskResult);
        }
        // Ordinals 17 to 20 are consecutive float columns, so parameters 18 to 21 follow in that
        // same order.
        stmt.bindDouble(18, entity.getScore());
        stmt.bindDouble(19, entity.getUnqualifiedDeduction());
        stmt.bindDouble(20, entity.getRiskDeduction());
        stmt.bindDouble(21, entity.getCompositeScore());
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(22, TpId);
        }
        // Sort sits at ordinal 22, so it binds to parameter 23.
        stmt.bindLong(23, entity.getSort());
        // True binds 1 and false binds 0; the readers treat any nonzero value as true.
        stmt.bindLong(24, entity.getIsDiscard() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublicStandard entity) {
        // Same binding sequence as the DatabaseStatement overload, written against Android's
        // SQLiteStatement directly. Any change to one overload has to be made to the other, or
        // rows written through the two paths would differ.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(2, TsId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String ObjId = entity.getObjId();
        if (ObjId != null) {
            stmt.bindString(5, ObjId);
        }
 
        String ObjName = entity.getObjName();
        if (ObjName != null) {
            stmt.bindString(6, ObjName);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(7, StandardId);
        }
 
        String StandardCode = entity.getStandardCode();
        if (StandardCode != null) {
            stmt.bindString(8, StandardCode);
        }
 
        String CheckStandard = entity.getCheckStandard();
        if (CheckStandard != null) {
            stmt.bindString(9, CheckStandard);
        }
 
        String ProfessionalName = entity.getProfessionalName();
        if (ProfessionalName != null) {
            stmt.bindString(10, ProfessionalName);
        }
        // OccupiedScore again binds to parameter 11, one past its ordinal of 10.
        stmt.bindDouble(11, entity.getOccupiedScore());
 
        String MaximumRiskLevel = entity.getMaximumRiskLevel();
        if (MaximumRiskLevel != null) {
            stmt.bindString(12, MaximumRiskLevel);
        }
 
        String MaximumRiskLevelName = entity.getMaximumRiskLevelName();
        if (MaximumRiskLevelName != null) {
            stmt.bindString(13, MaximumRiskLevelName);
        }
 
        String RiskLevel = entity.getRiskLevel();
        if (RiskLevel != null) {
            stmt.bindString(14, RiskLevel);
        }
 
        String RiskLevelName = entity.getRiskLevelName();
        if (RiskLevelName != null) {
            stmt.bindString(15, RiskLevelName);
        }
        stmt.bindDouble(16, entity.getCoefficient());
 
        String TaskResult = entity.getTaskResult();
        if (TaskResult != null) {
            stmt.bindString(17, TaskResult);
        }
        stmt.bindDouble(18, entity.getScore());
        stmt.bindDouble(19, entity.getUnqualifiedDeduction());
        stmt.bindDouble(20, entity.getRiskDeduction());
        stmt.bindDouble(21, entity.getCompositeScore());
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(22, TpId);
        }
        stmt.bindLong(23, entity.getSort());
        // isDiscard at ordinal 23 is the last parameter, number 24, matching the 24 columns
        // declared in createTable.
        stmt.bindLong(24, entity.getIsDiscard() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor, for example 5 when they follow
        // five columns of another table in a joined query. The key is read from that position and
        // comes back null for an SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PublicStandard readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the PublicStandard
        // constructor's parameter order. Nullable Long and String columns are checked with isNull
        // so that SQL NULL becomes Java null rather than 0 or an empty value. NOT NULL columns are
        // read directly.
        PublicStandard entity = new PublicStandard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ObjId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ObjName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StandardId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StandardCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CheckStandard
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ProfessionalName
            cursor.getFloat(offset + 10), // OccupiedScore
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // MaximumRiskLevel
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MaximumRiskLevelName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // RiskLevel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // RiskLevelName
            cursor.getFloat(offset + 15), // Coefficient
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskResult
            cursor.getFloat(offset + 17), // Score
            cursor.getFloat(offset + 18), // UnqualifiedDeduction
            cursor.getFloat(offset + 19), // RiskDeduction
            cursor.getFloat(offset + 20), // CompositeScore
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // TpId
            cursor.getLong(offset + 22), // Sort
            cursor.getShort(offset + 23) != 0 // isDiscard
        );
        // Returns a new instance every time. Keeping one object per key is left to the caller or
        // the base class.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PublicStandard entity, int offset) {
        // Fills an existing instance instead of creating one, overwriting every field including
        // dbId. Columns are read at the same offset-relative ordinals as the constructor-based
        // reader.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObjId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObjName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStandardId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStandardCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheckStandard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProfessionalName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Read without an isNull check because OCCUPIED_SCORE is NOT NULL in createTable.
        entity.setOccupiedScore(cursor.getFloat(offset + 10));
        entity.setMaximumRiskLevel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMaximumRiskLevelName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRiskLevel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRiskLevelName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCoefficient(cursor.getFloat(offset + 15));
        // TaskResult is nullable TEXT, so it goes through the isNull guard, unlike the float
        // columns on either side of it.
        entity.setTaskResult(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setScore(cursor.getFloat(offset + 17));
        entity.setUnqualifiedDeduction(cursor.getFloat(offset + 18));
        entity.setRiskDeduction(cursor.getFloat(offset + 19));
        entity.setCompositeScore(cursor.getFloat(offset + 20));
        entity.setTpId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Sort is read as a long from the INTEGER NOT NULL column, matching bindLong in
        // bindValues.
        entity.setSort(cursor.getLong(offset + 22));
        // Any nonzero stored value gives true: 1 yields true and 0 yields false, consistent with
        // the 1L/0L written by bindValues.
        entity.setIsDiscard(cursor.getShort(offset + 23) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PublicStandard entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Writing it into the entity keeps
        // later key-based updates and deletes pointed at the right row. For example, inserting an
        // entity with a null dbId into an empty table gives rowId 1, so getDbId() then returns 1.
        entity.setDbId(rowId);
        // The same rowId is returned boxed as the key, matching the Long key type of this DAO.
        return rowId;
    }
    
    @Override
    public Long getKey(PublicStandard entity) {
        // Returns null instead of throwing when the entity is null. An entity that was never
        // inserted and has no dbId also yields null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that rows of this table may be changed in place through its update
        // methods, using dbId as the key.
        return true;
    }
    
}
