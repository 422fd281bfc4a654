package com.alvabex.framework.entity.feed;

/**
 * The live room an ad article opens.
 */
public class AdOpenLiveModel {
}
