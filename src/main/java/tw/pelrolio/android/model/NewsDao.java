package tw.pelrolio.android.model;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * 新闻Dao
 */

public interface NewsDao {
    /**
     * 根据ID查询新闻
     * @param newsId
     * @return
     */
    NewsInfoBean findNewsById(int newsId);

    /**
     * 保存新闻列表
     * @param items
     * @return
     */
    boolean saveAllNews(List<NewsInfoBean> items);

    /**
     * 获取新闻列表
     * @return
     */
    List<NewsInfoBean> findAllNews();

    /**
     * 根据类型获取新闻列表
     * @param type
     * @return
     */
    @Nullable
    List<NewsInfoBean> findNewsByType(int type);

    /**
     * 保存一条新闻
     * @param item
     * @return
     */
    boolean saveNews(NewsInfoBean item);

    /**
     * 新闻数量统计
     * @return
     */
    long countNews();

    /**
     * 删除新闻条目
     * @param newsId
     * @return
     */
    boolean deleteNews(int newsId);
}
