/*
 * Binds a text input row with a label, optional required marker, hint and an optional password
 * toggle. Password visibility is kept in data.passwordShow, so each bind restores it and the eye
 * icon flips it. The TextWatcher is kept in the EditText's tag, removed at the start of each bind
 * and re-added only when editCallback is set, so edits update data.content and reach the callback.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsEditTextBinding;

public class EmsEditTextItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return 46;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_edit_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutEmsEditTextBinding binding = LocalLayoutEmsEditTextBinding.bind(helper.itemView);
        // Drop the previous watcher before setText so loading this item's text does not call
        // another item's callback.
        if (binding.etContent.getTag() instanceof TextWatcher) {
            binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());
        }

        binding.tvRequire.setVisibility(data.require ? View.VISIBLE : View.GONE);
        binding.tvTip.setText(data.tip);
        binding.etContent.setText(data.content);

        // Without a hint, the hint becomes the localized please-input label, a space, then tip.
        if (!TextUtils.isEmpty(data.hint)) {
            binding.etContent.setHint(data.hint);
        } else {
            binding.etContent.setHint(context.getString(R.string.local_please_input) + " " + data.tip);
        }

        // HideReturnsTransformationMethod shows the text plainly and PasswordTransformationMethod
        // masks it.
        if (data.isPassword) {
            binding.ivPsd.setVisibility(View.VISIBLE);
            if (data.passwordShow) {
                binding.ivPsd.setImageResource(R.drawable.psd_show);
                binding.etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.ivPsd.setImageResource(R.drawable.ic_psd_hide);
                binding.etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            ClickUtils.applySingleDebouncing(binding.ivPsd, view -> {
                // The stored flag is flipped and reported before the icon and masking change, so
                // the state survives rebinds.
                data.passwordShow = !data.passwordShow;

                if (data.passwordShowCallback != null) {
                    data.passwordShowCallback.action(data.passwordShow);
                }

                if (data.passwordShow) {
                    binding.ivPsd.setImageResource(R.drawable.psd_show);
                    binding.etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.ivPsd.setImageResource(R.drawable.ic_psd_hide);
                    binding.etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            });
        } else {
            binding.ivPsd.setVisibility(View.GONE);
        }

        // Any editor action moves focus to the next view below, if there is one, and is reported
        // as handled.
        binding.etContent.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            View nextFocusForwardView = textView.focusSearch(View.FOCUS_DOWN);
            if (nextFocusForwardView != null) {
                nextFocusForwardView.requestFocus(View.FOCUS_DOWN);
            }

            return true;
        });

        // The trimmed text is written to data.content before the callback so a rebind shows the
        // edit; the tag keeps the watcher for the next bind to remove.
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
