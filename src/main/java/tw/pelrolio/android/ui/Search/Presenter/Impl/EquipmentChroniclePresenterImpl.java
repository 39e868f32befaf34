/*
 * Shows the chronicle list of one equipment. init stores the id, sets up refresh and the list, and
 * requests the first load. getChronicleList asks again with the same stored id, and the view
 * returns the entries through setChronicleList.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentChroniclePresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentChronicleView;

public class EquipmentChroniclePresenterImpl implements EquipmentChroniclePresenter {
    //控件相关
    private EquipmentChronicleView mView;
    //属性
    private String mEquipmentId;

    public EquipmentChroniclePresenterImpl(EquipmentChronicleView view) {
        mView = view;
    }

    @Override
    public void init(String extra) {
        // A null id skips the view setup and the first load entirely.
        if (extra == null) {
            mView.showMsg("参数异常");
        } else {
            mEquipmentId = extra;
            mView.initMaterialRefresh();
            mView.initRecyclerView();
            getChronicleList();
        }
    }

    @Override
    public void setChronicleList(List<EquipmentChronicleBean> dataList) {
        // A null list counts as empty, so the no-content hint shows and the displayed list is
        // cleared.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mView.setNoContentVisible(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setDataList(dataList);

    }

    @Override
    public void getChronicleList() {
        // Uses the id stored by init. It stays null if init got a null id.
        mView.getChronicleList(mEquipmentId);
    }
}
