/*
 * Settings screen whose rows open other screens or start a logout. The account-security, nickname
 * and alarm-push rows are hidden and click-guarded when Utils.isDemo() is true. Clicks from the
 * bound views all reach onClick, which dispatches on the view id. Logout runs through a lazily
 * created SettingPresenter, which reports back through the ILoginOutView callbacks. On a true
 * result the activity clears the stored login type, opens LoginActivity and has ActivityManager
 * finish all activities.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.security.AccountSecurityActivity;
import com.pelvenix.operation.ui.presenter.SettingPresenter;
import com.pelvenix.operation.ui.view.ILoginOutView;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

public class SettingActivity extends BaseActivity implements ILoginOutView {
 
    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.iv_action_2)
    ImageView mIvAction2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subTitle)
    TextView mTvSubTitle;
 
    @BindView(R.id.layout_chechk_update)
    LinearLayout layout_chechk_update;
    @BindView(R.id.layout_about)
    LinearLayout layout_about;
    @BindView(R.id.layout_exit)
    LinearLayout layout_exit;


    @BindView(R.id.layout_reset_nickname)
    LinearLayout layout_reset_nickname;

    @BindView(R.id.layout_alarm_push)
    LinearLayout layout_alarm_push;

    @BindView(R.id.layout_account_security)
    LinearLayout layout_account_security;

    /**
     * Created only on the first confirmed logout, then reused for later attempts from the same
     * activity instance.
     */
    private SettingPresenter settingPresenter;
    private static long time = 0;

 

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_edit_new;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

 

    @Override
    public void onStart() {
        super.onStart();
    }

 

    @Override
    public void initViews(Bundle savedInstanceState) {

        mIvAction1.setImageResource(R.drawable.ic_back);


        mTvTitle.setText(R.string.setting);
 
        // The update-check row is always hidden, and onClick has no case for its id, so a click
        // would fall through to default.
        layout_chechk_update.setVisibility(View.GONE);
        // Demo mode hides these three rows. onClick repeats the same isDemo check, so a click that
        // still arrives shows a do_not_edit toast instead of opening the screen.
        layout_account_security.setVisibility(Utils.isDemo()?View.GONE:View.VISIBLE);
        layout_reset_nickname.setVisibility(Utils.isDemo()?View.GONE:View.VISIBLE);
        layout_alarm_push.setVisibility(Utils.isDemo()?View.GONE:View.VISIBLE);
    }
 

    @OnClick({R.id.iv_action_1, R.id.layout_chechk_update, R.id.layout_about, R.id.layout_exit, R.id.layout_reset_nickname
    , R.id.layout_alarm_push, R.id.layout_account_security
    })
    public void onClick(View view) {
        // Each guarded case returns early in demo mode, leaving onClick before its break. The
        // unguarded back icon just finishes this screen.
        switch (view.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.layout_about:
                AboutActivity.launch(this);
                break;
            case R.id.layout_account_security:
                if (Utils.isDemo()) {
                    ToastUtils.showShort(R.string.do_not_edit);
                    return;
                }
                startActivity(new Intent(SettingActivity.this, AccountSecurityActivity.class));
                 break;
            case R.id.layout_alarm_push:
                if (Utils.isDemo()) {
                    ToastUtils.showShort(R.string.do_not_edit);
                    return;
                }
                startActivity(new Intent(SettingActivity.this, AlarmPushActivity.class));
                break;
        case R.id.layout_exit:

                // Logout asks for confirmation first. The dialog cannot be dismissed by an outside
                // touch, and its cancel button does nothing.
                new GoodAlertDialog(mContext).builder().setTitle(R.string.warm_prompt)
                        .setMsg(R.string.exit_current_account).setCanceledOnTouchOutside(false)
                        .setPositiveButton(R.string.confirm, v -> {
                            // The presenter is given this activity as its ILoginOutView, so the
                            // result comes back through loginOutSuccess or loginOutFailed.
                            if(settingPresenter==null)
                                settingPresenter = new SettingPresenter(this);

                      settingPresenter.loginOut();
                        })
                        .setNegativeButton(R.string.cancel, v -> {
                        })
                        .show();

                break;

        case R.id.layout_reset_nickname:
            if (Utils.isDemo()) {
                ToastUtils.showShort(R.string.do_not_edit);
                return;
            }
            UserEditNickNameActivity.launch(this);
            break;
            default:
                break;
        }
    }
  
    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, SettingActivity.class));
    }

    @Override
    public void loginOutStarted() {

    }

    @Override
    public void loginOutSuccess(Boolean loginOutBean) {
        // A true result sets AppContext.isLoginOut, resets MainActivity.currPosition to 0 and
        // writes an empty login type into the "Global" preferences before leaving. A false result
        // is handled the same as a failed request.
        if (loginOutBean) {
            AppContext.isLoginOut = true;
            MainActivity.currPosition = 0;
            SharedPreferences sharedPreferences = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
            Utils.setLoginType(sharedPreferences, "");
            loginOut();
        } else {

            loginOutFailed();
        }
    }

    /**
     * Opens LoginActivity first, then logs out through AuthManager, asks ActivityManager to finish
     * all activities, and finishes this one as well.
     */
    private void loginOut() {
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        AuthManager.getInstance().logout();
        ActivityManager.getInstance().finishAllActivity();
        finish();
    }

    @Override
    public void loginOutFailed() {
        ToastUtils.showShort(R.string.logout_failed);
    }
}
