/*
 * Pairs an Intent-based init and a setter for a MaterialBean list with two parameterless hooks.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;

public interface MaterialPresenter {
    void init(Intent intent);

    void setList(List<MaterialBean> list);

    void initData();

    void toReportLyLcActivity();
}
