package com.zalneza.uil;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import com.a.a.a.a.b.c;
import com.a.a.b.a.g;
import com.a.a.b.d_2;
import com.a.a.b.e_2;

public class UILApplication extends Application {

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();

		// Builds the configuration once per process, before any activity runs, and hands it to
		// d_2.a() for the whole app to use.
		e_2.a builder 									= new e_2.a(getApplicationContext());
		builder.a();
		builder.b();
		builder.a(new c());
		builder.c();
		builder.a(g.b);
		builder.d();
		d_2.a().a(builder.e());
	}

}
