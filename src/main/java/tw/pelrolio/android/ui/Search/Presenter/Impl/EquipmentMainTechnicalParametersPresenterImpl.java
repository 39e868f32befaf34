/*
 * Shows the main technical parameters of one equipment. init stores the id, sets up refresh and
 * the list, and requests the first load. getTechnicalParametersList requests again with the same
 * id, and results come back through setTechnicalParametersList.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentMainTechnicalParametersPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentMainTechnicalParametersView;

public class EquipmentMainTechnicalParametersPresenterImpl implements EquipmentMainTechnicalParametersPresenter {
    //控件相关
    private EquipmentMainTechnicalParametersView mView;

    //属性
    private String mEquipmentId;

    public EquipmentMainTechnicalParametersPresenterImpl(EquipmentMainTechnicalParametersView view) {
        mView = view;
    }

    @Override
    public void init(String extra) {
        // A null id skips both the view setup and the first request.
        if (extra == null) {
            mView.showMsg("参数异常");
        } else {
            mEquipmentId = extra;
            mView.initMaterialRefresh();
            mView.initRecyclerView();
            getTechnicalParametersList();
        }
    }

    @Override
    public void setTechnicalParametersList(List<MainTechnicalParametersBean> dataList) {
        // Null counts as an empty result, so the no-content hint appears and the shown list is
        // cleared.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mView.setNoContentVisible(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setDataList(dataList);

    }

    @Override
    public void getTechnicalParametersList() {
        // Sends the id stored by init, which is still null if init received a null id.
        mView.getTechnicalParametersList(mEquipmentId);
    }
}
