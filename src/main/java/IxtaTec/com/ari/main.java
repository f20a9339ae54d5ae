/*
 * Android entry activity. On creation it records itself in mostCurrent and, the first time only,
 * builds the shared static BA and indexes this class's underscore-prefixed methods. It then raises
 * activity_create, which loads layout "1" and starts serverservice. initializeProcessGlobals uses
 * a flag so that serverservice's process globals are set up at most once per process.
 */
package IxtaTec.com.ari;

import anywheresoftware.b4a.BA;

public class main extends android.app.Activity {
	static main mostCurrent;
	public static BA processBA;
	static boolean processGlobalsRun;
	public static Class<?> getObject() {
		return main.class;
	}
	public static void initializeProcessGlobals() throws Exception {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			serverservice._process_globals();
		}
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so a recreated activity reuses the first BA instead of indexing its
		// methods again.
		if (processBA == null) {
			processBA = new BA(this, null, null, "IxtaTec.com.ari", "IxtaTec.com.ari.main");
			processBA.loadHtSubs(this.getClass());
		}
		// The event name is matched against the indexed names, so this calls _activity_create with
		// true.
		processBA.raiseEvent(null, "activity_create", true);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.LoadLayout("1",mostCurrent);
anywheresoftware.b4a.keywords.Common.StartService(processBA,serverservice.getObject());
return "";
}
}
