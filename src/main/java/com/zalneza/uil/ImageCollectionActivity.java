package com.zalneza.uil;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zalneza.uil.fragment.ImageGridFragment;

public class ImageCollectionActivity extends FragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The class name serves as the fragment tag, so a fragment restored after recreation is
		// found and reused with its arguments.
		String fragID 										= ImageGridFragment.class.getSimpleName();
		Fragment fragment 									= getSupportFragmentManager().findFragmentByTag(fragID);
		if(fragment == null) {
			fragment 	 									= new ImageGridFragment();
			Bundle b 										= new Bundle();
			// Requires an mnpType extra in the launching intent; without extras this throws.
			b.putInt("mnpType", getIntent().getExtras().getInt("mnpType"));
			fragment.setArguments(b);
			// A new fragment is added into the content view under its tag; a restored one is
			// already there.
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, fragID).commit();
		}
		setTitle("Single Image");
	}
	
}
