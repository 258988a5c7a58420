/*
 * Shows a page in a ProgressWebView under a title bar, loading either a URL or an HTML string,
 * with an agreement button and an exit icon that both finish the host activity. newInstance puts
 * url, title and content in the arguments Bundle, and onCreate copies them into fields. initView
 * then applies them to the views, and setListener wires the two clicks and the scroll check that
 * shows or hides the button.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.widget.ProgressWebView;

public class WebViewFragment extends BaseFragment {
    /**
     * Keys under which newInstance stores its arguments and onCreate reads them back; both sides
     * must use the same constants.
     */
    private static final String TITLE = "title";
    private static final String URL ="url";
    private static final String CONTENT ="CONTENT";
    private ProgressWebView webView;
    private String url;
    private String title;
    private String content;
    private Button btn_web_agreement;
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    final Activity MyActivity = getActivity();
    /**
     * Values travel through setArguments rather than fields so they are restored with the fragment
     * after recreation; null values are allowed and simply read back as null.
     */
    public static WebViewFragment newInstance(String url,String title,String content) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        bundle.putString(CONTENT, content);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("","==>>onCreate Web");
        // Without arguments all three stay null, so the title shows empty and initView loads
        // nothing into the web view.
        if (getArguments() != null) {
            url = getArguments().getString(URL);
            title = getArguments().getString(TITLE);
            content = getArguments().getString(CONTENT);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        webView = (ProgressWebView) mRootView.findViewById(R.id.webview);
        btn_web_agreement = (Button) mRootView.findViewById(R.id.btn_web_agreement);
        scrollView =(ScrollView)mRootView.findViewById(R.id.scrollView);
        ivAction1.setVisibility(View.VISIBLE);
        ivAction1.setImageResource(R.drawable.ic_exit);
        tvTitle.setText(title);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // url wins over content: when both are non-empty only the URL is loaded, and when both are
        // empty the view stays blank.
        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }else if(!TextUtils.isEmpty(content)){
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Content is passed as a plain string with its encoding, so it is not decoded as base64.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
    @Override
    public void setListener() {
        Activity MyActivity = getActivity();
        btn_web_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivity.finish();
            }
        });
        ivAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivity.finish();
            }
        });
        // View.OnScrollChangeListener exists only from API 23 (M), so older devices skip the
        // scroll logic and keep the button shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int i, int i1, int i2, int i3) {
                    // i1 is the new vertical scroll offset. Content height times scale gives the
                    // rendered height in pixels, and subtracting the viewport height plus the
                    // offset leaves the distance still below the visible area. For example,
                    // content 1000 at scale 2 with height 1200 and offset 500 gives 2000 - 1700 =
                    // 300, not above 400, so the button shows.
                    Log.e("<<<<<<", (webView.getContentHeight() * webView.getScale() - (webView.getHeight() + i1)) + "");
                    // 距离底部超过 400 时隐藏按钮
                    if (webView.getContentHeight() * webView.getScale() - (webView.getHeight() + i1) > 400) {
                        btn_web_agreement.setVisibility(View.GONE);
                    }else{
                        btn_web_agreement.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            btn_web_agreement.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

}
