// Stand-in for the runtime library.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
	StringBuilder sb;
	public void Initialize() { sb = new StringBuilder(); }
	/**
	 * Append returns nothing in this stub, unlike B4A, where it returns the builder so calls can
	 * chain.
	 */
	public void Append(String text) { sb.append(text); }
	public String ToString() { return sb.toString(); }
}
