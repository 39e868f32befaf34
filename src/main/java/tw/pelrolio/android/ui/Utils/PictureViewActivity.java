/*
 * Shows one image full screen on a black background and closes when the image is tapped. The
 * source comes from the "Path" extra, or from the "Url" extra when that one is blank, and the
 * activity finishes at once if both are blank. A value starting with "http" in any letter case is
 * loaded as a URL and anything else as a local file, both through Picasso with placeholder and
 * error images.
 */
package tw.pelrolio.android.ui.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;

public class PictureViewActivity extends Activity
{

	public static final String param = "Path";

	private String Path;

	private boolean isUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Path = getIntent().getStringExtra(param);

		if (Path != null && Path.toLowerCase().startsWith("http"))
		{
			isUrl = true;
		}

		if (AppUtils.isBlank(Path))
		{
			Path = getIntent().getStringExtra("Url");
			// A value from the "Url" extra is loaded as a URL whatever its prefix.
			isUrl=true;
			if (AppUtils.isBlank(Path))
			{
				finish();
				return;
			}
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.rgb(0, 0, 0));

		ImageView view = new ImageView(this);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// This bitmap is set first; the Picasso call below then takes over the same view and shows
		// its placeholder until its own load ends.
		view.setImageBitmap(BitmapUtils.getBitmap(this,Path));
		view.setOnClickListener(imgOnClickListener);
		layout.addView(view);

		setContentView(layout);

		if (isUrl)
		{
			Picasso.with(this).load(Path).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(view);
		}else{
			Picasso.with(this).load(new File(Path)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(view);
		}

	}

	View.OnClickListener imgOnClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			finish();
		}
	};

}
