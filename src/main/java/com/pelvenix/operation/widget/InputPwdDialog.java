/*
 * Shows a six-cell password entry dialog and passes the typed password, with the signed-in user's
 * uid, to the presenter for comparison. The caller supplies the ProgressBar and the presenter.
 * onCreate sets the layout and lets ButterKnife fill the annotated view fields, so none of them
 * can be used before the dialog is created. Each start clears the grid, and either button closes
 * the dialog.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.imp.EditInveterPresenterImp;
import com.pelvenix.operation.manager.AuthManager;
import com.jungly.gridpasswordview.GridPasswordView;

public class InputPwdDialog extends Dialog {
    /**
     * Used only to reach the input method service when the sixth character is typed.
     */
    Context context;
    /**
     * Owned by the caller: this dialog makes it visible when Done is pressed and never hides it.
     */
    ProgressBar progressBar;
    @BindView(R.id.btn_dialog_done)
    Button btn_dialog_done;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.gpv_pwd)
    GridPasswordView gpv_pwd;
    EditInveterPresenterImp editInveterPresenterImp;

    public InputPwdDialog(Context context, ProgressBar progressBar,EditInveterPresenterImp editInveterPresenterImp) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
        this.progressBar = progressBar;
        this.editInveterPresenterImp=editInveterPresenterImp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_inputpwd);
        // ButterKnife finds InputPwdDialog_ViewBinding and binds it against the window's decor
        // view, so the three annotated fields stay null until this line runs and the layout must
        // already be set.
        ButterKnife.bind(this);
        gpv_pwd.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Once all six cells are filled, the soft keyboard is toggled so that it goes away
                // and the Done button is not covered.
                if(psw.length()==6){
                    InputMethodManager imm = ((InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void onInputFinish(String psw) {
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so reopening the same dialog never shows digits from an earlier
        // attempt.
        gpv_pwd.clearPassword();
    }

    @OnClick({R.id.btn_dialog_done, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_done:
                // Progress is shown before the request, and the dialog closes right after it
                // without waiting for the presenter's answer.
                progressBar.setVisibility(View.VISIBLE);
                String passkey=AuthManager.getInstance().getUser().getUserUid();
                // The same uid string is passed as both the uid and the passkey argument.
                String uid=passkey;
                // Whatever has been typed is sent, even when fewer than six cells are filled.
                String pwd=gpv_pwd.getPassWord();
                editInveterPresenterImp.comparepassword(uid,pwd,passkey);
                gpv_pwd.clearPassword();
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
