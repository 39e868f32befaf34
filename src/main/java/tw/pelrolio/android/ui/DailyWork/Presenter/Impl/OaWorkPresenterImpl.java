/*
 * Presenter for a document list. It hands the list to the view and starts a download when an item
 * is tapped. It uploads the edited file when an external editor broadcasts that it closed after a
 * save. Two fields carry state across calls: the last tapped item, whose file name names the
 * upload, and a saved flag. A save broadcast sets that flag, and any other broadcast action clears
 * it.
 */
package tw.pelrolio.android.ui.DailyWork.Presenter.Impl;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.ui.DailyWork.Presenter.OaWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.View.OaWorkView;
import tw.pelrolio.android.util.AppUtils;

public class OaWorkPresenterImpl implements OaWorkPresenter {
    private OaWorkView mView;
    private boolean isSave;
    private OaWorkBean mOaWorkBean;

    public OaWorkPresenterImpl(OaWorkView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
    }

    @Override
    public void setOaWorkList(List<OaWorkBean> data) {
        // A null list is shown as empty, so the view gets an empty list rather than null.
        if (data == null) {
            data = new ArrayList<>();
        }
        mView.setOaWorkList(data);
    }

    @Override
    public void onOaWorkClick(OaWorkBean bean) {
        if (bean != null) {
            mOaWorkBean = bean;
            mView.download(bean.getUrl());
        }
    }

    @Override
    public void onReceive(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // A save broadcast only sets the flag; the upload waits for the later close broadcast.
            if ("cn.wps.moffice.file.save".equals(action)) {   //保存
                isSave = true;      //标记已保存
            } else {
                if ("cn.wps.moffice.file.close".equals(action)) {    //退出
                    if (isSave) {   //如果保存过，就上传
                        String filePath = intent.getStringExtra("CloseFile");
                        if (AppUtils.isBlank(filePath)) {
                            mView.showMsg("保存失败");
                            return;
                        }
                        File file = new File(filePath);
                        if (!file.exists() || !file.isFile()) {
                            mView.showMsg("保存失败(文件格式错误)");
                            return;
                        }
                        // The upload needs the tapped item's file name, so a close with no earlier
                        // tap is reported as a data error.
                        if (mOaWorkBean == null) {
                            mView.showMsg("保存失败(数据异常)");
                            return;
                        }
                        mView.uploadFile(mOaWorkBean.getFileName(), file);
                    }
                }
                // Reached for the close action and for any other action, even when a check above
                // failed. A later close therefore uploads only if a new save came first.
                isSave = false;
            }
        }
    }

    @Override
    public void initUiData() {
        mView.getOaWorkList();
    }
}
