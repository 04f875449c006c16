/*
 * Runs a chat screen where a question, typed or taken from four presets, passes a login check, a
 * VIP-or-coin check and a sensitive-word check, then goes to ChatApi2's stream, whose chunks are
 * appended to one ChatInfo row per stream id. Stream and check callbacks change chatList and then
 * post codes to uiHandler, which redraws the adapter and shows or hides the loading dialog. Every
 * click goes through handleClick, which also moves the adapter between mode 1 (chat) and mode 2
 * (selection, with select-all and bulk delete). selectedMap and selectedCount are shared by the
 * adapter callback, the select-all toggle, the delete step and updateSelectionUi.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.network.ApiCallbacks.ChatActionListener;
import com.mg.app.network.ApiCallbacks.ChatCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.SensitivityCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.app.adapter.ChatAdapter2;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.app.network.ChatApi2;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.SensitivityCheckUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.sse.EventSource;

@Deprecated
public class AIChatActivity extends Activity {
    private LinearLayout choiceLayout,sendLayout, selectLayout, rootLayout;
    private ImageView rightImage,choiceImage;
    private TextView titleText,rightText,deleteText;
    private View firstQuestionView, secondQuestionView, backView, fourthQuestionView, thirdQuestionView, sendView;
    private EditText inputEdit;
    private ListViewForScrollView chatListView;
    ChatAdapter2 chatAdapter;
    LoadingDialog2 loadingDialog;
    /**
     * Rows shown by chatAdapter; adapter positions and selectedMap keys are indexes into this
     * list.
     */
    List<ChatInfo> chatList;
    StringBuilder resultBuilder;
    ChatInfo currentChat;//当前对话
    /**
     * Maps a stream id to its row in chatList.
     */
    HashMap<String, ChatInfo> idPositionMap = new HashMap<>();//key id；value row
    /**
     * Maps a row index to its checked flag. It is replaced by the map the adapter reports, filled
     * with every index by select-all, and cleared after a delete.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();//key index；value boolean

    boolean selectionEnabled = false;//是否可编辑
    /**
     * Number of true entries in selectedMap. It is recounted from the adapter's map, or set
     * directly by select-all and delete.
     */
    int selectedCount = 0;//已选择的数目
    String copyText,inputText;

    /**
     * Built during field initialization on the thread that creates the activity, which is the main
     * thread, so messages are handled there. Its codes are 1000 to redraw the list, 1500 to show
     * loading, 2000 to hide loading, and 3000 to hide loading and warn about sensitive words.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the screen is finishing, queued messages are ignored so they do not touch the
            // dialog or adapter of a closing activity.
            if (isFinishing()) {//页面已finish，停止所有消息
                return false;
            }
            if (msg.what == 1000) {//刷新ui
                chatAdapter.setItems(chatList);
                chatAdapter.notifyDataSetChanged();
            }else if(msg.what==1500){
                loadingDialog.showLoading();
            }else if(msg.what==2000){
                loadingDialog.dismiss();
            }else if(msg.what==3000){
                loadingDialog.dismiss();
                Utils.showTip(AIChatActivity.this,"检测到敏感词，请重新输入!","取消","知道了",null);
            }
            return false;
        }
    });

    private void onChoiceClicked(View v) {
        handleClick(v);
    }

    private void onDeleteClicked(View v) {
        handleClick(v);
    }

    private void initViews() {
        rootLayout= findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        rightImage = findViewById(R.id.m_right_iv);
        rightText = findViewById(R.id.m_right_tv);
        chatListView = findViewById(R.id.m_chat_lv);
        inputEdit = findViewById(R.id.m_input_et);
        sendLayout = findViewById(R.id.m_send_ll);
        selectLayout = findViewById(R.id.m_selete_ll);
        choiceLayout = findViewById(R.id.m_choice_ll);
        choiceImage = findViewById(R.id.m_choice_iv);
        deleteText = findViewById(R.id.m_delete_tv);

        backView = findViewById(R.id.m_back_iv);
        firstQuestionView = findViewById(R.id.m_first_question_ll);
        secondQuestionView = findViewById(R.id.m_second_question_ll);
        thirdQuestionView = findViewById(R.id.m_third_question_ll);
        fourthQuestionView = findViewById(R.id.m_fourth_question_ll);
        sendView = findViewById(R.id.m_send_iv);

        // Every listener below passes its view to handleClick, which tells the views apart by id.
        backView.setOnClickListener(this::onBackClicked);
        rightImage.setOnClickListener(this::onRightIconClicked);
        rightText.setOnClickListener(this::onRightTextClicked);
        firstQuestionView.setOnClickListener(this::onFirstQuestionClicked);
        secondQuestionView.setOnClickListener(this::onSecondQuestionClicked);
        thirdQuestionView.setOnClickListener(this::onThirdQuestionClicked);
        fourthQuestionView.setOnClickListener(this::onFourthQuestionClicked);
        sendView.setOnClickListener(this::onSendClicked);
        choiceLayout.setOnClickListener(this::onChoiceClicked);
        deleteText.setOnClickListener(this::onDeleteClicked);
    }

    private void onBackClicked(View view) {
        handleClick(view);
    }

    private void onRightIconClicked(View view) {
        handleClick(view);
    }

    private void onRightTextClicked(View view) {
        handleClick(view);
    }

    private void onFirstQuestionClicked(View view) {
        handleClick(view);
    }

    private void onSecondQuestionClicked(View view) {
        handleClick(view);
    }

    private void onThirdQuestionClicked(View view) {
        handleClick(view);
    }

    private void onFourthQuestionClicked(View view) {
        handleClick(view);
    }

    private void onSendClicked(View view) {
        handleClick(view);
    }


    private void initData() {
        Utils.setStatusBar(this,rootLayout);
        titleText.setText("AI写作专家");
        rightImage.setImageResource(R.mipmap.icon_selete);
        rightText.setText("取消");
        rightText.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog2(this,"创作中...");
        chatList = new ArrayList<>();
        chatAdapter = new ChatAdapter2(this);
        // Mode 1 is the plain chat view; handleClick switches to mode 2 for selection and back
        // again.
        chatAdapter.setMode(1);
        chatAdapter.setActionListener(new ChatActionListener() {
            @Override
            public void onDelete(int position, int type) {
                // Type 1 is the question half of the row and any other type is the answer half.
                // The row is removed only once both halves are empty, e.g. clearing the answer of
                // a row whose question is already empty removes it.
                if (type == 1) {
                    chatList.get(position).question = "";
                } else {
                    chatList.get(position).answer = "";
                }
                if (StringUtil.isEmpty(chatList.get(position).question)&&StringUtil.isEmpty(chatList.get(position).answer)){
                    chatList.remove(position);
                }
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedChanged(HashMap<Integer, Boolean> checkedItems) {
                // Adopts the map the adapter passes in, then recounts the true entries from zero
                // instead of adjusting the old count.
                selectedMap = checkedItems;
                Set<Map.Entry<Integer, Boolean>> entrys = checkedItems.entrySet();
                //清除之前可能存在的错误值
                selectedCount = 0;
                for (Map.Entry<Integer, Boolean> entry : entrys) {
                    if (entry.getValue()) {
                        selectedCount++;
                    }
                }
                // The label and icon change only in selection mode. Unlike updateSelectionUi, this
                // shows the all-selected icon when both counts are zero.
                if (chatAdapter.getMode() == 2) {
                    deleteText.setText("删除（"+selectedCount+"）");
                    if (selectedCount==chatList.size()){
                        choiceImage.setImageResource(R.mipmap.icon_login_choice);
                    }else {
                        choiceImage.setImageResource(R.mipmap.icon_unchoose);
                    }
                }
            }

            @Override
            public void onCopy(int position, int type) {
                // onCopy and onItemSelected both put the chosen half on the clipboard, type 1
                // being the question.
                if (type == 1) {
                    copyText = chatList.get(position).question;
                } else {
                    copyText = chatList.get(position).answer;
                }
                ClipboardHelper.getInstance(AIChatActivity.this).copy(copyText);
            }

            @Override
            public void onItemSelected(int position, int type) {
                if (type == 1) {
                    copyText = chatList.get(position).question;
                } else {
                    copyText = chatList.get(position).answer;
                }
                ClipboardHelper.getInstance(AIChatActivity.this).copy(copyText);
            }
        });
        chatListView.setAdapter(chatAdapter);
    }

    /**
     * Redraws the delete label and select-all icon from selectedCount. The selectedCount>0 check
     * keeps an empty list from showing as fully selected.
     */
    private void updateSelectionUi() {
        if (selectedCount==0) {
            deleteText.setText("删除");
        } else {
            deleteText.setText("删除（"+selectedCount+"）");
        }
        if (selectedCount == chatList.size()&&selectedCount>0) {
            choiceImage.setImageResource(R.mipmap.icon_login_choice);
        } else {
            choiceImage.setImageResource(R.mipmap.icon_unchoose);
        }
    }

    private void sendQuestion(String s) {
        // Each gate returns before the loading dialog opens, so a refused send leaves no spinner
        // to dismiss.
        if (!UserDao.getInstance(this).isLogin()) {//未登录
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(AIChatActivity.this);
                    }
                }
            });
            return;
        }

        // Blocked only when canCharge() is false and the coin balance is zero or less; either
        // condition alone lets the question through.
        if (!ChargeManager.getInstance().canCharge()&& CoinManager.getInstance().getCoin() <=0) {
            Utils.showTip(this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        startActivity(new Intent(AIChatActivity.this, ChargeActivity.class));
                    }
                }
            });
        }  else {
            inputText = s;
            // This dialog is closed by the first 2000 message from the stream or by the 3000 path.
            loadingDialog.showLoading();
            SensitivityCheckUtils.sensitivityCheck(this, inputText, new SensitivityCallback() {
                @Override
                public void checkText(int res, List<String> contain, String drop) {
                    if (res==0){//非敏感词
                        // Clears the adapter's highlighted question and answer before a new answer
                        // arrives.
                        chatAdapter.selectedQuestion=-1;
                        chatAdapter.selectedAnswer=-1;
                        requestAnswer();//请求回答
                    }else {
                        // Routed through uiHandler, which dismisses the dialog opened above before
                        // showing the warning.
                        uiHandler.sendEmptyMessage(3000);
                    }

                }
            });
        }
    }

    /**
     * Sends inputText as the content. Chunks sharing an id are merged into one row, and a new id
     * starts a new row holding the question the stream reports.
     */
    private void requestAnswer() {
        resultBuilder = new StringBuilder();
        // The question goes out on ChatApi2's chat stream: its events are the chunks, its close the end.
        ParamsInfos params = new ParamsInfos();
        params.content = inputText;
        ChatApi2.getInstance().sendBdStream("1012", params, new ChatCallback() {
            @Override
            public void onClosed() {
                uiHandler.sendEmptyMessage(2000);
            }

            @Override
            public void onMessage(EventSource eventSource, String question, String id, String result) {
                if (idPositionMap.containsKey(id)) {
                    currentChat = idPositionMap.get(id);
                } else {
                    // The row itself is recorded, not its index, so deleting earlier rows while
                    // the answer streams does not send later chunks to another row.
                    currentChat = new ChatInfo();
                    idPositionMap.put(id, currentChat);
                    currentChat.id = id;
                    currentChat.question = question;
                    chatList.add(currentChat);
                }

                // The stored write counter goes up once for every event received, including events
                // whose chunk is skipped below.
                int nums = CommonSetting.instance().getWriteNums();
                CommonSetting.instance().setWriteNums(nums+1);

                // Each event's result is JSON parsed into a ChatInfo whose results list carries
                // the new text at index 0.
                ChatInfo chatInfo = new Gson().fromJson(result, ChatInfo.class);
                // A null answer becomes an empty string, so the concatenation below never begins
                // with the text "null".
                if (StringUtil.isEmpty(currentChat.answer)) {
                    currentChat.answer = "";
                }
                String part = chatInfo.results.get(0);
                // Empty chunks are ignored. While the answer is still empty, a chunk starting with
                // a newline is skipped whole, e.g. chunks "\n" then "Hi" give "Hi".
                if (StringUtil.isEmpty(part) || (StringUtil.isEmpty(currentChat.answer) && part.startsWith("\n"))) {
                    //去掉开头换行符
                } else {
                    currentChat.answer = currentChat.answer + part;
                    uiHandler.sendEmptyMessage(1000);
                }
                // Hides the loading dialog after every event, so it closes on the first chunk
                // instead of waiting for onClosed.
                uiHandler.sendEmptyMessage(2000);
            }
        });
    }

    private void handleClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        } else if (v.getId() == R.id.m_right_iv) {//多选
            // Entering selection mode swaps the header icon for the cancel text, and the input bar
            // for the select/delete bar.
            chatAdapter.setMode(2);
            chatAdapter.notifyDataSetChanged();
            rightImage.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            sendLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            updateSelectionUi();
        } else if (v.getId() == R.id.m_right_tv) {//取消多选
            chatAdapter.setMode(1);
            chatAdapter.notifyDataSetChanged();
            rightImage.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.m_first_question_ll) {
            sendQuestion("为什么对立面和对立面不对称？");
        } else if (v.getId() == R.id.m_second_question_ll) {
            sendQuestion("什么是暗物质？");
        } else if (v.getId() == R.id.m_third_question_ll) {
            sendQuestion("写一首关于花和诗的爱情");
        } else if (v.getId() == R.id.m_fourth_question_ll) {
            sendQuestion("写一首关于星星的诗");
        } else if (v.getId() == R.id.m_send_iv) {
            // Reads the box at send time. Input that StringUtil.isEmpty rejects gets a toast
            // before any login or VIP gate runs.
            inputText = inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(this, "请输入话题!");
            } else {
                Utils.hideSoftKeyboard(this);
                sendQuestion(inputText);
            }
        }else if (v.getId() == R.id.m_choice_ll) {
            // Works as a toggle. With 3 rows and 1 checked, indexes 0 to 2 are marked and the
            // count becomes 3; a second tap clears the map. With no rows both counts are 0, so the
            // tap clears.
            if (selectedCount == chatList.size()) {//反选
                selectedMap.clear();
                selectedCount = 0;
            }else {//全选
                for (int i = 0; i < chatList.size(); i++) {
                    selectedMap.put(i, true);
                }
                selectedCount = chatList.size();
            }
            updateSelectionUi();
            chatAdapter.setCheckedItems(selectedMap);
            chatAdapter.notifyDataSetChanged();
        }else if (v.getId() == R.id.m_delete_tv) {
            Set<Map.Entry<Integer, Boolean>> entrys = selectedMap.entrySet();
            List<Integer> indexes = new ArrayList<>();
            // 遍历
            for (Map.Entry<Integer, Boolean> entry : entrys) {
                if (entry.getValue()) {
                    indexes.add(entry.getKey());
                }
            }
            // remove from the highest index down so earlier removals don't shift later ones
            Collections.sort(indexes, Collections.reverseOrder());
            // index is an int, so remove(int) deletes by position, not by boxed value; e.g.
            // checked {0, 2} are removed as 2, then 0.
            for (int index : indexes) {
                chatList.remove(index);
            }
            // The map is emptied because its keys were positions in the list before the removal.
            selectedMap.clear();
            chatAdapter.setItems(chatList);
            chatAdapter.setCheckedItems(selectedMap);
            chatAdapter.notifyDataSetChanged();
            selectedCount = 0;
            updateSelectionUi();
            ToastUtils.showToast(this,"删除成功!");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_chat);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none reach the adapter or dialog after destruction.
        uiHandler.removeCallbacksAndMessages(null);
    }
}
