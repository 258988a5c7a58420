/*
 * Binds the plant-type popup's three choice views onto the dialog's fields and forwards their
 * clicks, debounced, to the dialog's onClick(View), where the view id selects the type code. Each
 * view is also kept in a field here so that unbind() can remove its listener. unbind() clears the
 * dialog's fields and listeners, and it throws if it is called a second time.
 */
package com.pelvenix.operation.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PlantTypeDialog_ViewBinding implements Unbinder {
    private PlantTypeDialog target;

    private View gridplantClickView;
    private View storeplantClickView;
    private View mixedplantClickView;

    @UiThread
    public PlantTypeDialog_ViewBinding(final PlantTypeDialog target, View source) {
        this.target = target;

        View gridplantView = Utils.findRequiredView(source, R.id.rb_gridplant, "field 'rb_gridplant' and method 'onClick'");
        target.rb_gridplant = Utils.castView(gridplantView, R.id.rb_gridplant, "field 'rb_gridplant'", TextView.class);
        gridplantClickView = gridplantView;
        // All three views get the same listener, so the dialog can distinguish them only by id,
        // and each view must keep its own id.
        gridplantView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View storeplantView = Utils.findRequiredView(source, R.id.rb_storeplant, "field 'rb_storeplant' and method 'onClick'");
        target.rb_storeplant = Utils.castView(storeplantView, R.id.rb_storeplant, "field 'rb_storeplant'", TextView.class);
        storeplantClickView = storeplantView;
        storeplantView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View mixedplantView = Utils.findRequiredView(source, R.id.rb_mixedplant, "field 'rb_mixedplant' and method 'onClick'");
        target.rb_mixedplant = Utils.castView(mixedplantView, R.id.rb_mixedplant, "field 'rb_mixedplant'", TextView.class);
        mixedplantClickView = mixedplantView;
        mixedplantView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat call fail at the check above.
        this.target = null;

        target.rb_gridplant = null;
        target.rb_storeplant = null;
        target.rb_mixedplant = null;

        // Removing the listeners breaks the link from the views back to the dialog, which each
        // listener captures.
        gridplantClickView.setOnClickListener(null);
        gridplantClickView = null;
        storeplantClickView.setOnClickListener(null);
        storeplantClickView = null;
        mixedplantClickView.setOnClickListener(null);
        mixedplantClickView = null;
    }
}
