/*
 * Lets a signed-in user enter a country calling code, a phone number and an SMS code, request that
 * code, and then either bind the number to a third-party login or change the account's phone. Taps
 * go through onClick, and LoginTokenImp makes the server calls and reports back through the
 * ImpLoginToken callbacks below. Changing the phone takes two steps: checkPhoneValid on the
 * server, then the checkPhoneValid callback calls updatePhone, and the updatePhone callback stores
 * the number on the current user and closes the screen. Country selection goes out to
 * CountrySelectActivity with request code 12 and returns through onActivityResult. phone_num and
 * countryCode are set by the click handler and read again by the later callbacks.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.PlatformDb;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.LoginResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.ui.presenter.LoginTokenImp;
import com.pelvenix.operation.ui.view.ImpLoginToken;
import com.pelvenix.operation.utils.CommonAlertDialog;
import com.pelvenix.operation.utils.GetCodeUtils;
import com.pelvenix.operation.utils.SMSCountDownTimer;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;

public class BindPhoneDialogActivity extends BaseActivity implements ImpLoginToken {
    /**
     * Sent with the bind and update requests. It is set to "CN" by the default in initViews or
     * taken from the country picker result, and stays null if neither happens.
     */
    String countryCode;
    @BindView(R.id.iv_action_1)
    ImageView iv_action_1;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_county_name)
    TextView tv_county_name;
    @BindView(R.id.et_phone_code)
    TextView et_phone_code;
    @BindView(R.id.et_phone_num)
    TextView et_phone_num;
    @BindView(R.id.et_sms_code)
    TextView et_sms_code;
    @BindView(R.id.btn_send_code)
    Button btn_send_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * These three are captured when Next is tapped. The callbacks reuse phone_num, so it holds the
     * number the server checked, not whatever is in the field later.
     */
    private String phone_code;
    private String phone_num;
    private String sms_code;
    /**
     * Holds the calling code digits with every '+' removed, and is reread from the field on each
     * send-code tap.
     */
    String phoneCode_;
    LoginTokenImp getLoginTokenImp;
    /**
     * It is dereferenced in the bind branch of onClick, so it must be non-null whenever loginType
     * is non-empty.
     */
    PlatformDb platformDb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * An empty value selects the change-phone mode; a non-empty value selects binding and is
     * passed to thirdBindphone as the platform.
     */
    String loginType = "";
     /**
      * The intent carries no extras, so loginType keeps its empty default.
      */
     public static void launch(Activity activity) {
        Intent intent = new Intent(activity,BindPhoneDialogActivity.class);
        activity.startActivity(intent);
    }





    String phone;




    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_phone;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        if (TextUtils.isEmpty(loginType)) {
            tv_title.setText(R.string.rectify_phone_num);
        } else {
            tv_title.setText(R.string.bind_phone_num);
        }
        // Builds an HTML sentence with a linked rule title and the current user's login name.
        // getUser() is dereferenced, so a signed-in user is required.
        tvRule.setText(Html.fromHtml("根据<a href=\"https://baike.baidu.com/item/%E4%BA%92%E8%81%94%E7%BD%91%E7%94%A8%E6%88%B7%E8%B4%A6%E5%8F%B7%E5%90%8D%E7%A7%B0%E7%AE%A1%E7%90%86%E8%A7%84%E5%AE%9A?fromtitle=%E8%B4%A6%E5%8F%B7%E5%8D%81%E6%9D%A1&fromid=16740331\">《互联网用户帐号名称管理规定》</a>,您当前登录的晶太阳帐号（" + AuthManager.getInstance().getUser().getLoginName() + "）需要绑定手机号"));

        // Without LinkMovementMethod, taps on the anchor in the HTML text would do nothing.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
        // INVISIBLE rather than GONE keeps the layout space when the notice is hidden.
        tvRule.setVisibility(Utils.isChineseEnv() ? View.VISIBLE : View.INVISIBLE);

        iv_action_1.setImageResource(R.drawable.ic_back);
        //登录请求
        getLoginTokenImp = new LoginTokenImp(this);
        //dialog
        uiHelper = UIHelper.attachToActivity(mContext);

        // Defaults to +86 when the device language is Chinese or the last known position is inside
        // China. Example: a non-Chinese language with a position outside China leaves both fields
        // empty and countryCode null until a country is picked.
        if (Utils.isChineseEnv() || !Utils.outOfChina(AppContext.currLatitude, AppContext.currLongitude)) {
            countryCode = "CN";
            phoneCode_ = "86";
            tv_county_name.setText(R.string.china);
            et_phone_code.setText(String.format("+%s", phoneCode_));
        }

    }

    @OnClick({R.id.btn_next, R.id.btn_send_code, R.id.iv_action_1, R.id.ll_select_country})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_code:
                phoneCode_ = et_phone_code.getText().toString();
                String _phone = et_phone_num.getText().toString();
                if (TextUtils.isEmpty(phoneCode_)) {
                    ToastUtils.showShort(R.string.op_regist_input_phonecode);
                    return;
                }
                // Turns the displayed "+86" into "86" before the request.
                phoneCode_ = phoneCode_.replaceAll("\\+", "");
                if (TextUtils.isEmpty(_phone)) {
                    ToastUtils.showShort(R.string.register_message_enter_phone);
                    return;
                }
                // Both branches request the same "authentication" SMS template.
                if (!TextUtils.isEmpty(loginType)) {
                    GetCodeUtils.getSmsCode(phoneCode_, _phone, "authentication");  //直接绑定时短信模板与修改手机号短信模板保持一致
                } else {
                    GetCodeUtils.getSmsCode(phoneCode_, _phone, "authentication");
                }
                // Starts a 60 000 ms countdown that ticks every 1000 ms on the send button. It
                // starts right after the request call, without waiting for any result.
                new SMSCountDownTimer(60 * 1000, 1000, btn_send_code, mContext.getResources().getString(R.string.send_phone_ver_code)).start();

                break;
            case R.id.btn_next:
                phone_code = et_phone_code.getText().toString();
                phone_num = et_phone_num.getText().toString();
                sms_code = et_sms_code.getText().toString();
                // Checks code, then number, then SMS code; the first empty one shows a toast and
                // stops.
                if (TextUtils.isEmpty(phone_code)) {
                    ToastUtils.showShort(R.string.op_regist_input_phonecode);
                    return;
                }
                if (TextUtils.isEmpty(phone_num)) {
                    ToastUtils.showShort(R.string.register_message_enter_phone);
                    return;
                }
                if (TextUtils.isEmpty(sms_code)) {
                    ToastUtils.showShort(R.string.register_message_enter_phoneCode);
                    return;
                }
                if (!TextUtils.isEmpty(loginType)) {
                    //点击时候请求服务器绑定
                    getLoginTokenImp.thirdBindphone(loginType, platformDb.getUserId(), platformDb.getUserIcon(), platformDb.getUserName(), phone_num, sms_code, countryCode);
                    // Returning here keeps the bind path from also running the change-phone check
                    // below.
                    return;
                }
                String uid = AuthManager.getInstance().getUser().getUserUid();
                String token = AuthManager.getInstance().getUser().getToken();
                if (getLoginTokenImp == null) {
                    getLoginTokenImp = new LoginTokenImp(this);
                }
                // First step of the change-phone path; it continues in the checkPhoneValid or
                // checkPhoneValidFail callback.
                getLoginTokenImp.checkPhoneValid(uid, token, phone_num, sms_code);
                break;
            case R.id.ll_select_country:
                // If the country list has not been loaded, the tap is ignored with no message.
                if (GlobalDataManager.getInstance().getCountryStoreList().isEmpty()) {
                    return;
                }
                startActivityForResult(new Intent(mContext, CountrySelectActivity.class), 12);
                break;
            case R.id.iv_action_1:
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * 清空数据
     */
    public void clearData() {
        // Clears the number and SMS code but keeps the chosen country code.
        et_phone_num.setText("");
        et_sms_code.setText("");
    }

    UIHelper uiHelper;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes data is non-null on RESULT_OK. The phone code is shown with a '+' prefix, so
        // "44" becomes "+44". phoneCode_ is not updated here; it is reread from the field on the
        // next send.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String name = bundle.getString("countryName");
            String phoneCode = bundle.getString("phoneCode");
            countryCode = bundle.getString("countryCode");
            tv_county_name.setText(name);
            et_phone_code.setText(String.format("+%s", phoneCode));
        }
    }

    @Override
    public void getLoginTokenStart() {
        // The result callbacks below hide this indicator again.
        uiHelper.showDarkProgress();
    }

    /**
     * In this screen, each login-related callback only dismisses the progress indicator.
     */
    @Override
    public void weichatToken(JsonObject response) {
        uiHelper.hideDarkProgress();

    }

    @Override
    public void weichatTokenField(Throwable throwable) {
        uiHelper.hideDarkProgress();

    }

    @Override
    public void weichatReqAgain() {
        uiHelper.hideDarkProgress();

    }

    @Override
    public void thirdLogin(JsonObject response) {
        uiHelper.hideDarkProgress();

    }

    @Override
    public void thirdLoginField(Throwable throwable) {
        uiHelper.hideDarkProgress();

    }

    @Override
    public void firstLoginCallback() {
        uiHelper.hideDarkProgress();

    }

    @Override
    public void thirdBindphone() {

    }

    @Override
    public void thirdBindphoneField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void updatePhone() {
        uiHelper.hideDarkProgress();
        // Stores the number captured at the Next tap, which may differ from the current field
        // text.
        AuthManager.getInstance().getUser().setPhone(phone_num);
        ToastUtils.showShort(R.string.inverter_message_edit_success);
        clearData();
        finish();
    }

    @Override
    public void updatePhoneField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        ToastUtils.showShort(R.string.inverter_message_edit_failed);
    }

    @Override
    public void bindSocialAccountField(Throwable throwable) {
    }

    @Override
    public void unbindSocialAccount(LoginResponse.BeanBean beans) {
    }

    @Override
    public void unbindSocialAccountField(Throwable throwable) {
    }

    /**
     * The field has the same name as its interface type.
     */
    private OnDismissListener OnDismissListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires from onDestroy, whatever closed the screen: the back icon, a successful update or
        // the system.
        if (OnDismissListener != null) {
            OnDismissListener.onDismiss();
        }
    }

    @Override
    public void checkPhoneValid() {
        uiHelper.hideDarkProgress();
        String uid = AuthManager.getInstance().getUser().getUserUid();
        String token = AuthManager.getInstance().getUser().getToken();
        // A user with no phone is updated directly. Otherwise a confirmation dialog must be
        // accepted first, because the update replaces the existing number.
        if (TextUtils.isEmpty(AuthManager.getInstance().getUser().getPhone())) {
            getLoginTokenImp.updatePhone(uid, token, phone_num, countryCode);//直接修改

        } else {
            CommonAlertDialog.newInstance().showDialog(mContext, getString(R.string.rectify_phone_num_dialog_bind), getString(R.string.continues), getString(R.string.cancel), new CommonAlertDialog.OkClickListener() {
                @Override
                public void onClick(Dialog mDialog, View view) {
                    // The result arrives in the updatePhone or updatePhoneField callback.
                    getLoginTokenImp.updatePhone(uid, token, phone_num, countryCode);
                    mDialog.dismiss();
                }
            }, new CommonAlertDialog.NoClickListener() {
                @Override
                public void onClick(Dialog mDialog, View view) {
                    // Cancel sends no request and leaves the form as it is.
                    mDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void checkPhoneValidFail(String err) {
        uiHelper.hideDarkProgress();
        // Shows the server's message text as a long toast.
        Toast.makeText(mContext, err, Toast.LENGTH_LONG).show();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.OnDismissListener = listener;
    }


    public interface OnDismissListener {
        void onDismiss();
    }


}
