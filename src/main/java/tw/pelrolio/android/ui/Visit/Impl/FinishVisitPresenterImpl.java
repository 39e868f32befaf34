/*
 * Loads the rooms of one task, using the "TaskId" bundle key read in init, and shows them in a
 * list. A no-content view is shown when the result is null or empty.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Visit.Contract.FinishVisitContract;
import tw.pelrolio.android.util.AppUtils;

public class FinishVisitPresenterImpl implements FinishVisitContract.FinishVisitPresenter {
    private FinishVisitContract.FinishVisitView mView;

    private String mTaskId;

    public FinishVisitPresenterImpl(FinishVisitContract.FinishVisitView view) {
        mView = view;
    }

    @Override
    public void init(Bundle bundle) {
        mTaskId = bundle.getString("TaskId");
        mView.initRecycleView();
    }

    @Override
    public void initData() {
        mView.getTaskRooms(mTaskId);
    }

    @Override
    public void setList(List<UnVisitBean> list) {
        // Null and empty input both become an empty list, so the no-content view is shown and
        // setList still receives a list object.
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        //更新界面数据
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setList(list);
    }
}
