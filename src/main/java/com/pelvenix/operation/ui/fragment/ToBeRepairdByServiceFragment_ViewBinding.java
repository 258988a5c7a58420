/*
 * Binds the views of ToBeRepairdByServiceFragment's layout to the fragment's fields and sends
 * clicks on seven of them to the fragment's onClick. The constructor finds each view in source by
 * resource id, checks it against the field's type and stores it on target. For each clickable view
 * it also keeps its own reference, so the listener can be removed later. unbind must be called
 * exactly once; afterwards the fragment's view fields are null and none of the seven views holds a
 * listener that points back at the fragment.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ExpandGridView;

/**
 * Holds the fragment and the clickable views between construction and unbind; a null target means
 * unbind has already run.
 */
public class ToBeRepairdByServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is what makes a second
     * unbind call throw.
     */
    private ToBeRepairdByServiceFragment target;

    /**
     * These seven fields keep the clickable views so unbind can still reach them after the
     * fragment's own fields are nulled: view7f090f97 holds tv_repair_result, view7f090f91
     * tv_repair_commit, view7f090760 ll_play_record, view7f09038e img_record_delete, view7f0907ce
     * ll_voice, view7f0910f0 tv_voice_time and view7f090f89 tv_refund_voice_time.
     */
    private View view7f090f97;
    private View view7f090f91;
    private View view7f090760;
    private View view7f09038e;
    private View view7f0907ce;
    private View view7f0910f0;
    private View view7f090f89;

    /**
     * Every lookup is required: if an id is absent from source, or the view found is not of the
     * field's type, ButterKnife's Utils throws IllegalStateException with the quoted description,
     * so the layout and the fragment's field types must match.
     */
    public ToBeRepairdByServiceFragment_ViewBinding(final ToBeRepairdByServiceFragment target, View source) {
        this.target = target;

        // These two are stored as plain View, so no type check is made for them.
        target.view_be_repair = Utils.findRequiredView(source, R.id.view_be_repair, "field 'view_be_repair'");
        target.view_has_repair = Utils.findRequiredView(source, R.id.view_has_repair, "field 'view_has_repair'");
        // One local is reused for each clickable view: the view is found once, cast into the
        // fragment field and kept in the matching view7f field before its listener is set.
        View view;
        // The description names both the field and the onClick method, so a missing view reports
        // both of its uses.
        view = Utils.findRequiredView(source, R.id.tv_repair_result, "field 'tv_repair_result' and method 'onClick'");
        target.tv_repair_result = Utils.castView(view, R.id.tv_repair_result, "field 'tv_repair_result'", TextView.class);
        view7f090f97 = view;
        // DebouncingOnClickListener drops a second click that arrives before the next frame, so a
        // double tap calls the fragment's onClick once; the fragment tells the clicked view apart
        // by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and type-checked in a single
        // findRequiredViewAsType call.
        target.et_repair_opinion = Utils.findRequiredViewAsType(source, R.id.et_repair_opinion, "field 'et_repair_opinion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_repair_commit, "field 'tv_repair_commit' and method 'onClick'");
        target.tv_repair_commit = Utils.castView(view, R.id.tv_repair_commit, "field 'tv_repair_commit'", TextView.class);
        view7f090f91 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout must declare the project's ExpandGridView for this id, or the type check
        // fails.
        target.gv_to_repair_photos = Utils.findRequiredViewAsType(source, R.id.gv_to_repair_photos, "field 'gv_to_repair_photos'", ExpandGridView.class);
        view = Utils.findRequiredView(source, R.id.ll_play_record, "field 'll_play_record' and method 'onClick'");
        target.ll_play_record = Utils.castView(view, R.id.ll_play_record, "field 'll_play_record'", LinearLayout.class);
        view7f090760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_record_wave = Utils.findRequiredViewAsType(source, R.id.img_record_wave, "field 'img_record_wave'", ImageView.class);
        target.tv_record_second = Utils.findRequiredViewAsType(source, R.id.tv_record_second, "field 'tv_record_second'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_record_delete, "field 'img_record_delete' and method 'onClick'");
        target.img_record_delete = Utils.castView(view, R.id.img_record_delete, "field 'img_record_delete'", ImageView.class);
        view7f09038e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.audio_rec_btn = Utils.findRequiredViewAsType(source, R.id.audio_rec_btn, "field 'audio_rec_btn'", TextView.class);
        // Both tabLayout fields are checked against TableLayout, so the layout element for these
        // ids must be a TableLayout.
        target.tabLayout_has_repaired_tob = Utils.findRequiredViewAsType(source, R.id.tabLayout_has_repaired_tob, "field 'tabLayout_has_repaired_tob'", TableLayout.class);
        target.tv_repairman_name = Utils.findRequiredViewAsType(source, R.id.tv_repairman_name, "field 'tv_repairman_name'", TextView.class);
        target.tv_has_repaird_result = Utils.findRequiredViewAsType(source, R.id.tv_has_repaird_result, "field 'tv_has_repaird_result'", TextView.class);
        target.tv_has_repaird_opinion = Utils.findRequiredViewAsType(source, R.id.tv_has_repaird_opinion, "field 'tv_has_repaird_opinion'", TextView.class);
        target.tv_has_record_time = Utils.findRequiredViewAsType(source, R.id.tv_has_record_time, "field 'tv_has_record_time'", TextView.class);
        target.img_tohas_repair = Utils.findRequiredViewAsType(source, R.id.img_tohas_repair, "field 'img_tohas_repair'", ImageView.class);
        target.gv_has_repaird_photos = Utils.findRequiredViewAsType(source, R.id.gv_has_repaird_photos, "field 'gv_has_repaird_photos'", ExpandGridView.class);
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
        target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
        view7f0907ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time' and method 'onClick'");
        target.tv_voice_time = Utils.castView(view, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
        view7f0910f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabLayout_cancel_order_tob = Utils.findRequiredViewAsType(source, R.id.tabLayout_cancel_order_tob, "field 'tabLayout_cancel_order_tob'", TableLayout.class);
        target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
        target.tv_refund_text_description = Utils.findRequiredViewAsType(source, R.id.tv_refund_text_description, "field 'tv_refund_text_description'", TextView.class);
        target.ll_refund_voice = Utils.findRequiredViewAsType(source, R.id.ll_refund_voice, "field 'll_refund_voice'", LinearLayout.class);
        target.img_refund_record_wave = Utils.findRequiredViewAsType(source, R.id.img_refund_record_wave, "field 'img_refund_record_wave'", ImageView.class);
        // tv_refund_voice_time is the last clickable view; all seven listeners forward to the same
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.tv_refund_voice_time, "field 'tv_refund_voice_time' and method 'onClick'");
        target.tv_refund_voice_time = Utils.castView(view, R.id.tv_refund_voice_time, "field 'tv_refund_voice_time'", TextView.class);
        view7f090f89 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
        target.tv_settlement_sate = Utils.findRequiredViewAsType(source, R.id.tv_settlement_sate, "field 'tv_settlement_sate'", TextView.class);
        target.tv_settlement_amount = Utils.findRequiredViewAsType(source, R.id.tv_settlement_amount, "field 'tv_settlement_amount'", TextView.class);
        target.row_settlement_amount = Utils.findRequiredViewAsType(source, R.id.row_settlement_amount, "field 'row_settlement_amount'", TableRow.class);
        target.row_has_repair_opinion_tob = Utils.findRequiredViewAsType(source, R.id.row_has_repair_opinion_tob, "field 'row_has_repair_opinion_tob'", TableRow.class);
        target.row_has_repair_voice_tob = Utils.findRequiredViewAsType(source, R.id.row_has_repair_voice_tob, "field 'row_has_repair_voice_tob'", TableRow.class);
        target.ll_scene_photos_tob = Utils.findRequiredViewAsType(source, R.id.ll_scene_photos_tob, "field 'll_scene_photos_tob'", LinearLayout.class);
        target.row_repair_cancel_description = Utils.findRequiredViewAsType(source, R.id.row_repair_cancel_description, "field 'row_repair_cancel_description'", TableRow.class);
        target.row_repair_cancel_voice = Utils.findRequiredViewAsType(source, R.id.row_repair_cancel_voice, "field 'row_repair_cancel_voice'", TableRow.class);
    }

    /**
     * Releases the bindings; a second call throws IllegalStateException("Bindings already
     * cleared.").
     */
    @Override
    public void unbind() {
        ToBeRepairdByServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a repeated call fails at the check above
        // instead of running the rest again; the local copy keeps the fragment reachable for the
        // remainder of the method.
        this.target = null;

        // Every field the constructor set on the fragment is nulled here, so the fragment no
        // longer references its views once this returns.
        target.view_be_repair = null;
        target.view_has_repair = null;
        target.tv_repair_result = null;
        target.et_repair_opinion = null;
        target.tv_repair_commit = null;
        target.gv_to_repair_photos = null;
        target.ll_play_record = null;
        target.img_record_wave = null;
        target.tv_record_second = null;
        target.img_record_delete = null;
        target.audio_rec_btn = null;
        target.tabLayout_has_repaired_tob = null;
        target.tv_repairman_name = null;
        target.tv_has_repaird_result = null;
        target.tv_has_repaird_opinion = null;
        target.tv_has_record_time = null;
        target.img_tohas_repair = null;
        target.gv_has_repaird_photos = null;
        target.ll_voice = null;
        target.tv_voice_time = null;
        target.tabLayout_cancel_order_tob = null;
        target.tv_refund_reason = null;
        target.tv_refund_text_description = null;
        target.ll_refund_voice = null;
        target.img_refund_record_wave = null;
        target.tv_refund_voice_time = null;
        target.tv_refund_time = null;
        target.tv_settlement_sate = null;
        target.tv_settlement_amount = null;
        target.row_settlement_amount = null;
        target.row_has_repair_opinion_tob = null;
        target.row_has_repair_voice_tob = null;
        target.ll_scene_photos_tob = null;
        target.row_repair_cancel_description = null;
        target.row_repair_cancel_voice = null;

        // Listeners are removed from the kept views because each anonymous
        // DebouncingOnClickListener captures target; without this step, a view that lives on would
        // keep the fragment reachable. Each view7f field is nulled after its listener is cleared.
        view7f090f97.setOnClickListener(null);
        view7f090f97 = null;
        view7f090f91.setOnClickListener(null);
        view7f090f91 = null;
        view7f090760.setOnClickListener(null);
        view7f090760 = null;
        view7f09038e.setOnClickListener(null);
        view7f09038e = null;
        view7f0907ce.setOnClickListener(null);
        view7f0907ce = null;
        view7f0910f0.setOnClickListener(null);
        view7f0910f0 = null;
        view7f090f89.setOnClickListener(null);
        view7f090f89 = null;
    }
}
