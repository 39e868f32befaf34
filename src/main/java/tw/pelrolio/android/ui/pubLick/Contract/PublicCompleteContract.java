/*
 * Declares the view and presenter for a list of PublicPointBean entries, set up from a Bundle in
 * initData, with a separate initUiData step.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

//已完成fragment契约
public interface PublicCompleteContract {

    interface PublicCompleteView  {
        void initRecyclerView();
        void setList(List<PublicPointBean> list);
        void exit();
        void postDelayed(Runnable runnable, long time);

        void showMsg(String msg);


        void setRlNoContentVisible(int visibility);
    }

    interface PublicCompletePresenter {
        void initData(Bundle getArguments);
        void initUiData();
    }
}
