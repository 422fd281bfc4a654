package com.alvabex.landscape.main.protocol;

/**
 * The app-init helper the main service hands out; the startup tasks name it by this type.
 */
public interface IAppInitHelper extends AppInitHelper {
}
