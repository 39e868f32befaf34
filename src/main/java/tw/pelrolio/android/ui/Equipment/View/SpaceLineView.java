/*
 * Declares callbacks for a space inspection-line screen that mirrors the equipment line view. It
 * covers true/false and conclusion choices, note and file lists, media pickers and report
 * navigation. Unlike that view, it does not extend BaseView and declares its own permission check
 * and message display. Its picture editor also takes only a URL.
 */
package tw.pelrolio.android.ui.Equipment.View;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface SpaceLineView {
    void initMenuTools();

    void initListener();

    void initRecyclerView();

    void setFileList(List<FileTypeBean> list, boolean isNote);

    boolean checkPermission(String auth);

    /**
     * Same as the equipment version, with the space's id and name for the equipment's, and without
     * the title and task id arguments.
     */
    void toReport(String taskEquiId,String spaceId,String spaceName,String regionalPlace,String regionalId,String planContent);

    void setLlMenuVisible(int visible);

    void setRbTrueSelected(boolean isSelect);

    void setRbFalseSelected(boolean isSelect);

    void tvStatesText(String text);

    void setTvEquipmentNumText(String text);

    void setRbConclusionTrueChecked(boolean isChecked);

    void setRbConclusionFalseChecked(boolean isChecked);

    /**
     * The method keeps its equipment name but takes SpaceLineBean items.
     */
    void setEquipmentLineList(List<SpaceLineBean> list, boolean isNote);

    void showState();

    void showDialog(List<String>list);

    void setEtNoteEnable(boolean isEnable);

    void setEtNoteText(String str);

    void setDelFileEnable(boolean isDel);

    void showSelectDialog();

    void showSelectVideoDialog();

    void toPictureView(String urlPath);
    void toPictureEditerView(String urlPath);
    void toVideoView(String path);
    /**
     * The request code is handed through as given; the value it carries is chosen by the caller.
     */
    void toCameraView(int reques_code);
    void toRecordView(int reques_code);

    void exit(boolean isOk);

    void showMsg(String msg);
}
