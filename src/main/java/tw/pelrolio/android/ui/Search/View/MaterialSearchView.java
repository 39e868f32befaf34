package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

public interface MaterialSearchView {

    void initActionBar();
    void initRecyclerView();
    void initMaterialRefresh();
    void setWareHouseNameList(List<MaterialWareHouseBean> list);
    void toSelectSuppliesNum();
    void setTvWareHouseNameText(String text);
    void setTvSuppliesNameText(String text);
    void setTvSuppliesNumText(String text);
    void toSelectWareHouseName();
    void getWareHouseName(String input);
    void getSuppliesNum(String input, String code);
    void getSuppliesName(String input, String code);
    void setSuppliesNameList(List<MaterialSuppliesNameBean> list);
    void setSuppliesNumList(List<MaterialSuppliesNumBean> list);
    void search(String wareHouseCode, String suppliesName, String suppliesNum, int pageIndex);
    void addMaterialInfoList(List<MaterialInfoBean> list);
    void setMaterialInfoList(List<MaterialInfoBean> list);
    void toSelectSuppliesName();
    void showMsg(String msg);
}
