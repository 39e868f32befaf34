/*
 * View contract for the section filter list: setup, showing a list with a flag, a name query, and
 * messages.
 */
package tw.pelrolio.android.ui.DailyWork.View;

import java.util.List;

import tw.pelrolio.android.bean.DailyWork.FilterBean;

public interface SectionView {
    void initActionBar();
    void initListView();
    void initAsk();
    void setList(List<FilterBean> list, boolean b);
    void getNameAsk(String ask);
    void showMsg(String msg);
}
