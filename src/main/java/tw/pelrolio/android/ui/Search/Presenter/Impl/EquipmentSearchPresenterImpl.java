/*
 * Drives an equipment lookup screen by turning user actions into view calls and holding which
 * equipment the next search targets. An equipment is picked either by scanning a code, which
 * stores the raw id and searches at once, or by choosing an entry from a number or name list,
 * which stores the entry and waits for search(). A scan and a list pick replace each other, so
 * search() uses whichever was set last. Five tabs under the search are styled and switched through
 * switchView, and list results are normalized before they reach the view.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentSearchPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentSearchView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 设备查询Presenter实现
 */
public class EquipmentSearchPresenterImpl implements EquipmentSearchPresenter {

    private EquipmentSearchView mView;
    private UserDao mUserModel;

    /**
     * 选中的设备实体（按编号或名称选择）
     */
    private EquipmentNumBean mEquipmentNumBean;
    private EquipmentNumBean mEquipmentNameBean;
    /**
     * 扫描或者选择设备编号后返回查询的设备ID
     */
    private String equipmentId;

    public EquipmentSearchPresenterImpl(EquipmentSearchView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initViewpager();
    }

    @Override
    public void switchView(int position) {
        // Highlights exactly one of five tabs. The chosen tab gets white text and a selected
        // background, and the rest get the main_bottom_select color and an unselected background.
        // The first and last tabs use left- and right-shaped drawables, and the middle three use a
        // center one. For position 2, only the third tab turns white.
        switch (position) {
            case 0:
                mView.setTvArchivesTextColor(R.color.text_white);
                mView.setTvArchivesBackgrund(R.drawable.btn_equipment_left_select);
                mView.setTvStateTextColor(R.color.main_bottom_select);
                mView.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                mView.setTvDeedsTextColor(R.color.main_bottom_select);
                mView.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRecordTextColor(R.color.main_bottom_select);
                mView.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRepairRecordTextColor(R.color.main_bottom_select);
                mView.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 1:
                mView.setTvArchivesTextColor(R.color.main_bottom_select);
                mView.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                mView.setTvStateTextColor(R.color.text_white);
                mView.setTvStateBackground(R.drawable.btn_equipment_center_select);
                mView.setTvDeedsTextColor(R.color.main_bottom_select);
                mView.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRecordTextColor(R.color.main_bottom_select);
                mView.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRepairRecordTextColor(R.color.main_bottom_select);
                mView.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 2:
                mView.setTvArchivesTextColor(R.color.main_bottom_select);
                mView.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                mView.setTvStateTextColor(R.color.main_bottom_select);
                mView.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                mView.setTvDeedsTextColor(R.color.text_white);
                mView.setTvDeedsBackgrund(R.drawable.btn_equipment_center_select);
                mView.setTvRecordTextColor(R.color.main_bottom_select);
                mView.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRepairRecordTextColor(R.color.main_bottom_select);
                mView.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 3:
                mView.setTvArchivesTextColor(R.color.main_bottom_select);
                mView.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                mView.setTvStateTextColor(R.color.main_bottom_select);
                mView.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                mView.setTvDeedsTextColor(R.color.main_bottom_select);
                mView.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRecordTextColor(R.color.text_white);
                mView.setTvRecordBackgrund(R.drawable.btn_equipment_center_select);
                mView.setTvRepairRecordTextColor(R.color.main_bottom_select);
                mView.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 4:
                mView.setTvArchivesTextColor(R.color.main_bottom_select);
                mView.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                mView.setTvStateTextColor(R.color.main_bottom_select);
                mView.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                mView.setTvDeedsTextColor(R.color.main_bottom_select);
                mView.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRecordTextColor(R.color.main_bottom_select);
                mView.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                mView.setTvRepairRecordTextColor(R.color.text_white);
                mView.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_select);
                break;
        }
        // Runs even when position is outside 0 to 4, in which case the tab styles stay as they
        // were and only the view's own switch happens.
        mView.switchView(position);
    }

    @Override
    public void openScan(int requestCode) {
        mView.toScanView(requestCode);
    }

    @Override
    public void onScanEquipment(String qrcode) {
        // A blank scan is ignored and keeps the current selection.
        if (!AppUtils.isBlank(qrcode)) {
            equipmentId = qrcode;
            // Drops any list pick and clears the name label, so a later search() goes to the
            // scanned id and not to an older pick.
            mEquipmentNumBean = null;
            mView.setTvEquipmentNumText("");
            if (AppUtils.isBlank(equipmentId)) {
                mView.showMsg("参数错误，请重新扫描");
            } else {
                // Unlike a list pick, a scan searches right away instead of waiting for search().
                mView.search(equipmentId);
            }
        }
    }

    @Override
    public void toSelectEquipmentNum() {
        mView.toSelectEquipmentNum();
        // Opens the picker and loads it with an empty search text as its first request.
        getEquipmentNum("");
    }

    @Override
    public void toSelectEquipmentName() {
        mView.toSelectEquipmentName();
        getEquipmentName("");
    }

    @Override
    public void getEquipmentNum(String searchName) {
        mView.getEquipmentNum(searchName);
    }

    @Override
    public void getEquipmentName(String searchName) {
        mView.getEquipmentName(searchName);
    }

    @Override
    public void setEquipmentNumList(List<EquipmentNumBean> list) {
        // Null becomes an empty list, so the view always gets a non-null list to show.
        if (list == null) {
            list = new ArrayList<EquipmentNumBean>();
        }
        mView.setEquipmentNumList(list);
    }

    @Override
    public void setEquipmentNameList(List<EquipmentNumBean> list) {
        if (list == null) {
            list = new ArrayList<EquipmentNumBean>();
        }
        mView.setEquipmentNameList(list);
    }

    @Override
    public void onSelectEquipmentNum(EquipmentNumBean equipmentNumBean) {
        if (equipmentNumBean != null) {
            // Clearing the id makes search() fall back to this entry's id. The value is shown in
            // the scan-result label, and the name label is cleared.
            equipmentId = "";
            mView.setTvEquipmentNumText("");
            mEquipmentNumBean = equipmentNumBean;
            mView.setTvScanResultText(mEquipmentNumBean.getValue());
        }
    }

    @Override
    public void onSelectEquipmentName(EquipmentNumBean equipmentNumBean) {
        if (equipmentNumBean != null) {
            equipmentId = "";
            mView.setTvScanResultText("");
            // Stores the name pick in the same field as number picks, so search() treats both
            // alike and the last pick wins.
            mEquipmentNumBean = equipmentNumBean;
            mView.setTvEquipmentNumText(mEquipmentNumBean.getValue());
        }
    }

    @Override
    public void search() {
        // Needs either a scanned id or a picked entry; with neither, only a prompt is shown.
        if (AppUtils.isBlank(equipmentId) && mEquipmentNumBean == null) {
            mView.showMsg("请扫描设备二维码或者选择设备编号");
            return;
        }

        // A scanned id wins. Otherwise the picked entry's id is copied into equipmentId, where it
        // stays until the next pick or scan replaces it. Example: pick an entry with id "A",
        // search, then pick "B". The second pick clears equipmentId, so the second search uses
        // "B".
        if (AppUtils.isBlank(equipmentId)) {
            equipmentId = mEquipmentNumBean.getId();
        }

        mView.search(equipmentId);
    }

    @Override
    public void setEquipmentSearchList(List<EquipmentSearchBean> list) {
        EquipmentSearchBean equipmentSearchBean = null;
        // Only the first result is shown, and a null or empty list sends null to the view.
        if (!AppUtils.isListEmpty(list)) {
            equipmentSearchBean = list.get(0);
        }

        mView.setEquipmentSearchBean(equipmentSearchBean);
    }
}
