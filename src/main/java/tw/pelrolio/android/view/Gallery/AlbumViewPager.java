/*
 * A ViewPager that stops taking touches for paging while the registered PhotoView is zoomed, so
 * the drag reaches the photo and pans it. The owner sets the photo on the current page through
 * setCurrPhotoView.
 */
package tw.pelrolio.android.view.Gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 相册翻页：当前图片放大时不翻页，让图片自己拖动
 */
public class AlbumViewPager extends ViewPager {

    private PhotoView currPhotoView;

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrPhotoView(PhotoView photoView) {
        this.currPhotoView = photoView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the child, whose onTouchEvent always consumes it.
        if (currPhotoView != null && currPhotoView.isZoomed()) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 双指操作时 ViewPager 可能拿不到手指下标
            return false;
        }
    }
}
