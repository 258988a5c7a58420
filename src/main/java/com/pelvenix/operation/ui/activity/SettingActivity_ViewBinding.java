/*
 * Connects SettingActivity's annotated fields to views in its layout and routes seven clickable
 * views to its onClick. The constructor looks up each id in the source view and casts it to the
 * field type. For clickable views it also keeps the view in a bound field and sets a
 * DebouncingOnClickListener that forwards the click. unbind clears the activity's fields and
 * removes each stored listener, and a second call throws.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class SettingActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null here to detect a repeated call.
	 */
	private SettingActivity target;

	/**
	 * Each clickable view is held separately so unbind can still remove its listener after the
	 * activity's own fields have been cleared.
	 */
	private View boundIvAction1View;
	private View boundChechkUpdateView;
	private View boundAboutView;
	private View boundExitView;
	private View boundResetNicknameView;
	private View boundAlarmPushView;
	private View boundAccountSecurityView;

	public SettingActivity_ViewBinding(SettingActivity target) {
		// Binds against the window's decor view, so the activity's content view must already be
		// set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		this.target = target;
 
		View view;
		// findRequiredView throws if the id is absent from source, and the description string
		// names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'mIvAction1' and method 'onClick'");
		target.mIvAction1 = Utils.castView(view, R.id.iv_action_1, "field 'mIvAction1'",
				ImageView.class);
		boundIvAction1View = view;
		// The debouncing listener ignores further clicks until a task it posts to the main thread
		// has run, so a quick double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		// mIvAction2, the title and the subtitle are bound without listeners, so no bound view
		// field is kept for them.
		target.mIvAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'mIvAction2'",
				ImageView.class);

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

		target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'mTvSubTitle'",
				TextView.class);


		 
		 
		// The update-check row gets a forwarding listener like the others even though the activity
		// hides it.
		view = Utils.findRequiredView(source, R.id.layout_chechk_update, "field 'layout_chechk_update' and method 'onClick'");
				target.layout_chechk_update = Utils.castView(view, R.id.layout_chechk_update,
						"field 'layout_chechk_update'", LinearLayout.class);
						boundChechkUpdateView = view;
						view.setOnClickListener(new DebouncingOnClickListener() {
							@Override
							public void doClick(View p0) {
								target.onClick(p0);
							}
						});

						view = Utils.findRequiredView(source, R.id.layout_about, "field 'layout_about' and method 'onClick'");
				target.layout_about = Utils.castView(view, R.id.layout_about, "field 'layout_about'",
						LinearLayout.class);
						boundAboutView = view;
						view.setOnClickListener(new DebouncingOnClickListener() {
							@Override
							public void doClick(View p0) {
								target.onClick(p0);
							}
						});

						view = Utils.findRequiredView(source, R.id.layout_exit, "field 'layout_exit' and method 'onClick'");
				target.layout_exit = Utils.castView(view, R.id.layout_exit, "field 'layout_exit'",
						LinearLayout.class);
						boundExitView = view;
						view.setOnClickListener(new DebouncingOnClickListener() {
							@Override
							public void doClick(View p0) {
								target.onClick(p0);
							}
						});

						view = Utils.findRequiredView(source, R.id.layout_reset_nickname, "field 'layout_reset_nickname' and method 'onClick'");
				target.layout_reset_nickname = Utils.castView(view, R.id.layout_reset_nickname, "field 'layout_reset_nickname'",
						LinearLayout.class);
						boundResetNicknameView = view;
						view.setOnClickListener(new DebouncingOnClickListener() {
							@Override
							public void doClick(View p0) {
								target.onClick(p0);
							}
						});



		view = Utils.findRequiredView(source, R.id.layout_alarm_push, "field 'layout_alarm_push' and method 'onClick'");
		target.layout_alarm_push = Utils.castView(view, R.id.layout_alarm_push, "field 'layout_alarm_push'",
				LinearLayout.class);
		boundAlarmPushView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.layout_account_security, "field 'layout_account_security' and method 'onClick'");
		target.layout_account_security = Utils.castView(view, R.id.layout_account_security, "field 'layout_account_security'",
				LinearLayout.class);
		boundAccountSecurityView = view;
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
		SettingActivity target = this.target;
		// Reading target into a local first lets the method null the field and still clear the
		// activity's views.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
 
		target.mIvAction1 = null;
		target.mIvAction2 = null;
		target.mTvTitle = null;
		target.mTvSubTitle = null;
		 
		target.layout_chechk_update = null;
		target.layout_about = null;
		target.layout_exit = null;
 
		target.layout_reset_nickname = null;
		target.layout_alarm_push = null;
		target.layout_account_security = null;

		// Listeners are removed through the stored views rather than through the activity fields,
		// which were set to null just above.
		boundIvAction1View.setOnClickListener(null);
		boundIvAction1View = null;
		boundChechkUpdateView.setOnClickListener(null);
		boundChechkUpdateView = null;
		boundAboutView.setOnClickListener(null);
		boundAboutView = null;
		boundExitView.setOnClickListener(null);
		boundExitView = null;
		boundResetNicknameView.setOnClickListener(null);
		boundResetNicknameView = null;
		boundAlarmPushView.setOnClickListener(null);
		boundAlarmPushView = null;
		boundAccountSecurityView.setOnClickListener(null);
		boundAccountSecurityView = null;
	}
}
