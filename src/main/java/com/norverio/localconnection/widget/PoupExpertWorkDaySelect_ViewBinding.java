/*
 * Binds PoupExpertWorkDaySelect's view fields from a source view and routes clicks on
 * tv_edit_close and tv_add to onBind1Click and onBind2Click. The constructor looks up each
 * required view by id, casting where a specific type is needed. It keeps the two clickable views
 * so unbind can detach their listeners. unbind can succeed once: it clears the target's six view
 * fields and both listeners, and a second call throws IllegalStateException.
 */
package com.norverio.localconnection.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class PoupExpertWorkDaySelect_ViewBinding implements Unbinder {
    private PoupExpertWorkDaySelect target;

    /**
     * Kept only so unbind can remove the click listener set on tv_edit_close.
     */
    private View view2131428065;
    /**
     * Kept only so unbind can remove the click listener set on tv_add.
     */
    private View view2131427989;

    @UiThread
    public PoupExpertWorkDaySelect_ViewBinding(final PoupExpertWorkDaySelect target, View source) {
        this.target = target;

        View view;
        // Throws when source has no view with this id or the view is not a LinearLayout; the
        // message string names the field for that error.
        target.ll_working_day = Utils.findRequiredViewAsType(source, R.id.ll_working_day, "field 'll_working_day'", LinearLayout.class);
        target.include_working_day = Utils.findRequiredView(source, R.id.include_working_day, "field 'include_working_day'");
        view = Utils.findRequiredView(source, R.id.tv_edit_close, "field 'tv_edit_close' and method 'onBind1Click'");
        target.tv_edit_close = Utils.castView(view, R.id.tv_edit_close, "field 'tv_edit_close'", TextView.class);
        view2131428065 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
        // double tap calls onBind1Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        target.tv_edit_title = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tv_edit_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onBind2Click'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        view2131427989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoupExpertWorkDaySelect target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any later call fails the check above instead
        // of clearing fields again.
        this.target = null;

        target.ll_working_day = null;
        target.include_working_day = null;
        target.tv_edit_close = null;
        target.tv_edit_title = null;
        target.tv_add = null;
        target.recyclerView = null;

        view2131428065.setOnClickListener(null);
        view2131428065 = null;
        view2131427989.setOnClickListener(null);
        view2131427989 = null;
    }
}
