// Stand-in for the Titanium SDK, the host that no registry here serves.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object>
{
	public String getString(String key)
	{
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	/** A number, or a numeric string such as '22.56233'. */
	public double getDouble(String key)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
	}
}
