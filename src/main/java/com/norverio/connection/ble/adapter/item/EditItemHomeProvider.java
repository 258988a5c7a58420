/*
 * Binds one editable home-style row of an info list: it shows the item's tip, content, range and
 * unit, greys out the field when the item cannot be edited, and otherwise sets up numeric input
 * and passes each edit to the item's callback. Views are recycled, so convert first detaches the
 * TextWatcher that an earlier bind left in the EditText's tag, and only then fills in the new
 * item.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEditHomeBinding;

public class EditItemHomeProvider extends BaseInfoItemProvider {
    /**
     * Shared by every row this provider binds. It is set while afterTextChanged runs the callback,
     * so text changes made from inside the callback are ignored instead of re-entering it.
     */
    private boolean inEditCallback = false;

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_HOME_EDIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_edit_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemEditHomeBinding binding = LocalLayoutItemEditHomeBinding.bind(helper.itemView);
        // The tag holds the watcher from an earlier bind of this recycled view. Removing it stops
        // the old item's callback from firing for the new item's text.
        if (binding.etContent.getTag() instanceof TextWatcher) {
            binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());
        }
        binding.tvUnit.setVisibility(item.showUnit ? View.VISIBLE : View.GONE);
        // Reset to the enabled background first, because a recycled view may still carry the
        // disabled one.
        binding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_home);
        if (!item.canEdit) {
            binding.tvTip.setText(item.tip);
            binding.etContent.setEnabled(false);
            binding.etContent.setText(item.content);
            binding.tvUnit.setText(item.unit);
            binding.tvRange.setVisibility(View.GONE);
            binding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_disable_home);
        } else {
            binding.etContent.setEnabled(true);
            if (item.negativeInput) {
                binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                // Clears only the signed flag and keeps the rest of the current type, so a view
                // that was signed decimal keeps its number and decimal flags.
                binding.etContent.setInputType(binding.etContent.getInputType() & ~InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            binding.tvTip.setText(item.tip);
            binding.etContent.setText(item.content);
            binding.tvRange.setText(item.range);
            binding.tvUnit.setText(item.unit);
            binding.tvRange.setVisibility(TextUtils.isEmpty(item.range) ? View.GONE : View.VISIBLE);
            binding.etContent.setPointNum(getContext(), item.pointNum);
            // Moves focus to the next view below; returning true consumes the action, so the
            // default editor handling does not run.
            binding.etContent.setOnEditorActionListener((v, actionId, event) -> {
                View next = v.focusSearch(View.FOCUS_DOWN);
                if (next != null) {
                    next.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            });
            if (item.editCallback != null) {
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (inEditCallback) {
                            return;
                        }
                        inEditCallback = true;
                        // Stored trimmed, so a later rebind shows the same text the callback
                        // received.
                        item.content = s.toString().trim();
                        item.editCallback.action(s.toString().trim());
                        inEditCallback = false;
                    }
                };
                // Added after setText above, so filling the field during binding does not count as
                // an edit.
                binding.etContent.addTextChangedListener(textWatcher);
                binding.etContent.setTag(textWatcher);
            }
        }
    }
}
