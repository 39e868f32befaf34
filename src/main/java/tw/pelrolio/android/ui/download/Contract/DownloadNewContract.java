/*
 * Declares the two halves of a download screen's contract. The presenter side takes lists of
 * downloaded records for each inspection category (task, ambient, trash, pest, green, equipment,
 * equipment line, space line, public and secure) through save methods, and also handles init from
 * the launching Intent and exit. The view side sets up its action bar and list, shows download
 * work grouped under a type name, and toggles the empty and progress states. It also issues the
 * category-specific get*Task requests whose JSON reaches the presenter through initDownload.
 */
package tw.pelrolio.android.ui.download.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface DownloadNewContract {

    interface DownloadNewPresenter{

        void init(Intent intent);

        void saveTaskStandard(List<TaskStandard> list);

        void saveTaskPoint(List<TaskPoint> list);

        void saveAmbientStandard(List<AmbientStandard> list);

        void saveAmbientPoint(List<AmbientPoint> list);

        void saveTrashStandard(List<TrashStandard> list);

        void saveTrashPoint(List<TrashPoint> list);

        void savePestStandard(List<PestStandard> list);

        void savePestPoint(List<PestPoint> list);

        void saveGreenStandard(List<GreenStandard> list);

        void saveGreenPoint(List<GreenPoint> list);

        /**
         * Unlike the other save methods, the equipment and equipment-line saves take a category
         * string and the space-line save takes an ambient string alongside the list.
         */
        void saveEquipments(List<EquipmentBean> list, String equipmentCategory);

        void saveEquipmentLines(List<EquipmentLineBean> list, String equipmentCategory);

        void saveSpaceLines(List<SpaceLineBean> list, String ambient);

        void savePublicStandard(List<PublicStandard> list);

        void saveSecurePoint(List<SecurePoint> list);

        void saveSecureStandard(List<SecureStandard> list);

        /**
         * Starts the download flow from the task list JSON that the view's get*Task requests
         * return.
         */
        void initDownload(String json);

        void exit();

    }

    interface DownloadNewView extends BaseView{

        void initActionBar();

        void initRecyclerView();

        /**
         * Lets a presenter choose between exit and showExitDialog, as GroupDownLoadPresenterImpl
         * does with the matching methods of its own contract.
         */
        boolean isDownloaded();

        void setDownloadWork(List<DownloadBean> beans, String typeName);

        void exit();

        void showExitDialog();

        /**
         * Takes an int visibility, whereas setProgressVisible takes a boolean.
         */
        void setNnoContentVisible(int visible);

        void setProgressVisible(boolean visible);

        void getAmbientDownloadTask(String taskType);

        void getDownloadTask(String taskType);

        void getPublicDownloadTask(String taskType);

        void getEquipmentPatrolTask(String taskType);

        void getSecureDownloadTask(String taskType);
    }

}
