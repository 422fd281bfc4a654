// Stands in for the video engine SDK's CDN access record of the data loader.
package com.ss.ttvideoengine.utils;

public class DataLoaderCDNLog {
}
