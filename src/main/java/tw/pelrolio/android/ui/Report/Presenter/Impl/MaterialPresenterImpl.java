/*
 * Presenter for an incident's material list. init reads the incident bean, community ID, add flag
 * and offline flag from the Intent and sets up the view. initData then asks the view to fetch
 * materials when online, or shows an empty list when offline. setList decides whether the
 * empty-state view is shown.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.Presenter.MaterialPresenter;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.View.MaterialView;

public class MaterialPresenterImpl implements MaterialPresenter {
    private MaterialView mView;
    private ReportDealDetailBean mBean;
    private String commId;
    private boolean isAdd,isOffLine;

    public MaterialPresenterImpl(MaterialView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mBean = intent.getParcelableExtra(MaterialActivity.ReportDealDetailBean);
        commId = intent.getStringExtra(MaterialActivity.CommId);
        isAdd = intent.getBooleanExtra(MaterialActivity.IsAdd, false);
        // A missing bean schedules an exit after 1000 ms, but the rest of init still runs
        // meanwhile.
        if (mBean == null) {
            mView.showMsg("数据错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        mView.initActionBar();
        mView.initRecycleView();
        mView.initFresh();
        mView.initListener();
        // The offline flag is read under the key defined by RetreatCloseActivity.
        isOffLine=intent.getBooleanExtra(RetreatCloseActivity.IsOffLine,false);
        // In offline mode the add control is hidden whatever isAdd says, and the list starts
        // empty.
        if(isOffLine){
            setList(null);
            mView.setAddVisible(View.GONE);
        }
        else{
            mView.setAddVisible(isAdd ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initData() {
        // Nothing is loaded when init found no bean.
        if (mBean == null) {
            return;
        }
        if(!isOffLine){
            mView.getIncidentMaterialList(commId, mBean.getIncidentID());
        }
        else{
            setList(null);
        }
    }

    @Override
    public void setList(List<MaterialBean> list) {
        // A null list is treated as empty. An empty list makes the placeholder view visible, and
        // any items hide it.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            mView.setVisible(View.VISIBLE);
        } else {
            mView.setVisible(View.GONE);
        }
        mView.setList(list);
    }

    @Override
    public void toReportLyLcActivity() {
        // Forwards the community ID plus the incident's ID and number taken from the bean.
        mView.toReportLyLcActivity(commId, mBean.getIncidentID(), mBean.getIncidentNum());
    }


}
