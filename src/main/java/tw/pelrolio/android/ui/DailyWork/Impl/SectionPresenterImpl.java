/*
 * Presenter for choosing targets from those under the current user. init loads that list with an
 * empty argument. setTargetList collects the user codes of clicked entries into one comma-joined
 * string, and toSave returns it with a 1 or 0 flag through initResult.
 */
package tw.pelrolio.android.ui.DailyWork.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.DailyWork.TargetBean;
import tw.pelrolio.android.ui.DailyWork.Contract.SectionContract;
import tw.pelrolio.android.util.AppUtils;

public class SectionPresenterImpl implements SectionContract.SectionPresenter {
    private SectionContract.SectionView mView;
    private String mUserCode;


    public SectionPresenterImpl(SectionContract.SectionView view) {
        mView = view;
        mUserCode = "";
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
        initData();
    }

    private void initData() {
        // The empty string is passed as the argument for the first load.
        mView.getMyUnderObjects("");
    }

    @Override
    public void setMyObjectsList(List<TargetBean> list) {
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        mView.setList(list);
    }

    @Override
    public void setTargetList(List<TargetBean> list) {
        // The string is rebuilt on every call. Clicked codes A and C give "A,C," and are cut to
        // "A,C". With nothing clicked, or an empty list, it stays "".
        mUserCode = "";
        if (!AppUtils.isListEmpty(list)) {
            for (TargetBean targetBean : list) {
                if (targetBean.isClick()) {
                    mUserCode += targetBean.getUserCode() + ",";
                }
            }
            if (mUserCode.contains(",")) {
                mUserCode = mUserCode.substring(0, mUserCode.length() - 1);
            }
        }
    }

    @Override
    public void toSave(boolean is) {
        // The selection is passed on even when it is empty. The boolean becomes 1 for true and 0
        // for false.
        mView.initResult(mUserCode, is ? 1 : 0);
    }
}
