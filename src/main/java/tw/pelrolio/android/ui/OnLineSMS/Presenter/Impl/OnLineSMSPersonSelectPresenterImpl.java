/*
 * Runs a drill-down picker over one flat department list whose sort codes hold the hierarchy, and
 * ends on the member list of a department that has no sub-departments. The view loads data and
 * hands it back through setOnLineSMSDepList and setOnLineSMSDepUserList, and the presenter filters
 * it and pushes lists and titles to the view. treeIndex holds the level on screen and
 * mSelectDepBean the last department tapped. A non-null mDepUserList means the member list is
 * showing. setOnLineSMSDepList has to run first, because filtering reads mDepList.
 */
package tw.pelrolio.android.ui.OnLineSMS.Presenter.Impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.ui.OnLineSMS.Presenter.OnLineSMSPersonSelectPresenter;
import tw.pelrolio.android.ui.OnLineSMS.View.OnLineSMSPersonSelectView;
import tw.pelrolio.android.util.AppUtils;

public class OnLineSMSPersonSelectPresenterImpl implements OnLineSMSPersonSelectPresenter {
    private OnLineSMSPersonSelectView mView;
    private OnLineSMSDepBean mSelectDepBean;
    private List<OnLineSMSDepBean> mDepList;
    private List<OnLineSMSDepUserBean> mDepUserList;
    /**
     * The level on screen, where 1 is the top-level departments; it stays 0 until the first list
     * arrives.
     */
    private int treeIndex;


    public OnLineSMSPersonSelectPresenterImpl(OnLineSMSPersonSelectView view) {
        mView = view;
        treeIndex = 0;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
    }

    @Override
    public void initDepData() {
        mView.initTitle("部门选择");
        mView.getDepList();
    }

    @Override
    public void onBack() {
        // The member list is showing, so stepping back lists the tapped department and its
        // siblings again; treeIndex was raised when that department was tapped.
        if (mDepUserList != null) {
            onSelectOnLineSMSDep(mSelectDepBean, false);
            mDepUserList = null;
        } else if (mSelectDepBean == null || treeIndex <= 1) {
            mView.exit();
        } else {
            onSelectOnLineSMSDep(mSelectDepBean, false);
        }
    }

    @Override
    public void setOnLineSMSDepList(@Nullable List<OnLineSMSDepBean> depList) {
        if (depList == null) {
            depList = new java.util.ArrayList<>();
        }
        mDepList = depList;
        // Resetting to 0 first makes the call below land on level 1.
        treeIndex = 0;
        onSelectOnLineSMSDep(null, true);
    }

    @Override
    public void onDepSelect(@NonNull OnLineSMSDepBean selectDepBean) {
        // Kept so that back navigation and the member request can still reach this department
        // after the level changes.
        mSelectDepBean = selectDepBean;
        onSelectOnLineSMSDep(selectDepBean, true);
    }

    @Override
    public void setOnLineSMSDepUserList(@Nullable List<OnLineSMSDepUserBean> depUserList) {
        mView.initTitle("部门人员选择");

        if (depUserList == null) {
            depUserList = new ArrayList<>();
        }
        mDepUserList = depUserList;
        // Setting mDepUserList here is what makes the next onBack return to the department list.
        mView.setNoContentVisible(AppUtils.isListEmpty(mDepUserList) ? View.VISIBLE : View.GONE);
        mView.setDepUserList(depUserList);
    }

    @Override
    public void onDepUserSelect(@NonNull OnLineSMSDepUserBean selectDepUserBean) {
        mView.setSelectDepUser(selectDepUserBean);
    }


    /**
     * Moves one level down (isNext) or up and shows the departments of that level under the parent
     * prefix. For example, tapping "0001" at level 1 moves to level 2 and lists the 8-character
     * codes that start with "0001". If there are none, the department is a leaf and its members
     * are requested instead, but treeIndex has still moved, and onBack relies on that.
     */
    public void onSelectOnLineSMSDep(@Nullable OnLineSMSDepBean onlineSMSDep, boolean isNext) {
        String parentCode = "";
        if (onlineSMSDep != null)
            parentCode = onlineSMSDep.getSortDepCode();
        List<OnLineSMSDepBean> depList;
        if (isNext) {
            treeIndex++;
        } else {
            treeIndex--;
        }
        // each tree level adds four characters to the sort code
        int length = treeIndex * 4;
        // When stepping back, the tapped code is at least as long as the target level, so it is
        // cut to that level's parent prefix. Going from level 3 to 2 with "00010002" gives "0001";
        // going to level 1 gives "", which lists every top-level entry.
        if (parentCode.length() >= length)
            parentCode = parentCode.substring(0, (treeIndex - 1) * 4);
        depList = createDepList(parentCode, mDepList, treeIndex);
        if (!AppUtils.isListEmpty(depList)) {
            mView.initTitle("部门选择(第" + treeIndex + "级)");

            mView.setNoContentVisible(AppUtils.isListEmpty(depList) ? View.VISIBLE : View.GONE);
            mView.setDepList(depList);
        } else {
            // A null department only comes from the first call, so an empty result here means
            // there are no top-level departments.
            if (onlineSMSDep == null) {
                mView.showMsg("请选择部门");
            } else {
                // The member request uses getDepCode, not the sort code that drives the tree.
                mView.getDepUserList(mSelectDepBean.getDepCode());
            }
        }
    }

    /**
     * Keeps the entries whose sort code is exactly stage*4 characters long and that also start
     * with parentCode unless it is blank. A null source list gives an immutable empty list.
     */
    private List<OnLineSMSDepBean> createDepList(String parentCode, @Nullable List<OnLineSMSDepBean> list, int stage) {
        List<OnLineSMSDepBean> dataList;
        if (list == null) {
            dataList = Collections.emptyList();
        } else {
            dataList = new ArrayList<>();
            for (OnLineSMSDepBean onlineSMSDep : list) {
                String sortDepCode = onlineSMSDep.getSortDepCode();
                if (sortDepCode.length() == stage * 4) {
                    if (!AppUtils.isBlank(parentCode)) {
                        if (sortDepCode.startsWith(parentCode)) {
                            dataList.add(onlineSMSDep);
                        }
                    } else {
                        dataList.add(onlineSMSDep);
                    }
                }
            }
        }
        return dataList;
    }
}
