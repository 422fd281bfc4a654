// Stands in for the vendor retrofit's Retrofit (no registry serves it): create() returns a proxy
// whose methods are read from their http.* annotations, run through the interceptors and the
// client, and adapted by the first call adapter factory that accepts the return type.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Retrofit {
    private static final ExecutorService DEFAULT_HTTP_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "retrofit-http");
        t.setDaemon(true);
        return t;
    });

    private final Map<Method, ServiceMethod> serviceMethodCache = new ConcurrentHashMap<>();
    private final String server;
    private final Client.Provider clientProvider;
    private final List<Interceptor> interceptors;
    private final List<Converter.Factory> converterFactories;
    private final List<CallAdapter.Factory> adapterFactories;

    Retrofit(String server, Client.Provider clientProvider, List<Interceptor> interceptors, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> adapterFactories) {
        this.server = server;
        this.clientProvider = clientProvider;
        this.interceptors = Collections.unmodifiableList(interceptors);
        this.converterFactories = Collections.unmodifiableList(converterFactories);
        this.adapterFactories = Collections.unmodifiableList(adapterFactories);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return "Proxy<" + service.getName() + ">";
                    }
                }
                ServiceMethod serviceMethod = loadServiceMethod(method);
                return serviceMethod.callAdapter.adapt(new SsHttpCall<>(serviceMethod, args));
            }
        });
    }

    ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod result = serviceMethodCache.get(method);
        if (result == null) {
            result = new ServiceMethod(this, method);
            serviceMethodCache.put(method, result);
        }
        return result;
    }

    public String server() {
        return server;
    }

    public Client.Provider clientProvider() {
        return clientProvider;
    }

    public List<Interceptor> interceptors() {
        return interceptors;
    }

    public Executor httpExecutor() {
        return DEFAULT_HTTP_EXECUTOR;
    }

    public CallAdapter<?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.Factory factory : adapterFactories) {
            CallAdapter<?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<TypedInput, T> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<TypedInput, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<TypedInput, T>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate response converter for " + type);
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<T, TypedOutput> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, TypedOutput> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<T, TypedOutput>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate request body converter for " + type);
    }

    public static final class Builder {
        private String server;
        private Client.Provider clientProvider;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<CallAdapter.Factory> adapterFactories = new ArrayList<>();

        public Builder setEndpoint(String server) {
            this.server = server;
            return this;
        }

        public Builder client(Client.Provider provider) {
            this.clientProvider = provider;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            if (factory != null) {
                converterFactories.add(factory);
            }
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            if (factory != null) {
                adapterFactories.add(factory);
            }
            return this;
        }

        public Retrofit build() {
            if (server == null) {
                throw new IllegalStateException("Endpoint may not be null.");
            }
            if (clientProvider == null) {
                throw new IllegalStateException("Client may not be null.");
            }
            List<Converter.Factory> converters = new ArrayList<>();
            converters.add(new BuiltInConverters());
            converters.addAll(converterFactories);
            List<CallAdapter.Factory> adapters = new ArrayList<>(adapterFactories);
            adapters.add(new DefaultCallAdapterFactory());
            return new Retrofit(server, clientProvider, new ArrayList<>(interceptors), converters, adapters);
        }
    }

    static final class DefaultCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            final Type responseType = Utils.getCallResponseType(returnType);
            return new CallAdapter<Call<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public <R> Call<?> adapt(Call<R> call) {
                    return call;
                }
            };
        }
    }
}
