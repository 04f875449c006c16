/*
 * Plays a WAV file's sample data through an AudioTrack on a new worker thread and reports start,
 * completion, stop and errors to a PlayerListener. The 44-byte header is skipped, not parsed, so
 * the data is always played as 16 kHz mono 16-bit PCM. The worker shares the volatile playing and
 * stopRequested flags and the track field with the caller. A play request made while playing sets
 * stopRequested and retries through a main-thread Handler every 500 ms until the worker clears
 * playing. playWithCallback follows the same path and also hands every fifth buffer to a
 * DataListener.
 */
package com.mg.app.manager;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class WavPlayer {
    private static final String TAG = "WavPlayer";
    private PlayerListener listener;
    private String filePath;
    private AudioTrack track;

    /**
     * These defaults fix the playback format: 16000 samples per second at 2 bytes each is 32000
     * bytes of audio per second.
     */
    private int sampleRate = 16000;
    private int streamType = AudioManager.STREAM_MUSIC;
    private int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int mode = AudioTrack.MODE_STREAM;

    private static final int MSG_PLAY = 1;
    private static final int MSG_PLAY_DATA = 2;

    /**
     * Checked by the worker after each buffer; set by stop, requestStop, or a new play request
     * while playing.
     */
    private volatile boolean stopRequested = false;

    /**
     * Set before the worker starts and cleared when it ends or fails to open the file; play and
     * playWithCallback use it to decide whether to wait.
     */
    private volatile boolean playing = false;


    private DataListener dataCallback;

    /**
     * Runs on the main looper, so retries reuse the latest filePath and dataCallback fields, not
     * the arguments of the first call.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY:
                    play(filePath);
                    break;
                case MSG_PLAY_DATA:
                    playWithCallback(filePath,dataCallback);
                    break;
            }
        }
    };


    public WavPlayer(PlayerListener listener) {
        this.listener = listener;

    }

    /**
     * Asks the worker to stop (it stops and releases its track) and clears the listener. It does
     * not wait for the worker thread.
     */
    public void stop() {

        stopRequested = true;
        if (track != null) {
            listener = null;

        }
    }


    public void play(String path) {
        filePath = path;

        if (playing) {
            stopRequested = true;
            // Asks the current worker to end and re-enters play after 500 ms; if the worker is
            // still running then, the wait repeats.
            handler.sendEmptyMessageDelayed(MSG_PLAY, 500);
            return;
        }

        // Drops pending retries so an earlier delayed request cannot start a second worker.
        handler.removeMessages(MSG_PLAY);
        // Cleared before the worker starts, so a stop requested during setup is kept.
        stopRequested = false;
        playing = true;

        new Thread(new Runnable() {
            @Override
            public void run() {

                playing = true;
                DataInputStream dis;
                try {
                    //读取PCM文件,读出一个数据流
                    dis = new DataInputStream(new BufferedInputStream(new FileInputStream(filePath)));
                    //跳过WAV文件头
                    dis.skip(44);
                } catch (Exception e) {
                    playing = false;
                    listener.onError(e.getMessage());

                    return;
                }

                //获取最小缓冲区大小
                int bufSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);

                track = new AudioTrack(streamType,
                        sampleRate, channelConfig, audioFormat, bufSize, mode);

                byte buf[] = new byte[bufSize];

                try {
                    track.play();
                } catch (IllegalStateException e) {
                    if (track != null) {
                        try {
                            track.stop();
                            track.release();
                        } catch (IllegalStateException e1) {
                        }
                    }
                    track = new AudioTrack(streamType,
                            sampleRate, channelConfig, audioFormat, bufSize, mode);
                    track.play();
                }

                if (listener != null) {
                    listener.onStarted();
                }

                int size;
                do {
                    size = 0;
                    try {
                        // Fills the buffer until it is full or no bytes are immediately available;
                        // a short fill marks the end of the data.
                        while (dis.available() > 0 && size < buf.length) {
                            buf[size] = dis.readByte();
                            size++;
                        }

                    } catch (IOException e) {
                        listener.onError(e.getMessage());

                    }

                    // Only a full buffer keeps the loop going, so the first partial read, even of
                    // zero bytes, is written and ends playback.
                    track.write(buf, 0, size);
                }
                while (size == buf.length && !stopRequested);

                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Copied to a local so a stop() that clears the field between the check and the
                // call cannot null it; if the field is already cleared, neither onStopped nor
                // onCompleted is sent.
                final PlayerListener l = listener;
                if (l != null && stopRequested) {
                    l.onStopped();
                } else if (l != null)
                    l.onCompleted();

                // Stopped and released after the listener is told; playing is cleared last, which
                // lets a pending retry start the next file.
                track.stop();
                track.release();
                playing = false;
                playing = false;
            }
        }).start();
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Same flow as play, but the retry is sent as MSG_PLAY_DATA, so the handler calls back here
     * with the stored callback.
     */
    public void playWithCallback(String path, DataListener callback) {
        dataCallback = callback;
        filePath = path;

        if (playing) {
            stopRequested = true;
            handler.sendEmptyMessageDelayed(MSG_PLAY_DATA, 500);
            return;
        }

        handler.removeMessages(MSG_PLAY_DATA);
        stopRequested = false;
        playing = true;

        new Thread(new Runnable() {
            @Override
            public void run() {

                playing = true;
                DataInputStream dis;
                try {
                    //读取PCM文件,读出一个数据流
                    dis = new DataInputStream(new BufferedInputStream(new FileInputStream(filePath)));
                    //跳过WAV文件头
                    dis.skip(44);
                } catch (Exception e) {
                    playing = false;
                    listener.onError(e.getMessage());

                    return;
                }

                //获取最小缓冲区大小
                int bufSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);

                track = new AudioTrack(streamType,
                        sampleRate, channelConfig, audioFormat, bufSize, mode);

                byte buf[] = new byte[bufSize];

                try {
                    track.play();
                } catch (IllegalStateException e) {
                    if (track != null) {
                        try {
                            track.stop();
                            track.release();
                        } catch (IllegalStateException e1) {
                        }
                    }
                    track = new AudioTrack(streamType,
                            sampleRate, channelConfig, audioFormat, bufSize, mode);
                    track.play();
                }

                if (listener != null) {
                    listener.onStarted();
                }

                int size;
                int c=0;
                do {
                    size = 0;
                    try {
                        while (dis.available() > 0 && size < buf.length) {
                            buf[size] = dis.readByte();
                            size++;
                        }

                    } catch (IOException e) {
                        listener.onError(e.getMessage());

                    }
                    c++;

                    //每5个缓冲区回调一次数据
                    if(c % 5 ==0){
                        // The whole array is passed, not just size bytes; with c counting from 1,
                        // buffers 5, 10, 15 and so on are delivered.
                        callback.onData(buf);
                    }
                    track.write(buf, 0, size);
                }
                while (size == buf.length && !stopRequested);

                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final PlayerListener l = listener;
                if (l != null && stopRequested) {
                    l.onStopped();
                } else if (l != null)
                    l.onCompleted();

                track.stop();
                track.release();
                playing = false;
                playing = false;
            }
        }).start();
    }



    /**
     * Unlike stop, keeps the listener, so the worker reports onStopped when it ends.
     */
    public void requestStop() {

        stopRequested = true;
    }

    /**
     * These callbacks run on the worker thread, not the main thread.
     */
    public interface PlayerListener {
        void onError(String error);

        void onStarted();

        void onCompleted();

        void onStopped();
    }

    /**
     * onData runs on the worker thread and receives the reused read buffer, which the next read
     * overwrites.
     */
    public interface DataListener {
        void onData(byte buf[]);
    }

}
