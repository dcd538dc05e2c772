// Stand-in for the Firebase Cloud Messaging Titanium module, which no registry here serves: its
// start hook logs.
package firebase.cloudmessaging;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class CloudMessagingModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.d("CloudMessagingModule", "onAppCreate");
	}
}
