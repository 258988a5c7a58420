package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Base of the InfoAdapter rows. Holds the binding steps that several row types share: the edit
 * field and the switch.
 */
public abstract class BaseInfoItemProvider extends BaseItemProvider<InfoItem> {

    /**
     * Binds tv_tip, et_content, tv_unit and tv_range of an edit row. Edits are written back to
     * item.content and reported to item.editCallback.
     */
    protected void bindEdit(BaseViewHolder helper, InfoItem item) {
        EditText etContent = helper.getView(R.id.et_content);
        // The watcher of the previous item on this recycled view is removed before setText.
        if (etContent.getTag() instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        }
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_unit, item.unit);
        helper.setGone(R.id.tv_unit, !item.showUnit || TextUtils.isEmpty(item.unit));
        helper.setText(R.id.tv_range, item.range);
        helper.setGone(R.id.tv_range, !item.canEdit || TextUtils.isEmpty(item.range));
        if (item.negativeInput) {
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            etContent.setInputType(etContent.getInputType() & ~InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        etContent.setText(item.content);
        etContent.setEnabled(item.canEdit);
        if (item.canEdit && item.editCallback != null) {
            MyTextWatcher watcher = new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    item.content = s.toString().trim();
                    item.editCallback.action(item.content);
                }
            };
            etContent.addTextChangedListener(watcher);
            etContent.setTag(watcher);
        }
    }

    /**
     * Binds tv_tip and the switch sw_switch. Only a change made by the user reaches
     * item.switchCallback, not the setChecked of a bind.
     */
    protected void bindSwitch(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        CompoundButton sw = helper.getView(R.id.sw_switch);
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(item.onOff);
        sw.setEnabled(item.canEdit);
        sw.setOnCheckedChangeListener((button, isChecked) -> {
            item.onOff = isChecked;
            if (item.switchCallback != null) {
                item.switchCallback.action(isChecked);
            }
        });
    }

    /**
     * Shows the name of the entry of item.selectList whose value is item.selectValue in tv_select.
     */
    protected void bindSelectName(BaseViewHolder helper, InfoItem item) {
        String name = "";
        if (item.selectList != null) {
            for (int i = 0; i < item.selectList.size(); i++) {
                if (item.selectList.get(i).getValue().equals(item.selectValue)) {
                    name = item.selectList.get(i).getName();
                }
            }
        }
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_select, name);
    }
}
