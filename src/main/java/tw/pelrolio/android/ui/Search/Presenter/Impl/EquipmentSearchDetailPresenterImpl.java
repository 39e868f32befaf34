/*
 * Opens the detail screen of one equipment. It reads the equipment id from the launching intent,
 * sets up the action bar, the dialog and the tabs with that id, and passes the same id on when the
 * user opens the inspection, maintenance or repair records. init must run first, since the
 * navigation methods use the id it stores.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.content.Intent;

import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentSearchDetailPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentSearchDetailView;

public class EquipmentSearchDetailPresenterImpl implements EquipmentSearchDetailPresenter {
    //控件相关
    private EquipmentSearchDetailView mView;
    private UserDao mUserModel;

    //属性
    private String mEquipmentID;

    public EquipmentSearchDetailPresenterImpl(EquipmentSearchDetailView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // The launching intent must put the id under this exact extra key, or the id is null.
        mEquipmentID = intent.getStringExtra("EQUIPMENT_ID");
        if (mEquipmentID == null) {
            mView.showMsg("参数异常");
            mView.exit();
        }
        mView.initActionBar();
        mView.initDialog();
        // The tabs receive the id, so every tab works on the same equipment.
        mView.initTab(mEquipmentID);
    }

    @Override
    public void toEquipmentInspectionRecordsActivity() {
        // Passes the id read in init. The maintenance and repair methods below do the same for
        // their screens.
        mView.toEquipmentInspectionRecordsActivity(mEquipmentID);
    }

    @Override
    public void toEquipmentMaintenanceRecordsActivity() {
        mView.toEquipmentMaintenanceRecordsActivity(mEquipmentID);
    }

    @Override
    public void toEquipmentRepairRecordsActivity() {
        mView.toEquipmentRepairRecordsActivity(mEquipmentID);
    }
}
