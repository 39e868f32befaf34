/*
 * A news item kept in an xUtils table and marked Serializable. The generated id is only the local
 * row key, and IID is the news number. Nothing here makes IID unique, so saving the same item
 * twice gives two rows with one IID.
 */
package tw.pelrolio.android.bean.News;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 新闻公告
 */
@Table(name = "NewsInfoBean")
public class NewsInfoBean implements Serializable {

    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "IID")
    private int IID;            //新闻编号
    @Column(name = "BeanType")
    private int BeanType;       //类型：1 总部工作，2 公司工作，3 项目工作
    @Column(name = "IssueDate")
    private String IssueDate;   //发布时间
    @Column(name = "Content")
    private String Content;     //内容

    public int getIID() {
        return IID;
    }

    public int getBeanType() {
        return BeanType;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public String getContent() {
        return Content;
    }
}
