/*
 * Gives typed access to every child of the R.layout.view_ble_store_real_time_run_image_lib_new
 * layout, whose root must be a LinearLayout. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id and only then calls the private constructor. The binding holds no
 * state beyond the final fields set once in that constructor, so an instance is a fixed set of the
 * views found at bind time. If any required child is absent, bind throws instead of returning a
 * partly filled object.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.DashView;

public final class ViewBleStoreRealTimeRunImageLibNewBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. It is typed as LinearLayout because bind
     * casts the view it receives to that class before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * dash1 through dash5 come from the ids dash1 to dash5, the only fields whose resource ids
     * contain no underscores. Their order in this field list has no effect on lookup order, which
     * is fixed by bind.
     */
    @NonNull
    public final DashView dash1;

    @NonNull
    public final DashView dash2;

    @NonNull
    public final DashView dash3;

    @NonNull
    public final DashView dash4;

    @NonNull
    public final DashView dash5;

    /**
     * Resource ids map to camel-case field names by dropping underscores, so dash_gen_1 becomes
     * dashGen1 and dash_gen_2 becomes dashGen2. Renaming an id in the layout means renaming the
     * field and the lookup in bind together.
     */
    @NonNull
    public final DashView dashGen1;

    @NonNull
    public final DashView dashGen2;

    @NonNull
    public final DashView dashYaFeiLaGrid;

    /**
     * ConstraintLayout Group helpers, which carry no content of their own. Setting visibility on
     * one of these applies it to the views the Group references in the layout, so a single call
     * here can show or hide several of the widgets below.
     */
    @NonNull
    public final Group groupGen;

    @NonNull
    public final Group groupGridInfo;

    @NonNull
    public final Group groupYaFeiLaParallelGrid;

    /**
     * Only ivBarLine and ivDown are typed AppCompatImageView; the other image fields are plain
     * ImageView. The declared type decides the cast applied to each lookup result in bind, so
     * changing an element's class in the layout without changing it here fails with
     * ClassCastException at bind time.
     */
    @NonNull
    public final AppCompatImageView ivBarLine;

    @NonNull
    public final ImageView ivBat;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivCharge;

    @NonNull
    public final AppCompatImageView ivDown;

    @NonNull
    public final ImageView ivElect;

    @NonNull
    public final ImageView ivGen;

    @NonNull
    public final ImageView ivHouse;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivLoad;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivYaFeiLaElect;

    /**
     * The only ConstraintLayout in the binding. Like every other child, it is reached by id from
     * the root, not through its own parent.
     */
    @NonNull
    public final ConstraintLayout layoutShowType;

    @NonNull
    public final LinearLayout layoutSmartLoad;

    @NonNull
    public final LinearLayout llBatParam;

    @NonNull
    public final LinearLayout llGenParam;

    @NonNull
    public final LinearLayout llLoadParam;

    @NonNull
    public final LinearLayout llPv;

    /**
     * Six RelativeLayout containers, each bound by its own rl_ id. Code that only needs the
     * container, for example to toggle a whole block, can use these instead of the views inside.
     */
    @NonNull
    public final RelativeLayout rlBat;

    @NonNull
    public final RelativeLayout rlElect;

    @NonNull
    public final RelativeLayout rlGen;

    @NonNull
    public final RelativeLayout rlHouse;

    @NonNull
    public final RelativeLayout rlLoad;

    @NonNull
    public final RelativeLayout rlYaFeiLaElect;

    /**
     * The text views below are the bulk of the binding. A layout that drops any one of them makes
     * bind throw, even if the caller never reads that field.
     */
    @NonNull
    public final TextView tvBatAh;

    @NonNull
    public final TextView tvBatKwh;

    @NonNull
    public final TextView tvBatSoc;

    @NonNull
    public final TextView tvBatteryW;

    @NonNull
    public final TextView tvElect;

    @NonNull
    public final TextView tvGenPower;

    @NonNull
    public final TextView tvGenRunStatus;

    @NonNull
    public final TextView tvLoadW;

    @NonNull
    public final TextView tvLoadWTip;

    @NonNull
    public final TextView tvPowerInputW;

    @NonNull
    public final TextView tvPvKwp;

    @NonNull
    public final TextView tvPvW;

    /**
     * Declared as AppCompatTextView, unlike the other text fields, so the view under tv_show_type
     * must be that class or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView tvShowType;

    @NonNull
    public final TextView tvSmartLoadW;

    @NonNull
    public final TextView tvSmartLoadWTip;

    @NonNull
    public final TextView tvYaFeiLaElect;

    /**
     * Typed as plain View, so any View subclass placed under v_center_load satisfies the lookup
     * and the cast.
     */
    @NonNull
    public final View vCenterLoad;

    /**
     * Private, so bind is the only way to obtain an instance and every argument has already been
     * null-checked. Many parameters share a type, which means swapping two of them in the call
     * from bind still compiles but silently binds the wrong widgets. The argument order there must
     * match this list exactly.
     */
    private ViewBleStoreRealTimeRunImageLibNewBinding(@NonNull LinearLayout rootView,
            @NonNull DashView dash1, @NonNull DashView dash2, @NonNull DashView dash3,
            @NonNull DashView dash4, @NonNull DashView dash5, @NonNull DashView dashGen1,
            @NonNull DashView dashGen2, @NonNull DashView dashYaFeiLaGrid,
            @NonNull Group groupGen, @NonNull Group groupGridInfo,
            @NonNull Group groupYaFeiLaParallelGrid, @NonNull AppCompatImageView ivBarLine,
            @NonNull ImageView ivBat, @NonNull ImageView ivBottom, @NonNull ImageView ivCenter,
            @NonNull ImageView ivCharge, @NonNull AppCompatImageView ivDown,
            @NonNull ImageView ivElect, @NonNull ImageView ivGen, @NonNull ImageView ivHouse,
            @NonNull ImageView ivLeft, @NonNull ImageView ivLoad, @NonNull ImageView ivRight,
            @NonNull ImageView ivYaFeiLaElect, @NonNull ConstraintLayout layoutShowType,
            @NonNull LinearLayout layoutSmartLoad, @NonNull LinearLayout llBatParam,
            @NonNull LinearLayout llGenParam, @NonNull LinearLayout llLoadParam,
            @NonNull LinearLayout llPv, @NonNull RelativeLayout rlBat, @NonNull RelativeLayout rlElect,
            @NonNull RelativeLayout rlGen, @NonNull RelativeLayout rlHouse,
            @NonNull RelativeLayout rlLoad, @NonNull RelativeLayout rlYaFeiLaElect,
            @NonNull TextView tvBatAh, @NonNull TextView tvBatKwh, @NonNull TextView tvBatSoc,
            @NonNull TextView tvBatteryW, @NonNull TextView tvElect, @NonNull TextView tvGenPower,
            @NonNull TextView tvGenRunStatus, @NonNull TextView tvLoadW,
            @NonNull TextView tvLoadWTip, @NonNull TextView tvPowerInputW,
            @NonNull TextView tvPvKwp, @NonNull TextView tvPvW,
            @NonNull AppCompatTextView tvShowType, @NonNull TextView tvSmartLoadW,
            @NonNull TextView tvSmartLoadWTip, @NonNull TextView tvYaFeiLaElect,
            @NonNull View vCenterLoad) {
        // Each field is assigned exactly once here and never reassigned, because all of them are
        // final.
        this.rootView = rootView;
        this.dash1 = dash1;
        this.dash2 = dash2;
        this.dash3 = dash3;
        this.dash4 = dash4;
        this.dash5 = dash5;
        this.dashGen1 = dashGen1;
        this.dashGen2 = dashGen2;
        this.dashYaFeiLaGrid = dashYaFeiLaGrid;
        this.groupGen = groupGen;
        this.groupGridInfo = groupGridInfo;
        this.groupYaFeiLaParallelGrid = groupYaFeiLaParallelGrid;
        this.ivBarLine = ivBarLine;
        this.ivBat = ivBat;
        this.ivBottom = ivBottom;
        this.ivCenter = ivCenter;
        this.ivCharge = ivCharge;
        this.ivDown = ivDown;
        this.ivElect = ivElect;
        this.ivGen = ivGen;
        this.ivHouse = ivHouse;
        this.ivLeft = ivLeft;
        this.ivLoad = ivLoad;
        this.ivRight = ivRight;
        this.ivYaFeiLaElect = ivYaFeiLaElect;
        this.layoutShowType = layoutShowType;
        this.layoutSmartLoad = layoutSmartLoad;
        this.llBatParam = llBatParam;
        this.llGenParam = llGenParam;
        this.llLoadParam = llLoadParam;
        this.llPv = llPv;
        this.rlBat = rlBat;
        this.rlElect = rlElect;
        this.rlGen = rlGen;
        this.rlHouse = rlHouse;
        this.rlLoad = rlLoad;
        this.rlYaFeiLaElect = rlYaFeiLaElect;
        this.tvBatAh = tvBatAh;
        this.tvBatKwh = tvBatKwh;
        this.tvBatSoc = tvBatSoc;
        this.tvBatteryW = tvBatteryW;
        this.tvElect = tvElect;
        this.tvGenPower = tvGenPower;
        this.tvGenRunStatus = tvGenRunStatus;
        this.tvLoadW = tvLoadW;
        this.tvLoadWTip = tvLoadWTip;
        this.tvPowerInputW = tvPowerInputW;
        this.tvPvKwp = tvPvKwp;
        this.tvPvW = tvPvW;
        this.tvShowType = tvShowType;
        this.tvSmartLoadW = tvSmartLoadW;
        this.tvSmartLoadWTip = tvSmartLoadWTip;
        this.tvYaFeiLaElect = tvYaFeiLaElect;
        this.vCenterLoad = vCenterLoad;
    }

    /**
     * Returns the same LinearLayout instance that bind received, so adding it to a parent or
     * setting it as content shows the whole tree these fields point into.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. Because LayoutInflater gets no
     * parent, the layout_ attributes on the XML root are not turned into LayoutParams. The caller
     * must supply suitable params when adding the root somewhere.
     */
    @NonNull
    public static ViewBleStoreRealTimeRunImageLibNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false. When it is true, the method calls
     * addView directly on parent.
     */
    @NonNull
    public static ViewBleStoreRealTimeRunImageLibNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment but still hands over parent, so LayoutInflater can
        // build LayoutParams from the root's layout_ attributes without adding the view.
        // Attachment is then done by hand on the next lines. This way inflate always has the
        // inflated root itself to pass to bind, not the parent.
        View root = inflater.inflate(R.layout.view_ble_store_real_time_run_image_lib_new, parent, false);
        if (attachToParent) {
            // Uses addView with no index, so the root is appended after any existing children of
            // parent.
            parent.addView(root);
        }
        // Lookup and validation happen only in bind, so both inflate overloads share the same
        // missing-view handling.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout that contains every id listed below. The cast
     * to LinearLayout runs only after all lookups succeed, so a wrong root class shows up as
     * ClassCastException, not as a missing-view error.
     */
    @NonNull
    public static ViewBleStoreRealTimeRunImageLibNewBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one ends the search
        // and its id is reported in the exception below.
        int id;
        // The labeled block turns each null check into a jump. break missingId skips the return
        // and lands on the exception code after the block, and the block can only exit that way or
        // through its final return.
        missingId: {
            // id is written before each lookup, not after it, so that at the moment of a break it
            // still holds the id that failed. Moving an assignment below its lookup would make the
            // error name the previous view.
            id = R.id.dash1;
            // ViewBindings.findChildViewById searches the root's descendants for the id and
            // returns null when nothing matches. The assignment to a DashView local casts the
            // result, so a view of another class under this id throws ClassCastException instead
            // of breaking out.
            DashView dash1 = ViewBindings.findChildViewById(rootView, id);
            if (dash1 == null) {
                break missingId;
            }

            id = R.id.dash2;
            DashView dash2 = ViewBindings.findChildViewById(rootView, id);
            if (dash2 == null) {
                break missingId;
            }

            id = R.id.dash3;
            DashView dash3 = ViewBindings.findChildViewById(rootView, id);
            if (dash3 == null) {
                break missingId;
            }

            id = R.id.dash4;
            DashView dash4 = ViewBindings.findChildViewById(rootView, id);
            if (dash4 == null) {
                break missingId;
            }

            id = R.id.dash5;
            DashView dash5 = ViewBindings.findChildViewById(rootView, id);
            if (dash5 == null) {
                break missingId;
            }

            // Lookups proceed in a fixed order. When several ids are missing at once, only the
            // first one in this sequence is reported; for example, a layout lacking both
            // dash_gen_1 and iv_bat reports dash_gen_1.
            id = R.id.dash_gen_1;
            DashView dashGen1 = ViewBindings.findChildViewById(rootView, id);
            if (dashGen1 == null) {
                break missingId;
            }

            id = R.id.dash_gen_2;
            DashView dashGen2 = ViewBindings.findChildViewById(rootView, id);
            if (dashGen2 == null) {
                break missingId;
            }

            id = R.id.dash_ya_fei_la_grid;
            DashView dashYaFeiLaGrid = ViewBindings.findChildViewById(rootView, id);
            if (dashYaFeiLaGrid == null) {
                break missingId;
            }

            // Group lookups work like the others: the Group itself is a view in the tree, so it is
            // found by id even though it draws nothing.
            id = R.id.group_gen;
            Group groupGen = ViewBindings.findChildViewById(rootView, id);
            if (groupGen == null) {
                break missingId;
            }

            id = R.id.group_grid_info;
            Group groupGridInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupGridInfo == null) {
                break missingId;
            }

            id = R.id.group_ya_fei_la_parallel_grid;
            Group groupYaFeiLaParallelGrid = ViewBindings.findChildViewById(rootView, id);
            if (groupYaFeiLaParallelGrid == null) {
                break missingId;
            }

            // The local's type here is AppCompatImageView, matching the field, so a plain
            // ImageView under iv_bar_line would fail the cast.
            id = R.id.iv_bar_line;
            AppCompatImageView ivBarLine = ViewBindings.findChildViewById(rootView, id);
            if (ivBarLine == null) {
                break missingId;
            }

            id = R.id.iv_bat;
            ImageView ivBat = ViewBindings.findChildViewById(rootView, id);
            if (ivBat == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_center;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_charge;
            ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivCharge == null) {
                break missingId;
            }

            id = R.id.iv_down;
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_elect;
            ImageView ivElect = ViewBindings.findChildViewById(rootView, id);
            if (ivElect == null) {
                break missingId;
            }

            id = R.id.iv_gen;
            ImageView ivGen = ViewBindings.findChildViewById(rootView, id);
            if (ivGen == null) {
                break missingId;
            }

            id = R.id.iv_house;
            ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
            if (ivHouse == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_load;
            ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivLoad == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_ya_fei_la_elect;
            ImageView ivYaFeiLaElect = ViewBindings.findChildViewById(rootView, id);
            if (ivYaFeiLaElect == null) {
                break missingId;
            }

            // From here the lookups move from image views to containers. The same one-at-a-time
            // rule applies, so any container missing from the layout stops the remaining lookups.
            id = R.id.layout_show_type;
            ConstraintLayout layoutShowType = ViewBindings.findChildViewById(rootView, id);
            if (layoutShowType == null) {
                break missingId;
            }

            id = R.id.layout_smart_load;
            LinearLayout layoutSmartLoad = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmartLoad == null) {
                break missingId;
            }

            id = R.id.ll_bat_param;
            LinearLayout llBatParam = ViewBindings.findChildViewById(rootView, id);
            if (llBatParam == null) {
                break missingId;
            }

            id = R.id.ll_gen_param;
            LinearLayout llGenParam = ViewBindings.findChildViewById(rootView, id);
            if (llGenParam == null) {
                break missingId;
            }

            id = R.id.ll_load_param;
            LinearLayout llLoadParam = ViewBindings.findChildViewById(rootView, id);
            if (llLoadParam == null) {
                break missingId;
            }

            id = R.id.ll_pv;
            LinearLayout llPv = ViewBindings.findChildViewById(rootView, id);
            if (llPv == null) {
                break missingId;
            }

            // RelativeLayout lookups. A view under one of these ids that is some other ViewGroup
            // type would fail the cast even though the id is present.
            id = R.id.rl_bat;
            RelativeLayout rlBat = ViewBindings.findChildViewById(rootView, id);
            if (rlBat == null) {
                break missingId;
            }

            id = R.id.rl_elect;
            RelativeLayout rlElect = ViewBindings.findChildViewById(rootView, id);
            if (rlElect == null) {
                break missingId;
            }

            id = R.id.rl_gen;
            RelativeLayout rlGen = ViewBindings.findChildViewById(rootView, id);
            if (rlGen == null) {
                break missingId;
            }

            id = R.id.rl_house;
            RelativeLayout rlHouse = ViewBindings.findChildViewById(rootView, id);
            if (rlHouse == null) {
                break missingId;
            }

            id = R.id.rl_load;
            RelativeLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
            if (rlLoad == null) {
                break missingId;
            }

            id = R.id.rl_ya_fei_la_elect;
            RelativeLayout rlYaFeiLaElect = ViewBindings.findChildViewById(rootView, id);
            if (rlYaFeiLaElect == null) {
                break missingId;
            }

            // The text view lookups cover the rest of the fields. Each one still needs its own id
            // assignment so that an error can name it.
            id = R.id.tv_bat_ah;
            TextView tvBatAh = ViewBindings.findChildViewById(rootView, id);
            if (tvBatAh == null) {
                break missingId;
            }

            id = R.id.tv_bat_kwh;
            TextView tvBatKwh = ViewBindings.findChildViewById(rootView, id);
            if (tvBatKwh == null) {
                break missingId;
            }

            id = R.id.tv_bat_soc;
            TextView tvBatSoc = ViewBindings.findChildViewById(rootView, id);
            if (tvBatSoc == null) {
                break missingId;
            }

            id = R.id.tv_battery_w;
            TextView tvBatteryW = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryW == null) {
                break missingId;
            }

            id = R.id.tv_elect;
            TextView tvElect = ViewBindings.findChildViewById(rootView, id);
            if (tvElect == null) {
                break missingId;
            }

            id = R.id.tv_gen_power;
            TextView tvGenPower = ViewBindings.findChildViewById(rootView, id);
            if (tvGenPower == null) {
                break missingId;
            }

            id = R.id.tv_gen_run_status;
            TextView tvGenRunStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvGenRunStatus == null) {
                break missingId;
            }

            id = R.id.tv_load_w;
            TextView tvLoadW = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadW == null) {
                break missingId;
            }

            id = R.id.tv_load_w_tip;
            TextView tvLoadWTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadWTip == null) {
                break missingId;
            }

            id = R.id.tv_power_input_w;
            TextView tvPowerInputW = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerInputW == null) {
                break missingId;
            }

            id = R.id.tv_pv_kwp;
            TextView tvPvKwp = ViewBindings.findChildViewById(rootView, id);
            if (tvPvKwp == null) {
                break missingId;
            }

            id = R.id.tv_pv_w;
            TextView tvPvW = ViewBindings.findChildViewById(rootView, id);
            if (tvPvW == null) {
                break missingId;
            }

            // tv_show_type is the only text lookup cast to AppCompatTextView.
            id = R.id.tv_show_type;
            AppCompatTextView tvShowType = ViewBindings.findChildViewById(rootView, id);
            if (tvShowType == null) {
                break missingId;
            }

            id = R.id.tv_smart_load_w;
            TextView tvSmartLoadW = ViewBindings.findChildViewById(rootView, id);
            if (tvSmartLoadW == null) {
                break missingId;
            }

            id = R.id.tv_smart_load_w_tip;
            TextView tvSmartLoadWTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSmartLoadWTip == null) {
                break missingId;
            }

            id = R.id.tv_ya_fei_la_elect;
            TextView tvYaFeiLaElect = ViewBindings.findChildViewById(rootView, id);
            if (tvYaFeiLaElect == null) {
                break missingId;
            }

            // Last lookup. Because its local is typed View, it can only fail by being absent,
            // never by class mismatch.
            id = R.id.v_center_load;
            View vCenterLoad = ViewBindings.findChildViewById(rootView, id);
            if (vCenterLoad == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The cast of rootView happens here,
            // after every child was found. Arguments are passed positionally and must follow the
            // constructor's parameter order.
            return new ViewBleStoreRealTimeRunImageLibNewBinding((LinearLayout) rootView, dash1,
                    dash2, dash3, dash4, dash5, dashGen1, dashGen2, dashYaFeiLaGrid, groupGen,
                    groupGridInfo, groupYaFeiLaParallelGrid, ivBarLine, ivBat, ivBottom, ivCenter,
                    ivCharge, ivDown, ivElect, ivGen, ivHouse, ivLeft, ivLoad, ivRight,
                    ivYaFeiLaElect, layoutShowType, layoutSmartLoad, llBatParam, llGenParam,
                    llLoadParam, llPv, rlBat, rlElect, rlGen, rlHouse, rlLoad, rlYaFeiLaElect,
                    tvBatAh, tvBatKwh, tvBatSoc, tvBatteryW, tvElect, tvGenPower, tvGenRunStatus,
                    tvLoadW, tvLoadWTip, tvPowerInputW, tvPvKwp, tvPvW, tvShowType, tvSmartLoadW,
                    tvSmartLoadWTip, tvYaFeiLaElect, vCenterLoad);
        }
        // Turns the integer id left by the failed step into its resource name, which has the form
        // package:id/entry. The message then names the view, for example the entry tv_pv_w when
        // that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required child by throwing NullPointerException, never by
        // returning null. Callers of bind and both inflate overloads therefore never receive a
        // binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
