// Stand-in for the runtime library.
package anywheresoftware.b4a.objects;

public class IntentWrapper {
	android.content.Intent intent;
	public void setObject(android.content.Intent i) { intent = i; }
}
