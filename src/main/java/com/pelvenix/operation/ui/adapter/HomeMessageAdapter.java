/*
 * Holds the notice rows and binds each into item_message_default. A tap calls open, which fetches
 * the full notice on an IO thread, marks that NoticeBean read, redraws its row and shows the title
 * and text in a dialog. setData replaces the rows and addAll appends a page, each with the
 * matching notify call.
 */
package com.pelvenix.operation.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetNoticeInfoResponse;
import com.pelvenix.operation.api.response.GetNoticeListResponse.NoticeBean;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rows of the notice list: title, date and the start of the text, unread ones in full colour. A tap loads the
 * whole notice from the cloud (which marks it read) and shows it.
 */
public class HomeMessageAdapter extends RecyclerView.Adapter<HomeMessageAdapter.Holder> {
    private final Context context;
    private final RecyclerView recyclerView;
    /**
     * The adapter's own list; setData and addAll copy the given elements in rather than keeping
     * the caller's list.
     */
    private final List<NoticeBean> data = new ArrayList<>();

    public HomeMessageAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void setData(List<NoticeBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<NoticeBean> list) {
        int start = data.size();
        data.addAll(list);
        // Example: with 20 rows and a page of 10, rows 20 to 29 are announced as inserted.
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_message_default, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NoticeBean notice = data.get(position);
        holder.tvTitle.setText(notice.getTitle());
        holder.tvDate.setText(notice.getCreateDate());
        holder.tvContent.setText(notice.getContent());
        // The read colour is the unread one with alpha 0x7F, about half opaque.
        holder.tvTitle.setTextColor(notice.isRead() ? Color.parseColor("#7F1F233E") : Color.parseColor("#1F233E"));
        holder.vUnread.setVisibility(notice.isRead() ? View.GONE : View.VISIBLE);
        // The listener captures the bean itself, so open marks and looks up that notice rather
        // than a position.
        holder.itemView.setOnClickListener(v -> open(notice));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void open(NoticeBean notice) {
        User user = AuthManager.getInstance().getUser();
        // The call's execute runs synchronously inside fromCallable on the IO thread. An exception
        // it throws reaches the error handler below.
        Observable.fromCallable(() -> JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getNoticeInfo(user.getToken(), user.getUserUid(), notice.getId()).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetNoticeInfoResponse response) -> {
                    // Success needs the string error code "0" and non-null data. A null body shows
                    // the generic data error instead of a server message.
                    if (response == null || !"0".equals(response.getErrorCode()) || response.getData() == null) {
                        ToastUtils.showShort(response == null ? context.getString(R.string.data_error) : response.getErrorMsg());
                        return;
                    }
                    notice.setRead();
                    // The row is looked up again because the list may have been replaced while the
                    // request ran. If the notice is gone, no row is redrawn.
                    int index = data.indexOf(notice);
                    // RecyclerView throws if it is notified while computing a layout, so the
                    // redraw is skipped then and the row updates on its next bind.
                    if (index >= 0 && !recyclerView.isComputingLayout()) notifyItemChanged(index);
                    new GoodAlertDialog(context).builder().setTitle(response.getData().getTitle())
                            .setMsg(response.getData().getContent())
                            .setPositiveButton(R.string.confirm, v -> {
                            })
                            .show();
                }, e -> {
                    // Failures to reach the cloud are logged and shown as a network error, and the
                    // notice stays unread.
                    AppLog.e(e.toString());
                    ToastUtils.showShort(R.string.network_error);
                });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvDate, tvContent;
        final View vUnread;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_message_title);
            tvDate = itemView.findViewById(R.id.tv_message_date);
            tvContent = itemView.findViewById(R.id.tv_message_content);
            vUnread = itemView.findViewById(R.id.v_if_read);
        }
    }
}
