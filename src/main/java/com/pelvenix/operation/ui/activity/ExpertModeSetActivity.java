/*
 * Edits the expert settings of one device, chosen by serial, in five groups. Each group is a
 * GroupAdapter filled from a cloud read through CloudControlImp, whose answers arrive in this
 * activity's ImpCloudControl callbacks. show converts each answer to JSON and turns it into Param
 * rows. Typing updates Param.typed, and changes() compares typed with the value read. The discard
 * button is visible while any group differs. Send first checks the password with the cloud, then
 * send issues one save per changed group and counts them in sending. Each answer lowers the count,
 * and a successful save reads that group back, which resets its rows. The progress hides once no
 * command is outstanding.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Impview.ImpCloudControl;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.api_json.bean.DeviceInfoBean;
import com.pelvenix.operation.api_json.imp.CloudControlImp;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityExpertModeSetBinding;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.widget.PasswordDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An inverter's expert settings in the cloud, in five groups: power regulation, work mode,
 * protection, characteristics and battery. Each group is read from the cloud; values changed here
 * are sent, after the control password, as one command per group, and the group is read again.
 */
public class ExpertModeSetActivity extends BaseActivity implements ImpCloudControl {
    /**
     * Some members carry this suffix. show strips it to get the name that is sent back and used
     * for the range lookup: a member xActuralvalue becomes x, with its range read from xMin and
     * xMax.
     */
    private static final String SUFFIX = "Acturalvalue";
    /**
     * These indexes are positions in TITLES, groups and groupViews, and read and send switch on
     * them, so all of these must keep the same order. BATTERY is reached through the default
     * branches.
     */
    private static final int POWER = 0, MODE = 1, PROTECT = 2, FEATURES = 3, BATTERY = 4;
    private static final int[] TITLES = {R.string.expert_group_power, R.string.expert_group_mode,
            R.string.expert_group_protect, R.string.expert_group_features, R.string.expert_group_battery};

    private ActivityExpertModeSetBinding binding;
    private CloudControlImp cloudControlImp;
    private String passKey, token, deviceSn;
    /**
     * Sized from TITLES, so adding a title needs a matching RecyclerView in groupViews and a case
     * in read and send.
     */
    private final GroupAdapter[] groups = new GroupAdapter[TITLES.length];
    private RecyclerView[] groupViews;
    /** Groups whose command went out and whose answer is awaited. */
    private int sending;
    /**
     * Kept so onDestroy can cancel a password check that is still running.
     */
    private Subscription passwordCheck;

    public static void launch(Context context, String deviceSn) {
        Intent intent = new Intent(context, ExpertModeSetActivity.class);
        intent.putExtra("deviceSn", deviceSn);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_mode_set;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds to the view already set as content rather than inflating a second copy of the
        // layout.
        binding = ActivityExpertModeSetBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        deviceSn = getIntent().getStringExtra("deviceSn");
        // The user's uid is used as passKey for every cloud call and twice in the password check.
        passKey = AuthManager.getInstance().getUser().getUserUid();
        token = AuthManager.getInstance().getUser().getToken();
        cloudControlImp = new CloudControlImp(this);
        binding.ivAction1.setImageResource(R.drawable.ic_back);
        binding.ivAction1.setOnClickListener(v -> finish());
        binding.tvTitle.setText(R.string.expert_title);
        binding.tvSubTitle.setText(deviceSn);
        binding.tvAction2.setText(R.string.expert_send);
        binding.tvAction2.setOnClickListener(v -> askPassword());
        binding.tvTitleExit.setText(R.string.expert_discard);
        // Discard reloads every group. show then resets each typed value to the value read, which
        // drops unsent edits.
        binding.tvTitleExit.setOnClickListener(v -> load());
        binding.swipeRefreshLayoutExpert.setOnRefreshListener(this::load);

        groupViews = new RecyclerView[]{binding.recyclerViewPower, binding.recyclerViewMode,
                binding.recyclerViewPortect, binding.recyclerViewFeatures, binding.recyclerViewBattery};
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new GroupAdapter(getString(TITLES[i]));
            groupViews[i].setLayoutManager(new LinearLayoutManager(this));
            groupViews[i].setAdapter(groups[i]);
        }
        // A horizontal strip of group titles. Tapping a title smooth-scrolls the outer scroll view
        // to the top of that group's list.
        binding.recExpertModeTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recExpertModeTitle.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_expert_group_title, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(TITLES[position]);
                holder.itemView.setOnClickListener(v ->
                        binding.scrollView.smoothScrollTo(0, groupViews[holder.getAdapterPosition()].getTop()));
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
    }

    @Override
    public void initViewsData() {
        load();
    }

    /** Reads every group again; changes not sent are dropped. */
    private void load() {
        // All five reads go out together. Each answer comes back through its find* callback into
        // show, and a failure comes back through its *Field callback.
        for (int i = 0; i < groups.length; i++) {
            read(i);
        }
    }

    private void read(int group) {
        switch (group) {
            case POWER:
                cloudControlImp.findPowerRegulationTask(passKey, token, deviceSn);
                break;
            case MODE:
                cloudControlImp.findModelTask(passKey, token, deviceSn);
                break;
            case PROTECT:
                cloudControlImp.findProtectionTask(passKey, token, deviceSn);
                break;
            case FEATURES:
                cloudControlImp.findCharacterTask(passKey, token, deviceSn);
                break;
            default:
                cloudControlImp.findPowerBatteryTask(passKey, token, deviceSn);
                break;
        }
    }

    /**
     * Runs on every keystroke and after every read. The discard button stays visible while any
     * group has a typed value that differs from the value read.
     */
    private void showChanged() {
        boolean changed = false;
        for (GroupAdapter g : groups) {
            changed |= !g.changes().isEmpty();
        }
        binding.tvTitleExit.setVisibility(changed ? View.VISIBLE : View.GONE);
    }

    /** Commands go to the device only after the cloud has accepted the user's control password. */
    private void askPassword() {
        // Ignored while earlier commands are still unanswered, so a second tap cannot send the
        // same changes twice.
        if (sending > 0) {
            return;
        }
        boolean changed = false;
        for (GroupAdapter g : groups) {
            changed |= !g.changes().isEmpty();
        }
        // With nothing changed, a toast is shown and no password is asked for.
        if (!changed) {
            ToastUtils.showShort(R.string.expert_nothing_changed);
            return;
        }
        PasswordDialog dialog = new PasswordDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.expert_password_title))
                .setContent(getString(R.string.expert_password_tip))
                .setCancelString(getString(R.string.cancel))
                .setConfirmString(getString(R.string.confirm))
                .setCallback(password -> {
                    // An empty password is refused in the dialog without a network call, and the
                    // dialog stays open.
                    if (TextUtils.isEmpty(password)) {
                        dialog.setErrorString(getString(R.string.expert_password_empty));
                        return;
                    }
                    dialog.setErrorString(null);
                    // An error code of "0" means the cloud accepted the password. Only then does
                    // the dialog close and send run on the main thread. A refusal shows the
                    // cloud's message, or a fallback text when there is none. A network error
                    // shows the fallback text.
                    passwordCheck = JsonHttpClient.getInstence().getEditInverterApi().comparepassword(passKey, password, passKey)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                if (result != null && "0".equals(result.getError_code())) {
                                    dialog.dismiss();
                                    send();
                                } else {
                                    dialog.setErrorString(result == null || TextUtils.isEmpty(result.getError_msg())
                                            ? getString(R.string.expert_password_refused) : result.getError_msg());
                                }
                            }, e -> dialog.setErrorString(getString(R.string.expert_password_refused)));
                });
    }

    /** One command per group with changed values. */
    private void send() {
        // Changes are read at send time. A group is sent once however many of its settings
        // changed. For example, two edits in POWER and one in BATTERY make sending 2 and produce
        // two save calls.
        for (int i = 0; i < groups.length; i++) {
            Map<String, String> changes = groups[i].changes();
            if (changes.isEmpty()) {
                continue;
            }
            // The count is raised before the call, so each later commandAnswered has a matching
            // increment.
            sending++;
            switch (i) {
                case POWER:
                    cloudControlImp.savePowerRegulation(passKey, token, deviceSn, changes);
                    break;
                case MODE:
                    cloudControlImp.saveModel(passKey, token, deviceSn, changes);
                    break;
                case PROTECT:
                    cloudControlImp.saveProtection(passKey, token, deviceSn, changes);
                    break;
                case FEATURES:
                    cloudControlImp.saveCharacter(passKey, token, deviceSn, changes);
                    break;
                default:
                    cloudControlImp.savePowerBattery(passKey, token, deviceSn, changes);
                    break;
            }
        }
    }

    /** A group's command was taken: the group is read back from the cloud. */
    private void sent(int group) {
        // The count is lowered first so progress can end, then the group is read again. Its rows
        // are rebuilt from the device's values, and the discard button updates once show runs.
        commandAnswered();
        ToastUtils.showShort(R.string.expert_sent);
        read(group);
    }

    private void commandAnswered() {
        // Clamped at zero, so an extra answer never makes the count negative.
        sending = Math.max(0, sending - 1);
        answered();
    }

    private void answered() {
        // While commands are outstanding the progress stays up. Read answers also pass through
        // here but leave the count unchanged.
        if (sending > 0) {
            return;
        }
        hideProgress();
        binding.swipeRefreshLayoutExpert.setRefreshing(false);
    }

    private void show(int group, Object param) {
        answered();
        // Gson turns each typed response into a JSON tree, so one adapter handles all five groups.
        // A null answer leaves a group showing only its title.
        groups[group].show(param == null ? null : new Gson().toJsonTree(param).getAsJsonObject());
        // Rows were just rebuilt, so the discard button is recomputed.
        showChanged();
    }

    @Override
    public void cloudControlInfoStart() {
        // Progress starts for every cloud call. It ends only through answered, once no command is
        // outstanding.
        showProgress();
    }

    @Override
    public void findPowerRegulationTask(ExpertRegulationResponse.RegulationParam regulationParam) {
        show(POWER, regulationParam);
    }

    @Override
    public void findModelTask(ExpertModeParamResponse.ModeParam param) {
        show(MODE, param);
    }

    @Override
    public void findProtectionTask(ExpertProtectionResponse.ProtectionParam protectionParam) {
        show(PROTECT, protectionParam);
    }

    @Override
    public void findCharacterTask(ExpertFeatureResponse.FeatureParam featureParam) {
        show(FEATURES, featureParam);
    }

    @Override
    public void findPowerBatteryTask(ExpertBatteryResponse.PowerBattery param) {
        show(BATTERY, param);
    }

    @Override
    public void findPowerRegulationTaskField(Throwable throwable) {
        // A failed read keeps the group's previous rows and typed values.
        answered();
    }

    @Override
    public void findModelTaskField(Throwable throwable) {
        answered();
    }

    @Override
    public void findProtectionTaskField(Throwable throwable) {
        answered();
    }

    @Override
    public void findCharacterTaskField(Throwable throwable) {
        answered();
    }

    @Override
    public void findPowerBatteryTaskField(Throwable throwable) {
        answered();
    }

    @Override
    public void savePowerRegulation(String s) {
        sent(POWER);
    }

    @Override
    public void saveModel(String s) {
        sent(MODE);
    }

    @Override
    public void saveProtection(String s) {
        sent(PROTECT);
    }

    @Override
    public void saveCharacter(String s) {
        sent(FEATURES);
    }

    @Override
    public void savePowerBattery(String s) {
        sent(BATTERY);
    }

    // A refused command keeps the typed values, so they can be corrected and sent again; the
    // presenter shows the cloud's message.
    @Override
    public void savePowerRegulationField(Throwable throwable) {
        commandAnswered();
    }

    @Override
    public void saveModelField(Throwable throwable) {
        commandAnswered();
    }

    @Override
    public void saveProtectionField(Throwable throwable) {
        commandAnswered();
    }

    @Override
    public void saveCharacterField(Throwable throwable) {
        commandAnswered();
    }

    @Override
    public void savePowerBatteryField(Throwable throwable) {
        commandAnswered();
    }

    // This screen sends none of the reads below; their answers only end the progress.
    @Override
    public void getDeviceRunInfo(DeviceRunInfoResponse.DeviceRunInfo deviceParamInfoResponse) {
        answered();
    }

    @Override
    public void getDeviceRunInfoField(Throwable throwable) {
        answered();
    }

    @Override
    public void getCloudLinkDevice(CloudLinkDeviceResponse response) {
        answered();
    }

    @Override
    public void getCloudLinkDeviceField(Throwable throwable) {
        answered();
    }

    @Override
    public void getIfDeviceValue(String s) {
        answered();
    }

    @Override
    public void getIfDeviceValueFaild(Throwable throwable) {
        answered();
    }

    @Override
    public void getDeviceEventInfo(List<ErrorDataList> errordataLists) {
        answered();
    }

    @Override
    public void getDeviceEventInfoField(Throwable throwable) {
        answered();
    }

    @Override
    public void getDeviceBaseInfo(DeviceInfoBean deviceInfoBean) {
        answered();
    }

    @Override
    public void getDeviceBaseInfoField(Throwable throwable) {
        answered();
    }

    @Override
    public void onDestroy() {
        // A password answer arriving after destruction would otherwise still update the dialog and
        // could start send.
        if (passwordCheck != null) {
            passwordCheck.unsubscribe();
        }
        // Pending cloud reads and saves are cancelled before the activity goes.
        cloudControlImp.unsubcrible();
        super.onDestroy();
    }

    /** One setting: its name as the cloud takes it, the value read, the value typed, its range. */
    private static class Param {
        /**
         * typed starts equal to value and differs only after an edit. min and max are null when
         * the data has no matching member.
         */
        String name, value, typed, min, max;
    }

    /** A group: its heading, then one row per setting with its value and range. */
    private class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String title;
        private final List<Param> params = new ArrayList<>();

        GroupAdapter(String title) {
            this.title = title;
        }

        /** Settings are the members that are neither a range, nor a task's record, nor its time. */
        void show(JsonObject data) {
            // Clearing drops any typed edits in this group along with the old rows.
            params.clear();
            if (data != null) {
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    String key = e.getKey();
                    // Only primitive members become rows. Ranges are found through the setting
                    // they belong to, and members ending in Add or Task, or named createTime, are
                    // left out.
                    if (!e.getValue().isJsonPrimitive() || key.endsWith("Min") || key.endsWith("Max")
                            || key.endsWith("Add") || key.endsWith("Task") || key.equals("createTime")) {
                        continue;
                    }
                    Param p = new Param();
                    // For example, xActuralvalue gives the name x, while a member without the
                    // suffix keeps its full key.
                    p.name = key.endsWith(SUFFIX) ? key.substring(0, key.length() - SUFFIX.length()) : key;
                    // The setting's text form is used, so edits are compared and sent as text.
                    p.value = e.getValue().getAsString();
                    p.typed = p.value;
                    // The range is looked up with the stripped name, so xActuralvalue finds xMin
                    // and xMax.
                    p.min = text(data, p.name + "Min");
                    p.max = text(data, p.name + "Max");
                    params.add(p);
                }
            }
            notifyDataSetChanged();
        }

        private String text(JsonObject data, String key) {
            JsonElement v = data.get(key);
            // Returns null when the member is missing or not primitive, and the row then shows no
            // range.
            return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
        }

        Map<String, String> changes() {
            // A LinkedHashMap keeps the JSON member order. Keys are the stripped names and values
            // are the typed text.
            Map<String, String> changes = new LinkedHashMap<>();
            for (Param p : params) {
                // TextUtils.equals treats two nulls as equal. Because typed is trimmed, typing "50
                // " over a read value "50" is not a change.
                if (!TextUtils.equals(p.typed, p.value)) {
                    changes.put(p.name, p.typed);
                }
            }
            return changes;
        }

        @Override
        public int getItemViewType(int position) {
            // Row 0 is the group heading. Every later position p shows params[p - 1].
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_expert_group_title, parent, false)) {
                };
            }
            return new RowHolder(inflater.inflate(R.layout.item_expert_param, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ((TextView) holder.itemView).setText(title);
                return;
            }
            RowHolder row = (RowHolder) holder;
            // The row is detached before setText, so the watcher does not copy the bound text into
            // the Param that last used this holder. It is attached again once the text is set.
            row.param = null;
            Param p = params.get(position - 1);
            row.name.setText(p.name);
            row.value.setText(p.typed);
            // The range is shown only when both ends are known; otherwise the text is cleared so a
            // recycled row shows no stale range.
            row.range.setText(p.min == null || p.max == null ? "" : getString(R.string.expert_range, p.min, p.max));
            row.param = p;
        }

        @Override
        public int getItemCount() {
            // The extra item is the heading, so an empty group still shows its title.
            return params.size() + 1;
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final TextView name, range;
        final EditText value;
        Param param;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_param_name);
            value = view.findViewById(R.id.et_param_value);
            range = view.findViewById(R.id.tv_param_range);
            // One watcher lives as long as the holder. It writes into whichever Param is currently
            // attached and does nothing while none is.
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (param != null) {
                        // Trimmed, so spaces around a value are neither compared nor sent.
                        param.typed = s.toString().trim();
                        showChanged();
                    }
                }
            });
        }
    }
}
