/*
 * Binds an already inflated LinearLayout row with a label, a checkbox and two time groups. Each
 * group is a LinearLayout container with a text inside it. There are no inflate overloads, so
 * callers pass a root they already have to bind. bind looks up six ids in order and throws at the
 * first one missing. Each container and its inner text are exposed separately, so callers can
 * reach a whole group apart from the text it shows.
 */
package com.norverio.connection.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.connection.R;

/**
 * Binding for the rows it is bound to: tv_tip, cb, layout_start_time, tv_start_time, layout_end_time, tv_end_time.
 */
public final class LocalLayoutItemMultiTimeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final CheckBox cb;

    @NonNull
    public final LinearLayout layoutStartTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final LinearLayout layoutEndTime;

    @NonNull
    public final TextView tvEndTime;

    private LocalLayoutItemMultiTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull CheckBox cb, @NonNull LinearLayout layoutStartTime, @NonNull TextView tvStartTime, @NonNull LinearLayout layoutEndTime, @NonNull TextView tvEndTime) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.cb = cb;
        this.layoutStartTime = layoutStartTime;
        this.tvStartTime = tvStartTime;
        this.layoutEndTime = layoutEndTime;
        this.tvEndTime = tvEndTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first id that is missing.
     */
    @NonNull
    public static LocalLayoutItemMultiTimeSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tip, checkbox, start container, start text, end container, end text. A null
        // at any step breaks out with id set to that step's id, so a row missing only tv_end_time
        // fails naming tv_end_time.
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.cb;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.layout_start_time;
            // findChildViewById searches below the root, so this finds the inner start container
            // rather than the root even though both are LinearLayouts.
            LinearLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutStartTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.layout_end_time;
            LinearLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutEndTime == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // All six lookups succeeded. The root must be a LinearLayout for the cast.
            return new LocalLayoutItemMultiTimeSelectBinding((LinearLayout) rootView, tvTip, cb, layoutStartTime, tvStartTime, layoutEndTime, tvEndTime);
        }
        // Resolves the id kept from the failing lookup into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
