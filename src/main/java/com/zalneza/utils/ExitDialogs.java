/*
 * Shows a themed exit dialog over an activity.
 */
package com.zalneza.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.zalneza.mynamepics.R;

public final class ExitDialogs {
	
	/**
	 * The exit button dismisses the dialog and finishes the activity. The retry button only
	 * dismisses it and leaves the activity running.
	 */
	public static void showExitDialog(final Activity activity) {
		final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
	
		dialog.setContentView(R.layout.dialog_exit_layout);
		Button exitButton = (Button) dialog.findViewById(R.id.btn_exit);
		Button retryButton = (Button) dialog.findViewById(R.id.btn_retry);
		
		exitButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The dialog is dismissed first so its window is not left attached to the
				// finishing activity.
				dialog.dismiss();
				activity.finish();
			}
        });
		
		retryButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				dialog.dismiss();
			}
        });

		dialog.show();		
	}
	
}
