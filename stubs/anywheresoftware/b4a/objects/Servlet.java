// Stand-in for the runtime library.
package anywheresoftware.b4a.objects;

import org.eclipse.jetty.server.*;

public class Servlet {
	public static class ServletRequestWrapper {
		Request r;
		ServletRequestWrapper(Request r) { this.r = r; }
		public String getMethod() { return r.getMethod(); }
		public String GetParameter(String name) throws Exception { return Request.getParameters(r).getValue(name); }
		public String getRemoteAddress() { return Request.getRemoteAddr(r); }
		public String getRequestURI() { return r.getHttpURI().getPath(); }
	}
	public static class ServletResponseWrapper {
		Response r;
		StringBuilder body = new StringBuilder();
		ServletResponseWrapper(Response r) { this.r = r; }
		public void SetContentType(String type) { SetHeader("Content-Type", type); }
		public void SetHeader(String name, String value) { r.getHeaders().put(name, value); }
		public void setStatus(int status) { r.setStatus(status); }
		public void SendString(String s) { body.append(s); }
	}
}
