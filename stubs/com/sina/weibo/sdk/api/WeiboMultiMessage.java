// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); one share: any of text, image, link and video.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
    public VideoSourceObject videoSourceObject;
}
