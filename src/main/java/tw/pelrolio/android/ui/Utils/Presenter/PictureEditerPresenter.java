/*
 * Presenter contract for the picture editor: setup, clearing the drawing, saving and a display
 * user name.
 */
package tw.pelrolio.android.ui.Utils.Presenter;

public interface PictureEditerPresenter {

    void init();

    void clearDraw();

    void save();

    String getUserName();
}
