/*
 * Contract for loading text for a level and path; implementations may throw.
 */
package com.alvabex.feature.video.loader;

public interface TextLoader {
    String loadText(int level, String path) throws Exception;
}
