// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); a local video to share.
package com.sina.weibo.sdk.api;

public class VideoSourceObject {
    public android.net.Uri videoPath;
}
