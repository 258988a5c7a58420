/*
 * Shows a dialog where the user picks a country, enters a phone number, requests an SMS code and
 * submits them, either to change the logged-in user's phone or to bind a third-party account to a
 * phone. loginType selects the mode: empty means change, any other value means bind using the
 * PlatformDb given to setPlatformDb. onClick validates the fields and calls a LoginTokenImp
 * presenter, and the ImpLoginToken callbacks below hide the progress overlay that
 * getLoginTokenStart shows. In change mode the checkPhoneValid callback asks the presenter to
 * update the phone, and the updatePhone callback stores the number on the user and dismisses.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.PlatformDb;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.LoginResponse;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.ui.activity.CountrySelectActivity;
import com.pelvenix.operation.ui.presenter.LoginTokenImp;
import com.pelvenix.operation.ui.view.ImpLoginToken;
import com.pelvenix.operation.utils.CommonAlertDialog;
import com.pelvenix.operation.utils.GetCodeUtils;
import com.pelvenix.operation.utils.SMSCountDownTimer;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.JsonObject;

public class BindPhoneDialogFragment extends DialogFragment implements ImpLoginToken {
    /**
     * Set from getActivity() on first inflation and used for the country picker intent, the
     * UIHelper and string resources.
     */
    private Activity                     mContext = null;
    @BindView(R.id.iv_action_1)ImageView iv_action_1;
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.tv_rule)TextView tvRule;
    @BindView(R.id.tv_county_name)TextView tv_county_name;
    @BindView(R.id.et_phone_code)TextView et_phone_code;
    @BindView(R.id.et_phone_num)TextView et_phone_num;
    @BindView(R.id.et_sms_code)TextView et_sms_code;
    @BindView(R.id.btn_send_code)Button btn_send_code;
    @BindView(R.id.btn_next)Button btn_next;
    /**
     * Cached root view: onCreateView inflates and binds only while this is null, and onDismiss
     * resets it so the next show starts with fresh views.
     */
    private View view;
    private String phone_code;
    /**
     * Kept from the last Next tap so the updatePhone callback can save the same number on the
     * user.
     */
    private String phone_num;
    private  String sms_code;
    private OnDismissListener OnDismissListener;
    /**
     * Dialing code without the plus sign, e.g. "86"; set by the China default or by a Send code
     * tap.
     */
    String phoneCode_ ;
    /**
     * Country code such as "CN", set by the China default or the picker result and sent with bind
     * and update requests.
     */
    String countryCode;
    LoginTokenImp getLoginTokenImp;
    UIHelper uiHelper;
    PlatformDb platformDb;
    /**
     * Empty means change-phone mode; setLoginType with any non-empty value switches to third-party
     * binding.
     */
    String loginType="";
    String phone;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog and its window are built.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_edit_phone, null);
            mContext = getActivity();
            ButterKnife.bind(this, view);
            // The title is chosen only at first inflation, so setLoginType must be called before
            // the dialog is shown.
            if(TextUtils.isEmpty(loginType)) {
                tv_title.setText(R.string.rectify_phone_num);
            }else {
                tv_title.setText(R.string.bind_phone_num);
            }
            // Builds an HTML notice that includes the current login name, so AuthManager must
            // already hold a user here.
            tvRule.setText(Html.fromHtml("根据<a href=\"https://baike.baidu.com/item/%E4%BA%92%E8%81%94%E7%BD%91%E7%94%A8%E6%88%B7%E8%B4%A6%E5%8F%B7%E5%90%8D%E7%A7%B0%E7%AE%A1%E7%90%86%E8%A7%84%E5%AE%9A?fromtitle=%E8%B4%A6%E5%8F%B7%E5%8D%81%E6%9D%A1&fromid=16740331\">《互联网用户帐号名称管理规定》</a>,您当前登录的示例帐号（"+AuthManager.getInstance().getUser().getLoginName()+"）需要绑定手机号"));
            // Without LinkMovementMethod the anchor in the notice renders but does not respond to
            // taps.
            tvRule.setMovementMethod(LinkMovementMethod.getInstance());
            // INVISIBLE rather than GONE keeps the notice's space, so the layout is the same in
            // every locale.
            tvRule.setVisibility(Utils.isChineseEnv()?  View.VISIBLE : View.INVISIBLE);
            iv_action_1.setImageResource(R.drawable.ic_back);

            // Any presenter passed to setGetLoginTokenImp before the first inflation is replaced
            // here.
            getLoginTokenImp = new LoginTokenImp(this);
            uiHelper = UIHelper.attachToActivity(mContext);
        }

        // Runs on every onCreateView call: a Chinese environment or a location inside China
        // presets China and +86; otherwise the fields keep what they already show.
        if(Utils.isChineseEnv()||!Utils.outOfChina(AppContext.currLatitude, AppContext.currLongitude)) {
            countryCode = "CN";
            phoneCode_ = "86";
            tv_county_name.setText(R.string.china);
            et_phone_code.setText(String.format("+%s", phoneCode_));
        }
        return view;
    }


    public void setPlatformDb(PlatformDb platformDb){
        this.platformDb =platformDb;
    }
    /**
     * Must be called before the dialog is shown; see the title choice in onCreateView.
     */
    public void setLoginType(String loginType){
        this.loginType =loginType;
    }
    public void setGetLoginTokenImp(LoginTokenImp getLoginTokenImp){
        this.getLoginTokenImp =getLoginTokenImp;
    }

    /**
     * One handler for all four views; the click wiring is in BindPhoneDialogFragment_ViewBinding.
     */
    @OnClick({R.id.ll_select_country, R.id.btn_next, R.id.btn_send_code, R.id.iv_action_1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_country:
                // While no country list has been loaded, tapping the selector does nothing.
                if (GlobalDataManager.getInstance().getCountryStoreList().isEmpty()) {
                    return;
                }
                // Request code 12 is matched in onActivityResult.
                startActivityForResult(new Intent(mContext, CountrySelectActivity.class), 12);
                break;
            case R.id.btn_send_code:
                phoneCode_ = et_phone_code.getText().toString();
                String number =et_phone_num.getText().toString();

                if(TextUtils.isEmpty(phoneCode_)) {
                    Utils.toast(R.string.op_regist_input_phonecode);
                    return;
                }
                // The emptiness check runs first; the regex then removes every '+', e.g. "+852"
                // becomes "852".
                phoneCode_ = phoneCode_.replaceAll("\\+","");
                if(TextUtils.isEmpty(number)) {
                    Utils.toast(R.string.register_message_enter_phone);
                    return;
                }

                if(!TextUtils.isEmpty(loginType)) {
                    GetCodeUtils.getSmsCode(phoneCode_, number, "authentication");
                }else {
                    GetCodeUtils.getSmsCode(phoneCode_, number, "authentication");
                }
                // 60-second countdown ticking once a second on the send button, started right
                // after the request without waiting for its result.
                new SMSCountDownTimer(60 * 1000, 1000, btn_send_code, mContext.getResources().getString(R.string.send_phone_ver_code)).start();
                break;
            case R.id.btn_next:
                // Here the dialing code keeps its '+' and is only checked for emptiness; the
                // requests below send countryCode instead.
                phone_code = et_phone_code.getText().toString();
                phone_num = et_phone_num.getText().toString();
                sms_code = et_sms_code.getText().toString();

                if(TextUtils.isEmpty(phone_code)) {
                    Utils.toast(R.string.op_regist_input_phonecode);
                    return;
                }

                if(TextUtils.isEmpty(phone_num)) {
                    Utils.toast(R.string.register_message_enter_phone);
                    return;
                }

                if(TextUtils.isEmpty(sms_code)) {
                    Utils.toast(R.string.register_message_enter_phoneCode);
                    return;
                }

                // Bind mode sends the platform user's id, icon and name from platformDb together
                // with the number, SMS code and countryCode.
                if (!TextUtils.isEmpty(loginType)) {
                    getLoginTokenImp.thirdBindphone(loginType,platformDb.getUserId(),platformDb.getUserIcon(),platformDb.getUserName(),phone_num,sms_code,countryCode);

                } else {
                    // Change mode authenticates with the logged-in user's uid and token and
                    // creates the presenter if none exists.
                    String passkey= AuthManager.getInstance().getUser().getUserUid();
                    String token = AuthManager.getInstance().getUser().getToken();
                    if(getLoginTokenImp==null) {
                        getLoginTokenImp = new LoginTokenImp(this);
                    }
                    getLoginTokenImp.checkPhoneValid(passkey,token,phone_num,sms_code);
                }
                break;
            case R.id.iv_action_1:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Only the number and SMS code are cleared; the chosen country and dialing code stay.
     */
    public void clearData() {
        et_phone_num.setText("");
        et_sms_code.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 12 changes the country; a cancel keeps the previous
        // selection.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                String country_name = extras.getString("countryName");
                String phoneCode = extras.getString("phoneCode");
                countryCode = extras.getString("countryCode");
                tv_county_name.setText(country_name);
                // The picker returns the code without a plus sign, e.g. "44" is shown as "+44".
                et_phone_code.setText(String.format("+%s", phoneCode));
            }
        }
    }


    @Override
    public void getLoginTokenStart() {
        uiHelper.showDarkProgress();
    }

    @Override
    public void weichatToken(JsonObject jsonObject) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void weichatReqAgain() {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void weichatTokenField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void thirdLogin(JsonObject jsonObject) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void thirdBindphone() {
    }

    @Override
    public void firstLoginCallback() {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void thirdLoginField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void thirdBindphoneField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }
    /**
     * Saves the number from the last Next tap on the cached user, clears the inputs and closes the
     * dialog.
     */
    @Override
    public void updatePhone() {
        uiHelper.hideDarkProgress();
        AuthManager.getInstance().getUser().setPhone(phone_num);
        Utils.toast(R.string.inverter_message_edit_success);
        clearData();
        this.dismiss();
    }

    @Override
    public void updatePhoneField(Throwable throwable) {
        uiHelper.hideDarkProgress();
        Utils.toast(R.string.inverter_message_edit_failed);
    }

    /**
     * Clearing view forces onCreateView to inflate and bind again the next time this fragment is
     * shown.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        view = null;
        if (OnDismissListener != null) {
            OnDismissListener.onDismiss();
        }
    }

    @Override
    public void bindSocialAccountField(Throwable throwable) {
    }

    @Override
    public void unbindSocialAccount(LoginResponse.BeanBean beanBean) {
    }

    @Override
    public void unbindSocialAccountField(Throwable throwable) {
    }

    /**
     * A user with no phone yet is updated at once; a user who already has one must first confirm
     * the overwrite in an alert.
     */
    @Override
    public void checkPhoneValid() {
        uiHelper.hideDarkProgress();

        String passkey= AuthManager.getInstance().getUser().getUserUid();
        String token = AuthManager.getInstance().getUser().getToken();

        if(TextUtils.isEmpty(AuthManager.getInstance().getUser().getPhone())) {
            getLoginTokenImp.updatePhone(passkey, token, phone_num, countryCode);
        }else {
            CommonAlertDialog.newInstance().showDialog(getActivity(),
                    getString(R.string.rectify_phone_num_dialog_bind), getString(R.string.continues),
                    getString(R.string.cancel),
                    new CommonAlertDialog.OkClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        // passkey and token are effectively final locals captured by this
                        // listener.
                        getLoginTokenImp.updatePhone(passkey, token, phone_num, countryCode);

                        dialog.dismiss();
                    }
                }, new CommonAlertDialog.NoClickListener() {

                @Override
                public void onClick(Dialog dialog, View v) {
                    // Cancel closes only the alert; the bind dialog stays open with its inputs.
                    dialog.dismiss();

                }
            });
        }
    }

    @Override
    public void checkPhoneValidFail(String msg) {
        uiHelper.hideDarkProgress();
        // Shows the message from the failed check as a long toast.
        Toast.makeText(getActivity(),msg,Toast.LENGTH_LONG).show();
    }

    public void setOnDismissListener(OnDismissListener OnDismissListener) {
        this.OnDismissListener = OnDismissListener;
    }

    /**
     * Called from onDismiss after the fragment's own dismissal handling.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
