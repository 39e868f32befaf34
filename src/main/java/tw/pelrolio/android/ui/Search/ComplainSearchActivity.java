/*
 * Shows a search screen by inflating its data-bound layout after the status-bar setup; the binding
 * is kept, but no presenter or listener is wired to it.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.PointSearchBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;

public class ComplainSearchActivity extends BaseActivity {

    private PointSearchBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_search_complain);
    }
}
