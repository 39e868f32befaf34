/*
 * Lazily created singleton that holds an xUtils DaoConfig for a local database file and hands out
 * a DbManager through x.getDb. Opening the database turns on write-ahead logging, and any version
 * upgrade drops the database. clearAllTables empties a fixed set of entity tables one at a time;
 * each failure is printed and reported to Bugly without stopping the rest.
 */
package tw.pelrolio.android.util;

import com.tencent.bugly.crashreport.CrashReport;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Quality.QualityImprovementFiles;

public class DatabaseHelper {
    /**
     * 数据库操作类
     */
    private static DatabaseHelper instance;
    /**
     * LOCK guards creation in getInstance; the unsynchronised outer check lets calls after the
     * first skip locking.
     */
    private static final Object LOCK = new Object();
    /**
     * Passed to setDbVersion; opening an existing database with a lower stored version triggers
     * onUpgrade.
     */
    private static int DB_VERSION = 61;

    private DatabaseHelper() {
    }

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Built once per singleton as an instance field. No database directory is set, and
     * transactions are allowed.
     */
    private DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("baoli_property.db")
            .setDbVersion(DB_VERSION)
            .setDbDir(null)
            .setAllowTransaction(true)
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    try {
                        if (oldVersion < 54) {
                            db.dropDb();
                        }

                        //更新数据库直接删除表
                        if (oldVersion == 61) {
                            db.dropDb();
                        }

                        // Runs on every upgrade whatever oldVersion is, so any increase of
                        // DB_VERSION discards all locally stored data.
                        db.dropDb();

                    } catch (DbException e) {
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                    }
                }
            })
            // 开启WAL
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // Write-ahead logging lets reads proceed while a write is in progress.
                    db.getDatabase().enableWriteAheadLogging();
                }
            });

    /**
     * Each call passes the same daoConfig to x.getDb.
     */
    public DbManager getDb() {
        return x.getDb(daoConfig);
    }

    /**
     * Deletes all rows of each listed entity class while keeping the tables themselves.
     */
    public void clearAllTables() {

        deleteTable(QualityCheck.class);
        deleteTable(QualityDetailTask.class);
        deleteTable(QualityDetailPoint.class);
        deleteTable(QualityCheckIn.class);
        deleteTable(QualityImprovement.class);
        deleteTable(QualityImprovementDetail.class);
        deleteTable(QualityImprovementFiles.class);

        deleteTable(EquipmentMaintenance.class);
        deleteTable(EquipmentPatrol.class);

        deleteTable(EquipmentBean.class);
        deleteTable(EquipmentLineBean.class);

        deleteTable(NewsInfoBean.class);

    }

    /**
     * Catching DbException per table means one failing delete does not stop the remaining ones.
     */
    private void deleteTable(Class<?> clazz) {
        try {
            getDb().delete(clazz);
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

}
