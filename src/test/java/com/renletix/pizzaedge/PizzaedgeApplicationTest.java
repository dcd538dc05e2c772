/*
 * Checks the app's start under Robolectric, where PizzaedgeApplication comes from the manifest and
 * its onCreate has already run. It asserts the posted app info, the five V8 modules and their
 * module infos, three modules' start hooks, and the hand-over of the root activity. The results
 * are read back from the static registries and from Robolectric's ShadowLog.
 */
package com.renletix.pizzaedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PizzaedgeApplicationTest
{
	@Test
	public void startRegistersTheModulesRunsTheHooksAndOpensTheRootActivity()
	{
		// Robolectric has created PizzaedgeApplication from the manifest and run onCreate.
		assertTrue(RuntimeEnvironment.getApplication() instanceof PizzaedgeApplication);
		assertTrue(logged("TiApplication", "App info: id com.renletix.pizzaedge, name Pizzaedge"));

		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Set equality demands exactly these five ids, so an extra or a missing registration fails
		// the test.
		assertEquals(Set.of("ti.playservices", "firebase.cloudmessaging", "firebase.core",
			"com.renletix.module.branding", "renletix.braze"), runtime.getExternalModules().keySet());
		assertEquals(com.renletix.module.branding.CommonJsSourceProvider.class,
			V8Runtime.getExternalCommonJsModules().get("com.renletix.module.branding"));

		Map<String, Boolean> jsModules = new HashMap<>();
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfos()) {
			jsModules.put(info.getId(), info.isJSModule());
		}
		// Maps each id to its JS-module flag. Only the branding module is true, matching the
		// CommonJS source provider checked just above.
		assertEquals(Map.of("ti.playservices", false, "firebase.cloudmessaging", false, "firebase.core", false,
			"com.renletix.module.branding", true, "renletix.braze", false), jsModules);

		assertTrue(logged("CloudMessagingModule", "onAppCreate"));
		assertTrue(logged("BrandingModuleModule", "onAppCreate"));
		assertTrue(logged("RenletixBrazeModule", "inside onAppCreate"));

		// setup() runs TiRootActivity.onCreate, which stores the activity as the application's
		// current one, and that is what KrollModule.getActivity returns.
		TiRootActivity activity = Robolectric.buildActivity(TiRootActivity.class).setup().get();
		assertSame(activity, new KrollModule().getActivity());
	}

	private static boolean logged(String tag, String msg)
	{
		// The match is exact, so "onAppCreate" would not match the braze module's "inside
		// onAppCreate".
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}
}
