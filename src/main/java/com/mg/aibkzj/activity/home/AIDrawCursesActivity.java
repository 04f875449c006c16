/*
 * Shows a two-pane picker of description phrases that the user can pick by hand or at random, and
 * returns the picks to the caller. loadCurses fetches grouped categories: the left list shows the
 * top-level groups, and the right list shows every second-level group from all of them, flattened
 * into allDtoList. Tapping a left group scrolls the right list to its type. When a scroll settles,
 * the title and the left highlight follow the first visible right group. The save button works by
 * its label: while it reads "随机" it selects random children; otherwise it joins the selected
 * contents and returns them in the "TEXT" extra with RESULT_TEXT_CODE.
 */
package com.mg.aibkzj.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.mg.app.network.ApiClient;
import com.mg.app.network.ApiCallbacks;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aichat.adapter.aiadapter.AiCursesAdapter;
import com.mg.aichat.adapter.aiadapter.CurseAdapter;
import com.mg.aibkzj.network.bean.AiCursesBean;
import com.mg.aibkzj.network.bean.AiCursesBean.ListDTOX;
import com.mg.aibkzj.network.bean.AiCursesBean.ListDTOX.ListDTO;
import com.mg.aibkzj.network.bean.NetBean2;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.widget.GradientView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import com.mg.aiassistant.ChatAdapterListener;
import com.mg.aibkzj.utils.Logger;

public class AIDrawCursesActivity extends BaseActivity implements ChatAdapterListener {
    private LinearLayout rootLayout;
    private RecyclerView leftRecycler;
    private RecyclerView rightRecycler;
    private CurseAdapter leftAdapter;
    private AiCursesAdapter rightAdapter;
    /**
     * Filled only in onSuccess by appending each top-level group's list; nothing in this class
     * clears it, and it backs the right adapter.
     */
    private List<ListDTOX> allDtoList = new ArrayList<>();
    private View backView;
    private GradientView saveButton;
    private TextView titleText;
    /**
     * Passed to setResult together with the "TEXT" extra, so the caller can tell this result apart
     * by the code value 1.
     */
    public static final int RESULT_TEXT_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_curses;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        setTitleText("描述生成器");
        leftAdapter = new CurseAdapter(this);
        rightAdapter = new AiCursesAdapter(this);
        // Picking a child on the right also updates the left selection and switches the save
        // button into confirm mode.
        rightAdapter.setListener(this::onDtoSelected);
        // The sync runs only when the scroll state changes, not on every scrolled pixel, because
        // onScrolled does nothing beyond the default.
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取可见第一个Item的位置
                int first = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                ListDTOX item = rightAdapter.getItem(first);

                // A group with an empty second-level name leaves the previous title in place.
                if (!StringUtil.isEmpty(item.getSencondName())) {
                    if (titleText != null) {
                        titleText.setText(item.getSencondName());
                    }
                }
                // The group's type is read from its first child, so all children of a group are
                // taken to share one typeId.
                List<ListDTO> list = item.getList();
                if (list != null) {
                    // 在左侧列表中选中类型与list对应的item
                    int typeId = list.get(0).getTypeId();
                    leftAdapter.selectByTypeId(typeId);
                }

            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Runs last because its callbacks use both adapters and the views bound above.
        loadCurses();

    }

    private void onDtoSelected(final ListDTO dto) {
        leftAdapter.updateSelection(dto);
        saveButton.setText("确定");
    }

    /**
     * Posts request "1185" with a JSON body holding a single "content" entry. A non-empty reply is
     * parsed as NetBean2 wrapping a list of AiCursesBean, and both lists are then built from it.
     * An empty reply or a failed request shows a toast and closes the screen.
     */
    private void loadCurses() {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "zhangsan");
        ApiClient.request(this, "1185", GsonUtils.beanToJson(map), new ApiCallbacks.RequestCallback() {
            @Override
            public void onSuccess(final String data) {
                if (!StringUtil.isEmpty(data)) {
                    NetBean2<List<AiCursesBean>> listNetBean = GsonUtils.buildGson().fromJson(data, new TypeToken<NetBean2<List<AiCursesBean>>>() {
                    }.getType());
                    // 左侧的列表
                    leftAdapter.setData(listNetBean.getData());
                    // The click handler is attached only after the data arrives, so taps can't
                    // reach an empty adapter.
                    leftAdapter.setOnItemClickListener((parent, view, position) -> onItemClick(parent, view, position));
                    leftRecycler.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    leftRecycler.setAdapter(leftAdapter);

                    // Keeps the server order: for example, two groups holding 3 and 4 sub-groups
                    // give 7 right-hand entries, the first group's 3 coming first.
                    for (AiCursesBean aiCursesBean : listNetBean.getData()) {
                        allDtoList.addAll(aiCursesBean.getList());
                    }

                    // 右侧的列表
                    rightAdapter.setData(allDtoList);
                    rightRecycler.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    rightRecycler.setAdapter(rightAdapter);
                } else {
                    showToast("数据异常");
                    finish();
                }
            }

            @Override
            public void onFailed(final String error_msg) {
                showToast("数据异常");
                finish();
            }

            // Declared inside the callback object so the left click handler above can reach it.
            private void onItemClick(final RecyclerView parent, final View view, final int position) {
                //点击一级的item
                leftAdapter.selectPosition(position);
                AiCursesBean aiCursesBean = leftAdapter.getItem(position);
                // 滑动到指定位置
                rightAdapter.scrollToType(aiCursesBean.getTypeId());
            }
        });
    }

    private void onSaveClick(final View view) {
        handleClick(view);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        leftRecycler = findViewById(R.id.left_rv);
        rightRecycler = findViewById(R.id.right_rv);
        titleText = findViewById(R.id.rv_title_tv);
        saveButton = findViewById(R.id.save_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(v -> onBackClick(v));
        saveButton.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Draws a count of 5 to 9 and selects that many children by index. Indexes are drawn
     * independently, so the same one can come up twice and fewer distinct children may end up
     * selected. It also sets the button to confirm mode; the returned count is not used by
     * handleClick.
     */
    private int pickRandomItems() {
        Random random = new Random();

        int count = random.nextInt(5) + 5; // 5到9的随机数
        Logger.log("随机选择的数目: " + count);

        for (int i = 0; i < count; i++) {
            int randomIndex = random.nextInt(330) + 12; // 生成随机索引，范围是12到341
            Logger.log("随机数" + (i + 1) + ": " + randomIndex);

            rightAdapter.selectChild(randomIndex);
        }
        saveButton.setText("确定");
        return count;
    }

    /**
     * Walks every right group in adapter order and every child within it, joining the contents of
     * selected children with commas and no leading comma. For example, selected "a" then "b" give
     * "a,b"; with nothing selected the result is "".
     */
    private String getSelectedText() {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < rightAdapter.size(); j++) {
            List<ListDTO> list = rightAdapter.getItem(j).getList();
            for (int i = 0; i < list.size(); i++) {
                ListDTO item = list.get(i);
                if (item.selected) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(item.getContent());
                }
            }
        }
        return sb.toString();
    }

    private void onBackClick(final View view) {
        handleClick(view);
    }

    /**
     * Back and save clicks share this dispatcher, which tells them apart by view id.
     */
    private void handleClick(final View v) {
        final int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.save_tv) {
            // The mode is read from the button's current label, so any code that sets the text to
            // "确定" switches this click from random pick to returning the result.
            if ("随机".equals(saveButton.getText())) {
                pickRandomItems();
            } else {
                Intent intent = new Intent();
                String selectedText = getSelectedText();
                intent.putExtra("TEXT", selectedText);
                setResult(RESULT_TEXT_CODE, intent);
                finish();
            }
        }
    }
}
