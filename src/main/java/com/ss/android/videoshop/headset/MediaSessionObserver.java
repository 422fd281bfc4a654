/*
 * Handles media sessions per instance: each observer holds a Context and a strongly referenced
 * VideoContext and owns at most one MediaSession. The session's callback toggles playback and
 * forwards events to the observer's listeners. startObserve and stopObserve set the observing flag
 * and create or release the session. pauseObserve and resumeObserve release or rebuild the session
 * without changing the flag, and act only while observing. The becoming-noisy receiver is
 * registered and unregistered separately, through its own pair of methods. Each method other than
 * the constructor first offers its call to the static IFixer and returns early on a non-null
 * result.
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

import java.util.ArrayList;
import java.util.List;

public class MediaSessionObserver {
    private static volatile IFixer __fixer_ly06__;
    /**
     * True from startObserve until stopObserve. pauseObserve leaves it set, which lets
     * resumeObserve bring the session back.
     */
    private boolean observing = false;
    private Context context;
    /**
     * Non-null only while registered; both the register and unregister paths set it to null on
     * failure.
     */
    private NoisyReceiver receiver;
    /**
     * Null whenever no session exists. stopMediaSession releases and clears it, so the next
     * startMediaSession builds a fresh session.
     */
    private MediaSession mediaSession;
    /**
     * A strong reference that is used without a null check, so the VideoContext given to the
     * constructor must be non-null before the receiver or the callback fires.
     */
    VideoContext videoContext;
    /**
     * Created empty by the constructor; MediaCallback reads it on every event.
     */
    List<HeadsetListener> listeners;

    public MediaSessionObserver(Context context, VideoContext videoContext) {
        this.context = context;
        this.videoContext = videoContext;
        this.listeners = new ArrayList<>();
    }

    /**
     * Pauses the VideoContext when the broadcast action is ACTION_AUDIO_BECOMING_NOISY; any other
     * action is ignored.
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
                videoContext.pause();
            }
        }
    }

    /**
     * Holds the VideoContext reference it was given when built. Each session gets a new callback,
     * so a session rebuilt by resumeObserve captures the outer field's value at that time.
     */
    private class MediaCallback extends MediaSession.Callback {
        private static volatile IFixer __fixer_ly06__;
        private VideoContext videoContext;

        public MediaCallback(VideoContext videoContext) {
            this.videoContext = videoContext;
        }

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

            // A video is toggled only if it has been played and is not released, and never while
            // isVideoPatchPlaying reports true.
            if (!videoContext.isPlayed() || videoContext.isReleased())
                return;

            if (videoContext.isVideoPatchPlaying()) return;
            // Example: an onPause while the video is already paused resumes it, because the
            // current state chooses the action. A state that is neither playing nor paused is left
            // alone.
            if (videoContext.isPlaying()) videoContext.pause();
            else if (videoContext.isPaused()) videoContext.play();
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

            // The platform default decodes the button press and calls onPlay, onPause or a skip
            // method.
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

            // Listeners are notified after togglePlay, whether or not playback changed.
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

            // Skip events never touch the VideoContext; only the listeners see them.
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
     * Does nothing while a session exists. A throw in the constructor leaves the field null; a
     * throw in a later step leaves a session set that later calls will not rebuild.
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
            // Each session gets a new MediaCallback, bound to videoContext as it is at this
            // moment.
            mediaSession.setCallback(new MediaCallback(videoContext));
            mediaSession.setActive(true);
        } catch (Exception e) {
        }
    }

    /**
     * Releasing and nulling together make a repeat call a no-op and let startMediaSession create a
     * new session afterwards.
     */
    private void stopMediaSession() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "stopObserveInner",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        if (mediaSession == null) return;

        mediaSession.release();
        mediaSession = null;
    }

    public void startObserve() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "startObserve",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        // Repeat calls do nothing until stopObserve. observing is set to true even when
        // startMediaSession failed and left no session.
        if (observing) return;
        startMediaSession();
        observing = true;
    }

    public void stopObserve() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "stopObserve",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        // Clearing observing here turns later pauseObserve and resumeObserve calls into no-ops.
        if (!observing) return;
        stopMediaSession();
        observing = false;
    }

    // 暂时 release media session
    public void pauseObserve() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "pauseObserve",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        // observing stays true, which is what lets resumeObserve rebuild the session. Before
        // startObserve this does nothing.
        if (!observing) return;
        stopMediaSession();
    }

    public void resumeObserve() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "resumeObserve",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        // Rebuilds the session only while observing. If the session was never released,
        // startMediaSession returns early because mediaSession is still set.
        if (!observing) return;
        startMediaSession();
    }

    /**
     * Each call creates and registers a new NoisyReceiver and stores it in the field. A
     * registration that throws leaves receiver null.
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
     * Unregisters only while a receiver is held, and clears the field on both success and failure,
     * so a repeat call does nothing.
     */
    public void unregisterBecomingNoisyReceiver() {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "unregisterBecomingNoisyReceiver",
                "()V",
                this,
                new Object[0]
        )) != null) {
            return;
        }

        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            receiver = null;
        }
    }
}
