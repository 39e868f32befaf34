/*
 * Pages through a list of image URIs, one full-size PhotoView per page, created when the pager
 * asks for the page and dropped when it destroys it. Live views are cached by position so that
 * setPrimaryItem can hand the current one to the containing AlbumViewPager.
 */
package tw.pelrolio.android.adapter.photo;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import tw.pelrolio.android.view.Gallery.AlbumViewPager;
import tw.pelrolio.android.view.Gallery.PhotoView;

/**
 * 图片滑动适配器
 */

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Holds only pages that are currently instantiated, since destroyItem removes their entries.
     */
    private HashMap<Integer, PhotoView> photoViews;
    private List<Uri> imageUris;
    private Context context;

    public PhotoPagerAdapter(Context context, List<Uri> lists) {
        this.context = context;
        this.imageUris = lists;
        photoViews = new HashMap<>();
    }

    @Override
    public int getCount() {
        // The URI list is kept by reference, so its size is read afresh on each call.
        return imageUris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast means this adapter must be attached to an AlbumViewPager.
        PhotoView photoView = photoViews.get(position);
        ((AlbumViewPager) container).setCurrPhotoView(photoView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView photoView = photoViews.get(position);

        // Creates and loads a view only when none is cached for this position.
        if (photoView == null) {
            photoView = new PhotoView(context);
            photoView.openPullToFinish();
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.loadImage(imageUris.get(position));
            photoViews.put(position, photoView);
        }

        container.addView(photoView);
        return photoView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, matching isViewFromObject.
        container.removeView((View) object);
        PhotoView photoView = photoViews.get(position);
        if (photoView != null) {
            photoViews.remove(position);
        }
    }

}
