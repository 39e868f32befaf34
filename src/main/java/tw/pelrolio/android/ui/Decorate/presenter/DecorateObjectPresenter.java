/*
 * Declares the inspection object screen's actions: setup from a Bundle, score totals, item
 * selection, submitting checked results, and navigation to the rectification notice and photo
 * screens.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;

/**
 * @Description: 装修巡查对象
 */
public interface DecorateObjectPresenter {

    void init(Bundle bundle);

    void initUiData();

    void setScore(List<DecorateObjectBean> list);

    void getChooseList(String realInspectionTime);

    /**
     * The boolean selects the result value sent for every checked entry in the list.
     */
    public void setInspectionResult(boolean isQualified, List<DecorateObjectBean> list);

    void setTemporaryData(DecorateRoomBean bean, boolean isReXunCha);

    void onItemClick(List<DecorateObjectBean> list);

    boolean isScan();

    void setDecorateObjectList(List<DecorateObjectBean> list);

    void toDecorateNotifyActivity();

    void toDecoratePhotoActivity(DecorateObjectBean bean);

}
