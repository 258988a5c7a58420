/*
 * Reads, holds and writes the parallel settings of the H2 models through one shared
 * ParallelModeBean. getReadCmdList reads the parallel block and the device information; when
 * isSupportFunFlag accepts the latter, getFunFlagCmd reads the fourth flag word and the wiring
 * mode, whose replies go to parseFunFlag and parseParallelWiringMode. Every parse and setter
 * changes the same bean and posts it again through the LiveData, so observers always receive that
 * one instance. getWriteCmdList encodes the bean's current values as hex.
 */
package com.norverio.connection.ble.fragment.store.parallel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parallel operation of the H2 models: 3661 this inverter's ID (0 the master), 3662 the number of
 * inverters in parallel, 3663 the mode (0 off), and 3664 the parallel wiring mode where the
 * inverter's function flags hold grid parallel operation.
 */
public class BleStoreParallelViewModel extends BaseConnectionViewModel {

    /**
     * Reads 16 registers from 8F0D. The command string also serves as the key for its reply.
     */
    private static final String READ_DEVICE_INFO = "01038F0D0010";

    /**
     * A single bean that every parse and setter mutates in place. It is never replaced.
     */
    private final ParallelModeBean model = new ParallelModeBean();
    private final MutableLiveData<ParallelModeBean> _parallelModelLiveData = new MutableLiveData<>();
    /**
     * Observers get a read-only view; only this class posts values.
     */
    public final LiveData<ParallelModeBean> parallelModelLiveData = _parallelModelLiveData;

    private List<DataCommonBean> modeList;
    private List<DataCommonBean> wiringModeList;

    public List<DataCommonBean> getModeList() {
        // Built on the first call and kept for later calls, so the labels come from the activity
        // that was on top at that moment.
        if (modeList == null) {
            modeList = new ArrayList<>();
            modeList.add(new DataCommonBean(getString(R.string.local_close_parallel), "0"));
            modeList.add(new DataCommonBean(getString(R.string.local_open_parallel), "1"));
        }
        return modeList;
    }

    public List<DataCommonBean> getWiringModeList() {
        if (wiringModeList == null) {
            wiringModeList = new ArrayList<>();
            wiringModeList.add(new DataCommonBean(getString(R.string.local_single_phase_parallel), "0"));
            wiringModeList.add(new DataCommonBean(getString(R.string.local_three_phase_parallel), "1"));
        }
        return wiringModeList;
    }

    /**
     * Needs an activity to be showing when a list is first built.
     */
    private static String getString(int id) {
        return ActivityUtils.getTopActivity().getString(id);
    }

    /** The parallel registers, then the device information that tells whether flags are held. */
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_H2_HIGH_GET_Parallel_param, BleStoreParam.STORE_H2_HIGH_GET_Parallel_param));
        list.add(new SendDataBean(READ_DEVICE_INFO, READ_DEVICE_INFO));
        return list;
    }

    public boolean isSupportFunFlag(String data) {
        return StoreFunFlagUtils.isSupportFunFlag(data);
    }

    /** The fourth function flag word and the parallel wiring mode. */
    public List<SendDataBean> getFunFlagCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE, BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE));
        return list;
    }

    /**
     * Returns register n of a read reply by skipping the six-character header and taking four hex
     * characters per register. For example, n = 2 reads characters 14 to 18.
     */
    private static int reg(String data, int n) {
        return Integer.parseInt(data.substring(6 + 4 * n, 10 + 4 * n), 16);
    }

    public void parseData(String data) {
        // The block's registers come in the order ID, number of inverters, mode.
        model.parallelId = String.valueOf(reg(data, 0));
        model.parallelNumber = reg(data, 1);
        model.parallelMode = String.valueOf(reg(data, 2));
        _parallelModelLiveData.setValue(model);
    }

    public void parseFunFlag(String data) {
        // Whether the grid parallel flag is set in the fourth flag word decides whether a wiring
        // mode is written at all.
        model.withParallelWiringMode = StoreFunFlagUtils.isSupportGridParallel(reg(data, 0));
        _parallelModelLiveData.setValue(model);
    }

    public void parseParallelWiringMode(String data) {
        model.parallelWiringMode = String.valueOf(reg(data, 0));
        _parallelModelLiveData.setValue(model);
    }

    public String getParallelMode() {
        return model.parallelMode;
    }

    public void setParallelMode(String parallelMode) {
        model.parallelMode = parallelMode;
        _parallelModelLiveData.setValue(model);
    }

    public int getParallelNumber() {
        return model.parallelNumber;
    }

    public void setParallelNumber(String parallelNumber) {
        // The input must be a decimal number; any other string throws NumberFormatException.
        model.parallelNumber = Integer.parseInt(parallelNumber);
        _parallelModelLiveData.setValue(model);
    }

    public String getParallelId() {
        return model.parallelId;
    }

    public void setParallelId(String parallelId) {
        model.parallelId = parallelId;
        _parallelModelLiveData.setValue(model);
    }

    public String getParallelWiringMode() {
        return model.parallelWiringMode;
    }

    public void setParallelWiringMode(String parallelWiringMode) {
        model.parallelWiringMode = parallelWiringMode;
        _parallelModelLiveData.setValue(model);
    }

    /** The ID, number and mode in one write, then the wiring mode where the page shows it. */
    public List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Any mode other than "0" counts as parallel on.
        boolean on = !"0".equals(model.parallelMode);
        // Each value is packed into four hex digits. For example, ID 1, number 3 and mode 1 give
        // "000100030001" after the write prefix.
        list.add(new SendDataBean(BleStoreParam.STORE_H2_HIGH_SET_Parallel_param, BleStoreParam.STORE_H2_HIGH_SET_Parallel_param
                + String.format("%04X%04X%04X", Integer.parseInt(model.parallelId), model.parallelNumber, Integer.parseInt(model.parallelMode))));
        // The wiring mode is written only when parallel is on, the flag allows it, and a mode has
        // been read or set.
        if (on && model.withParallelWiringMode && model.parallelWiringMode != null) {
            list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_PARALLEL_WIRING_MODE, BleStoreParam.STORE_H2_SET_PARALLEL_WIRING_MODE
                    + String.format("%04X", Integer.parseInt(model.parallelWiringMode))));
        }
        return list;
    }

    public static final class ParallelModeBean {
        /**
         * The defaults are "0", so a write before any read sends ID 0 with mode off. The wiring
         * mode stays null until it is read or set.
         */
        public String parallelMode = "0";
        public int parallelNumber;
        public String parallelId = "0";
        public boolean withParallelWiringMode;
        public String parallelWiringMode;
    }
}
