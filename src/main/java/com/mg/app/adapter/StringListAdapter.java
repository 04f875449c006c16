/*
 * Shows a list of strings, one GradientView text per row, using item_text unless a caller passes
 * another layout id.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public class StringListAdapter extends BaseListAdapter<String> {

    private int layoutId;


    public StringListAdapter(Context context) {
        super(context);
        layoutId = R.layout.item_text;
    }

    public StringListAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read, so every row uses the same layoutId.
        return new StringListViewHolder();
    }

    private final class StringListViewHolder extends ItemViewHolder {
        /**
         * Field initializers run after super(layoutId) returns, so this lookup comes after the
         * superclass constructor has handled the layout. A custom layout must therefore contain
         * content_tv.
         */
        private final GradientView contentView = findViewById(R.id.content_tv);


        private StringListViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            contentView.setText(getItem(position));
        }
    }
}
