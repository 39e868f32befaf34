/*
 * Declares callbacks for the equipment patrol list screen. They cover tabs, four work counters
 * with matching background setters, paged task lists, upload and download navigation, notice
 * dialogs, filtering and scanning.
 */
package tw.pelrolio.android.ui.Equipment.View;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * @描述: 设备巡更
 */
public interface EquipmentPatrolView extends BaseView{
    void initActionBar(String TaskType);
    void initListener();
    void initRecyclerView(String spaceId);
    void exit();
    void setNoContentVisible(int visible);

    void setProgressVisible(boolean isVisible);
    void initTabLayout();
    /**
     * All four counts arrive already as strings, so any number formatting is done before this
     * call.
     */
    void initWorkCount(String dayCount, String weekCount, String moreCount, String otherCount);

    void showCompleteNoticeDialog(String content);
    void showUpDialog(String content);

    void showToolDialog(String content);
    void setList(List<EquipmentTaskBean> list,boolean loadMore);

    void toUploadNewActivity(String typeName);
    void toDownloadNewActivity(String typeName);

    void toEquipmentActivity(String planName, String taskId );
    void setWeekBg(int weekbg);
    void setMoreBg(int moreBg);
    void setOtherBg(int otherbg);
    void setSpaceId(String spaceId);
    void showTimeDialog(String beginTime, String endTime);
    /**
     * The filter screen gets a type plus the setting flag and a space id, in that order.
     */
    void toScreeningActivity(int type,boolean iSsetting,String spaceId);


    void setDayBg(int dayBg);

    void toScanView(int requestCode);
}
