/*
 * Provides a RecyclerView adapter base whose inner ItemViewHolder inflates item layouts, binds
 * data and routes item and child-view clicks and long clicks to listeners held by the adapter.
 * Listeners must be registered before the adapter is attached, because each holder wires click
 * handlers only in its constructor, reading the adapter's listener fields at that moment. Binding
 * goes through the final onBindViewHolder, which records a position offset in one field shared by
 * every holder and then calls the subclass's bind. Attaching stores the RecyclerView, which click
 * callbacks hand to listeners and holders use as inflation parent, and supplies a layout manager
 * when the view has none.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描    述：RecyclerView 适配器基类
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter<?>.ItemViewHolder> extends RecyclerView.Adapter<VH>
        implements ResourcesProvider {
    
    private final Context context;
    /**
     * Difference between the bound position and the holder's adapter position at the most recent
     * bind; a single value for all holders, overwritten on each bind and added to the layout
     * position when a click is resolved.
     */
    private int positionOffset = 0;
    /**
     * Set by onAttachedToRecyclerView and cleared by onDetachedFromRecyclerView; the listener
     * setters only work while it is null.
     */
    private RecyclerView recyclerView;
    
    /**
     * RecyclerView 条目点击监听器
     */
    @Nullable
    private OnItemClickListener itemClickListener;
    
    /**
     * RecyclerView 条目长按监听器
     */
    @Nullable
    private OnItemLongClickListener itemLongClickListener;
    
    
    /**
     * RecyclerView 条目子 View 点击监听器
     */
    @Nullable
    private SparseArray<OnChildClickListener> childClickListeners;
    
    /**
     * RecyclerView 条目子 View 长按监听器
     */
    @Nullable
    private SparseArray<OnChildLongClickListener> childLongClickListeners;


    /**
     * 构造方法
     */
    public BaseRecyclerAdapter(Context context) {
        // A null context fails here with IllegalArgumentException, since getContext and holder
        // inflation both depend on it.
        this.context = context;
        if (context == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }
    
    /**
     * Guards every listener setter: once attached, holders may already exist and their
     * constructors have already read the listener fields, so a later change could not reach them
     * and an IllegalStateException is thrown instead.
     */
    private void checkNotAttached() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }
    
    /**
     * 创建 RecyclerView 布局管理器
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The default is a vertical linear list; subclasses may override this, and returning null
        // means no manager is set here.
        return new LinearLayoutManager(context);
    }
    
    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    
    /**
     * 设置 RecyclerView 条目点击监听器
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        checkNotAttached();
        itemClickListener = listener;
    }
    
    /**
     * 设置 RecyclerView 条目长按监听器
     */
    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        checkNotAttached();
        itemLongClickListener = listener;
    }
    
    /**
     * 实现 ResourcesProvider 接口
     */
    @Override
    public Context getContext() {
        return context;
    }
    
    /**
     * Final so every subclass binds through bind, with the offset always recorded before the data
     * is shown.
     */
    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // 记录绑定位置与 holder 位置的偏移量，用于点击时修正条目位置
        positionOffset = position - holder.getAdapterPosition();
        // Example: bound at position 7 with adapter position 7 gives offset 0; if the adapter
        // position were 5, the offset is 2 and a click on a holder at layout position 5 reports 7.
        holder.bind(position);
    }
    
    /**
     * 为条目子 View 设置点击监听器
     */
    public void setOnChildClickListener(@IdRes int id, @Nullable OnChildClickListener listener) {
        checkNotAttached();
        // The map is created on first use; put replaces any listener stored for the same id, and a
        // null listener still makes matching child views clickable in new holders, where onClick
        // finds null and does nothing.
        if (childClickListeners == null) {
            childClickListeners = new SparseArray<>();
        }
        childClickListeners.put(id, listener);
    }

    /**
     * 为条目子 View 设置长按监听器
     */
    public void setOnChildLongClickListener(@IdRes int id, @Nullable OnChildLongClickListener listener) {
        checkNotAttached();
        if (childLongClickListeners == null) {
            childLongClickListeners = new SparseArray<>();
        }
        childLongClickListeners.put(id, listener);
    }
    
    /**
     * 适配器附加到 RecyclerView 上
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // 初始化 RecyclerView 布局管理器
        if (this.recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }
    
    /**
     * 适配器从 RecyclerView 上分离
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing the reference lets the listener setters be used again.
        this.recyclerView = null;
    }
    
    /**
     * item 条目事件监听器
     */
    public interface OnItemClickListener {
        
        /**
         * RecyclerView 条目被点击的时候回调
         */
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
    
    /**
     * item 条目事件监听器
     */
    public interface OnItemLongClickListener {
        
        /**
         * RecyclerView 条目被长按的时候回调
         */
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }
    
    /**
     * item 子 View 事件监听器
     */
    public interface OnChildClickListener {
        
        /**
         * RecyclerView 条目子 View 被点击的时候回调
         */
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
    
    /**
     * item 子 View 事件监听器
     */
    public interface OnChildLongClickListener {

        /**
         * RecyclerView 条目子 View 被长按的时候回调
         */
        boolean onChildLongClick(RecyclerView recyclerView, View childView, int position);
    }
    
    /**
     * 列表展示 ViewHolder
     */
    public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        
        public ItemViewHolder(@LayoutRes int id) {
            // Inflates with the attached RecyclerView as parent so layout params come from it,
            // without adding the view to it; before attaching the parent is null.
            this(LayoutInflater.from(getContext()).inflate(id, recyclerView, false));
        }
    
        public ItemViewHolder(View itemView) {
            super(itemView);
            // 只有设置了监听器才注册对应的点击事件
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }

            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }

            // Each registered child id is looked up in this item's layout and ids missing from it
            // are skipped, so one map can serve layouts that lack some of those children.
            if (childClickListeners != null) {
                for (int i = 0; i < childClickListeners.size(); i++) {
                    View view = findViewById(childClickListeners.keyAt(i));
                    if (view != null) {
                        view.setOnClickListener(this);
                    }
                }
            }

            if (childLongClickListeners != null) {
                for (int i = 0; i < childLongClickListeners.size(); i++) {
                    View view = findViewById(childLongClickListeners.keyAt(i));
                    if (view != null) {
                        view.setOnLongClickListener(this);
                    }
                }
            }
        }
    
        /**
         * 绑定数据
         */
        public abstract void bind(int position);
        
        /**
         * 获取条目 View
         */
        public final View getItemView() {
            return itemView;
        }
        
        /**
         * 查找子 View
         */
        public final <V extends View> V findViewById(@IdRes int id) {
            return getItemView().findViewById(id);
        }

        /**
         * 获取当前条目位置（已加上绑定时记录的偏移量）
         */
        protected final int getItemPosition() {
            // Example: layout position 3 with a stored offset of 0 resolves to 3.
            return getLayoutPosition() + positionOffset;
        }
        
        /**
         * 条目点击了
         */
        @Override
        public void onClick(View view) {
            int position = getItemPosition();
            // Drops clicks whose resolved position lies outside the items, such as -1 for a holder
            // without a layout position or an index past the end after items were removed.
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            // 处理 Item 点击事件
            if (view == getItemView()) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recyclerView, view, position);
                }
                return;
            }
            // 处理子 View 点击事件
            if (childClickListeners != null) {
                // The child listener is chosen by the clicked view's id, so children sharing an id
                // share one listener.
                OnChildClickListener childClickListener = childClickListeners.get(view.getId());
                if (childClickListener != null) {
                    childClickListener.onChildClick(recyclerView, view, position);
                }
            }
        }

        /**
         * 条目被长按了
         */
        @Override
        public boolean onLongClick(View view) {
            int position = getItemPosition();
            if (position < 0 || position >= getItemCount()) {
                // Returning false reports the long click as not consumed, so the framework
                // continues its default handling.
                return false;
            }
            // 处理 Item 长按事件
            if (view == getItemView()) {
                if (itemLongClickListener != null) {
                    return itemLongClickListener.onItemLongClick(recyclerView, view, position);
                }
                return false;
            }
            // 处理子 View 长按事件
            if (childLongClickListeners != null) {
                OnChildLongClickListener childLongClickListener = childLongClickListeners.get(view.getId());
                if (childLongClickListener != null) {
                    return childLongClickListener.onChildLongClick(recyclerView, view, position);
                }
            }
            // No listener is registered for this view's id, so the long click is not consumed.
            return false;
        }
    }
}
