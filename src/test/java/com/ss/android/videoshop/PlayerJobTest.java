package com.ss.android.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler;
import com.ss.android.videoshop.command.BaseLayerCommand;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.event.ProgressChangeEvent;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.utils.Error;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A short video plays in the landscape player through the engine stand-in: layers get the play
 * events, layer commands drive it, errors and the screen lifecycle are handled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerJobTest {
    private ActivityController<FragmentActivity> controller;
    private Activity activity;
    private SimpleMediaView mediaView;
    private RecordingLayer layer;
    private final List<String> callbacks = new ArrayList<>();

    /** Records the events of the types it lists, in order. */
    static class RecordingLayer extends BaseVideoLayer {
        final List<Integer> events = new ArrayList<>();
        final int zIndex;
        View view;

        RecordingLayer(int zIndex) {
            this.zIndex = zIndex;
        }

        @Override
        public int getZIndex() {
            return zIndex;
        }

        @Override
        public ArrayList<Integer> getSupportEvents() {
            return new ArrayList<>(Arrays.asList(100, 101, 102, 104, 105, 106, 112, 113, 200));
        }

        @Override
        public boolean handleVideoEvent(IVideoLayerEvent event) {
            events.add(event.getType());
            return false;
        }

        @Override
        public List<android.util.Pair<View, RelativeLayout.LayoutParams>> onCreateView(android.content.Context context, android.view.LayoutInflater inflater) {
            view = new View(context);
            return new ArrayList<>(Arrays.asList(android.util.Pair.create(view, new RelativeLayout.LayoutParams(-1, -1))));
        }
    }

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        mediaView = new SimpleMediaView(activity);
        activity.setContentView(mediaView);
        layer = new RecordingLayer(500);
        mediaView.addLayers(layer);
        mediaView.registerVideoPlayListener(new IVideoPlayListener.Stub() {
            @Override
            public void onRenderStart(VideoStateInquirer inquirer, PlayEntity entity) {
                callbacks.add("render");
            }

            @Override
            public void onVideoCompleted(VideoStateInquirer inquirer, PlayEntity entity) {
                callbacks.add("completed");
            }

            @Override
            public void onError(VideoStateInquirer inquirer, PlayEntity entity, Error error) {
                callbacks.add("error:" + error.code);
            }
        });
    }

    private static PlayEntity entity(double durationSeconds) throws Exception {
        JSONObject info = new JSONObject()
                .put("video_id", "v1")
                .put("video_duration", durationSeconds)
                .put("video_list", new JSONObject().put("video_1", new JSONObject()
                        .put("definition", "720p").put("vwidth", 1280).put("vheight", 720)
                        .put("quality", "720").put("main_url", "https://video.example/v1.mp4")));
        VideoRef ref = new VideoRef();
        ref.extractFields(info);
        PlayEntity entity = new PlayEntity();
        entity.setVideoId("v1").setTitle("t").setVideoModel(new VideoModel(ref));
        return entity;
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsToTheEndWithLayerEventsAndProgress() throws Exception {
        mediaView.setPlayEntity(entity(2.0));
        mediaView.play();
        idle(10);

        VideoStateInquirer inquirer = mediaView.getVideoStateInquirer();
        assertTrue(inquirer.isPlaying());
        assertTrue(inquirer.isRenderStarted());
        assertEquals(2000, inquirer.getDuration());
        assertEquals(Arrays.asList(100, 104, 112, 200), layer.events.subList(0, 4));
        assertTrue(VideoContext.getVideoContext(activity).isCurrentView(mediaView));
        // The layer's view sits in the player's layer container
        assertNotNull(layer.view.getParent());

        idle(2600);
        assertTrue(inquirer.isVideoPlayCompleted());
        assertFalse(inquirer.isPlaying());
        assertTrue(layer.events.contains(102));
        assertEquals(Arrays.asList("render", "completed"), callbacks);
    }

    @Test
    public void layerCommandsPauseResumeAndSeek() throws Exception {
        mediaView.setPlayEntity(entity(60.0));
        mediaView.play();
        idle(1000);
        VideoStateInquirer inquirer = mediaView.getVideoStateInquirer();

        layer.execCommand(new BaseLayerCommand(208));
        idle(10);
        assertTrue(inquirer.isPaused());
        assertTrue(layer.events.contains(106));

        layer.execCommand(new BaseLayerCommand(207));
        idle(10);
        assertTrue(inquirer.isPlaying());
        // A resume after a pause is told apart from the first play
        assertTrue(layer.events.contains(105));

        layer.execCommand(new BaseLayerCommand(209, 30000L));
        idle(10);
        int position = inquirer.getCurrentPosition();
        assertTrue("position " + position, position >= 30000 && position < 31000);

        layer.execCommand(new BaseLayerCommand(217, 2.0f));
        idle(1000);
        assertEquals(2.0f, inquirer.getPlaybackParams().getSpeed(), 0.001f);
        assertTrue(inquirer.getCurrentPosition() >= 31900);
    }

    @Test
    public void aVideoWithoutPlayInfoFails() {
        PlayEntity entity = new PlayEntity();
        entity.setVideoId("missing");
        mediaView.setPlayEntity(entity);
        mediaView.play();
        idle(10);

        assertTrue(mediaView.getVideoStateInquirer().isError());
        assertTrue(layer.events.contains(113));
        assertFalse(layer.events.contains(112));
        assertEquals(1, callbacks.size());
        assertTrue(callbacks.get(0).startsWith("error:"));
    }

    @Test
    public void progressEventsCarryPositionAndDuration() throws Exception {
        final List<ProgressChangeEvent> progress = new ArrayList<>();
        mediaView.addLayers(new RecordingLayer(600) {
            @Override
            public ArrayList<Integer> getSupportEvents() {
                return new ArrayList<>(Arrays.asList(200));
            }

            @Override
            public boolean handleVideoEvent(IVideoLayerEvent event) {
                progress.add((ProgressChangeEvent) event);
                return false;
            }
        });
        mediaView.setPlayEntity(entity(10.0));
        mediaView.play();
        idle(1600);

        assertTrue(progress.size() >= 3);
        ProgressChangeEvent last = progress.get(progress.size() - 1);
        assertEquals(10000L, last.getDuration());
        assertTrue(last.getPosition() > progress.get(0).getPosition());
    }

    @Test
    public void screenPauseAndResumeFollowTheLifecycle() throws Exception {
        VideoContext videoContext = VideoContext.getVideoContext(activity);
        videoContext.registerLifeCycleVideoHandler(controller.get().getLifecycle(), new AutoPauseResumeLifeCycleHandler(videoContext));
        mediaView.setPlayEntity(entity(60.0));
        mediaView.play();
        idle(10);
        assertTrue(videoContext.isPlaying());

        controller.pause();
        idle(10);
        assertTrue(videoContext.isPaused());

        controller.resume();
        idle(10);
        assertTrue(videoContext.isPlaying());
    }

    @Test
    public void releaseStopsThePlayAndTellsTheLayers() throws Exception {
        mediaView.setPlayEntity(entity(60.0));
        mediaView.play();
        idle(500);
        mediaView.release();
        idle(10);

        assertTrue(mediaView.getVideoStateInquirer().isReleased());
        assertTrue(layer.events.contains(101));
        assertEquals(0, mediaView.getVideoStateInquirer().getCurrentPosition());
    }
}
