// Stand-in for com.cjj.MaterialRefreshListener (Android-MaterialRefreshLayout, not on Maven Central): the callbacks of MaterialRefreshLayout.
package com.cjj;

public abstract class MaterialRefreshListener {
    /** A pull-down or autoRefresh asks for fresh data. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** A pull-up at the end of the content asks for the next page. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** A refresh or load-more has been finished. */
    public void onfinish() {
    }
}
