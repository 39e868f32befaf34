/*
 * View contract that receives the picture editor presenter's setup, clear and save calls.
 */
package tw.pelrolio.android.ui.Utils.View;

public interface PictureEditerView {

    void initActionBar();

    void initPictureResource();

    void clearDraw();

    void save();

}
