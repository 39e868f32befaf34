/*
 * Declares an Intent-based init plus file operations that take a path or an int request code.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

public interface DisposeFilePresenter {
    void init(Intent intent);

    void toCameraView(int requestCode);

    void toPictureEditerView(String filePath);

    void getSaveIncidentImg();

    void addFile(String filePath);
}
