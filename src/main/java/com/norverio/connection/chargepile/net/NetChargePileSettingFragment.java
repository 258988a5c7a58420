/*
 * Lists the serial numbers of the chargers linked to the current device, read from the remote API
 * every time the fragment resumes. initView takes the activity-scoped NetFunDetailViewModel and
 * sets up the title, back button, device serial and the list. onResume calls loadChargers, which
 * cancels any earlier request and fills the adapter on the main thread. onPause cancels a request
 * that has not finished and hides the progress dialog it opened. deviceSn reads
 * netFunDetailViewModel, so initView must run before any load.
 */
package com.norverio.connection.chargepile.net;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.chargepile.ChargePileWorkModeActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The chargers connected to the device taken through the cloud; a row opens the charger's work
 * mode, read again each time the page shows.
 */
public class NetChargePileSettingFragment extends BaseFragment {

    /**
     * Scoped to the host activity, so this fragment shares menuName, deviceSn and the from-net
     * flag with the activity and its other fragments.
     */
    private NetFunDetailViewModel netFunDetailViewModel;
    private TextView tvEmpty;
    /**
     * The running list request, kept so that a new load or onPause can unsubscribe it.
     */
    private Subscription chargerSubscription;
    /**
     * Each row is one charger serial string, in the order the server returned them; a click passes
     * the row position on.
     */
    private final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_ble_device_item_lib) {
        @Override
        protected void convert(BaseViewHolder holder, String sn) {
            holder.setText(R.id.tv_name, String.format("SN:%s", sn))
                    .setImageResource(R.id.imageView, R.drawable.remotely_equipment_icon);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.local_fragment_net_charge_pile_setting;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        // A null or empty menuName falls back to the fixed string title.
        if (TextUtils.isEmpty(netFunDetailViewModel.menuName)) {
            tvTitle.setText(R.string.local_charge_pile_setting);
        } else {
            tvTitle.setText(netFunDetailViewModel.menuName);
        }
        ImageView ivBack = mRootView.findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> requireActivity().finish());
        ((TextView) mRootView.findViewById(R.id.tv_sn_code)).setText(String.format("SN:%s", deviceSn()));
        tvEmpty = mRootView.findViewById(R.id.tv_empty);
        RecyclerView rvCharger = mRootView.findViewById(R.id.rv_charger);
        rvCharger.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCharger.setAdapter(adapter);
        // The row position, not the serial, goes to launchFromNet as the charger's index, with
        // null as its third argument.
        adapter.setOnItemClickListener((a, view, position) ->
                ChargePileWorkModeActivity.launchFromNet(requireActivity(), deviceSn(), null, position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading on every resume means the list is fetched again whenever the page comes back
        // into view, for example on return from the work mode screen.
        loadChargers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a request still running is cancelled; it will never reach its callbacks, so
        // hideProgress here closes the dialog that loadChargers showed.
        if (chargerSubscription != null && !chargerSubscription.isUnsubscribed()) {
            chargerSubscription.unsubscribe();
            hideProgress();
        }
    }

    private String deviceSn() {
        return netFunDetailViewModel.isFromNet() ? netFunDetailViewModel.deviceSn
                : LocalAuthManager.getInstance().getLocalUser().getDeviceSn();
    }

    private void loadChargers() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn());
        showProgress();
        // Dropping the earlier request means a stale response cannot overwrite the list after a
        // newer load has started.
        if (chargerSubscription != null) {
            chargerSubscription.unsubscribe();
        }
        // The call runs on the io scheduler and the results arrive on the main thread, because
        // both callbacks touch the adapter and views.
        chargerSubscription = JsonHttpClient.getInstance().getRemoteApiService().getInverterChargerSnList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // Only error_code "0" replaces the list; for any other code the old rows stay,
                    // and a toast appears only when error_msg is non-empty.
                    if ("0".equals(response.getError_code())) {
                        // Null data counts as an empty list, so the empty text is shown instead of
                        // failing on list.isEmpty().
                        List<String> list = response.getData() == null ? new ArrayList<>() : response.getData();
                        adapter.setList(list);
                        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    // Any error, whether network or parsing, hides the dialog and shows the
                    // generic data error toast.
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }
}
