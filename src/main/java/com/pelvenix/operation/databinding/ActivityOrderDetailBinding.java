/*
 * Binds the activity_order_detail layout to twenty-five typed fields under a RelativeLayout root:
 * three layout groups, a ScrollView, a SwipeRefreshLayout and twenty TextViews. inflate builds the
 * tree without attaching it and hands it to bind. bind checks each id in a fixed order and
 * constructs the object only when all twenty-five are found; otherwise it throws with the first
 * missing id's resource name. The fields are final and set once in the private constructor, so a
 * caller only ever holds a fully populated instance.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * A RelativeLayout here, and getRoot returns that type; bind's cast therefore fails with
     * ClassCastException if the layout's root is any other ViewGroup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llInvoice;

    /**
     * Typed RelativeLayout, unlike llInvoice and llTop; the assignment in bind throws
     * ClassCastException if the view under ll_pay is not a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout llPay;

    @NonNull
    public final LinearLayout llTop;

    /**
     * scAll and swipeRefreshLayout are matched only by id below the root; bind does not check how
     * the two are nested.
     */
    @NonNull
    public final ScrollView scAll;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvAddressee;

    @NonNull
    public final TextView tvCommodityDetails;

    @NonNull
    public final TextView tvCommodityTitle;

    @NonNull
    public final TextView tvConsigneeAddress;

    @NonNull
    public final TextView tvCurrentState;

    @NonNull
    public final TextView tvCurrentStateNotice;

    @NonNull
    public final TextView tvInvoiceOederContent;

    @NonNull
    public final TextView tvInvoiceTitle;

    @NonNull
    public final TextView tvInvoiceType;

    @NonNull
    public final TextView tvInvoiceValue;

    @NonNull
    public final TextView tvOrderCoupon;

    @NonNull
    public final TextView tvOrderLogistics;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderPay;

    @NonNull
    public final TextView tvOrderSum;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayMode;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees each argument
     * was found non-null; the parameters follow the same order as the lookups.
     */
    private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llInvoice, @NonNull RelativeLayout llPay,
            @NonNull LinearLayout llTop, @NonNull ScrollView scAll,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddressee,
            @NonNull TextView tvCommodityDetails, @NonNull TextView tvCommodityTitle,
            @NonNull TextView tvConsigneeAddress, @NonNull TextView tvCurrentState,
            @NonNull TextView tvCurrentStateNotice, @NonNull TextView tvInvoiceOederContent,
            @NonNull TextView tvInvoiceTitle, @NonNull TextView tvInvoiceType,
            @NonNull TextView tvInvoiceValue, @NonNull TextView tvOrderCoupon,
            @NonNull TextView tvOrderLogistics, @NonNull TextView tvOrderNumber,
            @NonNull TextView tvOrderPay, @NonNull TextView tvOrderSum,
            @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPay,
            @NonNull TextView tvPayMode, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.llInvoice = llInvoice;
        this.llPay = llPay;
        this.llTop = llTop;
        this.scAll = scAll;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAddressee = tvAddressee;
        this.tvCommodityDetails = tvCommodityDetails;
        this.tvCommodityTitle = tvCommodityTitle;
        this.tvConsigneeAddress = tvConsigneeAddress;
        this.tvCurrentState = tvCurrentState;
        this.tvCurrentStateNotice = tvCurrentStateNotice;
        this.tvInvoiceOederContent = tvInvoiceOederContent;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.tvInvoiceType = tvInvoiceType;
        this.tvInvoiceValue = tvInvoiceValue;
        this.tvOrderCoupon = tvOrderCoupon;
        this.tvOrderLogistics = tvOrderLogistics;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderPay = tvOrderPay;
        this.tvOrderSum = tvOrderSum;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvPay = tvPay;
        this.tvPayMode = tvPayMode;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied as layout params until a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, with no copy or re-inflation.
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the layout's own root, which is what bind
        // casts and searches.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names, containers first because ll_
            // and sc_ sort before tv_; e.g. with both ll_top and tv_phone missing, the message
            // names ll_top.
            id = R.id.ll_invoice;
            // findChildViewById searches the views under rootView, so the root's own id never
            // satisfies a lookup.
            LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llInvoice == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            RelativeLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.sc_all;
            ScrollView scAll = ViewBindings.findChildViewById(rootView, id);
            if (scAll == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // The assignment checks the type, so the layout must hold an androidx
            // SwipeRefreshLayout under this id, not just any ViewGroup.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_addressee;
            TextView tvAddressee = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressee == null) {
                break missingId;
            }

            id = R.id.tv_commodity_details;
            TextView tvCommodityDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityDetails == null) {
                break missingId;
            }

            id = R.id.tv_commodity_title;
            TextView tvCommodityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityTitle == null) {
                break missingId;
            }

            id = R.id.tv_consignee_address;
            TextView tvConsigneeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvConsigneeAddress == null) {
                break missingId;
            }

            // tv_current_state and tv_current_state_notice are separate ids; finding one tells
            // nothing about the other, so each gets its own check.
            id = R.id.tv_current_state;
            TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentState == null) {
                break missingId;
            }

            id = R.id.tv_current_state_notice;
            TextView tvCurrentStateNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStateNotice == null) {
                break missingId;
            }

            id = R.id.tv_invoice_oeder_content;
            TextView tvInvoiceOederContent = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceOederContent == null) {
                break missingId;
            }

            id = R.id.tv_invoice_title;
            TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceTitle == null) {
                break missingId;
            }

            id = R.id.tv_invoice_type;
            TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceType == null) {
                break missingId;
            }

            id = R.id.tv_invoice_value;
            TextView tvInvoiceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceValue == null) {
                break missingId;
            }

            id = R.id.tv_order_coupon;
            TextView tvOrderCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCoupon == null) {
                break missingId;
            }

            id = R.id.tv_order_logistics;
            TextView tvOrderLogistics = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderLogistics == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_pay;
            TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPay == null) {
                break missingId;
            }

            id = R.id.tv_order_sum;
            TextView tvOrderSum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSum == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_order_type;
            TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }

            // tv_pay and tv_pay_mode are likewise separate ids, each checked on its own.
            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_mode;
            TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Argument order has to match the constructor's parameter list; since most arguments
            // are TextViews, swapping two of them would still compile and bind the wrong field.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, llInvoice, llPay,
                    llTop, scAll, swipeRefreshLayout, tvAddressee, tvCommodityDetails,
                    tvCommodityTitle, tvConsigneeAddress, tvCurrentState, tvCurrentStateNotice,
                    tvInvoiceOederContent, tvInvoiceTitle, tvInvoiceType, tvInvoiceValue,
                    tvOrderCoupon, tvOrderLogistics, tvOrderNumber, tvOrderPay, tvOrderSum,
                    tvOrderTime, tvOrderType, tvPay, tvPayMode, tvPhone);
        }
        // The resource name has the form package:id/entry, e.g. "com.pelvenix.operation:id/tv_phone"
        // when only the last view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance exists, so a caller that catches it has no partial binding to
        // use; the message carries the full resource name resolved just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
