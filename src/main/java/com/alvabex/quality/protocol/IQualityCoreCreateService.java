package com.alvabex.quality.protocol;

/**
 * Service id 31: takes the app's quality proxy at startup.
 */
public interface IQualityCoreCreateService {
    void provideProxy(IQualityProxy proxy);
}
