/*
 * Binds the activity_op_margin layout, whose LinearLayout root holds an ImageView, a
 * RelativeLayout and four TextViews, to typed final fields. Both inflate methods inflate without
 * attaching, optionally add the root to a parent and hand it to bind. bind resolves each id in
 * turn and either returns a complete instance or throws with the resource name of the first id it
 * could not find.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityOpMarginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRound;

    /**
     * The lookup in bind returns whatever view sits under rl_op_paid; if that view is not a
     * RelativeLayout, the assignment there fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlOpPaid;

    @NonNull
    public final TextView tvMoneyCount;

    @NonNull
    public final TextView tvOpType;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvUserType;

    /**
     * Private; instances come only from bind, after every argument has been found non-null.
     */
    private ActivityOpMarginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRound,
            @NonNull RelativeLayout rlOpPaid, @NonNull TextView tvMoneyCount,
            @NonNull TextView tvOpType, @NonNull TextView tvRefund, @NonNull TextView tvUserType) {
        this.rootView = rootView;
        this.ivRound = ivRound;
        this.rlOpPaid = rlOpPaid;
        this.tvMoneyCount = tvMoneyCount;
        this.tvOpType = tvOpType;
        this.tvRefund = tvRefund;
        this.tvUserType = tvUserType;
    }

    @NonNull
    public static ActivityOpMarginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, for a caller that attaches the root itself later, e.g. through
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout's root that bind
        // expects; the parent, if any, only provides layout params.
        View root = inflater.inflate(R.layout.activity_op_margin, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpMarginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in field order; e.g. if both tv_money_count and tv_refund are missing,
            // the thrown message names tv_money_count.
            id = R.id.iv_round;
            ImageView ivRound = ViewBindings.findChildViewById(rootView, id);
            if (ivRound == null) {
                break missingId;
            }

            id = R.id.rl_op_paid;
            RelativeLayout rlOpPaid = ViewBindings.findChildViewById(rootView, id);
            if (rlOpPaid == null) {
                break missingId;
            }

            id = R.id.tv_money_count;
            TextView tvMoneyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyCount == null) {
                break missingId;
            }

            id = R.id.tv_op_type;
            TextView tvOpType = ViewBindings.findChildViewById(rootView, id);
            if (tvOpType == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_user_type;
            TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            // Only reached with all six references non-null; the cast requires the layout's root
            // to be a LinearLayout.
            return new ActivityOpMarginBinding((LinearLayout) rootView, ivRound, rlOpPaid,
                    tvMoneyCount, tvOpType, tvRefund, tvUserType);
        }
        // id still holds the value from the failed check, because each step assigns it before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
