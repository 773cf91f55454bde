/*
 * Builds a picture from a template image with two words drawn on it, then saves and shares it.
 * onCreate adds one WriteNameView, square at screen width, and wires the buttons. The edit dialog,
 * the two seek bars and the results of the image and font pickers each change that view and then
 * invalidate it to redraw. The typed words are kept in fields apart from the view so the dialog
 * can refill them. Saving writes the picture to the gallery, opens the share screen with its Uri
 * and ends this activity.
 */
package com.zalneza.mynamepics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zalneza.uil.ImageCollectionActivity;
import com.zalneza.uil.TextAssetCatalog;
import com.zalneza.utils.ExitDialogs;
import com.zalneza.utils.ImageSaver;
import com.zalneza.utils.VerticalSeekBar;
import com.zalneza.utils.WriteNameView;
import com.startapp.android.publish.StartAppAd;

public class MyNamePicsTwoWordsActivity extends Activity{
	/**
	 * onActivityResult uses the request codes to tell a returning image pick (123) from a font
	 * pick (125), so the two values must differ.
	 */
	final private int imageRequestCode 				= 123;
	final private int fontRequestCode 				= 125;
	private StartAppAd startAppAd 					= new StartAppAd(this);
	
	/**
	 * Raw typed words; an empty string means nothing has been entered yet, so the dialog shows an
	 * empty field while the view shows a placeholder.
	 */
	String firstName 								= "";
	String secondName 								= "";
	WriteNameView nameView; 
 
	/**
	 * Cancel leaves the words and the view unchanged, while Done stores both fields even when they
	 * are empty.
	 */
	private void showNameEditDialog(){
		final Dialog dialog = new Dialog(this, R.style.MyActivityDialogTheme);
		dialog.setContentView(R.layout.dialog_text_edit_dual);
		dialog.setCancelable(true);
		final EditText firstEdit 					= (EditText)dialog.findViewById(R.id.edText1);
		final EditText secondEdit 					= (EditText)dialog.findViewById(R.id.edText2);
		
		if(!firstName.equals(""))
			firstEdit.setText(firstName);
		
		if(!secondName.equals(""))
			secondEdit.setText(secondName);
		
		dialog.findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.findViewById(R.id.btnDone).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				firstName 							= firstEdit.getText().toString();
				secondName 							= secondEdit.getText().toString();
				// An empty word is drawn as "Write name", but the field keeps "" so reopening the
				// dialog shows a blank box instead of the placeholder.
				nameView.setText(firstName.equals("")?"Write name":firstName, secondName.equals("")?"Write name":secondName);
				nameView.invalidate();
				dialog.cancel();
			}
		});
		dialog.show();
	}
	private void showHelpDialog(){
		final Dialog dialog = new Dialog(this); 
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		dialog.setContentView(R.layout.help_dialog);
		dialog.findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mnp_dual);
		nameView 										= new WriteNameView(this);
		
		RelativeLayout rooLayout 						= (RelativeLayout)findViewById(R.id.rooLayout);
		// Using the screen width in pixels as the height makes the drawing area square at full
		// width; for example, a screen 1080 wide gives a 1080×1080 view.
		RelativeLayout.LayoutParams lp  				= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT , 
				Resources.getSystem().getDisplayMetrics().widthPixels);
		rooLayout.addView(nameView,lp);
		
		findViewById(R.id.btnObjects).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent 						= new Intent(MyNamePicsTwoWordsActivity.this, ImageCollectionActivity.class);
				// The picker passes 126 on to its grid fragment as the mnpType argument.
				intent.putExtra("mnpType", 126);
				startActivityForResult(intent, imageRequestCode);
			}
		});
		findViewById(R.id.btnSave).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageSaver saver 					= new ImageSaver(); 
				// The saved picture's Uri goes to the share screen, then the ad shows and this
				// activity finishes, so leaving the share screen does not return here.
				Uri imageUri 						= saver.saveToGallery(MyNamePicsTwoWordsActivity.this);
				Intent intent 						= new Intent(MyNamePicsTwoWordsActivity.this, SharePicActivity.class);
				intent.setData(imageUri);
				startActivity(intent);
				StartAppAd.showAd(MyNamePicsTwoWordsActivity.this);
				finish();
			}
		});
		
		findViewById(R.id.btnEdit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showNameEditDialog();
			}
		});
		
		findViewById(R.id.btnTextSize).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				VerticalSeekBar vSeekBar1 			= (VerticalSeekBar)findViewById(R.id.vertical_Seekbar1);
				VerticalSeekBar vSeekBar2 			= (VerticalSeekBar)findViewById(R.id.vertical_Seekbar2);
				// Only the first bar is tested, and both bars are set together, so they always
				// stay in step.
				if(vSeekBar1.isShown()){
					vSeekBar1.setVisibility(RelativeLayout.GONE);
					vSeekBar2.setVisibility(RelativeLayout.GONE);
				}
				else{
					vSeekBar1.setVisibility(RelativeLayout.VISIBLE);
					vSeekBar2.setVisibility(RelativeLayout.VISIBLE);
				}
			}
		});
		
		findViewById(R.id.btnFont).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent 						= new Intent(MyNamePicsTwoWordsActivity.this, FontsDisplayActivity.class);
				startActivityForResult(intent, fontRequestCode);
			}
		});
		
		findViewById(R.id.btnBack).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.btnHelp).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showHelpDialog();
			}
		});
		
		// smallest text size, scaled to the screen width; seek bar progress is added to it
		final int minText 							= (getResources().getDisplayMetrics().widthPixels*30/480)-15;
		
		// For minText, a screen 480 px wide gives 30 − 15 = 15, and a screen 1080 px wide gives
		// 32400/480 = 67 by integer division, minus 15, which is 52. So progress 0 on a 1080 px
		// screen means size 52.
		VerticalSeekBar vSeekBar1 					= (VerticalSeekBar)findViewById(R.id.vertical_Seekbar1);
		vSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// The first bar sizes the upper line and the second bar sizes the lower one, and
				// each progress change applies the new size at once.
				nameView.setTopTextSize(progress+minText);
				nameView.invalidate();
			}
		});
		
		final VerticalSeekBar vSeekBar2 			= (VerticalSeekBar)findViewById(R.id.vertical_Seekbar2);
		vSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				nameView.setBottomTextSize(progress+minText);
				nameView.invalidate();
			}
		});
		
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled picker does not return RESULT_OK, so the view is left as it was.
		if(resultCode == RESULT_OK){
			if(requestCode == imageRequestCode){
				// A single position indexes five parallel catalog arrays, so they must keep the
				// same length and order. If the extra is missing, the position falls back to
				// template 0.
				int position 							= intent.getIntExtra("position", 0);
				nameView.setBackgroundImage(TextAssetCatalog.dualImageResIds[position]);
				// The new template brings its own two text lines; the words stay.
				nameView.setPathCoordinates(TextAssetCatalog.dualTextRegions[position], TextAssetCatalog.dualFontTextRegions[position]);
				// Picking a template replaces any font chosen earlier with the template's own font
				// and colour.
				nameView.setTypeface(Typeface.createFromAsset(getAssets(), TextAssetCatalog.dualFontFiles[position]));
				nameView.setTextColor(Color.parseColor(TextAssetCatalog.dualTextColors[position]));
				
				nameView.invalidate();
			}
			else if(requestCode == fontRequestCode){
				// The returned name is used directly as the asset path of the typeface.
				String fontName 						= intent.getStringExtra("fontName");
				nameView.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
				nameView.invalidate();
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// The back key goes through the exit dialog, while btnBack finishes the activity at once.
		ExitDialogs.showExitDialog(this);
	}
	
}
