/*
 * Lets the user pick a text document from external storage and sends it back over the RxBus.
 * initView shows a loading dialog and starts a worker thread that walks the storage tree with
 * scanTextFiles, filling allAudios. When the scan ends, the worker sends message 1000 to the
 * handler, which closes the dialog and shows the list on the UI thread. Typing in the search box
 * rebuilds filteredList. The adapter's selectedPosition indexes whichever of the two lists is
 * showing, and onClick relies on this when it posts the chosen Mp3Info as an "update_audio" event.
 */
package com.mg.aibkzj.activity;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.adapter.Mp3Adapter;
import com.mg.app.dialog.ConfirmDialog2;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.aibkzj.network.bean.Mp3Info;
import com.mg.aibkzj.rxbus.EventData;
import com.hwangjr.rxbus.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextWordActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleTv;
    private ListView listView;
    private TextView nextTv;
    private View backBtn;
    private EditText searchEt;
    Mp3Adapter adapter;
    /**
     * Holds every non-empty .txt, .doc or .docx found by the scan, in traversal order; the worker
     * thread fills it.
     */
    private List<Mp3Info> allAudios = new ArrayList<>();
    /**
     * Holds the case-sensitive substring matches of the search text, rebuilt from allAudios on
     * each text change.
     */
    private List<Mp3Info> filteredList = new ArrayList<>();
    private List<Mp3Info> pendingFiles = new ArrayList<>();

    LoadingDialog2 loadingDialog3;

    /**
     * The handler is created while the activity is constructed, so this callback runs on the UI
     * thread. That is why the worker sends message 1000 here instead of touching the adapter
     * itself.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==1000){
                loadingDialog3.dismissLoading();
                adapter.setItems(allAudios);
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    /**
     * 递归遍历文件夹
     * @param dir
     */
    private void scanTextFiles(File dir) {

        // listFiles returns null for a directory it cannot read. Iterating that null throws inside
        // the try below and is caught, so such a directory adds nothing. Any exception also ends
        // the loop early and skips that directory's remaining entries.
        File[] files = dir.listFiles();//列出当前路径所有文件

        try {
            for (File file : files) {
                // 如果是文件夹，递归遍历
                if(!file.isDirectory()){
                    // Matching is by suffix only and is case-sensitive, so a name ending in ".TXT"
                    // is not listed.
                    if (file.getName().endsWith(".txt")||file.getName().endsWith(".doc")||file.getName().endsWith(".docx")) {

                        // 获取文件大小
                        long fileSize = file.length();
                        // Empty files are skipped before any entry is created.
                        if(fileSize==0){
                            continue;
                        }
                        // Integer division truncates the size. For example, 1536 bytes gives
                        // "1KB", 5,000,000 bytes gives "4MB", and exactly 1024 bytes stays
                        // "1024B".
                        String sizeInMB="";
                        // 如果文件大小不超过1KB，则保存文件大小为B
                        if (fileSize <= 1024) {
                            sizeInMB = fileSize + "B";
                        }// 如果文件大小在1KB到1MB之间，则保存文件大小为KB
                        else if (fileSize > 1024 && fileSize <= 1024 * 1024) {
                            sizeInMB = fileSize / 1024 + "KB";
                        }// 否则保存文件大小为MB
                        else {
                            sizeInMB = fileSize / (1024 * 1024) + "MB";
                        }


                        // 过滤后的文件添加到列表中
                        Mp3Info audio = new Mp3Info();
                        audio.setFileName(file.getName());
                        audio.setUrl(file.getAbsolutePath());
                        audio.setFileSize(sizeInMB);
                        allAudios.add(audio);
                    }
                }else if(file.isDirectory()){
                    // Recursion depth follows directory depth, and entries found in subfolders are
                    // appended to the same allAudios list.
                    scanTextFiles(file);
                }

            }




        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Only records the index and redraws. The index refers to the list currently given to the
     * adapter, which is not necessarily allAudios.
     */
    public void setSelectedPosition(int position) {
        adapter.selectedPosition = position;
        // 通知视图更新
        adapter.notifyDataSetChanged();
    }

    private void filterFiles() {
        filteredList.clear();
        String fliterString = searchEt.getText().toString();
        // An empty query shows the full list directly, and filteredList stays cleared in that
        // case.
        if(StringUtil.isEmpty(fliterString)){
            adapter.setItems(allAudios);
            adapter.notifyDataSetChanged();
        }else {
            for (int i = 0; i < allAudios.size(); i++) {
                if(allAudios.get(i).getFileName().contains(fliterString)){
                    filteredList.add(allAudios.get(i));
                }
            }
            adapter.setItems(filteredList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleTv = (TextView) findViewById(R.id.m_title_tv);
        listView = (ListView) findViewById(R.id.m_txt_lv);
        nextTv = (TextView) findViewById(R.id.m_next_tv);
        searchEt = (EditText) findViewById(R.id.m_input_et);
        backBtn = findViewById(R.id.m_back_iv);


        // Both listeners pass the view to the private onClick, which dispatches on the view id.
        backBtn.setOnClickListener(v -> onClick(v));
        nextTv.setOnClickListener(v -> onClick(v));


        Utils.setStatusBar(this,rootLayout);
        titleTv.setText("导入文本");

        if(loadingDialog3==null){
            loadingDialog3 = new LoadingDialog2(this,"扫描中...");
            loadingDialog3.setCanceledOnTouchOutside(false);
        }
        // The dialog cannot be dismissed by touching outside it, so it stays until the handler
        // receives 1000 after the scan.
        loadingDialog3.showLoading();


        new Thread(new Runnable() {
            @Override
            public void run() {
                File rootFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                scanTextFiles(rootFile);
                handler.sendEmptyMessage(1000);
            }
        }).start();


        adapter = new Mp3Adapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));


        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change, so each keystroke scans all of allAudios again.
                filterFiles();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




    }
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        setSelectedPosition(position);
    }

    private void onClick(View v) {
        int id = v.getId();
        if(id==R.id.m_back_iv){
            finish();
        }else if(id==R.id.m_next_tv){
            // A value of -1 is treated as "nothing selected": the user gets an error dialog and
            // stays on the screen.
            if(adapter.selectedPosition==-1){
                ConfirmDialog2 confirmDialog = new ConfirmDialog2(TextWordActivity.this);
                confirmDialog.setTitleText("出错了");
                confirmDialog.setMessage("请先选择音频，然后才可以进入下一步！");
                confirmDialog.setPositive("知道了", 0x0,0x0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }else {
                Mp3Info mp3Info;
                // Picks the list the same way filterFiles chose what the adapter shows. Empty
                // search text means allAudios, otherwise filteredList, so the selected index maps
                // back to the row the user tapped.
                if (StringUtil.isEmpty(searchEt.getText().toString())) {
                    mp3Info = allAudios.get(adapter.selectedPosition);
                } else {
                    mp3Info = filteredList.get(adapter.selectedPosition);
                }
                // Sends the chosen entry on the "refresh" tag with type "update_audio" and trade
                // number "txt", then closes the picker.
                EventData eventData = new EventData("update_audio");
                eventData.setMp3Info(mp3Info);
                eventData.setTradeNo("txt");
                RxBus.get().post("refresh", eventData);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_word;
    }




}
