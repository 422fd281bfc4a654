/*
 * Layer event of type 216 recording the video width and height passed in.
 */
package com.ss.android.videoshop.event;

public class VideoSizeEvent
  extends CommonLayerEvent
{
  private int width = 0;
  private int height = 0;
  
  public VideoSizeEvent(int width, int height)
  {
    super(216);
    this.width = width;
    this.height = height;
  }
}
