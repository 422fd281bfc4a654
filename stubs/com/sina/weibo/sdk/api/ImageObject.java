// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); an image to share: its bytes or its file.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public byte[] imageData;
    public String imagePath;
}
