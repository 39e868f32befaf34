package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class FeesFabBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseViewIds;

    @NonNull
    public final Button feesButton;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final LinearLayout feesLayout;

    @NonNull
    public final Button pushButton;

    @NonNull
    private final FrameLayout frameRoot;

    @NonNull
    private final RelativeLayout relativeRoot;

    @Nullable
    public final NoContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerMain;

    private long dirtyFlags = -1L;
    static {
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes
                (1, new String[] {}, new int[] {}, new int[] {});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.rv_main, 3);
        sparseViewIds.put(R.id.ll_fees, 4);
        sparseViewIds.put(R.id.bt_push, 5);
        sparseViewIds.put(R.id.bt_fees, 6);
        sparseViewIds.put(R.id.fab_add, 7);
    }

    public FeesFabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] views = mapBindings(bindingComponent, view, 8,
                includedLayouts, sparseViewIds);
        this.feesButton = (Button) views[6];
        this.pushButton = (Button) views[5];
        this.fabAdd = (FloatingActionButton) views[7];
        this.feesLayout = (LinearLayout) views[4];
        this.frameRoot = (FrameLayout) views[0];
        this.frameRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) views[1];
        this.relativeRoot.setTag(null);
        this.noContentBinding = (NoContentBinding) views[2];
        b(this.noContentBinding);
        this.recyclerMain = (RecyclerView) views[3];
        a(view);
        h();
    }

    public void h() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        noContentBinding.h();
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noContentBinding.c()) {
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        a(noContentBinding);
    }
}
