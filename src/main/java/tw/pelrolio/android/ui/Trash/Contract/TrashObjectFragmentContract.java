/*
 * Declares the contract for a point's list of inspection standards. The view shows TrashStandard
 * items with a point count, a select-all state and an optional score summary. The presenter loads
 * data from a Bundle, filters by typed text, and records scores and pass or fail results.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface TrashObjectFragmentContract {

    interface TrashObjectFragmentView extends BaseView{

        /*初始化显示drawable*/
        void initDrawable();

        /*初始化RecyclerView*/
        void initRecyclerView();

        /*初始化监听*/
        void initListener();

        /*设置tooBarText*/
        void setTvToolBarPointText(String size);

        /*设置是否选中*/
        void setTvToolBarSelectAllChecked(boolean checked);

        /*设置列表*/
        void setList(List<TrashStandard> trashStandardList, boolean isScan, boolean isScore);

        /*是否显示统计信息*/
        void setLlScoreVisible(int visible);

        /*退出*/
        void exit();
    }

    /**
     * Each call here that records results (onItemClick, setScore, setInspectionResult) takes the
     * whole TrashStandard list rather than a single item.
     */
    interface TrashObjectFragmentPresenter {

        /*初始化数据*/
        void init(Bundle arguments);

        /*查询数据*/
        void initUiData();


        /*标准条目点击*/
        void onItemClick(List<TrashStandard> trashStandards);

        /*根据文字搜索项目名称*/
        void getChooseList(String charSequence);

        /*得到得分*/
        void setScore(List<TrashStandard> trashStandardList);

        /*设置巡检结果*/
        void setInspectionResult(boolean isQualified, List<TrashStandard> trashStandardList);
    }
}
