package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.fragment.AddCardCcidFragment;
import com.pelvenix.operation.ui.fragment.AddCardSnGprsFragment;

/**
 * Adding a network card in two steps: its ICCID, checked by the cloud; then the device serial and
 * the communication module it sits in, checked together and bound.
 */
public class AddNetworkCardActivity extends BaseActivity {
    /** The field a scan fills: the one whose scan icon was tapped last. */
    private EditText scanTarget;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AddNetworkCardActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_network_card;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.card_add);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_add_card, new AddCardCcidFragment()).commit();
        }
    }

    /** The ICCID is known: on to the device and its module. */
    public void ccidChecked(String ccid) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_add_card, AddCardSnGprsFragment.newInstance(ccid))
                .addToBackStack(null)
                .commit();
    }

    public void scanInto(EditText target) {
        scanTarget = target;
        scanCode1();
    }

    @Override
    public void getScanResult(String res) {
        if (scanTarget != null) {
            scanTarget.setText(res);
        }
    }
}
