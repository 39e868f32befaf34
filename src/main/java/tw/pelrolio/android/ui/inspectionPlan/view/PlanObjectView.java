/*
 * Contract for a point's standards checklist: getTaskPointStandards loads standards by point id
 * into setList, and results are uploaded either singly or as a list.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PlanObjectView extends BaseView {
    //初始化控件
    void initListener();

    /**
     * The scan, temporary and score states come as three separate flags with the list.
     */
    void setList(List<TaskStandard> standards, boolean isScan, boolean isTemporary, boolean isScore);

    void delayExit(int time);

    void getTaskPointStandards(String mPointId);

    void setTvToolBarSelectAllChecked(boolean flag);

    /**
     * The only method in this contract that returns a value; the view supplies the string.
     */
    String getUnqualifiedString();

    /**
     * Takes the result together with the checked option id and a remark.
     */
    void uploadSigleResult(String id, String result, String checkRadioButtonId, String remark);

    void uploadListResult(String id, String result);

    void initDrawable();

    void initRecyclerView();

    void setTvToolBarPointText(String tvToolbarPoint);

    void setLlScoreVisible(int llScoreVisible);
}
