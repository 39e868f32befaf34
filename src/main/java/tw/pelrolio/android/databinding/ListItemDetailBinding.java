package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binds the list item detail layout, with a card as root and four text views inside one container.
 */
public class ListItemDetailBinding extends ViewDataBinding {
    /**
     * Every bit is set at first, so c() returns true before markDirty has run.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.tv_date, 4);
        viewsWithIds.put(R.id.tv_detail, 5);
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Flags all bindings as dirty.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        e();
    }

    public ListItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 here is the highest slot (5) plus one. Adding a view id means raising this count
        // too.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Clears the tag on the root card.
        this.rootCard.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.detailText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        a(root);
        markDirty();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock shared with c() and markDirty.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
