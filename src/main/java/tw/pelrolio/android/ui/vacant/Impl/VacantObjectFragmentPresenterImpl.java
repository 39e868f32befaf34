/*
 * Shows the inspection objects of one task point, tracks which are ticked, totals their deductions
 * and submits a qualified or unqualified result for the ticked ones. init reads the task-point id
 * and the scan and score flags, then asks the view for the objects. They return through
 * setVacantObjectList sorted by their sort value. setInspectionResult also writes a summary of
 * abnormal objects to the shared app config, which the incident screen reads when it opens a
 * report.
 */
package tw.pelrolio.android.ui.vacant.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.ui.vacant.Contract.VacantObjectFragmentContract;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;
import tw.pelrolio.android.util.AppUtils;

public class VacantObjectFragmentPresenterImpl implements VacantObjectFragmentContract.VacantObjectFragmentPresenter {
    private VacantObjectFragmentContract.VacantObjectFragmentView mView;
    private String mTpId;
    private boolean isScan;
    private boolean isScore;
    /**
     * The last list given to setVacantObjectList or onItemClick.
     */
    private List<VacantObjectBean> mList;

    public VacantObjectFragmentPresenterImpl(VacantObjectFragmentContract.VacantObjectFragmentView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();
        mTpId = bundle.getString(VacantObjectActivity.mTpId);
        isScan = bundle.getBoolean(VacantObjectActivity.isScan,false);
        isScore = bundle.getBoolean(VacantObjectActivity.mIsScore,false);
        if(AppUtils.isBlank(mTpId)){
            mView.showMsg("数据异常");
           mView.delayExit(1000);
        } else {
            initUiData();
        }
    }

    @Override
    public void initUiData() {
        mView.getObjectList(mTpId);
    }

    @Override
    public void setScore(List<VacantObjectBean> list) {
           if(!AppUtils.isListEmpty(list)) {
               float unqualifiedScore = 0.00f;
               float riskScore = 0.00f;
               float score = 0.00f;
               for (VacantObjectBean objBean : list) {
                   // Any of three result values counts as failing and adds both of the object's
                   // deductions. Example: two failing objects with unqualified deductions of 2 and
                   // 1.5 and risk deductions of 0 and 1 give a total of 4.50 (3.50 unqualified,
                   // 1.00 risk).
                   if ("不正常".equals(objBean.getTaskResult()) || "不合格".equals(objBean.getTaskResult())
                           || "0".equals(objBean.getTaskResult())) {
                       unqualifiedScore += objBean.getUnqualifiedDeduction();
                       riskScore += objBean.getRiskDeduction();
                   }
                   score = unqualifiedScore + riskScore;
                   mView.setTvToolBarPointText("总扣分: " + new DecimalFormat("##0.00")
                           .format(score) + "（不合格：" + new DecimalFormat("##0.00")
                           .format(unqualifiedScore) + "分， 风险性：" + new DecimalFormat("##0.00")
                           .format(riskScore) + "分）");
               }
               // The score row shows only when something was deducted and scoring is on. An empty
               // or null list leaves the label and row as they were.
               mView.setLlScoreVisible(score > 0 && isScore ? View.VISIBLE : View.GONE);
           }
    }

    @Override
    public void onItemClick(List<VacantObjectBean> list) {
        if(list ==null){
            list = new ArrayList<>();
        }
        mList = list;
        // Starts true, so an empty list, or one with only null items, reads as all selected. Null
        // items never clear it.
        boolean isSelectAll = true;
        for(VacantObjectBean bean :list){
            if(bean!=null){
                if(!bean.isChecked()){
                    isSelectAll = false;
                    break;
                }
            }
        }
        mView.setTvToolBarSelectAllChecked(isSelectAll);
    }

    @Override
    public void setVacantObjectList(List<VacantObjectBean> list) {
        if(list==null){
            list = new ArrayList<>();
        }
        mList = list;
        Collections.sort(mList, new Comparator<VacantObjectBean>() {
            @Override
            public int compare(VacantObjectBean vacantObjectBean, VacantObjectBean t1) {
                // Sorts ascending by sort value, and a null first item is ordered before the
                // other.
                return vacantObjectBean ==null ? -1:t1 ==null?1: (int) (vacantObjectBean.getSort() - t1.getSort());
            }
        });
        mView.setList(mList,isScan,isScore);
    }

    @Override
    public void setInspectionResult(boolean isQualified, List<VacantObjectBean> list) {
        List<VacantObjectBean> mSelectedList =new ArrayList<>();
        if(mList ==null) {
            mList = new ArrayList<>();
        }
        // The selection is taken from the list passed in, not from mList.
        for(VacantObjectBean bean :list){
            if(bean!=null){
                if(bean.isChecked()){
                    mSelectedList.add(bean);
                }
            }
        }
        if(mSelectedList.size() ==0){
            mView.showMsg("请选择巡查对象");
        }else{
            StringBuilder stringBuilder = new StringBuilder("");
            if(list.size()>0){
                int sum = 0;
                for(int i =0;i<list.size();i++){
                    // The summary counts abnormal objects across the whole list, selected or not.
                    // It joins each object name to its standard, with no separator between
                    // entries. Six or more abnormal objects store the marker string instead of the
                    // text.
                    if("不正常".equals(list.get(i).getTaskResult())){
                        sum+=1;
                        stringBuilder.append(list.get(i).getObjName()).append("-").append(list.get(i).getCheckStandard());
                    }
                }
                if(sum >5){
                    AppConfig.getInstance().setVacantUnQualifiesString("超过5项");
                }else{
                    AppConfig.getInstance().setVacantUnQualifiesString(stringBuilder.toString());
                }
            }
            // A single selected object goes through the single upload with "1" for qualified or
            // "0" otherwise and an empty risk level. Several objects go as one JSON batch under
            // the first object's task-point id.
            if(mSelectedList.size() == 1){
                mView.uploadSigleResult(mSelectedList.get(0).getTpId(),mSelectedList.get(0).getTsId(),isQualified?"1":"0","");
            }else{
                mView.uploadListResult(mSelectedList.get(0).getTpId(),listToJson(mSelectedList,isQualified));
            }
        }
    }
        private String listToJson(List<VacantObjectBean> list,boolean isQualified){
            // Builds one object per bean with its TsId, the shared StandardResult of "1" or "0",
            // and an empty RiskLevel. A null or empty list, or a JSONException while building,
            // yields an empty string.
            String result = "";
            JSONArray jsonObject = null;
            if(list!=null && list.size()!=0){
                try {
                    List<JSONObject>  listJson =new ArrayList<>();
                    for(VacantObjectBean bean :list){
                        JSONObject object = new JSONObject("{}");
                        object.put("TsId",bean.getTsId());
                        object.put("StandardResult",isQualified?"1":"0");
                        object.put("RiskLevel","");
                        listJson.add(object);
                    }
                    jsonObject  = new JSONArray(listJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result = jsonObject ==null?"":jsonObject.toString();
            }
            return result;
        }
}
