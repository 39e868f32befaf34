/*
 * Maps SecureGroupBean objects to rows of the SECURE_GROUP_BEAN SQLite table and back, with
 * greenDAO's AbstractDao calling these methods. The Properties ordinals, the column order in
 * createTable, the bind positions in bindValues and the cursor offsets in readEntity all describe
 * the same six columns and must stay aligned. A field at ordinal n is bound at position n+1 and
 * read at offset+n. An insert binds values and then gets the new row id through
 * updateKeyAfterInsert. Loads go through readKey and readEntity, and getKey supplies the key used
 * for updates and deletes.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Secure.SecureGroupBean;

/**
 * DAO for table "SECURE_GROUP_BEAN".
 */
public class SecureGroupBeanDao extends AbstractDao<SecureGroupBean, Long> {

    /**
     * The table name also appears as quoted literals in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "SECURE_GROUP_BEAN";

    /**
     * Properties of entity SecureGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps dbId to the "_id" primary key. Each ordinal is also the cursor index
         * relative to the read offset: GroupName, ordinal 4, is read at offset+4 and bound at
         * placeholder 5.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property Id = new Property(2, String.class, "Id", false, "ID");
        public final static Property GroupId = new Property(3, String.class, "GroupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(4, String.class, "GroupName", false, "GROUP_NAME");
        /**
         * The only primitive field, so it has no null state and its column is declared NOT NULL.
         */
        public final static Property IsComplete = new Property(5, int.class, "IsComplete", false, "IS_COMPLETE");
    }


    public SecureGroupBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false this is an empty string, and SQLite rejects the CREATE if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SECURE_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"ID\" TEXT," + // 2: Id
                "\"GROUP_ID\" TEXT," + // 3: GroupId
                "\"GROUP_NAME\" TEXT," + // 4: GroupName
                "\"IS_COMPLETE\" INTEGER NOT NULL );"); // 5: IsComplete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECURE_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecureGroupBean entity) {
        // Null fields below are skipped rather than bound, so clearing resets every placeholder to
        // NULL first. Without it, a reused statement would keep the previous entity's value
        // wherever this entity holds null.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves placeholder 1 NULL, so the INTEGER PRIMARY KEY takes a new row id on
        // insert.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(3, Id);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(4, GroupId);
        }
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(5, GroupName);
        }
        // getIsComplete returns a primitive int, so it is always bound and needs no null check.
        stmt.bindLong(6, entity.getIsComplete());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecureGroupBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement, and any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(3, Id);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(4, GroupId);
        }
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(5, GroupName);
        }
        stmt.bindLong(6, entity.getIsComplete());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, and a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SecureGroupBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which equals the column order. The offset lets
        // this entity's columns start partway into a wider cursor row.
        SecureGroupBean entity = new SecureGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GroupId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GroupName
            cursor.getInt(offset + 5) // IsComplete
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SecureGroupBean entity, int offset) {
        // Refreshes an existing object in place from the same offsets instead of allocating a new
        // one.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsComplete(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SecureGroupBean entity, long rowId) {
        // Writes the SQLite-assigned row id back into the entity so later updates and deletes
        // reach this row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SecureGroupBean entity) {
        // Gives a null key for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits updates of existing rows, matched by "_id".
        return true;
    }
    
}
