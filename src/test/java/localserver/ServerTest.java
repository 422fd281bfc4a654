package localserver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class whose jobs reach the app's servers extends this: the local server runs meanwhile. */
public abstract class ServerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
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
