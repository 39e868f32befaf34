/*
 * View for taking, choosing, previewing, editing and uploading photos, then submitting a result
 * with tpId, tsId, standard result, risk level and a files string.
 */
package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：照片
 */
public interface DecoratePhotoView extends BaseView {
    void initActionBar();

    void initListener();

    void toCameraView(int requestCode);

    void toSelectView(int requestCode);

    void showSelectCamera();

    void setFileList(List<String> filePath);

    void uploadImage(String[] filePath);

    void submitContent(String tpId, String tsId, String standardResult, String riskLevel, String files);

    void exit();

    void initRecyclerView();

    void toPictureView(String path);

    void toPictureEditerView(String path);

    @Override
    boolean checkPermission(String permission);
}
