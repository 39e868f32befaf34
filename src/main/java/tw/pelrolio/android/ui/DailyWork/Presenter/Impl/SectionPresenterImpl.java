/*
 * Presenter for a filter-selection list. It sets up the view, stores a given list and keeps a
 * separate copy of its elements in stairList, and passes another list straight to the view. Null
 * lists are replaced by empty ones before use.
 */
package tw.pelrolio.android.ui.DailyWork.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.DailyWork.FilterBean;
import tw.pelrolio.android.ui.DailyWork.Presenter.SectionPresenter;
import tw.pelrolio.android.ui.DailyWork.View.SectionView;

public class SectionPresenterImpl implements SectionPresenter {
    private SectionView mView;
    private boolean base = true;
    private List<FilterBean> data;
    private List<FilterBean> stairList;

    public SectionPresenterImpl(SectionView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        stairList = new ArrayList<>();
        mView.initActionBar();
        mView.initListView();
        mView.initAsk();
    }

    @Override
    public void getSetList(List<FilterBean> mlist) {
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        data = mlist;
        // Clearing first makes repeated calls replace the copy instead of appending to it. init
        // must run before this, because stairList is created there.
        stairList.clear();
        for (FilterBean b : mlist) {
            stairList.add(b);
        }
    }

    @Override
    public void getNext(FilterBean listData) {

    }

    @Override
    public void getData(List<FilterBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.setList(list, false);
    }
}
