/*
 * Shows the single-category selector layout and adds no other behaviour of its own.
 */
package com.zalneza.mynamepics;

import android.app.Activity;
import android.os.Bundle;

public class SingleCatagorySelectorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_catagory_selector);
	}

}
