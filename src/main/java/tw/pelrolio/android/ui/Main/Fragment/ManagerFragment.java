/*
 * Fragment whose only override inflates the manager layout through DataBindingUtil, then returns
 * the view from the base class's onCreateView; the inflated binding is not kept.
 */
package tw.pelrolio.android.ui.Main.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseNewFragment;

public class ManagerFragment extends BaseNewFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DataBindingUtil.inflate(inflater, R.layout.fragment_manager, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
