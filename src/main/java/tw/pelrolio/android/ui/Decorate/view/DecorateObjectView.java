/*
 * View side of the object list. It loads and shows DecorateObjectBean items, toggles select-all
 * and the score row, and opens a notice dialog. It moves on to the photo screen for one object, or
 * to the notify screen with a tpId, pointId and detail list. Upload outcomes for one object or the
 * whole list are reported through uploadSigleResult and uploadListResult.
 */
package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：对象列表
 */
public interface DecorateObjectView extends BaseView {
    void initRecyclerView();

    void getObjectList(String data);

    void setList(List<DecorateObjectBean> beans, boolean notify);

    void showNoticeDialog(String title, DecorateObjectBean bean);

    void initDrawable();

    void initListener();

    void setTvToolBarPointText(String text);

    void setTvToolBarSelectAllChecked(boolean b);

    void setLlScoreVisible(int visible);

    String getUnqualifiedString();

    void toDecoratePhotoActivity(DecorateObjectBean bean);

    void toDecorateNotifyActivity(String tpId,String pointId,List<DecorateNotifyDetailBean> beans);

    void uploadSigleResult(String str, String determine, String remake, String t);

    void delayExit(int millis);

    void uploadListResult(String str, String determine);
}
