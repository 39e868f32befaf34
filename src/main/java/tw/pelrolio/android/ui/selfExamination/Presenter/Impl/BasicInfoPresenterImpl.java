/*
 * Loads and shows basic personal info. init wires listeners and asks the view to fetch, and the
 * view passes the result back to setBasicInfo, which shows the bean or a no-data message when it
 * is null.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter.Impl;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;
import tw.pelrolio.android.ui.selfExamination.Presenter.BasicInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.View.BasicInfoView;

public class BasicInfoPresenterImpl implements BasicInfoPresenter {
    private BasicInfoView basicInfoView;

    public BasicInfoPresenterImpl(BasicInfoView basicInfoView) {
        this.basicInfoView = basicInfoView;
    }

    @Override
    public void init() {
        basicInfoView.initListener();
        basicInfoView.getPersonBasicInfo();
    }

    @Override
    public void setBasicInfo(BasicInfoBean basicInfoBean) {
        if (basicInfoBean != null){
            basicInfoView.setBasicInfo(basicInfoBean);
        }else{
            basicInfoView.showMsg("暂无数据");
        }
    }


}
