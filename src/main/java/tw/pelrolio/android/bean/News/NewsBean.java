/*
 * A named news group. The constructor sets the inherited groupName and gives tagInfoList a new
 * empty NewsInfoBean list.
 */
package tw.pelrolio.android.bean.News;

import java.util.ArrayList;

import tw.pelrolio.android.bean.Base.GroupBean;

/**
 * 新闻分组：组名和组内新闻
 */
public class NewsBean extends GroupBean<NewsInfoBean> {

    public NewsBean(String groupName) {
        super.groupName = groupName;
        super.tagInfoList = new ArrayList<NewsInfoBean>();
    }
}
