/*
 * Declares the inspection plan list actions: load and page plans, show them, react to a tapped
 * plan and complete one by its plan id.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;

/**
 * @Description: 装修巡查计划
 */
public interface DecoratePlanPresenter {

    void init();

    void loadMore();
    void getDecoratePlanList();

    void setDecoratePlanList(List<DecoratePlanBean> list);

    void complete(String tpID);

    void onDecoratePlanItemClick(DecoratePlanBean bean);
}
