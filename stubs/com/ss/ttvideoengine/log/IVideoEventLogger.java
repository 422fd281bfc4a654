// Stands in for the video engine SDK's event logger contract: the custom timing keys the app
// attaches to an engine's play log.
package com.ss.ttvideoengine.log;

public interface IVideoEventLogger {
    final class VideoEventCustomInfo {
        public static final int VIDEOEVENT_CUSTOM_INFO_FFTIME_CLICK = 0;
        public static final int VIDEOEVENT_CUSTOM_INFO_FFTIME_VIDEOMODEL = 1;
        public static final int VIDEOEVENT_CUSTOM_INFO_FFTIME_CUSTOMPLAY = 2;
        public static final int VIDEOEVENT_CUSTOM_INFO_FFTIME_INITENGINE = 3;
        public static final int VIDEOEVENT_CUSTOM_INFO_FFTIME_PLAYENGINE = 4;

        private VideoEventCustomInfo() {
        }
    }
}
