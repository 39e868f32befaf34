/*
 * Lets the user walk a tree of material types encoded in sort codes, where each level adds four
 * characters to its parent's code. The full list is kept, and top-level entries with
 * four-character codes are shown first. Each level shown is pushed on a stack, so back can step up
 * one level or exit at the root. A type with no children hands its code on to material selection.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;
import tw.pelrolio.android.ui.Report.Presenter.ReportMaterielGenrePresenter;
import tw.pelrolio.android.ui.Report.View.ReportMaterielGenreView;

public class ReportMaterielGenrePresenterImpl implements ReportMaterielGenrePresenter {
    private ReportMaterielGenreView mView;
    private List<ReportMaterielGenreBen> list;
    private String id;
    private String commId;

    public ReportMaterielGenrePresenterImpl(ReportMaterielGenreView mView) {
        this.mView = mView;
        list = new ArrayList<>();
        mList = new ArrayList<>();
    }

    /**
     * Stack of displayed levels; the last entry is what the view currently shows.
     */
    private List<List<ReportMaterielGenreBen>> mList;

    @Override
    public void init(Intent intent) {
        commId = intent.getStringExtra("commId");
        id = intent.getStringExtra("id");
        mView.initActionBar();
        mView.initRecycleView();
        initData();
    }

    @Override
    public void setList(List<ReportMaterielGenreBen> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();

        }
        // An empty list shows a message and schedules exit after one second, yet an empty level is
        // still pushed and shown.
        if (beanList.size() == 0) {
            mView.showMsg("没有仓库可选择");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        list = beanList;
        List<ReportMaterielGenreBen> mbeanList = new ArrayList<>();
        for (ReportMaterielGenreBen m : beanList) {
            if (m.getSortCode().length() == 4) {
                mbeanList.add(m);
            }
        }
        mList.add(mbeanList);
        mView.setList(mbeanList);
    }

    @Override
    public void toNext(ReportMaterielGenreBen bean) {
        if (bean == null || list == null) {
            return;
        }
        List<ReportMaterielGenreBen> mBeanList = new ArrayList<>();
        for (ReportMaterielGenreBen m : list) {
            // Keeps only direct children: for parent 0001, 00010002 qualifies, while 00020003
            // fails the prefix test and 000100020003 is eight characters longer.
            if (bean.getSortCode().length() < m.getSortCode().length()
                    && bean.getSortCode().equals(m.getSortCode().substring(0, bean.getSortCode().length()))
                    && m.getSortCode().length() == bean.getSortCode().length() + 4) {
                mBeanList.add(m);
            }
        }
        // A type without children is a leaf, so the screen moves on to material selection with its
        // code; otherwise the children go to a dialog.
        if (mBeanList.size() == 0) {
            mView.toReportSelectMaterielActivity(commId, id, bean.getSortCode());
        } else {
            mView.dialogNext(commId, id, bean.getSortCode(), mBeanList);
        }
    }

    @Override
    public void next(List<ReportMaterielGenreBen> beanList) {
        mList.add(beanList);
        mView.setList(beanList);
    }

    @Override
    public void back() {
        if (mList == null) {
            return;
        }
        // With one level or fewer left, back closes the screen instead of popping the root.
        if (mList.size() - 1 <= 0) {
            mView.exit();
        } else {
            mList.remove(mList.size() - 1);
            mView.setList(mList.get(mList.size() - 1));
        }
    }

    @Override
    public void setResult(MaterialTypeBean bean, int number) {
        if (bean == null) {
            return;
        }
        mView.setResult(bean, number);
    }

    public void initData() {
        mView.getIncidentMaterialTypeList(commId);
    }
}
