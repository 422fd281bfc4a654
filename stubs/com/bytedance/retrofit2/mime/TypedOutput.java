// Stands in for the vendor retrofit's TypedOutput (no registry serves it): a request body written to a stream.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    String fileName();

    String mimeType();

    void writeTo(OutputStream out) throws IOException;
}
