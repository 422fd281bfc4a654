/*
 * Plain holder pairing a name with a url, with no behavior.
 */
package com.alvabex.landscape.feed.protocol.entity;

public class CategoryMeta {
    public String name;
    public String url;
}
