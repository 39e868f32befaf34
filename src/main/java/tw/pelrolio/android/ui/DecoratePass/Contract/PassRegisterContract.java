/*
 * Declares the view and presenter contract for the material release registration screen, which
 * PassRegisterActivity implements on the view side. The view shows the customer and room, opens
 * the camera and picture editor, lists photos, uploads images, loads and picks confirming users,
 * and saves material data. The presenter receives the launching Intent and each user action.
 */
package tw.pelrolio.android.ui.DecoratePass.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 材料放行
 */

public interface PassRegisterContract {
    interface PassRegisterView extends BaseView {

        void initActionBar();

        void initRecycleView();

        void initListener();

        void setTextCustName(String custName);

        void setTextRoomSigh(String roomSign);

        void setTvSelectDealUserText(String text);

        void toCameraView(int code);

        void toPictureEditerView(String filePath);

        void setFileList(List<FileTypeBean> aList);

        void uploadImage(String[] aStrings);

        void exit();

        void toSelectReportDealUser(List<JhUserBean> list);

        void getJhUserList();

        void saveMaterialInfo(String MaterialName, String Specification, int Quantity, String Unit, String Brand, String Model, String SerialNumber, String MaterialInfo);

    }

    interface PassRegisterPresenter {

        void init(Intent intent);

        void toCameraView(int code);

        void addFile(String filePath);

        void initData();

        void toPictureEditerView(String path);

        void onDelFile(String filePath);

        void toConfirmingPerson();

        void onContrabandSelect(int checkId);

        void onReportDealUserSelect(List<JhUserBean> list);

        void setJhUserList(List<JhUserBean> user);

        /**
         * The presenter takes the quantity as raw text with four fields, while the view's
         * saveMaterialInfo takes an int quantity and eight fields. Converting the quantity and
         * filling the other fields is therefore left to the implementation.
         */
        void saveMaterialInfo(String materialName, String specification, String quantity, String unit);

        void submitContent(String s);
    }
}
