/*
 * Connects the views of the order remark dialog layout to the matching fields of
 * OrderRemarkDialogFragment_toc and sends clicks on four of them to the target's single onClick
 * method. The constructor does all of the binding at once, looking up each id inside the given
 * source view. The unbind method undoes it by nulling every field and removing the click listeners
 * it added. The views that carry listeners are kept in private fields so that unbind can reach
 * them again, and the target reference doubles as the bound/unbound flag.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OrderRemarkDialogFragment_toc_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs. After that it is null, which makes a second
     * unbind throw instead of silently doing nothing.
     */
    private OrderRemarkDialogFragment_toc target;

    /**
     * The four views below are the ones that get click listeners. They are kept only so unbind can
     * detach those listeners, because the target's typed fields are nulled first.
     */
    private View tvEditCloseView;
    private View tvAddView;
    private View llPlayRecordView;
    private View imgRecordDeleteView;

    /**
     * Every id looked up here must exist in source. The ButterKnife Utils lookups throw if a view
     * is missing or has the wrong class, so a layout change that drops or retypes one of these
     * views fails here at bind time.
     */
    public OrderRemarkDialogFragment_toc_ViewBinding(final OrderRemarkDialogFragment_toc target, View source) {
        this.target = target;
        View view;
        // The description string only feeds the exception message, naming the field and method
        // that needed this view.
        view = Utils.findRequiredView(source, R.id.tv_edit_close, "field 'tv_edit_close' and method 'onClick'");
        target.tv_edit_close = Utils.castView(view, R.id.tv_edit_close, "field 'tv_edit_close'", TextView.class);
        tvEditCloseView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. The call passes the clicked
        // view itself, so onClick has to tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        target.tv_edit_title = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tv_edit_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_play_record, "field 'll_play_record' and method 'onClick'");
        target.ll_play_record = Utils.castView(view, R.id.ll_play_record, "field 'll_play_record'", LinearLayout.class);
        llPlayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        target.img_record_wave = Utils.findRequiredViewAsType(source, R.id.img_record_wave, "field 'img_record_wave'", ImageView.class);
        target.tv_record_second = Utils.findRequiredViewAsType(source, R.id.tv_record_second, "field 'tv_record_second'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_record_delete, "field 'img_record_delete' and method 'onClick'");
        target.img_record_delete = Utils.castView(view, R.id.img_record_delete, "field 'img_record_delete'", ImageView.class);
        imgRecordDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        target.audio_rec_btn = Utils.findRequiredViewAsType(source, R.id.audio_rec_btn, "field 'audio_rec_btn'", TextView.class);
        target.tv_reason_words = Utils.findRequiredViewAsType(source, R.id.tv_reason_words, "field 'tv_reason_words'", TextView.class);
        target.tv_reason_voice = Utils.findRequiredViewAsType(source, R.id.tv_reason_voice, "field 'tv_reason_voice'", TextView.class);
        target.tv_text_remark = Utils.findRequiredViewAsType(source, R.id.tv_text_remark, "field 'tv_text_remark'", TextView.class);
        // ExpandGridView is a custom view from this package. castView checks the inflated view
        // against that class.
        target.gv_repaird_photos_remark_toc = Utils.findRequiredViewAsType(source, R.id.gv_repaird_photos_remark_toc, "field 'gv_repaird_photos_remark_toc'", ExpandGridView.class);
        target.ll_remark_photo = Utils.findRequiredViewAsType(source, R.id.ll_remark_photo, "field 'll_remark_photo'", LinearLayout.class);
        target.row_description_text = Utils.findRequiredViewAsType(source, R.id.row_description_text, "field 'row_description_text'", TableRow.class);
        target.row_description_voice = Utils.findRequiredViewAsType(source, R.id.row_description_voice, "field 'row_description_voice'", TableRow.class);
    }

    @Override
    public void unbind() {
        OrderRemarkDialogFragment_toc target = this.target;
        // unbind may run only once per binding. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are released, so the binding no longer refers to
        // the fragment even though the fields are nulled afterwards.
        this.target = null;

        target.tv_edit_close = null;
        target.tv_edit_title = null;
        target.tv_add = null;
        target.ll_play_record = null;
        target.img_record_wave = null;
        target.tv_record_second = null;
        target.img_record_delete = null;
        target.audio_rec_btn = null;
        target.tv_reason_words = null;
        target.tv_reason_voice = null;
        target.tv_text_remark = null;
        target.gv_repaird_photos_remark_toc = null;
        target.ll_remark_photo = null;
        target.row_description_text = null;
        target.row_description_voice = null;

        // Removing the listeners drops the anonymous listeners, which capture the final target.
        // Otherwise the views would keep the fragment reachable after unbind.
        tvEditCloseView.setOnClickListener(null);
        tvEditCloseView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        llPlayRecordView.setOnClickListener(null);
        llPlayRecordView = null;
        imgRecordDeleteView.setOnClickListener(null);
        imgRecordDeleteView = null;
    }
}
