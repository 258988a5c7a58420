package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;

/**
 * Screen opened from the app with its title and a back button; its form is not built yet.
 */
public class UserEditEmailActivity extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, UserEditEmailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_edit_email_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
