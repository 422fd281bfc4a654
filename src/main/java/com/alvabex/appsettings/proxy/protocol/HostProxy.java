package com.alvabex.appsettings.proxy.protocol;

/**
 * What the host gives the settings service about itself. Declares no methods yet.
 */
public interface HostProxy {
}
