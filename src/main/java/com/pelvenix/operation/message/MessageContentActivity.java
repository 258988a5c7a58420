/*
 * Shows one message passed in as a parcelable intent extra. An unread message is first marked read
 * on the server, and on success a ReadMessageEvent tells the message center to update its row.
 * Rich text with a head is handed to WebViewFullActivity, and this screen closes. Rich text
 * without a head is loaded into a WebView created here, while plain messages fill the text views.
 * Both web cases build the URL from the message url plus the query made by getParamString, and
 * onDestroy tears down any WebView that was created.
 */
package com.pelvenix.operation.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.message.data.Message;
import com.pelvenix.operation.message.data.ReadMessageEvent;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.webview.WebViewFullActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息内容页
 *
 */
public class MessageContentActivity extends BaseActivity {

    @BindView(R.id.iv_action_1)
    ImageView mIvAction1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message_title)
    TextView mTvMessageTitle;
    @BindView(R.id.tv_message_date)
    TextView mTvMessageDate;
    @BindView(R.id.tv_message_content)
    TextView mTvMessageContent;
    @BindView(R.id.tv_message_sender)
    TextView mTvMessageSender;
    @BindView(R.id.view_local)
    NestedScrollView mLayoutLocal;
    @BindView(R.id.layout_bg)
    LinearLayout mLayoutBg;

    /**
     * The same key is used by launch to write the extra and by onCreate to read it back.
     */
    private static final String MESSAGE_CONTENT = "message_content";
    private WebView mWebView;

    /**
     * MessageContent is passed with putExtra and read with getParcelableExtra, so it has to be
     * Parcelable.
     */
    public static void launch(Context context, Message.MessageContent messageContent) {
        Intent intent = new Intent(context, MessageContentActivity.class);
        intent.putExtra(MESSAGE_CONTENT, messageContent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvAction1.setImageResource(R.drawable.ic_back);
        mTvTitle.setText(getString(R.string.message_content));
        Message.MessageContent messageContent = getIntent().getParcelableExtra(MESSAGE_CONTENT);
        if (messageContent != null) {
            if (!messageContent.isRead()) {
                // The read request is sent before the display branch, so even the case that
                // immediately finishes still marks the message read.
                setMsgRead(messageContent.messageId, messageContent.messageType);
            }
            if (messageContent.isRichTextWithHead()) {
                // finish() is called after launching, so going back returns to the list rather
                // than to this empty page.
                WebViewFullActivity.launchFromMessage(mContext, messageContent.url + "?" + getParamString(messageContent));
                finish();
            } else if (messageContent.isRichTextWithoutHead()) {
                mLayoutLocal.setVisibility(View.GONE);
                initWebView(messageContent.url + "?" + getParamString(messageContent));
            } else {
                mTvMessageTitle.setText(messageContent.messageTitle);
                mTvMessageDate.setText(messageContent.getCreateDate());
                mTvMessageContent.setText(messageContent.messageContent);
                mTvMessageSender.setText(messageContent.publisher);
            }
        }
    }

    /**
     * The ReadMessageEvent is posted only on success, and errors are dropped, so a failed call
     * leaves the list row shown as unread.
     */
    private void setMsgRead(String messageId, String messageType) {
        MessageNetUtils.setMsgRead(messageId, messageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setMsgReadResponse -> EventBus.getDefault().post(new ReadMessageEvent(messageId)),
                        throwable -> {
                        });
    }

    @OnClick(R.id.iv_action_1)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_action_1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The page content and history are cleared and the view is detached from its parent before
        // destroy(). The field is then set to null so the teardown can't run twice.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化WebView
     *
     * @param url：请求地址
     */
    private void initWebView(String url) {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context and added in code to mLayoutBg, which
        // is why onDestroy has to remove it again.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(mParams);
        mLayoutBg.addView(mWebView);
        mWebView.loadUrl(url);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWebView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport with overview mode fits the page to the screen width. Pinch zoom is
        // allowed, but the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    private String getParamString(Message.MessageContent content) {
        Map<String, Object> params = new HashMap<>();
        params.put("messageType", content.messageType);
        params.put("messageId", content.messageId);
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        params.put("lang", Utils.getLanguageEnv());
        params.put("appVersion", Utils.getPackageVersionName());
        params.put("appProjectName", "op4b");
        params.put("navigationColor", "FA9780_FF5E62");
        // The map is serialized after SaltEnCodeHelper.toEncodeMap, so any entries that call adds
        // or changes also end up in the query.
        SaltEnCodeHelper.toEncodeMap(params);
        StringBuilder param = new StringBuilder();
        // HashMap order is not defined, so the order of parameters in the query can vary. A null
        // value becomes the string "null" and is kept, while empty strings are skipped. For
        // example, {messageId=7, lang=en} gives "messageId=7&lang=en" in some order.
        for (Object key : params.keySet()) {
            String value = String.valueOf(params.get(key));
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (param.length() > 0) {
                param.append("&");
            }
            param.append(key).append("=").append(String.valueOf(params.get(key)).trim());
        }
        return param.toString();
    }
}
