/*
 * Contract for finding responsible users: getUserList requests users that match a name, and
 * setLiableUserList shows the result in the list.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;

public interface LiableUserQueryView {
    //初始化toolbar
    void initActionBar();

    //初始化控件
    void initListener();

    //初始化recyclerview
    void initRecyclerView();

    //请求数据
    void getUserList(String userName);

    //对recyclerview赋值
    void setLiableUserList(List<LiableUserBean> list);
}
