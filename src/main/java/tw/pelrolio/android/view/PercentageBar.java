/*
 * Horizontal progress bar fixed to a 0 to 100 range that takes its value as a float.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing how much of a time limit is used, 0 to 100.
 */
public class PercentageBar extends ProgressBar {

    public PercentageBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setPercentage(float percentage) {
        // The fraction is truncated, so 99.9 shows as 99.
        setProgress((int) percentage);
    }
}
