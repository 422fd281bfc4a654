/*
 * A process-wide singleton that links headset and media-button events to whichever VideoContext
 * called startObserve most recently. The first successful init stores the application context,
 * opens a MediaSession and registers a receiver that pauses playback when audio becomes noisy. The
 * session's callback toggles play and pause and forwards play, pause and skip events to the
 * listeners list. The VideoContext is held weakly, so each handler first checks that the reference
 * is set and has not been cleared. Each method other than the constructor first offers its call to
 * the static IFixer and returns early when that yields a non-null result.
 */
package com.ss.android.videoshop.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.context.VideoContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HeadsetHelper {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Assigned once, under the class lock, in getInstance. Being volatile lets the unlocked null
     * check see a fully built object.
     */
    private static volatile HeadsetHelper instance = null;
    /**
     * Set only after init gets a usable application context. If init fails, the next startObserve
     * tries again.
     */
    private boolean initialized = false;
    private boolean observing = false;
    private Context context;
    /**
     * Left null when registration throws.
     */
    private NoisyReceiver receiver;
    /**
     * The session is built at most once; startMediaSession returns early while this is set.
     */
    private MediaSession mediaSession;
    /**
     * A weak reference, so the helper does not keep a VideoContext alive. Each startObserve
     * replaces it, and stopObserve clears it only for the same instance.
     */
    WeakReference<VideoContext> videoContext;
    /**
     * The session callback walks this list on every play, pause and skip event.
     */
    List<HeadsetListener> listeners = new ArrayList<>();

    private HeadsetHelper() {
    }

    /**
     * Uses double-checked locking. The unlocked check keeps later calls free of the lock, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static HeadsetHelper getInstance() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "getInstance",
                "()Lcom/ss/android/videoshop/headset/HeadsetHelperOpt;",
                null,
                new Object[0]
        )) != null) {
            return (HeadsetHelper) fixer.value;
        }

        if (instance == null) {
            synchronized (HeadsetHelper.class) {
                if (instance == null) instance = new HeadsetHelper();
            }
        }
        return instance;
    }

    /**
     * Pauses the observed video when the broadcast action is ACTION_AUDIO_BECOMING_NOISY. Other
     * actions, a missing reference and a cleared reference are all ignored.
     */
    private class NoisyReceiver extends BroadcastReceiver {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onReceive(Context context, Intent intent) {
            FixerResult fixer;
            if (__fixer_ly06__ != null
                    && (fixer = __fixer_ly06__.fix(
                    "onReceive",
                    "(Landroid/content/Context;Landroid/content/Intent;)V",
                    this,
                    new Object[]{context, intent}
            )) != null) {
                return;
            }

            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY
                    .equals(intent.getAction())) {
                // The reference is null before the first startObserve and after a matching
                // stopObserve.
                if (videoContext == null) return;
                VideoContext vc = videoContext.get();
                if (vc != null) vc.pause();
            }
        }
    }

    /**
     * Receives the session's transport callbacks. Play and pause both go through togglePlay, so
     * the current video state decides what happens, not which callback arrived; every listener is
     * then notified.
     */
    private class MediaCallback extends MediaSession.Callback {
        private static volatile IFixer __fixer_ly06__;

        private void togglePlay() {
            FixerResult fixer;
            if (__fixer_ly06__ != null
                    && (fixer = __fixer_ly06__.fix(
                    "togglePlay",
                    "()V",
                    this,
                    new Object[0]
            )) != null) {
                return;
            }

            if (videoContext == null) return;
            VideoContext vc = videoContext.get();
            if (vc == null) return;

            // Nothing happens unless the video has been played and is not released, so a button
            // press cannot start a video that never began.
            if (!vc.isPlayed() || vc.isReleased())
                return;

            // While isVideoPatchPlaying reports true, button presses leave playback alone.
            if (vc.isVideoPatchPlaying()) return;
            // Example: an onPlay arriving while the video is playing pauses it. A state that is
            // neither playing nor paused is left unchanged.
            if (vc.isPlaying()) vc.pause();
            else if (vc.isPaused()) vc.play();
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            FixerResult fixer;
            if (__fixer_ly06__ != null
                    && (fixer = __fixer_ly06__.fix(
                    "onMediaButtonEvent",
                    "(Landroid/content/Intent;)Z",
                    this,
                    new Object[]{mediaButtonEvent}
            )) != null) {
                return ((Boolean) fixer.value).booleanValue();
            }

            // Leaves media-button decoding to the platform default, which turns key presses into
            // the onPlay, onPause and skip callbacks below.
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onPause() {
            FixerResult fixer;
            if (__fixer_ly06__ != null
                    && (fixer = __fixer_ly06__.fix(
                    "onPause",
                    "()V",
                    this,
                    new Object[0]
            )) != null) {
                return;
            }

            togglePlay();

            // Listeners are called after togglePlay, even when togglePlay changed nothing.
            for (HeadsetListener listener : listeners) {
                listener.onPause();
            }

        }

        @Override
        public void onPlay() {
            FixerResult fixer;
            if (__fixer_ly06__ != null
                    && (fixer = __fixer_ly06__.fix(
                    "onPlay",
                    "()V",
                    this,
                    new Object[0]
            )) != null) {
                return;
            }

            togglePlay();

            for (HeadsetListener listener : listeners) {
                listener.onPlay();
            }
        }

        @Override
        public void onSkipToNext() {
            FixerResult fixer;
            if (__fixer_ly06__ != null
                    && (fixer = __fixer_ly06__.fix(
                    "onSkipToNext",
                    "()V",
                    this,
                    new Object[0]
            )) != null) {
                return;
            }

            // Skip events do not touch the VideoContext; they only reach the listeners.
            for (HeadsetListener listener : listeners) {
                listener.onSkipToNext();
            }
        }

        @Override
        public void onSkipToPrevious() {
            FixerResult fixer;
            if (__fixer_ly06__ != null
                    && (fixer = __fixer_ly06__.fix(
                    "onSkipToPrevious",
                    "()V",
                    this,
                    new Object[0]
            )) != null) {
                return;
            }

            for (HeadsetListener listener : listeners) {
                listener.onSkipToPrevious();
            }
        }
    }

    /**
     * Accepts both media-button and transport-control events, advertises play, pause, play/pause
     * and both skips, installs MediaCallback and activates the session. If the constructor throws,
     * mediaSession stays null and a later call retries. If a later step throws, the field stays
     * set and later calls return early.
     */
    private void startMediaSession() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "startObserveInner",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        if (mediaSession != null) return;

        try {
            mediaSession = new MediaSession(context, "Xigua.MediaSession");
            mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mediaSession.setMediaButtonReceiver(null);
            PlaybackState.Builder stateBuilder = new PlaybackState.Builder()
                    .setActions(
                            PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE |
                                    PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_SKIP_TO_NEXT |
                                    PlaybackState.ACTION_PLAY_PAUSE);

            mediaSession.setPlaybackState(stateBuilder.build());
            mediaSession.setCallback(new MediaCallback());
            mediaSession.setActive(true);
        } catch (Exception e) {
        }
    }

    /**
     * The VideoContext, its Context and that Context's application context must all be non-null,
     * or init returns without setting initialized. The application context is stored before
     * startMediaSession and registerBecomingNoisyReceiver run, because both of them read it.
     */
    private void init(VideoContext videoContext) {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "init",
                "(Lcom/ss/android/videoshop/context/VideoContext;)V",
                this,
                new Object[]{videoContext}
        )) != null) {
            return;
        }

        if (videoContext == null || videoContext.getContext() == null || videoContext.getContext().getApplicationContext() == null)
            return;

        this.context = videoContext.getContext().getApplicationContext();
        startMediaSession();
        registerBecomingNoisyReceiver();
        initialized = true;
    }

    /**
     * Each call replaces the observed VideoContext, even after initialization, so the latest
     * caller receives headset events. init runs on every call until it first succeeds.
     */
    public void startObserve(VideoContext videoContext) {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "startObserve",
                "(Lcom/ss/android/videoshop/context/VideoContext;)V",
                this,
                new Object[]{videoContext}
        )) != null) {
            return;
        }

        this.videoContext = new WeakReference<>(videoContext);
        if (!initialized) {
            init(videoContext);
        }
    }

    /**
     * Relies on context having been set by init. An exception during registration is swallowed and
     * leaves receiver null.
     */
    public void registerBecomingNoisyReceiver() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "registerBecomingNoisyReceiver",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        // pause when headset changed
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        receiver = new NoisyReceiver();
        try {
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            receiver = null;
        }
    }

    /**
     * Clears the reference only when the caller is the VideoContext being observed, so a late
     * stopObserve from an earlier context cannot detach a newer one. The session and receiver stay
     * in place.
     */
    public void stopObserve(VideoContext videoContext) {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "stopObserve",
                "(Lcom/ss/android/videoshop/context/VideoContext;)V",
                this,
                new Object[]{videoContext}
        )) != null) {
            return;
        }

        if (this.videoContext == null || this.videoContext.get() != videoContext) return;
        this.videoContext = null;
    }
}
