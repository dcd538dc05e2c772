// Stand-in for the branding Titanium module, which no registry here serves: its start hook logs.
package com.renletix.module.branding;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class BrandingModuleModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.d("BrandingModuleModule", "onAppCreate");
	}
}
