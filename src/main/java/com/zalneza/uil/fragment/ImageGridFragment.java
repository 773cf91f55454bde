/*
 * Shows a grid of images chosen by the "mnpType" argument, loads each cell through the shared
 * ImageLoader with a progress bar, and on a tap returns the tapped position to the calling
 * activity and finishes it. onCreateView reads the type before building the adapter, because the
 * adapter's constructor uses it to pick its URI array. The grid is stored in the inherited
 * listView, so the superclass can attach its pause-on-scroll listener in onResume, which runs
 * after onCreateView.
 */
package com.zalneza.uil.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalneza.mynamepics.R;
import com.zalneza.uil.TextAssetCatalog;

/**
 * Grid with images; a click returns the picked position to the activity.
 * 
 */
public class ImageGridFragment extends ListScrollFragment {
	
	/**
	 * Selects the URI set: 123 for single images, 126 for dual images.
	 */
	private int type;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// A missing key falls back to 123, the single-image set.
		type = getArguments().getInt("mnpType", 123);
		
		View rootView = inflater.inflate(R.layout.fr_image_grid, container, false);
		
		
		// Assigning the inherited field is required; ListScrollFragment.onResume dereferences it.
		listView = ((GridView) rootView.findViewById(R.id.grid));
		((GridView) listView).setAdapter(new GridImageAdapter(getActivity()));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				Intent intent = new Intent();
				// The position is an index into the adapter's names array.
				intent.putExtra("position", position);

				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
		
		return rootView;
	}

	private final class GridImageAdapter extends BaseAdapter {

		private String[] names;

		private LayoutInflater inflater;

		private DisplayImageOptions options;

		GridImageAdapter(Context context) {

			// Only 123 and 126 assign names; any other value leaves it null, so getCount then
			// throws a NullPointerException.
			if(type == 123) {
				names = TextAssetCatalog.singleImageUris;
			} else if(type == 126) {
				names = TextAssetCatalog.dualImageUris;
			}
			inflater = LayoutInflater.from(context);
			// Caches each image in memory and on disk, honours EXIF orientation, and decodes to
			// RGB_565 (two bytes per pixel, no alpha).
			options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return names.length;
		}

		@Override
		public Object getItem(int position) {
			// Nothing calls for the item itself; clicks use the position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final GridViewHolder holder;
			// A cell is inflated only once; its views are cached in the tag so recycled cells skip
			// findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
				holder = new GridViewHolder();
				assert convertView != null;
				holder.image = ((ImageView) convertView.findViewById(R.id.image));
				holder.progress = ((ProgressBar) convertView.findViewById(R.id.progress));
				convertView.setTag(holder);
			} else {
				holder = (GridViewHolder) convertView.getTag();
			}

			ImageLoader imageLoader = ImageLoader.getInstance();
			// The listeners drive the cell's progress bar: it is reset to 0 and shown when loading
			// starts, and hidden on failure or completion.
			imageLoader.displayImage(names[position], new ImageViewAware(holder.image), options, new SimpleImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					holder.progress.setProgress(0);
					holder.progress.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					holder.progress.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					holder.progress.setVisibility(View.GONE);
				}
				
			}, new ImageLoadingProgressListener() {
				
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {
					// Converts bytes read into a percentage, for example 512 of 2048 gives 25.
					holder.progress.setProgress(Math.round(100.0f * current / total));
				}
			});

			return convertView;
		}
	}

	/**
	 * Holds one cell's views between getView calls.
	 */
	static final class GridViewHolder {
		ImageView image;
		ProgressBar progress;
	}
}
