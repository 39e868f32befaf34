/*
 * A GroupBean of DownloadInfoBean whose constructor sets the group name and starts an empty item
 * list, so tagInfoList is never null right after construction.
 */
package tw.pelrolio.android.bean.Download;

import java.util.ArrayList;

import tw.pelrolio.android.bean.Base.GroupBean;

/**
 * 下载任务分组：一个任务一组，组内每一项是一页要下载的数据
 */
public class DownloadBean extends GroupBean<DownloadInfoBean> {

    public DownloadBean(String groupName) {
        super.groupName = groupName;
        super.tagInfoList = new ArrayList<DownloadInfoBean>();
    }
}
