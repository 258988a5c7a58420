/*
 * Binds the fragment_creat_plant layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind; bind can
 * also be called on a root that is already inflated. bind resolves ten descendant views by id and
 * calls the private constructor only after all of them are found, so every instance holds non-null
 * references. A missing view ends in a NullPointerException naming its id, and a root that is not
 * a LinearLayoutCompat fails the final cast.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ListViewForScrollView;

public final class FragmentCreatPlantBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; its declared type is what the cast at the end
     * of bind requires of the root.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final ImageView addIv;
    @NonNull
    public final AppCompatTextView appCompatTextView15;
    @NonNull
    public final AppCompatTextView appCompatTextView7;
    @NonNull
    public final ListViewForScrollView deviceLv;
    @NonNull
    public final ConstraintLayout layoutProxyUser;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final ImageView scanIv;
    @NonNull
    public final EditText snEt;
    @NonNull
    public final AppCompatTextView tvPlantOwner;

    /**
     * Private, so instances come only from bind, which passes a value only after its lookup
     * returned non-null.
     */
    private FragmentCreatPlantBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView addIv,
            @NonNull AppCompatTextView appCompatTextView15, @NonNull AppCompatTextView appCompatTextView7,
            @NonNull ListViewForScrollView deviceLv, @NonNull ConstraintLayout layoutProxyUser,
            @NonNull LinearLayout linearLayout, @NonNull Button nextBtn, @NonNull ImageView scanIv,
            @NonNull EditText snEt, @NonNull AppCompatTextView tvPlantOwner) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.appCompatTextView15 = appCompatTextView15;
        this.appCompatTextView7 = appCompatTextView7;
        this.deviceLv = deviceLv;
        this.layoutProxyUser = layoutProxyUser;
        this.linearLayout = linearLayout;
        this.nextBtn = nextBtn;
        this.scanIv = scanIv;
        this.snEt = snEt;
        this.tvPlantOwner = tvPlantOwner;
    }

    /**
     * Returns the view given to bind, which is the layout root, not any parent it was added to.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater does not turn the root's layout attributes into LayoutParams,
     * so a caller adding the root to a container later may need to supply them.
     */
    @NonNull
    public static FragmentCreatPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the root gets LayoutParams of the parent's type. Inflation is
     * always detached because an attached inflate returns the parent, not the layout root that
     * bind needs. attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static FragmentCreatPlantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_creat_plant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches below rootView, never rootView itself. Lookups run
     * in a fixed order and the first null stops the search, so if next_btn and scan_iv are both
     * absent, only next_btn is reported.
     */
    @NonNull
    public static FragmentCreatPlantBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.add_iv;
            ImageView addIv = ViewBindings.findChildViewById(rootView, id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.appCompatTextView15;
            AppCompatTextView appCompatTextView15 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView15 == null) {
                break missingId;
            }

            id = R.id.appCompatTextView7;
            AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView7 == null) {
                break missingId;
            }

            id = R.id.device_lv;
            ListViewForScrollView deviceLv = ViewBindings.findChildViewById(rootView, id);
            if (deviceLv == null) {
                break missingId;
            }

            id = R.id.layout_proxy_user;
            ConstraintLayout layoutProxyUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutProxyUser == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.next_btn;
            Button nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.scan_iv;
            ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
            if (scanIv == null) {
                break missingId;
            }

            id = R.id.sn_et;
            EditText snEt = ViewBindings.findChildViewById(rootView, id);
            if (snEt == null) {
                break missingId;
            }

            id = R.id.tv_plant_owner;
            AppCompatTextView tvPlantOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvPlantOwner == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; a root of another type throws
            // ClassCastException here.
            return new FragmentCreatPlantBinding((LinearLayoutCompat) rootView, addIv,
                    appCompatTextView15, appCompatTextView7, deviceLv, layoutProxyUser, linearLayout,
                    nextBtn, scanIv, snEt, tvPlantOwner);
        }
        // getResourceName gives the full name, for example "com.pelvenix.operation:id/next_btn", so
        // the message shows the missing id by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Each break directly follows its own assignment to id, so the name in the message is
        // always that of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
