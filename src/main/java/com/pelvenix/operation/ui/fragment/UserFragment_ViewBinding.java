/*
 * Connects the views of a UserFragment's layout to fields on that fragment and routes clicks on
 * sixteen of those views to its single onClick method, following ButterKnife's Unbinder contract.
 * The constructor looks up each view in the source view and stores typed references on the target.
 * It also keeps its own reference to every clickable view and attaches a debouncing click listener
 * to it. unbind reverses this: it nulls the target's fields, removes each listener and drops its
 * own references. The constructor runs once per instance, and unbind can succeed only once after
 * it.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.CircleImageView;

/**
 * Holds the per-instance state needed to undo the binding, so one instance serves exactly one
 * target and one source view tree.
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value is what marks the
     * bindings as already cleared.
     */
    private UserFragment target;

    /**
     * These sixteen fields each hold a view that received a click listener, including the two
     * views that have no field on the target, so unbind can detach every listener without
     * searching the view tree again.
     */
    private View view7f090513;
    private View view7f090615;
    private View view7f0905d8;
    private View view7f090616;
    private View view7f0904b8;
    private View view7f090e2d;
    private View view7f09054d;
    private View view7f0905a6;
    private View view7f09098c;
    private View view7f09050d;
    private View view7f0905a8;
    private View view7f0905a7;
    private View view7f0905a9;
    private View view7f0905f4;
    private View view7f0910c3;
    private View view7f0905c1;

    /**
     * Every lookup below throws through ButterKnife if its id is absent from source, so a layout
     * missing any of these views fails here rather than later with a null field; each description
     * string only feeds that error message.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast for views that need only a field
        // and no listener.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        // Clickable views are looked up untyped first because the same View object is needed three
        // times: cast into the target field, saved here for unbind, and given a listener.
        View view = Utils.findRequiredView(source, R.id.layout_data_recharge, "field 'mLayoutNetworkCard' and method 'onClick'");
        target.mLayoutNetworkCard = Utils.castView(view, R.id.layout_data_recharge, "field 'mLayoutNetworkCard'", LinearLayout.class);
        // Kept here rather than read back from target.mLayoutNetworkCard, because unbind nulls the
        // target fields before it detaches the listeners.
        view7f090513 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previously
        // handled click has been re-enabled on the main thread, which filters rapid double taps
        // before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All sixteen listeners call the same target.onClick, so the fragment has to tell
                // the sources apart itself, for example by v.getId(); adding a view here only
                // makes its clicks reach that method.
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.layout_user_feedback, "field 'mLayoutUserFeedback' and method 'onClick'");
        target.mLayoutUserFeedback = Utils.castView(view2, R.id.layout_user_feedback, "field 'mLayoutUserFeedback'", LinearLayout.class);
        view7f090615 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only view: bound to a field but given no listener, so it has no saved reference
        // here and unbind only nulls the field.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.layout_quality, "field 'layout_quality' and method 'onClick'");
        target.layout_quality = Utils.castView(view3, R.id.layout_quality, "field 'layout_quality'", LinearLayout.class);
        view7f0905d8 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.layout_user_remotely, "field 'layout_user_remotely' and method 'onClick'");
        target.layout_user_remotely = Utils.castView(view4, R.id.layout_user_remotely, "field 'layout_user_remotely'", LinearLayout.class);
        view7f090616 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'iv_user_photo' and method 'onClick'");
        // Cast to the app's CircleImageView, so the layout element for iv_user_photo must be that
        // class or a subclass, or castView throws.
        target.iv_user_photo = Utils.castView(view5, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
        view7f0904b8 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'onClick'");
        // tv_money is a TextView that is also clickable, so it gets both a field on the target and
        // a listener.
        target.tv_money = Utils.castView(view6, R.id.tv_money, "field 'tv_money'", TextView.class);
        view7f090e2d = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_next and tv_real_name, like mImageView, are bound without listeners.
        target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
        target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.layout_end_user, "field 'layoutEndUser' and method 'onClick'");
        target.layoutEndUser = Utils.castView(view7, R.id.layout_end_user, "field 'layoutEndUser'", LinearLayout.class);
        view7f09054d = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.layout_my_collection, "field 'layout_my_collection' and method 'onClick'");
        target.layout_my_collection = Utils.castView(view8, R.id.layout_my_collection, "field 'layout_my_collection'", LinearLayout.class);
        view7f0905a6 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.rl_user_wallet, "field 'rl_user_wallet' and method 'onClick'");
        // Unlike the other containers, this one is cast to RelativeLayout, so the layout must use
        // that type for rl_user_wallet.
        target.rl_user_wallet = Utils.castView(view9, R.id.rl_user_wallet, "field 'rl_user_wallet'", RelativeLayout.class);
        view7f09098c = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layout_coupon' and method 'onClick'");
        target.layout_coupon = Utils.castView(view10, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
        view7f09050d = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.layout_my_share, "field 'layoutMyShare' and method 'onClick'");
        target.layoutMyShare = Utils.castView(view11, R.id.layout_my_share, "field 'layoutMyShare'", LinearLayout.class);
        view7f0905a8 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.layout_my_service, "field 'layoutMyService' and method 'onClick'");
        target.layoutMyService = Utils.castView(view12, R.id.layout_my_service, "field 'layoutMyService'", LinearLayout.class);
        view7f0905a7 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.layout_my_tools, "field 'layoutMyTools' and method 'onClick'");
        target.layoutMyTools = Utils.castView(view13, R.id.layout_my_tools, "field 'layoutMyTools'", LinearLayout.class);
        view7f0905a9 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.layout_service_manage, "field 'layoutServiceManage' and method 'onClick'");
        target.layoutServiceManage = Utils.castView(view14, R.id.layout_service_manage, "field 'layoutServiceManage'", LinearLayout.class);
        view7f0905f4 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_user_type and layout_plant_transfer are bound only for their click listener: nothing
        // is assigned on target, and the saved field is the only reference this class keeps.
        View view15 = Utils.findRequiredView(source, R.id.tv_user_type, "method 'onClick'");
        view7f0910c3 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.layout_plant_transfer, "method 'onClick'");
        view7f0905c1 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Call once, after the constructor; afterwards every bound field on the fragment is null and
     * no listener remains on these views.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work, so a second
        // call fails the check below with IllegalStateException.
        UserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields lets the view tree be released while the fragment object
        // itself lives on.
        target.mTvUserName = null;
        target.mLayoutNetworkCard = null;
        target.mLayoutUserFeedback = null;
        target.mImageView = null;
        target.layout_quality = null;
        target.layout_user_remotely = null;
        target.iv_user_photo = null;
        target.tv_money = null;
        target.iv_next = null;
        target.tv_real_name = null;
        target.layoutEndUser = null;
        target.layout_my_collection = null;
        target.rl_user_wallet = null;
        target.layout_coupon = null;
        target.layoutMyShare = null;
        target.layoutMyService = null;
        target.layoutMyTools = null;
        target.layoutServiceManage = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target; the saved reference is then dropped as well.
        view7f090513.setOnClickListener(null);
        view7f090513 = null;
        view7f090615.setOnClickListener(null);
        view7f090615 = null;
        view7f0905d8.setOnClickListener(null);
        view7f0905d8 = null;
        view7f090616.setOnClickListener(null);
        view7f090616 = null;
        view7f0904b8.setOnClickListener(null);
        view7f0904b8 = null;
        view7f090e2d.setOnClickListener(null);
        view7f090e2d = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f0905a6.setOnClickListener(null);
        view7f0905a6 = null;
        view7f09098c.setOnClickListener(null);
        view7f09098c = null;
        view7f09050d.setOnClickListener(null);
        view7f09050d = null;
        view7f0905a8.setOnClickListener(null);
        view7f0905a8 = null;
        view7f0905a7.setOnClickListener(null);
        view7f0905a7 = null;
        view7f0905a9.setOnClickListener(null);
        view7f0905a9 = null;
        view7f0905f4.setOnClickListener(null);
        view7f0905f4 = null;
        // The two listener-only views are cleared the same way even though target never held them.
        view7f0910c3.setOnClickListener(null);
        view7f0910c3 = null;
        view7f0905c1.setOnClickListener(null);
        view7f0905c1 = null;
    }
}
