/*
 * Backs a ListView of chat rows, each with a question bubble and an answer bubble that is hidden
 * when its text is empty. The adapter runs in one of two modes. In mode 1, a long press marks a
 * bubble and shows its tip layout with copy and delete buttons, and a plain click either clears
 * that mark or reports the bubble to the ChatActionListener. In mode 2, clicks toggle a
 * per-position checked flag that a choice icon shows. Every action reaches the caller through the
 * listener, which must be set before any click; the codes 1 and 2 sent with a position mean
 * question and answer.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.app.network.ApiCallbacks;

import java.util.HashMap;
import java.util.List;

public class ChatAdapter2 extends BaseAdapter {
    Context context;
    List<ChatInfo> items;
    ApiCallbacks.ChatActionListener listener;
    /**
     * Row whose question tip layout is shown, or -1 for none; the long-press handlers set one of
     * this and selectedAnswer and reset the other to -1.
     */
    public int selectedQuestion = -1;
    public int selectedAnswer = -1;
    /**
     * Checked state keyed by list position, toggled only in mode 2; a position with no key counts
     * as unchecked.
     */
    HashMap<Integer, Boolean> checkedItems = new HashMap<>();
    int mode = 1;//1编辑，2选择

    public ChatAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Switching mode drops any long-press mark but keeps checkedItems, and it does not call
     * notifyDataSetChanged, so rows redraw only when the caller refreshes the list.
     */
    public void setMode(int mode) {
        this.mode = mode;
        selectedAnswer = -1;
        selectedQuestion = -1;
    }

    public int getMode() {
        return mode;
    }

    public HashMap<Integer, Boolean> getCheckedItems() {
        return checkedItems;
    }

    public void setActionListener(ApiCallbacks.ChatActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, and count and rows are read from it on each call, so later
     * edits to that list show after the next refresh.
     */
    public void setItems(List<ChatInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row carries its ChatHolder in its tag, so the findViewById lookups run once
        // per inflated row rather than on every bind.
        ChatHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat, null);
            holder = new ChatHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChatHolder) convertView.getTag();
        }
        // Each visibility below is set in both branches because a recycled row keeps whatever
        // state its previous position left on it.
        if (StringUtil.isEmpty(items.get(position).question)) {
            holder.questionLayout.setVisibility(View.GONE);
        } else {
            holder.questionLayout.setVisibility(View.VISIBLE);
            holder.questionText.setText(items.get(position).question);
        }
        if (StringUtil.isEmpty(items.get(position).answer)) {
            holder.answerLayout.setVisibility(View.GONE);
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.answerText.setText(items.get(position).answer);
        }
        if (position == selectedQuestion) {
            holder.questionTipLayout.setVisibility(View.VISIBLE);
        } else {
            holder.questionTipLayout.setVisibility(View.GONE);
        }
        if (position == selectedAnswer) {
            holder.answerTipLayout.setVisibility(View.VISIBLE);
        } else {
            holder.answerTipLayout.setVisibility(View.GONE);
        }
        // Mode 1 hides both icons; any other value shows them and picks the icon from
        // checkedItems.
        if (mode == 1) {
            holder.choiceIcon.setVisibility(View.GONE);
            holder.spaceIcon.setVisibility(View.GONE);
        } else {
            holder.choiceIcon.setVisibility(View.VISIBLE);
            holder.spaceIcon.setVisibility(View.VISIBLE);
            // The null check is needed because unboxing a missing Boolean would throw; a position
            // that was never tapped gives null and shows the unchosen icon.
            if (checkedItems.get(position) != null && checkedItems.get(position)) {
                holder.choiceIcon.setImageResource(R.mipmap.icon_login_choice);
            } else {
                holder.choiceIcon.setImageResource(R.mipmap.icon_unchoose);
            }
        }

        // Listeners are rebuilt on every bind so each one captures this call's position; otherwise
        // a recycled view would act on the row it showed before.
        holder.answerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // In selection mode the long press is left unconsumed and changes nothing.
                if (mode == 2) {
                    return false;
                }
                // Marking the answer clears any question mark, so at most one tip layout is open
                // in the whole list.
                selectedAnswer = position;
                selectedQuestion = -1;
                notifyDataSetChanged();
                return true;
            }
        });

        holder.questionLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mode == 2) {
                    return false;
                }
                selectedAnswer = -1;
                selectedQuestion = position;
                notifyDataSetChanged();
                return true;
            }
        });

        holder.answerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 1, the first click after a long press only closes the open tip layout; a
                // click with nothing marked reports the answer to onItemSelected with code 2.
                if (mode == 1) {
                    if (selectedQuestion != -1 || selectedAnswer != -1) {
                        selectedAnswer = -1;
                        selectedQuestion = -1;
                        notifyDataSetChanged();
                    } else {
                        listener.onItemSelected(position, 2);
                    }
                } else {
                    // Flips this row's flag and hands the whole map, not just the change, to the
                    // listener before redrawing.
                    if (checkedItems.get(position) != null && checkedItems.get(position)) {
                        checkedItems.put(position, false);
                    } else {
                        checkedItems.put(position, true);
                    }
                    listener.onCheckedChanged(checkedItems);
                    notifyDataSetChanged();
                }
            }
        });

        // Same flow as the answer click, but it reports code 1 for the question.
        holder.questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 1) {
                    if (selectedQuestion != -1 || selectedAnswer != -1) {
                        selectedAnswer = -1;
                        selectedQuestion = -1;
                        notifyDataSetChanged();
                    } else {
                        listener.onItemSelected(position, 1);
                    }
                } else {
                    if (checkedItems.get(position) != null && checkedItems.get(position)) {
                        checkedItems.put(position, false);
                    } else {
                        checkedItems.put(position, true);
                    }
                    listener.onCheckedChanged(checkedItems);
                    notifyDataSetChanged();
                }
            }
        });

        // Copy passes the position with code 1 first, then closes the tip layout and redraws.
        holder.copyQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy(position, 1);
                selectedAnswer = -1;
                selectedQuestion = -1;
                notifyDataSetChanged();
            }
        });
        // Delete clears the mark before calling onDelete, and unlike copy it does not call
        // notifyDataSetChanged here.
        holder.deleteQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAnswer = -1;
                selectedQuestion = -1;
                listener.onDelete(position, 1);
            }
        });

        // The answer copy and delete buttons mirror the question buttons but use code 2.
        holder.copyAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy(position, 2);
                selectedAnswer = -1;
                selectedQuestion = -1;
                notifyDataSetChanged();
            }
        });
        holder.deleteAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAnswer = -1;
                selectedQuestion = -1;
                listener.onDelete(position, 2);
            }
        });
        return convertView;
    }

    /**
     * Replaces the map by reference, so later toggles write into the caller's map; no redraw is
     * triggered here.
     */
    public void setCheckedItems(HashMap<Integer, Boolean> items) {
        checkedItems = items;
    }

    /**
     * Holds the row's views, looked up once from adapter_chat: a bubble, text, tip layout and copy
     * and delete buttons for each of question and answer, plus the choice icons.
     */
    static class ChatHolder {
        LinearLayout questionLayout, answerLayout;
        TextView questionText, answerText;
        LinearLayout questionTipLayout, answerTipLayout;
        TextView copyQuestionButton, deleteQuestionButton, copyAnswerButton, deleteAnswerButton;
        ImageView spaceIcon, choiceIcon;
        RelativeLayout rootLayout;


        ChatHolder(View view) {
            questionLayout = view.findViewById(R.id.m_question_ll);
            questionText = view.findViewById(R.id.m_question_tv);
            questionTipLayout = view.findViewById(R.id.m_question_tip_ll);
            copyQuestionButton = view.findViewById(R.id.m_copy_question_tv);
            deleteQuestionButton = view.findViewById(R.id.m_delete_question_tv);

            answerLayout = view.findViewById(R.id.m_answer_ll);
            answerText = view.findViewById(R.id.m_answer_tv);
            answerTipLayout = view.findViewById(R.id.m_answer_tip_ll);
            copyAnswerButton = view.findViewById(R.id.m_copy_answer_tv);
            deleteAnswerButton = view.findViewById(R.id.m_delete_answer_tv);
            choiceIcon = view.findViewById(R.id.m_choice_iv);
            spaceIcon = view.findViewById(R.id.m_space_iv);
            rootLayout = view.findViewById(R.id.m_root_rl);
        }
    }
}
