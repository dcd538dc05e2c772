/*
 * Starts the app's Titanium JavaScript runtime with its external native modules and then lets
 * those modules hook into application startup. onCreate sets up app info and asset decryption,
 * runs the base startup, and registers each module's bootstrap class, plus one CommonJS source
 * provider, on a fresh V8Runtime. Only after that does it hand the runtime to KrollRuntime. It
 * then posts app info and the post-create step, records descriptive module info, and calls each
 * module's static onAppCreate through reflection. Any failure along the way is logged and
 * rethrown, so a missing module class stops startup.
 */
package com.renletix.pizzaedge;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Application entry point: registers the external Titanium modules with the
 * V8 runtime and runs their onAppCreate hooks.
 */
public final class PizzaedgeApplication extends TiApplication 
{
	private static final String TAG = "PizzaedgeApplication";
	

	@Override
	public void onCreate()
	{
		// App info and the asset decryptor are installed ahead of super.onCreate(), so they are
		// already in place when the base class's startup runs.
		appInfo = new PizzaedgeAppInfo(this);
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		KrollAssetCache.init(this);

		super.onCreate();

		// One runtime instance collects every external module below; it must be fully populated
		// before KrollRuntime.init receives it.
		V8Runtime runtime = new V8Runtime();

		try {
			// Class.forName throws a checked ClassNotFoundException when the module is not on the
			// classpath; the catch wraps such checked throwables in a RuntimeException, so launch
			// fails instead of continuing without the module.
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.TiModuleBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: ti.playservices.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			runtime.addExternalModule("firebase.cloudmessaging", (Class) Class.forName("firebase.cloudmessaging.TiModuleBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: firebase.cloudmessaging.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TiModuleBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: firebase.core.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			runtime.addExternalModule("com.renletix.module.branding", (Class) Class.forName("com.renletix.module.branding.TiModuleBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.renletix.module.branding.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			// Unlike the bootstrap registrations, this is a static call that supplies the branding
			// module's JavaScript sources rather than a native bootstrap class.
			V8Runtime.addExternalCommonJsModule("com.renletix.module.branding", (Class) Class.forName("com.renletix.module.branding.CommonJsSourceProvider"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external CommonJS module: com.renletix.module.branding.CommonJsSourceProvider");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			runtime.addExternalModule("renletix.braze", (Class) Class.forName("renletix.braze.TiModuleBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: renletix.braze.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}

		// Initialising only now means the runtime starts with all six registrations (five native
		// bootstraps and one CommonJS provider) already in place.
		KrollRuntime.init(this, runtime);

		postAppInfo();


		postOnCreate();

		// The module-info records and the onAppCreate calls run after KrollRuntime.init and
		// postOnCreate, so each module's startup hook sees an initialised runtime.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "18.3.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator"));
		try {
			// onAppCreate is looked up as a static method taking a TiApplication, which is why
			// invoke gets null as its target and this application as its argument.
			Class.forName("firebase.cloudmessaging.CloudMessagingModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: firebase.cloudmessaging.CloudMessagingModule.onAppCreate()");
			// Method.invoke wraps anything the hook throws in InvocationTargetException;
			// unwrapping it rethrows the module's own exception, so the logged crash shows the
			// real cause.
			if (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging", "61e63a26-50eb-4ec9-9199-aff987a96a67", "3.4.1", "titanium-firebase-cloud-messaging", "Alex Sample", "Apache 2", "Copyright (c) 2018-present by Alex Sample"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "6.1.3", "titanium-firebase-core", "Chris Sample", "Apache 2", "Copyright (c) 2017-present by Chris Sample"));
		try {
			Class.forName("com.renletix.module.branding.BrandingModuleModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: com.renletix.module.branding.BrandingModuleModule.onAppCreate()");
			if (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModuleInfo brandingModuleInfo = new KrollModuleInfo("branding_module", "com.renletix.module.branding", "673d55c1-e460-4421-899c-9ce9c5d112a2", "1.0.0", "branding_module", "Your Name", "Specify your license", "Copyright (c) 2023 by Your Company");
		// Only the branding entry is flagged as a JavaScript module, matching its CommonJS
		// registration above.
		brandingModuleInfo.setIsJSModule(true);
		KrollModule.addCustomModuleInfo(brandingModuleInfo);
		try {
			Class.forName("renletix.braze.RenletixBrazeModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: renletix.braze.RenletixBrazeModule.onAppCreate()");
			if (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("renletix-braze", "renletix.braze", "81354ca3-af90-46ab-910d-57d9dbbda211", "1.0.1", "renletix-braze", "Sam Sample", "Specify your license", "Copyright (c) 2024 by Your Company"));
	}

	/**
	 * Left empty, so no check of the registered custom modules runs when the root activity starts.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
