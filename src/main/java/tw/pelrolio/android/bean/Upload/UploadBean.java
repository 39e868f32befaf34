/*
 * Names a group of upload items. The public constructor passes null children, so each group starts
 * with its own empty ArrayList.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Base.GroupBean;


public class UploadBean extends GroupBean<UploadInfoBean> {

    public UploadBean(String groupName) {
        this(groupName, null);
    }

    private UploadBean(String groupName, List<UploadInfoBean> children) {
        super.groupName = groupName;
        super.tagInfoList = children == null ? new ArrayList<UploadInfoBean>() : children;
    }

}
