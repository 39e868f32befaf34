/*
 * Declares the registration form of one visit: the presenter reads its start values from a Bundle,
 * the view fetches visit ways, relations and the question list for a task and detail id, and the
 * presenter fills the form's text, score, state and signature image through the view setters. The
 * two pick dialogs each take two lists, and the chosen items come back through onSelectWay and
 * onSelectNexus. Saving starts with the presenter's four-argument toSave and ends in the view's
 * seven-string toSave.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.NexusBean;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理登记>
 */
public interface RegisterContract {
    interface RegisterView extends BaseView {
        void setLlSignUserPreviewVisible(int mVisibility);

        void setTvNexusText(String text);

        void setIvSignUserPath(String url);

        void setTvUserObjectText(String userObject);

        void setTvSignUserText(String text);

        void setTvTitleText(String text);

        void setTvPhoneText(String text);

        void initListener();

        /**
         * The second list is an ArrayList here but a plain List in showNexusDialog, so callers
         * building it must use an ArrayList.
         */
        void showWayDialog(List<VisitWayBean> list, ArrayList<VisitWayBean> wayBeans);

        void showNexusDialog(List<NexusBean> list, List<NexusBean> nexusBeans);

        void getWayList();

        void setList(List<RegisterBean.QuestionsBean> questions);

        void initRecycleView();

        /**
         * The questions are fetched per task and detail id, the same pair setDefaultData takes.
         */
        void getQuestions(String mTaskId, String mDetailID);

        void setDefaultData(String mTaskId, String mDetailID);

        void getNexus();

        void setTvStateText(String state);

        void setTvScoreText(String score);

        void toPictureView(String filePath);

        /**
         * Signing needs only the detail id; the presenter's toSignUser takes nothing, so it
         * supplies that id itself.
         */
        void toSignUser(String mDetailID);

        /**
         * These seven strings follow the same order as ApiService.getSave.
         */
        void toSave(String detailId, String userObject, String nexus, String phone, String visitWay, String data, String signatureImg);
    }

    interface RegisterPresenter {
        void init(Bundle bundle);

        void initData();

        void setWayList(List<VisitWayBean> list);

        void setNexusList(List<NexusBean> list);

        /**
         * The presenter gets the score as a double, while the view setter takes already formatted
         * text.
         */
        void setScore(double scor);

        /**
         * The signature path passes through the presenter to setIvSignUserPath, which takes a URL
         * string.
         */
        void setSignUserPath(String url);

        void setRegister(RegisterBean registerBean);

        void onSelectNexus(List<NexusBean> list);

        void onSelectWay(List<VisitWayBean> list);

        void showWayDialog();

        void showNexusDialog();

        void toSignUser();

        void toSignUserPreview();

        /**
         * The presenter's save takes only the visited person, relation, phone and answered
         * questions; the view's toSave takes the seven strings of the request.
         */
        void toSave(String objectName, String nexus, String phone, List<RegisterBean.QuestionsBean> questions);
    }
}
