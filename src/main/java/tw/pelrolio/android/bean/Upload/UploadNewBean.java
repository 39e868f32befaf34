/*
 * Groups upload items under a title. The item list starts null and stays null until
 * setInfoBeanList is called, so callers of getInfoBeanList must handle null.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.List;

/**
 * 上传分组：一个任务一组，组内每一项是一页点位及其附件
 */
public class UploadNewBean {

    private String title;

    private List<UploadNewInfoBean> infoBeanList;

    public UploadNewBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<UploadNewInfoBean> getInfoBeanList() {
        return infoBeanList;
    }

    public void setInfoBeanList(List<UploadNewInfoBean> infoBeanList) {
        this.infoBeanList = infoBeanList;
    }
}
