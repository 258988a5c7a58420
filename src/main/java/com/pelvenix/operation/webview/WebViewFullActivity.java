/*
 * Full-screen version of the web screen. It gives the base class only the web container, with no
 * title view or back icon, so page titles are not shown and back works through web history and the
 * activity. Its starters put the address into the intent, plus the source_type flag when opened
 * from a message.
 */
package com.pelvenix.operation.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.pelvenix.operation.R;

public class WebViewFullActivity extends WebViewBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initBaseView((ViewGroup) findViewById(R.id.container), null, null);
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewFullActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    public static void launchFromMessage(Context context, String url) {
        Intent intent = new Intent(context, WebViewFullActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("source_type", true);
        context.startActivity(intent);
    }
}
