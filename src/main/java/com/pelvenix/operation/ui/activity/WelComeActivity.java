package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.third_party.AgreePolicyUtils;
import com.pelvenix.operation.widget.LoginRemindeDialog;

/**
 * Launcher. Marks the app as started normally, asks for the user agreement on the first start,
 * then opens the guide (first run), the main screen (logged in) or the login screen.
 * It does not extend BaseActivity, which sends a not normally started app back here.
 */
public class WelComeActivity extends AppCompatActivity {

    /** Restarts the app from the launcher, closing everything else. */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WelComeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().setAppState(ActivityManager.STATE_NORMAL);
        setContentView(R.layout.activity_welcome);
        if (AgreePolicyUtils.getInstance().isAgreePolicy()) {
            goNext();
        } else {
            showAgreement();
        }
    }

    private void showAgreement() {
        LoginRemindeDialog dialog = new LoginRemindeDialog(this);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new LoginRemindeDialog.OnDismissListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                AgreePolicyUtils.getInstance().agreePolicy();
                goNext();
            }
        });
        dialog.show();
    }

    private void goNext() {
        // SplashActivity (the guide) stores isLogined once it has been shown.
        SharedPreferences sp = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
        if (!sp.getBoolean("isLogined", false)) {
            SplashActivity.launch(this);
        } else if (AuthManager.getInstance().getUser() != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            LoginActivity.launch(this);
        }
        finish();
    }
}
