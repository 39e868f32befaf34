/*
 * Declares callbacks for a tabbed patrol detail screen. Its setup calls carry isSetting and isDone
 * flags, and it also covers tab counters, label colours, bottom-bar visibility, the result report,
 * exit, time dialogs and scanning.
 */
package tw.pelrolio.android.ui.Equipment.View;

import tw.pelrolio.android.ui.Base.View.BaseView;

public interface EquipmentPatrolDetailView extends BaseView {

    void initActionBar(String taskname);

    void initListener(boolean isSetting,boolean isDone);

    void initTabLayout(String taskId,boolean isSetting,boolean isDone);

    void initSpaceData();

    /**
     * Total and done space counts are passed as longs along with the same two mode flags used at
     * setup.
     */
    void setTabSumView(long spaceSum,long spaceDone,boolean isSetting,boolean isDone);

    void setTvSpaceTextColor(int color);

    void setTvEquipmentTextColor(int color);

    void setLLBottomVisible(int visible);

    void result(boolean isSucess);

    void exit();

    void showTimeDialog(String beginTime, String endTime);

    void setTvDoneEquipmentTextColor(int color);

    void setTvTaskTextColor(int color);

    void initTask();

    void toScanView(int requestCode);
}
