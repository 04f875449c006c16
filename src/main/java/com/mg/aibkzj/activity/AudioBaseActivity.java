/*
 * Supplies audio screens with a shared MediaPlayer, custom warning and success toasts, and
 * shortcuts for starting activities. initView creates the player. playUrl resets and prepares it
 * asynchronously, and onPrepared starts playback once preparation ends. onError and releasePlayer
 * release the player and null the field, so the next playUrl builds a new one. onDestroy releases
 * the player and empties the temporary directory.
 */
package com.mg.aibkzj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 音频基础activity
 */
public class AudioBaseActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * The only what value messageHandler acts on; the message's obj must be a String.
     */
    private final static int MSG_TOAST = 1;
    private Toast toast;
    private ImageView toastIcon;
    private TextView toastText;
    /**
     * Shows long system toasts for posted messages, so a toast can be requested from any thread
     * that can reach this handler.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TOAST:
                    Toast.makeText(AudioBaseActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;

            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    /**
     * 开始新Activity
     */
    public void startActivityWithExtras(Class<?> intent, Bundle bundle) {
        // The bundle is optional; with null the target starts with no extras.
        Intent toIntent = new Intent(this, intent);
        if (bundle != null) {
            toIntent.putExtras(bundle);
        }
        startActivity(toIntent);
    }

    protected void showWarningToast(String msg) {
        // The toast and its views are built once and shared with showSuccessToast, so either
        // method can run first; later calls only swap the icon and text.
        if (toast == null) {
            toast = new Toast(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = (TextView) view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = (ImageView) view.findViewById(R.id.img_toast);
            // Centers the toast and raises it 100 dp above the middle of the screen.
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(msg);
        toast.show();
    }

    protected void onDataReady() {

    }

    /**
     * Same lazy setup as showWarningToast, differing only in the success icon.
     */
    protected void showSuccessToast(String msg) {
        if (toast == null) {
            toast = new Toast(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = (TextView) view.findViewById(R.id.tvToast);
            toast.setView(view);
            toastIcon = (ImageView) view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100));
        }
        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(msg);
        toast.show();
    }

    protected boolean isPrepared = false;

    /**
     * Plays the given path or URL; playback begins in onPrepared, not here.
     */
    protected void playUrl(String videoUrl) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a reused player to the idle state, where setDataSource is allowed even
            // after an earlier track.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(videoUrl);
            // Preparation runs in the background, so a network source does not block the UI
            // thread.
            mediaPlayer.prepareAsync();
        } catch (IOException ignored) {
            // Only an IOException from setDataSource is caught here and turned into a toast.
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void setTitleText(String titleText) {
        ((TextView) findViewById(R.id.m_title_tv)).setText(titleText);
    }

    public void gotoActivity(Class<?> intent) {
        startActivity(new Intent(this, intent));
    }

    @Override
    protected void applyDefaultImmersionBar() {
        // Makes the status bar translucent so the layout can draw beneath it;
        // clearTransparentStatusBar undoes this.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void initView() {
        // Creates the player early; playUrl would otherwise create it on first use.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_base;
    }


    protected void clearTransparentStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * A player that is currently playing is stopped first. Any existing player is then released
     * and nulled.
     */
    public void releasePlayer() {
        // The null check lets this run after onError or an earlier release without failing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling the field makes playUrl create a fresh player next time.
            mediaPlayer = null;
        }

    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.m_back_iv) {
            finish();
        }
    }

    MediaPlayer mediaPlayer;
    ArrayList<Media> selectedMedia;
    protected boolean isLooping = false;
    protected ProgressDialog progressDialog;
    protected String audioName;
    protected String audioPath;
    protected String audioSource;

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Removes every file in the temporary directory when the screen is destroyed.
        FileUtil.delAllFile(CommonConfig.getTmpPath());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            // Releases the shared player instead of the mp argument, and nulls it so playUrl
            // recreates it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false tells MediaPlayer the error was not handled, so it also calls
        // onCompletion.
        return false;
    }

    protected boolean isSeeking = false;

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts as soon as preparation finishes, with no separate play step.
        mediaPlayer.start();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
