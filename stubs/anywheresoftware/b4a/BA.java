// Stand-in for the runtime library.
package anywheresoftware.b4a;

import java.lang.reflect.Method;

public class BA {
	public static android.content.Context applicationContext;
	public java.util.HashMap<String, Method> htSubs = new java.util.HashMap<>();
	public android.app.Service service;
	public Exception lastException;
	public BA(android.content.Context context, Object a, Object b, String packageName, String className) {
		applicationContext = context.getApplicationContext();
	}
	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1), m);
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean b, String event, boolean c, Object... params) {
		Method m = htSubs.get(event.toLowerCase());
		try {
			return m == null ? null : m.invoke(null, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * No-op in this stub, unlike the real BA, which records the activity's paused state.
	 */
	public void setActivityPaused(boolean paused) {}
	public void setLastException(Exception e) { lastException = e; }
	/**
	 * Fixed false here, whereas the real check can report the debug shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
	public static int switchObjectToInt(Object test, Object... values) { return java.util.Arrays.asList(values).indexOf(test); }
	public static String ObjectToString(Object o) { return String.valueOf(o); }
	public static void LogInfo(String s) { android.util.Log.i("IxtaTec", s); }
}
