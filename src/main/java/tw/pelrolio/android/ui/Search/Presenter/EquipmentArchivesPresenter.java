/*
 * Declares presenter operations keyed by an equipment id given to init. setEquipmentArchive
 * accepts a single EquipmentArchiveBean rather than a list.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;

public interface EquipmentArchivesPresenter {

    /**
     * 初始化
     *
     * @param equipmentId
     */
    void init(String equipmentId);

    /**
     * 设置档案
     *
     * @param equipmentArchive
     */
    void setEquipmentArchive(EquipmentArchiveBean equipmentArchive);
}
