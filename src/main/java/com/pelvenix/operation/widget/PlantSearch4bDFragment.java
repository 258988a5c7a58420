/*
 * Runs a slide-in filter panel for a plant list: text fields for name, serial code and a capacity
 * range, single-choice tile groups for running state, plant type, grid type and contribution mode,
 * and a row of city labels. Each tile tap, badge tap or city label change rebuilds a ScreenModel
 * from the current fields and hands it to the GetPlants4bCallback at once, so results follow the
 * user's choices live. The commit button runs the same search and then closes the dialog, unless
 * the capacity range is rejected. Selections are kept as code strings in fields, not in the views.
 * onDismiss drops the cached view, and the next onCreateView inflates it again and repaints the
 * tiles from those strings. The plants and QR-code callbacks are invoked without null checks, so
 * the caller must set them before the user can tap.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.model.PlantCityBean;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.widget.model.ScreenModel;
import com.gyf.immersionbar.ImmersionBar;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog fragment; the onDismiss override notifies the host and hides the soft
 * keyboard each time the dialog closes.
 */
public class PlantSearch4bDFragment extends DialogFragment implements DialogInterface.OnDismissListener {
    /**
     * Cached root view. While it is non-null, onCreateView skips inflation and binding and returns
     * the same instance. onDismiss sets it back to null.
     */
    private View view;
    /**
     * Host activity, captured when the view is built. It is used for drawables, colors and the
     * input method service, so those calls need onCreateView to have run first.
     */
    private Activity mContext = null;
    @BindView(R.id.et_plant_name)
    EditText et_plant_name;
    @BindView(R.id.et_sn_code)
    EditText et_sn_code;
    @BindView(R.id.img_code_scan)
    ImageView img_code_scan;
    /**
     * Each choice tile is a trio: a RelativeLayout as the tappable tile, a RotateTextView badge
     * that is visible only while the tile is selected, and a TextView label.
     */
    @BindView(R.id.rl_status_running)
    RelativeLayout rl_status_running;
    @BindView(R.id.rtv_status_running)
    RotateTextView rtv_status_running;
    @BindView(R.id.tv_running_status)
    TextView tv_running_status;
    @BindView(R.id.rl_status_alarm)
    RelativeLayout rl_status_alarm;
    @BindView(R.id.rtv_status_alarm)
    RotateTextView rtv_status_alarm;
    @BindView(R.id.tv_running_alarm)
    TextView tv_running_alarm;
    @BindView(R.id.rl_status_offline)
    RelativeLayout rl_status_offline;
    @BindView(R.id.rtv_status_offline)
    RotateTextView rtv_status_offline;
    @BindView(R.id.tv_running_offline)
    TextView tv_running_offline;

    /**
     * Running-state tile for code "5".
     */
    @BindView(R.id.rl_status_no_monitor)
    RelativeLayout mRlStatusNoMonitor;
    @BindView(R.id.rtv_status_no_monitor)
    RotateTextView mRtvStatusNoMonitor;
    @BindView(R.id.tv_status_no_monitor)
    TextView mTvStatusNoMonitor;

    @BindView(R.id.rl_select_grid)
    RelativeLayout rl_select_grid;
    @BindView(R.id.rtv_select_grid)
    RotateTextView rtv_select_grid;
    @BindView(R.id.tv_select_grid)
    TextView tv_select_grid;
    @BindView(R.id.rl_select_store)
    RelativeLayout rl_select_store;
    @BindView(R.id.rtv_select_store)
    RotateTextView rtv_select_store;
    @BindView(R.id.tv_select_store)
    TextView tv_select_store;
    @BindView(R.id.et_capacity_min)
    EditText et_capacity_min;
    @BindView(R.id.et_capacity_max)
    EditText et_capacity_max;
    @BindView(R.id.rl_ac_coupling)
    RelativeLayout rl_ac_coupling;
    @BindView(R.id.rtv_ac_coupling)
    RotateTextView rtv_ac_coupling;
    @BindView(R.id.tv_ac_coupling)
    TextView tv_ac_coupling;

    /**
     * Header and container for the grid type group, made visible only when ApiConstants reports
     * isChina.
     */
    @BindView(R.id.tv_grid_type)
    TextView tv_grid_type;
    @BindView(R.id.layout_grid_type)
    ViewGroup layout_grid_type;

    @BindView(R.id.rl_select_grid_type_1)
    RelativeLayout rl_select_grid_type_1;
    @BindView(R.id.rtv_select_grid_type_1)
    RotateTextView rtv_select_grid_type_1;
    @BindView(R.id.tv_select_grid_type_1)
    TextView tv_select_grid_type_1;

    @BindView(R.id.rl_select_grid_type_2)
    RelativeLayout rl_select_grid_type_2;
    @BindView(R.id.rtv_select_grid_type_2)
    RotateTextView rtv_select_grid_type_2;
    @BindView(R.id.tv_select_grid_type_2)
    TextView tv_select_grid_type_2;

    @BindView(R.id.rl_select_grid_type_3)
    RelativeLayout rl_select_grid_type_3;
    @BindView(R.id.rtv_select_grid_type_3)
    RotateTextView rtv_select_grid_type_3;
    @BindView(R.id.tv_select_grid_type_3)
    TextView tv_select_grid_type_3;


    /**
     * Header and container for the contribution mode group, under the same isChina rule as the
     * grid type group.
     */
    @BindView(R.id.tv_contribution_mode)
    TextView tv_contribution_mode;
    @BindView(R.id.layout_contribution_mode)
    ViewGroup layout_contribution_mode;

    @BindView(R.id.rl_contribution_mode_1)
    RelativeLayout rl_contribution_mode_1;
    @BindView(R.id.rtv_contribution_mode_1)
    RotateTextView rtv_contribution_mode_1;
    @BindView(R.id.tv_contribution_mode_1)
    TextView tv_contribution_mode_1;

    @BindView(R.id.rl_contribution_mode_2)
    RelativeLayout rl_contribution_mode_2;
    @BindView(R.id.rtv_contribution_mode_2)
    RotateTextView rtv_contribution_mode_2;
    @BindView(R.id.tv_contribution_mode_2)
    TextView tv_contribution_mode_2;

    @BindView(R.id.rl_contribution_mode_3)
    RelativeLayout rl_contribution_mode_3;
    @BindView(R.id.rtv_contribution_mode_3)
    RotateTextView rtv_contribution_mode_3;
    @BindView(R.id.tv_contribution_mode_3)
    TextView tv_contribution_mode_3;

    @BindView(R.id.rl_contribution_mode_4)
    RelativeLayout rl_contribution_mode_4;
    @BindView(R.id.rtv_contribution_mode_4)
    RotateTextView rtv_contribution_mode_4;
    @BindView(R.id.tv_contribution_mode_4)
    TextView tv_contribution_mode_4;


    @BindView(R.id.tv_pop_select_rest)
    TextView tv_pop_select_rest;
    @BindView(R.id.tv_pop_select_commit)
    TextView tv_pop_select_commit;

    @BindView(R.id.ll_plant_all_city)
    LinearLayout ll_plant_all_city;
    /**
     * Not bound by ButterKnife. It is looked up by hand in onCreateView, so it stays null until
     * the view exists and setCityList and reset need that to have happened.
     */
    LabelsView labels_plant_city;
    /**
     * Called with true each time the view is freshly inflated and bound.
     */
    private CustomCallBack customCallBack;

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    /**
     * Receives every ScreenModel that SearchPlant builds. SearchPlant calls it without a null
     * check.
     */
    private GetPlants4bCallback getPlants4bCallback;

    public void setPlants4bCallback(GetPlants4bCallback getPlants4bCallback) {
        this.getPlants4bCallback = getPlants4bCallback;
    }

    public interface GetPlants4bCallback {
        void getPlants4bcall(ScreenModel model);
    }

    /**
     * Invoked when the scan icon is tapped, with no null check.
     */
    private GetQRcodeCallback getQRcodeCallback;

    public interface GetQRcodeCallback {
        void QRcodeCallback();
    }

    public void setGetQRcodeCallback(GetQRcodeCallback getQRcodeCallback) {
        this.getQRcodeCallback = getQRcodeCallback;
    }

    /**
     * Current filter codes; an empty string means no filter for that group. runningState takes
     * "1", "2", "3" or "5", and plantType takes "0", "1" or "3".
     */
    private String runningState = "";
    private String plantType = "";
    private String cityCode = "";
    /**
     * Index into cityBeanList of the selected label, or -1 after deselection. It is only read when
     * cityCode is non-empty.
     */
    private int cityPosition;

    /**
     * Public list that can be filled before the view exists; onCreateView then pushes it into the
     * labels through setCityList.
     */
    public List<PlantCityBean> cityBeanList = new ArrayList<>();


    /**
     * gridNetType takes "1" to "3" and payMode takes "1" to "4", each with empty meaning unset.
     */
    private String gridNetType = "";
    private String payMode = "";

    private OnDismissCallback onDismissCallback;

    public interface OnDismissCallback {
        void onDismiss();
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view is returned as is, so none of the setup below runs
        // twice for the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.view_pop_select_right4b, null);

            // Translucent black window background, which dims whatever lies outside the panel.
            ColorDrawable colorDrawable = new ColorDrawable(0x70000000);
            getDialog().getWindow().setBackgroundDrawable(colorDrawable);

            mContext = getActivity();
            // Binding must come before any @BindView field is touched below.
            ButterKnife.bind(this, view);

            ll_plant_all_city.setVisibility(ApiConstants.getInstance().isChina ? View.VISIBLE : View.GONE);

            labels_plant_city = view.findViewById(R.id.labels_plant_city);
            // The position from the labels indexes cityBeanList directly, so the labels must have
            // been built from that same list, as setCityList does. Selecting or clearing a city
            // searches at once.
            labels_plant_city.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
                if (isSelect) {
                    cityCode = cityBeanList.get(position).getCode();
                    cityPosition = position;
                } else {
                    cityCode = "";
                    cityPosition = -1;
                }
                SearchPlant();
            });

            // Applies a city list that was supplied before the view existed.
            if (cityBeanList != null && cityBeanList.size() > 0) {
                setCityList(cityBeanList);
            }

            // Touches above or left of the panel close the dialog
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Coordinates are relative to the root view. For example, with the panel's
                    // left edge at 200, an ACTION_UP at x=150 closes the dialog. Returning true
                    // for every event claims the gesture from ACTION_DOWN on, which is what lets
                    // the later ACTION_UP reach this listener.
                    int top = view.findViewById(R.id.ll_pop_select_plant_child).getTop();
                    int left = view.findViewById(R.id.ll_pop_select_plant_child).getLeft();
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (top > y || left > x) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

            // After a re-inflation, these calls repaint the stored selections onto the new tiles.
            if (!TextUtils.isEmpty(runningState)) {
                switchRunStatus();
            }
            if (!TextUtils.isEmpty(plantType)) {
                switchPlantSelect();
            }

            if (customCallBack != null) {
                customCallBack.customCallback(true);
            }

            // Grid type and contribution mode are shown and restored only for isChina; otherwise
            // both groups are hidden.
            if (ApiConstants.getInstance().isChina) {
                tv_contribution_mode.setVisibility(View.VISIBLE);
                layout_contribution_mode.setVisibility(View.VISIBLE);

                tv_grid_type.setVisibility(View.VISIBLE);
                layout_grid_type.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(gridNetType)) {
                    switchGridType();
                }

                if (!TextUtils.isEmpty(payMode)) {
                    switchContributionMode();
                }
            }else {
                tv_contribution_mode.setVisibility(View.GONE);
                layout_contribution_mode.setVisibility(View.GONE);

                tv_grid_type.setVisibility(View.GONE);
                layout_grid_type.setVisibility(View.GONE);
            }
        }
        // Runs on every call, including when the cached view is reused.
        setStatusBarParam(R.color.white, true, true);
        return view;
    }

    /**
     * Applies status bar font darkness, navigation bar color and navigation icon darkness through
     * ImmersionBar for this fragment.
     */
    public void setStatusBarParam(@ColorRes int navigationBarColor,
                                  boolean darkStatusFont, boolean darkNavigationIcon) {
        ImmersionBar.with(this)
                .statusBarDarkFont(darkStatusFont)
                .navigationBarColor(navigationBarColor)
                .navigationBarDarkIcon(darkNavigationIcon)
                .init();
    }

    // 初始化运行状态
    private void initRunningStatus() {
        // Clears the code and unhighlights all four tiles. Each tile click calls this first, which
        // is how the group stays single-choice.
        runningState = "";
        setSelectStatusView(rl_status_running, tv_running_status, rtv_status_running, false);
        setSelectStatusView(rl_status_alarm, tv_running_alarm, rtv_status_alarm, false);
        setSelectStatusView(rl_status_offline, tv_running_offline, rtv_status_offline, false);
        setSelectStatusView(mRlStatusNoMonitor, mTvStatusNoMonitor, mRtvStatusNoMonitor, false);
    }

    // 初始化电站类型
    private void initPlantTypeStatus() {
        // Same pattern for the three plant type tiles.
        plantType = "";
        setSelectStatusView(rl_select_grid, tv_select_grid, rtv_select_grid, false);
        setSelectStatusView(rl_select_store, tv_select_store, rtv_select_store, false);
        setSelectStatusView(rl_ac_coupling, tv_ac_coupling, rtv_ac_coupling, false);
    }

    private void initGridType() {
        // Same pattern for the three grid type tiles.
        gridNetType = "";
        setSelectStatusView(rl_select_grid_type_1, tv_select_grid_type_1, rtv_select_grid_type_1, false);
        setSelectStatusView(rl_select_grid_type_2, tv_select_grid_type_2, rtv_select_grid_type_2, false);
        setSelectStatusView(rl_select_grid_type_3, tv_select_grid_type_3, rtv_select_grid_type_3, false);
    }

    private void initContributionMode() {
        // Same pattern for the four contribution mode tiles.
        payMode = "";
        setSelectStatusView(rl_contribution_mode_1, tv_contribution_mode_1, rtv_contribution_mode_1, false);
        setSelectStatusView(rl_contribution_mode_2, tv_contribution_mode_2, rtv_contribution_mode_2, false);
        setSelectStatusView(rl_contribution_mode_3, tv_contribution_mode_3, rtv_contribution_mode_3, false);
        setSelectStatusView(rl_contribution_mode_4, tv_contribution_mode_4, rtv_contribution_mode_4, false);
    }

    /**
     * Highlights only the tile that matches runningState. Any other value, including empty,
     * highlights nothing. It does not clear the other tiles, so it relies on initRunningStatus
     * having run.
     */
    public void switchRunStatus() {
        switch (runningState) {
            case "1":
                setSelectStatusView(rl_status_running, tv_running_status, rtv_status_running, true);
                break;
            case "2":
                setSelectStatusView(rl_status_alarm, tv_running_alarm, rtv_status_alarm, true);
                break;
            case "3":
                setSelectStatusView(rl_status_offline, tv_running_offline, rtv_status_offline, true);
                break;
            case "5":
                setSelectStatusView(mRlStatusNoMonitor, mTvStatusNoMonitor, mRtvStatusNoMonitor, true);
                break;
            default:
                break;
        }
    }

    /**
     * Maps plantType "0", "1" and "3" to their tiles. Other values leave every tile unhighlighted.
     */
    private void switchPlantSelect() {
        switch (plantType) {
            case "0":
                setSelectStatusView(rl_select_grid, tv_select_grid, rtv_select_grid, true);
                break;
            case "1":
                setSelectStatusView(rl_select_store, tv_select_store, rtv_select_store, true);
                break;
            case "3":
                setSelectStatusView(rl_ac_coupling, tv_ac_coupling, rtv_ac_coupling, true);
                break;
        }
    }

    /**
     * Maps gridNetType "1" to "3" onto its tiles.
     */
    private void switchGridType() {
        switch (gridNetType) {
            case "1":
                setSelectStatusView(rl_select_grid_type_1, tv_select_grid_type_1, rtv_select_grid_type_1, true);
                break;
            case "2":
                setSelectStatusView(rl_select_grid_type_2, tv_select_grid_type_2, rtv_select_grid_type_2, true);
                break;
            case "3":
                setSelectStatusView(rl_select_grid_type_3, tv_select_grid_type_3, rtv_select_grid_type_3, true);
                break;
        }
    }

    /**
     * Maps payMode "1" to "4" onto its tiles.
     */
    private void switchContributionMode() {
        switch (payMode) {
            case "1":
                setSelectStatusView(rl_contribution_mode_1, tv_contribution_mode_1, rtv_contribution_mode_1, true);
                break;
            case "2":
                setSelectStatusView(rl_contribution_mode_2, tv_contribution_mode_2, rtv_contribution_mode_2, true);
                break;
            case "3":
                setSelectStatusView(rl_contribution_mode_3, tv_contribution_mode_3, rtv_contribution_mode_3, true);
                break;
            case "4":
                setSelectStatusView(rl_contribution_mode_4, tv_contribution_mode_4, rtv_contribution_mode_4, true);
                break;
        }
    }


    /**
     * The selected look is a pink background, red label text and a visible badge. The unselected
     * look restores the default background and text color and hides the badge. mContext must be
     * non-null.
     */
    private void setSelectStatusView(RelativeLayout relativeLayout, TextView textView, RotateTextView rotateTextView,
                                     boolean isSelectStatus) {
        if (isSelectStatus) {
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_btn_pink));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.op_effice_sort_red));
            rotateTextView.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_list_header_btn_unpress));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
            rotateTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a copy before clearing because the argument may be cityBeanList itself, as when
     * onCreateView calls it. Clearing first would empty the source. A null or empty list is
     * ignored and the old labels stay. labels_plant_city must already exist.
     */
    public void setCityList(List<PlantCityBean> cityList) {
        if (cityList != null && cityList.size() > 0) {
            List<PlantCityBean> newCityList = new ArrayList<>(cityList);
            cityBeanList.clear();
            cityBeanList.addAll(newCityList);
            labels_plant_city.setLabels(cityBeanList, new LabelsView.LabelTextProvider<PlantCityBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, PlantCityBean data) {
                            return data.getName();
                        }
                    }
            );
            // Re-selects the stored city after the labels are rebuilt, using the saved index
            // rather than looking up the code.
            if (!TextUtils.isEmpty(cityCode)) {
                labels_plant_city.setSelects(cityPosition);
            }
        }
    }

    /**
     * Clears every tile group, the four text fields and the city labels. Calls on the views
     * require the view to be built.
     */
    public void reset() {
        initRunningStatus();
        initPlantTypeStatus();
        initGridType();
        initContributionMode();

        et_plant_name.setText("");
        et_sn_code.setText("");
        et_capacity_min.setText("");
        et_capacity_max.setText("");
        labels_plant_city.clearAllSelect();

        // cityCode is cleared here so the next ScreenModel carries no city filter; cityPosition is
        // left as is because it is only read when cityCode is set.
        runningState = "";
        plantType = "";
        cityCode = "";
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The keyboard must be hidden while view still holds its window token. Nulling view
        // afterwards forces the next show to inflate and bind again.
        super.onDismiss(dialog);
        if (onDismissCallback != null) {
            onDismissCallback.onDismiss();
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view = null;
    }

    @OnClick({R.id.img_code_scan, R.id.rl_status_running, R.id.rtv_status_running, R.id.rl_status_alarm,
            R.id.rtv_status_alarm, R.id.rl_status_offline, R.id.rtv_status_offline, R.id.rl_status_no_monitor, R.id.rtv_status_no_monitor,
            R.id.rl_select_grid, R.id.rtv_select_grid, R.id.rl_select_store, R.id.rtv_select_store,
            R.id.tv_pop_select_rest, R.id.tv_pop_select_commit, R.id.rtv_ac_coupling, R.id.rl_ac_coupling,
            R.id.rtv_select_grid_type_1, R.id.rl_select_grid_type_1, R.id.rtv_select_grid_type_2, R.id.rl_select_grid_type_2,
            R.id.rtv_select_grid_type_3, R.id.rl_select_grid_type_3, R.id.rtv_contribution_mode_1, R.id.rl_contribution_mode_1,
            R.id.rtv_contribution_mode_2, R.id.rl_contribution_mode_2, R.id.rtv_contribution_mode_3, R.id.rl_contribution_mode_3,
            R.id.rtv_contribution_mode_4, R.id.rl_contribution_mode_4})
    public void onClick(View view)
    {
        // Each group follows one pattern. A tile tap clears the group, selects that tile and
        // searches. A badge tap clears the group, which deselects it, and searches.
        switch (view.getId()) {
            case R.id.img_code_scan:
                // Scanning is left to the host through this callback.
                getQRcodeCallback.QRcodeCallback();
                break;
            case R.id.rl_status_running:
                initRunningStatus();
                if (rtv_status_running.getVisibility() != View.VISIBLE) {
                    runningState = "1";
                    switchRunStatus();
                }
                SearchPlant();
                break;
            case R.id.rl_status_no_monitor:
                initRunningStatus();
                if (mRtvStatusNoMonitor.getVisibility() != View.VISIBLE) {
                    runningState = "5";
                    switchRunStatus();
                }
                SearchPlant();
                break;
            // Badge taps only clear their group, leaving no running-state filter.
            case R.id.rtv_status_running:
            case R.id.rtv_status_alarm:
            case R.id.rtv_status_offline:
            case R.id.rtv_status_no_monitor:
                initRunningStatus();
                SearchPlant();
                break;
            case R.id.rl_status_alarm:
                initRunningStatus();
                if (rtv_status_alarm.getVisibility() != View.VISIBLE) {
                    runningState = "2";
                    switchRunStatus();
                }
                SearchPlant();
                break;
            case R.id.rl_status_offline:
                initRunningStatus();
                if (rtv_status_offline.getVisibility() != View.VISIBLE) {
                    runningState = "3";
                    switchRunStatus();
                }
                SearchPlant();
                break;
            case R.id.rl_select_grid:
                initPlantTypeStatus();
                if (rtv_select_grid.getVisibility() != View.VISIBLE) {
                    plantType = "0";
                    switchPlantSelect();
                }
                SearchPlant();
                break;
            // Badge taps clear the plant type group.
            case R.id.rtv_select_grid:
            case R.id.rtv_select_store:
            case R.id.rtv_ac_coupling:
                initPlantTypeStatus();
                SearchPlant();
                break;
            case R.id.rl_ac_coupling:
                initPlantTypeStatus();
                if (rtv_ac_coupling.getVisibility() != View.VISIBLE) {
                    plantType = "3";
                    switchPlantSelect();
                }
                SearchPlant();
                break;
            case R.id.rl_select_store:
                initPlantTypeStatus();
                if (rtv_select_store.getVisibility() != View.VISIBLE) {
                    plantType = "1";
                    switchPlantSelect();
                }
                SearchPlant();
                break;

            case R.id.rl_select_grid_type_1:
                initGridType();
                if (rtv_select_grid_type_1.getVisibility() != View.VISIBLE) {
                    gridNetType = "1";
                    switchGridType();
                }
                SearchPlant();
                break;
            // Badge taps clear the grid type group.
            case R.id.rtv_select_grid_type_1:
            case R.id.rtv_select_grid_type_2:
            case R.id.rtv_select_grid_type_3:
                initGridType();
                SearchPlant();
                break;

            case R.id.rl_select_grid_type_2:
                initGridType();
                if (rtv_select_grid_type_2.getVisibility() != View.VISIBLE) {
                    gridNetType = "2";
                    switchGridType();
                }
                SearchPlant();
                break;

            case R.id.rl_select_grid_type_3:
                initGridType();
                if (rtv_select_grid_type_3.getVisibility() != View.VISIBLE) {
                    gridNetType = "3";
                    switchGridType();
                }
                SearchPlant();
                break;

            case R.id.rl_contribution_mode_1:
                initContributionMode();
                if (rtv_contribution_mode_1.getVisibility() != View.VISIBLE) {
                    payMode = "1";
                    switchContributionMode();
                }
                SearchPlant();
                break;
            // Badge taps clear the contribution mode group.
            case R.id.rtv_contribution_mode_1:
            case R.id.rtv_contribution_mode_2:
            case R.id.rtv_contribution_mode_3:
            case R.id.rtv_contribution_mode_4:
                initContributionMode();
                SearchPlant();
                break;

            case R.id.rl_contribution_mode_2:
                initContributionMode();
                if (rtv_contribution_mode_2.getVisibility() != View.VISIBLE) {
                    payMode = "2";
                    switchContributionMode();
                }
                SearchPlant();
                break;

            case R.id.rl_contribution_mode_3:
                initContributionMode();
                if (rtv_contribution_mode_3.getVisibility() != View.VISIBLE) {
                    payMode = "3";
                    switchContributionMode();
                }
                SearchPlant();
                break;

            case R.id.rl_contribution_mode_4:
                initContributionMode();
                if (rtv_contribution_mode_4.getVisibility() != View.VISIBLE) {
                    payMode = "4";
                    switchContributionMode();
                }
                SearchPlant();
                break;

            case R.id.tv_pop_select_rest:
                // After a reset both capacity fields are empty, so this search never aborts and it
                // reports an all-empty filter.
                reset();
                SearchPlant();
                break;
            case R.id.tv_pop_select_commit:
                // An invalid capacity range makes SearchPlant return true, so the dialog stays
                // open with the toast shown and the user can correct it.
                boolean abort = SearchPlant();
                if (abort)
                    return;
                dismiss();
                break;
        }
    }

    /**
     * Returns true when the search is refused and no callback happens, and false after the model
     * has been delivered.
     */
    private boolean SearchPlant() {
        String systemPowerLeast = et_capacity_min.getText().toString().trim();
        String systemPowerMost = et_capacity_max.getText().toString().trim();
        int leastInt = 0;
        int mostInt = 0;
        // A parse failure, from text that is not an integer or that overflows int, is only logged
        // and skips the rest of the block. For example, min "5" with max "x" gives 5 and 0, so the
        // range check fails. Min "x" with max "10" leaves both at 0, so the check passes.
        try {
            if (!TextUtils.isEmpty(systemPowerLeast)) {
                leastInt = Integer.parseInt(systemPowerLeast);
            }
            if (!TextUtils.isEmpty(systemPowerMost)) {
                mostInt = Integer.parseInt(systemPowerMost);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
        // The check applies only when both fields are filled, and equal values pass. For example,
        // min "50" with max "20" gives 20 < 50, so a toast is shown and true is returned.
        if (!TextUtils.isEmpty(systemPowerLeast) && !TextUtils.isEmpty(systemPowerMost) && mostInt < leastInt) {
            ToastUtils.showShort(R.string.systemPower_error);
            return true;
        }

        // Capacity goes into the model as the trimmed text, not as the parsed ints. The city and
        // group filters come from the stored code strings.
        ScreenModel screenModel = new ScreenModel();
        screenModel.plantname = et_plant_name.getText().toString().trim();
        screenModel.snCode = et_sn_code.getText().toString().trim();
        screenModel.systemPowerLeast = systemPowerLeast;
        screenModel.systemPowerMost = systemPowerMost;
        screenModel.cityCode = cityCode;
        screenModel.running_ = runningState;
        screenModel.plantType = plantType;

        screenModel.payMode = payMode;
        screenModel.gridNetType = gridNetType;

        getPlants4bCallback.getPlants4bcall(screenModel);
        return false;
    }

    /**
     * Null or empty input clears the serial field. Otherwise the text is set and the cursor moves
     * to its end.
     */
    public void setSnText(String text) {
        if (TextUtils.isEmpty(text)) {
            et_sn_code.setText("");
        } else {
            et_sn_code.setText(text);
            et_sn_code.setSelection(text.length());
        }
    }
}
