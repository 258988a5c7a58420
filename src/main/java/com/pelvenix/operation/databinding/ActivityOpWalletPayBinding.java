/*
 * Binds the activity_op_wallet_pay layout: three direct views plus two included sub-layouts, each
 * wrapped in its own ViewWalletPayBinding. inflate creates the tree and defers to bind. For each
 * include, bind finds the included root as a plain View and passes it to
 * ViewWalletPayBinding.bind, so the nested views are reached through the nested binding rather
 * than through fields here. The instance is returned only when every top-level lookup succeeded.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityOpWalletPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvMoney;

    /**
     * Holds the nested binding, not a View; its root is the view found under view_alipay.
     */
    @NonNull
    public final ViewWalletPayBinding viewAlipay;

    @NonNull
    public final ViewWalletPayBinding viewWechatPay;

    /**
     * Private; bind is the only caller and passes nested bindings already built from their
     * included roots.
     */
    private ActivityOpWalletPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
            @NonNull TextView tvAgreement, @NonNull TextView tvMoney,
            @NonNull ViewWalletPayBinding viewAlipay, @NonNull ViewWalletPayBinding viewWechatPay) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.tvAgreement = tvAgreement;
        this.tvMoney = tvMoney;
        this.viewAlipay = viewAlipay;
        this.viewWechatPay = viewWechatPay;
    }

    @NonNull
    public static ActivityOpWalletPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpWalletPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root; attaching is done
        // separately just below.
        View root = inflater.inflate(R.layout.activity_op_wallet_pay, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpWalletPayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so if both iv_choose and tv_money were absent the
            // exception would name iv_choose.
            id = R.id.iv_choose;
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.view_alipay;
            // Found as a plain View because only its nested binding is stored; the View itself is
            // needed just to build that binding.
            View viewAlipay = ViewBindings.findChildViewById(rootView, id);
            if (viewAlipay == null) {
                break missingId;
            }
            // The two includes share the ViewWalletPayBinding type but get separate instances,
            // each reading views under its own included root.
            ViewWalletPayBinding binding__viewAlipay = ViewWalletPayBinding.bind(viewAlipay);

            id = R.id.view_wechat_pay;
            View viewWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (viewWechatPay == null) {
                break missingId;
            }
            ViewWalletPayBinding binding__viewWechatPay = ViewWalletPayBinding.bind(viewWechatPay);

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityOpWalletPayBinding((LinearLayout) rootView, ivChoose, tvAgreement,
                    tvMoney, binding__viewAlipay, binding__viewWechatPay);
        }
        // Resolves the numeric id to its full package:id/entry name so the message points at the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
