/*
 * Inherits the @Before setup that starts serverservice, then sleeps endlessly so port 5555 stays
 * open.
 */
package IxtaTec.com.ari;

// Runs the app under Robolectric, playing the Android system, and serves until Ctrl+C.
public class Launch extends ServerServiceTest {
	@org.junit.Test
	public void serve() throws Exception {
		System.out.println("spc.dat goes to " + spc);
		Thread.sleep(Long.MAX_VALUE);
	}
}
