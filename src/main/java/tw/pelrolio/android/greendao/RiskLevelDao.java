/*
 * Maps RiskLevel objects to rows of the RISK_LEVEL SQLite table through greenDAO's AbstractDao.
 * Properties fixes each field's ordinal and column, createTable and dropTable manage the schema,
 * and bindValues copies an entity into statement parameters for writes. The two readEntity methods
 * and readKey rebuild objects and keys from cursor rows. All of them share one column order, so a
 * field with ordinal n is always bind index n + 1 and cursor column offset + n. The key is the row
 * id in _id, which updateKeyAfterInsert fills in after an insert.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Main.model.RiskLevel;

/**
 * DAO for table "RISK_LEVEL".
 */
public class RiskLevelDao extends AbstractDao<RiskLevel, Long> {

    public static final String TABLENAME = "RISK_LEVEL";

    /**
     * Properties of entity RiskLevel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is ordinal 0 and the only property with the primary-key flag. Its column _id is
         * declared INTEGER PRIMARY KEY, so SQLite uses it as the row id, and the key type is Long.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property ID = new Property(1, String.class, "ID", false, "ID");
        public final static Property Level = new Property(2, String.class, "Level", false, "LEVEL");
        /**
         * The float and int fields are primitives, so their columns are NOT NULL and are bound and
         * read without null checks. Ordinal 3 means bind index 4 and cursor column offset + 3.
         */
        public final static Property Coefficient = new Property(3, float.class, "Coefficient", false, "COEFFICIENT");
        public final static Property Sort = new Property(4, int.class, "Sort", false, "SORT");
    }


    public RiskLevelDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "RISK_LEVEL"
        // (...), which does nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RISK_LEVEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: ID
                "\"LEVEL\" TEXT," + // 2: Level
                "\"COEFFICIENT\" REAL NOT NULL ," + // 3: Coefficient
                "\"SORT\" INTEGER NOT NULL );"); // 4: Sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RISK_LEVEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RiskLevel entity) {
        // The statement can be reused across entities, and null String or key fields below are
        // skipped rather than bound. Clearing first makes every skipped parameter NULL instead of
        // the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, so on insert SQLite picks the next row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(2, ID);
        }
 
        String Level = entity.getLevel();
        if (Level != null) {
            stmt.bindString(3, Level);
        }
        // The float is widened to double for binding, and readEntity narrows it back with
        // getFloat, so 0.1f comes back as 0.1f.
        stmt.bindDouble(4, entity.getCoefficient());
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RiskLevel entity) {
        // Same binding as the DatabaseStatement overload, written against Android's
        // SQLiteStatement directly; the two must keep the same indices and null checks.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(2, ID);
        }
 
        String Level = entity.getLevel();
        if (Level != null) {
            stmt.bindString(3, Level);
        }
        stmt.bindDouble(4, entity.getCoefficient());
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RiskLevel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 4, and text and key columns map SQL NULL to
        // Java null.
        RiskLevel entity = new RiskLevel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Level
            cursor.getFloat(offset + 3), // Coefficient
            cursor.getInt(offset + 4) // Sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RiskLevel entity, int offset) {
        // Refills an existing object from the row instead of allocating a new one.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLevel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoefficient(cursor.getFloat(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RiskLevel entity, long rowId) {
        // Writes the new row id into the entity so that a later update or delete targets that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RiskLevel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
