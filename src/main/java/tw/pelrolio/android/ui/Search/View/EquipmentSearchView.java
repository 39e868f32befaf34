package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentSearchView {

    void initActionBar();
    void initViewpager();
    void setTvArchivesTextColor(int color);
    void setTvArchivesBackgrund(int backgrund);
    void setTvDeedsTextColor(int color);
    void setTvDeedsBackgrund(int backgrund);
    void setTvRecordTextColor(int color);
    void setTvRecordBackgrund(int backgrund);
    void setTvRepairRecordTextColor(int color);
    void setTvRepairRecordBackgrund(int backgrund);
    void switchView(int index);
    void setTvStateTextColor(int color);
    void setTvStateBackground(int backgrund);
    void toScanView(int requestCode);
    void setTvScanResultText(String text);
    void toSelectEquipmentNum();
    void toSelectEquipmentName();
    void getEquipmentNum(String text);
    void getEquipmentName(String text);
    void setEquipmentNumList(List<EquipmentNumBean> data);
    void setEquipmentNameList(List<EquipmentNumBean> data);
    void setTvEquipmentNumText(String text);
    void search(String text);
    void setEquipmentSearchBean(EquipmentSearchBean bean);
    void showMsg(String msg);
}
