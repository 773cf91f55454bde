package com.zalneza.mynamepics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalneza.uil.TextAssetCatalog;

/**
 * Lists each font file of the catalog once, drawn in its own typeface; a tap returns the asset
 * path as the "fontName" extra.
 */
public class FontsDisplayActivity extends Activity {

	/**
	 * Each file of the catalog appears once, dual fonts first. A tap returns its asset path as the
	 * "fontName" extra and finishes the list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fonts_display);
		
		// The dual names repeat, so a set keeps the first place of each file.
		Set<String> fontSet 							= new LinkedHashSet<String>(Arrays.asList(TextAssetCatalog.dualFontFiles));
		// A single font already among the dual ones keeps its earlier place. Only new names are
		// added at the end.
		fontSet.addAll(Arrays.asList(TextAssetCatalog.singleFontFiles));
		final ArrayList<String> fontNames 				= new ArrayList<String>(fontSet);
		
		ListView fontList 								= (ListView)findViewById(R.id.fontList);
		fontList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fontNames) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView textView 						= (TextView)super.getView(position, convertView, parent);
				// The asset path is both the row's text and the font it is drawn in. The typeface
				// is built again on every getView, recycled rows too.
				textView.setTypeface(Typeface.createFromAsset(getAssets(), fontNames.get(position)));
				return textView;
			}
		});
		fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent 							= new Intent();
				intent.putExtra("fontName", fontNames.get(position));
				// Leaving without a tap sets no result, so the caller gets RESULT_CANCELED with no
				// intent.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
