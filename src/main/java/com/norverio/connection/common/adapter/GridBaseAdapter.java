/*
 * Generic base for ListView/GridView adapters backed by an in-memory list. Subclasses implement
 * onConvert to fill one cell. getView creates or reuses a ViewHolder that inflates the fixed
 * layout and caches child views by id. The holder is stored as the cell view's tag, which is how a
 * recycled convertView is matched back to its holder. setData replaces the list contents and makes
 * the attached view redraw.
 */
package com.norverio.connection.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class GridBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    protected int mLayoutId;


    public GridBaseAdapter(Context mContext, int mLayoutId) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
    }

    public List<T> getList (){
        return mList;
    }


    //刷新数据
    public synchronized void setData(List<T> list) {
        // Null or empty input is ignored rather than clearing the list, so the old items stay on
        // screen. This method cannot be used to empty the adapter.
        if (list == null || list.size() == 0) return;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay tied to an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(mContext, parent, mLayoutId);
        } else {
            // Works because the ViewHolder constructor tags every view it inflates with itself. A
            // convertView that was not created here would not carry a ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }

        onConvert(holder, mList.get(position), position);

        return holder.getConvertView();
    }

    public abstract void onConvert(ViewHolder holder, T bean, int position);


    public static class ViewHolder{

        private SparseArray<View> mViewsSparseArray;
        private View convertView;

        public ViewHolder(Context context, ViewGroup parent, int mLayoutId) {

            mViewsSparseArray = new SparseArray<>();

            convertView = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
            convertView.setTag(this);
        }

        /**
         * 通过viewId获取控件
         */
        public <T extends View> T getView(int viewId) {
            // The first lookup for an id searches the view tree and caches the result in the
            // SparseArray. Later calls for the same id skip the search.
            View view = mViewsSparseArray.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                mViewsSparseArray.put(viewId, view);
            }
            return (T) view;
        }

        public View getConvertView() {
            return convertView;
        }

        public ViewHolder setText(int viewId, String text) {

            // Throws if the id is not found in the layout or the view it names is not a TextView.
            TextView textView = this.getView(viewId);
            textView.setText(text);

            return this;
        }



    }
}
