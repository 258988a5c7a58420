/*
 * Binds a form for adding one device: a title bar and a bottom bar as nested bindings, two text
 * fields, a port RadioGroup and three port buttons. bind looks up the eight views in layout order
 * and stops at the first missing one, throwing NullPointerException with its resource name. Nested
 * bindings are built as soon as their views are found. The buttons are found from the root rather
 * than from rgPort, so bind does not check that they sit inside the group.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_fragment_emanager_add_device: one device's serial, RS485 port and
 * communication address, and a bottom bar that saves it.
 */
public final class LocalFragmentEmanagerAddDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;
    @NonNull
    public final EditText etSn;
    /**
     * Bound alongside the three port buttons, which have their own fields, so a caller can work
     * through either the group or a single button.
     */
    @NonNull
    public final RadioGroup rgPort;
    @NonNull
    public final RadioButton rbPort1;
    @NonNull
    public final RadioButton rbPort2;
    @NonNull
    public final RadioButton rbPort3;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    /**
     * Private; bind calls it only after all eight lookups succeed, and it stores the references
     * unchecked.
     */
    private LocalFragmentEmanagerAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull EditText etSn, @NonNull RadioGroup rgPort, @NonNull RadioButton rbPort1, @NonNull RadioButton rbPort2, @NonNull RadioButton rbPort3, @NonNull EditText etAddress, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.etSn = etSn;
        this.rgPort = rgPort;
        this.rbPort1 = rbPort1;
        this.rbPort2 = rbPort2;
        this.rbPort3 = rbPort3;
        this.etAddress = etAddress;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmanagerAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root. addView does that below, and a true attachToParent
        // with a null parent throws there.
        View root = inflater.inflate(R.layout.local_fragment_emanager_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmanagerAddDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the first missing view. With
        // rb_port_2 absent, the message names rb_port_2 even if et_address is absent too.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // The title view becomes the root of its nested binding before et_sn is looked up.
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);
            id = R.id.et_sn;
            EditText etSn = ViewBindings.findChildViewById(rootView, id);
            if (etSn == null) {
                break missingId;
            }
            id = R.id.rg_port;
            RadioGroup rgPort = ViewBindings.findChildViewById(rootView, id);
            if (rgPort == null) {
                break missingId;
            }
            id = R.id.rb_port_1;
            RadioButton rbPort1 = ViewBindings.findChildViewById(rootView, id);
            if (rbPort1 == null) {
                break missingId;
            }
            id = R.id.rb_port_2;
            RadioButton rbPort2 = ViewBindings.findChildViewById(rootView, id);
            if (rbPort2 == null) {
                break missingId;
            }
            id = R.id.rb_port_3;
            RadioButton rbPort3 = ViewBindings.findChildViewById(rootView, id);
            if (rbPort3 == null) {
                break missingId;
            }
            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }
            id = R.id.layout_bottom_bnt;
            View layoutBottomBntView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBntView == null) {
                break missingId;
            }
            LocalLayoutBottomBntBinding layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBntView);
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new LocalFragmentEmanagerAddDeviceBinding((LinearLayout) rootView, layoutTitle, etSn, rgPort, rbPort1, rbPort2, rbPort3, etAddress, layoutBottomBnt);
        }
        // getResourceName turns the numeric id into its name, so the exception shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
