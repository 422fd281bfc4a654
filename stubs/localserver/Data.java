// The local replacement server's data files: stubs/localserver/data/<name>, or the directory in
// the system property "local.server.data".
package localserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Data {
    public static final String DIR_PROPERTY = "local.server.data";

    private Data() {
    }

    public static File file(String name) {
        return new File(System.getProperty(DIR_PROPERTY, "stubs/localserver/data"), name);
    }

    public static String text(String name) throws IOException {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    public static JSONObject json(String name) throws IOException, JSONException {
        return new JSONObject(text(name));
    }
}
