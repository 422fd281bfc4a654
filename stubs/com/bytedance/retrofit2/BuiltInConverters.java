// Part of the vendor retrofit stand-in (no registry serves it): the converters every Retrofit has
// before its factories: raw bodies, text bodies and strings.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class BuiltInConverters extends Converter.Factory {
    @Override
    public Converter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == TypedInput.class) {
            return new Converter<TypedInput, TypedInput>() {
                @Override
                public TypedInput convert(TypedInput value) {
                    return value;
                }
            };
        }
        if (type == String.class) {
            return new Converter<TypedInput, String>() {
                @Override
                public String convert(TypedInput value) throws IOException {
                    return readText(value);
                }
            };
        }
        if (type == Void.class) {
            return new Converter<TypedInput, Void>() {
                @Override
                public Void convert(TypedInput value) {
                    return null;
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, TypedOutput> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        if (type instanceof Class && TypedOutput.class.isAssignableFrom((Class<?>) type)) {
            return new Converter<TypedOutput, TypedOutput>() {
                @Override
                public TypedOutput convert(TypedOutput value) {
                    return value;
                }
            };
        }
        if (type == String.class) {
            return new Converter<String, TypedOutput>() {
                @Override
                public TypedOutput convert(String value) {
                    return new TypedString(value);
                }
            };
        }
        return null;
    }

    static byte[] readBytes(TypedInput body) throws IOException {
        try (InputStream in = body.in()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in == null) {
                return out.toByteArray();
            }
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static String readText(TypedInput body) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        String mime = body.mimeType();
        if (mime != null) {
            for (String part : mime.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        charset = Charset.forName(part.substring(8).replace("\"", ""));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return new String(readBytes(body), charset);
    }
}
