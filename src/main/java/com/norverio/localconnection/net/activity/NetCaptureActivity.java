/*
 * Scans a QR code with the camera and returns the decoded text to the activity that started this
 * one. It builds on the qrcodelib CaptureActivity: initView installs this app's layout and title
 * bar, connects the viewfinder, and wires the back and flash buttons, while the base class runs
 * the camera and calls handleResult with each decoded string. If the camera permission is refused,
 * a dialog is shown and the screen then closes.
 */
package com.norverio.localconnection.net.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.connection.widget.ViewUtils;

import io.github.xudaojie.qrcodelib.CaptureActivity;
import io.github.xudaojie.qrcodelib.zxing.view.ViewfinderView;

public class NetCaptureActivity extends CaptureActivity {
    /**
     * Request code checked in onRequestPermissionsResult; only results carrying 1000 can lead to
     * the refusal dialog.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // qr_camera must contain the library's back_ibtn and flash_ibtn ids as well as this app's
        // title bar and viewfinder ids, because each lookup below is used without a null check.
        setContentView(R.layout.qr_camera);
        ImageView backIbtn = (ImageView) findViewById(io.github.xudaojie.qrcodelib.R.id.back_ibtn);
        backIbtn.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The title bar's back icon is made visible and, like the library's back button, simply
        // finishes the screen.
        ImageView ivBack = (ImageView) findViewById(R.id.iv_action_1);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.local_scan2);
        // Hands the layout's viewfinder to the base class, which draws the scan frame over the
        // camera preview.
        setViewfinderView((ViewfinderView) findViewById(R.id.viewfinder_view));

        final ImageButton flashIbtn =
                (ImageButton) findViewById(io.github.xudaojie.qrcodelib.R.id.flash_ibtn);

        findViewById(io.github.xudaojie.qrcodelib.R.id.flash_ibtn)
                .setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The icon is chosen from the state before toggling. If the light
                                // is on, the off icon is set and toggleFlashLight then turns the
                                // light off, so the icon matches the new state.
                                if (isFlashLightOpen()) {
                                    flashIbtn.setImageResource(
                                            io.github.xudaojie
                                                    .qrcodelib
                                                    .R
                                                    .drawable
                                                    .ic_flash_off_white_24dp);
                                } else {
                                    flashIbtn.setImageResource(
                                            io.github.xudaojie
                                                    .qrcodelib
                                                    .R
                                                    .drawable
                                                    .ic_flash_on_white_24dp);
                                }
                                toggleFlashLight();
                            }
                        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checking the length first avoids indexing the empty arrays the platform delivers when a
        // permission request is cancelled; only the first permission's result is examined.
        if (grantResults.length > 0 && requestCode == REQUEST_PERMISSION_CAMERA && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Pressing the dialog's button finishes the activity, since scanning cannot proceed
            // without the camera.
            ViewUtils
                    .buildSimpleDialog(
                            this,
                            getString(R.string.local_hint),
                            getString(R.string.local_hint_open_camera),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .show();
        }
    }

    @Override
    public void handleResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
