/*
 * Screen operations that the person-picker presenter calls to set up widgets and titles, ask for
 * department or member data, and show lists, an empty state, messages or the chosen member.
 */
package tw.pelrolio.android.ui.OnLineSMS.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface OnLineSMSPersonSelectView {
    void initActionBar();

    void initTitle(String title);

    void exit();

    void initRecyclerView();

    /**
     * Load requests; the presenter receives the results through its setOnLineSMSDepList and
     * setOnLineSMSDepUserList.
     */
    void getDepList();

    void setDepList(@Nullable List<OnLineSMSDepBean> depList);

    void getDepUserList(String depCode);

    void setDepUserList(@Nullable List<OnLineSMSDepUserBean> depUserList);

    void setSelectDepUser(@NonNull OnLineSMSDepUserBean selectDepUserBean);

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    void setNoContentVisible(int visibility);

    void showMsg(String msg);
}
