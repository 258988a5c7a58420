/*
 * Reads the total number of inverters in parallel and this inverter's parallel ID over Bluetooth,
 * fills ParallelIdModel from the replies and writes back only the ID. Each reply is matched by its
 * function key, which for the reads is the command string itself, and the page is refreshed after
 * each reply. The ID's allowed range is worked out on demand from the number field, so it follows
 * whatever number was read last.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * This inverter's ID in the parallel system (7F0F), from 1 to the number of inverters in
 * parallel (7F0D).
 */
public class UsParallelIdSettingViewModel extends BaseSendViewModel<UsParallelIdSettingViewModel.ParallelIdModel> {

    /**
     * This command string is also the function key that parseReadData compares replies against.
     */
    private static final String GET_PARALLEL_ID = ModbusCmdFactory.readCmd("7F0F", 1);
    private static final String SET_PARALLEL_ID = ModbusCmdFactory.writeCmd("7F0F", 1);

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_NUM_US));
        list.add(new SendDataBean(GET_PARALLEL_ID));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(ParallelIdModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The bare write command is the key, and the payload is that command followed by the ID's
        // send value. The number is never written.
        list.add(new SendDataBean(SET_PARALLEL_ID, SET_PARALLEL_ID + model.parallelId.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.GET_PARALLEL_NUM_US.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply are skipped, and the rest is parsed into the
            // field.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.parallelNum);
            refreshData();
        } else if (GET_PARALLEL_ID.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.parallelId);
            refreshData();
        }
    }

    public static class ParallelIdModel {
        /**
         * This field is for display only and gives the ID its maximum. Like the ID, its label is
         * read from the top activity when the model is built.
         */
        public StringValue parallelNum = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_total_number))
                .mp(0)
                .canEdit(false)
                .build();
        public StringValue parallelId = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_id))
                .mp(0)
                .iGsMinMax(new IGsMinMax() {
                    @Override
                    public String getMin() {
                        return "1";
                    }

                    @Override
                    public String getMax() {
                        // The bound is looked up each time it is asked for, so with a total of 3
                        // read from the device the ID may run from 1 to 3.
                        return parallelNum.getValue();
                    }
                })
                .build();
    }
}
