/*
 * Declares the cache-cleaning screen presenter, which only needs a setup step.
 */
package tw.pelrolio.android.ui.User.Presenter;

public interface CleanCachePresenter {
    void init();
}
