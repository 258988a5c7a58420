/*
 * Opens the shared web page logic inside a layout that has a title bar. It supplies its layout and
 * passes the web container, title view and back icon to the base class. Its static starters put
 * the page address and optional flags into the intent extras that the base class reads.
 */
package com.pelvenix.operation.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.operation.R;

public class WebViewActivity extends WebViewBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_h5;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        // The title view lets the base class show either the fixed title from the intent or each
        // page's own title, and the back icon is set up to finish the screen.
        initBaseView((ViewGroup) findViewById(R.id.ll_web_container), tvTitle, ivBack);
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * A non-empty webTitle replaces every page title that the web view reports.
     */
    public static void launch(Context context, String webTitle, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("WEB_SHOW_TITLE", webTitle);
        context.startActivity(intent);
    }

    /**
     * The source_type flag makes a back step that lands on this starting address close the screen
     * instead of staying on the page.
     */
    public static void launchFromMessage(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("source_type", true);
        context.startActivity(intent);
    }
}
