/*
 * Shared screen flow for reading and writing device settings. initView builds the view model from
 * the third type argument of the subclass, wires the title bar, list and pull-to-refresh, and then
 * starts a read. Requests go out through a SendHelper, and device replies come back to receive.
 * Read replies go to the view model's parser, and a write reply either shows a success toast or
 * moves a guided setup to its next step. Each LiveData update of the model rebuilds the list
 * through getItemList.
 */
package com.norverio.connection.m2.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.databinding.ViewTitleBarLibBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * B is the view binding, M the data model and T its view model; subclasses fill the list in
 * getItemList and may override the title, save, address and view pager hooks.
 */
public abstract class BaseSendFragment<B extends ViewBinding, M, T extends BaseSendViewModel<M>> extends BaseViewBindingFragment<B> implements IReceiveCallback, IBaseInitFragment {

    protected T mViewModel;
    protected InfoAdapter infoAdapter;
    protected SendHelper sendHelper;
    /**
     * Set through showData; when it is non-null the fragment is one step of a guided setup, and
     * back and complete move through those steps.
     */
    protected IBaseInitActivity iBaseInitActivity;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The third type argument of the subclass is the view model class
        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
        try {
            // Index 2 resolves only when the concrete subclass directly extends this class with
            // real type arguments, as the active power fragment does.
            Class<T> vmClass = (Class<T>) type.getActualTypeArguments()[2];
            // Scoped to this fragment through ViewModelProvider, so the same instance is returned
            // for this fragment across configuration changes.
            mViewModel = new ViewModelProvider(this).get(vmClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendHelper = new SendHelper(this);

        View layoutTitle = mRootView.findViewById(R.id.layout_title);
        if (layoutTitle != null) {
            ViewTitleBarLibBinding title = ViewTitleBarLibBinding.bind(layoutTitle);
            // The title bar is hidden only when there is neither a resource id nor a string; a
            // non-empty string takes priority over the resource id.
            if (getTitle() == 0 && TextUtils.isEmpty(getTitleString())) {
                title.getRoot().setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(getTitleString())) {
                    title.tvTitle.setText(getTitleString());
                } else {
                    title.tvTitle.setText(getTitle());
                }
                title.ivBack.setImageResource(R.drawable.ic_back);
                ClickUtils.applySingleDebouncing(title.ivBack, v -> back());

                // withSave defaults to true, so the save action is shown unless a subclass turns
                // it off.
                if (withSave()) {
                    title.tvEnd.setText(R.string.local_save);
                    title.tvEnd.setVisibility(View.VISIBLE);
                    ClickUtils.applySingleDebouncing(title.tvEnd, view -> saveData());
                }
            }
        }

        // Created even when the layout has no rv_content, so saveData can still read its item
        // list.
        infoAdapter = new InfoAdapter();
        RecyclerView rvContent = mRootView.findViewById(R.id.rv_content);
        if (rvContent != null) {
            rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
            rvContent.setAdapter(infoAdapter);
        }
        // The observer fires with the initial model once the fragment starts and again after each
        // refreshData. The list is rebuilt from scratch each time, and setDataView lets subclasses
        // update views outside the list.
        mViewModel.dataModelLiveData.observe(this, dataModel -> {
            if (infoAdapter != null && dataModel != null) {
                List<InfoItem> infoItemList = new ArrayList<>();
                getItemList(infoItemList, dataModel);
                infoAdapter.setList(infoItemList);
            }
            if (dataModel != null) {
                setDataView(dataModel);
            }
        });

        SwipeRefreshLayout swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The swipe spinner stops at once, and the read then shows its own progress
                // through showProgress.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            });
        }

        initView();
        // Set after subclass setup, so a view pager visibility change that arrives earlier cannot
        // start a read before the view exists.
        isInit = true;

        // Outside a view pager this reads at once. Inside one, the read waits until the page is
        // both visible and initialised, and whichever of the two happens last triggers it.
        getRealData();
    }

    protected int getTitle() {
        return 0;
    }

    protected String getTitleString() {
        return "";
    }

    protected boolean withSave() {
        return true;
    }

    private boolean isVisibleToUser;
    private boolean isInit;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded for getRealData; in a view pager, each call with true after init starts a new
        // read.
        this.isVisibleToUser = isVisibleToUser;

        if (inViewPager()) {
            getRealData();
        }
    }

    protected boolean inViewPager() {
        return false;
    }

    private void getRealData() {
        if (inViewPager()) {
            if (isVisibleToUser && isInit) {
                readData();
            }
        } else {
            readData();
        }
    }

    protected void initView() {

    }

    /**
     * The overloads default to the view model's read commands and to showing progress.
     */
    protected void readData(boolean isShowProgress) {
        readData(mViewModel.getReadCmd(), isShowProgress);
    }

    protected void readData() {
        readData(true);
    }

    protected void readData(List<SendDataBean> list) {
        readData(list, true);
    }

    protected void readData(List<SendDataBean> list, boolean isShowProgress) {
        // A null or empty list sends nothing and shows no progress, so a screen without read
        // commands stays idle.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (isShowProgress) {
            showProgress();
        }
        // A non-null address list sends the commands to those bus addresses; otherwise the call
        // without an address is used.
        if (getReadAddress() != null) {
            sendHelper.readData(list, getReadAddress());
        } else {
            sendHelper.readData(list);
        }
    }

    protected void getItemList(List<InfoItem> infoItemList, M dataModel) {

    }

    protected void setDataView(M dataModel) {

    }

    /**
     * Checks each list item first and then the view model's extra check, before building write
     * commands. A failed check or an empty command list returns without sending anything, and
     * exceptions are only logged.
     */
    protected void saveData() {
        try {
            if (infoAdapter == null) {
                return;
            }
            List<InfoItem> infoItemList = infoAdapter.getData();
            if (!mViewModel.checkData(infoItemList)) {
                return;
            }
            List<SendDataBean> list = mViewModel.getWriteCmd();
            if (list == null || list.isEmpty()) {
                return;
            }
            // Progress stays up until receive handles the write reply, an error or a timeout.
            showProgress(R.string.local_is_setting);
            if (getWriteAddress() != null) {
                sendHelper.writeData(list, getWriteAddress());
            } else {
                sendHelper.writeData(list);
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error and timeout replies both mark the load state as an error and pass the reply to
            // the view model; only timeouts show a toast, and only when the reply asks for it.
            if (receiveDataBean.isErrorCode()) {
                mViewModel.lceState.showError();
                mViewModel.parseError(receiveDataBean);
                hideProgress();
            } else if (receiveDataBean.isTimeOut()) {
                mViewModel.lceState.showError();
                mViewModel.parseError(receiveDataBean);
                if (receiveDataBean.isShowErrorToast()) {
                    ToastUtils.showShort(R.string.local_timeout);
                }
                hideProgress();
            } else {
                if (receiveDataBean.isRead()) {
                    // A null readBean from the helper ends the progress without parsing. Otherwise
                    // the view model parses the reply, and exRead may send follow-up reads.
                    sendHelper.receiveRead(receiveDataBean, readBean -> {
                        if (readBean == null) {
                            hideProgress();
                            return;
                        }
                        mViewModel.parseReadData(receiveDataBean);
                        exRead(receiveDataBean);
                    });
                } else {
                    sendHelper.receiveWrite(receiveDataBean, () -> {
                        hideProgress();
                        // A true result from parseWriteData means the view model handled the reply
                        // itself. With the default false, a guided setup moves to its next step
                        // and a standalone screen shows a success toast.
                        if (!mViewModel.parseWriteData(receiveDataBean)) {
                            if (isInitFun()) {
                                complete();
                            } else {
                                ToastUtils.showShort(R.string.local_set_success);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Progress is hidden when handling a reply throws, so the screen is not left blocked,
            // and the error is logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Inside a guided setup, back goes to the previous step; otherwise it finishes mContext.
     */
    protected void back() {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * Does nothing outside a guided setup.
     */
    protected void complete() {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.next();
        }
    }

    @Override
    public void showData(IBaseInitActivity iBaseInitActivity) {
        this.iBaseInitActivity = iBaseInitActivity;
    }

    /**
     * The view model picks follow-up reads from the reply it just parsed; progress is shown and
     * exReadData is called only when there is something to send.
     */
    protected void exRead(ReceiveDataBean receiveDataBean) {
        List<SendDataBean> list = mViewModel.getExReadCmd(receiveDataBean);
        if (list != null && !list.isEmpty()) {
            showProgress();
            sendHelper.exReadData(list);
        }
    }

    /**
     * Both address hooks return null by default, which selects the calls without an address in
     * readData and saveData.
     */
    protected List<DeviceControlHelper.BusAddressInfo> getReadAddress() {
        return null;
    }

    protected List<DeviceControlHelper.BusAddressInfo> getWriteAddress() {
        return null;
    }

    /**
     * True exactly when showData has supplied a host, the same test that back and complete use.
     */
    protected boolean isInitFun() {
        return iBaseInitActivity != null;
    }
}
