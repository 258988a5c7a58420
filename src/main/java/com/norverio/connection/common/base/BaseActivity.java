/*
 * Base for the module's screens, with a fixed lifecycle order. onCreate registers the screen with
 * ActivityManager, sets the content, subscribes to ExitBleEvent when withExitBluetooth says so,
 * and then calls initViews and setListeners. onResume marks the screen current, and onDestroy
 * dismisses the dialog, unsubscribes and removes the screen. One lazily built ProgressDialog
 * serves every show and hide method, including the view-model-driven setLoadingDialogState.
 */
package com.norverio.connection.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norverio.connection.R;
import com.norverio.connection.common.event.ExitBleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    public AppCompatActivity mContext;
    /**
     * Bound to the main looper, so subclasses can post UI work to it from any thread.
     */
    public Handler mHandler;

    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        mHandler = new Handler(Looper.getMainLooper());
        // The content is set before initViews, so the views exist and ButterKnife fields are bound
        // when subclasses set them up.
        initContentView();
        if (withExitBluetooth()) {
            EventBus.getDefault().register(exitBluetoothReceiver);
        }
        this.initViews(savedInstanceState);
        this.setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed while the window still exists.
        hideLoadingProgress();
        // The receiver was registered only if withExitBluetooth returned true, so the check avoids
        // unregistering an object EventBus never knew.
        if (EventBus.getDefault().isRegistered(exitBluetoothReceiver)) {
            EventBus.getDefault().unregister(exitBluetoothReceiver);
        }
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    public abstract int getLayoutId();

    protected void initContentView() {
        // A layout id of 0 or less skips both setContentView and ButterKnife; such a subclass must
        // supply content itself, as BaseViewBindingActivity does by overriding this method.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setListeners() {
    }

    public void showProgress() {
        showLoadingProgress(R.string.local_is_loading);
    }

    public void showProgress(int msgResId) {
        showLoadingProgress(msgResId);
    }

    public void hideProgress() {
        hideLoadingProgress();
    }

    /**
     * One dialog is reused per activity. Back cancels it, an outside touch does not.
     */
    public void showLoadingProgress(String msg) {
        // A finishing screen gets no dialog, because its window may already be going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        // These flags are set again on every call because the same dialog object is reused.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void showLoadingProgress(int msgResId) {
        showLoadingProgress(getString(msgResId));
    }

    public void hideLoadingProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows and hides this screen's loading dialog as the view model asks.
     */
    public void setLoadingDialogState(LoadingDialogState state) {
        state.getShowLoadingDialog().observe(this, msg -> {
            // A null message comes from LoadingDialogState.showLoadingDialog() and means the
            // default loading text.
            if (msg == null) {
                showProgress();
            } else {
                showLoadingProgress(msg);
            }
        });
        state.getHideLoadingDialog().observe(this, unused -> hideLoadingProgress());
    }

    /**
     * True for the screens of a Bluetooth session: they close when the session ends
     * (ExitBleEvent).
     */
    protected boolean withExitBluetooth() {
        return false;
    }

    /**
     * Created when the activity is constructed, so it exists before onCreate registers it, and
     * onDestroy unregisters that same object.
     */
    private final ExitBluetoothReceiver exitBluetoothReceiver = new ExitBluetoothReceiver(this);

    /**
     * Closes its screen when the Bluetooth session ends.
     */
    public static class ExitBluetoothReceiver {
        private final BaseActivity activity;

        ExitBluetoothReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onExitBleEvent(ExitBleEvent event) {
            // ThreadMode.MAIN delivers this on the main thread, where finish is called.
            activity.finish();
        }
    }
}
