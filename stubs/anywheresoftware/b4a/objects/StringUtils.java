// Stand-in for the runtime library.
package anywheresoftware.b4a.objects;

import java.net.*;

public class StringUtils {
	public String DecodeUrl(String s, String charset) throws Exception { return URLDecoder.decode(s, charset); }
	public String EncodeUrl(String s, String charset) throws Exception { return URLEncoder.encode(s, charset); }
}
