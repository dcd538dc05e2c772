// Stand-in for the Titanium SDK, the host that no registry here serves.
package org.appcelerator.kroll.util;

import android.content.Context;

public class KrollAssetCache
{
	public static void init(Context context)
	{
	}
}
