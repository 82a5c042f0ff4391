/*
 * Keeps one MediaPlayer and its state in static fields, so screens can read both without binding.
 * open builds a player for the chapter, prepares it asynchronously and starts it when it is ready,
 * and stop releases it and reports position 0. Each change between playing and paused goes through
 * updateTime, whose ticker broadcasts "Time" at once and then every 500 ms while playing.
 */
package app.livraria.catolica.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import app.livraria.catolica.AppController;

/**
 * Plays the attachment of AppController's chapter with the platform MediaPlayer. It answers the
 * actions "Play" (start or toggle), "Seek" (extra "seekto", ms), "Stop" and "Open" (the chapter now
 * in AppController), and broadcasts "TimeAll" (extra "dur"), "Time" (extra "pos") and "Change".
 */
public class MusicService extends Service {

    private static final String TAG = "MusicService";

    public enum PlayState {Playing, Pause, Stopped}

    /**
     * Read by other code as the current state; it is null until open first runs, and afterwards it
     * is Stopped, Playing or Pause.
     */
    public static PlayState playState;
    private static MediaPlayer mediaPlayer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent("Time").putExtra("pos", mediaPlayer.getCurrentPosition()));
            // The ticker reschedules itself only while playing; after a pause or at completion it
            // sends one last position and stops.
            if (playState == PlayState.Playing) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static void intentStart(Context context, String action) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The switch reads the action set by intentStart; because of START_NOT_STICKY, the system
        // does not restart a killed service with a null intent.
        switch (intent.getAction()) {
            case "Play":
                // When a player exists but is still preparing, its state is Stopped, so Play does
                // nothing; onPrepared starts playback anyway.
                if (mediaPlayer == null) {
                    open();
                } else if (playState == PlayState.Playing) {
                    mediaPlayer.pause();
                    playState = PlayState.Pause;
                    updateTime();
                } else if (playState == PlayState.Pause) {
                    play();
                }
                break;
            case "Seek":
                mediaPlayer.seekTo(intent.getIntExtra("seekto", 0));
                break;
            case "Stop":
                stop();
                stopSelf();
                break;
            case "Open":
                // Open releases the old player and sends "Change" before building the new one, so
                // listeners reset before the new duration arrives in "TimeAll".
                stop();
                sendBroadcast(new Intent("Change"));
                open();
                break;
        }
        return START_NOT_STICKY;
    }

    private void open() {
        mediaPlayer = new MediaPlayer();
        playState = PlayState.Stopped;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                sendBroadcast(new Intent("TimeAll").putExtra("dur", mp.getDuration()));
                // Playback starts as soon as preparation ends, with no further Play needed.
                play();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the player is paused, not released, so the next Play goes through
                // play(), and MediaPlayer.start then restarts from the beginning.
                playState = PlayState.Pause;
                updateTime();
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                updateTime();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "onError: " + what + "/" + extra);
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(AppController.getInstance().getChapter().getAttachment());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "open: " + e.getMessage());
            stop();
        }
    }

    private void play() {
        mediaPlayer.start();
        playState = PlayState.Playing;
        updateTime();
    }

    /** Sends the position now, and every 500 ms after while playing. */
    private void updateTime() {
        handler.removeCallbacks(timeTask);
        timeTask.run();
    }

    private void stop() {
        // The ticker is cancelled before release, so timeTask never reads a released or null
        // player.
        handler.removeCallbacks(timeTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playState = PlayState.Stopped;
        // Position 0 lets listeners reset their progress after any stop, errors included.
        sendBroadcast(new Intent("Time").putExtra("pos", 0));
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
