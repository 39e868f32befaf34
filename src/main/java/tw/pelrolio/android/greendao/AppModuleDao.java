/*
 * Maps TextRecord objects to rows of the APP_MODULE table for greenDAO. The record's id goes to
 * _id, and its text fields text1 through text7 go, in order, to the columns NAME, CODE,
 * PARENT_CODE, SUBORDINATE_BRANCH, ICON, IS_DELETE and SUM. These column meanings come only from
 * the positions in this mapping, not from the entity's field names. Writing goes through
 * bindValues, reading goes through readEntity and readKey, and updateKeyAfterInsert writes the id
 * from an insert back into the record.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.dao.model.TextRecord;

/**
 * DAO for table "APP_MODULE".
 */
public class AppModuleDao extends AbstractDao<TextRecord, Long> {

    public static final String TABLENAME = "APP_MODULE";

    /**
     * Properties of entity TextRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 give the cursor position relative to offset and, plus one, the statement
         * parameter index. Every column except the _id key is a String, so all fields are
         * nullable.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "Code", false, "CODE");
        public final static Property ParentCode = new Property(3, String.class, "ParentCode", false, "PARENT_CODE");
        public final static Property SubordinateBranch = new Property(4, String.class, "SubordinateBranch", false, "SUBORDINATE_BRANCH");
        public final static Property Icon = new Property(5, String.class, "Icon", false, "ICON");
        public final static Property IsDelete = new Property(6, String.class, "IsDelete", false, "IS_DELETE");
        public final static Property Sum = new Property(7, String.class, "Sum", false, "SUM");
    }


    /**
     * Hands config and session straight to AbstractDao; no state is kept here.
     */
    public AppModuleDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the field columns is declared NOT NULL, so any of the seven strings may be
        // stored as NULL. _id as INTEGER PRIMARY KEY is the SQLite rowid and is assigned on insert
        // when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_MODULE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"NAME\" TEXT," + // 1: Name
                "\"CODE\" TEXT," + // 2: Code
                "\"PARENT_CODE\" TEXT," + // 3: ParentCode
                "\"SUBORDINATE_BRANCH\" TEXT," + // 4: SubordinateBranch
                "\"ICON\" TEXT," + // 5: Icon
                "\"IS_DELETE\" TEXT," + // 6: IsDelete
                "\"SUM\" TEXT);"); // 7: Sum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_MODULE\"";
        db.execSQL(sql);
    }

    /**
     * Binds the id to parameter 1 and text1 through text7 to parameters 2 through 8; for example
     * text3 becomes parameter 4, the PARENT_CODE column. A null field is skipped, so that column
     * receives NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TextRecord entity) {
        // The statement can be reused, so clearing first keeps a skipped null field from
        // inheriting the previous record's value.
        stmt.clearBindings();
 
        Long dbId = entity.getId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Name = entity.getText1();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Code = entity.getText2();
        if (Code != null) {
            stmt.bindString(3, Code);
        }
 
        String ParentCode = entity.getText3();
        if (ParentCode != null) {
            stmt.bindString(4, ParentCode);
        }
 
        String SubordinateBranch = entity.getText4();
        if (SubordinateBranch != null) {
            stmt.bindString(5, SubordinateBranch);
        }
 
        String Icon = entity.getText5();
        if (Icon != null) {
            stmt.bindString(6, Icon);
        }
 
        String IsDelete = entity.getText6();
        if (IsDelete != null) {
            stmt.bindString(7, IsDelete);
        }
 
        String Sum = entity.getText7();
        if (Sum != null) {
            stmt.bindString(8, Sum);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, applied to the platform SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextRecord entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Name = entity.getText1();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Code = entity.getText2();
        if (Code != null) {
            stmt.bindString(3, Code);
        }
 
        String ParentCode = entity.getText3();
        if (ParentCode != null) {
            stmt.bindString(4, ParentCode);
        }
 
        String SubordinateBranch = entity.getText4();
        if (SubordinateBranch != null) {
            stmt.bindString(5, SubordinateBranch);
        }
 
        String Icon = entity.getText5();
        if (Icon != null) {
            stmt.bindString(6, Icon);
        }
 
        String IsDelete = entity.getText6();
        if (IsDelete != null) {
            stmt.bindString(7, IsDelete);
        }
 
        String Sum = entity.getText7();
        if (Sum != null) {
            stmt.bindString(8, Sum);
        }
    }

    /**
     * Stores the row id that SQLite assigned into the record's id, so later updates and deletes
     * target that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TextRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }


    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a TextRecord from eight consecutive columns starting at offset, null-checking every
     * one because all are nullable. The constructor arguments are positional, in the order id,
     * then text1 through text7.
     */
    @Override
    public TextRecord readEntity(Cursor cursor, int offset) {
        TextRecord entity = new TextRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ParentCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SubordinateBranch
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IsDelete
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // Sum
        );
        return entity;
    }
     
    /**
     * Refills an existing record from the same column positions as the other readEntity; the two
     * must change together.
     */
    @Override
    public void readEntity(Cursor cursor, TextRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setText6(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setText7(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * A null record yields a null key instead of an exception, as does a record whose id is unset.
     */
    @Override
    public Long getKey(TextRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True makes the base class call updateKeyAfterInsert, so each inserted record gets its id
     * back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
