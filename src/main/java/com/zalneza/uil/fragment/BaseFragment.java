package com.zalneza.uil.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Abstract Fragment which just disables options menu.
 * 
 */
public abstract class BaseFragment extends Fragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fragments built on this class never contribute items to the activity's options menu.
		setHasOptionsMenu(false);
	}
}
