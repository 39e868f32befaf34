/*
 * Declares the contract for a list of completed TrashPoint entries: the view shows the list or a
 * no-content area, and the presenter reads a Bundle in initData and prepares screen data in
 * initUiData.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface TrashCompleteContract {

    interface TrashCompleteView extends BaseView{

        /*初始化recyclerview*/
        void initRecyclerView();



        /*退出*/
        void exit();

        /*传送数据*/
        void setList(List<TrashPoint> list);

        /*传送隐藏数值*/
        void setRlNoContentVisible(int gone);
    }

    interface TrashCompletePresenter {

        void initUiData();

        void initData(Bundle bundle);
    }
}
