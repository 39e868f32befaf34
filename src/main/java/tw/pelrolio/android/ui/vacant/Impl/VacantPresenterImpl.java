/*
 * Presenter that sets up a view and feeds it a plan list. The constructor stores the view and
 * creates a BaseInfoBeanModel. init asks the view to set up its action bar, list and refresh
 * control. initData looks up a dictionary entry by a fixed key and asks the view to load plans by
 * that entry's type name. setVacantPlanList pushes the results back with an empty-state toggle,
 * and the remaining calls forward straight to the view.
 */
package tw.pelrolio.android.ui.vacant.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Vacant.VacantBean;
import tw.pelrolio.android.ui.vacant.Contract.VacantContract;

public class VacantPresenterImpl implements VacantContract.VacantPresenter {

    private VacantContract.VacantView mView;
    private BaseInfoBeanModel mInfoBeanModel;

    public VacantPresenterImpl(VacantContract.VacantView view){
        mView=view;
        mInfoBeanModel=new BaseInfoBeanModel();
    }
    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initFresh();
    }

    @Override
    public void initData() {
        BaseDic baseDic= mInfoBeanModel.getBaseDic("空房巡查");
        String typeName =null;
        // When no dictionary entry exists for the key, the view is never asked to load, so the
        // list stays as it was.
        if (baseDic!=null){
            typeName=baseDic.getTypeName();
            mView.getVacantPlanList(typeName);
        }

    }

    @Override
    public void setVacantPlanList(List<VacantBean> vacantBeenList) {
        // A null list is treated as empty, so the no-content view is shown and setPlanList
        // receives an empty list instead of null.
        if (vacantBeenList == null) vacantBeenList = new ArrayList<>();
        mView.setNoContentVisible(vacantBeenList.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setPlanList(vacantBeenList);
    }

    @Override
    public void toVacantDetailActivity(VacantBean bean) {
        mView.totoVacantDetailActivity(bean);
    }

    @Override
    public void complete(String id) {
        mView.complete(id);
    }

}
