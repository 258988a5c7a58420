/*
 * Lists the plant's load modules and lets the user add or delete them through
 * AddOrDeleteModuleDialog and LoadModulePresenter. The adapter keeps no copy: each count and bind
 * reads host().getModules(), so the rows match whatever the host holds when notifyDataSetChanged
 * runs in onModulesChanged. A request calls loadModuleStart, which shows progress, and then either
 * a failure or a success callback. Each of these hides progress, and success also asks the host to
 * refreshModules. Both the plant uid and the module list come from LoadMonitoringActivity, which
 * mContext is cast to.
 */
package com.pelvenix.operation.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetModuleListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.databinding.FragmentLoadMonitoringModuleBinding;
import com.pelvenix.operation.ui.activity.LoadMonitoringActivity;
import com.pelvenix.operation.ui.presenter.LoadModulePresenter;
import com.pelvenix.operation.ui.view.ILoadModuleView;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.AddOrDeleteModuleDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * The plant's load modules: each row deletes its module after the password; the button adds one
 * by serial number. The list comes from LoadMonitoringActivity, which reloads it after each change.
 */
public class LoadMonitoringModuleFragment extends BaseFragment implements ILoadModuleView {

    private FragmentLoadMonitoringModuleBinding binding;
    private LoadModulePresenter presenter;
    /**
     * Created with the fragment, before any view or context exists, which is why getItemCount
     * checks mContext.
     */
    private final ModuleAdapter adapter = new ModuleAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_monitoring_module;
    }

    private LoadMonitoringActivity host() {
        return (LoadMonitoringActivity) mContext;
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        binding = FragmentLoadMonitoringModuleBinding.bind(mRootView);
        presenter = new LoadModulePresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        onModulesChanged();
    }

    @Override
    public void setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            // Refreshing reloads the host's list rather than anything held here.
            host().refreshModules();
        });
        binding.bntAddModule.setOnClickListener(v -> {
            // A tap is ignored when Utils.isFastClick returns true.
            if (Utils.isFastClick()) return;
            // A one-element array lets the scan callback reach the dialog, which only exists once
            // add(...).show() has returned; a plain local could not be assigned after the lambda
            // captures it.
            AddOrDeleteModuleDialog[] dialog = new AddOrDeleteModuleDialog[1];
            // The scan icon hands this dialog to host().scanFor, and the confirmed serial goes to
            // addModule with the plant uid.
            dialog[0] = AddOrDeleteModuleDialog.add(mContext, view -> host().scanFor(dialog[0]),
                    sn -> presenter.addModule(host().getPlantUid(), sn)).show();
        });
    }

    /** Shows the host's module list, or the empty state. */
    public void onModulesChanged() {
        if (binding == null) return;
        List<GetModuleListResponse.DataBean> modules = host().getModules();
        // The whole list is redrawn, since the adapter reads the host's list directly.
        adapter.notifyDataSetChanged();
        // Example: an empty list shows llEmpty and hides the recycler; one or more modules do the
        // reverse.
        binding.llEmpty.setVisibility(modules.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(modules.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void askDelete(GetModuleListResponse.DataBean module) {
        // The password typed in the dialog is sent with this module's serial and the plant uid.
        AddOrDeleteModuleDialog.delete(mContext, module.getModuleSn(),
                password -> presenter.deleteModule(host().getPlantUid(), module.getModuleSn(), password)).show();
    }

    @Override
    public void loadModuleStart() {
        showProgress();
    }

    @Override
    public void loadModuleFailed(String msg) {
        hideProgress();
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.data_error) : msg);
    }

    @Override
    public void addModuleSuccess(String moduleSn) {
        hideProgress();
        ToastUtils.showShort(R.string.load_module_added);
        // The host reloads its list so the new module shows up.
        host().refreshModules();
    }

    @Override
    public void deleteModuleSuccess(String moduleSn) {
        hideProgress();
        ToastUtils.showShort(R.string.load_module_deleted);
        host().refreshModules();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }

    private class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_module, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // position indexes straight into the host's current list.
            GetModuleListResponse.DataBean module = host().getModules().get(position);
            holder.name.setText(module.getModuleName());
            holder.sn.setText(module.getModuleSn());
            // One listener serves the whole row and the delete label, and both pass the same
            // fast-click check.
            View.OnClickListener delete = v -> {
                if (!Utils.isFastClick()) askDelete(module);
            };
            holder.itemView.setOnClickListener(delete);
            holder.delete.setOnClickListener(delete);
        }

        @Override
        public int getItemCount() {
            // Without context host() would be null and getModules would throw, so zero rows are
            // reported.
            return mContext == null ? 0 : host().getModules().size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name, sn, delete;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_module_name);
                sn = itemView.findViewById(R.id.tv_module_sn);
                delete = itemView.findViewById(R.id.tv_delete_module);
            }
        }
    }
}
