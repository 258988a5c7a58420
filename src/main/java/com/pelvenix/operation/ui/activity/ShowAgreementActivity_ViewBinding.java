/*
 * Binds ShowAgreementActivity's button, back icon and title from its layout, and sends clicks on
 * the button and icon to its onClick through debouncing listeners. The clickable views are kept so
 * unbind can remove their listeners after nulling the activity's fields. unbind throws if the
 * bindings were already cleared.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class ShowAgreementActivity_ViewBinding implements Unbinder {
	private ShowAgreementActivity target;

	private View boundBtnOkView;
	private View boundIvAction1View;

	public ShowAgreementActivity_ViewBinding(ShowAgreementActivity target) {
		// Uses the decor view, so the activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public ShowAgreementActivity_ViewBinding(final ShowAgreementActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
		target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
		boundBtnOkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		// A missing id makes findRequiredView throw, with the description string naming the field
		// and method.
		view = Utils.findRequiredView(source, R.id.iv_action_1,
				"field 'ivAction1' and method 'onClick'");
		target.ivAction1 =
				Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
		boundIvAction1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		// The title has no click handler, so it is bound by type alone and not stored for unbind.
		target.tvTitle =
				Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
						TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		ShowAgreementActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btn_ok = null;
		target.ivAction1 = null;
		target.tvTitle = null;

		boundBtnOkView.setOnClickListener(null);
		boundBtnOkView = null;
		boundIvAction1View.setOnClickListener(null);
		boundIvAction1View = null;
	}
}
