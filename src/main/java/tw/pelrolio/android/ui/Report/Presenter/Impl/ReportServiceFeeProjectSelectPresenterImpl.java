/*
 * Drives a level-by-level picker over a flat list of fee project beans that form a tree through
 * each bean's cost code and parent cost code. init sets up the view and asks it to load the
 * projects; the loaded list is handed back through setReportServiceFeeProjectList(List), which
 * stores it and shows the first level. After that, onSelect either returns a bean to the view,
 * offers a dialog, or descends one level, and exit climbs back one level until the first level
 * closes the view. The depth counter and the last selected bean are shared across these calls, so
 * every level change goes through setReportServiceFeeProjectList(bean, boolean).
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportServiceFeeProjectSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportServiceFeeProjectSelectView;
import tw.pelrolio.android.util.AppUtils;

public class ReportServiceFeeProjectSelectPresenterImpl implements ReportServiceFeeProjectSelectPresenter {

    private ReportServiceFeeProjectSelectView mView;
    private List<ReportServiceFeeProjectBean> mReportServiceFeeProjectBeanList;
    /**
     * Current depth shown: 0 until data arrives, plus one per descent and minus one per step back;
     * level n lists beans whose parent code is the first (n-1)*4 characters of the selected cost
     * code.
     */
    private int tree = 0;
    /**
     * Bean whose children are on screen; exit reuses it to rebuild the parent level.
     */
    private ReportServiceFeeProjectBean selectReportServiceFeeProjectBean;

    public ReportServiceFeeProjectSelectPresenterImpl(ReportServiceFeeProjectSelectView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.getReportServiceFeeProject();

    }

    @Override
    public void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> reportServiceFeeProjectBeen) {
        if(reportServiceFeeProjectBeen==null){
            // A null result becomes an empty list, so the first level still renders and shows the
            // no-content view.
            reportServiceFeeProjectBeen = new ArrayList<>();
        }
        this.mReportServiceFeeProjectBeanList = reportServiceFeeProjectBeen;
        // No bean is selected yet on first load, so depth goes from 0 to 1 and the root level is
        // built.
        setReportServiceFeeProjectList(selectReportServiceFeeProjectBean, true);
    }

    @Override
    public void setReportServiceFeeProjectList(ReportServiceFeeProjectBean reportServiceFeeProjectBean, boolean is_add) {
        // Stored even when stepping back, so the next exit still has a bean to derive the parent
        // level from.
        selectReportServiceFeeProjectBean = reportServiceFeeProjectBean;
        if (is_add) {
            tree++;
        } else {
            tree--;
        }
        List<ReportServiceFeeProjectBean> list = new ArrayList<>();
        if (tree == 1) {
            //从根节点
            for (ReportServiceFeeProjectBean mbean : mReportServiceFeeProjectBeanList) {
                // Roots need both a blank parent code and a cost code of exactly four characters.
                if (mbean != null && AppUtils.isBlank(mbean.getPrentCostCode()) && mbean.getCostCode().length()==4) {
                    list.add(mbean);
                }
            }
        } else if (reportServiceFeeProjectBean != null) {
            // Trims the selected code to the parent prefix for this depth: stepping back from
            // level 3 with "00010002" gives depth 2, prefix length 4, so "0001" and its children
            // are listed; descending from "0001" to depth 2 keeps "0001" as it is. Below the root
            // with no bean, the list stays empty.
            String parernt_code = reportServiceFeeProjectBean.getCostCode();
            if (parernt_code.length() > (tree - 1) * 4) {
                parernt_code = parernt_code.substring(0, (tree - 1) * 4);
            }
            for (ReportServiceFeeProjectBean mbean : mReportServiceFeeProjectBeanList) {
                if (mbean != null && !AppUtils.isBlank(mbean.getPrentCostCode()) && parernt_code.equals(mbean.getPrentCostCode())) {
                    list.add(mbean);
                }
            }
        }

        mView.setTitle("费用项目选择(第" + tree + "级)");

        // An empty level shows the no-content view instead of a blank list.
        mView.setNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);

        mView.setReportServiceFeeProjectList(list);
    }

    @Override
    public void exit() {
        // At the root, or before any data, back closes the screen instead of changing level.
        if (tree <= 1) {
            mView.exit();
        } else {
            if (selectReportServiceFeeProjectBean != null) {
                setReportServiceFeeProjectList(selectReportServiceFeeProjectBean, false);
            }

        }
    }

    @Override
    public void onSelect(ReportServiceFeeProjectBean reportServiceFeeProjectBean) {
        // Direct children are found by exact parent-code match against the tapped bean's cost
        // code.
        String costCode = reportServiceFeeProjectBean.getCostCode();
        List<ReportServiceFeeProjectBean> list = new ArrayList<>();
        for (ReportServiceFeeProjectBean mbean : mReportServiceFeeProjectBeanList) {
            if (mbean != null && !AppUtils.isBlank(mbean.getPrentCostCode()) && costCode.equals(mbean.getPrentCostCode())) {
                list.add(mbean);
            }
        }
        // Only a bean with a cost ID can be chosen; a leaf is returned at once, while one with
        // children opens a dialog. A bean without a cost ID is just a category: it is opened if it
        // has children, otherwise a message is shown.
        if (!AppUtils.isBlank(reportServiceFeeProjectBean.getCostID())) {
            if (list.size() == 0) {
                mView.onSelect(reportServiceFeeProjectBean);
            } else {
                mView.showSelectDialog(reportServiceFeeProjectBean, list.size() != 0);
            }
        } else {
            if (list.size() == 0) {
                mView.showMsg("没有更多内容啦");
            } else {
                setReportServiceFeeProjectList(reportServiceFeeProjectBean, true);
            }
        }


    }

    /**
     * True when any bean in the list names the parent's cost code as its parent; null arguments
     * give false.
     */
    private boolean isParent(ReportServiceFeeProjectBean parent, List<ReportServiceFeeProjectBean> mlistr) {
        if(parent==null || mlistr==null){
            return false;
        }
        for (ReportServiceFeeProjectBean mbean : mlistr) {
            if (!AppUtils.isBlank(mbean.getPrentCostCode()) && mbean.getPrentCostCode().equals(parent.getCostCode())) {
                return true;
            }
        }
        return false;
    }
}
