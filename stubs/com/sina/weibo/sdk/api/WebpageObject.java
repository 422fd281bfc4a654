// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); a link to share, with its title, description and thumbnail.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;
}
