/*
 * Drives the inspection object screen for one plan. init reads the plan id and score flag from a
 * Bundle, and initUiData asks the view to load the objects. The view returns them through
 * setDecorateObjectList, which totals deductions, sorts the list and shows it. mList holds the
 * latest list from loading or item clicks, and toDecorateNotifyActivity scans it for failed
 * objects. setInspectionResult submits checked objects one at a time or as a JSON batch and stores
 * a summary of abnormal items in AppConfig.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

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
import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecorateObjectPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecorateObjectView;
import tw.pelrolio.android.util.AppUtils;

/**
 * @Description: 装修巡查对象
 */
public class DecorateObjectPresenterImpl implements DecorateObjectPresenter {

    private DecorateObjectView mView;
    private String mTpId;
    private List<DecorateObjectBean> mList;
    /**
     * When false the score bar stays hidden; the flag is also passed to the view together with the
     * list.
     */
    private boolean isScore;

    public DecorateObjectPresenterImpl(DecorateObjectView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Bundle bundle) {

        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();

        mTpId = bundle.getString(DecorateRegisterActivity.mTpId);
        isScore = bundle.getBoolean(DecorateRegisterActivity.mIsScore);

        // A blank plan id shows an error and asks the view to exit after one second; init still
        // returns normally.
        if (AppUtils.isBlank(mTpId)) {
            mView.showMsg("数据异常");
            mView.delayExit(1000);
        }
    }

    @Override
    public void initUiData() {
        mView.getObjectList(mTpId);
    }

    @Override
    public void setScore(List<DecorateObjectBean> list) {
        if (AppUtils.isListEmpty(list)) {
            return;
        }
        float unqualifiedPoints = 0;   // 不合格扣分
        float riskPoints = 0;   // 风险性扣分
        float totalPoints = 0;   // 总扣分
        for (DecorateObjectBean bean : list) {
            // Only the results 不正常, 不合格 or 0 add their deductions; any other result, including
            // null, adds nothing.
            if ("不正常".equals(bean.getTaskResult()) || "不合格".equals(bean.getTaskResult()) || "0".equals(bean.getTaskResult())) {
                unqualifiedPoints += bean.getUnqualifiedDeduction();
                riskPoints += bean.getRiskDeduction();
            }
            // The text is rebuilt for every bean, so the last call shows the final totals; for
            // example, one failed item with unqualified 1.5 and risk 0.5 shows a total of 2.00,
            // formatted to two decimals.
            totalPoints = unqualifiedPoints + riskPoints;
            mView.setTvToolBarPointText("总扣分: " +
                    new DecimalFormat("##0.00").format(totalPoints) + "（不合格：" +
                    new DecimalFormat("##0.00").format(unqualifiedPoints) + "分， " +
                    "风险性：" + new DecimalFormat("##0.00").format(riskPoints) + "分）");
        }
        // The bar shows only when some deduction exists and scoring is enabled.
        mView.setLlScoreVisible((totalPoints > 0 && isScore) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(List<DecorateObjectBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mList = list;
        // Select-all is ticked only when every non-null item is checked; an empty list counts as
        // all checked.
        boolean flag = true;
        for (DecorateObjectBean bean : list) {
            if (bean != null && !bean.isChecked()) {
                flag = false;
                break;
            }
        }
        mView.setTvToolBarSelectAllChecked(flag);
    }

    @Override
    public void setInspectionResult(boolean flag, List<DecorateObjectBean> decorateObjectBeans) {
        // chooseList keeps the checked objects in list order; the first one supplies the plan id
        // for both single and batch uploads.
        List<DecorateObjectBean> chooseList = new ArrayList<>();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        for (DecorateObjectBean bean : decorateObjectBeans) {
            if (bean != null && bean.isChecked()) {
                chooseList.add(bean);
            }
        }

        boolean isUnQualify = false;   // 默认都合格

        // isUnQualify is set by a checked object whose result contains 不 and whose hasAddRect
        // equals 1.
        for (DecorateObjectBean bean : decorateObjectBeans) {
            if (bean != null && bean.isChecked()
                    && !AppUtils.isBlank(bean.getTaskResult())) {
                if (bean.getTaskResult().contains("不") && bean.getHasAddRect() == 1) {
                    isUnQualify = true;
                    break;
                }
            }
        }

        if (chooseList.size() == 0) {   // 无选中项
            mView.showMsg("请选择巡查对象");
        } else {
            // 对不合格项进行处理
            StringBuilder sb = new StringBuilder("");
            // The summary covers all objects, checked or not, and matches only the exact result
            // 不正常. Entries are concatenated as objName-checkStandard with nothing between them.
            // More than five entries store 超过5项 instead.
            if(decorateObjectBeans.size()>0) {
                int count = 0;
                int LIMIT = 5; // 最大不合格项
                for (int i = 0, len = decorateObjectBeans.size(); i < len; i++) {
                    if ("不正常".equals(decorateObjectBeans.get(i).getTaskResult())) {
                        sb.append(decorateObjectBeans.get(i).getObjName()).append("-").append(decorateObjectBeans.get(i).getCheckStandard());
                        count++;
                    }
                }
                if (count > LIMIT) {
                    AppConfig.getInstance().setDecorateUnQualifiesString("超过" + LIMIT + "项");
                } else {
                    AppConfig.getInstance().setDecorateUnQualifiesString(sb.toString());
                }
            }

            if (chooseList.size() == 1) {  // 单条
                // A single object that meets the isUnQualify test and is submitted with flag true
                // opens the photo notice dialog instead; every other single case uploads directly
                // with 1 or 0.
                if (isUnQualify && flag) {  // 需要弹出拍照留证通知
                    mView.showNoticeDialog("不合格项已核销，请拍照留证！", chooseList.get(0));
                } else {
                    mView.uploadSigleResult(chooseList.get(0).getTpId(), chooseList.get(0).getTsId(), flag ? "1" : "0", "");
                }
            } else {  // 多条
                // Batches are refused when any checked object meets the isUnQualify test, whatever
                // the flag; otherwise all checked objects go in one JSON upload.
                if (isUnQualify) {  // 子对象包含不合格项，不允许批量操作
                    mView.showMsg("有不合格项核销需单条操作，请重新勾选");
                } else {
                    mView.uploadListResult(chooseList.get(0).getTpId(), listToJson(chooseList, flag));
                }
            }
        }

    }

    @Override
    public void setTemporaryData(DecorateRoomBean bean, boolean isReXunCha) {

    }

    @Override
    public boolean isScan() {
        return true;
    }

    @Override
    public void getChooseList(String realInspectionTime) {

    }

    @Override
    public void setDecorateObjectList(List<DecorateObjectBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Replaces mList and clears select-all; scoring runs before sorting, and sorting cannot
        // change the sums.
        mList = list;
        mView.setTvToolBarSelectAllChecked(false);
        setScore(list);

        // Sorting happens in place, so the view receives the sorted list; null beans go first, and
        // the others are ordered by ascending getSort.
        Collections.sort(mList, new Comparator<DecorateObjectBean>() {
            @Override
            public int compare(DecorateObjectBean o1, DecorateObjectBean o2) {
                if (o1 == null) {
                    return -1;
                } else if (o2 == null) {
                    return 1;
                }
                return (int) (o1.getSort() - o2.getSort());
            }
        });

        mView.setList(list, isScore);
    }

    @Override
    public void toDecorateNotifyActivity() {
        // With no objects loaded, the method only shows a message.
        if (!AppUtils.isListEmpty(mList)) {
            boolean flag = false;
            for (DecorateObjectBean bean : mList) {
                if (bean != null && !AppUtils.isBlank(bean.getTaskResult())) {
                    // A notice is needed for objects whose result is exactly 不合格 and whose
                    // hasAddRect is not 1; 不正常 does not count here.
                    if (bean.getTaskResult().equals("不合格") && bean.getHasAddRect() != 1) {
                        flag = true;
                        break;
                    }
                }
            }
            if (flag) { // 有不合格项未整改
                List<DecorateNotifyDetailBean> notifyList = new ArrayList<>();
                // The task and plan ids are taken from the first object in mList.
                String taskId = mList.get(0).getTaskId();
                String tpId = mList.get(0).getTpId();
                for (DecorateObjectBean bean : mList) {
                    if (bean != null && !AppUtils.isBlank(bean.getTaskResult())
                            && bean.getTaskResult().equals("不合格") && bean.getHasAddRect() != 1) {
                        // Each notice item copies the object's ids and check standard;
                        // description, remark, time and files are not set here.
                        DecorateNotifyDetailBean detailBean = new DecorateNotifyDetailBean();
                        detailBean.setTsId(bean.getTsId());
                        detailBean.setObjId(bean.getObjId());
                        detailBean.setStandardId(bean.getStandardId());
                        detailBean.setStandardContent(bean.getCheckStandard());
                        notifyList.add(detailBean);
                    }
                }
                mView.toDecorateNotifyActivity(taskId, tpId, notifyList);
            } else {    // 无不合格项或不合格项已整改
                mView.showMsg("无不合格项或不合格项已录整改单，暂无需录整改单");
            }
        } else {
            mView.showMsg("无不合格标准，无需录整改单");
        }
    }

    @Override
    public void toDecoratePhotoActivity(DecorateObjectBean bean) {
        mView.toDecoratePhotoActivity(bean);
    }

    /**
     * Produces one JSON object per checked object, with its TsId, the shared StandardResult of 1
     * or 0 and an empty RiskLevel; an empty list or a JSON error yields an empty string.
     */
    private String listToJson(List<DecorateObjectBean> list, boolean flag) {
        if (list == null || list.size() == 0) {
            return "";
        }
        String res = "";
        JSONArray array = null;
        try {
            List<JSONObject> objects = new ArrayList<>();
            for (DecorateObjectBean bean : list) {
                JSONObject obj = new JSONObject("{" +
                        "}");
                obj.put("TsId", bean.getTsId());
                obj.put("StandardResult", flag ? "1" : "0");
                obj.put("RiskLevel", "");
                objects.add(obj);
            }

            array = new JSONArray(objects);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        res = (array == null ? "" : array.toString());
        return res;
    }

}
