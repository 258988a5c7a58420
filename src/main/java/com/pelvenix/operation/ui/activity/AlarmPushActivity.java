/*
 * Loads the user's alarm push settings when the screen opens, shows them on a switch and three
 * level buttons, and sends them back on save. initViews binds the layout and hides the level
 * panel, initViewsData fetches the settings and fills the views through show, and setListeners
 * keeps the panel's visibility in step with the switch and lets each level button toggle. save
 * reads those same view states into its request, so between load and save the views are the only
 * copy of the settings. The two subscriptions are kept so that onDestroy can cancel them.
 */
package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetAlarmSettingResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityAlarmPushBinding;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.utils.AppLog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Alarm notifications on this phone: push on or off and, when on, which alarm levels are pushed
 * (button1 general, button2 important, button3 emergency). Read from personal/getAlarmSetting and
 * saved with personal/alarmSetting as the app's ("APP") settings, "1" for on and "0" for off.
 */
public class AlarmPushActivity extends BaseActivity {

    private ActivityAlarmPushBinding binding;
    private Subscription loadSubscription;
    private Subscription saveSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_push;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds to the view already placed in the content frame instead of inflating a new one;
        // show, setListeners and save all use this binding, so it must be set first.
        binding = ActivityAlarmPushBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.button1.setText(R.string.general_alarm);
        binding.button2.setText(R.string.important_warning);
        binding.button3.setText(R.string.emergency_alarm);
        // The level panel starts hidden and becomes visible only when a loaded setting or the
        // switch turns push on.
        binding.llAlarmContent.setVisibility(View.GONE);
    }

    @Override
    public void initViewsData() {
        // The progress indicator is hidden again in both the success and the error callback.
        showProgress();
        loadSubscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .getAlarmSetting(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // Only error code "0" with a bean fills the views; any other answer leaves the
                    // views as they were laid out and shows the server's message.
                    if ("0".equals(response.getErrorCode()) && response.getBean() != null) {
                        show(response.getBean());
                    } else {
                        ToastUtils.show(response.getErrorMsg());
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    hideProgress();
                    ToastUtils.show(R.string.data_error);
                });
    }

    private void show(GetAlarmSettingResponse.BeanBean bean) {
        // Any value other than "1", null included, reads as off.
        binding.shoutdownSwich.setChecked("1".equals(bean.getAppIsOpen()));
        binding.button1.setSelected("1".equals(bean.getAppOrdinary()));
        binding.button2.setSelected("1".equals(bean.getAppImpoart()));
        binding.button3.setSelected("1".equals(bean.getAppUrgent()));
        // The panel is set directly from the switch, so it matches even when setChecked leaves the
        // state unchanged and no change listener fires.
        binding.llAlarmContent.setVisibility(binding.shoutdownSwich.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListeners() {
        binding.shoutdownSwich.setOnCheckedChangeListener((button, checked) ->
                binding.llAlarmContent.setVisibility(checked ? View.VISIBLE : View.GONE));
        // Each level button keeps its on/off state in View.selected, which save reads back; a
        // click only flips that state and sends nothing.
        for (Button level : new Button[]{binding.button1, binding.button2, binding.button3}) {
            level.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        }
        binding.bntSave.setOnClickListener(v -> save());
    }

    /**
     * Encodes a view state in the server's "1"/"0" form, the inverse of the "1".equals checks in
     * show.
     */
    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private void save() {
        // While a save is still in flight, further taps do nothing; once the request completes or
        // fails, the subscription is unsubscribed and a new save is allowed.
        if (saveSubscription != null && !saveSubscription.isUnsubscribed()) {
            return;
        }
        showProgress();
        // The argument order matters: "APP", then the general, important and emergency flags, with
        // the push switch flag last. For example, the switch on with only emergency selected sends
        // "0", "0", "1", "1".
        saveSubscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .alarmSetting(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(),
                        "APP", flag(binding.button1.isSelected()), flag(binding.button2.isSelected()),
                        flag(binding.button3.isSelected()), flag(binding.shoutdownSwich.isChecked()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // This response reports its code through getError_code, not the getErrorCode
                    // used by the load answer; on "0" the screen closes, otherwise it stays open
                    // with the server's message so the user can retry.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.show(R.string.alarm_push_saved);
                        finish();
                    } else {
                        ToastUtils.show(response.getError_msg());
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    hideProgress();
                    ToastUtils.show(R.string.data_error);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops any pending callback, so it cannot touch the views after the screen
        // is gone.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
    }
}
