/*
 * Shows and edits the inspection standards of one trash point, with all data read from and written
 * to TrashBeanModel. init must run first: it reads the TrashPoint from the bundle, loads its plan
 * and works out the scan flag. If there is no point, it shows an error and closes the screen after
 * one second. initUiData and getChooseList load the standards, total the deductions, sort them and
 * hand them to the view. setInspectionResult writes a pass or fail result onto every checked
 * standard, saves each one and reloads. mList holds the list currently shown and is shared by the
 * selection, result and filter methods.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Contract.TrashObjectFragmentContract;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashObjectFragmentPresenterImpl implements TrashObjectFragmentContract.TrashObjectFragmentPresenter{

    private final TrashObjectFragmentContract.TrashObjectFragmentView mView;
    /**
     * Stays null when the bundle carried no point, and then initUiData does nothing.
     */
    private TrashPoint mPointBean;
    private final TrashBeanModel mTrashBeanModel;
    private TrashBean mTrashBean;
    /**
     * Replaced on every load, and by onItemClick with the view's own list, so selection state is
     * read from whatever list the view last reported.
     */
    private List<TrashStandard> mList;
    /**
     * True when the point itself was scanned or the plan does not require scanning; it is passed
     * to the view with every list.
     */
    private boolean mIsScan;


    public TrashObjectFragmentPresenterImpl(TrashObjectFragmentContract.TrashObjectFragmentView view){
        this.mView = view;
        mTrashBeanModel = new TrashBeanModel();
    }


    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();
        //接收传递过来的参数数据
        mPointBean = (TrashPoint) bundle.getSerializable(TrashObjectActivity.mTrashPointBean);
        if(mPointBean==null){
            mView.showMsg("数据异常");
            // Exit is posted with a 1000 ms delay rather than called at once, so the message stays
            // on screen for that second.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);

        }else {
            mTrashBean = mTrashBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            // Example: an unscanned point in a plan whose isScan is true gives false; the same
            // point in a plan whose isScan is false gives true.
            mIsScan = mPointBean.isScan()||!mTrashBeanModel.isScan(mPointBean.getTaskId());
        }
    }

    @Override
    public void initUiData() {
        if(mPointBean!=null){

            //加载数据之前初始化数据
            boolean isSelectAll = false;
            // The select-all box is cleared before every load, including the reload that follows
            // setInspectionResult.
            mView.setTvToolBarSelectAllChecked(isSelectAll);
            //加载数据
            mList = mTrashBeanModel.loadPointStandardList(mPointBean.getTaskId(),mPointBean.getPointId());
            // A null result from the model becomes an empty list, so setScore and the sort below
            // never receive null.
            mList = mList==null?new ArrayList<TrashStandard>():mList;
            //设置分数
            setScore(mList);
            // Orders by the sort field in ascending order, with null entries placed first.
            Collections.sort(mList, new Comparator<TrashStandard>() {
                @Override
                public int compare(TrashStandard o1, TrashStandard o2) {
                    if (o1 == null) return -1;
                    if (o2 == null) return 1;
                    return (int)(o1.getSort()-o2.getSort());
                }
            });
            // The view also receives whether the plan is scored, and uses it together with the
            // list.
            mView.setList(mList,mIsScan,mTrashBeanModel.isScore(mPointBean.getTaskId()));
        }
    }

    @Override
    public void onItemClick(List<TrashStandard> dataList) {
        mList = dataList==null?new ArrayList<TrashStandard>():dataList;
        // Starts true and drops to false at the first non-null unchecked item; null items are
        // skipped, and an empty list leaves select-all checked.
        boolean isSelectAll = true;
        for(TrashStandard bean:mList){
            if(bean!=null){
                if (!bean.isChecked()) {
                    isSelectAll = false;
                    break;
                }
            }
        }
        mView.setTvToolBarSelectAllChecked(isSelectAll);
    }

    @Override
    public void setScore(List<TrashStandard> dataList) {
        // On an empty list it returns before any view call, so the toolbar text and score row keep
        // their previous state.
        if(AppUtils.isListEmpty(dataList)){
            return;
        }
        float sumRiskDeduction = 0.0f;
        float sumUnqualifiedDeduction = 0.0f;
        float sumScore = 0.0f;
        for(TrashStandard bean:dataList){
            // An item counts as failed when its result is one of the two failure strings or "0";
            // any other result, including null, adds nothing. Example: one failed item with
            // deductions 2 and 0.5 plus one passed item gives 2.00 unqualified, 0.50 risk and 2.50
            // in total.
            if("不正常".equals(bean.getTaskResult())||"不合格".equals(bean.getTaskResult())||"0".equals(bean.getTaskResult())){
                sumUnqualifiedDeduction = sumUnqualifiedDeduction + bean.getUnqualifiedDeduction();
                sumRiskDeduction = sumRiskDeduction+bean.getRiskDeduction();
            }
            //计算总扣分，总扣分等于各个项目扣分的累加
            sumScore = sumUnqualifiedDeduction+sumRiskDeduction;
            // The text is rewritten on each pass, and the last write holds the totals for the
            // whole list; "##0.00" always prints two decimals, so 0.5 becomes "0.50".
            mView.setTvToolBarPointText("总扣分: "+new DecimalFormat("##0.00").format(sumScore)+"（不合格："+new DecimalFormat("##0.00").format(sumUnqualifiedDeduction)+"分， 风险性："+new DecimalFormat("##0.00").format(sumRiskDeduction)+"分）");
        }
        // The score row shows only when the total is above zero and the plan is scored; this reads
        // mPointBean, so init must have found a point.
        mView.setLlScoreVisible(sumScore>0.0f&&mTrashBeanModel.isScore(mPointBean.getTaskId())?View.VISIBLE:View.GONE);
    }


    @Override
    public void setInspectionResult(boolean isQualified, List<TrashStandard> dataList) {
        // Works on mList, the list most recently loaded or reported by the view, and gathers its
        // checked, non-null items.
        List<TrashStandard> list = new ArrayList<>();
        if(mList==null){
            mList = new ArrayList<>();
        }
        for(TrashStandard bean: mList){
            if(bean!=null&&bean.isChecked()){
                list.add(bean);

            }
        }
        int changeSize = list.size();
        if(changeSize==0){
            // With nothing checked, only a message is shown and nothing is written.
            mView.showMsg("请选择巡查对象");
        }else {
            //遍历视图上所有被选中的对象并改变状态
            for (TrashStandard bean:list) {
                // Unchecked here so the items are not left selected after the reload.
                bean.setChecked(false);
                if (isQualified) {
                    // 合格的改变状态,不设等级,去掉检查结果等级名称改成空
                    bean.setTaskResult("合格");
                    bean.setRiskLevel("");
                    bean.setRiskLevelName("");
                    // A pass restores the item's full occupied score and zeroes both deductions,
                    // so setScore no longer counts it.
                    bean.setScore(bean.getOccupiedScore());
                    //不合格扣分unqualifiedDeduction改成0
                    bean.setUnqualifiedDeduction(0f);
                    //风险性扣分riskDeduction改成0
                    bean.setRiskDeduction(0f);
                } else {
                    // 不合格的改变状态,不设等级,去掉检查结果等级名称改成空
                    bean.setTaskResult("不合格");
                    bean.setRiskLevel("");
                    bean.setRiskLevelName("");
                    // A fail sets the score to 0 and moves the occupied score into the unqualified
                    // deduction; for example, an occupied score of 5 adds 5 to the next total.
                    bean.setScore(0.0f);
                    //不合格扣分unqualifiedDeduction改成占分score
                    bean.setUnqualifiedDeduction(bean.getOccupiedScore());
                    //风险性扣分riskDeduction改成0
                    bean.setRiskDeduction(0f);
                }
                //视图保存本地的对象
                mTrashBeanModel.updateTaskStandard(bean);
            }
            // The first result recorded on a plan in state 0 moves it to state 1 and stores the
            // start time to the second.
            if (mTrashBean.getPlanState()==0) {
                mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(),DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // 刷新数据
            initUiData();

        }
    }

    @Override
    public void getChooseList(String classificat) {
        //加载数据之前得先清空数据
        mList.clear();
        // A blank filter loads every standard of the point; otherwise only those matching the
        // given professional name are loaded.
        if(AppUtils.isBlank(classificat)){
            mList = mTrashBeanModel.loadPointStandardList(mPointBean.getTaskId(),mPointBean.getPointId());
            mList = mList==null?new ArrayList<TrashStandard>():mList;
        }else {
            mList = mTrashBeanModel.loadPointStandardListByProfessionalName(mPointBean.getTaskId(),mPointBean.getPointId(),classificat);
            mList = mList==null?new ArrayList<TrashStandard>():mList;
        }
        //设置分数
        setScore(mList);
        // Uses the same ordering as initUiData, so a filtered list and the full list sort alike.
        Collections.sort(mList, new Comparator<TrashStandard>() {
            @Override
            public int compare(TrashStandard o1, TrashStandard o2) {
                if (o1 == null) return -1;
                if (o2 == null) return 1;
                return (int)(o1.getSort()-o2.getSort());
            }
        });
        mView.setList(mList,mIsScan,mTrashBeanModel.isScore(mPointBean.getTaskId()));
    }
}
