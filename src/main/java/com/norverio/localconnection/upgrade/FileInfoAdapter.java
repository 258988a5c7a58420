/*
 * Lists file paths in a RecyclerView and shows only the part after the last slash on each row.
 * Tapping a row passes the full path, not the shown name, to the callback given at construction. A
 * null callback leaves rows unclickable in effect.
 */
package com.norverio.localconnection.upgrade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.localconnection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;

public class FileInfoAdapter extends ListBaseAdapter<String> {
    private IClickCallback iClickCallback;
    public FileInfoAdapter(RecyclerView recyclerView, IClickCallback iClickCallback) {
        super(recyclerView);
        this.iClickCallback = iClickCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Every row uses the same layout, so the view type argument is not used.
        return new ItemViewHolder(mInflater.inflate(R.layout.item_file_info_lib, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder rows are bound, and any other holder is left untouched.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(data.get(position));
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFileName;
        public ItemViewHolder(View itemView) {
            super(itemView);

            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }

        public void bind(final String path) {
            // "/sdcard/fw/a.bin" shows "a.bin". A path with no slash gives index -1 plus 1, which
            // is 0, so the whole path shows.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            tvFileName.setText(fileName);

            // The listener is replaced on each bind, so a recycled row reports its current path
            // and not a stale one.
            itemView.setOnClickListener(v -> {
                if (iClickCallback != null) {
                    iClickCallback.onClick(path);
                }
            });
        }
    }

    /**
     * It receives the full path string exactly as it was stored in the adapter's data.
     */
    public interface IClickCallback {
        void onClick(String path);
    }
}
