package com.tt.android.qualitystat.constants;

/**
 * A user scene: its main scene (the business, like "Live") and its sub scene (the step, like
 * "FeedRefresh"). Its scene name defaults to "main_sub".
 */
public interface IUserScene {
    String getMainScene();

    String getSubScene();

    default String getScene() {
        return DefaultImpls.getScene(this);
    }

    /** The default scene name, callable from implementations that override getScene. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getScene(IUserScene scene) {
            return scene.getMainScene() + "_" + scene.getSubScene();
        }
    }
}
