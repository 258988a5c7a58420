/*
 * Ties MyOPerationFragment's list and no-data text to the layout with ButterKnife, and clears both
 * on unbind.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvenix.operation.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binder for MyOPerationFragment: looks up its bound views by id and routes its click ids to the
 * annotated methods. unbind reverses this.
 */
public class MyOPerationFragment_ViewBinding implements Unbinder {
    private MyOPerationFragment target;

    public MyOPerationFragment_ViewBinding(final MyOPerationFragment target, View source) {
        this.target = target;
        View view;
        // Throws if the id is missing or the view is of another type; the quoted text names the
        // field in that error.
        target.recyclerView_op_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_op_list, "field 'recyclerView_op_list'", RecyclerView.class);
        target.tv_nodata_message = Utils.findRequiredViewAsType(source, R.id.tv_nodata_message, "field 'tv_nodata_message'", TextView.class);
    }

    @Override
    public void unbind() {
        MyOPerationFragment target = this.target;
        // unbind may run once; a second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView_op_list = null;
        target.tv_nodata_message = null;
    }
}
