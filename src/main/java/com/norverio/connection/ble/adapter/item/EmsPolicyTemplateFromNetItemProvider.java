/*
 * Binds a cloud policy template row: the template name goes in the tip, the content text is
 * hidden, and a checkbox icon is drawn on or off according to item.isSelect.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS policy template from the cloud, with its selection mark.
 */
public class EmsPolicyTemplateFromNetItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_FROM_NET;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.templateModel.templateName);
        helper.setGone(R.id.tv_content, true);
        // No click listener is set here. The mark only mirrors isSelect, so the item must be
        // changed and rebound for the mark to change.
        helper.setImageResource(R.id.iv_icon, item.isSelect ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }
}
