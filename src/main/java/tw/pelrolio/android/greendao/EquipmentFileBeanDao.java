/*
 * Maps EquipmentFileBean entities to the EQUIPMENT_FILE_BEAN table for greenDAO's AbstractDao.
 * Apart from the key, all 14 fields are nullable Strings in TEXT columns, so every column on both
 * the write and the read path has a null case. bindValues fills statement parameters 1 to 15 and
 * readEntity reads cursor columns offset+0 to offset+14, with the property ordinal equal to the
 * cursor offset and to the bind index minus one. The nullable dbId receives SQLite's row id after
 * an insert through updateKeyAfterInsert.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;

/**
 * DAO for table "EQUIPMENT_FILE_BEAN".
 */
public class EquipmentFileBeanDao extends AbstractDao<EquipmentFileBean, Long> {

    /**
     * Has to match the literal table name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "EQUIPMENT_FILE_BEAN";

    /**
     * Properties of entity EquipmentFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbId is the single primary-key property; ordinal 0 means cursor column offset+0 and bind
         * parameter 1, and the other ordinals follow the same rule.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property FileId = new Property(1, String.class, "FileId", false, "FILE_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property EquipmentId = new Property(3, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property Type = new Property(4, String.class, "Type", false, "TYPE");
        public final static Property FileName = new Property(5, String.class, "FileName", false, "FILE_NAME");
        public final static Property Fix = new Property(6, String.class, "Fix", false, "FIX");
        public final static Property FilePath = new Property(7, String.class, "FilePath", false, "FILE_PATH");
        public final static Property PhotoName = new Property(8, String.class, "PhotoName", false, "PHOTO_NAME");
        public final static Property PhotoTime = new Property(9, String.class, "PhotoTime", false, "PHOTO_TIME");
        public final static Property ShootingTime = new Property(10, String.class, "ShootingTime", false, "SHOOTING_TIME");
        public final static Property PhotoUserCode = new Property(11, String.class, "PhotoUserCode", false, "PHOTO_USER_CODE");
        public final static Property PhotoUserName = new Property(12, String.class, "PhotoUserName", false, "PHOTO_USER_NAME");
        public final static Property PhotoUserMobileTel = new Property(13, String.class, "PhotoUserMobileTel", false, "PHOTO_USER_MOBILE_TEL");
        /**
         * Highest ordinal, 14, so a row spans 15 cursor columns and TaskType is bind parameter 15.
         */
        public final static Property TaskType = new Property(14, String.class, "TaskType", false, "TASK_TYPE");
    }


    /**
     * DaoConfig and the session go straight to the base class, which uses the config's column
     * metadata and statements.
     */
    public EquipmentFileBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true produces CREATE TABLE IF NOT EXISTS, harmless on an existing table; false makes
        // SQLite reject a repeated creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column here carries NOT NULL, so any field may be stored as NULL; _id as INTEGER
        // PRIMARY KEY aliases the row id and gets a fresh value when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"FILE_ID\" TEXT," + // 1: FileId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"EQUIPMENT_ID\" TEXT," + // 3: EquipmentId
                "\"TYPE\" TEXT," + // 4: Type
                "\"FILE_NAME\" TEXT," + // 5: FileName
                "\"FIX\" TEXT," + // 6: Fix
                "\"FILE_PATH\" TEXT," + // 7: FilePath
                "\"PHOTO_NAME\" TEXT," + // 8: PhotoName
                "\"PHOTO_TIME\" TEXT," + // 9: PhotoTime
                "\"SHOOTING_TIME\" TEXT," + // 10: ShootingTime
                "\"PHOTO_USER_CODE\" TEXT," + // 11: PhotoUserCode
                "\"PHOTO_USER_NAME\" TEXT," + // 12: PhotoUserName
                "\"PHOTO_USER_MOBILE_TEL\" TEXT," + // 13: PhotoUserMobileTel
                "\"TASK_TYPE\" TEXT);"); // 14: TaskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw; with it the
        // call is silent. Stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_FILE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into a reused insert or update statement, parameter N carrying ordinal N-1.
     * This overload handles greenDAO's Database wrapper and must bind exactly as the
     * SQLiteStatement overload below does.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentFileBean entity) {
        // Each null field below is skipped, so this clear is what leaves its parameter NULL;
        // without it the previous entity's value for that parameter would be written again.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // An unset dbId leaves parameter 1 NULL so SQLite assigns the row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(2, FileId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(5, Type);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(6, FileName);
        }
 
        // Every field in this class follows the same pattern: bound only when non-null. An entity
        // with only FileId set writes a row with FILE_ID filled, _id assigned by SQLite and the
        // other 13 columns NULL.
        String Fix = entity.getFix();
        if (Fix != null) {
            stmt.bindString(7, Fix);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(8, FilePath);
        }
 
        String PhotoName = entity.getPhotoName();
        if (PhotoName != null) {
            stmt.bindString(9, PhotoName);
        }
 
        String PhotoTime = entity.getPhotoTime();
        if (PhotoTime != null) {
            stmt.bindString(10, PhotoTime);
        }
 
        String ShootingTime = entity.getShootingTime();
        if (ShootingTime != null) {
            stmt.bindString(11, ShootingTime);
        }
 
        String PhotoUserCode = entity.getPhotoUserCode();
        if (PhotoUserCode != null) {
            stmt.bindString(12, PhotoUserCode);
        }
 
        String PhotoUserName = entity.getPhotoUserName();
        if (PhotoUserName != null) {
            stmt.bindString(13, PhotoUserName);
        }
 
        String PhotoUserMobileTel = entity.getPhotoUserMobileTel();
        if (PhotoUserMobileTel != null) {
            stmt.bindString(14, PhotoUserMobileTel);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(15, TaskType);
        }
    }

    /**
     * Same bindings for Android's native SQLiteStatement; editing only one overload would make the
     * two write paths disagree.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentFileBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(2, FileId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(5, Type);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(6, FileName);
        }
 
        String Fix = entity.getFix();
        if (Fix != null) {
            stmt.bindString(7, Fix);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(8, FilePath);
        }
 
        String PhotoName = entity.getPhotoName();
        if (PhotoName != null) {
            stmt.bindString(9, PhotoName);
        }
 
        String PhotoTime = entity.getPhotoTime();
        if (PhotoTime != null) {
            stmt.bindString(10, PhotoTime);
        }
 
        String ShootingTime = entity.getShootingTime();
        if (ShootingTime != null) {
            stmt.bindString(11, ShootingTime);
        }
 
        String PhotoUserCode = entity.getPhotoUserCode();
        if (PhotoUserCode != null) {
            stmt.bindString(12, PhotoUserCode);
        }
 
        String PhotoUserName = entity.getPhotoUserName();
        if (PhotoUserName != null) {
            stmt.bindString(13, PhotoUserName);
        }
 
        String PhotoUserMobileTel = entity.getPhotoUserMobileTel();
        if (PhotoUserMobileTel != null) {
            stmt.bindString(14, PhotoUserMobileTel);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(15, TaskType);
        }
    }

    /**
     * Returns the key from column offset+0, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from the 15 columns that start at offset; a non-zero offset serves results
     * where these columns come after others, e.g. offset 4 reads dbId from column 4 and TaskType
     * from column 18.
     */
    @Override
    public EquipmentFileBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which must match ordinal order. Since no
        // column is NOT NULL, each one is checked with isNull and becomes null rather than being
        // read from a NULL cell.
        EquipmentFileBean entity = new EquipmentFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FileId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EquipmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // FileName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Fix
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FilePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PhotoName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PhotoTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ShootingTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PhotoUserCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PhotoUserName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // PhotoUserMobileTel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // TaskType
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the same 15 columns, dbId included, instead of allocating a
     * new one; it has to read exactly the columns the constructor path reads.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentFileBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquipmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFix(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotoName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhotoTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShootingTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhotoUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhotoUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPhotoUserMobileTel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Last column, offset+14; a column appended to the table would be read at offset+15 here
        // and in the constructor path.
        entity.setTaskType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned; writing it into dbId ties an entity
     * inserted with a null key to its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(EquipmentFileBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Yields null for a null entity and for an entity never inserted, whose dbId is still null.
     */
    @Override
    public Long getKey(EquipmentFileBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Constant true, so the base class treats every EquipmentFileBean as updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
