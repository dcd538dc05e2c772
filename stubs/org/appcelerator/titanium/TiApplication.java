// Stand-in for the Titanium SDK, the host that no registry here serves.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Holds the instance set in onCreate and the current activity that modules read.
 */
public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";

	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	private Activity currentActivity;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public void postAppInfo()
	{
		Log.i(TAG, "App info: id " + appInfo.getId() + ", name " + appInfo.getName());
	}

	public void postOnCreate()
	{
	}

	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}

	public Activity getCurrentActivity()
	{
		return currentActivity;
	}

	public void setCurrentActivity(Activity activity)
	{
		currentActivity = activity;
	}
}
