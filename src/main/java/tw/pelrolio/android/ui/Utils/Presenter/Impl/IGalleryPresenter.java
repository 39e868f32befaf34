package tw.pelrolio.android.ui.Utils.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;

import tw.pelrolio.android.ui.Utils.Presenter.GalleryPresenter;
import tw.pelrolio.android.ui.Utils.View.GalleryView;

public class IGalleryPresenter implements GalleryPresenter {

	private GalleryView mView;

	private ArrayList<String> pathList;

	private boolean isUrl;

	public IGalleryPresenter(GalleryView view)
	{
		mView = view;
	}

	@Override
	public void init(Intent intent)
	{
		// Paths come from the "extra_image" string-list extra. A null or empty list asks the view
		// to exit.
		pathList = intent.getStringArrayListExtra("extra_image");
		if (pathList == null || pathList.size() <= 0) {
			mView.exit();
		}

		mView.setData(pathList);
	}
}
