/*
 * Plays one audio file at a time through a single static MediaPlayer that every method shares.
 * play creates the player on first use and resets it on later calls, while release discards it so
 * the next play builds a new one. pause, resume and seekTo act only while a player exists. A
 * separate paused flag records a stop made by pause, so resumeIfPaused restarts only in that case.
 * Durations are read from file metadata, not from the player.
 */
package com.mg.app.manager;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

public class AudioPlayer2 {

    private static MediaPlayer player;

    private static boolean paused;

    static String currentFilePath;

    public static void play(final String file,
                            MediaPlayer.OnPreparedListener onPreparedListener, MediaPlayer.OnCompletionListener onCompletionListener) {
        currentFilePath = file;
        paused = false;
        if (player == null) {
            player = new MediaPlayer();
            // Resetting on error returns the player to the idle state so the next play can set a
            // new data source; returning false lets MediaPlayer also call the completion listener.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                    player.reset();
                    return false;
                }
            });
        } else {
            // A reused player must be reset first, because setDataSource is only accepted in the
            // idle state.
            player.reset();
        }

        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(onCompletionListener);
            player.setDataSource(file);
            // Preparation is asynchronous and nothing here calls start afterwards, so playback can
            // begin only from the prepared listener.
            player.prepareAsync();
            player.setVolume(1.0f, 1.0f);
            player.setOnPreparedListener(onPreparedListener);
        } catch (Exception e) {
            // Any setup failure discards the player, so isReleased then returns true.
            release();
        }
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resume() {
        if (player != null) {
            player.start();
            paused = false;
        }
    }

    /**
     * Needs a player from an earlier play; a position of 0 or less skips the seek and starts from
     * the current point.
     */
    public static void resumeFrom(int startMills) {
        if (startMills > 0) {
            player.seekTo(startMills);
        }
        player.start();
    }

    public static boolean isReleased() {
        return player == null;
    }

    public static void resumeIfPaused() {
        if (player != null) {
            if (paused) {
                player.start();
                paused = false;
            }
        }
    }

    public static void seekTo(int startMills) {
        if (player != null) {
            player.seekTo(startMills);
            player.start();
        }
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }

    public static boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }


    /**
     * 根据文件获取音频时长
     *
     * @param audioPath 文件路径
     * @return 时长
     */
    public static Long getDurationMillis(String audioPath) {
        // Null, empty or unreadable paths all yield 0; a failure while releasing the retriever is
        // rethrown unchecked.
        if (null == audioPath || audioPath.isEmpty()) {
            return 0L;
        }
        long time = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(audioPath);
            time = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ex) {
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return time;
    }

    public static int getCurrentPosition() {
        return player.getCurrentPosition();
    }
    public static  int getDuration(){
        // Measures the last file passed to play, so before any play the null path gives 0; a file
        // of 185000 ms returns 185000.
        return  (int) getDurationMillis(currentFilePath).longValue();
    }
}
