// Stand-in for the runtime library.
package anywheresoftware.b4a.objects;

import android.app.*;

public class NotificationWrapper {
	android.content.Context c = anywheresoftware.b4a.BA.applicationContext;
	Notification.Builder b;
	public void Initialize() {
		c.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("app", "app", NotificationManager.IMPORTANCE_LOW));
		b = new Notification.Builder(c, "app");
	}
	public void setIcon(String name) { b.setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName())); }
	public void SetInfo(anywheresoftware.b4a.BA ba, String title, String body, Class<?> activity) {
		b.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(c, 0, new android.content.Intent(c, activity), PendingIntent.FLAG_IMMUTABLE));
	}
	public Notification getObject() { return b.build(); }
}
