/*
 * Lets the user choose and save the device's working policy, either on its own screen or as one
 * step of an initialization flow. initView wires the title, bottom buttons, pickers and list, and
 * sends each choice to PolicySettingViewModel. setDataView rebuilds the list from PolicyInfoModel:
 * the off-grid policy shows the SOC switch and limits, and the time policy shows cycle items that
 * open SelectPolicyActivity. Before launching that activity, the tapped item index and slot are
 * stored on the view model; the picked policy comes back as a SelectPolicyEvent on EventBus, which
 * is registered in initView and unregistered in onDestroyView.
 */
package com.norverio.connection.ems.policy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.event.SelectPolicyEvent;
import com.norverio.connection.databinding.LocalFragmentEmsPolicySettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.ems.data.event.PolicyTemplateDeleteEvent;
import com.norverio.connection.ems.policy.policy_list.SelectPolicyActivity;
import com.norverio.connection.ems.policy.template.PolicyTemplateActivity;
import com.norverio.connection.ems.policy.widget.TimePolicySelectDialog;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PolicySettingFragment extends BaseEmsFragment<LocalFragmentEmsPolicySettingBinding, PolicyInfoModel, PolicySettingViewModel> {

    /**
     * One adapter serves both modes, and its current rows are what the save buttons pass to
     * saveData.
     */
    private InfoAdapter policyAdapter;
    /**
     * Line divider used in time mode; it is swapped for bottomItemDecoration in off-grid mode.
     */
    private DividerItemDecoration dividerItemDecoration;

    @Override
    protected int getTitle() {
        return R.string.local_policy_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // EventBus throws if a subscriber registers twice, so the check keeps a second initView on
        // a recreated view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_policy_template);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            PolicyTemplateActivity.launch(requireContext());
        });
        // A null iBaseInitActivity means the screen stands alone and the main button reads save;
        // in the flow, previous goes back a step and next saves.
        if (iBaseInitActivity == null){
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        }else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        }
        // After a successful save, the flow advances through complete(); the standalone screen
        // only shows a toast and stays open.
        mViewModel.setPolicySuccess.observe(getViewLifecycleOwner(), v -> {
            if (iBaseInitActivity != null) {
                complete();
            }else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });

        // Back first asks for confirmation, and only the confirm button calls back().
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            new EmsConfirmTipDialog(requireContext())
                    .setContent(getString(R.string.local_confirm_to_exit))
                    .setCancelString(getString(R.string.local_cancel), v1 -> {})
                    .setConfirmString(getString(R.string.local_confirm), v1 -> back())
                    .show();
        });
        //选择当前策略
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCurPolicy, v -> {
            new BottomEmsSingleSelectListDialog(requireContext())
                    .setTitleString(getString(R.string.local_select_cur_policy))
                    .setNewData(mViewModel.getDataModel().getCurPolicyList())
                    .setSelectListener(valueBean -> {
                        // Passes the option's key, such as "modeTime", not its display name.
                        mViewModel.changeCurPolicy(valueBean.getValue());
                    })
                    .show();
        });
        //选择周期模式
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimePolicy, v -> {
            new TimePolicySelectDialog(requireContext())
                    .setSelectListener((title, value) -> {
                        // Only the chosen cycle factor value is used; the dialog's title argument
                        // is ignored.
                        mViewModel.setFactor(value);
                    })
                    .show();
        });

        dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.local_shape_divider_line));

        policyAdapter = new InfoAdapter();
        mViewBinding.rvTimePolicy.setAdapter(policyAdapter);
        mViewBinding.rvTimePolicy.setLayoutManager(new LinearLayoutManager(requireContext()));

        // When the data is not from the network, every EMS config update re-applies the current
        // policy key through changeCurPolicy.
        if (!mViewModel.isFromNet()) {
            EmsDataManager.getInstance().getEmsConfigLiveData().observe(getViewLifecycleOwner(), emsConfigBean -> {
                mViewModel.changeCurPolicy(mViewModel.getDataModel().curPolicy);
            });
        }

        // Runs the first load once the adapter and observers exist.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means no later event reaches a fragment whose binding is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setDataView(PolicyInfoModel dataModel) {
        super.setDataView(dataModel);
        // Both optional sections are hidden first and shown again only for "modeOffGrid" or
        // "modeTime", so manual mode or an unknown key leaves just the policy name.
        mViewBinding.tvCurPolicy.setText(dataModel.getCurPolicyName());
        mViewBinding.layoutTimePolicy.setVisibility(View.GONE);
        mViewBinding.rvTimePolicy.setVisibility(View.GONE);
        if ("modeOffGrid".equals(dataModel.curPolicy)) {
            mViewBinding.rvTimePolicy.setVisibility(View.VISIBLE);
            // Rows are built only once initView has created the adapter.
            if (policyAdapter != null) {
                List<InfoItem> list = new ArrayList<>();
                // The switch callback calls the view model's refreshData, and the two limit rows
                // are added only while protection is enabled, so the list has 3 rows when it is on
                // and 1 when it is off.
                list.add(dataModel.socProtectEnable.toHomeSwitchItem(v -> mViewModel.refreshData()));
                if (dataModel.socProtectEnable.isEnable()) {
                    list.add(dataModel.chargeLimit.toHomeEditNumItem());
                    list.add(dataModel.dischargeLimit.toHomeEditNumItem());
                }
                policyAdapter.setList(list);
                // The divider is removed and spacing is added only when no decoration remains, so
                // repeated rebuilds never stack a second copy.
                mViewBinding.rvTimePolicy.removeItemDecoration(dividerItemDecoration);
                if (mViewBinding.rvTimePolicy.getItemDecorationCount() <= 0) {
                    mViewBinding.rvTimePolicy.addItemDecoration(bottomItemDecoration);
                }
            }
        } else if ("modeTime".equals(dataModel.curPolicy)) {
            mViewBinding.layoutTimePolicy.setVisibility(View.VISIBLE);
            mViewBinding.rvTimePolicy.setVisibility(View.VISIBLE);
            mViewBinding.tvTimePolicy.setText(dataModel.getPolicyTimeTypeName());
            if (policyAdapter != null) {
                List<InfoItem> list = new ArrayList<>();
                // The header row follows the factor (week or month beside policy); a factor that
                // is neither gives no header row.
                if (dataModel.isDay()) {
                    list.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_week), getString(R.string.local_policy)));
                } else if (dataModel.isMonth()) {
                    list.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_month), getString(R.string.local_policy)));
                }
                int size = dataModel.policyItemList.size();
                // Items matching none of the four type checks are left out of the list.
                for (int i = 0; i < size; i++) {
                    PolicyItem policyItem = dataModel.policyItemList.get(i);
                    if (policyItem.isTypeDay()) {
                        // The index is copied for the lambda; each tap records the item index and
                        // slot number (policyPos) before launching, so the result can be applied
                        // to that item.
                        int finalI = i;
                        list.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, v -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            // Day and plain-month items have a single slot, 1, and launch with
                            // false; the weekly kinds below launch with true.
                            SelectPolicyActivity.launch(requireContext(), false);
                        }));
                    } else if (policyItem.isTypeMonthNone()) {
                        int finalI = i;
                        list.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, v -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            SelectPolicyActivity.launch(requireContext(), false);
                        }));
                    } else if (policyItem.isTypeMonthWeekDayEnd()) {
                        int finalI = i;
                        list.add(InfoItem.emsPolicyMonthWeekDayEndItem(policyItem, v -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }, v -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 2;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }));
                    } else if (policyItem.isTypeMonthWeekSatSun()) {
                        int finalI = i;
                        list.add(InfoItem.emsPolicyMonthWeekSatSunItem(policyItem, v -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }, v -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 2;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }, v -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 3;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }));
                    }
                }
                policyAdapter.setList(list);
                // Mirrors the off-grid branch: the bottom spacing is dropped and the divider is
                // added only if no decoration remains.
                mViewBinding.rvTimePolicy.removeItemDecoration(bottomItemDecoration);
                if (mViewBinding.rvTimePolicy.getItemDecorationCount() <= 0) {
                    mViewBinding.rvTimePolicy.addItemDecoration(dividerItemDecoration);
                }
            }
        }
    }

    /**
     * Applies a policy picked in SelectPolicyActivity: appliedRange "0" goes to the single setter,
     * "1" to the similar setter and "2" to the all setter; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPolicy(SelectPolicyEvent event) {
        if ("0".equals(event.appliedRange)) {
            mViewModel.setPolicySingle(event.policy);
        } else if ("1".equals(event.appliedRange)) {
            mViewModel.setPolicySimilar(event.policy);
        } else if ("2".equals(event.appliedRange)) {
            mViewModel.setPolicyAll(event.policy);
        }
    }

    /**
     * A deleted template reloads the data only when the data is from the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateDeleteEvent(PolicyTemplateDeleteEvent event) {
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    /**
     * Same as deletion: an edited template reloads the data only when the data is from the
     * network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateChangeEvent(PolicyTemplateChangeEvent event) {
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    /**
     * Adds 10dp of space below every row of the off-grid list, converted to pixels by
     * SizeUtils.dp2px.
     */
    private final RecyclerView.ItemDecoration bottomItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, SizeUtils.dp2px(10));
        }
    };
}
