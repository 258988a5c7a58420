/*
 * Shows the installed version name and, once a background request returns, whether the cloud
 * offers a different one. The request runs on the io scheduler and its result is handled on the
 * main thread. The subscription is kept so that onDestroy can cancel it, and no result is then
 * delivered to a screen that is gone.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetNewAppVersionInfoResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * About the app: its version, and the newest version the cloud offers.
 */
public class AboutActivity extends BaseActivity {

    private TextView tvNewVersion;
    private Subscription subscription;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String version = Utils.getPackageVersionName();
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, version));
        tvNewVersion = findViewById(R.id.tv_new_version);
        // Sends the installed version name with the query and reads the reply body synchronously
        // inside the callable.
        subscription = Observable.fromCallable(() -> JsonHttpClient.getInstence().getJsonApiService()
                        .getNewVersionInfo(version, "op").execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetNewAppVersionInfoResponse response) -> {
                    // A null reply, a non-zero code or missing data leaves the text unchanged; an
                    // exception from the call goes to the error handler, which only logs it.
                    if (response == null || response.getResponeErrorCode() != 0 || response.getResponeData() == null) return;
                    String newest = response.getResponeData().getVersionName();
                    // Compares by string equality only: an installed "1.2.0" and an offered
                    // "1.2.0" show the up-to-date text, while any other non-empty name is shown as
                    // the newest version.
                    if (TextUtils.isEmpty(newest) || newest.equals(version)) {
                        tvNewVersion.setText(R.string.about_is_newest_version);
                    } else {
                        tvNewVersion.setText(getString(R.string.about_newest_version, newest));
                    }
                }, e -> AppLog.e(e.toString()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops a reply that is still pending, so tvNewVersion is not touched after
        // the activity is destroyed.
        if (subscription != null) subscription.unsubscribe();
    }
}
