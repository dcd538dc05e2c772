/*
 * Makes the module calls an app.js would make, in order, against the app Robolectric has started,
 * and prints each result. It then prints every message the module logged under its tag. It asserts
 * nothing, so it fails only when a call throws.
 */
package com.renletix.pizzaedge;

import com.braze.Braze;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import renletix.braze.RenletixBrazeModule;

/**
 * The start: Robolectric starts the app as Android does, then this plays app.js's part, as the
 * comments in RenletixBrazeModule show. mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
	@Test
	public void start()
	{
		// The activity opens first, and its onCreate makes it the application's current activity
		// before the module is created.
		TiRootActivity activity = Robolectric.buildActivity(TiRootActivity.class).setup().get();

		// var braze = require('renletix.braze');
		RenletixBrazeModule braze = new RenletixBrazeModule();
		System.out.println("braze.example() = " + braze.example());
		System.out.println("braze.exampleProp = " + braze.getExampleProp());
		braze.brazeConnect(new KrollDict());
		// The test class's dict helper pairs keys and values from one list: here the single key
		// userId.
		braze.changeUser(RenletixBrazeModuleTest.dict("userId", "example-user"));
		System.out.println("Braze's current user: " + Braze.getInstance(activity).getCurrentUser().getUserId());
		braze.logPurchase(RenletixBrazeModuleTest.dict("productId", "myProductId", "price", "22.56233"));
		braze.logCustomEvent(RenletixBrazeModuleTest.dict("eventName", "MyEvent", "jsonObj", "{ \"x\": 3, \"y\": \"test\" }"));
		// After disable then enable, the two printed isEnabled values show the switch both ways,
		// and Braze is left enabled.
		braze.disableSDK();
		System.out.println("after disableSDK(), braze.isEnabled() = " + braze.isEnabled());
		braze.enableSDK();
		System.out.println("after enableSDK(), braze.isEnabled() = " + braze.isEnabled());

		System.out.println("The module's log:");
		// ShadowLog holds the whole test's log, so the list also starts with "inside onAppCreate",
		// logged when the app started.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RenletixBrazeModule")) {
			System.out.println("  " + item.msg);
		}
	}
}
