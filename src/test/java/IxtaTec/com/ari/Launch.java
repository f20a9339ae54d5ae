package IxtaTec.com.ari;

// The start: plays the Android system under Robolectric, then serves until Ctrl+C.
public class Launch extends ServerServiceTest {
	@org.junit.Test
	public void serve() throws Exception {
		System.out.println("spc.dat goes to " + spc);
		Thread.sleep(Long.MAX_VALUE);
	}
}
