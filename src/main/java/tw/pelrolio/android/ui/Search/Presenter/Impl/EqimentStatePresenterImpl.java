/*
 * Presenter for one equipment's status list. init sets up the list, click handlers and refresh on
 * the view. getState keeps the search result, and getInitData takes the equipment id from it,
 * shows or hides the add button and asks the view to load the states. The loaded states come back
 * through setList. getState has to run before getInitData, because getInitData does nothing
 * without a stored result.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.Presenter.EqimentStatePresenter;
import tw.pelrolio.android.ui.Search.View.EqimentStateView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 设备状态
 */

public class EqimentStatePresenterImpl implements EqimentStatePresenter {


    private EqimentStateView mView;
    private EquipmentSearchBean equipmentSearchBean;
    /**
     * Starts as "" and changes only in getInitData, so toEquipmentStateAddActivity passes "" until
     * getInitData has found an equipment item.
     */
    private String equipmentId;

    public EqimentStatePresenterImpl(EqimentStateView view) {
        this.mView = view;
        equipmentId = "";
    }

    @Override
    public void init() {
        mView.initRecycleView();
        mView.initOnclicLisner();
        mView.initRefresh();
    }

    @Override
    public void getState(EquipmentSearchBean equipmentSearchBean) {
        // A null argument is ignored, so any result stored earlier stays in use.
        if (equipmentSearchBean != null) {
            this.equipmentSearchBean = equipmentSearchBean;
        }
    }

    @Override
    public void setList(List<EqimentStateBean> list) {
        // The empty check runs on the list as received, so a null list shows the no-content hint
        // before it is replaced by an empty one.
        mView.setNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);//无数据提示
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.setList(list);
    }

    @Override
    public void toEquipmentStateAddActivity() {
        mView.toEquipmentStateAddActivity(equipmentId);
    }

    @Override
    public void getInitData() {
        // Nothing happens, and no load is requested, unless a stored result has a non-null
        // equipment item.
        if (equipmentSearchBean != null) {
            EquipmentSearchBean.EquipmentSearchItemBean equipmentSearchItemBean = equipmentSearchBean.getEquipment();
            if (equipmentSearchItemBean != null) {
                equipmentId = equipmentSearchItemBean.getId();
                // A blank id hides the add button, but the state request on the next line is still
                // sent with that id.
                mView.setAddEquipmentVisible(AppUtils.isBlank(equipmentId) ? View.GONE : View.VISIBLE);
                mView.getState(equipmentSearchItemBean.getId());
            }
        }
    }
}
