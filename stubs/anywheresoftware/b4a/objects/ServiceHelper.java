// Stand-in for the runtime library.
package anywheresoftware.b4a.objects;

public class ServiceHelper {
	android.app.Service service;
	public ServiceHelper(android.app.Service s) { service = s; }
	public static void init() {}
	public void StartForeground(int id, android.app.Notification n) { service.startForeground(id, n); }
	public void StopForeground(int id) { service.stopForeground(true); }
}
