/*
 * Binds the fragment_load_monitoring_chart layout, whose SwipeRefreshLayout root is also exposed
 * as the swipeRefreshLayout field. bind finds descendant views by id in a fixed order, takes the
 * refresh layout from the root by cast, and binds the default_layout view through
 * LayoutChartBatteryBarBinding.bind, storing that nested binding instead of the view. The instance
 * is built only after every step succeeds. A missing view raises a NullPointerException naming its
 * id. inflate creates the layout and feeds its root to bind.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLoadMonitoringChartBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as the swipeRefreshLayout field.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final Button bntDate;
    @NonNull
    public final TabLayout chooseTabLayout;
    @NonNull
    public final LinearLayout dateLayout;
    /**
     * A nested binding rather than a view; the default_layout view itself is reachable through
     * defaultLayout.getRoot().
     */
    @NonNull
    public final LayoutChartBatteryBarBinding defaultLayout;
    @NonNull
    public final ImageView leftNextIv;
    @NonNull
    public final ImageView moreCodeIv;
    /**
     * rightNewxtIv keeps the spelling of its id, right_newxt_iv.
     */
    @NonNull
    public final ImageView rightNewxtIv;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final TextView tvUnit;

    /**
     * Private; bind supplies every argument after its lookup or cast succeeded.
     */
    private FragmentLoadMonitoringChartBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Button bntDate, @NonNull TabLayout chooseTabLayout,
            @NonNull LinearLayout dateLayout, @NonNull LayoutChartBatteryBarBinding defaultLayout,
            @NonNull ImageView leftNextIv, @NonNull ImageView moreCodeIv,
            @NonNull ImageView rightNewxtIv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvSn, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.bntDate = bntDate;
        this.chooseTabLayout = chooseTabLayout;
        this.dateLayout = dateLayout;
        this.defaultLayout = defaultLayout;
        this.leftNextIv = leftNextIv;
        this.moreCodeIv = moreCodeIv;
        this.rightNewxtIv = rightNewxtIv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSn = tvSn;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout attributes are not turned into LayoutParams.
     */
    @NonNull
    public static FragmentLoadMonitoringChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false at inflation so the returned view is the layout root. Adding to
     * parent afterwards requires a non-null parent.
     */
    @NonNull
    public static FragmentLoadMonitoringChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_load_monitoring_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Steps run from bnt_date to tv_unit. Example: if right_newxt_iv and tv_sn are both missing,
     * the seventh lookup breaks out and only right_newxt_iv is named.
     */
    @NonNull
    public static FragmentLoadMonitoringChartBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.bnt_date;
            Button bntDate = ViewBindings.findChildViewById(rootView, id);
            if (bntDate == null) {
                break missingId;
            }

            id = R.id.choose_tab_layout;
            TabLayout chooseTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseTabLayout == null) {
                break missingId;
            }

            id = R.id.date_layout;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.default_layout;
            // Held as a plain View because it is only handed to the nested bind, which works from
            // a View.
            View defaultLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind leaves this method unchanged, since nothing here
            // catches it, and left_next_iv and the later views are never checked.
            LayoutChartBatteryBarBinding binding_defaultLayout = LayoutChartBatteryBarBinding.bind(defaultLayout);

            id = R.id.left_next_iv;
            ImageView leftNextIv = ViewBindings.findChildViewById(rootView, id);
            if (leftNextIv == null) {
                break missingId;
            }

            id = R.id.more_code_iv;
            ImageView moreCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (moreCodeIv == null) {
                break missingId;
            }

            id = R.id.right_newxt_iv;
            ImageView rightNewxtIv = ViewBindings.findChildViewById(rootView, id);
            if (rightNewxtIv == null) {
                break missingId;
            }

            // No id is set because there is no lookup to fail. A root that is not a
            // SwipeRefreshLayout throws ClassCastException here, before tv_sn and tv_unit are
            // checked.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_sn;
            TextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The nested binding, not the raw view, is stored in defaultLayout.
            return new FragmentLoadMonitoringChartBinding((SwipeRefreshLayout) rootView, bntDate,
                    chooseTabLayout, dateLayout, binding_defaultLayout, leftNextIv, moreCodeIv,
                    rightNewxtIv, swipeRefreshLayout, tvSn, tvUnit);
        }
        // id was last set by the lookup that returned null, so the message names that view. A
        // failure inside the nested bind never reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
