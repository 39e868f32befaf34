/*
 * Read marker: one table row per stored newsId, with a generated key. Only setNewsId is exposed.
 */
package tw.pelrolio.android.bean.News;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 已读新闻标记
 */
@Table(name = "NewsReadBean")
public class NewsReadBean {

    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "newsId")
    private int newsId;

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }
}
