/*
 * Shows and edits a connected device's parallel-operation settings: mode, total unit count, this
 * unit's id and, where offered, wiring mode. Reading starts in initView. The ViewModel supplies
 * read commands and SendHelper sends them; each reply reaches receive, which routes it by function
 * key to a ViewModel parser. The screen is drawn from whatever parallelModelLiveData emits. Picks
 * made in the popup lists go straight into the ViewModel setters, and the save button sends the
 * ViewModel's write commands. When showData has handed in an init activity, back and a successful
 * write move that activity's steps; otherwise back finishes the activity and success shows a
 * toast.
 */
package com.norverio.connection.ble.fragment.store.parallel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.OperationPopupWindow;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreParallelFragment extends BaseFragment implements IBaseInitFragment, IReceiveCallback {
    @BindView(R.id.iv_back)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_parallel_wiring_mode)
    LinearLayout ll_parallel_wiring_mode;
    @BindView(R.id.tv_parallel_wiring_mode)
    AppCompatTextView tv_parallel_wiring_mode;

    @BindView(R.id.ll_parallel_total_number)
    LinearLayout ll_parallel_total_number;

    @BindView(R.id.ll_parallel_id)
    LinearLayout ll_parallel_id;
    @BindView(R.id.tv_parallel_mode_status)
    AppCompatTextView tv_parallel_mode_status;
    @BindView(R.id.tv_parallel_total_number)
    AppCompatTextView tv_parallel_total_number;
    @BindView(R.id.tv_parallel_id)
    AppCompatTextView tv_parallel_id;
    @BindView(R.id.tv_parallel_id_name)
    AppCompatTextView tv_parallel_id_name;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bnt_save)
    Button bntSave;
    /**
     * Set by showData. When non-null, the fragment is a step in a multi-step flow, which changes
     * the save button label, what back does and what follows a successful write.
     */
    private IBaseInitActivity initActivity;
    private SendHelper sendHelper;
    /**
     * The mode and count popups are created once and reused; the id and wiring popups are rebuilt
     * on each click.
     */
    private ListItemPopView listModePopView;
    private ListItemPopView listParallelNumberPopView;
    private BleStoreParallelViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_strore_h2_high_parallel_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // SendHelper and the ViewModel must exist before the observer and the first read below use
        // them.
        sendHelper = new SendHelper(this);
        // Scoped to this fragment, so the same ViewModel instance is returned after a
        // configuration change.
        mViewModel = new ViewModelProvider(this).get(BleStoreParallelViewModel.class);

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_parallel_setting);
        // Takes effect only if showData was called before initView; a later call stores the
        // activity but leaves the label unchanged.
        if (initActivity != null) {
            bntSave.setText(R.string.local_next_step);
        }
        // Rows follow these rules: mode "0" hides the count, id and wiring rows; the id row also
        // needs a count above zero; the wiring row also needs withParallelWiringMode. For example,
        // mode "1" with count 3 and no wiring support shows count and id and hides wiring. A null
        // bean leaves the screen untouched.
        mViewModel.parallelModelLiveData.observe(this, parallelModeBean -> {
            if (parallelModeBean != null) {
                tv_parallel_mode_status.setText(DataCommonBean
                    .getSelectValue(mViewModel.getModeList(), parallelModeBean.parallelMode).getName());
                ll_parallel_total_number.setVisibility("0".equals(parallelModeBean.parallelMode) ? View.GONE : View.VISIBLE);
                tv_parallel_total_number.setText(String.valueOf(parallelModeBean.parallelNumber));
                tv_parallel_id.setText(parallelModeBean.parallelId);
                ll_parallel_id.setVisibility(
                    !"0".equals(parallelModeBean.parallelMode) && parallelModeBean.parallelNumber > 0
                        ? View.VISIBLE : View.GONE);
                if (parallelModeBean.withParallelWiringMode && !"0".equals(parallelModeBean.parallelMode)) {
                    ll_parallel_wiring_mode.setVisibility(View.VISIBLE);
                    tv_parallel_wiring_mode.setText(DataCommonBean
                        .getSelectValue(mViewModel.getWiringModeList(), parallelModeBean.parallelWiringMode).getName());
                } else {
                    ll_parallel_wiring_mode.setVisibility(View.GONE);
                }
            }
        });
        getNewData();
    }

    /**
     * Shared by initView and pull-to-refresh.
     */
    private void getNewData() {
        showProgress();
        readData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is stopped at once, and the progress indicator from
            // getNewData stands in for it while the read runs.
            swipeRefreshLayout.setRefreshing(false);
            getNewData();
    });
    }

    @OnClick(R.id.iv_back)
    public void onBind1Click(View view) {
        // Inside a flow, back returns to the previous step instead of closing the activity.
        if (initActivity != null) {
            initActivity.last();
        } else {
            mContext.finish();
        }
    }

    @OnClick(R.id.tv_parallel_mode_status)
    public void onBind2Click(View view) {
        showModeListView();
    }

    @OnClick(R.id.tv_parallel_total_number)
    public void onBind3Click(View view) {
        showParallelNumberListView();
    }

    @OnClick(R.id.tv_parallel_id)
    public void onBind4Click(View view) {
        showParallelIdListView();
    }

    /**
     * A new popup each time, preselected with the current wiring mode; choosing an item stores its
     * value in the ViewModel.
     */
    @OnClick(R.id.tv_parallel_wiring_mode)
    public void onBindWiringModeClick(View view) {
        ListItemPopView popView = new ListItemPopView(mContext, mViewModel.getWiringModeList());
        popView.setSelectValue(mViewModel.getParallelWiringMode());
        popView.setOnItemClickListener((i, bean) -> mViewModel.setParallelWiringMode(bean.getValue()));
        // Popups are anchored to the host activity's ll_root view, so that id must exist in the
        // activity's layout.
        popView.show(mContext.findViewById(R.id.ll_root));
    }

    @OnClick(R.id.tv_parallel_id_name)
    public void onBind5Click(View view) {
        OperationPopupWindow operationPopupWindow = new OperationPopupWindow(mContext);
        // The offsets are pixels, measured from the label's bottom-left corner.
        operationPopupWindow.showAsDropDown(tv_parallel_id_name, 100, 10);
    }

    @OnClick(R.id.bnt_save)
    public void onBind6Click(View view) {
        setParamData();
    }

    private void showModeListView() {
        // Built on first use from the ViewModel's mode list; the selection and listener are set
        // again on every open.
        if (listModePopView == null) {
            listModePopView = new ListItemPopView(mContext, mViewModel.getModeList());
        }
        listModePopView.setSelectValue(mViewModel.getParallelMode());
        listModePopView.setOnItemClickListener((i, bean) -> mViewModel.setParallelMode(bean.getValue()));
        listModePopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelNumberListView() {
        if (listParallelNumberPopView == null) {
            listParallelNumberPopView = new ListItemPopView(mContext, getParallelNumberList());
        }
        // The ViewModel holds the count as an int and the list values are its decimal strings, so
        // a count of 4 preselects the "4" entry.
        listParallelNumberPopView.setSelectValue(String.valueOf(mViewModel.getParallelNumber()));
        // The chosen value goes back as a string; the ViewModel setter receives it unparsed.
        listParallelNumberPopView.setOnItemClickListener((i, bean) -> mViewModel.setParallelNumber(bean.getValue()));
        listParallelNumberPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelIdListView() {
        // Rebuilt on each open because the id choices depend on the current count.
        ListItemPopView popView = new ListItemPopView(mContext, getParallelIdList());
        popView.setSelectValue(mViewModel.getParallelId());
        popView.setOnItemClickListener((i, bean) -> mViewModel.setParallelId(bean.getValue()));
        popView.show(mContext.findViewById(R.id.ll_root));
    }

    private void readData() {
        List<SendDataBean> cmdList = mViewModel.getReadCmdList();
        // With no commands nothing is sent.
        if (cmdList == null || cmdList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.readData(cmdList);
    }

    /**
     * A write's reply is handled in the non-read branch of receive.
     */
    private void setParamData() {
        List<SendDataBean> cmdList = mViewModel.getWriteCmdList();
        if (cmdList == null || cmdList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.writeData(cmdList);
    }

    private ArrayList<DataCommonBean> commonBeanList1;
    /**
     * Backing list for getParallelNumberList. It is cleared and refilled on every call, so an
     * earlier returned reference sees the new contents.
     */
    private ArrayList<DataCommonBean> commonBeanList2;
    /**
     * Backing list for getParallelIdList, reused the same way.
     */
    private ArrayList<DataCommonBean> commonBeanList3;

    /**
     * Returns ten entries, "1" through "10", each passing the number as both constructor
     * arguments; the loop runs from i = 1 and stops at 11.
     */
    public List<DataCommonBean> getParallelNumberList() {
        if (commonBeanList2 == null) {
            commonBeanList2 = new ArrayList<>();
        } else {
            commonBeanList2.clear();
        }
        for (int i = 1; i < 11; i++) {
            commonBeanList2.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return commonBeanList2;
    }

    /**
     * Returns ids from 0 up to the count minus one. A count of 4 gives "0" to "3", and a count of
     * 0 or less gives an empty list.
     */
    public List<DataCommonBean> getParallelIdList() {
        if (commonBeanList3 == null) {
            commonBeanList3 = new ArrayList<>();
        } else {
            commonBeanList3.clear();
        }
        for (int i = 0; i < mViewModel.getParallelNumber(); i++) {
            commonBeanList3.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return commonBeanList3;
    }

    /**
     * Checks run in order. An error code or a timeout ends loading and stops. A read reply goes to
     * receiveRead, where a null result ends loading without parsing. Any other reply is treated as
     * a write reply. Any exception ends loading and is logged rather than rethrown.
     */
    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.isRead()) {
                sendHelper.receiveRead(dataBean, o -> {
                    if (o == null) {
                        hideProgress();
                        return;
                    }
                    // Function keys are compared as exact strings; the first and last checks use
                    // literals, the others BleStoreParam values.
                    if ("010336610003".equals(dataBean.getFunKey())) {
                        mViewModel.parseData(dataBean.getData());
                    } else if (BleStoreParam.getFunFlag4().equals(dataBean.getFunKey())) {
                        mViewModel.parseFunFlag(dataBean.getData());
                    } else if (BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE.equals(dataBean.getFunKey())) {
                        mViewModel.parseParallelWiringMode(dataBean.getData());
                    } else if ("01038F0D0010".equals(dataBean.getFunKey())) {
                        if (mViewModel.isSupportFunFlag(dataBean.getData())) {
                            sendHelper.exReadData(mViewModel.getFunFlagCmd());
                            return;
                        }
                    }
                });
            } else {
                // Once a write reply is accepted, loading ends and complete either advances the
                // flow or shows a success toast.
                sendHelper.receiveWrite(dataBean, () -> {
                    hideProgress();
                    complete();
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * Must run before initView for the save button to show the next-step label.
     */
    @Override
    public void showData(IBaseInitActivity initActivity) {
        this.initActivity = initActivity;
    }

    private void complete() {
        if (initActivity != null) {
            initActivity.next();
        } else {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }
}
