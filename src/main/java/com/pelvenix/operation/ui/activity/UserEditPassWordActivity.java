package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;

/**
 * Screen opened from the app with its title and a back button; its form is not built yet.
 */
public class UserEditPassWordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_edit_password_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
