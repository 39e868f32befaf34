/*
 * Shows the event list from equipment search data passed in by the caller. It does no loading of
 * its own; init only prepares the list view.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentDeedsPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentDeedsView;

public class EquipmentDeedsPresenterImpl implements EquipmentDeedsPresenter {
    //控件相关
    private EquipmentDeedsView mView;

    public EquipmentDeedsPresenterImpl(EquipmentDeedsView view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.initRecyclerView();
    }

    @Override
    public void setEquipmentSearchBean(EquipmentSearchBean data) {
        // The data argument must not be null. A missing event list is turned into an empty one, so
        // the view always gets a list.
        List<EquipmentSearchBean.EquipmentSearchEventBean> dataList = data.getEventList();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mView.setEquipmentSearchEventList(dataList);
    }
}
