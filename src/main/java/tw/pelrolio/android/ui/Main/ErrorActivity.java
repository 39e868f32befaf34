/*
 * Screen that only inflates the error layout through data binding when it is created. It attaches
 * no listeners, data or navigation of its own, so it simply displays that layout.
 */
package tw.pelrolio.android.ui.Main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityErrorBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;

public class ErrorActivity extends BaseActivity {
    private ActivityErrorBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_error);
    }
}
