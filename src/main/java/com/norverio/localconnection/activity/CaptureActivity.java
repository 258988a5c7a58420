/*
 * Customizes the library's QR scanning screen. It uses its own layout with two back controls and a
 * flash toggle, and it asks the user to leave when camera permission is refused. Each decoded text
 * goes back to the caller as the "result" extra with RESULT_OK, and then the screen closes.
 * ConnectTypeActivity starts it with request code 1 and copies that extra into its serial-number
 * field.
 */
package com.norverio.localconnection.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.ViewUtils;

import io.github.xudaojie.qrcodelib.zxing.view.ViewfinderView;

public class CaptureActivity extends io.github.xudaojie.qrcodelib.CaptureActivity {
    /**
     * Request code checked in onRequestPermissionsResult; a denial under it opens the closing
     * dialog.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Both the library's back button and the title bar's first action icon finish the screen
        // without setting a result.
        setContentView(R.layout.qr_camera);
        ((ImageView) findViewById(io.github.xudaojie.qrcodelib.R.id.back_ibtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView iv_back = (ImageView) findViewById(R.id.iv_action_1);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setImageResource(R.drawable.ic_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.scan2);

        // Must run after setContentView, since the viewfinder is looked up in the layout set
        // above.
        setViewfinderView((ViewfinderView) findViewById(R.id.viewfinder_view));

        final ImageButton flashIbtn = (ImageButton)findViewById(io.github.xudaojie.qrcodelib.R.id.flash_ibtn);
        findViewById(io.github.xudaojie.qrcodelib.R.id.flash_ibtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is picked from the state before the toggle. When the light is on, the
                // off icon is shown and the call below turns the light off, so the icon matches
                // the new state.
                if (isFlashLightOpen()) {
                    flashIbtn.setImageResource(io.github.xudaojie.qrcodelib.R.drawable.ic_flash_off_white_24dp);
                } else {
                    flashIbtn.setImageResource(io.github.xudaojie.qrcodelib.R.drawable.ic_flash_on_white_24dp);
                }
                toggleFlashLight();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A denial shows a hint dialog whose button closes
        // the screen.
        if (grantResults.length > 0 && requestCode == REQUEST_PERMISSION_CAMERA && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ViewUtils.buildSimpleDialog(this, getString(R.string.hint),
                    getString(R.string.hint_open_camera), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void handleResult(String result) {
        // The decoded text goes back under the "result" key, which
        // ConnectTypeActivity.onActivityResult reads when the request code is 1.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

}
