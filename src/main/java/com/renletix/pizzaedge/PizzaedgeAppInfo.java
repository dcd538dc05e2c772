package com.renletix.pizzaedge;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * The app's info as the Titanium application reads it: the package name is the app id, the
 * manifest's label its name.
 */
public final class PizzaedgeAppInfo implements ITiAppInfo
{
	private final TiApplication app;

	public PizzaedgeAppInfo(TiApplication app)
	{
		this.app = app;
	}

	@Override
	public String getId()
	{
		return app.getPackageName();
	}

	@Override
	public String getName()
	{
		return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
	}
}
