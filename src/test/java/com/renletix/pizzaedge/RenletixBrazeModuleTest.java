package com.renletix.pizzaedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.braze.Braze;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiRootActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renletix.braze.RenletixBrazeModule;

/**
 * The module's calls as JavaScript makes them, with the app started as Android starts it. Braze
 * sends to the endpoint of res/values/braze.xml, on this machine, where the test listens. Braze
 * keeps one instance per process: the names keep the session test first, while no session is open,
 * and the SDK's disabling and enabling last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RenletixBrazeModuleTest
{
	private static final List<String> requests = new Vector<>();
	private static HttpServer endpoint;

	private Activity activity;
	private RenletixBrazeModule braze;

	@BeforeClass
	public static void listen() throws IOException
	{
		endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		endpoint.createContext("/api/v3/data", exchange -> {
			requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes());
			exchange.close();
		});
		endpoint.start();
	}

	@AfterClass
	public static void stop()
	{
		endpoint.stop(0);
	}

	@Before
	public void openApp()
	{
		activity = Robolectric.buildActivity(TiRootActivity.class).setup().get();
		requests.clear();
		// As require('renletix.braze') creates it, once the launcher activity is open.
		braze = new RenletixBrazeModule();
	}

	@Test
	public void brazeConnectOpensASession() throws Exception
	{
		braze.brazeConnect(new KrollDict());
		assertEquals(1, events("ss").size());
	}

	@Test
	public void changeUserMakesTheIdBrazesUserAndIgnoresAMissingOne() throws Exception
	{
		braze.changeUser(dict("userId", "user-1"));
		braze.changeUser(dict("userId", ""));
		braze.changeUser(new KrollDict());
		assertEquals("user-1", Braze.getInstance(activity).getCurrentUser().getUserId());
	}

	@Test
	public void exampleAndExamplePropSayHelloWorld()
	{
		assertEquals("hello world", braze.example());
		assertEquals("hello world", braze.getExampleProp());
	}

	@Test
	public void logCustomEventSendsTheNamedEventWithJsonObjAsOneStringProperty() throws Exception
	{
		braze.logCustomEvent(dict("jsonObj", "{}"));
		braze.logCustomEvent(dict("eventName", "MyEvent", "jsonObj", "{ \"x\": 3, \"y\": \"test\" }"));
		List<JSONObject> sent = events("ce");
		assertEquals(1, sent.size());
		JSONObject data = sent.get(0);
		assertEquals("MyEvent", data.getString("n"));
		assertEquals("{ \"x\": 3, \"y\": \"test\" }", data.getJSONObject("p").getString("jsonObj"));
		assertEquals(1, data.getJSONObject("p").length());
	}

	@Test
	public void logPurchaseTakesAPriceGivenAsAString() throws Exception
	{
		braze.logPurchase(dict("productId", "myProductId", "price", "22.56233"));
		braze.logPurchase(dict("productId", "slice", "price", "2.675"));
		List<JSONObject> sent = events("p");
		assertEquals(2, sent.size());
		// Braze may send the two in either order.
		JSONObject data = sent.get(0).getString("pid").equals("slice") ? sent.remove(1) : sent.remove(0);
		assertEquals("myProductId", data.getString("pid"));
		assertEquals("USD", data.getString("c"));
		assertEquals(22.56, data.getDouble("p"), 0.001);
		// Braze rounds half up to cents: the decimal 2.675, not its binary neighbour below it.
		assertEquals(2.68, sent.get(0).getDouble("p"), 0.001);
	}

	@Test
	public void sdkDisabledThenEnabled()
	{
		braze.disableSDK();
		assertTrue(Braze.Companion.isDisabled());
		assertFalse(braze.isEnabled());
		braze.enableSDK();
		assertFalse(Braze.Companion.isDisabled());
		assertTrue(braze.isEnabled());
	}

	static KrollDict dict(Object... keysAndValues)
	{
		KrollDict dict = new KrollDict();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			dict.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return dict;
	}

	/** The events of the given name that reach the endpoint once Braze flushes its data. */
	private List<JSONObject> events(String name) throws Exception
	{
		List<JSONObject> found = new ArrayList<>();
		for (int wait = 0; wait < 40 && found.isEmpty(); wait++) {
			Braze.getInstance(activity).requestImmediateDataFlush();
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(250);
			for (String request : requests.toArray(new String[0])) {
				JSONArray events = new JSONObject(request).optJSONArray("events");
				for (int i = 0; events != null && i < events.length(); i++) {
					if (events.getJSONObject(i).getString("name").equals(name)) {
						found.add(events.getJSONObject(i).getJSONObject("data"));
					}
				}
			}
		}
		return found;
	}
}
