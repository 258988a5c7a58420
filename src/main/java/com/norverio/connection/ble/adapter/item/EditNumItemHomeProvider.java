/*
 * Binds a numeric edit row with a label, value, optional unit, range text and help icon. When
 * canEdit is false the field is disabled with a grey background and no range or help; otherwise
 * input type, decimal places, help dialog, Next-key focus moves and text watching are set up.
 * Edits are written back into data.content and passed to data.editCallback, and the watcher is
 * kept in the EditText's tag so the next bind can remove it.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEditNumHomeBinding;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

/**
 * 作用：通用编辑框
 */
public class EditNumItemHomeProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return 202;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_edit_num_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemEditNumHomeBinding binding = LocalLayoutItemEditNumHomeBinding.bind(helper.itemView);

        // Remove the watcher left by an earlier bind of this recycled view before any setText,
        // otherwise setting this item's text would fire the previous item's callback and overwrite
        // its content.
        if (binding.etContent.getTag() instanceof TextWatcher) {
            binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());
        }

        // The default background goes on first and the read-only branch replaces it, so a recycled
        // view bound as editable loses the disabled look.
        binding.tvUnit.setVisibility(data.showUnit ? View.VISIBLE : View.GONE);
        binding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_home);

        // Read-only: only label, value and unit show; range and help icon are hidden and no
        // watcher is attached.
        if (!data.canEdit) {
            binding.tvTip.setText(data.tip);
            binding.etContent.setEnabled(false);
            binding.etContent.setText(data.content);
            binding.tvUnit.setText(data.unit);
            binding.tvRange.setVisibility(View.GONE);
            binding.ivDes.setVisibility(View.GONE);
            binding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_disable_home);

        } else {
            binding.etContent.setEnabled(true);
            // Signed input is switched on when negativeInput is set, and cleared otherwise.
            if (data.negativeInput) {
                binding.etContent.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                // Only the signed flag is masked out, keeping the rest of the current input type
                // the view already carries.
                binding.etContent.setInputType(binding.etContent.getInputType() & ~InputType.TYPE_NUMBER_FLAG_SIGNED);
            }

            binding.tvTip.setText(data.tip);
            binding.etContent.setText(data.content);
            binding.tvRange.setText(data.range);
            binding.tvUnit.setText(data.unit);
            // The range row shows only when the range text is non-empty.
            binding.tvRange.setVisibility(TextUtils.isEmpty(data.range) ? View.GONE : View.VISIBLE);

            // Passes data.pointNum to the edit field's decimal-place setting.
            binding.etContent.setPointNum(getContext(), data.pointNum);

            // The help icon shows only when tip2 has text; a tap opens a confirm dialog on the top
            // activity with tip2 as content and an empty confirm action.
            if (!TextUtils.isEmpty(data.tip2)) {
                binding.ivDes.setVisibility(View.VISIBLE);
                ClickUtils.applySingleDebouncing(binding.ivDes, view -> new EmsConfirmTipDialog(ActivityUtils.getTopActivity())
                        .setContent(data.tip2)
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_confirm), (View v) -> {
                        })
                        .show());
            } else {
                binding.ivDes.setVisibility(View.GONE);
            }

            // Any editor action moves focus to the next view below, if one exists, and returns
            // true so the action counts as handled.
            binding.etContent.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                View nextFocusForwardView = textView.focusSearch(View.FOCUS_DOWN);
                if (nextFocusForwardView != null) {
                    nextFocusForwardView.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            });

            // A watcher is added only when a callback exists; the trimmed text updates
            // data.content first so a rebind shows the edit, then reaches the callback, and the
            // tag stores the watcher for removal on the next bind.
            if (data.editCallback != null) {
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        data.content = s.toString().trim();
                        data.editCallback.action(s.toString().trim());
                    }
                };
                binding.etContent.addTextChangedListener(textWatcher);
                binding.etContent.setTag(textWatcher);
            }
        }
    }

}
