/*
 * Sends the ping command, splits the reply into the router and server results, stores both in the
 * model and redraws. If the command fails, the previous results stay.
 */
package com.norverio.connection.ems.net_diagnosis;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetDiagnosisViewModel extends BaseEmsViewModel<NetDiagnosisModel> {

    /**
     * Asks the module to ping its router and its server; the reply is "r=100%,s=100%".
     */
    public void diagnose(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.ping(context, reply -> {
            loadingDialogState.hideLoadingDialog();
            dataModel.router = value(reply, "r=");
            dataModel.server = value(reply, "s=");
            refreshData();
            // No answer from the router means the link itself is down.
            if ("0%".equals(dataModel.router)) {
                ToastUtils.show(R.string.local_diagnosis_unconnect);
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Returns the text after the key in the first comma-separated part that starts with it. For
     * example, "r=100%,s=80%" with "s=" gives "80%". A key that is not found gives "--". Because
     * split is called on it, reply must not be null.
     */
    private static String value(String reply, String key) {
        for (String part : reply.split(",")) {
            if (part.trim().startsWith(key)) {
                return part.trim().substring(key.length());
            }
        }
        return "--";
    }
}
