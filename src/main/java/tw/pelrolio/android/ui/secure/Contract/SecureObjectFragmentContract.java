/*
 * Declares the view and presenter for a fragment that lists SecureStandard items with a select-all
 * toggle, point text and an optional score area. setInspectionResult, onItemClick and setScore
 * each take the list of standards to act on, and getChooseList takes a single String result.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查场所Fragment 合同类
 */
public interface SecureObjectFragmentContract {

    interface SecureObjectFragmentView extends BaseView{
        void initDrawable();

        void initListener();

        void initRecyclerView();

        void setTvToolBarSelectAllChecked(boolean isChecked);

        void setTvToolBarPointText(String pointText);

        /**
         * isScan and isScore are adjacent booleans, so a swap still compiles.
         */
        void setList(List<SecureStandard> stantards, boolean isScan, boolean isScore);

        void exit();

        void setLlScoreVisible(int visibility);
    }

    interface SecureObjectFragmentPresenter{
        void init(Bundle savedInstanceState);

        void initUiData();

        /**
         * isNormal comes first, then the list.
         */
        void setInspectionResult(boolean isNormal,List<SecureStandard> list);

        /**
         * Receives the whole list rather than a clicked position.
         */
        void onItemClick(List<SecureStandard> list);

        void getChooseList(String result);

        void setScore(List<SecureStandard> list);
    }
}
