// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); the text of a share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
