/*
 * Presenter contract for the section filter list: setup, storing a list, stepping to an item, and
 * showing data.
 */
package tw.pelrolio.android.ui.DailyWork.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.DailyWork.FilterBean;

public interface SectionPresenter {
    void init();
    void getSetList(List<FilterBean> mlist);
    void getNext(FilterBean bean);
    void getData(List<FilterBean> list);
}
