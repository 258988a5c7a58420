/*
 * Binds the views of ProxyUserActivity's layout into the activity's fields and sends clicks on
 * seven views to its onClick. The constructor resolves each id under a root view, checks its class
 * where a typed field needs it, and writes the result to the target. Clickable views are also
 * stored here with a debouncing listener attached, because two of them have no field on the
 * target. unbind reverses the steps: it resets every field, then detaches each listener. A binding
 * must be unbound at most once.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binder for ProxyUserActivity: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class ProxyUserActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private ProxyUserActivity target;
    /**
     * Kept only for unbind to detach listeners; iv_list_action_1 and iv_list_action_2 are
     * reachable from nowhere else.
     */
    private View viewR_id_iv_action_1;
    private View viewR_id_iv_action_2;
    private View viewR_id_btn_save;
    private View viewR_id_tv_area_code_content;
    private View viewR_id_bnt_send_code;
    private View viewR_id_iv_list_action_1;
    private View viewR_id_iv_list_action_2;

    /**
     * Uses the window's decor view as the root, so this form is usable only after setContentView.
     */
    public ProxyUserActivity_ViewBinding(ProxyUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProxyUserActivity_ViewBinding(final ProxyUserActivity target, View source) {
        this.target = target;
        View view;
        // The field is named createActionBar but bound to the id view_title_bar; the message
        // string names the field, so a failure report points to createActionBar.
        target.createActionBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'createActionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is found once and reused for both the field and the listener, so the field and
        // the click source are the same view.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onClick'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        viewR_id_iv_action_1 = view;
        // All seven listeners forward to the same target.onClick with the clicked view, so the
        // activity must branch on that view's id; the debouncing base ignores another click until
        // the main thread has finished with the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        // Only the class is checked here; this binding attaches no listener to the checkbox, so
        // its changes reach the activity only through its own code.
        target.cbAction3 = Utils.findRequiredViewAsType(source, R.id.cb_action_3, "field 'cbAction3'", CheckBox.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.tv_user_list_title = Utils.findRequiredViewAsType(source, R.id.tv_user_list_title, "field 'tv_user_list_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onClick'");
        target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        viewR_id_iv_action_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each typed lookup throws IllegalStateException if the id is absent or the view is of
        // another class; bindings made before the failure remain.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.tvErrorPhone = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'tvErrorPhone'", TextView.class);
        target.trErrorPhone = Utils.findRequiredViewAsType(source, R.id.tr_error_phone, "field 'trErrorPhone'", TableRow.class);
        target.tvErrorMail = Utils.findRequiredViewAsType(source, R.id.tv_error_mail, "field 'tvErrorMail'", TextView.class);
        target.trErrorMail = Utils.findRequiredViewAsType(source, R.id.tr_error_mail, "field 'trErrorMail'", TableRow.class);
        // Plain View lookups such as this one skip the class check, so any view under the id is
        // accepted.
        target.vLinePhone = Utils.findRequiredView(source, R.id.v_line_phone, "field 'vLinePhone'");
        // The field listActionBar maps to the id layout_list_action_bar and must be a
        // RelativeLayout.
        target.listActionBar = Utils.findRequiredViewAsType(source, R.id.layout_list_action_bar, "field 'listActionBar'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.swipeRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecycler, "field 'swipeRefreshRecycler'", SwipeRecyclerView.class);
        // btnSave must be a Button; a view of another class under btn_save throws before its
        // listener is set.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewR_id_btn_save = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // A TextView that takes clicks; its listener calls the same onClick as the buttons.
        view = Utils.findRequiredView(source, R.id.tv_area_code_content, "field 'tvAreaCodeContent' and method 'onClick'");
        target.tvAreaCodeContent = Utils.castView(view, R.id.tv_area_code_content, "field 'tvAreaCodeContent'", TextView.class);
        viewR_id_tv_area_code_content = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tablePhone = Utils.findRequiredViewAsType(source, R.id.table_phone, "field 'tablePhone'", TableRow.class);
        target.tableNotice = Utils.findRequiredViewAsType(source, R.id.table_notice, "field 'tableNotice'", TableRow.class);
        target.vLineEmail = Utils.findRequiredView(source, R.id.v_line_email, "field 'vLineEmail'");
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.tbSmsCode = Utils.findRequiredViewAsType(source, R.id.tb_sms_code, "field 'tbSmsCode'", TableRow.class);
        target.vLineSms = Utils.findRequiredView(source, R.id.v_line_sms, "field 'vLineSms'");
        // The id is spelled bnt_send_code and the field bntSendCode; both spellings must match the
        // layout and the activity as written.
        view = Utils.findRequiredView(source, R.id.bnt_send_code, "field 'bntSendCode' and method 'onClick'");
        target.bntSendCode = Utils.castView(view, R.id.bnt_send_code, "field 'bntSendCode'", Button.class);
        viewR_id_bnt_send_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tbEmail = Utils.findRequiredViewAsType(source, R.id.tb_email, "field 'tbEmail'", TableRow.class);
        // Bound only for its click, so the activity has no field for iv_list_action_1; the same
        // holds for iv_list_action_2 below.
        view = Utils.findRequiredView(source, R.id.iv_list_action_1, "method 'onClick'");
        viewR_id_iv_list_action_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list_action_2, "method 'onClick'");
        viewR_id_iv_list_action_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy, because the field is set to null before the target's fields are reset.
        ProxyUserActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind, so callers must unbind once per binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a throw later in this method still leaves the binding
        // marked as unbound.
        this.target = null;

        // Resetting every field lets the activity release the views.
        target.createActionBar = null;
        target.tvTitle = null;
        target.ivAction1 = null;
        target.etName = null;
        target.etEmail = null;
        target.cbAction3 = null;
        target.etSearchContent = null;
        target.tv_user_list_title = null;
        target.ivAction2 = null;
        target.etPhoneNum = null;
        target.tvErrorPhone = null;
        target.trErrorPhone = null;
        target.tvErrorMail = null;
        target.trErrorMail = null;
        target.vLinePhone = null;
        target.listActionBar = null;
        target.swipeRefreshLayout = null;
        target.swipeRefreshRecycler = null;
        target.btnSave = null;
        target.rlLayout = null;
        target.etPassword = null;
        target.tvAreaCodeContent = null;
        target.tablePhone = null;
        target.tableNotice = null;
        target.vLineEmail = null;
        target.etSmsCode = null;
        target.tbSmsCode = null;
        target.vLineSms = null;
        target.bntSendCode = null;
        target.tbEmail = null;

        // Each listener is removed before its reference is dropped, so no view keeps an anonymous
        // class that holds the activity.
        viewR_id_iv_action_1.setOnClickListener(null);
        viewR_id_iv_action_1 = null;

        viewR_id_iv_action_2.setOnClickListener(null);
        viewR_id_iv_action_2 = null;

        viewR_id_btn_save.setOnClickListener(null);
        viewR_id_btn_save = null;

        viewR_id_tv_area_code_content.setOnClickListener(null);
        viewR_id_tv_area_code_content = null;

        viewR_id_bnt_send_code.setOnClickListener(null);
        viewR_id_bnt_send_code = null;

        viewR_id_iv_list_action_1.setOnClickListener(null);
        viewR_id_iv_list_action_1 = null;

        // Only this class holds this reference, so without this step the listener on
        // iv_list_action_2 could not be removed at all.
        viewR_id_iv_list_action_2.setOnClickListener(null);
        viewR_id_iv_list_action_2 = null;
    }
}
