// Stand-in for com.cjj.MaterialRefreshLayout (Android-MaterialRefreshLayout, not on Maven Central): a pull-to-refresh and load-more container; the pull-down is the support library's SwipeRefreshLayout.
package com.cjj;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds its children the way a FrameLayout does (they stay its direct children, so data binding
 * finds them and their includes). Pulling down at the top starts a refresh; pulling up when no
 * child can scroll further down starts a load-more, when load-more is on. Either one ends with
 * finishRefresh / finishRefreshLoadMore / finishRefreshing.
 */
public class MaterialRefreshLayout extends SwipeRefreshLayout {
    private final View mCircle;
    private ProgressBar mLoadMoreBar;
    private final int mTouchSlop;
    private final Rect mContainer = new Rect();
    private final Rect mChildRect = new Rect();
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshEnable = true;
    private boolean mLoadingMore;
    private float mDownY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        // The library's own layout attributes, such as isLoadMore or wave_color, are not read
        // here, so load-more stays off until setLoadMore(true) is called. SwipeRefreshLayout reads
        // only its own attributes.
        super(context, attrs);
        // SwipeRefreshLayout adds its spinner as its first child.
        mCircle = getChildAt(0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh(MaterialRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so the first of them stays SwipeRefreshLayout's target.
        mLoadMoreBar = new ProgressBar(getContext());
        mLoadMoreBar.setVisibility(View.GONE);
        addView(mLoadMoreBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    /** The sun header of the library is drawn here as a warm-coloured spinner. */
    public void setSunStyle(boolean sunStyle) {
        if (sunStyle) {
            setColorSchemeColors(Color.rgb(0xFF, 0xA0, 0x00), Color.rgb(0xFF, 0x6F, 0x00));
        } else {
            setColorSchemeColors(Color.BLACK);
        }
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /** Whether a pull-down may start a refresh. */
    public void setRefreshEnable(boolean refreshEnable) {
        mRefreshEnable = refreshEnable;
    }

    /** Shows the spinner and asks the listener to refresh, as a pull-down would. */
    public void autoRefresh() {
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        if (isRefreshing()) {
            setRefreshing(false);
            if (mListener != null) {
                mListener.onfinish();
            }
        }
    }

    public void finishRefreshLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            if (mLoadMoreBar != null) {
                mLoadMoreBar.setVisibility(View.GONE);
            }
            if (mListener != null) {
                mListener.onfinish();
            }
        }
    }

    /** Ends whichever of refresh and load-more is running. */
    public void finishRefreshing() {
        finishRefresh();
        finishRefreshLoadMore();
    }

    private void startLoadMore() {
        mLoadingMore = true;
        if (mLoadMoreBar != null) {
            mLoadMoreBar.setVisibility(View.VISIBLE);
        }
        if (mListener != null) {
            mListener.onRefreshLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLoadMore && isEnabled() && !mLoadingMore && !isRefreshing()
                        && mDownY - ev.getY() > mTouchSlop && !childrenCanScroll(this, 1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canChildScrollUp() {
        return !mRefreshEnable || childrenCanScroll(this, -1);
    }

    private boolean childrenCanScroll(ViewGroup group, int direction) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == mCircle || child == mLoadMoreBar || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child.canScrollVertically(direction)
                    || (child instanceof ViewGroup && childrenCanScroll((ViewGroup) child, direction))) {
                return true;
            }
        }
        return false;
    }

    // SwipeRefreshLayout measures and places only its first child; every child is placed here as
    // in a FrameLayout.

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mCircle && child.getVisibility() != View.GONE) {
                measureChildWithMargins(child, width, 0, height, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mCircle || child.getVisibility() == View.GONE) {
                continue;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            mContainer.set(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                    getMeasuredWidth() - getPaddingRight() - lp.rightMargin,
                    getMeasuredHeight() - getPaddingBottom() - lp.bottomMargin);
            int gravity = lp.gravity == -1 ? Gravity.TOP | Gravity.START : lp.gravity;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), mContainer,
                    mChildRect, getLayoutDirection());
            child.layout(mChildRect.left, mChildRect.top, mChildRect.right, mChildRect.bottom);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FrameLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new FrameLayout.LayoutParams(p);
    }
}
