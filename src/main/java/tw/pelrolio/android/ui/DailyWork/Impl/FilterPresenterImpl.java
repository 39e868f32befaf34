/*
 * Presenter for picking users from a list. init loads the list with an empty name filter.
 * setFilterBean turns the selected entries into one comma-joined user code string, and toSave
 * passes that string to the view only when it is not blank.
 */
package tw.pelrolio.android.ui.DailyWork.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.DailyWork.FilterBean;
import tw.pelrolio.android.ui.DailyWork.Contract.FilterContract;
import tw.pelrolio.android.util.AppUtils;

public class FilterPresenterImpl implements FilterContract.FilterPresenter {
    private FilterContract.FilterView mView;
    private String mUserCode;

    public FilterPresenterImpl(FilterContract.FilterView view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
        initData("");
    }

    /**
     * 获取用户简要信息列表
     */
    private void initData(String userName) {
        mView.getUserSimpleInfo(userName);
    }

    @Override
    public void setUserList(List<FilterBean> list) {
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        mView.setUserList(list);
    }

    @Override
    public void setFilterBean(List<FilterBean> list) {
        // The string is rebuilt on every call. Selected codes A and B give "A,B,", and the
        // trailing comma is then cut to "A,B". With nothing selected it stays empty, which toSave
        // rejects.
        mUserCode = "";
        if (!AppUtils.isListEmpty(list)) {
            for (FilterBean bean : list) {
                if (bean.isSelect()) {
                    mUserCode += bean.getUserCode() + ",";
                }
            }
            if (mUserCode.contains(",")) {
                mUserCode = mUserCode.substring(0, mUserCode.length() - 1);
            }
        }
    }

    @Override
    public void toSave() {
        // A blank code string means no entry is selected, so the user gets a prompt instead of a
        // save request.
        if (AppUtils.isBlank(mUserCode)) {
            mView.showMsg("请选择机构名称");
        } else {
            mView.getAddObjects(mUserCode);
        }
    }
}
