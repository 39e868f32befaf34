/*
 * Loads the archive of one equipment and shows it. init stores the id and asks the view to fetch
 * the archive, and the view returns the result through setEquipmentArchive.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentArchivesPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentArchivesView;

public class EquipmentArchivesPresenterImpl implements EquipmentArchivesPresenter {
    //控件相关
    private EquipmentArchivesView mView;

    //属性
    private String mEquipmentId;

    public EquipmentArchivesPresenterImpl(EquipmentArchivesView view) {
        mView = view;
    }

    @Override
    public void init(String extra) {
        // With a null id no fetch is requested, so setEquipmentArchive is not reached from this
        // call.
        if (extra == null) {
            mView.showMsg("参数异常");
        } else {
            mEquipmentId = extra;
            mView.getEquipmentArchives(mEquipmentId);
        }
    }


    @Override
    public void setEquipmentArchive(EquipmentArchiveBean bean) {
        // A null bean shows a message and is then still passed to setInfo.
        if (bean == null) {
            mView.showMsg("数据异常");
        }
        mView.setInfo(bean);
    }
}
