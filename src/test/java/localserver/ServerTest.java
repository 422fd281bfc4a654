package localserver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import android.view.WindowManagerGlobal;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class whose jobs reach the app's servers extends this: the local server runs meanwhile. */
public abstract class ServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    /**
     * Closes the windows a job left open: a late answer of the server would otherwise redraw one in
     * the next job, before that job's application exists.
     */
    @After
    public void closeWindows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            global.removeView(global.getRootView(name), true);
        }
    }

    /** The endpoints' stores live as long as the process: the next server starts from the data files. */
    @AfterClass
    public static void stopServer() throws ReflectiveOperationException {
        LocalServer.stop();
        for (String name : new String[]{"CommentStore", "DanmakuStore", "ProfileStore", "ReportStore",
                "StickerStore", "TeenModeStore", "PullStore"}) {
            for (Field field : Class.forName("localserver.handlers." + name).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                if (Modifier.isFinal(field.getModifiers())) {
                    ((Map<?, ?>) field.get(null)).clear();
                } else {
                    field.set(null, null);
                }
            }
        }
    }
}
