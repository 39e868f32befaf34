/*
 * Presenter for the view of the last duty record. init reads the record id and on-duty flag from
 * the bundle and hides the save control while on duty. initData requests the record whenever an id
 * is present. setDetailBean fills the screen, or shows the empty state when the record is null.
 * Choosing a shift immediately sends the record id and the comma-joined shift codes to the view's
 * getSucceed.
 */
package tw.pelrolio.android.ui.OnDuty.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.ui.OnDuty.Contract.LastContract;
import tw.pelrolio.android.util.AppUtils;

public class LastPresenterImpl implements LastContract.LastPresenter {
    private LastContract.LastView mView;
    private OnDutyDetailBean mDetailBean;
    /**
     * Read in init; both the detail request and getSucceed use it.
     */
    private String mLastRecordID;
    private boolean mIsOnDuty;

    private String mType;

    /**
     * The same four fixed shifts, codes "1" to "4", as in AddOnDutyPresenterImpl.
     */
    private List<ClassesBean> mClassesList;


    public LastPresenterImpl(LastContract.LastView mView) {
        this.mView = mView;

        mClassesList = new ArrayList<>();
        mClassesList.add(new ClassesBean("1", "白班"));
        mClassesList.add(new ClassesBean("2", "中班"));
        mClassesList.add(new ClassesBean("3", "夜班"));
        mClassesList.add(new ClassesBean("4", "行政班"));

    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();
        // The bundle must be non-null, since it is read here without a check.
        mLastRecordID = bundle.getString("mLastRecordID");
        mIsOnDuty = bundle.getBoolean("mIsOnDuty");
        // Save is shown only when not on duty.
        mView.setSaveVisible(mIsOnDuty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        // With a blank id no request is made, so the screen keeps whatever it showed before.
        if (!AppUtils.isBlank(mLastRecordID)) {
            mView.getDutyDetail(mLastRecordID);
        }
    }

    @Override
    public void setDetailBean(OnDutyDetailBean detailBean) {
        this.mDetailBean = detailBean;
        // The no-content view is set before the null return, so a null record shows it and a
        // loaded record hides it.
        mView.setNoContentVisible((mDetailBean != null) ? View.GONE : View.VISIBLE);
        if (mDetailBean == null) return;

        OnDutyDetailBean.RecordInfoBean recordInfoBean = mDetailBean.getRecordInfo();
        mView.setTvPostNameText(recordInfoBean.getRoleName());
        mView.setTvPointNameText(recordInfoBean.getDutyPoint());
        mView.setTvUserNameText(recordInfoBean.getDutyUser());
        mView.setTvClassesNameText(recordInfoBean.getDutyShifts());
        mView.setTvStartTimeText(recordInfoBean.getBeginTime());
        mView.setTvEndTimeText(recordInfoBean.getEndTime());

        mDetailBean.getCheckInfo();

        List<RegisterBean> registerList = new ArrayList<>();
        // Builds two sections: duty entries go in the first list slot and hand-over entries in the
        // second, with the other slot empty.
        registerList.add(new RegisterBean("值班登记信息", mDetailBean.getDutyRegister(), new ArrayList<>()));
        registerList.add(new RegisterBean("交班登记信息", new ArrayList<>(), mDetailBean.getHandoverRegister()));
        mView.setRegisterList(registerList);

        mView.setMaterIalList(mDetailBean.getHandoverMaterial());

        OnDutyDetailBean.ExceptionBean exceptionBean = mDetailBean.getExceptionInfo();
        // Only the hand-over exception content is put in the content field.
        mView.setEdContentText(exceptionBean.getHandoverExceptionContent());
    }

    @Override
    public void showClassesDialog() {
        mView.showClassesDialog(mClassesList, new ArrayList<ClassesBean>());
    }

    @Override
    public void onSelectClasses(List<ClassesBean> classesBeanList) {
        List<ClassesBean> classesList = classesBeanList == null ? new ArrayList<ClassesBean>() : classesBeanList;
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder codeStr = new StringBuilder("");

        if (classesList.size() > 0) {
            int size = classesList.size();
            for (int i = 0; i < size; i++) {
                ClassesBean classesBean = classesList.get(i);
                if (classesBean != null) {
                    nameStr.append(classesBean.getTypeName());
                    codeStr.append(classesBean.getType());
                    if (i != (size - 1)) {
                        nameStr.append(",");
                        codeStr.append(",");
                    }
                }
            }
        }
        mType = codeStr.toString();
        // There is no separate confirm step: choosing shift "2", for example, calls getSucceed
        // with the record id and "2" right away.
        mView.getSucceed(mLastRecordID, mType);
    }
}
