/*
 * Lets the user pick one self-test item and start it on every controlled device. The selected
 * value and position live in the shared EmsSelfTestViewModel, and refreshData redraws the list.
 * Starting requires a selection and a confirm dialog, then clears the previous error sns. In cloud
 * mode the view model sends one request per device. Otherwise the local path writes a reset
 * command, sends the self-test command only to devices that accepted the reset, and records the
 * failures. Both paths end in startTestFinishEvent, which moves on to goViewTestStatus.
 */
package com.norverio.connection.ems.self_test.test_item;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentBleStoreSelfTestBinding;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class SelfTestItemListFragment extends BaseViewBindingFragment<FragmentBleStoreSelfTestBinding> implements IReceiveCallback {
    private EmsSelfTestViewModel emsSelfTestViewModel;
    private SelfTestItemListViewModel mViewModel;

    private BaseQuickAdapter<DataCommonBean, BaseViewHolder> mAdapter;

    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel = new ViewModelProvider(this).get(SelfTestItemListViewModel.class);
        // Lets the view model's loading dialog, used by the cloud path, be shown by this fragment.
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> emsSelfTestViewModel.back());

        ClickUtils.applySingleDebouncing(mViewBinding.bntStartTest, view -> {
            // An empty test value means no item has been picked yet.
            if (TextUtils.isEmpty(emsSelfTestViewModel.getTestValue())) {
                ToastUtils.showShort(R.string.local_not_choose_self_test_item);
                return;
            }

            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_if_start_test))
                    .setCancelString(getString(R.string.local_cancel), view1 -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), view1 -> {
                        // Error sns are cleared at the start of each run, so only failures from
                        // this run collect in the shared view model.
                        emsSelfTestViewModel.resetErrorSnList();

                        List<String> snList = new ArrayList<>();
                        // The sns are taken from the control device list, not the full device
                        // list.
                        List<EmsDeviceBean> emsDeviceBeanList = emsSelfTestViewModel.getControlDeviceList();
                        for (EmsDeviceBean emsDeviceBean : emsDeviceBeanList) {
                            snList.add(emsDeviceBean.getSn());
                        }

                        showProgress(R.string.local_is_setting);

                        if (mViewModel.isFromNet()) {
                            mViewModel.startTestFromNet(snList, emsSelfTestViewModel.getTestValue());
                            return;
                        }

                        // The local path starts with the reset command; the self-test command
                        // follows only after the RESET_CMD reply arrives in receive.
                        List<SendDataBean> sendDataBeanList = emsSelfTestViewModel.getResetCmdList(snList);
                        sendHelper.writeData(sendDataBeanList);
                    }).show();
        });

        mAdapter = new BaseQuickAdapter<DataCommonBean, BaseViewHolder>(R.layout.view_item_self_test_lib) {
            @Override
            protected void convert(BaseViewHolder holder, DataCommonBean selfTestBean) {
                // An item's icon is lit when its value equals the selected value; values are "1",
                // "2" and so on from the model.
                holder
                        .setText(R.id.tv_name, selfTestBean.getName())
                        .setImageResource(R.id.iv_select, selfTestBean.getValue().equals(emsSelfTestViewModel.getTestValue()) ?
                                R.drawable.ic_self_test_select_light : R.drawable.ic_self_test_select_gray);
            }
        };

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The value is the item's 1-based number, while the position is the 0-based row index.
            // Tapping the third row stores value "3" and position "2".
            emsSelfTestViewModel.setTestValue(mAdapter.getItem(position).getValue());
            emsSelfTestViewModel.setTestPos(String.valueOf(position));

            // Re-posting the model makes the observer rebuild the list, so the selection icons
            // redraw.
            mViewModel.refreshData();
        });

        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });

        mViewModel.selfTestItemListViewModelLiveData.observe(this, model -> {
            if (model == null || mAdapter == null) {
                return;
            }

            // getTestItemList builds a new list on each call, so every refresh hands the adapter
            // fresh items.
            mAdapter.setList(model.getTestItemList());
        });

        // Fired by both the cloud and the local path once starting has finished, even if some
        // devices failed.
        mViewModel.startTestFinishEvent.observe(this, unused -> emsSelfTestViewModel.goViewTestStatus());
    }


    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // A timeout only hides the progress and shows a toast; no finish event is fired.
            if (receiveDataBean.isTimeOut()) {
                hideProgress();
                ToastUtils.showShort(R.string.local_timeout);
                return;
            }

            if (receiveDataBean.isRead()) {
                // Read replies are not expected in this flow; only a null result is handled, by
                // hiding the progress.
                sendHelper.receiveRead(receiveDataBean, receiveDataBean1 -> {
                    if (receiveDataBean1 == null) {
                        hideProgress();
                        return;
                    }
                });
            } else {
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    // The reset reply splits the devices: those without an error go on to the
                    // self-test command, and the rest are recorded as error sns.
                    if ("RESET_CMD".equals(receiveDataBean.getFunKey())) {
                        if (receiveDataBean.isEmsMultiSnResponse()) {
                            List<String> snList = new ArrayList<>();
                            List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList = receiveDataBean.getEmsMultiSnRespDataBeanList();
                            for (EmsMultiSnRespDataBean emsMultiSnRespDataBean : emsMultiSnRespDataBeanList) {
                                if (!emsMultiSnRespDataBean.error) {
                                    snList.add(emsMultiSnRespDataBean.sn);
                                } else {
                                    emsSelfTestViewModel.addErrorSn(emsMultiSnRespDataBean.sn);
                                }
                            }

                            // If every device failed the reset, no self-test command is sent and
                            // the flow still finishes, leaving the failures recorded.
                            if (snList.isEmpty()) {
                                hideProgress();
                                mViewModel.startTestFinishEvent.call();
                                return;
                            }

                            // The self-test command carries the currently selected test value and
                            // goes only to devices that accepted the reset.
                            List<SendDataBean> sendDataBeanList = emsSelfTestViewModel.getSelfTestCmdList(snList, emsSelfTestViewModel.getTestValue());
                            sendHelper.writeData(sendDataBeanList);
                        }
                    } else if ("SELF_TEST_CMD".equals(receiveDataBean.getFunKey())) {
                        if (receiveDataBean.isEmsMultiSnResponse()) {
                            List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList = receiveDataBean.getEmsMultiSnRespDataBeanList();
                            for (EmsMultiSnRespDataBean emsMultiSnRespDataBean : emsMultiSnRespDataBeanList) {
                                if (emsMultiSnRespDataBean.error) {
                                    emsSelfTestViewModel.addErrorSn(emsMultiSnRespDataBean.sn);
                                }
                            }

                            // After the self-test reply, the failed sns are recorded and the flow
                            // finishes, whatever the errors were.
                            hideProgress();
                            mViewModel.startTestFinishEvent.call();
                        }
                    } else {
                        // Write replies with any other function key only hide the progress.
                        hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception hides the progress without firing the finish event, so the screen
            // stays on the item list.
            hideProgress();
        }
    }
}
