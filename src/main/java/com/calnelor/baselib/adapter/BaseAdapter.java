package com.calnelor.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: the subclass makes a row's holder
 * (createItemHolder) and fills it from its item (bindItem); a tap on a row goes to the
 * item-click listener. The adapter keeps its own copy of the list, which can be replaced, extended
 * and changed item by item.
 */
public abstract class BaseAdapter<T, H extends BaseItemHolder> extends RecyclerView.Adapter<BaseAdapter.ItemViewHolder<H>> {
    protected List<T> items;
    protected Context context;
    protected OnItemClickListener<T> itemClickListener;

    public BaseAdapter(List<T> items) {
        // The adapter keeps a copy, so later changes to the caller's list don't reach it without a
        // notify. A null list becomes an empty one.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public abstract H createItemHolder(int viewType);

    public abstract void bindItem(H holder, T item, int position);

    public void setItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> more) {
        int start = items.size();
        // more must not be null, because addAll throws on null.
        items.addAll(more);
        // For example, with 10 items and 5 more, positions 10 to 14 are inserted.
        notifyItemRangeInserted(start, more.size());
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // The rows after the removed one move up and are rebound, so their click listeners get the
        // new positions. For example, removing position 3 of 10 rebinds positions 3 to 8.
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void updateItem(T item, int position) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder<H> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context is null until the first row is created.
        context = parent.getContext();
        H holder = createItemHolder(viewType);
        // itemView is set before init, so init can find the row's views in it.
        holder.itemView = LayoutInflater.from(context).inflate(holder.getLayoutId(viewType), parent, false);
        holder.init();
        return new ItemViewHolder<>(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<H> viewHolder, int position) {
        // a row past the list (an adapter's extra "add" cell) binds a null item
        T item = position < items.size() ? items.get(position) : null;
        if (itemClickListener != null) {
            // The item and position are fixed at bind time, and they stay current only while moves
            // are notified so the row is rebound.
            viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(item, position));
        }
        bindItem(viewHolder.holder, item, position);
    }

    /** The RecyclerView's holder of a row, carrying the row's BaseItemHolder. */
    public static class ItemViewHolder<H extends BaseItemHolder> extends RecyclerView.ViewHolder {
        public final H holder;

        public ItemViewHolder(H holder) {
            // itemView must already be set, because RecyclerView.ViewHolder rejects a null view.
            super(holder.itemView);
            this.holder = holder;
        }
    }
}
