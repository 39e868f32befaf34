/*
 * Loads and shows the status entries of one equipment. Its id is fixed by init and reused by each
 * reload and when opening the add-status screen.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentStatusPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentStatusView;

/**
 * 设备状态Presenter实现
 */
public class EquipmentStatusPresenterImpl implements EquipmentStatusPresenter {

    private EquipmentStatusView mView;
    private String mEquipmentId;

    public EquipmentStatusPresenterImpl(EquipmentStatusView view) {
        mView = view;
    }

    @Override
    public void init(String equipmentId) {
        // A null id stops here with a message, skipping view setup and loading; an empty string
        // still passes.
        if (equipmentId == null) {
            mView.showMsg("参数异常");
            return;
        }
        mEquipmentId = equipmentId;
        mView.initMaterialRefresh();
        mView.initRecyclerView();
        getStatusList();
    }

    @Override
    public void setStatusList(List<EquipmentStatusBean> list) {
        if (list == null) {
            list = new ArrayList<EquipmentStatusBean>();
        }
        // An empty result shows the no-content view; any other result hides it.
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setDataList(list);
    }

    @Override
    public void getStatusList() {
        mView.getStatusList(mEquipmentId);
    }

    @Override
    public void addStatus() {
        mView.toEquipmentAddStatusActivity(mEquipmentId);
    }
}
