/*
 * Presenter for the duty record list. init reads the mode flag from the intent and sets up the
 * view, and initData asks the view for list kind 2 in that mode or kind 1 otherwise. setList shows
 * the records and toggles the empty placeholder. After onSucceed stores a record, a picker offers
 * four fixed shifts, and onSelectClasses joins the chosen shift codes and hands them to the view
 * with the stored record's id.
 */
package tw.pelrolio.android.ui.OnDuty.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;
import tw.pelrolio.android.ui.OnDuty.Contract.OnDutyContract;
import tw.pelrolio.android.util.AppUtils;

public class OnDutyPresenterImpl implements OnDutyContract.OnDutyPresenter{

    private OnDutyContract.OnDutyView mView;
    /**
     * Set only in init from the "mIsOnDuty" extra, defaulting to false. It chooses the action-bar
     * label and the list kind, and it is passed on to the list and the detail screen.
     */
    private boolean mIsOnDoor;
    private List<ClassesBean> mClassesList;
    private String mType;
    private OnDutyBean mDutyBean;

    public OnDutyPresenterImpl(OnDutyContract.OnDutyView view){
        this.mView = view;
        // The shift choices are fixed, with codes "1" to "4", and onSucceed offers them with an
        // empty preselection.
        mClassesList = new ArrayList<>();
        mClassesList.add(new ClassesBean("1","白班"));
        mClassesList.add(new ClassesBean("2","中班"));
        mClassesList.add(new ClassesBean("3","夜班"));
        mClassesList.add(new ClassesBean("4","行政班"));
    }

    @Override
    public void init(Intent intent) {
        mIsOnDoor = intent.getBooleanExtra("mIsOnDuty",false);
        String actionBar = mIsOnDoor ? "值班信息" : "交班信息";
        mView.initActionBar(actionBar);
        mView.initRecycleView();
        mView.initRefresh();
        mView.initListener();
        mView.setTitRightText(mIsOnDoor);
    }

    @Override
    public void initData() {
        if(mIsOnDoor){
            mView.getDutyRecordList(2);
        }else{
            mView.getDutyRecordList(1);
        }
    }

    @Override
    public void toAddOnDutyActivity() {
        mView.toAddOnDutyActivity();
    }

    @Override
    public void toOnDutyDetailActivity(OnDutyBean bean) {
        mView.toOnDutyDetailActivity(mIsOnDoor,bean.getIID(),bean.getLastRecordID());
    }

    @Override
    public void setList(List<OnDutyBean> list) {
        // A list that AppUtils reports empty is replaced with a fresh one, so the size check below
        // and the view always get a non-null list.
        if (AppUtils.isListEmpty(list))list = new ArrayList<>();
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setList(list,mIsOnDoor);
    }

    @Override
    public void onSucceed(OnDutyBean bean) {
        this.mDutyBean = bean;
        mView.showClassesDialog(mClassesList, new ArrayList<ClassesBean>());
    }

    @Override
    public void onSelectClasses(List<ClassesBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        StringBuilder sbClassesName = new StringBuilder("");
        StringBuilder sbClassesType = new StringBuilder("");
        // Codes and names are joined in list order with commas, and null entries are skipped:
        // choosing codes 1 and 3 gives "1,3".
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ClassesBean bean = list.get(i);
                if (bean == null) continue;
                sbClassesName.append(bean.getTypeName());
                sbClassesType.append(bean.getType());
                if (i != size - 1) {
                    sbClassesName.append(",");
                    sbClassesType.append(",");
                }
            }
        }
        mType = sbClassesType.toString();
        // mDutyBean must already have been set by onSucceed, because its id is read here.
        mView.getSucceed(mDutyBean.getIID(),mType);
    }
}
