/*
 * Declares one callback for the cache-cleaning screen: toolbar setup.
 */
package tw.pelrolio.android.ui.User.View;

public interface CleanCacheView {

    void initActionBar();

}
