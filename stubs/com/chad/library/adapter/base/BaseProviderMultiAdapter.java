// Stand-in for com.chad.library.adapter.base.BaseProviderMultiAdapter (BaseRecyclerViewAdapterHelper 3.x, not
// served here): a BaseQuickAdapter whose rows take their layout and binding from the BaseItemProvider
// registered for the row's item type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    /**
     * Always starts from an empty list. The library's constructor can also take the initial data
     * list.
     */
    public BaseProviderMultiAdapter() {
        super(0);
    }

    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = provider(viewType);
        provider.setContext(parent.getContext());
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        provider(holder.getItemViewType()).convert(holder, item);
    }

    private BaseItemProvider<T> provider(int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No BaseItemProvider for item type " + viewType);
        }
        return provider;
    }
}
