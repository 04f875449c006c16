/*
 * Keeps a list of items of type T behind a RecyclerView adapter and turns each list edit into the
 * matching notify call. Single inserts, removals and replacements refresh only their own rows,
 * while setData and clear2 refresh everything. The list may stay null until the first insert or
 * setData, and size, getItem and getItemCount treat null as empty. The page number, which starts
 * at 1, the last flag and a free tag are stored for callers, but the list logic never reads them.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder> {

    /**
     * Null until addItem, insert, set or setData runs. setData keeps the caller's list object
     * itself, so later edits here also change that list.
     */
    private List<T> data;

    private Object tag;

    /**
     * Starts at 1; the setter also accepts 0.
     */
    private int page = 1;

    private boolean last;

    public BaseListAdapter(@NonNull Context context) {
        super(context);
    }

    public void addItem(@NonNull T obj) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Inserting at the current size takes the append branch of insert.
        this.insert(data.size(), obj);
    }

    public void addAll(List<T> list) {
        if (null == list || list.size() == 0) {
            return;
        }
        // When nothing is held yet, the incoming list becomes the backing list and a full refresh
        // replaces the range notification.
        if (null == data || data.size() == 0) {
            this.setData(list);
            return;
        }
        data.addAll(list);
        // The range starts at the old size. For example, with 5 held and 3 added the size becomes
        // 8, so the notify starts at 5 with a count of 3.
        this.notifyItemRangeInserted(data.size() - list.size(), list.size());
    }

    public boolean contains(T obj) {
        return data != null && obj != null && data.contains(obj);
    }

    @Nullable
    public List<T> getData() {
        return data;
    }

    public void insert(@IntRange(from = 0) int position, @NonNull T obj) {
        if (data == null) {
            data = new ArrayList<>();
        }

        // Positions past the end are clamped. With 3 items, insert(10, x) appends x and notifies
        // position 3.
        if (position < data.size()) {
            data.add(position, obj);
        } else {
            data.add(obj);
            position = data.size() - 1;
        }
        notifyItemInserted(position);
    }

    public void remove(@NonNull T obj) {
        // Matches with equals and removes only the first match; an absent object changes nothing.
        int index = data.indexOf(obj);
        if (index != -1) {
            removeAt(index);
        }
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public boolean containsPosition(@IntRange(from = 0) int position) {
        // Returns false when the list is null or the item at that position is null. A position out
        // of range on a non-null list throws from getItem.
        return this.contains(this.getItem(position));
    }

    public void removeAt(@IntRange(from = 0) int position) {
        // Because position is an int, this calls remove by index, not remove by object; the notify
        // follows once the list has shrunk.
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    public void setLast(boolean flag) {
        this.last = flag;
    }

    public void setPage(@IntRange(from = 0) int page) {
        this.page = page;
    }

    public void setData(@Nullable List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    public void set(@IntRange(from = 0) int position, @NonNull T obj) {
        if (data == null) {
            data = new ArrayList<>();
        }

        // Only replaces an existing slot, so position must be below size(); a list created on the
        // line above is empty.
        data.set(position, obj);
        notifyItemChanged(position);
    }

    public void clear2() {
        // Clears the list in place, which also empties a list handed in through setData. It
        // notifies only when something was actually removed.
        if (data != null && data.size() != 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts a null list as zero rows.
        return this.size();
    }

    public int getPage() {
        return page;
    }

    public T getItem(@IntRange(from = 0) int position) {
        return data == null ? null : data.get(position);
    }

    public boolean isLast() {
        return last;
    }

    public int size() {
        return data == null ? 0 : data.size();
    }

    /**
     * Binds nothing, for rows whose content is fixed by their layout or view.
     */
    public final class DefaultViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {
        public DefaultViewHolder(@LayoutRes int id) {
            super(id);
        }

        public DefaultViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
        }
    }
}
