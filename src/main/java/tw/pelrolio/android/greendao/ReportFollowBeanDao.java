/*
 * Maps ReportFollowBean objects to rows of the REPORT_FOLLOW_BEAN table for greenDAO's
 * AbstractDao, with eight columns that are all nullable apart from the key's special role. One
 * layout is described by the Properties ordinals, the CREATE TABLE order, the bind indexes 1 to 8
 * and the cursor offsets 0 to 7, so they must change together. After an insert,
 * updateKeyAfterInsert stores the SQLite row id in dbId, and getKey reads it back as the entity's
 * key.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.ReportFollowBean;

public class ReportFollowBeanDao extends AbstractDao<ReportFollowBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "REPORT_FOLLOW_BEAN";

    /**
     * Only DbId is flagged as primary key; the other seven are String properties. The entity field
     * names IncidentID and CommID differ in case from the constant names IncidentId and CommId.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property IncidentId = new Property(1, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property CommId = new Property(2, String.class, "CommID", false, "COMM_ID");
        public final static Property FilePath = new Property(3, String.class, "FilePath", false, "FILE_PATH");
        public final static Property AdjunctName = new Property(4, String.class, "AdjunctName", false, "ADJUNCT_NAME");
        public final static Property FollowInfo = new Property(5, String.class, "FollowInfo", false, "FOLLOW_INFO");
        public final static Property FollowType = new Property(6, String.class, "FollowType", false, "FOLLOW_TYPE");
        public final static Property OverdueReason = new Property(7, String.class, "OverdueReason", false, "OVERDUE_REASON");
    }


    public ReportFollowBeanDao(DaoConfig config, PropertyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds "IF NOT EXISTS ", so creating a table that already exists does nothing
        // instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries NOT NULL, which is why every value is null-checked on both write and
        // read.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_FOLLOW_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"INCIDENT_ID\" TEXT," + // 1: IncidentID
                "\"COMM_ID\" TEXT," + // 2: CommID
                "\"FILE_PATH\" TEXT," + // 3: FilePath
                "\"ADJUNCT_NAME\" TEXT," + // 4: AdjunctName
                "\"FOLLOW_INFO\" TEXT," + // 5: FollowInfo
                "\"FOLLOW_TYPE\" TEXT," + // 6: FollowType
                "\"OVERDUE_REASON\" TEXT);"); // 7: OverdueReason
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_FOLLOW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportFollowBean entity) {
        // Null fields are skipped rather than bound, so clearing stops a reused statement from
        // carrying a previous entity's value into that slot. For example, an entity with a null
        // FilePath would otherwise keep the old path at index 4.
        stmt.clearBindings();
 
        // A null dbId leaves index 1 unbound, so SQLite assigns a fresh row id to the INTEGER
        // PRIMARY KEY on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(2, IncidentID);
        }
 
        String CommID = entity.getCommID();
        if (CommID != null) {
            stmt.bindString(3, CommID);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(4, FilePath);
        }
 
        String AdjunctName = entity.getAdjunctName();
        if (AdjunctName != null) {
            stmt.bindString(5, AdjunctName);
        }
 
        String FollowInfo = entity.getFollowInfo();
        if (FollowInfo != null) {
            stmt.bindString(6, FollowInfo);
        }
 
        String FollowType = entity.getFollowType();
        if (FollowType != null) {
            stmt.bindString(7, FollowType);
        }
 
        String OverdueReason = entity.getOverdueReason();
        if (OverdueReason != null) {
            stmt.bindString(8, OverdueReason);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement. Both must use the same
     * indexes, 1 through 8 for ordinals 0 through 7.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportFollowBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(2, IncidentID);
        }
 
        String CommID = entity.getCommID();
        if (CommID != null) {
            stmt.bindString(3, CommID);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(4, FilePath);
        }
 
        String AdjunctName = entity.getAdjunctName();
        if (AdjunctName != null) {
            stmt.bindString(5, AdjunctName);
        }
 
        String FollowInfo = entity.getFollowInfo();
        if (FollowInfo != null) {
            stmt.bindString(6, FollowInfo);
        }
 
        String FollowType = entity.getFollowType();
        if (FollowType != null) {
            stmt.bindString(7, FollowType);
        }
 
        String OverdueReason = entity.getOverdueReason();
        if (OverdueReason != null) {
            stmt.bindString(8, OverdueReason);
        }
    }

    /**
     * Returning true lets the base class write the generated key back into the entity after insert
     * through updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override 
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset + 0, or null when that column is NULL, without building the
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public ReportFollowBean readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before reading, since none is NOT NULL. With offset 3, for
        // example, OverdueReason is read from cursor column 10.
        return new ReportFollowBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IncidentID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CommID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FilePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AdjunctName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // FollowInfo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FollowType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // OverdueReason
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReportFollowBean entity, int offset) {
        // Applies the same mapping as the constructing readEntity to an existing object. Fields
        // whose column is NULL are set to null, replacing any earlier value.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIncidentID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdjunctName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFollowInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFollowType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOverdueReason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReportFollowBean entity, long rowId) {
        // Storing rowId in dbId ties the object to its new row for later updates and deletes.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReportFollowBean entity) {
        // Returns null for a null entity or for one whose dbId was never set.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

}
