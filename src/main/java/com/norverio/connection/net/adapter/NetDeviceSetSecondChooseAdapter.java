/*
 * Renders a chain of dependent pick rows for one device setting, where each row's choices come
 * from the server and depend on the value chosen in the row above. A tap records the row, requests
 * that row's option list with the previous row's value as parent, and opens a single-choice picker
 * if the request succeeds. The pick is written into the row's bean, every row below it is cleared
 * because their options depended on the old value, and the whole list is redrawn. Rows are
 * disabled while the device bean reports a setting in progress.
 */
package com.norverio.connection.net.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.bean.DataList;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.net.response.GetParaRemoteSettingCommonDataListResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetDeviceSetSecondChooseAdapter extends ListBaseAdapter<MenuMetaListBean> {

    /**
     * These hold the row last tapped, and the picker result is written into them. Each request
     * and picker keeps the row it was opened for.
     */
    private int currentPosition;
    private MenuMetaListBean menuMetaListBean;
    /**
     * Holds the view most recently inflated; each holder keeps its own reference to its views.
     */
    private View itemView;

    /**
     * Supplies the menu id sent with each request and the in-setting flag that disables the rows.
     */
    private NetDeviceDataBean netDeviceDataBean;

    /**
     * Read only for its parallel batch flag, which is passed on each option request.
     */
    private NetDeviceSetDetailAdapter mAdapter;

    public NetDeviceSetSecondChooseAdapter(RecyclerView recyclerView, NetDeviceDataBean netDeviceDataBean,NetDeviceSetDetailAdapter mAdapter) {
        super(recyclerView);
        this.netDeviceDataBean = netDeviceDataBean;
        this.mAdapter = mAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_4_detail_lib, parent, false);
        return new ItemViewHolder1(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder1) {
            ((ItemViewHolder1) holder).bind(position);
        }
    }

    private class ItemViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_name;
        private final TextView tv_choose;
        private final RelativeLayout rl_choose_item;

        ItemViewHolder1(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_choose = v.findViewById(R.id.tv_choose);
            rl_choose_item = v.findViewById(R.id.rl_choose_item);

            rl_choose_item.setOnClickListener(this);
        }

        public void bind(int positon) {
            try {
                MenuMetaListBean item = getItem(positon);
                tv_name.setText(item.getTitle());
                // Falls back to a generic "please choose" hint when the item gives no prompt; the
                // text shows the name already picked.
                tv_choose.setHint(TextUtils.isEmpty(item.getDefaultPrompt()) ? mContext.getString(R.string.local_please_choose) : item.getDefaultPrompt());
                tv_choose.setText(item.getActualName());
                // A flag of 1 disables the row, so no option request can start while a setting is
                // running; any other value enables it.
                if (netDeviceDataBean.getIfInSetting() == 1) {
                    rl_choose_item.setEnabled(false);
                } else {
                    rl_choose_item.setEnabled(true);
                }
            } catch (Exception e) {
                // A failing row is logged and left as last drawn, so one bad row does not break
                // the whole list.
                AppLog.e(e.toString());
            }
        }

        @Override
        public void onClick(View view) {
            currentPosition = getAdapterPosition();
            menuMetaListBean = getItem(getAdapterPosition());

            // The first row has no parent and sends an empty parent value; row 2, for example,
            // sends row 1's picked value. The position is sent as text.
            getParaRemoteSettingCommonDataList(netDeviceDataBean.getMenuId(), String.valueOf(currentPosition),
                    currentPosition == 0 ? "" :  getItem(getAdapterPosition() - 1).getActualVal());
        }
    }

    public void getParaRemoteSettingCommonDataList(String menuId, String position, String parentValue) {
        // The row is captured now because currentPosition and menuMetaListBean change on every
        // tap. Restoring them on success makes the picker write into the row this request was made
        // for.
        final int requestPosition = currentPosition;
        final MenuMetaListBean requestBean = menuMetaListBean;
        LocalNetManager.getParaRemoteSettingCommonDataList(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        menuId, position, parentValue,LocalAuthManager.getInstance().getLocalUser().getPlantUid(), mAdapter.isParallelBatchSetting())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetParaRemoteSettingCommonDataListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    @Override
                    public void onNext(GetParaRemoteSettingCommonDataListResponse getParaRemoteSettingCommonDataListResponse) {
                        // Only a "0" code opens the picker; other replies show the server message,
                        // or a generic error if that message is empty.
                        if (getParaRemoteSettingCommonDataListResponse != null && getParaRemoteSettingCommonDataListResponse.getError_code().equals("0")) {
                            currentPosition = requestPosition;
                            menuMetaListBean = requestBean;
                            showSingeDialog(getParaRemoteSettingCommonDataListResponse.getData());
                        } else {
                            if (getParaRemoteSettingCommonDataListResponse != null && !TextUtils.isEmpty(getParaRemoteSettingCommonDataListResponse.getError_msg())) {
                                ToastUtils.showShort(getParaRemoteSettingCommonDataListResponse.getError_msg());
                            } else {
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                        }
                    }
                });
    }

    private void showSingeDialog(List<DataList> lis) {
        final int position = currentPosition;
        final MenuMetaListBean bean = menuMetaListBean;
        // The picker opens on index 0. Its callback writes into the captured row, not into
        // whatever row the fields point to when the user picks.
        ViewUtils.showSingerPicker(mContext, lis, 0, (index, item) -> {
            AppLog.e("index:" + index + ",item.getName():" + item.getName() + ",item.getValue():" + item.getValue());
            bean.setActualName(item.getName());
            bean.setActualVal(item.getValue());

            // Rows below the picked one are cleared. With 4 rows, a pick in row 1 clears rows 2
            // and 3, and a pick in the last row clears none.
            if (position != getData().size() - 1) {
                for (int i = position + 1; i < getData().size(); i++) {
                    getData().get(i).setActualName("");
                    getData().get(i).setActualVal("");
                }
            }
            // A full redraw is used because the picked row and every cleared row changed.
            notifyDataSetChanged();
        }).show();
    }
}
