/*
 * Creates a service instance lazily, when ServiceManager first looks the service up.
 */
package com.bytedance.frameworks.runtime.decouplingframework;

public interface ServiceFactory<T> {
    T create();
}
