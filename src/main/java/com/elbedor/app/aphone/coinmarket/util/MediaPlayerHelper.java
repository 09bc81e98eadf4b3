/*
 * Wraps one MediaPlayer for streamed or asset audio and reports playback to a PlayListener and a
 * SeekListener. start(path) resets the player, prepares asynchronously and requests audio focus.
 * onPrepared then starts playback, and onStart notifies play and begins a 50 ms progress poll.
 * pause, stop and any loss of audio focus halt playback and tell the listener pause, while
 * isPaused lets resume continue in place instead of reloading.
 */
package com.elbedor.app.aphone.coinmarket.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import java.io.IOException;

/**
 * MediaPlayer 工具
 *
 */

public class MediaPlayerHelper
        implements MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener {


    /**
     * Both handlers bind to the looper of the constructing thread, so the helper must be built on
     * a thread that has one. handler delivers listener calls, and progressHandler drives
     * ProgressRunner.
     */
    Handler handler = new Handler();
    Handler progressHandler = new Handler();
    private MediaPlayer player;
    /**
     * True only between a successful pause and the next start or stop. It tells resume and stop
     * that loaded media is still held, since isPlaying is false while paused.
     */
    boolean isPaused = false;
    Context context;
    private AudioManager mAudioManager;

    PlayListener playListener;
    SeekListener seekListener;
    String currentPath;

    public MediaPlayerHelper(Context context, Dialog dialog) {
        this.context = context;
        player = new MediaPlayer();
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.dialog = dialog;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * Optional buffering indicator. It is set to null the first time showing or dismissing it
     * throws, so it is never tried again.
     */
    Dialog dialog;

    public void start(String path) {
        if (!TextUtils.isEmpty(path)) {
            currentPath = path;
            try {
                player.reset();
                player.setDataSource(path);
                // reset moves the player back to idle so a new source can be set mid-playback.
                // Playback begins later in onPrepared, and any exception is only printed while
                // isPaused is still cleared.
                player.prepareAsync();
                mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isPaused = false;
        }
    }

    public void startAssets(String assetsPath) {

        try {
            // Prepares synchronously and starts at once, without reset, audio focus, listener
            // calls or polling. It leaves currentPath unchanged, so resume cannot replay an asset.
            AssetFileDescriptor afd = context.getAssets().openFd(assetsPath);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        start(currentPath);
    }

    public void pause() {
        try {
            if (isPlaying()) {
                player.pause();
                isPaused = true;
                if (playListener != null) {
                    playListener.pause();
                }
                mAudioManager.abandonAudioFocus(this);
            }
        } catch (Exception e) {
            // After a failure the player is released and can't be used for further playback.
            player.reset();
            player.release();
        }
    }

    public void resume() {
        // A paused player continues from its position and re-notifies listeners, because polling
        // ended during the pause. Otherwise the last path is loaded again from the start.
        if (isPaused) {
            player.start();
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            onStart();
        } else {
            if (!TextUtils.isEmpty(currentPath)) {
                start(currentPath);
            }
        }
    }

    /**
     * Listeners are told through pause(); there is no separate stop callback. The player is reset,
     * not released, so a later start or resume plays again. Audio focus is given up.
     */
    public void stop() {
        try {
            // isPaused is checked as well, because a paused player reports isPlaying false but
            // still needs stopping.
            if (isPlaying() || isPaused) {
                player.stop();
                player.reset();
                isPaused = false;
                if (playListener != null) {
                    playListener.pause();
                }
                mAudioManager.abandonAudioFocus(this);
            }
        } catch (Exception e) {
            player.reset();
        }
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    public void seekTo(int msc) {
        player.seekTo(msc);
    }

    private void showLoading() {
        if (dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                dialog = null;
            }
        }
    }

    private void dismissLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dialog = null;
            }
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                showLoading();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                dismissLoading();
                break;
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.start();
        onStart();
    }

    private void onStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    playListener.play();
                }
                // Each call schedules a fresh ProgressRunner, since the previous one ended when
                // playback stopped.
                progressHandler.postDelayed(new ProgressRunner(), 50);

            }
        });
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // Every loss pauses, including one that only asks for ducking. Regaining focus
                // does nothing, so playback stays paused until resume.
                pause();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
        }
    }

    public int getMax() {
        // Duration is requested only while media is loaded, so before the first onPrepared this
        // returns 0.
        if (isPlaying() || isPaused) {
            return player.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        int p;
        try {
            p = player.getCurrentPosition();
        } catch (Exception e) {
            p = 0;
            release();
        }
        return p;
    }

    public interface PlayListener {
        void play();

        void pause();
    }

    private class ProgressRunner implements Runnable {

        @Override
        public void run() {
            // At 50 ms per tick about 20 positions a second reach seekListener. The first tick
            // that finds playback stopped ends the loop by not reposting.
            if (isPlaying()) {
                if (seekListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            seekListener.progress(getCurrentPosition());
                        }
                    });
                }
                progressHandler.postDelayed(this, 50);
            }

        }
    }

    public interface SeekListener {
        void progress(int progress);
    }
}
