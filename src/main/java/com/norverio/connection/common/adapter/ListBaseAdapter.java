/*
 * Generic RecyclerView adapter base that keeps its rows in an in-memory list and pairs each list
 * change with the matching RecyclerView notify call. Single-item edits notify just that row, while
 * bulk edits and swaps redraw everything. The constructor casts the RecyclerView's context to
 * Activity, so the RecyclerView must be created from an Activity context or a ClassCastException
 * is thrown. Subclasses supply view holders and binding, and most mutators synchronize on the
 * adapter instance.
 */
package com.norverio.connection.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter {
    protected LayoutInflater mInflater;
    /**
     * setData copies the caller's elements into this list instead of keeping the caller's list, so
     * a list returned earlier by getData sees later changes.
     */
    protected List<T> data = new ArrayList<T>();
    protected RecyclerView mRecyclerView;
    public Activity mContext;

    public ListBaseAdapter(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        mContext = (Activity) this.mRecyclerView.getContext();
        mInflater = LayoutInflater.from(mContext);
    }

    public synchronized List<T> getData() {
        return data;
    }

    public synchronized void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    public synchronized void setItem(int pos, T item) {
        this.data.set(pos, item);
        this.notifyItemChanged(pos);
    }

    public synchronized void addItem(T item) {
        this.data.add(item);
        // After the add, the new item's index is size minus one; with 3 items already present it
        // lands at index 3.
        this.notifyItemInserted(this.data.size() - 1);
    }

    public synchronized void addItem(int pos, T item) {
        this.data.add(pos, item);
        this.notifyItemInserted(pos);
    }

    public synchronized void addAll(List<T> list) {
        this.data.addAll(list);
        this.notifyDataSetChanged();
    }

    public synchronized void addAll(int position, List<T> list) {
        this.data.addAll(position, list);
        this.notifyDataSetChanged();
    }


    public synchronized void removeItem(T item) {
        // The index is taken before removal so the notify call gets the row the item occupied;
        // remove(Object) drops the same first equal element that indexOf found.
        int position = this.data.indexOf(item);
        if (position < 0) {
            return;
        }
        this.data.remove(item);
        this.notifyItemRemoved(position);
    }

    public synchronized void removeItem(int position) {
        // Later items shift down by one, and an out-of-range position throws
        // IndexOutOfBoundsException before any notify happens.
        this.data.remove(position);
        this.notifyItemRemoved(position);
    }

    public synchronized void removeAll(List<T> list) {
        this.data.removeAll(list);
        this.notifyDataSetChanged();
    }

    public void removeAll() {
        this.data.clear();
        this.notifyDataSetChanged();
    }

    public synchronized void swap(int firstPosition, int secondPosition) {
        Collections.swap(data, firstPosition, secondPosition);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows are inserted,
        // removed or swapped.
        return position;
    }


}
