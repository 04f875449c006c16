/*
 * Lets the user pick an audio track, either from the LocalMusic list in a searchable list or from
 * an external media picker. The choice goes to the rest of the app as an "update_audio" EventData
 * posted on the RxBus "refresh" tag, and then the activity finishes. initView loads the tracks and
 * connects the search box to filterMusic and the adapter's play callback to AudioPlayer. The
 * adapter shows either allMusicList or filteredMusicList, and the next action reads from whichever
 * list the search text selects, so the two must stay in step. Each path that calls finish pauses
 * and releases the shared AudioPlayer first, and onDestroy does so again.
 */
package com.mg.aibkzj.activity;

import com.mg.app.network.ApiCallbacks.AudioItemListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dmcbig.mediapicker.PickerActivity;
import com.mg.aiassistant.R;
import com.mg.app.dialog.ConfirmDialog2;
import com.mg.app.manager.AudioPlayer;
import com.mg.app.adapter.AudioAdapter;
import com.mg.aibkzj.manager.bean.LocalMusic;
import com.mg.aibkzj.network.bean.Mp3Info;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.rxbus.EventData;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMediaActivity extends AudioBaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    AudioAdapter audioAdapter;
    /**
     * Replaced by the LocalMusic result in initView. Until then it is an empty list.
     */
    List<Mp3Info> allMusicList = new ArrayList<>();
    /**
     * Cleared and refilled on every search change. The adapter shows it only while the search text
     * is non-empty.
     */
    List<Mp3Info> filteredMusicList = new ArrayList<>();



    private ListView audioListView;
    private TextView rightTextView;

    private EditText searchEditText;
    private TextView nextTextView;
    private LinearLayout rootLayout;
    private TextView titleTextView;
    private View backView;



    /**
     * Looks up inputAudio in the JSON array stored under "audioLinkData" (default "[]"), comparing
     * each entry's "link" after trimming both sides. For example, stored [{"link":" a.mp3 "}]
     * matches input "a.mp3". A parse error, or an entry without "link" (getString throws
     * JSONException), ends the scan and returns false.
     */
    private boolean isLinkExists(String inputAudio) {
        String audioLink = (String) SPUtils.get("audioLinkData", "[]");
        try {
            JSONArray jsonArray = new JSONArray(audioLink);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jArray = jsonArray.getJSONObject(j);
                String link = jArray.getString("link");
                if (inputAudio.trim().equals(link.trim())) {
                    return true;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like onRightClick and onBackClick, this forwards to onClick, which picks the action by view
     * id.
     */
    private void onNextClick(View view) {
        onClick(view);
    }

    private void onRightClick(View view) {
        onClick(view);
    }

    /**
     * Passes this activity as both the completion and the prepared listener, so onPrepared starts
     * playback and onCompletion releases the player.
     */
    private void playAudio(String remotePath) {
        AudioPlayer.play(remotePath, this, this);
    }

    /**
     * Rebuilds filteredMusicList from allMusicList with a case-sensitive substring match on the
     * file name. For example, "song" keeps "mysong.mp3" but not "Song.mp3". Empty text points the
     * adapter back at the full list.
     */
    private void filterMusic() {
        filteredMusicList.clear();
        String searchText = searchEditText.getText().toString();

        if (StringUtil.isEmpty(searchText)) {
            audioAdapter.setItems(allMusicList);
            audioAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allMusicList.size(); i++) {
                if (allMusicList.get(i).getFileName().contains(searchText)) {
                    filteredMusicList.add(allMusicList.get(i));
                }
            }
            audioAdapter.setItems(filteredMusicList);
            audioAdapter.notifyDataSetChanged();
        }
    }

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        backView = findViewById(R.id.m_back_iv);
        titleTextView = findViewById(R.id.m_title_tv);
        rightTextView = findViewById(R.id.m_right_tv);
        audioListView = findViewById(R.id.m_audio_lv);
        nextTextView = findViewById(R.id.m_next_tv);
        searchEditText = findViewById(R.id.m_input_et);

        backView.setOnClickListener(view -> onBackClick(view));
        rightTextView.setOnClickListener(view -> onRightClick(view));
        nextTextView.setOnClickListener(view -> onNextClick(view));
    }

    private void onBackClick(View view) {
        onClick(view);
    }

    /**
     * Builds an Mp3Info from a picked file path, with its title taken from the file name. A path
     * already in the stored link list gets duration 0 without being probed; any other path is
     * measured with AudioPlayer.getFileDuration.
     */
    private void returnAudioResult(String inputAudio) {
        AudioPlayer.pause();
        AudioPlayer.release();
        boolean linkExists = isLinkExists(inputAudio);
        Mp3Info mp3Info = new Mp3Info();
        mp3Info.setTitle(FileUtil.extractFileName(inputAudio));
        mp3Info.setUrl(inputAudio);
        if (linkExists) {
            mp3Info.setDuration(0L);
        } else {
            long duration = AudioPlayer.getFileDuration(inputAudio);
            mp3Info.setDuration(duration);
        }

        // Same event shape as the next action in onClick: tag "refresh", type "update_audio",
        // trade number "video".
        EventData eventData = new EventData("update_audio");
        eventData.setMp3Info(mp3Info);
        eventData.setTradeNo("video");
        RxBus.get().post("refresh", eventData);
        finish();
    }

    @Override
    protected void initView() {
        findViews();
        Utils.setStatusBar(this, rootLayout);

        titleTextView.setText("导入音频");
        rightTextView.setText("选择视频");
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        // Loaded here, before the adapter is created, so the adapter starts with the full list.
        allMusicList = LocalMusic.getMp3Infos(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every text change, deletions included.
                filterMusic();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        audioAdapter = new AudioAdapter(this);
        audioAdapter.setItems(allMusicList);
        // The adapter reports whether the tapped item is currently playing. A playing item is
        // paused; any other item starts through playAudio.
        audioAdapter.setOnPlayListener(new AudioItemListener() {
            @Override
            public void onPositionChanged(int position) {

            }

            @Override
            public void onPlay(String remotePath, boolean playing) {
                if (playing) {
                    AudioPlayer.pause();
                } else {
                    playAudio(remotePath);
                }
            }
        });

        audioListView.setAdapter(audioAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66 matches the one used to launch PickerActivity in onClick. A result
        // without data is ignored, and only the first selected item is used.
        if (requestCode == 66 && data != null) {
            selectedMedia = data.getParcelableArrayListExtra("select_result");
            if (selectedMedia.size() > 0) {
                audioPath = selectedMedia.get(0).path;
                returnAudioResult(audioPath);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            AudioPlayer.pause();
            AudioPlayer.release();
            finish();
        } else if (view.getId() == R.id.m_right_tv) {
            // Opens the picker for a single item. The choice comes back in onActivityResult under
            // request code 66.
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("max_select_count", 1);
            intent.putExtra("select_mode", 102);
            startActivityForResult(intent, 66);
        } else if (view.getId() == R.id.m_next_tv) {

            // Playback is stopped before the selection check, so the error path also leaves the
            // player released.
            AudioPlayer.pause();
            AudioPlayer.release();
            // -1 means no item has been chosen. Any other position is looked up in the list chosen
            // by the same empty-search test that filterMusic uses for the adapter.
            int position = audioAdapter.getPlayingPosition();
            if (position == -1) {
                ConfirmDialog2 confirmDialog = new ConfirmDialog2(this);
                confirmDialog.setTitleText("出错了");
                confirmDialog.setMessage("请先选择音频，然后才可以进入下一步！");
                confirmDialog.setPositive("知道了", 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                return;
            }

            // Fills in a missing title from the file name without its extension. mp3Info2 is
            // chosen by the same test, so it is the same object and is posted carrying this title.
            Mp3Info mp3Info = StringUtil.isEmpty(searchEditText.getText().toString()) ? allMusicList.get(position) : filteredMusicList.get(position);
            if (StringUtil.isEmpty(mp3Info.getTitle())) {
                mp3Info.setTitle(FileUtil.getFileNameNoEx(mp3Info.getFileName()));
            }
            Mp3Info mp3Info2;
            if (StringUtil.isEmpty(searchEditText.getText().toString())) {
                mp3Info2 = allMusicList.get(position);
            } else {
                mp3Info2 = filteredMusicList.get(position);
            }
            EventData eventData = new EventData("update_audio");
            eventData.setMp3Info(mp3Info2);
            eventData.setTradeNo("video");
            RxBus.get().post("refresh", eventData);
            finish();
        }
    }

    /**
     * Frees the player once a track finishes playing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        AudioPlayer.release();
    }

    @Override
    protected void onDestroy() {
        // Releases the player even if the activity is closed without the back or next actions.
        super.onDestroy();
        AudioPlayer.pause();
        AudioPlayer.release();
    }

    /**
     * Playback begins only once preparation completes, because play was given this activity as its
     * prepared listener.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        mp.start();
    }
}
