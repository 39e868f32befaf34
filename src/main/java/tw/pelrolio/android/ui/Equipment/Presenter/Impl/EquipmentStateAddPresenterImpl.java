/*
 * Checks the equipment state form and passes it on. init takes the equipment id from the intent
 * and sets up the view, and getCommit validates the three inputs in order, then forwards them to
 * the view with the current time as the end time.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.content.Intent;

import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentStateAddPresenter;
import tw.pelrolio.android.ui.Equipment.View.EquipmentStateAddView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * <p>Title:EquipmentStateAddPresenterImpl </p>
 * <p>Description:设备状态登记业务逻辑层实现类</p>
 */

public class EquipmentStateAddPresenterImpl implements EquipmentStateAddPresenter {

    private EquipmentStateAddView mView;
    private String mEquipmentId;

    public EquipmentStateAddPresenterImpl(EquipmentStateAddView mView) {
        super();
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mEquipmentId = intent.getStringExtra("equipmentId");
        // 初始化界面
        mView.initActionBar();
        // No work happens here beyond setting up the view.
        mView.initSetOncliclsner();
    }

    @Override
    public void getCommit(String taskStartTime, String taskStatus,
                          String taskRemark) {

        if (AppUtils.isBlank(taskStartTime)) {
            mView.showMsg("请选择开始时间");
            return;
        }
        // The prompt text "please select a status" counts as no selection.
        if (AppUtils.isBlank(taskStatus) || "请选择状态".equals(taskStatus)) {
            mView.showMsg("请选择设备状态");
            return;
        }
        if (AppUtils.isBlank(taskRemark)) {
            mView.showMsg("请填写备注");
            return;
        }
        // The end time is always the submit time, in the dashed seconds pattern.
        String taskEndTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");

        mView.getCommit(taskStartTime, taskStatus, taskRemark, mEquipmentId, taskEndTime);


    }






}
