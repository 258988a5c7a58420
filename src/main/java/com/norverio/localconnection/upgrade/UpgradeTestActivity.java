/*
 * Runs an upgrade from a firmware file already on the phone. The user types the file's path, and
 * it must name an existing file. The upgrade then goes through an UpgradeHelper that
 * UpgradeFactory returns for the id passed to launch. The helper's callbacks write each stage into
 * the state text. A tap made while the current helper reports isUpgrading is ignored. onDestroy
 * stops the last helper started from this screen.
 */
package com.norverio.localconnection.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.R;
import com.norverio.connection.message.upgrade.UpgradeFactory;
import com.norverio.connection.message.upgrade.UpgradeHelper;

import java.io.File;

/**
 * Service staff's upgrade from a firmware file already on the phone (no server check): the file's
 * path is typed in, and the upgrade runs through the helper the caller names.
 */
public class UpgradeTestActivity extends BaseActivity {

    private static final String UPGRADE_HELPER = "upgrade_helper";

    private EditText etFilePath;
    private TextView tvState;
    private Button btUpgrade;
    private int upgradeHelperId;
    private UpgradeHelper upgradeHelper;

    public static void launch(Activity activity, int upgradeHelperId) {
        Intent intent = new Intent(activity, UpgradeTestActivity.class);
        intent.putExtra(UPGRADE_HELPER, upgradeHelperId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_test_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Falls back to the BluFi helper when the screen is started without the extra.
        upgradeHelperId = getIntent().getIntExtra(UPGRADE_HELPER, UpgradeFactory.ID_BLU_FI);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        TextView tvTitle = findViewById(R.id.tv_title);
        etFilePath = findViewById(R.id.et_file_path);
        tvState = findViewById(R.id.tv_upgrade_state);
        btUpgrade = findViewById(R.id.bt_upgrade);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.local_firmware_upgade);
        btUpgrade.setOnClickListener(this::onUpgradeClick);
    }

    private void onUpgradeClick(View view) {
        // Taps are ignored while an upgrade is running, so a second one cannot be started over it.
        if (upgradeHelper != null && upgradeHelper.isUpgrading()) {
            return;
        }
        String path = etFilePath.getText().toString().trim();
        // An empty path, a directory or a path to nothing shows a toast and starts no upgrade.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            ToastUtils.showShort(R.string.local_please_select_firmware_file);
            return;
        }
        // A helper is fetched on each start and replaces the field, so isUpgrading and onDestroy
        // work on the most recent one.
        upgradeHelper = UpgradeFactory.getUpgradeHelper(this, upgradeHelperId);
        upgradeHelper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
                tvState.setText(getString(R.string.local_upgrade_upgrading));
            }

            @Override
            public void onUpgrading(float percent) {
                // The percent is rounded for display, so 37.5 shows as the upgrading text followed
                // by "38%".
                tvState.setText(getString(R.string.local_upgrade_upgrading) + " " + Math.round(percent) + "%");
            }

            @Override
            public void onUpgradeSuccess() {
                tvState.setText(R.string.local_upgrade_success);
            }

            @Override
            public void onUpgradeFail() {
                tvState.setText(R.string.local_upgrade_fail);
            }
        });
        // The file is set first, then the helper is reset and started, in that order. The second
        // argument is passed empty.
        upgradeHelper.setUpdateFile(path, "");
        upgradeHelper.reset();
        upgradeHelper.startUpgrade();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upgradeHelper != null) {
            // Only the helper held in the field is stopped; if no upgrade was ever started, there
            // is nothing to stop.
            upgradeHelper.stopUpgrade();
        }
    }
}
