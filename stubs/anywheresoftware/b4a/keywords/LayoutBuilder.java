// Stand-in for the runtime library.
package anywheresoftware.b4a.keywords;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	static float scaleRate;
	public static class ViewWrapperAndAnchor {
		public android.view.View view;
	}
	public static void setScaleRate(double rate) { scaleRate = (float) rate; }
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			v.view.setScaleX(scaleRate);
			v.view.setScaleY(scaleRate);
		}
	}
	/**
	 * This stub builds no views, unlike the real loader. It only runs the designer script with an
	 * empty view map.
	 */
	public static void LoadLayout(String name, android.app.Activity a) throws Exception {
		android.util.DisplayMetrics dm = a.getResources().getDisplayMetrics();
		Class.forName(a.getPackageName() + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
			.invoke(null, new LinkedHashMap<String, ViewWrapperAndAnchor>(), dm.widthPixels, dm.heightPixels, dm.density);
	}
}
