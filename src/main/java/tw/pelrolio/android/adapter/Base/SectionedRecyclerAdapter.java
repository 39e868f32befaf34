package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Base adapter class for a recyclerview that needs sections. Each
 * section consists of a header, its items and an optional footer.
 *
 */

public abstract class SectionedRecyclerAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The position of the section for espcially head and tail
     */
    private int[] sectionIndexes = null;

    /**
     * The position within the section for espcially head and tail
     */
    private int[] itemIndexes = null;

    /**
     * Whether or not the current position is a head
     */
    private boolean[] headerFlags = null;

    /**
     * Whether or not the current position is a tail
     */
    private boolean[] footerFlags = null;

    /**
     * Total count of items (including all cells)
     */
    private int itemTotal = 0;

    /**
     * notifyDataSetChanged and range insert or remove notifications rebuild the tables.
     */
    public SectionedRecyclerAdapter() {
        registerAdapterDataObserver(new SectionDataObserver());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Building here ensures the tables exist before the RecyclerView starts asking for types
        // and counts.
        refresh();
    }

    @Override
    public int getItemCount() {
        // Stays 0 until the first refresh, so nothing is shown before attach or a change
        // notification.
        return itemTotal;
    }

    /**
     * Order matters: the arrays are sized exactly from countItems, so buildPositions must walk the
     * sections the same way or it writes past the end.
     */
    private void refresh() {
        itemTotal = countItems();
        allocateArrays(itemTotal);
        buildPositions();
    }

    /**
     * Every section gets a header row even when it has no items. Sections of 2 and 0 items, with a
     * footer only on the first, give (2+1+1)+(0+1) = 5 rows.
     */
    private int countItems() {
        int cnt = 0;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            int itemCount = getSectionItemCount(section);
            cnt += itemCount + 1;
            if (hasFooter(section)) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * For the example above the rows are header 0, item 0, item 1, footer 0, header 1. Header and
     * footer rows store item index 0.
     */
    private void buildPositions() {
        int cnt = 0;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            // add a section row
            setPosition(cnt, true, false, section, 0);
            cnt++;
            for (int item = 0; item < getSectionItemCount(section); item++) {
                setPosition(cnt, false, false, section, item);
                cnt++;
            }
            if (hasFooter(section)) {
                // add a footer
                setPosition(cnt, false, true, section, 0);
                cnt++;
            }
        }
    }

    private void allocateArrays(int cnt) {
        sectionIndexes = new int[cnt];
        itemIndexes = new int[cnt];
        headerFlags = new boolean[cnt];
        footerFlags = new boolean[cnt];
    }

    private void setPosition(int pos, boolean header, boolean footer, int section, int item) {
        headerFlags[pos] = header;
        footerFlags[pos] = footer;
        sectionIndexes[pos] = section;
        itemIndexes[pos] = item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type alone decides the holder kind, so item types must never equal a type that
        // isHeaderType or isFooterType accepts.
        return isHeaderType(viewType) ? createHeader(viewGroup, viewType) : (isFooterType(viewType) ? createFooter(viewGroup, viewType) : createItem(viewGroup, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The casts below are unchecked. createHeader, createFooter and createItem must return the
        // H, F and VH types that the bind methods expect.
        int section = sectionIndexes[position];
        int item = itemIndexes[position];
        if (isHeader(position)) {
            bindHeader((H) viewHolder, section);
        } else if (isFooter(position)) {
            bindFooter((F) viewHolder, section);
        } else {
            bindItem((VH) viewHolder, section, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Built lazily here, because the RecyclerView may ask for types before attach has
        // triggered a refresh.
        if (sectionIndexes == null) {
            refresh();
        }
        int section = sectionIndexes[position];
        int item = itemIndexes[position];
        return isHeader(position) ? getHeaderType(section) : (isFooter(position) ? getFooterType(section) : getItemType(section, item));
    }

    /**
     * To be overridden in subtypes if the header should have
     * multiple types. If you have header types, though, make
     * sure to override isHeaderType as well! BEWARE magical numbers!
     *
     * @param section index of the section that owns this header
     * @return the view type of the header
     */
    protected int getHeaderType(int section) {
        return -1;
    }

    /**
     * To be overridden in subtypes if the tail should have
     * multiple types. If you have tail types, though, make
     * sure to override isFooterType as well! BEWARE magical numbers!
     *
     * @param section index of the section that owns this tail
     * @return the view type of the tail
     */
    protected int getFooterType(int section) {
        return -2;
    }

    /**
     * To be overridden in subtypes if the body should have
     * multiple types. BEWARE magical numbers!
     *
     * @param section index of the section that owns this item
     * @param item    index of the item
     * @return the view type of the item
     */
    protected int getItemType(int section, int item) {
        return -3;
    }

    /**
     * Determines whether a position is a header or not.
     *
     * @param position the current position
     * @return true if the position is a header, otherwise false
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isHeader(int position) {
        if (headerFlags == null) {
            refresh();
        }
        return headerFlags[position];
    }

    /**
     * Determines whether a position is a footer or not.
     *
     * @param position the current position
     * @return true if the position is a footer, otherwise false
     */
    public boolean isFooter(int position) {
        if (footerFlags == null) {
            refresh();
        }
        return footerFlags[position];
    }

    /**
     * Determines whether the given type is a header type or not.
     * Depending on how the section adapter is implemented, this
     * may return true for more than one type. Note that if you
     * have more than one header time, you MUST override this
     * method as well. Note that other types should call upon
     * the super type as well.
     *
     * @param type the type to test
     * @return true if the type is considered to be a header of some kind
     */
    protected boolean isHeaderType(int type) {
        // A custom header type not accepted here would be created with createFooter or createItem
        // instead.
        return type == -1;
    }

    /**
     * Determines whether the given type is a footer type or not.
     * Depending on how the section adapter is implemented, this
     * may return true for more than one type. Note that if you
     * have more than one tail time, you MUST override this
     * method as well. Note that other types should call upon
     * the super type as well.
     *
     * @param type the type to test
     * @return true if the type is considered to be a footer of some kind
     */
    @SuppressWarnings("WeakerAccess")
    protected boolean isFooterType(int type) {
        return type == -2;
    }

    /**
     * Gets the number of sections, based on the adapter. This will be used
     * frequently to allocate and update header/footer tags.
     *
     * @return The number of sections
     */
    protected abstract int getSectionCount();

    /**
     * Creates a header view holder.
     *
     * @param parent   the parent view group
     * @param viewType the view type to create
     * @return the new header holder
     */
    protected abstract H createHeader(ViewGroup parent, int viewType);

    /**
     * Binds the header at a given section.
     *
     * @param viewHolder the header view holder
     * @param section    the section index of the header
     */
    protected abstract void bindHeader(H viewHolder, int section);

    /**
     * Binds the item at a given section/position inside
     * the section.
     *
     * @param viewHolder the item view holder
     * @param section    the section index of the item
     * @param item       the position inside the section
     */
    protected abstract void bindItem(VH viewHolder, int section, int item);

    /**
     * Creates a footer view holder.
     *
     * @param parent   the parent view group
     * @param viewType the view type to create
     * @return the new footer holder
     */
    protected abstract F createFooter(ViewGroup parent, int viewType);

    /**
     * Binds the footer at a given section.
     *
     * @param viewHolder the footer view holder
     * @param section    the section index of the footer
     */
    protected abstract void bindFooter(F viewHolder, int section);

    /**
     * Creates an item view holder for a cell in a section.
     *
     * @param parent   the parent viewgroup
     * @param viewType the view type to create
     * @return the held view
     */
    protected abstract VH createItem(ViewGroup parent, int viewType);

    /**
     * Gets the number of items in the given section.
     *
     * @param section the section index
     * @return the number of items in the section
     */
    protected abstract int getSectionItemCount(int section);

    /**
     * Whether the section with the given section index has a
     * footer.
     *
     * @param section the section to check
     * @return true if it has a footer
     */
    protected abstract boolean hasFooter(int section);

    /**
     * Rebuilds the position tables whenever the data changes
     */
    class SectionDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            // Recounts and reallocates all four arrays, so positions always match the latest
            // section sizes.
            refresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh();
        }
    }
}
