package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span size lookup that lets section headers and footers fill the whole row
 *
 */

public class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * The top level adapter
     */
    protected SectionedRecyclerAdapter<?, ?, ?> adapter = null;

    /**
     * The layout manager
     */
    protected GridLayoutManager layoutManager = null;

    /**
     * @param adapter       the top level adapter
     * @param layoutManager the layout manager
     */
    public SectionSpanSizeLookup(SectionedRecyclerAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int pos) {
        // Headers and footers fill the whole row. With a span count of 3 a header takes 3 spans
        // and an item takes 1.
        return adapter.isHeader(pos) || this.adapter.isFooter(pos) ? this.layoutManager.getSpanCount() : 1;
    }
}
