/*
 * Declares the view and presenter for a screen that shows a previous duty record. The view fetches
 * the record by id, and the presenter is handed the parsed result through setDetailBean. The view
 * offers setters for post, point, user, class, times, registers, materials and content text. It
 * also has a shift-class dialog and the getSucceed request.
 */
package tw.pelrolio.android.ui.OnDuty.Contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface LastContract {
    interface LastView extends BaseView{
        void initRecycleView();

        void initListener();

        /**
         * Takes a visibility constant such as View.VISIBLE or View.GONE, which LastFragment passes
         * straight to its save button.
         */
        void setSaveVisible(int visible);

        void getDutyDetail(String id);

        void setNoContentVisible(int visible);

        void setTvPostNameText(String text);

        void setTvPointNameText(String text);

        void setTvUserNameText(String text);

        void setTvClassesNameText(String text);

        void setTvStartTimeText(String text);

        void setTvEndTimeText(String text);

        void setRegisterList(List<RegisterBean> registerList);

        void setMaterIalList(List<OnDutyDetailBean.MaterialBean> materials);

        void setEdContentText(String text);

        void showClassesDialog(List<ClassesBean> classesBeen, ArrayList<ClassesBean> classesBeen1);

        void getSucceed(String dutyRecordId, String content);
    }

    interface LastPresenter{
        void initData();

        void setDetailBean(OnDutyDetailBean detailBean);

        void showClassesDialog();

        void onSelectClasses(List<ClassesBean> selectedList);

        void init(Bundle arguments);
    }
}
