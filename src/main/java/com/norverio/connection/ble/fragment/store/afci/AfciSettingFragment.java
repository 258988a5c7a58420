/*
 * Shows the AFCI settings of up to four channels as a list of switch rows and number rows, reads
 * them from the device and writes them back through SendHelper. On start, and on each
 * pull-to-refresh, the view model's read commands are sent. Replies arrive in receive, which
 * passes the data for two known read keys to the view model's parse methods. The fragment observes
 * afciSettingModelLiveData and rebuilds every row on each emission; row callbacks store each edit
 * in the view model's afciModel1. Save turns the adapter's rows into write commands through the
 * view model, and a progress indicator covers each request until an error, timeout, empty
 * response, exception or write success hides it.
 */
package com.norverio.connection.ble.fragment.store.afci;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.afci.AfciSettingViewModel.AfciModel;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment passes itself to SendHelper and implements IReceiveCallback, so replies for this
 * screen are handled by its receive method.
 */
@ReceiveBinding
public class AfciSettingFragment extends BaseViewBindingFragment<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {
    /**
     * Created in initView with this fragment. readData and saveData send through it, and receive
     * hands each reply back to its receiveRead or receiveWrite.
     */
    private SendHelper sendHelper;
    /**
     * Holds afciModel1 and the LiveData that drives the list. It also builds the read and write
     * command lists and parses read replies by key.
     */
    private AfciSettingViewModel mViewModel;
    /**
     * Holds the rows the user edits. saveData builds write commands from its items, and both the
     * observer and saveData return early while it is null.
     */
    private InfoAdapter infoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        // ViewModelProvider(this) scopes the view model to this fragment, so afciModel1 and its
        // LiveData outlive a configuration change, and the new observer is given the last emitted
        // value.
        mViewModel = new ViewModelProvider(this).get(AfciSettingViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_afci_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debounced so a quick double tap runs the back action once. It calls finish on mContext,
        // which closes the host screen and not just this fragment.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());

        // The title bar's end text acts as the save button and is hidden unless shown here.
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Save is debounced as well, so a double tap does not send two batches of write commands.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // Each emission discards the old rows and builds a new list. Rows are grouped by setting,
        // not by channel: self-test switches, AFCI switches, protection thresholds, four band 1
        // groups, four band 2 groups, then trip thresholds, each group covering channels 1 up to
        // pvNum. Each channel adds 14 rows, so pvNum 2 gives 2+2+4+8+8+4 = 28 rows and pvNum 4
        // gives 56. A pvNum of 0 or less gives an empty list, and values above 4 still give only
        // four channels' rows.
        mViewModel.afciSettingModelLiveData.observe(this, afciSettingModel -> {
            if (infoAdapter == null) {
                return;
            }
            List<InfoItem> data = new ArrayList<>();

            // pvNum is read once per emission, and every block below compares it with 1 to 4, so a
            // row exists only for channels at or below it.
            int pvNum = afciSettingModel.getPvNum();
            // Each switch row shows the value from the emitted model and, when toggled, writes the
            // new boolean straight into the view model's afciModel1. The first format argument is
            // 1 in every row of this list; the second is the channel number.
            if (pvNum >= 1) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_self_test_enable, 1, 1),
                        afciSettingModel.afciModel1.isCh1SelfTestEnable(), aBoolean -> mViewModel.getAfciModel1().setCh1SelfTestEnable(aBoolean)));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_self_test_enable, 1, 2),
                        afciSettingModel.afciModel1.isCh2SelfTestEnable(), aBoolean -> mViewModel.getAfciModel1().setCh2SelfTestEnable(aBoolean)));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_self_test_enable, 1, 3),
                        afciSettingModel.afciModel1.isCh3SelfTestEnable(), aBoolean -> mViewModel.getAfciModel1().setCh3SelfTestEnable(aBoolean)));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_self_test_enable, 1, 4),
                        afciSettingModel.afciModel1.isCh4SelfTestEnable(), aBoolean -> mViewModel.getAfciModel1().setCh4SelfTestEnable(aBoolean)));
            }

            // Same pattern as the self-test block, for the per-channel AFCI enable flags. Because
            // the groups are appended in sequence, the enable switches for all channels come after
            // all self-test switches.
            if (pvNum >= 1) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_channel_enable, 1, 1),
                        afciSettingModel.afciModel1.isCh1AfciEnable(), aBoolean -> mViewModel.getAfciModel1().setCh1AfciEnable(aBoolean)));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_channel_enable, 1, 2),
                        afciSettingModel.afciModel1.isCh2AfciEnable(), aBoolean -> mViewModel.getAfciModel1().setCh2AfciEnable(aBoolean)));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_channel_enable, 1, 3),
                        afciSettingModel.afciModel1.isCh3AfciEnable(), aBoolean -> mViewModel.getAfciModel1().setCh3AfciEnable(aBoolean)));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.switchItem(getString(R.string.local_afci_channel_enable, 1, 4),
                        afciSettingModel.afciModel1.isCh4AfciEnable(), aBoolean -> mViewModel.getAfciModel1().setCh4AfciEnable(aBoolean)));
            }

            // Each channel's protection threshold is one field shown as two rows, one read with
            // getLow8Bit and one with getHigh8Bit. The third format argument, 1 or 2, tells the
            // two rows apart in their labels. Both rows pass the unit db and the strings 5 and 150
            // to editItem.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 1, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.thresholdCh1),
                        "db",
                        "5",
                        "150", s -> {
                            // The edit passes the field value and the new text s to setLow8Bit and
                            // stores the whole field it returns. The base value is read from the
                            // afciSettingModel captured when this list was built, not from the
                            // view model's field at the time of the edit.
                            mViewModel.getAfciModel1().thresholdCh1 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.thresholdCh1, s);
                        }));
            }
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 1, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.thresholdCh1),
                        "db",
                        "5",
                        "150", s -> {
                            // The high-half row stores through setHigh8Bit into the same
                            // thresholdCh1 field, so both rows of a channel write one value.
                            mViewModel.getAfciModel1().thresholdCh1 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.thresholdCh1, s);
                        }));
            }
            // Channels 2 to 4 repeat the two-row split with their own threshold fields, each pair
            // gated on its channel number.
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 2, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.thresholdCh2),
                        "db",
                        "5",
                        "150", s -> {
                            mViewModel.getAfciModel1().thresholdCh2 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.thresholdCh2, s);
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 2, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.thresholdCh2),
                        "db",
                        "5",
                        "150", s -> {
                            mViewModel.getAfciModel1().thresholdCh2 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.thresholdCh2, s);
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 3, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.thresholdCh3),
                        "db",
                        "5",
                        "150", s -> {
                            mViewModel.getAfciModel1().thresholdCh3 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.thresholdCh3, s);
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 3, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.thresholdCh3),
                        "db",
                        "5",
                        "150", s -> {
                            mViewModel.getAfciModel1().thresholdCh3 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.thresholdCh3, s);
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 4, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.thresholdCh4),
                        "db",
                        "5",
                        "150", s -> {
                            mViewModel.getAfciModel1().thresholdCh4 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.thresholdCh4, s);
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_protection_threshold, 1, 4, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.thresholdCh4),
                        "db",
                        "5",
                        "150", s -> {
                            mViewModel.getAfciModel1().thresholdCh4 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.thresholdCh4, s);
                        }));
            }

            // Frequency rows use an editItem overload that takes an extra int argument, 1, between
            // the unit and the two strings 10 and 110; the other rows here don't pass it. The
            // typed value s is stored in the field unchanged.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 1, 1),
                        afciSettingModel.afciModel1.band1StartReqCh1,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            // Only the view model's band1StartReqCh1 changes here; the adapter is
                            // not rebuilt until the LiveData emits again.
                            mViewModel.getAfciModel1().band1StartReqCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 2, 1),
                        afciSettingModel.afciModel1.band1StartReqCh2,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band1StartReqCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 3, 1),
                        afciSettingModel.afciModel1.band1StartReqCh3,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band1StartReqCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 4, 1),
                        afciSettingModel.afciModel1.band1StartReqCh4,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band1StartReqCh4 = s;
                        }));
            }

            // Stop-frequency rows follow the start rows with the same unit, extra int and strings.
            // The fourth format argument stays 1 to mark band 1.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 1, 1),
                        afciSettingModel.afciModel1.band1StopReqCh1,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band1StopReqCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 2, 1),
                        afciSettingModel.afciModel1.band1StopReqCh2,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band1StopReqCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 3, 1),
                        afciSettingModel.afciModel1.band1StopReqCh3,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band1StopReqCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 4, 1),
                        afciSettingModel.afciModel1.band1StopReqCh4,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band1StopReqCh4 = s;
                        }));
            }

            // Bin discard factor rows use the unit % and the strings 0 and 45, and store s
            // directly in the band 1 field of each channel.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 1, 1),
                        afciSettingModel.afciModel1.band1BinDiscardFactorCh1,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band1BinDiscardFactorCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 2, 1),
                        afciSettingModel.afciModel1.band1BinDiscardFactorCh2,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band1BinDiscardFactorCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 3, 1),
                        afciSettingModel.afciModel1.band1BinDiscardFactorCh3,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band1BinDiscardFactorCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 4, 1),
                        afciSettingModel.afciModel1.band1BinDiscardFactorCh4,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band1BinDiscardFactorCh4 = s;
                        }));
            }

            // Band factor rows pass an empty unit string with the strings 10 and 200, and store
            // the typed value directly.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 1, 1),
                        afciSettingModel.afciModel1.band1BandFactorCh1,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band1BandFactorCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 2, 1),
                        afciSettingModel.afciModel1.band1BandFactorCh2,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band1BandFactorCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 3, 1),
                        afciSettingModel.afciModel1.band1BandFactorCh3,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band1BandFactorCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 4, 1),
                        afciSettingModel.afciModel1.band1BandFactorCh4,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band1BandFactorCh4 = s;
                        }));
            }


            // Band 2 repeats the four band 1 groups in the same order, with the fourth format
            // argument set to 2 and the band2 fields as targets.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 1, 2),
                        afciSettingModel.afciModel1.band2StartReqCh1,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StartReqCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 2, 2),
                        afciSettingModel.afciModel1.band2StartReqCh2,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StartReqCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 3, 2),
                        afciSettingModel.afciModel1.band2StartReqCh3,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StartReqCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_start_freq, 1, 4, 2),
                        afciSettingModel.afciModel1.band2StartReqCh4,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StartReqCh4 = s;
                        }));
            }

            // Band 2 stop frequencies, same overload and values as the band 1 stop rows.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 1, 2),
                        afciSettingModel.afciModel1.band2StopReqCh1,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StopReqCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 2, 2),
                        afciSettingModel.afciModel1.band2StopReqCh2,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StopReqCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 3, 2),
                        afciSettingModel.afciModel1.band2StopReqCh3,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StopReqCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_stop_freq, 1, 4, 2),
                        afciSettingModel.afciModel1.band2StopReqCh4,
                        "kHz",
                        1,
                        "10",
                        "110", s -> {
                            mViewModel.getAfciModel1().band2StopReqCh4 = s;
                        }));
            }

            // Band 2 bin discard factors, again with % and the strings 0 and 45.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 1, 2),
                        afciSettingModel.afciModel1.band2BinDiscardFactorCh1,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band2BinDiscardFactorCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 2, 2),
                        afciSettingModel.afciModel1.band2BinDiscardFactorCh2,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band2BinDiscardFactorCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 3, 2),
                        afciSettingModel.afciModel1.band2BinDiscardFactorCh3,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band2BinDiscardFactorCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_bin_discard_factor, 1, 4, 2),
                        afciSettingModel.afciModel1.band2BinDiscardFactorCh4,
                        "%",
                        "0",
                        "45", s -> {
                            mViewModel.getAfciModel1().band2BinDiscardFactorCh4 = s;
                        }));
            }

            // Band 2 band factors, with an empty unit and the strings 10 and 200 as in band 1.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 1, 2),
                        afciSettingModel.afciModel1.band2BandFactorCh1,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band2BandFactorCh1 = s;
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 2, 2),
                        afciSettingModel.afciModel1.band2BandFactorCh2,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band2BandFactorCh2 = s;
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 3, 2),
                        afciSettingModel.afciModel1.band2BandFactorCh3,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band2BandFactorCh3 = s;
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_band_factor, 1, 4, 2),
                        afciSettingModel.afciModel1.band2BandFactorCh4,
                        "",
                        "10",
                        "200", s -> {
                            mViewModel.getAfciModel1().band2BandFactorCh4 = s;
                        }));
            }



            // Trip thresholds use the same two-row split as the protection thresholds, but pass
            // the strings 5 and 50. Each edit rebuilds the whole tripThreshold field from the
            // captured model value and s through setLow8Bit or setHigh8Bit.
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 1, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.tripThresholdCh1),
                        "db",
                        "5",
                        "50", s -> {
                            mViewModel.getAfciModel1().tripThresholdCh1 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.tripThresholdCh1, s);
                        }));
            }
            if (pvNum >= 1) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 1, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh1),
                        "db",
                        "5",
                        "50", s -> {
                            // The high-half row of channel 1 writes the same tripThresholdCh1
                            // field as the row above it.
                            mViewModel.getAfciModel1().tripThresholdCh1 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh1, s);
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 2, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.tripThresholdCh2),
                        "db",
                        "5",
                        "50", s -> {
                            mViewModel.getAfciModel1().tripThresholdCh2 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.tripThresholdCh2, s);
                        }));
            }
            if (pvNum >= 2) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 2, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh2),
                        "db",
                        "5",
                        "50", s -> {
                            mViewModel.getAfciModel1().tripThresholdCh2 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh2, s);
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 3, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.tripThresholdCh3),
                        "db",
                        "5",
                        "50", s -> {
                            mViewModel.getAfciModel1().tripThresholdCh3 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.tripThresholdCh3, s);
                        }));
            }
            if (pvNum >= 3) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 3, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh3),
                        "db",
                        "5",
                        "50", s -> {
                            mViewModel.getAfciModel1().tripThresholdCh3 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh3, s);
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 4, 1),
                        AfciModel.getLow8Bit(afciSettingModel.afciModel1.tripThresholdCh4),
                        "db",
                        "5",
                        "50", s -> {
                            mViewModel.getAfciModel1().tripThresholdCh4 = AfciModel.setLow8Bit(afciSettingModel.afciModel1.tripThresholdCh4, s);
                        }));
            }
            if (pvNum >= 4) {
                data.add(InfoItem.editItem(getString(R.string.local_trip_threshold, 1, 4, 2),
                        AfciModel.getHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh4),
                        "db",
                        "5",
                        "50", s -> {
                            mViewModel.getAfciModel1().tripThresholdCh4 = AfciModel.setHigh8Bit(afciSettingModel.afciModel1.tripThresholdCh4, s);
                        }));
            }

            // Replaces the adapter's contents with the new rows, so what the screen shows
            // afterwards comes from the model that was just emitted.
            infoAdapter.setList(data);
        });

        // The swipe spinner is stopped at once; readData shows its own progress only if there are
        // commands to send, and receive hides it.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        // First read once everything above exists; results reach the list only through the
        // LiveData observer.
        readData();
    }

    /**
     * Sends the view model's read commands in one call. When the list is empty nothing is sent and
     * no progress is shown, since no reply would come to hide it.
     */
    private void readData() {
        List<SendDataBean> sendDataBeans = mViewModel.getReadCmd();
        if (!sendDataBeans.isEmpty()) {
            showProgress();
            sendHelper.readData(sendDataBeans);
        }
    }

    /**
     * Builds write commands from the rows in the adapter and sends them. An empty command list
     * sends nothing and shows no progress.
     */
    private void saveData() {
        if (infoAdapter == null) {
            return;
        }
        // getWriteCmd receives the adapter's current items; the row callbacks have by then also
        // stored each edit in the view model's afciModel1.
        List<SendDataBean> sendDataBeans = mViewModel.getWriteCmd(infoAdapter.getData());
        if (!sendDataBeans.isEmpty()) {
            showProgress();
            sendHelper.writeData(sendDataBeans);
        }
    }


    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            // Timeouts are the only failure that shows a message; the progress is hidden in both
            // failure cases.
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Read replies go to receiveRead with a callback; every other reply counts as a write
            // and goes to receiveWrite.
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, response -> {
                    // A null response ends the read with progress hidden and leaves the view model
                    // unchanged.
                    if (response == null) {
                        hideProgress();
                        return;
                    }
                    // 读取之后更新数据
                    if (BleStoreParam.STORE_US_GET_AFCI_1_PARAM_1.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseAfci1Param1(receiveDataBean.getData());
                    } else if (BleStoreParam.STORE_US_GET_AFCI_1_PARAM_2.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseAfci1Param2(receiveDataBean.getData());
                    }
                });
            } else {
                // The write callback hides progress and shows the success toast; no read is sent
                // afterwards, so the list keeps the values the user entered.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply hides the progress and logs the exception text
            // at debug level, so the screen is not left waiting.
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
