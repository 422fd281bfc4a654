// Part of the vendor retrofit stand-in (no registry serves it): reads one interface method's
// http.* annotations once, then builds a client.Request from each call's arguments.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ServiceMethod {
    final Retrofit retrofit;
    final CallAdapter<Object> callAdapter;
    final Type responseType;
    private final Method method;
    private final Annotation[] methodAnnotations;
    private final Annotation[][] parameterAnnotations;
    private final Type[] parameterTypes;
    private Converter<TypedInput, Object> responseConverter;
    private String httpMethod;
    private String relativeUrl;
    private boolean formEncoded;
    private boolean streaming;

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        this.methodAnnotations = method.getAnnotations();
        this.parameterAnnotations = method.getParameterAnnotations();
        this.parameterTypes = method.getGenericParameterTypes();
        for (Annotation a : methodAnnotations) {
            if (a instanceof GET) {
                setHttpMethod("GET", ((GET) a).value());
            } else if (a instanceof POST) {
                setHttpMethod("POST", ((POST) a).value());
            } else if (a instanceof FormUrlEncoded) {
                formEncoded = true;
            } else if (a instanceof Streaming) {
                streaming = true;
            }
        }
        if (httpMethod == null) {
            throw error("HTTP method annotation is required (e.g., @GET, @POST).");
        }
        this.callAdapter = (CallAdapter<Object>) retrofit.callAdapter(method.getGenericReturnType(), methodAnnotations);
        this.responseType = callAdapter.responseType();
    }

    private void setHttpMethod(String name, String value) {
        if (httpMethod != null) {
            throw error("Only one HTTP method is allowed. Found: " + httpMethod + " and " + name + ".");
        }
        httpMethod = name;
        relativeUrl = value;
    }

    private RuntimeException error(String message) {
        return new IllegalArgumentException(message + "\n    for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }

    Object toResponse(TypedInput body) throws IOException {
        if (responseConverter == null) {
            responseConverter = retrofit.responseBodyConverter(responseType, methodAnnotations);
        }
        return responseConverter.convert(body);
    }

    boolean isStreaming() {
        return streaming;
    }

    Request toRequest(Object[] args) throws IOException {
        String url = relativeUrl;
        StringBuilder query = new StringBuilder();
        List<Header> headers = new ArrayList<>();
        FormUrlEncodedTypedOutput form = formEncoded ? new FormUrlEncodedTypedOutput() : null;
        TypedOutput body = null;
        boolean addCommonParams = true;
        Object extraInfo = null;
        int count = args == null ? 0 : args.length;
        for (int i = 0; i < count; i++) {
            Object value = args[i];
            for (Annotation a : parameterAnnotations[i]) {
                if (a instanceof Url) {
                    url = value == null ? null : value.toString();
                } else if (a instanceof Query) {
                    addQuery(query, ((Query) a).value(), value, ((Query) a).encode(), a);
                } else if (a instanceof QueryMap) {
                    if (value != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                            addQuery(query, String.valueOf(e.getKey()), e.getValue(), ((QueryMap) a).encode(), a);
                        }
                    }
                } else if (a instanceof Field) {
                    checkForm(form);
                    addField(form, ((Field) a).value(), value, ((Field) a).encode(), a);
                } else if (a instanceof FieldMap) {
                    checkForm(form);
                    if (value != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                            addField(form, String.valueOf(e.getKey()), e.getValue(), ((FieldMap) a).encode(), a);
                        }
                    }
                } else if (a instanceof Body) {
                    if (value == null) {
                        throw error("Body parameter value must not be null.");
                    }
                    body = retrofit.<Object>requestBodyConverter(parameterTypes[i], parameterAnnotations[i], methodAnnotations).convert(value);
                } else if (a instanceof HeaderList) {
                    if (value != null) {
                        for (Object h : (List<?>) value) {
                            if (h instanceof Header) {
                                headers.add((Header) h);
                            }
                        }
                    }
                } else if (a instanceof AddCommonParam) {
                    addCommonParams = value == null || (Boolean) value;
                } else if (a instanceof ExtraInfo) {
                    extraInfo = value;
                }
            }
        }
        if (url == null) {
            throw error("Missing either @" + httpMethod + " URL or @Url parameter.");
        }
        String full = resolve(retrofit.server(), url);
        if (query.length() > 0) {
            full += (full.indexOf('?') >= 0 ? (full.endsWith("?") || full.endsWith("&") ? "" : "&") : "?") + query;
        }
        if (form != null && body == null) {
            body = form;
        }
        if (body == null && "POST".equals(httpMethod)) {
            body = new FormUrlEncodedTypedOutput();
        }
        return new Request.Builder().method(httpMethod).url(full).headers(headers).body(body)
                .addCommonParams(addCommonParams).extraInfo(extraInfo).build();
    }

    private void checkForm(FormUrlEncodedTypedOutput form) {
        if (form == null) {
            throw error("@Field parameters can only be used with form encoding.");
        }
    }

    /** encode: URL-encode name and value (the annotations' default); false: they are encoded already. */
    private void addQuery(StringBuilder query, String name, Object value, boolean encode, Annotation a) throws UnsupportedEncodingException {
        for (Object v : values(value)) {
            String text = String.valueOf(v);
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode ? URLEncoder.encode(name, "UTF-8") : name).append('=')
                    .append(encode ? URLEncoder.encode(text, "UTF-8") : text);
        }
    }

    private void addField(FormUrlEncodedTypedOutput form, String name, Object value, boolean encode, Annotation a) {
        for (Object v : values(value)) {
            form.addField(name, encode, String.valueOf(v), encode);
        }
    }

    private static List<Object> values(Object value) {
        List<Object> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        if (value instanceof Iterable) {
            for (Object o : (Iterable<?>) value) {
                if (o != null) {
                    list.add(o);
                }
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                Object o = Array.get(value, i);
                if (o != null) {
                    list.add(o);
                }
            }
        } else {
            list.add(value);
        }
        return list;
    }

    /** Joins the endpoint (scheme optional, https assumed) and a relative or absolute URL. */
    static String resolve(String server, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        String base = server == null ? "" : server;
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = "https://" + base;
        }
        if (url.isEmpty()) {
            return base;
        }
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }
}
