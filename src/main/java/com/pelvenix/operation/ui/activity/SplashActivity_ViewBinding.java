/*
 * Binds SplashActivity's pager and start button from its layout and forwards button clicks,
 * debounced, to the activity's onClick. unbind clears both fields and removes the stored button
 * listener, throwing if called a second time.
 */
package com.pelvenix.operation.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;

	private View boundBtnStartExperienceView;

	public SplashActivity_ViewBinding(SplashActivity target) {
		// Uses the window's decor view, so the content view must be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	public SplashActivity_ViewBinding(final SplashActivity target, View source) {
		this.target = target;

		View view;
		// The pager gets no listener here, because the activity registers itself as the pager's
		// page-change listener in initShowViews.
		target.view_pager = Utils.findRequiredViewAsType(source, R.id.viewpager_splash,
				"field 'view_pager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.btn_guide_start_experience,
				"field 'btnStartExperience' and method 'onClick'");
		target.btnStartExperience = Utils
				.castView(view, R.id.btn_guide_start_experience, "field 'btnStartExperience'",
						Button.class);
		boundBtnStartExperienceView = view;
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
		SplashActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_pager = null;
		target.btnStartExperience = null;

		boundBtnStartExperienceView.setOnClickListener(null);
		boundBtnStartExperienceView = null;
	}
}
