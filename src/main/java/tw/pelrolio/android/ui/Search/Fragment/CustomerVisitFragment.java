package tw.pelrolio.android.ui.Search.Fragment;

import tw.pelrolio.android.ui.Base.BaseNewFragment;

/**
 * 来访
 */
public class CustomerVisitFragment extends BaseNewFragment {
}
