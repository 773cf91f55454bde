/*
 * Holds a Context supplied at construction and records that it was set.
 */
package com.zalneza.utils;

import android.content.Context;

public final class ContextHolder {
	
	private Context context;
	private final boolean initialized;
	
	public ContextHolder(Context context){
		this.context = context;
		initialized = true;
	}
}
