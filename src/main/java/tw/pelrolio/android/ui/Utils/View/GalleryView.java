/*
 * View contract that a gallery presenter fills with image paths or asks to close.
 */
package tw.pelrolio.android.ui.Utils.View;

import java.util.ArrayList;

public interface GalleryView {

	void setData(ArrayList<String> pahtList);

	void exit();

	void translucentStatusBar();

}
