/*
 * Declares an empty class with no fields, methods or state.
 */
package com.alvabex.video.model;

public class VideoPlaceholder {}
