/*
 * Binds LoginActivity's view fields from a root view and sends every bound click to the activity's
 * one onClick method. The constructor looks each view up by id. It stores the view in the matching
 * target field and keeps its own reference to each clickable view. unbind must run at most once.
 * It clears the target's fields and detaches every click listener, using those kept references.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Binder for LoginActivity: its fields and the clicks routed to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only while bound; unbind uses it to detect a second call and nulls it first.
	 */
	private LoginActivity target;

	/**
	 * Kept apart from the target's fields so unbind can still detach listeners after those fields
	 * are nulled; ll_login has no target field at all, so this is its only reference.
	 */
	private View view_cl_node_select;
	private View view_ll_login;
	private View view_tv_forget_password;
	private View view_iv_accounts;
	private View view_iv_pass;
	private View view_btn_login;
	private View view_tv_sms;
	private View view_tv_stations;
	private View view_tv_register_station;
	private View view_btn_local_connect;

	/**
	 * Looks views up under the window's decor view, so the activity's layout must already be set
	 * or the required lookups throw.
	 */
	public LoginActivity_ViewBinding(LoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, and the quoted text names the field and
		// method in that error; castView then throws if the view is not a TextView.
		view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onClick'");
		target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
		view_tv_forget_password = view;
		// A debounced listener, so a rapid double tap reaches onClick once rather than twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every bound view calls the same onClick and passes itself, so the activity must
				// tell the views apart by the view it receives.
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'onClick'");
		target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", TextView.class);
		view_tv_sms = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Bound as a field only; the input fields take no click listener.
		target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_accounts, "field 'iv_accounts' and method 'onClick'");
		target.iv_accounts = Utils.castView(view, R.id.iv_accounts, "field 'iv_accounts'", ImageView.class);
		view_iv_accounts = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_pass, "field 'iv_pass' and method 'onClick'");
		target.iv_pass = Utils.castView(view, R.id.iv_pass, "field 'iv_pass'", ImageView.class);
		view_iv_pass = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
		target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
		view_btn_login = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_stations, "field 'btnStations' and method 'onClick'");
		target.btnStations = Utils.castView(view, R.id.tv_stations, "field 'btnStations'", TextView.class);
		view_tv_stations = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_register_station, "field 'btnRegisterStation' and method 'onClick'");
		target.btnRegisterStation = Utils.castView(view, R.id.tv_register_station, "field 'btnRegisterStation'", TextView.class);
		view_tv_register_station = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_local_connect, "field 'btnLocalConnect' and method 'onClick'");
		target.btnLocalConnect = Utils.castView(view, R.id.btn_local_connect, "field 'btnLocalConnect'", Button.class);
		view_btn_local_connect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tvNode'", TextView.class);
		// Stored as a plain View with no cast, so any view type in the layout fits this field.
		view = Utils.findRequiredView(source, R.id.cl_node_select, "field 'clNodeSelect' and method 'onClick'");
		target.clNodeSelect = view;
		view_cl_node_select = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Bound only for its click; the description names the method alone because LoginActivity
		// has no field for it.
		view = Utils.findRequiredView(source, R.id.ll_login, "method 'onClick'");
		view_ll_login = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		LoginActivity target = this.target;
		// A second unbind fails loudly instead of touching views that were already released.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_forget_password = null;
		target.tv_sms = null;
		target.etUsername = null;
		target.iv_accounts = null;
		target.etPassword = null;
		target.iv_pass = null;
		target.btnLogin = null;
		target.btnStations = null;
		target.btnRegisterStation = null;
		target.btnLocalConnect = null;
		target.tvNode = null;
		target.clNodeSelect = null;

		// The anonymous listeners capture the activity, so detaching them stops the views from
		// keeping it reachable after unbind.
		view_cl_node_select.setOnClickListener(null);
		view_cl_node_select = null;
		view_ll_login.setOnClickListener(null);
		view_ll_login = null;
		view_tv_forget_password.setOnClickListener(null);
		view_tv_forget_password = null;
		view_iv_accounts.setOnClickListener(null);
		view_iv_accounts = null;
		view_iv_pass.setOnClickListener(null);
		view_iv_pass = null;
		view_btn_login.setOnClickListener(null);
		view_btn_login = null;
		view_tv_sms.setOnClickListener(null);
		view_tv_sms = null;
		view_tv_stations.setOnClickListener(null);
		view_tv_stations = null;
		view_tv_register_station.setOnClickListener(null);
		view_tv_register_station = null;
		view_btn_local_connect.setOnClickListener(null);
		view_btn_local_connect = null;
	}
}
