// Stand-in for the runtime library.
package anywheresoftware.b4a.objects;

import org.eclipse.jetty.server.*;

public class HttpServer {
	anywheresoftware.b4a.BA ba;
	String event;
	Server server;
	public void Initialize(anywheresoftware.b4a.BA ba, String eventName) {
		this.ba = ba;
		event = eventName + "_HandleRequest";
	}
	public void Start(int port) throws Exception {
		server = new Server(port);
		server.setHandler(new Handler.Abstract() {
			public boolean handle(Request req, Response resp, org.eclipse.jetty.util.Callback cb) {
				Servlet.ServletResponseWrapper w = new Servlet.ServletResponseWrapper(resp);
				ba.raiseEvent(HttpServer.this, event, new Servlet.ServletRequestWrapper(req), w);
				org.eclipse.jetty.io.Content.Sink.write(resp, true, w.body.toString(), cb);
				return true;
			}
		});
		server.start();
	}
	public void Stop() throws Exception { server.stop(); }
}
