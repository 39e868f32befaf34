/*
 * Stand-in for com.android.databinding:viewbinding, which Maven Central does not serve:
 * the one interface that the data-binding runtime's ViewDataBinding implements.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
