/*
 * Applies the general designer script: sets the layout scale rate to 0.3, then scales all the
 * given views accordingly.
 */
package IxtaTec.com.ari.designerscripts;

public class LS_1 {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);


}
}
