/*
 * Declares what an equipment inspection-line screen must offer. It sets up the action bar, menu,
 * listeners and lists, and reflects true/false and conclusion choices and the note state. It also
 * opens pickers, dialogs and the report, picture, video, camera and recording screens. It extends
 * BaseView and redeclares that type's permission check.
 */
package tw.pelrolio.android.ui.Equipment.View;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface EquipmentLineView extends BaseView{

    void initActionBar(String title);

    void initMenuTools();

    void exit(boolean isOk);

    void initListener();

    void initRecyclerView();

    /**
     * setEquipmentLineList takes the same isNote flag, so each list gets it in its own call.
     */
    void setFileList(List<FileTypeBean> list,boolean isNote);

    void saveOk();

    @Override
    boolean checkPermission(String auth);

    /**
     * All eight arguments are Strings matched by position, so swapping two of them, such as equiId
     * and equiIdName, still compiles but sends the wrong values.
     */
    void toReport(String taskEquiId,String equiId,String equiIdName,String regionalPlace,String regionalId,String planContent,String title,String taskId);

    void setLlMenuVisible(int visible);

    void setRbTrueSelected(boolean isSelect);

    void setRbFalseSelected(boolean isSelect);

    void tvStatesText(String text);

    void setTvEquipmentNumText(String text);

    void setRbConclusionTrueChecked(boolean isChecked);

    void setRbConclusionFalseChecked(boolean isChecked);

    void setEquipmentLineList(List<EquipmentLineBean> list,boolean isNote);

    void showState();

    void showDialog(List<String>list);

    void setEtNoteEnable(boolean isEnable);

    void setEtNoteText(String str);

    void setDelFileEnable(boolean isDel);

    void showSelectDialog();

    /**
     * The two times arrive as plain strings; this interface fixes no format for them.
     */
    void showTimeDialog(String beginTime, String endTime);
    void showSelectVideoDialog();
    void toPictureView(String urlPath);
    void toPictureEditerView(String urlPath, String filePath);
    void toVideoView(String path);
    void toCameraView(int requestcode);
    void toRecordView(int requestcode);

    void showSelectCamera();
}
