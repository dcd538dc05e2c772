// Stand-in for the Titanium SDK, the host that no registry here serves.
package org.appcelerator.kroll.common;

public class TiConfig
{
	public static final boolean LOGD = false;
}
