/*
 * Binds a stored policy template row showing the template name and a delete icon. Tapping the
 * whole row runs actionCallback, and tapping the icon runs actionCallback2.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS policy template row: tapping the row opens it, the icon deletes it.
 */
public class EmsPolicyTemplateItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_TEMPLATE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.templateModel.templateName);
        helper.setGone(R.id.tv_content, true);
        helper.setImageResource(R.id.iv_icon, android.R.drawable.ic_menu_delete);
        // The row and the icon get separate listeners, and the icon's own listener takes its tap,
        // so tapping delete does not also fire the row action.
        helper.itemView.setOnClickListener(v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
        // Both callbacks are passed null, so each must already hold the template it acts on.
        helper.getView(R.id.iv_icon).setOnClickListener(v -> {
            if (item.actionCallback2 != null) {
                item.actionCallback2.action(null);
            }
        });
    }
}
