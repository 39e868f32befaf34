/*
 * Declares a guide screen whose presenter reads the launching Intent. The view fetches a guide by
 * id and int type, and the result returns through setGuide as a DutyGuideBean.
 */
package tw.pelrolio.android.ui.OnDuty.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.OnDuty.DutyGuideBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface OnDutyGuideContract {
    interface OnDutyGuideView extends BaseView{
        void setTvObjectText(String text);

        void setTvContentText(String text);

        void setTvTitleText(String text);

        void initActionBar(String title);

        void exit();

        void getDutyGuide(String guideId,int type);
    }

    interface OnDutyGuidePresenter{
        void init(Intent intent);

        void setGuide(DutyGuideBean dutyGuideBean);
    }
}
