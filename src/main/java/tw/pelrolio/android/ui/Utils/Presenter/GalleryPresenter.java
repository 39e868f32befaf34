/*
 * Presenter contract for a gallery screen that is set up from the launching Intent.
 */
package tw.pelrolio.android.ui.Utils.Presenter;

import android.content.Intent;

public interface GalleryPresenter {

	void init(Intent intent);

}
