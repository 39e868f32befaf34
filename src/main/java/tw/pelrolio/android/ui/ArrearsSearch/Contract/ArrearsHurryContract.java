/*
 * Pairs the view and presenter for a customer's urge-fee history and sent-letter history, shown as
 * two tabs that share one list area and one no-content layout. In the shown implementation, the
 * presenter's init calls the four view init methods before any fetch, and the selected tab decides
 * which of the two history requests the view makes. The presenter's setHurryList and setSendList
 * take the fetched lists and pass them to the view methods of the same names, after setting the
 * no-content visibility.
 */
package tw.pelrolio.android.ui.ArrearsSearch.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ArrearsHurryContract {
    /**
     * Both history fetches are keyed by the customer ID the presenter read from its Intent, and
     * setRlNoContentVisible takes a View visibility constant such as VISIBLE or GONE.
     */
    interface ArrearsHurryView extends BaseView{
        /**
         * 初始化Toolbar
         */
        public abstract void initActionBar();

        /**
         * 初始化Tablayout
         */
        public abstract void initTabLayout();

        /**
         * 初始化recycleView
         */
        public abstract void initRecycleView();

        /**
         * 初始化刷新控件
         */
        public abstract void initRefresh();

        /**
         * 获取催办记录
         * @param custId
         */
        public abstract void getUrgeFeeHistory(String custId);

        /**
         * 获取寄发记录
         * @param custId
         */
        public abstract void getSendLetterHistory(String custId);

        /**
         * 设置无内容控件可见性
         * @param visable
         */
        public abstract void setRlNoContentVisible(int visable);

        /**
         * 设置数据
         * @param list
         */
        public abstract void setHurryList(List<ArrearsHurryBean> list);

        /**
         * 退出
         */
        public abstract void exit();

        /**
         * 设置数据
         * @param mSendList
         */
        public abstract void setSendList(List<ArrearsSendBean> mSendList);


    }

    /**
     * In the shown implementation, setStatus takes a tab position where 0 means urge history and
     * any other value means sent letters, and each call starts a new fetch.
     */
    interface ArrearsHurryPresenter{
        /**
         * 初始化
         * @param intent
         */
        public abstract void init(Intent intent);

        /**
         * 设置状态
         * @param position
         */
        public abstract void setStatus(int position);

        /**
         * 初始化数据
         */
        public abstract void initData();

        /**
         * 设置催办记录列表
         * @param result
         */
        public abstract void setHurryList(List<ArrearsHurryBean> result);

        /**
         * 设置寄发记录列表
         * @param data
         */
        public abstract void setSendList(List<ArrearsSendBean> data);
    }
}
