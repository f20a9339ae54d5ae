// Stand-in for the runtime library.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static void Log(String text) { BA.LogInfo(text); }
	public static Exception LastException(BA ba) { return ba.lastException; }
	public static void StartService(BA ba, Class<?> c) { BA.applicationContext.startService(new android.content.Intent(BA.applicationContext, c)); }
}
