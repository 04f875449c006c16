/*
 * Shows a plain list of strings, one per row, in the content_tv view of the item_ai_draw_example
 * layout.
 */
package com.mg.aichat.adapter.aiadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.app.adapter.BaseListAdapter;

public class ExampleTextAdapter2 extends BaseListAdapter<String> {


    public ExampleTextAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExampleTextViewHolder();
    }

    private final class ExampleTextViewHolder extends ItemViewHolder{

        /**
         * Field initializers run once the super constructor returns, so this lookup happens after
         * the row layout id has been passed to super.
         */
        private final TextView contentView = findViewById(R.id.content_tv);

        private ExampleTextViewHolder(){
            super(R.layout.item_ai_draw_example);
        }

        @Override
        public void bind(int position) {
            contentView.setText(getItem(position));
        }
    }

}
