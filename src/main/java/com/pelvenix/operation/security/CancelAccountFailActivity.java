/*
 * Shows why an account cannot be cancelled. launch puts the reason string into the Intent under
 * FAIL_REASON, and initViews reads it back into tvReason. The back arrow and the confirm button
 * both just close the screen.
 */
package com.pelvenix.operation.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;

public class CancelAccountFailActivity extends BaseActivity {
    /**
     * Intent extra key that launch and initViews must share to pass the reason.
     */
    private static final String FAIL_REASON = "fail_reason";

    public static void launch(Context context, String reason) {
        Intent intent = new Intent(context, CancelAccountFailActivity.class);
        intent.putExtra(FAIL_REASON, reason);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_action_1, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account_fail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(R.string.cancel_account);

        // If the screen was started without the extra, this is null and the reason label stays
        // empty.
        String reason = getIntent().getStringExtra(FAIL_REASON);
        tvReason.setText(reason);
    }
}
