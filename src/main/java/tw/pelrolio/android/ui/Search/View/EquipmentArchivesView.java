package tw.pelrolio.android.ui.Search.View;

import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;

public interface EquipmentArchivesView {

    void getEquipmentArchives(String id);
    void setInfo(EquipmentArchiveBean equipmentArchiveBean);
    void showMsg(String msg);
}
