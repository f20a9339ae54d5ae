/*
 * Runs an Android service that hosts an embedded HTTP server on port 5555 and keeps itself in the
 * foreground with a notification. Android lifecycle callbacks are raised as named events through
 * the shared static processBA, which dispatches them to the underscore-prefixed subs below.
 * Requests are routed by exact URI: /print echoes a POSTed "doc" parameter and appends it to
 * spc.dat in the external storage root, /sta deletes that file, and /stp only answers "Done". The
 * server, port and string utilities are static fields set in _process_globals, so every instance
 * in the process shares them.
 */
package IxtaTec.com.ari;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Servlet;

public class serverservice extends  android.app.Service{
	/**
	 * Relays any broadcast it receives to the service by nesting the original intent under the
	 * "b4a_internal_intent" extra, which handleStart unwraps again.
	 */
	public static class serverservice_BR extends android.content.BroadcastReceiver {

		@Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, serverservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

	}
    static serverservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return serverservice.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // The process-wide BA and globals are built only for the first instance; later instances
        // reuse them and only get a new ServiceHelper.
        if (processBA == null) {
			processBA = new BA(this, null, null, "IxtaTec.com.ari", "IxtaTec.com.ari.serverservice");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
        // _service and mostCurrent must both be set before service_create is raised, because
        // _service_create calls mostCurrent._service.StartForeground.
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "IxtaTec.com.ari.serverservice", processBA, _service);
		}
        BA.LogInfo("** Service (serverservice) Create **");
        processBA.raiseEvent(null, "service_create");
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // START_NOT_STICKY tells Android not to recreate the service after its process is killed
        // unless a new start intent arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (serverservice) Start **");
    	java.lang.reflect.Method m = processBA.htSubs.get("service_start");
    	if (m != null)
    		if (m.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// intents relayed by serverservice_BR carry the original intent as an extra
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject(intent.getParcelableExtra("b4a_internal_intent"));
    				else {
    					iw.setObject(intent);
    				}
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else
    			processBA.raiseEvent(null, "service_start");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    @Override
    public void onDestroy() {
        BA.LogInfo("** Service (serverservice) Destroy **");
    	// service_destroy is raised before mostCurrent is cleared, since _service_destroy reaches
    	// the foreground helper through mostCurrent.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
	    processBA.setActivityPaused(true);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public IxtaTec.com.ari.main _main = null;
public static anywheresoftware.b4a.objects.HttpServer _server = null;
public static anywheresoftware.b4a.objects.StringUtils _su = null;
public static int _port = 0;
public static String _greeting = "";
/**
 * The loop body runs at most once, because the truncated buffer ends before the first "&#" and the
 * next search returns -1; for example "ab&#65;" gives "ab", and a buffer without "&#" gives an
 * empty string.
 */
public static String  _conv(String _buffer) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _ht = null;
int _pos = 0;
_ht = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_ht.Initialize();
_pos = _buffer.indexOf("&#");
// collects the text before the first "&#"
while (_pos!=-1) {
_ht.Append(_buffer.substring(0,_pos));
_buffer = _buffer.substring(0,_pos);
_pos = _buffer.indexOf("&#");
 }
;
return _ht.ToString();
}

public static String  _decodepath(String _path) throws Exception{
return _su.DecodeUrl(_path,"UTF8");
}

public static String  _encodepath(String _path) throws Exception{
return _su.EncodeUrl(_path,"UTF8");
}

public static String  _handleprint(Servlet.ServletRequestWrapper _req,Servlet.ServletResponseWrapper _resp) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
String _doc = "";
_doc = "";
// Any method other than POST leaves _doc null, so the reply is "You send: " with nothing after it
// and the file is not touched.
if ((_req.getMethod()).equals("POST")) { 
_doc = _req.GetParameter("doc");
 }else {
_doc = null;
 };
_resp.SetContentType("text/html");
_resp.SendString("You send: "+android.text.TextUtils.htmlEncode(_doc == null ? "" : _doc));
// appends the received document to spc.dat
if (_doc != null) {
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// The true argument opens spc.dat in append mode, so each POST adds one line after the earlier
// contents.
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"spc.dat",true).getObject());
_tw.WriteLine(_doc);
_tw.Close();
 };
return "";
}

public static String  _handlesta(Servlet.ServletRequestWrapper _req,Servlet.ServletResponseWrapper _resp) throws Exception{
// Checking Exists first lets /sta answer "Done" whether or not spc.dat was present.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"spc.dat")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"spc.dat");
 };
_resp.SetContentType("text/html");
_resp.SendString("Done");
return "";
}

public static String  _handlestp(Servlet.ServletRequestWrapper _req,Servlet.ServletResponseWrapper _resp) throws Exception{
_resp.SetContentType("text/html");
_resp.SendString("Done");
return "";
}

public static String  _process_globals() throws Exception{
_server = new anywheresoftware.b4a.objects.HttpServer();
_su = new anywheresoftware.b4a.objects.StringUtils();
_port = 5555;
_greeting = "";
return "";
}

public static String  _server_handlerequest(Servlet.ServletRequestWrapper _req,Servlet.ServletResponseWrapper _resp) throws Exception{
try { 
// The wildcard header lets browser pages from any origin read these responses.
_resp.SetHeader("Access-Control-Allow-Origin","*");
anywheresoftware.b4a.keywords.Common.Log("Client: "+_req.getRemoteAddress());
anywheresoftware.b4a.keywords.Common.Log(_req.getRequestURI());
// switchObjectToInt returns the index of the first comparison equal to True, so matching is on the
// exact path; any other URI matches no case and gets no body written here.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_req.getRequestURI().equals("/print"),_req.getRequestURI().equals("/sta"),_req.getRequestURI().equals("/stp"))) {
case 0: {
_handleprint(_req,_resp);
 break; }
case 1: {
_handlesta(_req,_resp);
 break; }
case 2: {
_handlestp(_req,_resp);
 break; }
}
;
 } 
       catch (Exception e) {
			// An exception from any handler becomes a 500 reply whose body and log line both carry
			// the exception text.
			processBA.setLastException(e);
_resp.setStatus(500);
anywheresoftware.b4a.keywords.Common.Log("Error serving request: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
_resp.SendString("Error serving request: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}

public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// The "Server" event prefix routes each incoming request to _server_handlerequest.
_server.Initialize(processBA,"Server");
_server.Start(_port);
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.SetInfo(processBA,"IxtaTec is running","",main.getObject());
// Notification id 1 is the same id passed to StopForeground in _service_destroy.
mostCurrent._service.StartForeground(1,_n.getObject());
return "";
}

public static String  _service_destroy() throws Exception{
_server.Stop();
mostCurrent._service.StopForeground(1);
return "";
}

/**
 * No work is needed per start, since the server was already started in _service_create.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
