/*
 * Gives subclasses a shared listView and, on every resume, attaches a scroll listener that pauses
 * the shared ImageLoader during flings but not during ordinary scrolls. A subclass must set
 * listView before onResume runs.
 */
package com.zalneza.uil.fragment;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * Abstract Fragment which holds Listeners for scrolling lists
 * 
 */
public abstract class ListScrollFragment extends BaseFragment {

	protected AbsListView listView;

	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	@Override
	public void onResume() {
		super.onResume();
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
	}
}
