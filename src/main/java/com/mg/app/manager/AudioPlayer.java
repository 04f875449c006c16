/*
 * Static wrapper around one lazily created MediaPlayer shared by every caller, with a paused flag
 * and the path last passed to play. play creates or resets the player, sets the source and
 * prepares it asynchronously, so playback only starts when the caller's OnPreparedListener or a
 * later call starts it. pause and the resume methods keep paused in step with the player, and
 * release drops the player so the next play builds a new one. Durations are read from the file's
 * metadata, not from the player.
 */
package com.mg.app.manager;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

public class AudioPlayer {
    private static MediaPlayer mediaPlayer;
    //当前文件在哪个路径下（也就是已经在mediaPlayer中设置的datasource）
    static String currentPath;

    /**
     * Does nothing after release.
     */
    public static void playFrom(int mills) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(mills);
            mediaPlayer.start();
        }
    }

    public static boolean isPlaying() {
        if (mediaPlayer != null)
            return mediaPlayer.isPlaying();
        return false;
    }

    /**
     * 如果播放器被释放了就返回true
     */
    public static boolean isReleased() {
        if (mediaPlayer == null)
            return true;

        return false;
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing paused keeps resumeIfPaused from acting on a new player.
        paused = false;
    }

    private static boolean paused = false;

    public static boolean isPaused() {
        return paused;
    }

    /**
     * No null check here: after release this throws NullPointerException. A position of 0 or less
     * skips the seek and starts from the current position.
     */
    public static void seekAndStart(int position){
        if (position > 0)
        mediaPlayer.seekTo(position);
        mediaPlayer.start();
    }

    public static int getPosition(){
        if (mediaPlayer == null){
            return 0;
        }else {
            return mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * mp3时长毫秒数
     */
    public static Long getFileDuration(String mp3Path) {
        // Returns 0 for a null or empty path and whenever the metadata cannot be read or parsed.
        long duration = 0;
        if (mp3Path != null && !mp3Path.isEmpty()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mp3Path);
                // 获取整个歌曲的mp3文件长度的毫秒数
                duration = Long.parseLong(retriever.extractMetadata(9));
            } catch (Exception e) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // A failure while releasing the retriever is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
        }
        return duration;
    }

    public static void pause() {
        if (mediaPlayer != null) {
            // paused is only set when something was actually playing, so resumeIfPaused ignores a
            // stopped player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                paused = true;
            }
        }
    }

    /**
     * Starts the player whatever the paused flag says.
     */
    public static void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            paused = false;
        }
    }

    public static void resumeIfPaused() {
        if (mediaPlayer != null) {
            if (paused) {
                mediaPlayer.start();
                paused = false;
            }
        }
    }

    public static void play(String path, MediaPlayer.OnPreparedListener mediaPlayerListener, MediaPlayer.OnCompletionListener mediaPlayerCompletionListener) {

        // Recorded before setup so getDuration follows this path even if preparation fails.
        currentPath = path;
        paused = false;

        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            // Reset returns the player to idle after an error; returning false makes MediaPlayer
            // also call the completion listener.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //出现异常恢复到初始状态
                    mediaPlayer.reset();
                    return false;
                }
            });


        } else {
            // Reset is required before a reused player can accept a new data source.
            mediaPlayer.reset();
        }
        try {
            // 指定声音的类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 注册回调播放结束
            mediaPlayer.setOnCompletionListener(mediaPlayerCompletionListener);
            // 设置数据源
            mediaPlayer.setDataSource(path);
            // 准备播放
            mediaPlayer.prepareAsync();
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setOnPreparedListener(mediaPlayerListener);

        } catch (Exception e) {
            // Any setup failure drops the player, so the next play creates a fresh one.
            release();
        }
    }

    /**
     * 播放时长
     */
    public static int getDuration() {
        // Reads the file's metadata on every call; a null path or unreadable file gives 0.
        return (int) getFileDuration(currentPath).longValue();
    }
}
