/*
 * Declares the contract for the point registration screen, implemented by TrashObjectActivity,
 * whose presenter reads the launching Intent.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface TrashObjectContract {

    interface TrashObjectView extends BaseView{

        /*初始化ToolBar*/
        void initActionBar();

        /*初始化tab*/
        void initTabLayoutBar();

        /*初始化监听*/
        void initListener();

        /*退出*/
        void exit();

        /*ToolbarText*/
        void setTvToolbarTitleText(String text);

        /*FragmentData*/
        void setFragmentData(TrashPoint trashPointBean, boolean isScan);

        /*显示完成dialog*/
        void showDialog(String msg);
    }

    /**
     * In TrashObjectActivity, onCompleteClick runs from the toolbar's right-hand text and complete
     * runs from the confirm button of showDialog(msg).
     */
    interface TrashObjectPresenter {

        /*初始化*/
        void init(Intent intent);

        /*点击完成*/
        void onCompleteClick();

        /*完成点位*/
        void complete();
    }
}
