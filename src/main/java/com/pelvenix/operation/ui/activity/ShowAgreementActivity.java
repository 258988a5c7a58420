/*
 * Shows the activity_agreement layout with a title and a back icon, and closes when either the
 * back icon or the OK button is tapped.
 */
package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;

public class ShowAgreementActivity extends BaseActivity {

    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The title text comes from the user_set_pwd string resource.
        tvTitle.setText(R.string.user_set_pwd);

        ivAction1.setImageResource(R.drawable.ic_back);

        ivAction1.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.btn_ok,R.id.iv_action_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
            // Both ids share one branch, so back and OK behave the same and simply finish the
            // activity. Any other id does nothing.
            case R.id.btn_ok:
                finish();
                break;
        }
    }
}
