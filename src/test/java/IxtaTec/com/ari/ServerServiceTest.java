/*
 * Tests serverservice under Robolectric. Each test first sets up main, which asks for
 * serverservice, then builds and starts that service from the captured intent so its HTTP server
 * listens on port 5555. Tests reach the server with call and check status, CORS header and body.
 * They also check spc.dat on external storage, the foreground notification, the broadcast receiver
 * and teardown.
 */
package IxtaTec.com.ari;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import java.io.File;
import java.net.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServerServiceTest {
	Intent started;
	ServiceController<serverservice> svc;
	/**
	 * Same directory and name the service writes to, so tests can inspect or block the file.
	 */
	File spc = new File(android.os.Environment.getExternalStorageDirectory(), "spc.dat");

	@Before
	public void launch() {
		Robolectric.buildActivity(main.class).setup();
		// Robolectric only records the intent sent by StartService and never runs the service, so
		// the test takes that intent and builds the service itself.
		started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		svc = Robolectric.buildService(serverservice.class, started).create().startCommand(0, 1);
	}

	@After
	public void destroy() {
		// svc is null only after destroyStopsServerAndForeground has already destroyed it.
		if (svc != null) svc.destroy();
	}

	/**
	 * Sends a POST carrying form as the body when form is given, otherwise a GET, and returns
	 * "status CORS-header body", for example "200 * Done".
	 */
	static String call(String path, String form) throws Exception {
		var c = (HttpURLConnection) new URL("http://127.0.0.1:5555" + path).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes());
		}
		// HttpURLConnection throws from getInputStream for error statuses, so their body is read
		// from the error stream.
		var in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		return c.getResponseCode() + " " + c.getHeaderField("Access-Control-Allow-Origin") + " " + new String(in.readAllBytes(), "UTF-8");
	}

	@Test
	public void launchStartsServiceInForeground() {
		assertEquals(serverservice.class.getName(), started.getComponent().getClassName());
		Notification n = shadowOf(svc.get()).getLastForegroundNotification();
		assertEquals("IxtaTec is running", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void printEscapesAndAppends() throws Exception {
		// The form value decodes to a<b&ñ. It comes back HTML-escaped, while the file gets it raw
		// with a newline. The GET without doc adds no line.
		assertEquals("200 * You send: a&lt;b&amp;\u00f1", call("/print", "doc=a%3Cb%26%C3%B1"));
		assertEquals("200 * You send: ", call("/print", null));
		assertEquals("a<b&\u00f1\n", java.nio.file.Files.readString(spc.toPath()));
	}

	@Test
	public void staDeletesStpAndOthersAnswer() throws Exception {
		call("/print", "doc=x");
		// The file created by the first call is gone after /sta; /stp also answers Done and an
		// unknown path gets an empty 200.
		assertEquals("200 * Done", call("/sta", null));
		assertFalse(spc.exists());
		assertEquals("200 * Done", call("/stp", null));
		assertEquals("200 * ", call("/other", null));
	}

	@Test
	public void unopenableFileAnswers500() throws Exception {
		// A directory named spc.dat makes opening the file fail, so the answer is 500 with the
		// echo followed by the error text.
		spc.mkdirs();
		assertTrue(call("/print", "doc=x").startsWith("500 * You send: xError serving request: java.io.FileNotFoundException"));
	}

	@Test
	public void receiverRelaysBroadcast() {
		// The receiver restarts serverservice and puts the received intent in the
		// b4a_internal_intent extra. Start id 2 hands it to the running service and must not
		// throw.
		new serverservice.serverservice_BR().onReceive(RuntimeEnvironment.getApplication(), new Intent("relay"));
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(serverservice.class.getName(), in.getComponent().getClassName());
		assertEquals("relay", ((Intent) in.getParcelableExtra("b4a_internal_intent")).getAction());
		svc.withIntent(in).startCommand(0, 2);
	}

	@Test
	public void destroyStopsServerAndForeground() throws Exception {
		svc.destroy();
		assertNull(shadowOf(svc.get()).getLastForegroundNotification());
		// Cleared so @After does not destroy the service a second time; the closed port then
		// refuses connections.
		svc = null;
		assertThrows(ConnectException.class, () -> call("/stp", null));
	}

	@Test
	public void helpers() throws Exception {
		// + becomes a space and UTF-8 percent escapes decode, and _encodepath gives the reverse.
		// _conv keeps "ab" from "ab&#65;cd".
		assertEquals("a b/\u00e9", serverservice._decodepath("a+b%2F%C3%A9"));
		assertEquals("a+b%2F%C3%A9", serverservice._encodepath("a b/\u00e9"));
		assertEquals("ab", serverservice._conv("ab&#65;cd"));
	}
}
