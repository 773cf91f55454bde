/*
 * Stand-in for the StartApp ad service's StartAppAd, which no registry serves: it has only the
 * constructor and the static showAd that the app calls, and it shows no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showAd(Context context) {
	}
}
