/*
 * Drives the offline report list screen: init reads an indoor-or-public flag from the Intent,
 * titles the action bar, prepares the list and loads data. Deleting takes two steps with the view.
 * showDelete* stores the tapped bean and opens a dialog, and delete* later removes that stored
 * bean through LineReportModel and reloads. init must run first, because mIndoor decides which
 * list each reload shows.
 */
package tw.pelrolio.android.ui.Report.Impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Report.Contract.ReportLineContract;

public class ReportLinePresenterImpl implements ReportLineContract.ReportLinePresenter {

    private ReportLineContract.ReportLineView mView;
    private boolean mIndoor;
    private LineReportModel mLineReportModel;
    private LineIndoorBean mIndoorBean;
    private LinePublicBean mPublicBean;

    public ReportLinePresenterImpl(ReportLineContract.ReportLineView mView) {
        this.mView = mView;
        this.mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        // A missing extra counts as indoor, since the default is true.
        mIndoor = intent.getBooleanExtra("mIndoor", true);
        mView.initActionBar(mIndoor ? "户内离线报事" : "公区离线报事");
        mView.initRecycleView();
        initData();
    }

    @Override
    public void showDeleteIndoor(LineIndoorBean bean) {
        mIndoorBean = bean;
        mView.showIndoorDialog(bean);
    }

    @Override
    public void showDeletePublic(LinePublicBean bean) {
        mPublicBean = bean;
        mView.showPublicDialog(bean);
    }

    @Override
    public void deleteIndoor() {
        // Skips the call when no bean was ever chosen; the stored bean is not reset after the
        // delete.
        if(mIndoorBean != null) {
            mLineReportModel.deleteLineIndoorBean(mIndoorBean);
            initData();
        }
    }

    @Override
    public void deletePublic() {
        if(mPublicBean != null) {
            mLineReportModel.deleteLinePublicBean(mPublicBean);
            initData();
        }
    }

    /**
     * Reads both lists but passes the view only the one matching mIndoor, along with the flag.
     */
    private void initData(){
        List<LineIndoorBean> indoorbeanList = mLineReportModel.loadLineIndoorList();
        List<LinePublicBean> publicbeanList = mLineReportModel.loadLinePublicList();
        if(mIndoor){
            mView.setIndoorList(indoorbeanList,mIndoor);
        }else {
            mView.setPublicList(publicbeanList,mIndoor);
        }
    }
}
