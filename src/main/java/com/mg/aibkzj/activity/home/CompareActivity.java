/*
 * Compares two user-entered texts. Each text is first run through SensitivityCheckUtils, and only
 * if both pass does it show a similarity percentage and a styled copy of the second text. Every
 * click listener forwards to handleClick, which branches on the view id. The two checks are
 * chained: the check of the second text starts only inside the first text's callback, after it
 * returns 0. Callback results reach the UI as message codes sent to resultHandler, which reads the
 * shared fields sourceText, compareText and checkStage. Two edit-distance routines and a
 * character-matching routine sit alongside the flow.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.SensitivityCallback;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.SensitivityCheckUtils;
import com.mg.aibkzj.utils.SimilarityUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.InputFilterEditText;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompareActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleText;

    private TextView size1Text;
    private InputFilterEditText input1Edit;
    private View clearInput1View;

    private TextView size2Text;
    private InputFilterEditText input2Edit;
    private View clearInput2View;

    private TextView similarityText;
    private TextView resultText;
    private LinearLayout resultLayout;

    private View backView;
    private View retryView;
    private View compareButton;

    /**
     * Filled from the inputs when compare is clicked and reset by the clear dialogs; resultHandler
     * and the matching routines read them, so they must be set before a 1000 message is handled.
     */
    String sourceText;
    String compareText;
    //1原文本检查，2比较文本检查
    int checkStage = 1;

    /**
     * Has to run before any listener or handler touches a view field, which is why initView calls
     * it first. All five click listeners route into handleClick.
     */
    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleText = (TextView) findViewById(R.id.m_title_tv);
        size1Text = (TextView) findViewById(R.id.m_size1_tv);
        input1Edit = (InputFilterEditText) findViewById(R.id.m_input1_et);
        size2Text = (TextView) findViewById(R.id.m_size2_tv);
        input2Edit = (InputFilterEditText) findViewById(R.id.m_input2_et);
        similarityText = (TextView) findViewById(R.id.m_similarity_tv);
        resultText = (TextView) findViewById(R.id.m_txt_tv);
        resultLayout = (LinearLayout) findViewById(R.id.m_compare_ll);
        backView = findViewById(R.id.m_back_iv);
        retryView = findViewById(R.id.m_retry_tv);
        compareButton = findViewById(R.id.m_compare_tv);
        clearInput1View = findViewById(R.id.m_delete1_ll);
        clearInput2View = findViewById(R.id.m_delete2_ll);
        backView.setOnClickListener(this::onBackClick);
        retryView.setOnClickListener(this::onRetryClick);
        compareButton.setOnClickListener(this::onCompareClick);
        clearInput1View.setOnClickListener(this::onClearInput1Click);
        clearInput2View.setOnClickListener(this::onClearInput2Click);
    }
    /**
     * Edit distance found by peeling off leading characters. Equal heads cost nothing; otherwise
     * it branches into three recursive calls, so the work grows quickly with length.
     */
    private static int levenshteinRecursive(String str1, String str2) {

        // With str1 used up, each remaining str2 character costs one step, so ("", "ab") returns
        // 2.
        if (str2.length() != 0 && str1.length() == 0) { return levenshteinRecursive(str1, str2.substring(1)) + 1; }

        if (str2.length() == 0 && str1.length() != 0) { return levenshteinRecursive(str1.substring(1), str2) + 1; }

        if (str2.length() != 0 && str1.length() != 0) {
            if (str1.charAt(0) == str2.charAt(0)) return levenshteinRecursive(str1.substring(1), str2.substring(1));

            // x drops a character from str1, y drops one from str2, and z drops one from both. The
            // ternary on the next line always picks the smallest of the three.
            int x = levenshteinRecursive(str1.substring(1), str2) + 1;
            int y = levenshteinRecursive(str1, str2.substring(1)) + 1;
            int z = levenshteinRecursive(str1.substring(1), str2.substring(1)) + 1;

            // 返回最小数量的转换次数
            return Math.min(x, y) > Math.min(y, z) ? Math.min(y, z) : Math.min(x, y);
        }

        // Only reached when both strings are empty.
        return 0;
    }

    /**
     * These small click methods only forward the view to handleClick, which picks the action by
     * id.
     */
    private void onBackClick(View v) {
        handleClick(v);
    }

    /**
     * Matches each character of compareText to a position in sourceText. It then sorts and filters
     * those positions.
     */
    private void matchCharacters() {
        int i;
        Map<String, Integer> matchedIndex = new HashMap<>();
        Map<Integer, Integer> indexMap = new HashMap<>();
        List<String> textList = new ArrayList<>();
        List<String> compareList = new ArrayList<>();
        List<Integer> sortedCompareIndex = new ArrayList<>();
        int j;
        for (i = 0; i < sourceText.length(); i++) {
            textList.add(sourceText.charAt(i) + "");
        }
        for (j = 0; j < compareText.length(); j++) {
            compareList.add(compareText.charAt(j) + "");
            // Every compare position starts as -1, meaning no match; a matching character
            // overwrites it below.
            indexMap.put(j, -1);
        }
        // The scan runs over sourceText from the start. A character seen for the first time takes
        // its first occurrence. After that it takes the first occurrence past the index last used
        // for that character. Source "abab" with compare "aab" gives 0→0, 1→2, 2→1. A third "a"
        // would find nothing past 2 and stay -1.
        for (i = 0; i < compareList.size(); i++) {
            for (j = 0; j < textList.size(); j++) {
                if (compareList.get(i).equals(textList.get(j))) {
                    if (matchedIndex.get(compareList.get(i)) == null) {
                        matchedIndex.put(compareList.get(i), j);
                        indexMap.put(i, j);
                        break;
                    } else if (matchedIndex.get(compareList.get(i)) < j) {
                        matchedIndex.put(compareList.get(i), j);
                        indexMap.put(i, j);
                        break;
                    }
                }
            }
        }
        // Collects the matched source index of each compare position into a list.
        for (Map.Entry entry : indexMap.entrySet()) {
            sortedCompareIndex.add((Integer) entry.getValue());
        }
        // Bubble sort into ascending order. The Double comparison orders the values numerically.
        for (i = 0; i < sortedCompareIndex.size(); i++) {
            for (j = 1; j < sortedCompareIndex.size() - i; j++) {
                if (Double.valueOf(sortedCompareIndex.get(j - 1)).compareTo(Double.valueOf(sortedCompareIndex.get(j))) > 0) {
                    int tempInt = sortedCompareIndex.get(j - 1);
                    sortedCompareIndex.set(j - 1, sortedCompareIndex.get(j));
                    sortedCompareIndex.set(j, tempInt);
                }
            }
        }
        // Walks backwards so removing an element never shifts one that has not been visited yet.
        for (i = sortedCompareIndex.size() - 1; i > -1; i--) {
            if (sortedCompareIndex.get(i) == -1) {
                sortedCompareIndex.remove(i);
            }
        }
        // Finds the last list position whose source index is below 5. The loop that follows blanks
        // everything before it. For [0, 2, 3, 7], beforeRemove is 2, so 0 and 2 are cleared and
        // [3, 7] is left.
        int beforeRemove = -1;
        for (i = 0; i < sortedCompareIndex.size(); i++) {
            if (sortedCompareIndex.get(i) < 5) {
                beforeRemove = i;
            }
        }
        Map<Integer, Integer> removeList = new HashMap<>();
        for (i = 0; i < beforeRemove; i++) {
            if (sortedCompareIndex.get(i) > -1) {
                removeList.put(sortedCompareIndex.get(i), -1);

            }
            sortedCompareIndex.set(i, -1);
        }
        for (i = sortedCompareIndex.size() - 1; i > -1; i--) {
            if (sortedCompareIndex.get(i) == -1) {
                sortedCompareIndex.remove(i);
            }
        }

        // sorted maps each remaining source index to its list position, and exchangeList is a copy
        // that gets sorted ascending.
        Map<Integer, Integer> sorted = new HashMap<>();
        List<Integer> exchangeList = new ArrayList<>();
        for (i = 0; i < sortedCompareIndex.size(); i++) {
            sorted.put(sortedCompareIndex.get(i), i);
            exchangeList.add(sortedCompareIndex.get(i));
        }
        for (i = 0; i < exchangeList.size(); i++) {
            for (j = 1; j < exchangeList.size() - i; j++) {
                if (Double.valueOf(exchangeList.get(j - 1)).compareTo(Double.valueOf(exchangeList.get(j))) > 0) {
                    int tempInt = exchangeList.get(j - 1);
                    exchangeList.set(j - 1, exchangeList.get(j));
                    exchangeList.set(j, tempInt);
                }
            }
        }
        for (i = 0; i < sortedCompareIndex.size(); i++) {
            if (sortedCompareIndex.get(i) > exchangeList.get(i - 1)) {
                sorted.get(sortedCompareIndex.get(i) + 1);
            }
        }


    }

    /**
     * Bottom-up edit distance, where each insert, delete or substitute costs 1.
     */
    private static int levenshteinDistance(String s1, String s2) {
        // base
        char[] array1 = s1.toCharArray();
        char[] array2 = s2.toCharArray();
        // dp[i][j] holds the distance between the first i characters of s1 and the first j of s2.
        // Row 0 and column 0 are filled with plain counts.
        int dp[][] = new int[s1.length() + 1][s2.length() + 1];
        for (int i = 0; i <= s1.length(); i++) {
            dp[i][0] = i;
        }
        for (int j = 0; j <= s2.length(); j++) {
            dp[0][j] = j;
        }
        for (int i = 1; i <= s1.length(); i++) {
            for (int j = 1; j <= s2.length(); j++) {
                if (array1[i - 1] == array2[j - 1]) {
                    dp[i][j] = dp[i - 1][j - 1];
                } else{
                    // For a mismatch this is 1 plus the smallest of left, top and diagonal. For
                    // "ab" against "b", dp[1][1] = min(1, 1, 0) + 1 = 1, and dp[2][1] copies
                    // dp[1][0] = 1 because the b's match.
                    dp[i][j] = Math.min(dp[i][j - 1],dp[i-1][j])+1 > Math.min(dp[i-1][j],dp[i-1][j-1])+1 ? Math.min(dp[i-1][j-1],dp[i-1][j])+1 : Math.min(dp[i][j-1],dp[i-1][j])+1;
                }
            }
        }

        // The bottom-right cell covers both full strings.
        return dp[s1.length()][s2.length()];

    }

    private void onCompareClick(View v) {
        handleClick(v);
    }

    private void onClearInput1Click(View v) {
        handleClick(v);
    }

    /**
     * Used by retry, and by either clear dialog once both texts are empty. Hiding resultLayout
     * keeps an earlier result from staying on screen.
     */
    private void clearInputs() {
        input1Edit.setText("");
        input2Edit.setText("");
        resultLayout.setVisibility(View.GONE);
    }

    private void onClearInput2Click(View v) {
        handleClick(v);
    }

    /**
     * Uses the same matching rule as matchCharacters, then colours the matched characters of
     * compareText.
     */
    private void highlightDifferences() {
        int i;
        int j;
        Map<String, Integer> matchedIndex = new HashMap<>();
        Map<Integer, Integer> indexMap = new HashMap<>();
        List<String> textList = new ArrayList<>();
        List<String> compareList = new ArrayList<>();
        List<Integer> sortedCompareIndex = new ArrayList<>();
        for (i = 0; i < sourceText.length(); i++) {
            textList.add(sourceText.charAt(i) + "");
        }
        for (j = 0; j < compareText.length(); j++) {
            compareList.add(compareText.charAt(j) + "");
            indexMap.put(j, -1);
        }
        for (i = 0; i < compareList.size(); i++) {
            for (j = 0; j < textList.size(); j++) {
                if (compareList.get(i).equals(textList.get(j))) {
                    if (matchedIndex.get(compareList.get(i)) == null) {
                        matchedIndex.put(compareList.get(i), j);
                        indexMap.put(i, j);
                        break;
                    } else if (matchedIndex.get(compareList.get(i)) < j) {
                        matchedIndex.put(compareList.get(i), j);
                        indexMap.put(i, j);
                        break;
                    }
                }
            }
        }
        // The list is read below by compare position j. Unmatched positions still hold -1.
        for (Map.Entry entry : indexMap.entrySet()) {
            sortedCompareIndex.add((Integer) entry.getValue());
        }
        // The span covers only position j, so each matched character gets its own span.
        SpannableStringBuilder builder = new SpannableStringBuilder(compareText.toString());
        for (j = 0; j < compareText.length(); j++) {
            if (sortedCompareIndex.get(j) != -1) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                builder.setSpan(redSpan, j, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        resultText.setMovementMethod(LinkMovementMethod.getInstance());
        resultText.setText(builder);
    }

    private void onRetryClick(View v) {
        handleClick(v);
    }

    /**
     * The Handler(Callback) constructor binds to the looper of the thread that builds the
     * activity. Results posted by the check callbacks are therefore handled there.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops results that arrive after the screen has started closing.
            if (isFinishing()) {
                return false;
            }
            // 1000 检测通过，3000 检测到敏感词，4000 检测失败
            switch (msg.what) {
                case 1000:
                    resultLayout.setVisibility(View.VISIBLE);
                    SimilarityUtils cosineSimilarity = new SimilarityUtils();
                    // Shows the percentage computed by SimilarityUtils from the two texts, then
                    // restyles compareText.
                    similarityText.setText("相似度：" + cosineSimilarity.getSimilarity(sourceText, compareText) + "%");
                    highlightDifferences();
                    break;
                case 3000:
                    // checkStage tells which text failed. It is 1 while the source is checked and
                    // 2 once the second check starts.
                    if (checkStage == 1) {
                        Utils.showTip(CompareActivity.this, "原文本检测到敏感词，请重新输入!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(CompareActivity.this, "比较文本检测到敏感词，请重新输入!", "取消", "知道了", null);
                    }
                    dismissLoading();
                    break;
                case 4000:
                    if (checkStage == 1) {
                        ToastUtils.showToast(CompareActivity.this, "原文本检测失败,请重试或者联系客服");
                    } else {
                        ToastUtils.showToast(CompareActivity.this, "比较文本检测失败,请重试或者联系客服");
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Single dispatcher for every click; unknown ids do nothing.
     */
    private void handleClick(View v) {
        int i = v.getId();
        if (i == R.id.m_back_iv) {
            finish();
        } else if (i == R.id.m_retry_tv) {
            clearInputs();
        } else if (i == R.id.m_compare_tv) {
            // Both texts are read at the moment of the click. Edits made while a check is running
            // do not change what gets compared.
            sourceText = input1Edit.getText().toString();
            compareText = input2Edit.getText().toString();
            if (StringUtil.isEmpty(sourceText)) {
                ToastUtils.showToast(this, "请输入原文本");
            } else if (StringUtil.isEmpty(compareText)) {
                ToastUtils.showToast(this, "请输入要比较文本");
            } else {
                // Resets the stage, since an earlier run may have left it at 2.
                checkStage = 1;
                SensitivityCheckUtils.sensitivityCheck(CompareActivity.this, sourceText, new SensitivityCallback() {
                    @Override
                    public void checkText(int resultCode, List<String> hasRiskKeywords, String content) {
                        // Result 0 passes, 1 reports sensitive words and 2 reports a failure. Any
                        // other code sends no message at all.
                        if (resultCode == 0) {
                            checkStage = 2;
                            SensitivityCheckUtils.sensitivityCheck(CompareActivity.this, compareText, new SensitivityCallback() {
                                @Override
                                public void checkText(int resultCode, List<String> hasRiskKeywords, String content) {
                                    if (resultCode == 0) {
                                        resultHandler.sendEmptyMessage(1000);
                                    } else if (resultCode == 1) {
                                        resultHandler.sendEmptyMessage(3000);
                                    } else if (resultCode == 2) {
                                        resultHandler.sendEmptyMessage(4000);
                                    }
                                }
                            });
                        } else if (resultCode == 1) {
                            resultHandler.sendEmptyMessage(3000);
                        } else if (resultCode == 2) {
                            resultHandler.sendEmptyMessage(4000);
                        }
                    }
                });

            }
        } else if (i == R.id.m_delete1_ll) {
            // Only value 1 from the dialog clears the first input. The result area is hidden only
            // when both texts are empty after that.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int value) {
                    if (value == 1) {
                        input1Edit.setText("");
                        sourceText = "";
                        compareText = input2Edit.getText().toString();
                        if (StringUtil.isEmpty(sourceText) && StringUtil.isEmpty(compareText)) {
                            clearInputs();
                        }
                    }
                }
            });

        } else if (i == R.id.m_delete2_ll) {
            // Mirrors the first clear dialog, this time for the second input.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int value) {
                    if (value == 1) {
                        input2Edit.setText("");
                        compareText = "";
                        sourceText = input1Edit.getText().toString();
                        if (StringUtil.isEmpty(sourceText) && StringUtil.isEmpty(compareText)) {
                            clearInputs();
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds views, sets the status bar against the root layout and sets the title. It also hooks
     * each input's length listener to its count label.
     */
    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleText.setText("文本比较");
        input1Edit.setOnEditListener(new InputFilterEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int count) {
                size1Text.setText("字数 " + count);
            }
        });
        input2Edit.setOnEditListener(new InputFilterEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int count) {
                size2Text.setText("字数 " + count);
            }
        });
    }

    /**
     * Supplies the layout resource this screen uses.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_compare;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message and callback so no queued result runs after destruction.
        resultHandler.removeCallbacksAndMessages(null);
    }
}
