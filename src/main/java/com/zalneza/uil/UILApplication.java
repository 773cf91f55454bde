/*
 * Sets up the shared Universal Image Loader when the app process starts, fixing thread priority,
 * memory and disk caching, queue order and logging for the loads made elsewhere.
 */
package com.zalneza.uil;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UILApplication extends Application {

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();

		// Builds the configuration once per process, before any activity runs, and hands it to
		// ImageLoader.getInstance() for the whole app to use.
		ImageLoaderConfiguration.Builder builder 		= new ImageLoaderConfiguration.Builder(getApplicationContext());
		// Loader threads run two steps below normal priority, so decoding competes less with the
		// UI thread.
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		builder.denyCacheImageMultipleSizesInMemory();
		builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// The disk cache is capped at 50 × 1024 × 1024 = 52,428,800 bytes, and its files are named
		// by the MD5 generator set above.
		builder.diskCacheSize(50 * 1024 * 1024);
		// With LIFO, the most recently requested image is loaded first.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		builder.writeDebugLogs();
		ImageLoader.getInstance().init(builder.build());
	}

}
