/*
 * Lazily created single instance that saves, clears and looks up Community rows through the shared
 * DatabaseHelper database. Each method catches DbException, prints it and reports it through
 * Bugly, so callers get false or null instead of an exception.
 */
package tw.pelrolio.android.model.impl;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 小区Dao实现类
 */

public class CommunityDaoImpl implements CommunityDao {
    private static CommunityDaoImpl instance;
    private static final Object lock = new Object();

    private CommunityDaoImpl() {
    }

    public static CommunityDaoImpl getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommunityDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean saveAll(List<Community> communitys) {
        boolean result = false;
        try {
            // Saves or updates the whole list in one call; result turns true only if this returns
            // without error.
            DatabaseHelper.getInstance().getDb().saveOrUpdate(communitys);
            result = true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return result;
    }

    @Override
    public void deleteAll() {
        try {
            DatabaseHelper.getInstance().getDb().delete(Community.class);
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    @Override
    public Community findByPopedom(String popedom) {
        Community result = null;
        try {
            // Matches the InPopedom column exactly; null means no row matched or the query failed.
            result = DatabaseHelper.getInstance().getDb().selector(Community.class).where("InPopedom", "=", popedom).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return result;
    }
}
