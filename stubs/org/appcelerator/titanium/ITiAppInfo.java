// Stand-in for the Titanium SDK, the host that no registry here serves.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getId();

	String getName();
}
