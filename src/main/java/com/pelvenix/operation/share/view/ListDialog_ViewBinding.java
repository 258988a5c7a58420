/*
 * Binds ListDialog's RecyclerView from the dialog's decor view, throwing if rv_content is missing
 * or is not a RecyclerView, and clears it again in unbind.
 */
package com.pelvenix.operation.share.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class ListDialog_ViewBinding implements Unbinder {
    private ListDialog target;

    @UiThread
    public ListDialog_ViewBinding(ListDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListDialog_ViewBinding(ListDialog target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ListDialog target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
    }
}
