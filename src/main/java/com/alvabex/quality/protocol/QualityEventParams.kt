package com.alvabex.quality.protocol

/**
 * The parameters of one quality event, built by the event's lambda and logged as its JSON.
 */
class QualityEventParams : JsonObjBuilder()
