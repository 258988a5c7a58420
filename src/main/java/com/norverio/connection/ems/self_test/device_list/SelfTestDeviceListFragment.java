/*
 * First screen of the self-test flow: it lists devices, lets the user turn each device's self-test
 * switch on or off, and lets the user select devices. Next step passes the selection to the shared
 * EmsSelfTestViewModel, and the report icon passes the full list; both then fire a navigation
 * event. Each change from SelfTestDeviceListViewModel's LiveData rebinds the rows, the select-all
 * icon and the next-step style. A switch change either saves through the network path or first
 * caches the target state and then runs a read-before-write exchange through SendHelper. The
 * replies to that exchange arrive in receive() and are told apart by fun key. On error or timeout,
 * the cached change is undone.
 */
package com.norverio.connection.ems.self_test.device_list;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalFragmentEmsSelfTestDeviceListBinding;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

@ReceiveBinding
public class SelfTestDeviceListFragment extends BaseViewBindingFragment<LocalFragmentEmsSelfTestDeviceListBinding> implements IReceiveCallback {
    private BaseQuickAdapter<SelfTestDeviceListViewModel.SelfTestDeviceItem, BaseViewHolder> mAdapter;
    private SelfTestDeviceListViewModel mViewModel;
    private SendHelper sendHelper;
    private EmsSelfTestViewModel emsSelfTestViewModel;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Built with this fragment, which implements IReceiveCallback and so provides receive().
        sendHelper = new SendHelper(this);
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        // Both view models come from the activity, so the list state is kept when the user comes
        // back to this screen.
        mViewModel = new ViewModelProvider(requireActivity()).get(SelfTestDeviceListViewModel.class);
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_self_test_report);
        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> emsSelfTestViewModel.back());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            // The report screen reads the full device list from the shared view model, so the list
            // is copied over before the event fires.
            emsSelfTestViewModel.setDeviceList(mViewModel.getDeviceList());
            emsSelfTestViewModel.goViewReport();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNextStep, v -> {
            List<EmsDeviceBean> list = mViewModel.listControlDevice();
            // Does nothing while no control device is selected, which matches the grey style set
            // in the list observer. The test value is cleared so the item screen does not start
            // with an earlier choice.
            if (list.isEmpty()) return;
            emsSelfTestViewModel.setTestValue("");
            emsSelfTestViewModel.setControlDeviceList(list);
            emsSelfTestViewModel.goTestItem();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelectAll, view -> mViewModel.selectAll());

        mAdapter = (new BaseQuickAdapter<SelfTestDeviceListViewModel.SelfTestDeviceItem, BaseViewHolder>(R.layout.local_layout_item_self_test_device) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SelfTestDeviceListViewModel.SelfTestDeviceItem item) {
                // The select icon shows on rows without a switch, and on rows with a switch only
                // when self-test is enabled.
                holder.setText(R.id.tv_sn, item.deviceBean != null ? item.deviceBean.getSn() : "")
                        .setImageResource(R.id.tv_select, mViewModel.isDeviceSelect(item.deviceBean) ? R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect)
                        .setVisible(R.id.tv_select, !item.isWithEnableSwitch() || mViewModel.isEnableSelfTest(item))
                        .setVisible(R.id.sw_enable, item.isWithEnableSwitch());
                Switch aSwitch = holder.getView(R.id.sw_enable);
                aSwitch.setChecked(mViewModel.isEnableSelfTest(item));
                aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // A recycled row can still hold the listener from an earlier bind, so the
                    // setChecked call above may trigger it. isPressed lets only real user taps
                    // through.
                    if (!buttonView.isPressed()) return;
                    if (mViewModel.isFromNet()) {
                        mViewModel.saveDeviceSelfCheckEnableFromNet(item.deviceBean.getSn(), isChecked);
                    } else {
                        // The serial and the target state are cached first; receive() later reads
                        // them to write the change or to undo it.
                        mViewModel.setEnableCacheData(item.deviceBean.getSn(), isChecked);
                        showProgress(R.string.local_is_setting);
                        List<SendDataBean> sendDataBeanList = mViewModel.getReadStatusBeforeWriteCmd(item.deviceBean.getSn());
                        sendHelper.readData(sendDataBeanList);
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelfTestDeviceListViewModel.SelfTestDeviceItem item = mAdapter.getItem(position);
            // Only devices with self-test enabled can change their selection.
            if (mViewModel.isEnableSelfTest(item)) {
                mViewModel.changeDeviceSelectStatus(item.deviceBean);
            }
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1 dp gap under each row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });

        mViewModel.getListModeLiveData().observe(this, model -> {
            if (model != null) {
                if (mAdapter != null) mAdapter.setList(model.selfTestDeviceItemList);
                mViewBinding.ivSelectAll.setImageResource(mViewModel.isSelectAll() ? R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect);
                // The next-step button looks enabled only when at least one control device is
                // selected.
                if (mViewModel.listControlDevice().isEmpty()) {
                    mViewBinding.tvNextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_bnt_last_text));
                    mViewBinding.tvNextStep.setBackgroundResource(R.drawable.local_shape_last);
                } else {
                    mViewBinding.tvNextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                    mViewBinding.tvNextStep.setBackgroundResource(R.drawable.bg_bnt_save_red_selector);
                }
            }
        });
        // An empty command list means there is nothing to read, so no request is sent.
        mViewModel.readStatusEvent.observe(this, unused -> {
            List<SendDataBean> sendDataBeanList = mViewModel.getReadEnableSelfTestStatusCmd();
            if (sendDataBeanList.isEmpty()) return;
            sendHelper.readData(sendDataBeanList);
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once; the reload itself runs through getData.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    private void readData() {
        mViewModel.getData(requireContext());
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // On error or timeout for either enable-related request, the toggle is undone by
            // applying the opposite of the cached target state.
            if (receiveDataBean.isErrorCode() || receiveDataBean.isTimeOut()) {
                hideProgress();
                if ("ENABLE_SELF_TEST".equals(receiveDataBean.getFunKey()) || "READ_STATUS_BEFORE_WRITE".equals(receiveDataBean.getFunKey())) {
                    mViewModel.enableSelfTest(mViewModel.getEnableCacheSn(), !mViewModel.isEnableSelfTestCache());
                }
                return;
            }
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, responseBean -> {
                    if (responseBean == null) {
                        hideProgress();
                        return;
                    }
                    if ("READ_STATUS_BEFORE_WRITE".equals(receiveDataBean.getFunKey())) {
                        // Parses characters 6 to 9 of the reply data as hex; for example, "000A"
                        // gives 10. This current value and the cached target go to
                        // getWriteEnableSelfTestCmd. An empty result means no write is needed, so
                        // the cached state is applied directly.
                        int enableSelfTestCache = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                        showProgress();
                        List<SendDataBean> sendDataBeanList = mViewModel.getWriteEnableSelfTestCmd(mViewModel.getEnableCacheSn(), mViewModel.isEnableSelfTestCache(), enableSelfTestCache);
                        if (!sendDataBeanList.isEmpty()) {
                            sendHelper.writeData(sendDataBeanList);
                        } else {
                            hideProgress();
                            mViewModel.enableSelfTest(mViewModel.getEnableCacheSn(), mViewModel.isEnableSelfTestCache());
                        }
                    } else if (BleStoreParam.STORE_GET_ENABLE_ITALY_TEST.equals(receiveDataBean.getFunKey())) {
                        if (responseBean.isEmsMultiSnResponse()) {
                            mViewModel.parseStatus(responseBean.getEmsMultiSnRespDataBeanList());
                        }
                    }
                });
            } else {
                // A write reply is reported through this callback; for the enable key, the cached
                // target state is then applied.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    if ("ENABLE_SELF_TEST".equals(receiveDataBean.getFunKey())) {
                        mViewModel.enableSelfTest(mViewModel.getEnableCacheSn(), mViewModel.isEnableSelfTestCache());
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
        }
    }
}
