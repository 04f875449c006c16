/*
 * Feeds a ListView from a plain array of question strings, one text row per entry, reusing row
 * views through a holder kept in each view's tag. setQuestions only swaps the array reference, so
 * callers refresh the list themselves.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.aiassistant.R;

public class ExampleAdapter extends BaseAdapter {
    String[] questions;
    Context context;

    static class ExampleViewHolder {
        TextView questionView;

        ExampleViewHolder(View v) {
            questionView = v.findViewById(R.id.m_question_tv);
        }
    }

    public ExampleAdapter(Context context) {
        this.context = context;
    }

    public void setQuestions(String[] questions) {
        this.questions = questions;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list can be attached before questions are set.
        return questions==null ? 0 : questions.length;
    }

    @Override
    public Object getItem(int position) {
        // Position must be within the current array; the ListView only asks for indices below
        // getCount.
        return questions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExampleViewHolder holder;
        // Inflates a row only when there is none to reuse, and stores the holder so later binds
        // skip findViewById.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_example, null);
            holder = new ExampleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExampleViewHolder) convertView.getTag();
        }
        holder.questionView.setText(questions[position]);
        return convertView;
    }
}
