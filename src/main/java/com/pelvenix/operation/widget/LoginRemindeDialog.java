/*
 * Shows a centered dialog asking the user to accept the registration agreement and the privacy
 * policy. onCreate inflates the layout, binds the views and builds the message text. In that text
 * the two policy titles are clickable links, and each opens its web page through WebViewActivity.
 * The done and cancel buttons call the matching method of an optional OnDismissListener and then
 * close the dialog, so the caller learns the user's choice only through that listener.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.webview.WebViewActivity;

public class LoginRemindeDialog extends Dialog {

    /**
     * Kept as an Activity because the link spans both read string resources from it and launch
     * WebViewActivity with it.
     */
    Activity context;
    private LoginRemindeDialog.OnDismissListener onDismissListener;

    @BindView(R.id.tv_remind_title)
    TextView tv_remind_title;
    @BindView(R.id.tv_remind_content)
    TextView tv_remind_content;
    @BindView(R.id.tv_done)
    TextView tv_done;

    public LoginRemindeDialog(Activity context) {
        //第二个参数是 theme resid
        super(context, R.style.AppTheme_Dialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_remind);
        // Binding has to happen before setContent, which writes into tv_remind_content; without it
        // that field is still null.
        ButterKnife.bind(this);
        setContent();
    }

    /**
     * Only the window width and gravity are changed; the height stays whatever the layout gives
     * it.
     */
    public void setDialogHeigh(int width) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tv_done, R.id.tv_cancel})
    public void onClick(View view) {
        // Both buttons share this handler; the listener may be null, and the dialog is dismissed
        // in either case after the callback runs.
        switch (view.getId()) {
            case R.id.tv_done:
                if(null != onDismissListener){
                    onDismissListener.onConfirm();
                }
                this.dismiss();
                break;
            case R.id.tv_cancel:
                if(null != onDismissListener){
                    onDismissListener.onCancel();
                }
                this.dismiss();
                break;
        }
    }


    public void setContent() {
        String content1 = context.getResources().getString(R.string.op_remind_first_content_1);
        String private_policy = context.getResources().getString(R.string.registration_agreement);
        String and = context.getResources().getString(R.string.and);
        String privacy = context.getResources().getString(R.string.privacy_policy);
        String content_2 = context.getResources().getString(R.string.op_remind_first_content_2);
        // The message joins five strings in this order, and both link ranges below are character
        // offsets into this joined text, so changing the order or adding text moves the links.
        SpannableString spanText = new SpannableString(content1 + private_policy + and + privacy  + content_2 );

        // The first link covers exactly the agreement title; for example, with a 10-character
        // content1 and a 6-character title, it spans offsets 10 to 16.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The page address is the API base URL plus the current language, the app version
                // name and a fixed project name as query parameters.
                String url = ApiConstants.getInstance().getBaseUrl() + "agreement/registerAgreement?lang="
                        + Utils.getLanguageEnv() + "&appVersion=" + Utils.getPackageVersionName()
                        + "&appProjectName=op4b";
                String title = context.getString(R.string.opera_accept_regist_agreement);
                WebViewActivity.launch(context,title,url);

            }
        }, content1.length(), (content1 + private_policy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second link starts just after the "and" text and ends after the privacy title, so
        // the joining word itself is not clickable.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = ApiConstants.getInstance().getBaseUrl() + "agreement/privacyPolicy?lang="
                        + Utils.getLanguageEnv() + "&appVersion=" + Utils.getPackageVersionName()
                        + "&appProjectName=op4b";
                // Unlike the first link, the privacy title from the message is reused as the page
                // title.
                WebViewActivity.launch(context,privacy,url);
            }
        }, (content1 + private_policy + and).length(), (content1 + private_policy + and + privacy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Text under this span takes the link color but is drawn without an underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // A highlight color of 0 is fully transparent, so tapping a link shows no colored press
        // background.
        tv_remind_content.setHighlightColor(0);
        if (tv_remind_content.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) tv_remind_content.getText();
            spannable.setSpan(underlineSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        tv_remind_content.setText(spanText);
        // ClickableSpan only receives taps when the TextView uses a link movement method; without
        // this line, both links would do nothing.
        tv_remind_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Exactly one of the two methods is called for each button press, always before the dialog is
     * dismissed.
     */
    public interface OnDismissListener {
        void onCancel();
        void onConfirm();
    }
}
