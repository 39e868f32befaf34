/*
 * Drives a multi-level picker for report types. init reads the category type, place and duty from
 * the intent; if any is missing it shows a message and closes the view 1000 ms later through
 * xUtils' task controller. With no big-type code it asks the view for the full type list,
 * otherwise for the small types under that code; the result returns through setReportList or
 * setReportSmallList, which store it and show level 1. Levels follow the type code: each level
 * adds four characters, after the big-type-code prefix in small mode. setReportList(bean, boolean)
 * moves the depth, filters the stored list for that level and shows it, or, when nothing is found,
 * hands the selected bean to the view as the final choice.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportTypeSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportTypeSelectView;
import tw.pelrolio.android.util.AppUtils;

public class ReportTypeSelectPresenterImpl implements ReportTypeSelectPresenter {

    private ReportTypeSelectView mView;
    private List<JhReportTypeBean> mTypeBeanList;
    /**
     * Current level; 0 before any list arrives, so the first setReportList(null, true) shows level
     * 1.
     */
    private int tree = 0;
    private int type;
    private String place;
    private String duty;
    private JhReportTypeBean selectReportTypeBean;
    private String mBigTypeCode;
    private int isTousu;
    /**
     * True when a big-type code was given; every code length then gets that code's length added.
     */
    private boolean isSmallType;
    private String commid;
    private boolean revert;

    public ReportTypeSelectPresenterImpl(ReportTypeSelectView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent data) {
        revert = true;
        type = data.getIntExtra("type", 0);
        // Type 0 is the intent default, so a missing or zero type ends the screen.
        if (type == 0) {
            mView.showMsg("报事类别选择错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        place = data.getStringExtra("place");
        if (AppUtils.isBlank(place)) {
            mView.showMsg("报事区域不能为空");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        duty = data.getStringExtra("duty");
        if (AppUtils.isBlank(duty)) {
            mView.showMsg("报事责任不能为空");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }

        mBigTypeCode = data.getStringExtra("ReportBigTypeCode");
        commid = data.getStringExtra("commid");
        // Defaults to 0 and is only sent with the small-type request.
        isTousu = data.getIntExtra("IsTousu", 0);
        mView.initActionBar();
        mView.initRecyclerView();

        if (AppUtils.isBlank(mBigTypeCode)) {
            isSmallType = false;
            mView.getReportType(duty, type, place, commid);
        } else {
            isSmallType = true;
            mView.getSmallReportType(commid, type, place, mBigTypeCode, duty, isTousu);
        }
    }

    @Override
    public void exit() {
        // At the first level, or before data, back closes the view.
        if (tree <= 1) {
            mView.exit();
        } else {
            if (selectReportTypeBean != null) {
                setReportList(selectReportTypeBean, false);
            }
        }
    }

    @Override
    public void setReportList(List<JhReportTypeBean> list) {
        // An empty or null result closes the screen instead of showing an empty picker.
        if (list == null || list.size() == 0) {
            mView.showMsg("没有报事类别可以选择!");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mTypeBeanList = list;
            setReportList(null, true);
        }
    }

    @Override
    public void setReportSmallList(List<JhReportTypeBean> list) {
        if (list == null || list.size() == 0) {
            mView.showMsg("没有报事类别可以选择!");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mTypeBeanList = list;
            setReportList(null, true);
        }
    }

    @Override
    public void setReportList(@Nullable JhReportTypeBean selectBean, boolean is_add) {
        selectReportTypeBean = selectBean;
        // With no bean the prefix stays blank, and the generators then keep every code of the
        // level's length.
        String mTypeCode = "";

        if (selectReportTypeBean != null) {
            mTypeCode = selectReportTypeBean.getTypeCode();
        }
        if (is_add) {
            tree++;
        } else {
            tree--;
        }

        // Trims the code to its parent prefix when stepping back: a level-1 bean "0003" going back
        // to level 1 gives 4 >= 4, so substring(0, 0) is blank and all level-1 types are listed.
        // Descending from "0003" gives level 2, 4 < 8, so the code stays and 8-character codes
        // starting "0003" are listed. With big code "01", backing out of "010005" gives 6 >= 6, so
        // the prefix becomes "01".
        int codeOffset = isSmallType ? mBigTypeCode.length() : 0;
        if (mTypeCode.length() >= tree * 4 + codeOffset) {
            mTypeCode = mTypeCode.substring(0, (tree - 1) * 4 + codeOffset);
        }
        List<JhReportTypeBean> list;
        if (isSmallType) {
            list = generateReportSmallTypeList(mTypeCode, mTypeBeanList, tree, mBigTypeCode);
        } else {
            list = generateReportTypeList(mTypeCode, mTypeBeanList, tree);
        }

        // No types at the new level means the selected bean is a leaf and goes back to the view as
        // the result.
        if (!AppUtils.isListEmpty(list)) {
            if (!isSmallType) {
                setReportNext(list);
            } else {
                setReportNext(list);
            }
        } else {
            mView.setReportTypeBean(selectReportTypeBean);
        }
    }

    @Override
    public void setReportNext(List<JhReportTypeBean> list) {

        mView.setTitle("报事类别选择(第" + tree + "级)");

        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);

        mView.setReportList(list);
    }

    /**
     * 创建一个新报事类型集合
     *
     * @param treeNode    报事树节点
     * @param allTypeBean 原始的报事类型数据
     * @param level       数据等级
     * @return 新集合
     */
    private List<JhReportTypeBean> generateReportTypeList(String treeNode, List<JhReportTypeBean> allTypeBean, int level) {
        List<JhReportTypeBean> newReportTypeBeanList;

        // An empty or null source yields an immutable empty list.
        if (AppUtils.isListEmpty(allTypeBean)) {
            newReportTypeBeanList = Collections.emptyList();
        } else {
            newReportTypeBeanList = new ArrayList<>();
            for (JhReportTypeBean reportTypeBean : allTypeBean) {
                String typeCode = reportTypeBean.getTypeCode();
                // Keeps codes exactly level*4 long, for example 8 characters at level 2, that
                // start with the given prefix when one is given.
                if (typeCode.length() == level * 4) {
                    if (!AppUtils.isBlank(treeNode)) {
                        if (typeCode.startsWith(treeNode)) {
                            newReportTypeBeanList.add(reportTypeBean);
                        }
                    } else {
                        newReportTypeBeanList.add(reportTypeBean);
                    }
                }
            }
        }

        return newReportTypeBeanList;
    }//generateReportTypeList

    /**
     * 创建一个新报事类型集合
     *
     * @param treeNode    报事树节点
     * @param allTypeBean 原始的报事类型数据
     * @param level       数据等级
     * @return 新集合
     */
    private List<JhReportTypeBean> generateReportSmallTypeList(String treeNode, List<JhReportTypeBean> allTypeBean, int level, String mBigTypeCode) {
        List<JhReportTypeBean> newReportTypeBeanList;

        if (AppUtils.isListEmpty(allTypeBean)) {
            newReportTypeBeanList = Collections.emptyList();
        } else {
            newReportTypeBeanList = new ArrayList<>();
            for (JhReportTypeBean reportTypeBean : allTypeBean) {
                String typeCode = reportTypeBean.getTypeCode();
                // Same filter, with the big-type code's length added: big code "01" at level 2
                // keeps 10-character codes.
                if (typeCode.length() == level * 4 + mBigTypeCode.length()) {
                    if (!AppUtils.isBlank(treeNode)) {
                        if (typeCode.startsWith(treeNode)) {
                            newReportTypeBeanList.add(reportTypeBean);
                        }
                    } else {
                        newReportTypeBeanList.add(reportTypeBean);
                    }
                }
            }
        }

        return newReportTypeBeanList;
    }

    private void subordinate(){
    }
}
