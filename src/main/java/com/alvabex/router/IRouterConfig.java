package com.alvabex.router;

/**
 * The router configuration the schema service initialises the router with.
 */
public interface IRouterConfig extends RouterSettings {
}
