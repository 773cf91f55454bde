/*
 * Shows one picture and offers it to other apps. onCreate reads the intent's data Uri once, puts
 * it in the ImageView, and keeps it for the share button's listener, which builds an ACTION_SEND
 * intent from it.
 */
package com.zalneza.mynamepics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Shows the saved picture whose Uri is the intent's data, and shares it through a chooser.
 */
public class SharePicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_pic);
		// Final so the anonymous listener can capture it, so the Uri that is shown is the same one
		// that is shared.
		final Uri imageUri 								= getIntent().getData();
		((ImageView)findViewById(R.id.sharedImage)).setImageURI(imageUri);
		
		findViewById(R.id.btnShare).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share 							= new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, imageUri);
				// createChooser makes the system ask for the receiving app on every share instead
				// of using a default app.
				startActivity(Intent.createChooser(share, "Share"));
			}
		});
	}
}
