/*
 * Declares the item detail actions, where files are opened, added, deleted, edited or captured by
 * camera, and the text content is submitted or saved.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

/**
 * @Description: 装修巡查对象item详情
 */
public interface DecoratePhotoPresenter {

    void init(Intent intent);

    void onOpenFile(String filename);

    void onDelFile(String filename);

    void setResult();

    void toCameraView(int pointIndex);

    void submitContent(String s);

    void onSave();

    void toSelectView(int pointIndex);

    void addFile(String filename);

    void toPictureEditerView(String sourcePath);

    void showSelectCamera();

}
