/*
 * Shows the device's safety-standard setting as two pickers, one for country and one for standard
 * code. The numeric item.safeType goes through LocalUtils.tenTo16, and its first two characters
 * give the country while the rest give the code, each passed through unit16TO10_int. Both are
 * matched against the SafeTypeBean list for the device's country code to label the fields. Either
 * picker hands the chosen bean to item.safeTypeCallback, and nothing here writes safeType.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.databinding.LocalLayoutItemSafeTypeListBinding;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.ViewUtils;

import java.util.List;

public class SafeTypeProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_safe_type_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSafeTypeListBinding binding = LocalLayoutItemSafeTypeListBinding.bind(helper.itemView);

        // substring(0, 2) needs the converted string to have at least two characters. The country
        // and the code are both derived from that same string.
        String country = LocalUtils.unit16TO10_int(LocalUtils.tenTo16(item.safeType).substring(0, 2));

        String currentCode = LocalUtils.unit16TO10_int(LocalUtils.tenTo16(item.safeType).substring(2));

        // This one list labels both fields and feeds both pickers. If it is empty, the labels keep
        // whatever a recycled row showed before.
        List<SafeTypeBean> list = SafeTypeUtil.getSafeTypeListByCountry(getContext(), SafeTypeUtil.getDeviceSafeTypeCountryCode());
        if (!list.isEmpty()) {
            for (SafeTypeBean bean : list) {
                // A bean matches only when both the country and the code agree. There is no break,
                // so the last matching bean sets the labels.
                if (currentCode.equals(bean.getSafeCode()) && country.equals(bean.getCountryCode())) {
                    binding.tvCountrySelect.setText(bean.getCountry());
                    binding.tvStandardCodeSelect.setText(bean.getSafeTypeName());
                }
            }
        }

        ClickUtils.applySingleDebouncing(binding.rlCountrySelect, v ->{
            List<ValueBean> countryList = SafeTypeUtil.getSafeTypeCountry(getContext(), list);
            if (!countryList.isEmpty()) {
                int defaultPos = -1;
                for (int i = 0; i < countryList.size(); i++) {
                    // defaultPos stays -1 when the current country is not among the options, and
                    // it is passed to the picker as it is.
                    if (countryList.get(i).getValue().equals(country)) {
                        defaultPos = i;
                    }
                }

                ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), countryList, defaultPos, (pos, data) -> {
                    // Choosing a country sends the first bean of that country in the list. The
                    // standard code therefore jumps to that country's first entry.
                    for (SafeTypeBean bean : list) {
                        if (data.getValue().equals(bean.getCountryCode())) {
                            item.safeTypeCallback.action(bean);
                            break;
                        }
                    }
                }).show();
            }
        });

        ClickUtils.applySingleDebouncing(binding.rlStandardCodeSelect, v ->{
            List<ValueBean> codeList = SafeTypeUtil.getSafeCodeByCountry(getContext(), country,
                    list);
            if (!codeList.isEmpty()) {
                int defaultPos = -1;
                for (int i = 0; i < codeList.size(); i++) {
                    if (codeList.get(i).getValue().equals(currentCode)) {
                        defaultPos = i;
                    }
                }
                ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), codeList, defaultPos, (pos, data) -> {
                    for (SafeTypeBean bean : list) {
                        // The code is matched within the current country only, so a code shared by
                        // two countries still resolves to the bean of the country shown.
                        if (data.getValue().equals(bean.getSafeCode()) && bean.getCountryCode().equals(country)) {
                            item.safeTypeCallback.action(bean);
                            break;
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemViewType() {
        // Type 11 routes SafeType items to this provider and must be unique within InfoAdapter.
        return 11;
    }
}
