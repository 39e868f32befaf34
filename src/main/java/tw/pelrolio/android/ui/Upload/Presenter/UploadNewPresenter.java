/*
 * Operations the upload screen calls: setup from its launch intent, exit and delete.
 */
package tw.pelrolio.android.ui.Upload.Presenter;

import android.content.Intent;

public interface UploadNewPresenter {
    void init(Intent intent);

    void exit();

    void delete();
}
