/*
 * Caches news items and read markers in the local database through one shared instance.
 * saveAllNews replaces downloaded items by IID using findNewsById, delete2 and save2. saveNews
 * records a separate NewsReadBean for an item. deleteNews tests for such a marker, and countNews
 * applies that test over findAllNews to count the items that have none. Database failures are
 * posted to Bugly and printed, and the caller gets null or false.
 */
package tw.pelrolio.android.model.impl;

import android.support.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.News.NewsReadBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 新闻持久化处理类
 */

public class NewsDaoImpl implements tw.pelrolio.android.model.NewsDao {
    /**
     * Created lazily by getInstance; the lock is taken only while this is still null.
     */
    private static NewsDaoImpl instance;
    private static final Object lock = new Object();

    private NewsDaoImpl() {
    }

    public static NewsDaoImpl getInstance() {

        if (instance == null) {// 这里多个线程进来，但是排着队 进
            synchronized (lock) {
                if (instance == null) {
                    instance = new NewsDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean saveAllNews(List<NewsInfoBean> data) {
        // A null or empty list counts as success.
        if (AppUtils.isListEmpty(data)) return true;
        // Each item costs one lookup plus a possible delete and an insert, so a list of n items
        // makes up to 3n database calls.
        for (NewsInfoBean bean : data) {
            // Replaces by IID: an existing row is deleted and the new bean saved. The results of
            // delete2 and save2 are ignored, so this method always returns true.
            NewsInfoBean dbBean = findNewsById(bean.getIID());
            if (dbBean != null) {
                delete2(dbBean);
            }
            save2(bean);
        }
        return true;
    }

    @Override
    public NewsInfoBean findNewsById(int id) {
        NewsInfoBean bean = null;
        try {
            bean = DatabaseHelper.getInstance().getDb().selector(NewsInfoBean.class).where("IID", "=", id).findFirst();
        } catch (DbException e) {
            // Failures are reported to Bugly and the method returns null.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * A plain insert rather than an upsert, which is why saveAllNews first removes any stored row
     * with the same IID; returns false on failure.
     */
    public boolean save2(NewsInfoBean news) {
        try {
            DatabaseHelper.getInstance().getDb().save(news);
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each call inserts another marker, so an item saved twice has two markers. deleteNews only
     * tests count > 0, so duplicates do not change the unread count.
     */
    @Override
    public boolean saveNews(NewsInfoBean news) {
        try {
            NewsReadBean bean = new NewsReadBean();
            bean.setNewsId(news.getIID());
            // Stores a read marker keyed by the news IID, not the news row itself. saveBindingId
            // writes the generated id back into the marker.
            DatabaseHelper.getInstance().getDb().saveBindingId(bean);
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes the given stored bean and returns false on failure; saveAllNews passes it the row
     * found by findNewsById.
     */
    public boolean delete2(NewsInfoBean news) {
        try {
            DatabaseHelper.getInstance().getDb().delete(news);
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<NewsInfoBean> findAllNews() {
        List<NewsInfoBean> beans = null;
        try {
            // Null when the query fails.
            beans = DatabaseHelper.getInstance().getDb().selector(NewsInfoBean.class).findAll();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * Items whose BeanType equals typeId; null when the query fails, which the Nullable annotation
     * marks.
     */
    @Nullable
    @Override
    public List<NewsInfoBean> findNewsByType(int typeId) {
        List<NewsInfoBean> beans = null;
        try {
            beans = DatabaseHelper.getInstance().getDb().selector(NewsInfoBean.class).where("BeanType", "=", typeId).findAll();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return beans;
    }

    @Override
    public boolean deleteNews(int id) {
        try {
            // Nothing is deleted. The result is true only when a read marker exists for this id,
            // and false on failure.
            long count = DatabaseHelper.getInstance().getDb().selector(NewsReadBean.class).where("newsId", "=", id).count();
            return count > 0;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long countNews() {
        // Counts the items without a read marker: with 5 stored items, 2 of them marked, the
        // result is 3. A failed marker lookup makes deleteNews return false, so that item is
        // counted as unread. A failed or empty news query gives 0.
        List<NewsInfoBean> beans = findAllNews();
        long unread = 0;
        if (!AppUtils.isListEmpty(beans)) {
            for (NewsInfoBean bean : beans) {
                if (!deleteNews(bean.getIID())) {
                    unread++;
                }
            }
        }
        return unread;
    }
}
