/*
 * Drives a level-by-level warehouse picker. init reads the community id and asks the view to fetch
 * warehouses. setList keeps the full list and shows only entries whose sort code is 4 characters
 * long. toNext either returns a leaf choice or offers its direct children. Each level shown is
 * pushed on a stack of lists, so back pops one level, or exits when only the first level remains.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportDepotPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDepotView;

/**
 * 描述: 选择仓库presenter实现类
 */
public class ReportDepotPresenterImpl implements ReportDepotPresenter {

    private ReportDepotView mView;

    private String mCommId;

    /**
     * Full flat warehouse list from the last setList call; toNext searches it for children.
     */
    private List<ReportDepotBean> list;
    /**
     * Stack of the levels shown so far; the last element is the level on screen.
     */
    private List<List<ReportDepotBean>> mList;

    public ReportDepotPresenterImpl(ReportDepotView view) {
        this.mView = view;
        list = new ArrayList<>();
        mList = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        //获取上个页面传过来的小区id
        mCommId = intent.getStringExtra("commId");
        //初始化ActionBar
        mView.initActionBar();
        //初始化RecycleView
        mView.initRecycleView();
        //加载仓库数据
        initData();
    }

    public void initData() {

        //获取仓库列表数据
        mView.getIncidentMaterialWareHouseList(mCommId);
    }

    @Override
    public void setList(List<ReportDepotBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Execution continues after the one-second exit is scheduled, so an empty first level is
        // still pushed and shown.
        if (list.size() == 0) {
            mView.showMsg("没有仓库可选择");
            //延时1秒
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        this.list = list;
        // This local list shadows the stack field and keeps only entries with 4-character codes,
        // the top level.
        List<ReportDepotBean> mList = new ArrayList<>();

        for (ReportDepotBean depotBean : list) {

            //看编码长度是否为4位
            if (depotBean.getSortCode().length() == 4) {
                mList.add(depotBean);
            }
        }

        this.mList.add(mList);
        mView.setList(mList);

    }

    @Override
    public void toNext(ReportDepotBean depotBean) {

        if (depotBean == null || list == null) {
            return;
        }
        //是否有权限
        if (depotBean.getIsRight() == 0) {

            mView.showMsg("没有仓库操作权限");
            return;
        }
        List<ReportDepotBean> list1 = new ArrayList<>();
        for (ReportDepotBean depotBean1 : this.list) {
            //判断2个编码的前几个字符是否一致，以及是否下级
            if (depotBean.getSortCode().length() < depotBean1.getSortCode().length()
                    && depotBean.getSortCode().equals(depotBean1.getSortCode().substring(0, depotBean.getSortCode().length())) &&
                    depotBean1.getSortCode().length() == depotBean.getSortCode().length() + 4) {

                list1.add(depotBean1);

            }

        }
        if (list1.size() == 0) {

            //没有下级仓库时返回所选仓库
            mView.setResult(depotBean);

        } else {

            //弹出对话框告诉他是否确定并设置数据
            mView.dialogNext(depotBean, list1);
        }


    }

    @Override
    public void next(List<ReportDepotBean> list) {

        mList.add(list);
        mView.setList(list);
    }

    @Override
    public void back() {

        if (mList == null) {
            return;

        }

        // With one level or none left there is nothing to go back to, so the page closes instead
        // of emptying the stack.
        if (mList.size() - 1 <= 0) {

            mView.exit();
            return;
        }
        mList.remove(mList.size() - 1);
        mView.setList(mList.get(mList.size() - 1));

    }
}
