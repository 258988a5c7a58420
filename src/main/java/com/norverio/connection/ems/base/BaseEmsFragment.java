/*
 * Base for settings fragments that read and write device values over a connection and show them as
 * a list. initView creates the view model from the subclass's third type argument, wires the title
 * bar, list and pull-to-refresh, and re-renders on each LiveData change. readData and writeData
 * send requests through SendHelper with a progress indicator, and receive routes the replies to
 * the view model's parse methods. saveInfo validates every list item and both extra checks before
 * asking the view model to save.
 */
package com.norverio.connection.ems.base;

import android.os.Bundle;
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
 * Subclasses must extend this with concrete type arguments, since the view model class is read by
 * reflection from position 2 of the generic superclass.
 */
public abstract class BaseEmsFragment<VB extends ViewBinding, T, VM extends BaseEmsViewModel<T>> extends BaseViewBindingFragment<VB> implements IBaseInitFragment, IReceiveCallback {
    private boolean isInit;
    private boolean isVisibleToUser;
    protected InfoAdapter infoAdapter;
    protected IBaseInitActivity iBaseInitActivity;
    protected VM mViewModel;
    protected SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        try {
            // The type argument must be a concrete class; otherwise the exception is only printed,
            // mViewModel stays null and observing below throws.
            Class<VM> clazz = (Class<VM>) parameterizedType.getActualTypeArguments()[2];
            mViewModel = new ViewModelProvider(this).get(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created with this fragment, which implements IReceiveCallback for the replies handled in
        // receive.
        sendHelper = new SendHelper(this);


        View title = mRootView.findViewById(R.id.layout_title);
        if (title != null) {
            ViewTitleBarLibBinding viewTitleBarLibBinding = ViewTitleBarLibBinding.bind(title);
            // 初始化页面title
            int titleRes = getTitle();
            // A title of 0, the default from getTitle, hides the whole title bar instead of
            // showing an empty one.
            if (titleRes != 0) {
                viewTitleBarLibBinding.tvTitle.setText(titleRes);
                viewTitleBarLibBinding.ivBack.setImageResource(R.drawable.ic_back);
                // 点击退回事件
                ClickUtils.applySingleDebouncing(viewTitleBarLibBinding.ivBack, v -> back());
            } else {
                viewTitleBarLibBinding.getRoot().setVisibility(View.GONE);
            }
        }
        // 初始化view
        initView();

        // The subclass initView hook has already run at this point, so infoAdapter is still null
        // inside that hook.
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_content);
        if (recyclerView != null) {
            // 初始化infoAdapter
            infoAdapter = new InfoAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setAdapter(infoAdapter);
        }

        // 监听viewModel数据变化
        mViewModel.getDataModelLiveData().observe(this, t -> {
            // The list is rebuilt from scratch on every change, and a null value skips both the
            // list and setDataView.
            if (infoAdapter != null && t != null) {
                List<InfoItem> infoItemList = new ArrayList<>();
                getItemList(infoItemList, t);
                infoAdapter.setList(infoItemList);
            }
            if (t != null) {
                setDataView(t);
            }
        });

        SwipeRefreshLayout swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The spinner is stopped at once; any progress during the reload comes from
                // readData's own indicator if refreshData uses it.
                swipeRefreshLayout.setRefreshing(false);
                refreshData();
            });
        }
    }

    /**
     * 返回退出页面
     */
    protected void back() {
        // Inside a step flow set through showData, back goes to the previous step; otherwise it
        // closes the hosting activity.
        if (iBaseInitActivity != null)
            iBaseInitActivity.last();
        else
            mContext.finish();
    }

    /**
     * 跳转下一步
     * 跳转上一步在{@link BaseEmsFragment#back}中
     */
    protected void complete() {
        // Does nothing outside a step flow.
        if (iBaseInitActivity != null)
            iBaseInitActivity.next();
    }

    @Override
    public void showData(IBaseInitActivity iBaseInitActivity) {
        this.iBaseInitActivity = iBaseInitActivity;
    }

    protected void getItemList(List<InfoItem> infoItemList, T t) {
    }

    ;

    protected int getTitle() {
        return 0;
    }

    protected void initView() {
    }

    ;

    /**
     * 设置页面展示数据
     */
    protected void setDataView(T t) {
    }

    ;

    /**
     * 刷新数据
     */
    protected void refreshData() {
    }

    ;

    /**
     * 保存设置, 各项checkData成功，调用exCheckData
     */
    protected void saveInfo() {
        if (infoAdapter == null) return;
        // Stops at the first item whose checkData fails, so later items are not checked and
        // nothing is saved.
        for (InfoItem item : infoAdapter.getData()) {
            if (!item.checkData()) {
                return;
            }
        }
        if (!mViewModel.exCheckData()) {
            return;
        }
        if (!saveExCheck()) {
            return;
        }
        mViewModel.saveInfo(requireContext());
    }

    ;

    /**
     * 保存前附加检查
     */
    protected boolean saveExCheck() {
        return true;
    }

    ;

    /**
     * 读取数据
     */
    protected void readData(List<SendDataBean> sendDataBeans) {
        // Null or empty lists are ignored before progress is shown, so no spinner is left waiting
        // for a reply that never comes.
        if (sendDataBeans == null || sendDataBeans.isEmpty()) return;
        showProgress();
        sendHelper.readData(sendDataBeans);
    }

    /**
     * 写入数据
     */
    protected void writeData(List<SendDataBean> sendDataBeans) {
        if (sendDataBeans == null || sendDataBeans.isEmpty()) return;
        showProgress();
        sendHelper.writeData(sendDataBeans);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Errors hide the progress without a message, while timeouts also show a short toast.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, model -> {
                    // A null model from receiveRead ends the read; otherwise parsing is left to
                    // the view model, and progress is not hidden here.
                    if (model == null) {
                        hideProgress();
                        return;
                    }
                    mViewModel.parseReadData(receiveDataBean);
                });
            } else {
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    // A true return from the view model suppresses the default success toast.
                    if (!mViewModel.parseWriteData(receiveDataBean)) {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply only hides the progress and logs, so the page
            // stays usable.
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
