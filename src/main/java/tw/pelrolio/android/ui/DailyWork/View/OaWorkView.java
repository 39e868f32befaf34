/*
 * View contract for the document list: setup, fetching and showing the list, downloading by path,
 * uploading an edited file under a given name, and messages.
 */
package tw.pelrolio.android.ui.DailyWork.View;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;

public interface OaWorkView {
    void initActionBar();
    void initRecyclerView();
    void getOaWorkList();
    void setOaWorkList(List<OaWorkBean> data);
    void download(String path);
    void uploadFile(String fileName, File file);
    void showMsg(String msg);
}
