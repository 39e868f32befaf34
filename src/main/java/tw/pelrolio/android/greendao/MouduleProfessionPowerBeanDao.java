/*
 * Maps MouduleProfessionPowerBean objects to and from the four-column
 * MOUDULE_PROFESSION_POWER_BEAN SQLite table for greenDAO's AbstractDao. The columns keep one
 * order across the CREATE statement, the 1-based bind indexes, the cursor offsets and the
 * Properties ordinals: _id, CODE, NAME, MEMO. No column is NOT NULL, so every field may be null,
 * and the primary key dbId is taken from the SQLite row id after an insert.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Main.MouduleProfessionPowerBean;

public class MouduleProfessionPowerBeanDao extends AbstractDao<MouduleProfessionPowerBean, Long> {

    /**
     * Must match the quoted name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "MOUDULE_PROFESSION_POWER_BEAN";

    public MouduleProfessionPowerBeanDao(DaoConfig config, PropertyDaoSession session) {
        super(config, session);
    }

    /**
     * "_id" as INTEGER PRIMARY KEY makes SQLite treat it as the row id, so inserting with a null
     * dbId lets SQLite choose the key; ifNotExists true avoids an error if the table already
     * exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE "+(ifNotExists ? "IF NOT EXISTS " : "")+"\"MOUDULE_PROFESSION_POWER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CODE\" TEXT," + // 1: Code
                "\"NAME\" TEXT," + // 2: Name
                "\"MEMO\" TEXT);"); // 3: Memo
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOUDULE_PROFESSION_POWER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MouduleProfessionPowerBean entity) {
        // Resets all parameters to NULL first, so a reused statement does not keep a previous
        // entity's value when a field here is null and skipped.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(2, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(4, Memo);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload: dbId at 1, Code at 2, Name at 3, Memo
     * at 4.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MouduleProfessionPowerBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(2, Code);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(4, Memo);
        }
    }

    /**
     * A NULL _id at position offset yields null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    /**
     * Reads cursor positions offset to offset+3; with offset 0, Memo comes from cursor column 3.
     */
    @Override
    public MouduleProfessionPowerBean readEntity(Cursor cursor, int offset) {
        MouduleProfessionPowerBean entity = new MouduleProfessionPowerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Memo
        );
        return entity;
    }
     

    /**
     * Refills an existing entity, dbId included, from the same positions as the constructing
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, MouduleProfessionPowerBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    

    /**
     * The row id reported for the insert is the key, so it is written into dbId and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(MouduleProfessionPowerBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Null for a null entity and for one whose dbId is still unset.
     */
    @Override
    public Long getKey(MouduleProfessionPowerBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Always true; every column has a setter used by the in-place readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity MouduleProfessionPowerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match column positions; only DbId is the primary key, stored as
         * "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Code = new Property(1, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Memo = new Property(3, String.class, "Memo", false, "MEMO");
    }

}
