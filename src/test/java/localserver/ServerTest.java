package localserver;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class whose jobs reach the app's servers extends this: the local server runs meanwhile. */
public abstract class ServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }
}
