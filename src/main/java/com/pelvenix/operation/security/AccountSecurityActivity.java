/*
 * Shows the signed-in user's account security screen, with rows for changing phone, password and
 * email and a row that leads to account cancellation. initViews sets the header and hides the
 * phone row unless ApiConstants reports the China setting. onResume reads the user from
 * AuthManager again each time the screen comes back, so changes made in the launched screens show
 * up. When Utils.isDemo() is true, every edit row shows a toast and opens nothing.
 */
package com.pelvenix.operation.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.BindPhoneDialogActivity;
import com.pelvenix.operation.ui.activity.UserEditEmailActivity;
import com.pelvenix.operation.ui.activity.UserEditPassWordActivity;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_reset_phone)
    LinearLayout layout_reset_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.layout_reset_pwd)
    LinearLayout layout_reset_pwd;
    @BindView(R.id.layout_set_email)
    LinearLayout layout_set_email;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.layout_cancel_account)
    LinearLayout layoutCancelAccount;

    /**
     * Handles all five bound views. The back arrow closes the screen. Each of the other four first
     * checks demo mode and returns after the toast, so the launch after that check runs only
     * outside demo mode.
     */
    @OnClick({R.id.iv_action_1, R.id.layout_cancel_account, R.id.layout_reset_phone,
            R.id.layout_reset_pwd, R.id.layout_set_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.layout_cancel_account:
                if (Utils.isDemo()) {
                    ToastUtils.showShort(R.string.do_not_edit);
                    return;
                }
                startActivity(new Intent(this, CancelAccountActivity.class));
                break;
            case R.id.layout_reset_phone:
                if (Utils.isDemo()) {
                    ToastUtils.showShort(R.string.do_not_edit);
                    return;
                }
                BindPhoneDialogActivity.launch(mContext);
                break;
            case R.id.layout_reset_pwd:
                if (Utils.isDemo()) {
                    ToastUtils.showShort(R.string.do_not_edit);
                    return;
                }
                startActivity(new Intent(this, UserEditPassWordActivity.class));
                break;
            case R.id.layout_set_email:
                if (Utils.isDemo()) {
                    ToastUtils.showShort(R.string.do_not_edit);
                    return;
                }
                UserEditEmailActivity.launch(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(R.string.account_security);
        // The phone row shows only when the isChina flag is set. Otherwise GONE removes it from
        // the layout, rather than just hiding it.
        if (ApiConstants.getInstance().isChina) {
            layout_reset_phone.setVisibility(View.VISIBLE);
        } else {
            layout_reset_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in initViews means the email and phone labels pick up edits
        // made in the other screens once the user returns.
        updateUIStatus();
    }

    /**
     * Fills the email and phone labels from the current user. A null or empty value shows the
     * user_phone_number_not_bind string instead.
     */
    private void updateUIStatus() {
        try {
            String email = AuthManager.getInstance().getUser().getEmail();
            if (email == null || TextUtils.isEmpty(email)) {
                tv_email.setText(getString(R.string.user_phone_number_not_bind));
            } else {
                tv_email.setText(email);
            }

            String phone = AuthManager.getInstance().getUser().getPhone();
            if (phone == null || phone.length() <= 0) {
                tv_phone.setText(getResources().getString(R.string.user_phone_number_not_bind));
            } else {
                // Mask the middle digits, keeping the leading part and the last four digits
                if (phone.length() >= 8)
                    phone = phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4, phone.length());
                else
                    phone = "****";
                // By this point an 11-digit number such as 13812345678 has become 138****5678: the
                // first length-8 characters, four stars, then the last four. An 8-digit number
                // keeps only the stars and its last four digits, and anything shorter shows just
                // ****.
                tv_phone.setText(phone);
            }
        } catch (Exception e) {
            // Any exception while reading the user or its fields is only logged, so both labels
            // keep whatever text they had before.
            AppLog.e(e.toString());
        }
    }
}
