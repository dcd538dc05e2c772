/*
 * Exposes a small set of Braze SDK calls to Titanium JavaScript: opening a session, switching
 * user, logging purchases and custom events, and turning the SDK off and on. Each call reads its
 * arguments from a KrollDict, obtains the Braze instance for the activity captured when the module
 * object is built, and catches exceptions so failures are only logged and never reach JavaScript.
 * The enabled flag is static, shared by every instance, starts as true and changes only when
 * enableSDK or disableSDK finishes without an exception; it is never read back from the SDK.
 */
package renletix.braze;

import android.app.Activity;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import java.math.BigDecimal;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class RenletixBrazeModule extends KrollModule {

    private static final String LCAT = "RenletixBrazeModule";
    private static final boolean DBG = TiConfig.LOGD;

    // Keep track of the SDK's enabled/disabled state
    private static boolean isSdkEnabled = true;

    /**
     * Captured once at construction; every Braze call in this class goes through this activity or
     * its application context.
     */
    private final Activity activity = getActivity();

    /**
     * The application calls this at startup through reflection, so it must stay public, static and
     * take a single TiApplication.
     */
    public static void onAppCreate(TiApplication app) {
        Log.d(LCAT, "inside onAppCreate");
    }

    @Kroll.method
    public String example() {
        Log.d(LCAT, "example called");
        return "hello world";
    }

    @Kroll.getProperty
    public String getExampleProp() {
        Log.d(LCAT, "get example property");
        return "hello world";
    }

    /**
     * The options are only logged; the session is opened for the captured activity regardless of
     * their contents.
     */
    @Kroll.method
    public void brazeConnect(KrollDict options) {
        Log.d(LCAT, "brazeConnect: " + options);
        
        try {
            Braze.getInstance(activity).openSession(activity);
        } catch (Exception e) {
            // Unlike the other methods, failures here are printed to the stack trace rather than
            // the module's log tag.
            e.printStackTrace();
        }
    }
    
    // braze.changeUser({ userId: '<user id>' });
    @Kroll.method
    public void changeUser(KrollDict options) {
        Log.d(LCAT, "changeUser called with object: " + options.toString());

        try {
            // Assuming the options object has a 'userId' key
            String userId = options.getString("userId");

            // A missing or empty userId is only logged as an error and the Braze user is left
            // unchanged.
            if (userId != null && !userId.isEmpty()) {
                // Call Braze SDK method to change the user
                Braze.getInstance(activity).changeUser(userId);
                Log.d(LCAT, "Braze user changed successfully to: " + userId);
            } else {
                Log.e(LCAT, "Invalid or empty userId passed to changeUser.");
            }
        } catch (Exception e) {
            Log.e(LCAT, "Error while changing Braze user: ", e);
        }
    }

    // braze.logPurchase({ productId:'myProductId', price: '22.56233' });
    @Kroll.method
    public void logPurchase(KrollDict options) {
        Log.d(LCAT, "logPurchase called with object: " + options.toString());

        try {
            // Extract properties from KrollDict
            String productId = options.getString("productId");
            // The price is read as a double and turned into BigDecimal with valueOf, which goes
            // through Double.toString, so 22.56233 becomes exactly 22.56233 rather than the long
            // binary expansion.
            double price = options.getDouble("price");

            // Pass productId and price directly to logPurchase method
            Braze.getInstance(activity).logPurchase(productId, "USD", BigDecimal.valueOf(price));
            Log.d(LCAT, "Purchase logged successfully: Product ID = " + productId + ", Price = " + price);

        } catch (Exception e) {
            Log.e(LCAT, "Error while logging Braze purchase: ", e);
        }
    }

    // braze.logCustomEvent({ eventName: "MyEvent", jsonObj: `{ "x": 3, "y": "test" }` });
    @Kroll.method
    public void logCustomEvent(KrollDict options) {
        Log.d(LCAT, "logCustomEvent called with object: " + options.toString());

        try {
            // Extract parameters from KrollDict
            String eventName = options.getString("eventName");
            // Without an event name nothing is sent; the early return skips the Braze call
            // entirely.
            if (eventName == null || eventName.isEmpty()) {
                Log.e(LCAT, "Invalid Parameters for logCustomEvent: eventName is missing");
                return;
            }

            String jsonObj = options.getString("jsonObj");

            // Create a BrazeProperties object and add jsonObj as a property
            Braze braze = Braze.getInstance(activity);
            BrazeProperties properties = new BrazeProperties();
            // The jsonObj text is not parsed; the event carries one property named jsonObj whose
            // value is the raw string, so { "x": 3 } arrives as text, not as separate keys.
            properties.addProperty("jsonObj", jsonObj);

            // Call the Braze method to log a custom event
            braze.logCustomEvent(eventName, properties);
            Log.d(LCAT, "Custom event logged successfully: " + eventName);

        } catch (Exception e) {
            Log.e(LCAT, "Error while logging custom event: ", e);
        }
    }

    @Kroll.method
    public void disableSDK() {
        Log.d(LCAT, "disableSDK called");

        try {
            // Disable the Braze SDK
            Braze.Companion.disableSdk(activity.getApplicationContext());
            
            // Set SDK status to disabled
            isSdkEnabled = false;

            Log.d(LCAT, "Braze SDK disabled successfully");
        } catch (Exception e) {
            Log.e(LCAT, "Error while disabling Braze SDK: ", e);
        }
    }

    @Kroll.method
    public void enableSDK() {
        Log.d(LCAT, "enableSDK called");

        try {
            // Enable the Braze SDK
            Braze.Companion.enableSdk(activity.getApplicationContext());
            
            // Set SDK status to enabled
            isSdkEnabled = true;

            Log.d(LCAT, "Braze SDK enabled successfully");
        }catch (Exception e) {
            Log.e(LCAT, "Error while enabling Braze SDK: ", e);
        }
    }

    @Kroll.method
    public boolean isEnabled() {
        Log.d(LCAT, "isEnabled called");
        
        // Return the current state of the SDK
        Log.d(LCAT, "Braze SDK is enabled: " + isSdkEnabled);
        
        // Reports the flag kept by this module, not a value queried from the Braze SDK, so it can
        // differ from the SDK's real state, for example after a restart.
        return isSdkEnabled;
    }


}
