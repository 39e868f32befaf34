/*
 * Backs the equipment list of one patrol task, read from EquipmentTaskBeanModel by task id and
 * done flag. initEquipmentList caches the full list so that searchEquipment can filter it by name
 * without reloading. Scanning takes two steps: toScan remembers the chosen equipment and opens the
 * scanner. onScanSpace later checks the scanned text against that equipment's id before recording
 * a scan time.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolDetailEquipmentPresenter;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolDetailEquipmentView;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentPatrolDetailEquipmentPresenterImpl implements EquipmentPatrolDetailEquipmentPresenter{

    private EquipmentPatrolDetailEquipmentView mView;
    private EquipmentTaskBeanModel mEquipmentModel;
    private  String taskId;
    private boolean isDone= false;
    /**
     * Last full list from initEquipmentList; searchEquipment filters this and restores it when the
     * key is blank.
     */
    private List<EquipmentBean> list;
    private String mTaskType;
    /**
     * Equipment chosen by toScan; onScanSpace rejects any scan while this is still null.
     */
    private EquipmentBean mEquipmentBean;

    public EquipmentPatrolDetailEquipmentPresenterImpl(EquipmentPatrolDetailEquipmentView mView){
        this.mView = mView;
        mEquipmentModel = new EquipmentTaskBeanModel();
    }

    @Override
    public void init(String taskId,Bundle bundle) {
        this.taskId = taskId;
        // Bundle.getBoolean returns false when the key is absent, so the not-done list loads by
        // default.
        isDone = bundle.getBoolean("isDone");
        mTaskType = bundle.getString("taskType");
        mView.initRecyclerView();

    }

    @Override
    public void initEquipmentList() {
        list = mEquipmentModel.getEquipmentBeanList(taskId,isDone);
        // The list container and the no-content view are toggled in opposite ways, so exactly one
        // of them shows.
        mView.setLLViewVisible(AppUtils.isListEmpty(list)? View.GONE:View.VISIBLE);
        mView.setNoContentVisible(AppUtils.isListEmpty(list)?View.VISIBLE:View.GONE);
        mView.setEquipmentList(list,isDone,mTaskType);
    }

    @Override
    public void toDetail(EquipmentBean equipment,boolean isBool) {
        // Both the task and the equipment must exist; otherwise the call does nothing.
        EquipmentTaskBean taskBean =mEquipmentModel.getEquipmentTask(mTaskType,taskId);
        if (taskBean==null||equipment==null){
            return;
        }
        // Editing is allowed when the caller forces it or a required scan is pending. That means
        // the task needs a space scan and has no execute begin time, or the equipment needs its
        // own scan and has no scan time. For example, isBool false with a space scan required and
        // a blank begin time gives true.
        boolean isEdit = isBool;
        if (!isEdit){
            isEdit = (mEquipmentModel.isShouldScan(mTaskType,taskId) && AppUtils.isBlank(taskBean.getExecuteBeginTime()))
                    ||( mEquipmentModel.isEquipmentShouldScan(mTaskType,taskId) && AppUtils.isBlank(equipment.getScanTime()));
        }
        mView.toEquipmentLineActivity(equipment,isEdit,mTaskType);
    }

    @Override
    public void toScan(EquipmentBean equipment) {
        mEquipmentBean = equipment;
        mView.toScan();
    }

    @Override
    public void searchEquipment(String key) {
        // A non-blank key keeps names that contain it as a case-sensitive substring; with no
        // cached items, nothing is pushed to the view.
        if (!AppUtils.isBlank(key)){
            List<EquipmentBean> listC = new ArrayList<>();
            if (!AppUtils.isListEmpty(list)){
                for (EquipmentBean equipmentBean : list){
                    if (equipmentBean.getEquipmentName().contains(key)){
                        listC.add(equipmentBean);
                    }
                }
                mView.setEquipmentList(listC,isDone,mTaskType);
            }
        }else {
            mView.setEquipmentList(list,isDone,mTaskType);
        }
    }

    @Override
    public void onScanSpace(String mContents) {
        if (AppUtils.isBlank(mContents)){
            mView.showMsg("你扫描的似乎不是设备的二维码哦");
            return;
        }
        if (mEquipmentBean==null){
            mView.showMsg("数据异常");
            return;
        }
        // The match is by substring, so scanned text that merely includes the equipment id is
        // accepted.
        if (!mContents.contains(mEquipmentBean.getEquipmentId())){
            mView.showMsg("请检查是否到达对应的设备");
            return;
        }
        // Here a true result from the model counts as success.
        boolean b = mEquipmentModel.updateEquipmentScanTime(mEquipmentBean);
        if (!b){
            mView.showMsg("扫描失败,请重试");
        }else {
            mView.showMsg("已到达"+mEquipmentBean.getEquipmentName()+",现在可以开始登记了");
        }


    }
}
