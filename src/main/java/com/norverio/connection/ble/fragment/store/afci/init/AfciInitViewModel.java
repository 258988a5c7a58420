/*
 * Reads and writes the AFCI enable register with one command each, using the commands and the
 * enable bit chosen by AfciInitModel. A failed reply shows a not-supported toast and fires
 * notSupportEvent, which AfciInitFragment observes.
 */
package com.norverio.connection.ble.fragment.store.afci.init;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AfciInitViewModel extends BaseSendViewModel<AfciInitModel> {

    public final SingleLiveEvent<Void> notSupportEvent = new SingleLiveEvent<>();

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();

        String cmd = AfciInitModel.getReadAfciEnableCmd();

        SendDataBean bean = new SendDataBean("read_afci_enable", cmd);
        // The default error toast is suppressed because parseError shows its own not-supported
        // message.
        bean.setShowErrorToast(false);
        cmdList.add(bean);
        return cmdList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(AfciInitModel dataModel) {
        List<SendDataBean> cmdList = new ArrayList<>();

        String cmdString = AfciInitModel.getWriteAfciEnableCmd() + this.dataModel.afciEnableValue.getSendValue();

        SendDataBean bean = new SendDataBean("write_afci_enable", cmdString);
        bean.setShowErrorToast(false);
        cmdList.add(bean);
        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if ("read_afci_enable".equals(bean.getFunKey())) {
            String data = bean.getData();
            // Skips the first six characters of the reply and parses only the rest into the
            // register.
            data = data.substring(6);
            parasStringData(data, dataModel.afciEnableValue);

            // After each read the enable bit is forced on, so the switch shows as enabled and a
            // following write sends the bit set; for example, a read value of 0 becomes 32 when
            // the enable bit is 5.
            dataModel.afciEnableValue.setValue(Utils.setBitOne(dataModel.afciEnableValue.getValue(), AfciInitModel.getEnableBit()));
            refreshData();
        }
    }

    @Override
    protected void parseError(ReceiveDataBean bean) {
        super.parseError(bean);

        ToastUtils.showLong(R.string.local_not_support_afci_tip);
        notSupportEvent.call();
    }
}
