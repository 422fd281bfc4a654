/*
 * Declares a marker interface with no methods; implementing it adds no obligations.
 */
package com.alvabex.appsettings.proxy.protocol;

public interface IAppSettingsProvider {


}
