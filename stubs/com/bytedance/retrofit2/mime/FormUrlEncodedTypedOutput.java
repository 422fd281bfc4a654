// Stands in for the vendor retrofit's FormUrlEncodedTypedOutput (no registry serves it): an application/x-www-form-urlencoded body.
package com.bytedance.retrofit2.mime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

public final class FormUrlEncodedTypedOutput implements TypedOutput {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();

    public void addField(String name, boolean encodeName, String value, boolean encodeValue) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (value == null) {
            throw new NullPointerException("value");
        }
        if (content.size() > 0) {
            content.write('&');
        }
        try {
            String n = encodeName ? URLEncoder.encode(name, "UTF-8") : name;
            String v = encodeValue ? URLEncoder.encode(value, "UTF-8") : value;
            content.write(n.getBytes("UTF-8"));
            content.write('=');
            content.write(v.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content.toByteArray());
    }
}
