/*
 * Shows the first frame of a local video file as a VideoView's background while the video loads,
 * then plays it automatically. The constructor installs listeners that start playback once
 * prepared and clear the background when the first frame renders, so setVideo only sets the cover
 * and the path.
 */
package com.mg.app.manager;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.widget.VideoView;

import java.io.File;

public class VideoCoverLoader {

    private MediaMetadataRetriever retriever;
    private VideoView videoView;

    @SuppressLint("CheckResult")
    public VideoCoverLoader(VideoView video) {
        retriever = new MediaMetadataRetriever();
        this.videoView = video;


        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();

            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // Clearing the background uncovers the rendered video; returning true marks the
                // event as handled.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                }

                return true;
            }
        });


    }


    /**
     * Only paths that exist as local files get a cover; other paths go straight to setVideoPath.
     */
    private void showFirstFrame(String url) {
        if (new File(url).exists()) {
            if (retriever == null) {
                retriever = new MediaMetadataRetriever();
            }
            try {
                retriever.setDataSource(url);
                // The time is in microseconds, so this asks for the frame at 1 µs.
                Bitmap bitmap = retriever.getFrameAtTime(1);
                videoView.setBackground(new BitmapDrawable(null, bitmap));
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
                // Released after each use and nulled, so the next call builds a fresh retriever.
                retriever = null;
            }
        }

    }


    public void setVideo(String path) {
        showFirstFrame(path);
        videoView.setVideoPath(path);

    }


}
