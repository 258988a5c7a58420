/*
 * Lets the user set a six-digit wallet payment password in two passes and hands the confirmed
 * value to a WalletModifyPasswordPresenter. Typing goes into etModifyPwd, whose text watcher
 * mirrors the current length onto six mask TextViews, enables btnNext only at length six and hides
 * the keyboard then. The first tap on btnNext stores the entry in firstPWD once
 * Utils.payPasswordRule accepts it. The second tap compares against firstPWD and either sends the
 * StringUtils.stringToMD5 result to the presenter or asks for re-entry. The presenter reports back
 * through the IWalletModifyPasswordView methods, which show or hide progress, show toasts or error
 * text, and finish the activity on success.
 */
package com.pelvenix.operation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.ui.presenter.WalletModifyPasswordPresenter;
import com.pelvenix.operation.ui.view.IWalletModifyPasswordView;
import com.pelvenix.operation.utils.StringUtils;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

public class WalletModifyPasswordFragment extends BaseFragment implements IWalletModifyPasswordView {

    @BindView(R.id.rl_wallet_modify_pwd)
    LinearLayout rlWalletModifyPwd;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_theme_tip)
    TextView tvThemeTip;
    @BindView(R.id.et_modify_pwd)
    EditText etModifyPwd;
    @BindView(R.id.ll_input_pwd)
    LinearLayout llInputPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Fetched in onViewCreated and used by the text watcher to hide the keyboard once six
     * characters are typed.
     */
    private InputMethodManager imm;
    /**
     * text1 to text6 show one asterisk per typed character, filled from the first box onward.
     */
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    Unbinder unbinder;
    private WalletModifyPasswordPresenter mPresenter;
    private UIHelper uiHelper;

    /**
     * Null or empty means the first pass is still pending; after an accepted first entry it holds
     * that raw entry.
     */
    private String firstPWD;
    Unbinder unbinder1;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this builds the progress helper and a presenter that holds
        // this fragment as its view; showGetStarted, showGetFinish and the click handler rely on
        // both being set.
        uiHelper = new UIHelper(mContext);
        mPresenter = new WalletModifyPasswordPresenter(this);
        return R.layout.fragment_wallet_modify_password;
    }

    @Override
    public void setListener() {
        super.setListener();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 判断firstPWD是否为空
                 * 1，为空
                 *      规则判断，判断成功之后，赋值firstPWD、改变提示、改变btn文字、为空
                 * 2，不为空
                 *      判断是否相等
                 *      1，相等，请求接口
                 *      2，不相等，为空，提示重新输入
                 *
                 */

                if (TextUtils.isEmpty(firstPWD)) {
                    // First pass: if the rule rejects the text, the input is cleared and tvError
                    // shown, and firstPWD stays empty so the next tap repeats this branch.
                    if (Utils.payPasswordRule(etModifyPwd.getText().toString())) {
                        firstPWD = etModifyPwd.getText().toString();
                        tvThemeTip.setText("请再次输入6位数支付密码");
                        // Clearing the text fires onTextChanged with length zero, which blanks all
                        // six boxes and disables btnNext until six more characters are typed.
                        etModifyPwd.setText("");
                        btnNext.setText("提交");
                    } else {
                        tvError.setText("密码过于简单，请重新设置");
                        etModifyPwd.setText("");
                        tvError.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Second pass compares raw strings; on a match only the digest is sent, so
                    // firstPWD itself never reaches the presenter.
                    if (firstPWD.equals(etModifyPwd.getText().toString())) {
                        mPresenter.getWalletModifyPassword(StringUtils.stringToMD5(etModifyPwd.getText().toString()));
                    } else {
                        // On a mismatch firstPWD is kept, so the user retries only the
                        // confirmation, not the first entry.
                        etModifyPwd.setText("");
                        tvError.setText("两次输入不一致，请重新输入");
                        tvError.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        etModifyPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the error left by the last tap.
                tvError.setVisibility(View.INVISIBLE);
                //将光标移动最后  使用户无法更改中间值
                if (!(charSequence.toString().length() - 1 == i)) {
                    etModifyPwd.setSelection(etModifyPwd.getText().toString().length());

                }
                //此时的charSequence为最终的密码输入值 charSequence.length=当前长度
                int length = charSequence.length();
                //清除
                text1.setText("");
                text2.setText("");
                text3.setText("");
                text4.setText("");
                text5.setText("");
                text6.setText("");
                // Cases fall through on purpose: length 3 enters at case 3 and fills text3, text2
                // and text1, leaving text4 to text6 blank from the clearing above; length 0
                // matches no case.
                switch (length) {
                    /**
                     * 从下至上 从6-~0进入switch
                     * <p>
                     * 如当length为6时  可走 6  5  4 3  2  1 六个case
                     */
                    case 6:
                        text6.setText("*");
                        text6.setElevation(4);
                    case 5:
                        text5.setText("*");
                        text5.setElevation(4);
                    case 4:
                        text4.setText("*");
                        text4.setElevation(4);
                    case 3:
                        text3.setText("*");
                        text3.setElevation(4);
                    case 2:
                        text2.setText("*");
                        text2.setElevation(4);
                    case 1:
                        text1.setText("*");
                        text1.setElevation(4);
                }
                // Enabled only at exactly six characters, so the click handler never runs on a
                // shorter entry.
                btnNext.setEnabled(charSequence.toString().length() == 6);
                //输入值长度为6位时隐藏软键盘
                if (length == 6) {
                    // The field's window token selects the keyboard shown for this window; flag 0
                    // hides it with no extra conditions.
                    imm.hideSoftInputFromWindow(etModifyPwd.getWindowToken(), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取软键盘
        imm = (InputMethodManager) (this.mContext).getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public void showGetStarted() {
        uiHelper.showDarkProgress();
    }

    @Override
    public void showGetFinish() {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void showGetError(Throwable e) {
        // Only a generic toast is shown; the input and firstPWD are left as they are.
        ToastUtils.showShort("支付密码设置失败，请稍后再试");
    }

    @Override
    public void getWalletModifyPasswordSuccess() {
        ToastUtils.showShort("设置支付密码成功");
        // Success closes the hosting activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void getWalletModifyPasswordFail(String response) {
        // The presenter's message goes into tvError, and the toast is added only when that message
        // is empty.
        tvError.setText(response);
        tvError.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(response))
            ToastUtils.showShort("支付密码设置失败，请稍后再试");
    }


}
