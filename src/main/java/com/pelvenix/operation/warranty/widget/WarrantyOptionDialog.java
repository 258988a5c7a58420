/*
 * Bottom sheet of filter groups for the warranty query. setOptions fills a section adapter with
 * header and option entries, and the set of checked ids is the only selection state. Taps toggle
 * ids in the set, reset empties it, and confirm walks the adapter's entries and passes the checked
 * options to the callback. Because the set lives in the dialog, choices survive between openings
 * of the same instance, and setOptions prunes ids the new options no longer contain.
 */
package com.pelvenix.operation.warranty.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.warranty.WarrantyQueryViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * Screen options of the warranty query: the cloud's groups as headers with their options below.
 * Tapping an option checks or unchecks it; reset clears the choice, confirm hands the checked
 * options on and closes.
 */
public class WarrantyOptionDialog extends Dialog {

    public interface OnOptionConfirm {
        void onConfirm(List<WarrantyQueryViewModel.OptionItem> chosen);
    }

    AppCompatTextView tvReset;
    AppCompatTextView tvConfirm;
    RecyclerView rvContent;

    private final OnOptionConfirm onConfirm;
    /** Ids of the checked options; kept while the dialog is reused. */
    private final Set<String> checked = new LinkedHashSet<>();
    /**
     * Headers and options share one list. A header shows the group title, plus a tip icon only
     * when the group has a tip; an option shows as selected when its id is in checked.
     */
    private final BaseSectionQuickAdapter<WarrantyQueryViewModel.ScreenOption, BaseViewHolder> adapter =
            new BaseSectionQuickAdapter<WarrantyQueryViewModel.ScreenOption, BaseViewHolder>(
                    R.layout.plant_warranty_option_header, R.layout.item_warranty_option, new ArrayList<>()) {
                @Override
                protected void convertHeader(BaseViewHolder helper, WarrantyQueryViewModel.ScreenOption item) {
                    helper.setText(R.id.tv_title_name, item.title)
                            .setGone(R.id.iv_tip, TextUtils.isEmpty(item.titleTip));
                }

                @Override
                protected void convert(BaseViewHolder helper, WarrantyQueryViewModel.ScreenOption item) {
                    helper.setText(R.id.tv_option, item.optionItem.optionName);
                    helper.getView(R.id.tv_option).setSelected(checked.contains(item.optionItem.optionId));
                }
            };

    /**
     * The callback is fixed for the life of the dialog; the views are set up later, in onCreate.
     */
    public WarrantyOptionDialog(Context context, OnOptionConfirm onConfirm) {
        super(context, R.style.AppTheme_Dialog);
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warranty_option);
        ButterKnife.bind(this);
        // Full width and pinned to the bottom of the screen, with the height following the
        // content.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            WarrantyQueryViewModel.ScreenOption option = adapter.getItem(position);
            // Taps on a header do nothing.
            if (option.isHeader()) {
                return;
            }
            String id = option.optionItem.optionId;
            // remove returns false when the id was not checked, so this one call unchecks a
            // checked option and also tells the code to add an unchecked one.
            if (!checked.remove(id)) {
                checked.add(id);
            }
            // Only the tapped row is redrawn.
            adapter.notifyItemChanged(position);
        });
        tvReset.setOnClickListener(v -> {
            // Clears every choice but keeps the dialog open; the callback is not called until
            // confirm.
            checked.clear();
            adapter.notifyDataSetChanged();
        });
        tvConfirm.setOnClickListener(v -> {
            List<WarrantyQueryViewModel.OptionItem> chosen = new ArrayList<>();
            // Walks the adapter's entries rather than the set, so chosen follows the on-screen
            // order and holds only options still listed.
            for (WarrantyQueryViewModel.ScreenOption option : adapter.getData()) {
                if (!option.isHeader() && checked.contains(option.optionItem.optionId)) {
                    chosen.add(option.optionItem);
                }
            }
            // Dismissed before the callback, so any reload the callback starts runs with the
            // dialog closed.
            dismiss();
            onConfirm.onConfirm(chosen);
        });
    }

    /** Shows the options the cloud sent; a checked option that is no longer offered is dropped. */
    public void setOptions(List<WarrantyQueryViewModel.ScreenOption> options) {
        // Example: with checked {a, b} and options offering b and c, only b is kept, so confirm
        // can no longer return a.
        Set<String> offered = new LinkedHashSet<>();
        for (WarrantyQueryViewModel.ScreenOption option : options) {
            if (!option.isHeader()) {
                offered.add(option.optionItem.optionId);
            }
        }
        checked.retainAll(offered);
        // Copied, so the adapter owns a list separate from the caller's.
        adapter.setList(new ArrayList<>(options));
    }
}
