/*
 * Presenter for the cache-cleaning screen that only asks its view to set up the action bar on init
 * and keeps no state beyond the view reference.
 */
package tw.pelrolio.android.ui.User.Presenter.Impl;

import tw.pelrolio.android.ui.User.Presenter.CleanCachePresenter;
import tw.pelrolio.android.ui.User.View.CleanCacheView;

public class CleanCachePresenterImpl implements CleanCachePresenter {
    private CleanCacheView mView;

    public CleanCachePresenterImpl(CleanCacheView view) {
        this.mView=view;
    }

    @Override
    public void init() {
        mView.initActionBar();
    }
}
