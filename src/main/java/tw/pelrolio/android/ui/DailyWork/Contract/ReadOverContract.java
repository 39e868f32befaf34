/*
 * Declares the view/presenter pair for a read-over screen. The presenter starts from an Intent in
 * init and saves with a date string in toSave, while the view sets a title and receives the save
 * result with a user code.
 */
package tw.pelrolio.android.ui.DailyWork.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ReadOverContract {

    interface ReadOverView extends BaseView {
        /**
         * 初始化actionbar
         */
        void initActionBar();

        /**
         * 初始化view的监听器
         */
        void initListener();

        /**
         * 设置标题
         */
        void setTvTitleText(String msg);

        /**
         * 跳转日报阅知成功后返回数据
         */
        void getReadOverSave(String msg, String userCode);
    }

    interface ReadOverPresenter {
        void init(Intent intent);

        void toSave(String mDate);
    }
}
