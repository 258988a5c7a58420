/*
 * Runs the login screen. It restores remembered credentials, checks the username and password
 * fields, and passes them to LoginPresenter, which answers through the ILoginView callbacks. Those
 * callbacks show or hide progress, save the account, record the login type and open MainActivity.
 * On creation the presenter is asked for promotional window data and, unless a network node is
 * already stored, for the node list. Node choices are written into EnvironmentUtils, ApiConstants
 * and Utils, and setNetworkNode then refreshes the node label. A popup backed by AccountAdapter
 * edits the saved accounts, which are kept as JSON in GlobalSharedPreference.
 */
package com.pelvenix.operation.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api.response.NetworkNodeBean;
import com.pelvenix.operation.api.response.NetworkNodeResponse;
import com.pelvenix.operation.api.response.NodeSiteBean;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.helper.OnItemClickedListener;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.model.LoginAccount;
import com.pelvenix.operation.model.PickerDataBean;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.sp.SpUtil;
import com.pelvenix.operation.ui.presenter.LoginPresenter;
import com.pelvenix.operation.ui.view.ILoginView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.EnvironmentUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.widget.ActionSheetDialog;
import com.pelvenix.operation.widget.BottomListDialog;
import com.pelvenix.operation.widget.InputDialog;
import com.pelvenix.operation.widget.InputEditDialog;
import com.pelvenix.operation.widget.SelectNodeDialog;
import com.pelvenix.operation.widget.TipDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.listener.ClickListener;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.widget.toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILoginView so LoginPresenter can report login, promo window and node list results
 * back to this screen. The fields below marked with BindView are filled by ButterKnife from the
 * layout returned by getLayoutId.
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_sms)
    TextView tv_sms;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_accounts)
    ImageView iv_accounts;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_pass)
    ImageView iv_pass;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_stations)
    TextView btnStations;
    @BindView(R.id.tv_register_station)
    TextView btnRegisterStation;
    @BindView(R.id.btn_local_connect)
    Button btnLocalConnect;

    //编辑框选择面板
    private PopupWindow selectPopupWindow;

    /**
     * Login type stored on a form login, through loginType and then Utils.setLoginType in
     * loginSuccess.
     */
    private String LOGINBYNORMAL = "3";
    /**
     * Set just before each login request, so loginSuccess records which button started it: "3" for
     * the login button, empty for the stations button.
     */
    private String loginType = "";

    private LoginPresenter loginPresenter;
    private InputEditDialog inputEditDialog;

    private GlobalSharedPreference mGlobalSharedPreference;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always gives a difference above 2000 ms.
     */
    private long mExitTime;

    /**
     * Last node data received from the server, kept so showNetworkNodeDialog can build its list
     * without another request.
     */
    private NetworkNodeBean networkNode;
    @BindView(R.id.tv_node)
    TextView tvNode;
    /**
     * Site code that the node list should mark as selected. It is seeded from EnvironmentUtils and
     * updated when an item is tapped.
     */
    public String nodeSite;
    /**
     * False during the automatic fetch from onCreate. It becomes true once the user taps the node
     * selector and is never cleared here, so every later node list result opens a list dialog
     * instead of SelectNodeDialog.
     */
    private boolean isMoreNetworkNodeDialog = false;

    @BindView(R.id.cl_node_select)
    View clNodeSelect;

    public String getNodeSite() {
        return nodeSite;
    }

    public void setNodeSite(String nodeSite) {
        this.nodeSite = nodeSite;
    }



    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the two requests below, because both go through it.
        loginPresenter = new LoginPresenter(this);
        ViewUtils.setTransparentStatusBar(this);
        //请求登录页弹窗活动数据
        loginPresenter.getLoginPageWindows();
        // When a node was stored earlier, no list is fetched; setNetworkNode shows the stored node
        // name instead.
        if(!EnvironmentUtils.isSetNetworkNodeTag()) {
            loginPresenter.getNetworkNodeList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the flag every time the screen returns to the foreground, not only on first
        // creation.
        AppContext.isLoginOut = true;
    }

    @Override
    public void onDestroy() {
        // Dismisses any progress indicator still showing from a pending request before the
        // activity is torn down.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Pressing Enter or D-pad center in the username field moves focus to the password field
        // and puts the cursor at its end. Returning true consumes the key; any other key returns
        // false and goes to default handling.
        etUsername.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    LoginActivity.this.etPassword.requestFocus();
                    LoginActivity.this.etPassword.performClick();
                    etPassword.setSelection(etPassword.getText().length());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press (repeat count 0) reaches exit, so holding the key
        // does not count as a double press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Back-twice-to-exit. Example: a press at 10000 ms, with mExitTime at 0, shows the toast
        // and stores 10000. A press at 11500 gives 1500, which is not above 2000, so every
        // activity is finished and the process ends. A press at 12500 instead would show the toast
        // again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort(R.string.exit_app);
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityManager.getInstance().finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        try {
            mGlobalSharedPreference = new GlobalSharedPreference();
            // Credentials are restored before the TextWatcher below is attached, so setting the
            // username here does not clear the restored password.
            if (mGlobalSharedPreference.isRememberPwd()) {
                etUsername.setText(mGlobalSharedPreference.getUsername());
                etPassword.setText(mGlobalSharedPreference.getPassword());
                etUsername.setSelection(etUsername.length());
            }
            // The remember flag is turned on after the check, so it reads true on every later
            // visit whatever its earlier value was.
            mGlobalSharedPreference.setRememberPwd(true);
            tv_forget_password.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_forget_password.getPaint().setAntiAlias(true);
            // Hides the saved-accounts arrow when no account JSON is stored.
            if (TextUtils.isEmpty(new GlobalSharedPreference().getAccounts())) {
                iv_accounts.setVisibility(View.GONE);
            }
            // Any change to the username clears the password. Code that fills both fields must
            // therefore set the username first and the password second, as the account popup does.
            etUsername.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    etPassword.setText("");
                }
            });
            // Runs last. Any exception from the steps above is only logged, and the remaining
            // steps are skipped.
            setNetworkNode();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
    /**
     * With no stored node, the label shows domestic or overseas according to ApiConstants.isChina.
     * With a stored node, it shows the saved node name. Every branch calls cleanService on the
     * shared JsonHttpClient and hides the SMS login link.
     */
    private void setNetworkNode(){
        if(!EnvironmentUtils.isSetNetworkNodeTag()) {
            if(ApiConstants.getInstance().isChina) {
                JsonHttpClient.getInstence().cleanService();
                tvNode.setText(getString(R.string.common_login_domestic_node));
                tv_sms.setVisibility(View.GONE);
            }else {
                JsonHttpClient.getInstence().cleanService();
                tvNode.setText(getString(R.string.common_login_overseas_node));
                tv_sms.setVisibility(View.GONE);
            }
        }else {
            //已选择动态节点时显示节点名称
            JsonHttpClient.getInstence().cleanService();
            tvNode.setText(EnvironmentUtils.getNodeSiteName());
            if(ApiConstants.getInstance().isChina) {
                tv_sms.setVisibility(View.GONE);
            }else {
                tv_sms.setVisibility(View.GONE);
            }
        }

    }
    /**
     * 获取位置权限
     */
    private void getLocationPermission() {
        // Location permission is asked for at runtime only from API 23 on; on older platforms it
        // is granted at install, so the code goes straight to reading the location.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkSelfPermission = mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            AppLog.d( "==>>hasWriteContactsPermission:" + checkSelfPermission );
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                // 请求权限
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
                return;
            }
        }
        getLocationWithSystemApi();
    }


    /**
     * 使用系统API获取当前位置
     */
    private void getLocationWithSystemApi() {
        try {
            // Reads the location through GoogleLocationTask; a null result leaves the stored
            // coordinates unchanged.
            Location location = GoogleLocationTask.getLocationWithSystemApi(this);

            if (location != null) {
                // A fix with either coordinate exactly 0 is dropped, so AppContext keeps its
                // earlier latitude and longitude.
                if (location.getLatitude() == 0 || location.getLongitude() == 0) return;
                double latitude = location.getLatitude();        //获取GPS/网络位置的纬度
                double longitude = location.getLongitude();       //获取GPS/网络位置的经度
                AppContext.currLatitude=latitude;
                AppContext.currLongitude=longitude;
                AppLog.d( "==>>location:" + location );
            }
        } catch (Exception e) {
            // Any failure is only printed; the stored coordinates stay as they were.
            e.printStackTrace();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the location request uses this code; every other result goes to the base class.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // One permission is requested, so the first entry of grantResults decides the outcome.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 已获得权限
                getLocationWithSystemApi();
            } else {
                ToastUtils.showShort( R.string.map_permission );
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 展示请求对话框
     */
    @Override
    public void loginStarted() {
        showProgress();
    }

    /**
     * 启动主界面
     */
    @Override
    public void loginSuccess() {
        // Saves the text currently in the two fields, not the values passed to login, and only
        // when both are non-empty.
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        if(!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(password)) {
            if (loginPresenter != null) {
                loginPresenter.saveAccount(username, password);
            }
        }
        hideProgress();

        ToastUtils.showShort(R.string.login_toast_login_success);
        // Records the login type in the "Global" preferences: "3" after a form login, empty after
        // a stations login.
        SharedPreferences sharedPreferences = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
        Utils.setLoginType(sharedPreferences, loginType);
        startActivity(new Intent(this, MainActivity.class));
        // Finishes this screen so that pressing back in MainActivity does not return to the login
        // form.
        finish();
    }
    @Override
    public void loginFailed(String message) {
        // Only stops the progress indicator; the message is not shown here.
        hideProgress();
    }

    @Override
    public void getWindowsActivitySuccess(GetWindowsActivityResponse getWindowsActivityResponse) {
        // With window rule 0 the promo dialog is shown on every visit. Otherwise it is shown at
        // most once a day. If the stored date is empty, the dialog is shown and today's date is
        // stored. If the stored date is not today, the same happens. If the date is today, nothing
        // is shown. Any exception hides the dialog.
        try {
            //窗口规则为0时直接显示
            if (getWindowsActivityResponse.getWindowRule() == 0) {
                //====活动图片
                ViewUtils.windowsActivityDialog(this, getWindowsActivityResponse.getPicturesLinking());
            } else {
                if ("".equals(SpUtil.getInstance().getPartyTimeStr(mContext, ""))) {
                    //====活动图片
                    ViewUtils.windowsActivityDialog(this, getWindowsActivityResponse.getPicturesLinking());
                    SpUtil.getInstance().putPartyTimeStr(mContext, Utils.getNowDateShort());
                } else {
                    if (!Utils.IsToday(SpUtil.getInstance().getPartyTimeStr(mContext, ""))) {
                        //====活动图片
                        ViewUtils.windowsActivityDialog(this, getWindowsActivityResponse.getPicturesLinking());
                        SpUtil.getInstance().putPartyTimeStr(mContext, Utils.getNowDateShort());
                    }
                }
            }
        } catch (Exception e) {
            //隐藏弹窗
            ViewUtils.hideWindowsActivityDialog();
        }
    }

    @Override
    public void getNetworkNodeStarted() {
        showProgress();
    }

    @Override
    public void getNetworkNodeListFailed() {
        hideProgress();
        // The failure dialog cannot be dismissed by tapping outside it. Its retry button fetches
        // the node list again through the presenter.
        new TipDialog(this)
                .setTitleText(getString(R.string.common_login_no_internet_connection))
                .setContent(getString(R.string.common_login_connection_retry_tips))
                .setConfirmString(getString(R.string.common_login_retry), v -> {
                    loginPresenter.getNetworkNodeList();
                    return true;
                })
                .setCancelOutSide(false)
                .show();
    }
    @Override
    public void getNetworkNodeListSuccess(NetworkNodeResponse networkNodeResponse) {
        hideProgress();
        // A null response does nothing. With siteSwitch 1, the automatic fetch opens
        // SelectNodeDialog and a user-started fetch opens the site list. With any other
        // siteSwitch, only a user-started fetch opens the two-item local list; the automatic fetch
        // keeps the default label.
        if (networkNodeResponse != null){
            networkNode = networkNodeResponse.getData();
            if (networkNode != null && networkNode.getSiteSwitch() == 1) {
                if(!isMoreNetworkNodeDialog){
                    showSelectNodeDialog(networkNode);
                }else {
                    showNetworkNodeDialog();
                }
            }else {
                if(isMoreNetworkNodeDialog){
                    showLocalNetworkNodeDialog();
                }
            }
        }
    }



    /**
     * On confirm it stores the node tag, site code, localized name and domain URL. isChina is set
     * true only when the site code equals "CN", the environment type is set to 3 and persisted
     * through Utils.setNetNode, and the label is refreshed. Tapping outside does not close the
     * dialog.
     */
    private void showSelectNodeDialog(NetworkNodeBean networkNodeBean){
        new SelectNodeDialog(this, networkNodeBean)
                .setOnConfirmClickListener(new SelectNodeDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(NodeSiteBean selectedNodeSiteBean) {
                        EnvironmentUtils.setNetworkNodeTag(true);
                        EnvironmentUtils.setNodeSite(selectedNodeSiteBean.getSite());
                        EnvironmentUtils.setNodeSiteName(selectedNodeSiteBean.getI18nSite());
                        EnvironmentUtils.setNetworkDomainUrl(selectedNodeSiteBean.getDomainUrl());
                        ApiConstants.getInstance().isChina(selectedNodeSiteBean.getSite().equals("CN"));
                        // Type 3 is the environment that showPickView lists first once a node tag
                        // is set.
                        ApiConstants.setEnvironmentType(3);
                        Utils.setNetNode(ApiConstants.getInstance().isChina());
                        setNetworkNode();
                    }
                })
                .setCancelOutSide(false)
                .show();


    }

    private void showNetworkNodeDialog(){
        // Seeds nodeSite from the stored selection so the matching row can be preselected below.
        setNodeSite(EnvironmentUtils.getNodeSite());
        if (networkNode != null){
            if (networkNode.getSiteSwitch() == 1){
                // One handler serves every row. It gets the site from the row tag and repeats the
                // SelectNodeDialog steps, and also updates nodeSite.
                ClickListener<BottomListDialog.ItemList> clickListener = m -> {
                    NodeSiteBean nodeBean = (NodeSiteBean) m.getTag();
                    setNodeSite(nodeBean.getSite());
                    EnvironmentUtils.setNetworkNodeTag(true);
                    EnvironmentUtils.setNodeSite(nodeBean.getSite());
                    EnvironmentUtils.setNodeSiteName(nodeBean.getI18nSite());
                    EnvironmentUtils.setNetworkDomainUrl(nodeBean.getDomainUrl());
                    ApiConstants.getInstance().isChina(nodeBean.getSite().equals("CN"));
                    ApiConstants.setEnvironmentType(3);
                    Utils.setNetNode(ApiConstants.getInstance().isChina());
                    setNetworkNode();
                    return true;
                };
                // No dialog opens when the site list is null or empty.
                List<NodeSiteBean> siteBeanList = networkNode.getSiteBeanList();
                if (siteBeanList != null && !siteBeanList.isEmpty()){
                    List<BottomListDialog.ItemList> dataList = new ArrayList<>();
                    // Each row shows the localized site name and its international description,
                    // and carries its NodeSiteBean as the tag the click handler reads.
                    for (int i = 0;i < siteBeanList.size(); i ++){
                        dataList.add(new BottomListDialog.ItemList(
                                siteBeanList.get(i).getI18nSite(),
                                siteBeanList.get(i).getSiteDesc4INTL(),siteBeanList.get(i),clickListener));
                    }
                    // Finds the row whose site code equals nodeSite. Example: sites CN then EU
                    // with stored "EU" gives 1. If no code matches, -1 is passed to
                    // setSelectPosition.
                    int checkedPosition = -1;
                    for (int position = 0;position < dataList.size();position ++){
                        String code = ((NodeSiteBean)dataList.get(position).getTag()).getSite();
                        if (code.equals(getNodeSite())) {
                            checkedPosition = position;
                            break;
                        }
                    }
                    BottomListDialog listDialog = new BottomListDialog(LoginActivity.this);
                    listDialog.setCancelString(getString(R.string.cancel), listDialog::dismiss)
                            .setNewData(dataList)
                            .setSelectPosition(checkedPosition)
                            .show();
                }

            }else {
                // With siteSwitch other than 1, the selector falls back to the fixed
                // domestic/overseas choice.
                showLocalNetworkNodeDialog();
            }

        }
    }

    /**
     * Row 0 is domestic and row 1 overseas. Each only flips isChina and persists it, without
     * touching the node tag. If a node tag is already stored, setNetworkNode keeps showing the
     * stored node name.
     */
    private void showLocalNetworkNodeDialog(){
        List<BottomListDialog.ItemList> dataList = new ArrayList<>();
        dataList.add(new BottomListDialog.ItemList(getString(R.string.common_login_domestic_node), m -> {
            ApiConstants.getInstance().isChina(true);
            Utils.setNetNode(ApiConstants.getInstance().isChina());
            setNetworkNode();
            return true;
        }));
        dataList.add(new BottomListDialog.ItemList(getString(R.string.common_login_overseas_node), m -> {
            ApiConstants.getInstance().isChina(false);
            Utils.setNetNode(ApiConstants.getInstance().isChina());
            setNetworkNode();
            return true;
        }));
        BottomListDialog listDialog = new BottomListDialog(LoginActivity.this);
        listDialog.setCancelString(getString(R.string.cancel), listDialog::dismiss)
                .setNewData(dataList)
                .setSelectPosition(ApiConstants.getInstance().isChina ? 0 : 1)
                .show();
    }

    /**
     * ButterKnife routes clicks from every listed view id to this method.
     */
    @OnClick({R.id.cl_node_select, R.id.ll_login, R.id.tv_forget_password, R.id.iv_accounts, R.id.iv_pass, R.id.btn_login, R.id.tv_sms, R.id.tv_stations, R.id.tv_register_station, R.id.btn_local_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
            case R.id.tv_stations:
                // Logs in with a fixed username and password pair. loginType is cleared so an
                // empty type is recorded on success.
                loginType = "";
                loginPresenter.login("demo", "1234");
                break;
            case R.id.btn_local_connect:
                showPasswordDialog();
                break;
            case R.id.ll_login: {
                // The environment picker opens only when ApiConstants allows switching and
                // Utils.isDoubleClick reports a double tap.
                if(ApiConstants.canChangeEnvironment() && Utils.isDoubleClick()) {
                    //双击弹窗选择环境
                    showPickView();
                }
            }
            break;
            case R.id.iv_pass:
                // The visible state is set without TYPE_CLASS_TEXT, so this equality test matches
                // exactly what the next lines store. Changing the input type moves the cursor, so
                // each branch puts it back at the end.
                if (etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    iv_pass.setImageResource(R.drawable.see);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    iv_pass.setImageResource(R.drawable.nosee);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.iv_accounts:
                // Toggles the account popup. The arrow points up while the popup is open, and the
                // popup's dismiss listener turns it back down.
                if (selectPopupWindow != null && selectPopupWindow.isShowing()) {
                    selectPopupWindow.dismiss();
                    iv_accounts.setImageResource(R.drawable.login_jump_down);
                } else {
                    iv_accounts.setImageResource(R.drawable.login_jump_up);
                    showPopWindow();
                }
                break;
            case R.id.tv_sms:
                startActivity(new Intent(this, SMSLoginActivity.class));
                // This screen is closed after the SMS login screen opens, so that screen replaces
                // it.
                finish();
                break;
            case R.id.tv_register_station:
                // Sets centered gravity on ToastUtils before this toast; this method does not
                // restore the previous gravity.
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(R.string.please_register_at_the_web);
                break;
            case R.id.btn_login: {
                String username = etUsername.getText().toString();
                String password = etPassword.getText().toString();

                // Username is checked before password. The first empty field shows its toast and
                // stops the login. Text made only of spaces passes both checks.
                if (username.isEmpty()) {

                    ToastUtils.showShort(R.string.register_message_enter_username);
                    return;
                }

                if (password.isEmpty()) {

                    ToastUtils.showShort(R.string.register_message_enter_login_password);
                    return;
                }
                // loginType is set before the request so loginSuccess records "3".
                loginType = LOGINBYNORMAL;
                loginPresenter.login(username, password);
            }
            break;
            case R.id.cl_node_select:
                // The flag is set before the fetch so the success callback opens a list dialog
                // instead of SelectNodeDialog.
                isMoreNetworkNodeDialog = true;
                loginPresenter.getNetworkNodeList();
                break;
            default:
                break;
        }
    }

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Rebuilt on each showPickView call. The sheet lambdas read it when tapped, so their indices
     * refer to the entries added in the same call.
     */
    private ArrayList<PickerDataBean> cardItem = new ArrayList<>();
    private void showPickView() {
        cardItem.clear();

        // Without a node tag, the menu offers environment ids 0, 1, 2, 4 and 5. With a node tag,
        // it offers 3, 4 and 5. In both menus the last entry (id 5) asks for a URL before
        // switching; the other entries switch at once through ApiConstants.setEnvironmentType.
        if(!EnvironmentUtils.isSetNetworkNodeTag()){
            cardItem.add(new PickerDataBean(0, ApiConstants.getInstance().getEnvironmentName(this, 0)));
            cardItem.add(new PickerDataBean(1, ApiConstants.getInstance().getEnvironmentName(this, 1)));
            cardItem.add(new PickerDataBean(2, ApiConstants.getInstance().getEnvironmentName(this, 2)));
            cardItem.add(new PickerDataBean(4, ApiConstants.getInstance().getEnvironmentName(this, 4)));
            cardItem.add(new PickerDataBean(5, ApiConstants.getInstance().getEnvironmentName(this, 5)));
            new ActionSheetDialog(mContext)
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(cardItem.get(0).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                ApiConstants.setEnvironmentType(cardItem.get(0).getId());
                            })
                    .addSheetItem(cardItem.get(1).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                ApiConstants.setEnvironmentType(cardItem.get(1).getId());
                            })
                    .addSheetItem(cardItem.get(2).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                ApiConstants.setEnvironmentType(cardItem.get(2).getId());
                            })
                    .addSheetItem(cardItem.get(3).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                ApiConstants.setEnvironmentType(cardItem.get(3).getId());
                            })
                    .addSheetItem(cardItem.get(4).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                new InputDialog(this)
                                        .setTitleString("请输入正确的URL")
                                        .setContent(EnvironmentUtils.getInputUrl())
                                        .setCancelString(getString(R.string.cancel))
                                        .setConfirmString(getString(R.string.confirm), v -> {
                                            if (!v.startsWith("http:") && !v.startsWith("https:")) {
                                                ToastUtils.showShort("请输入正确的URL（以“http:”或“https:”开头）");
                                                return true;
                                            }
                                            EnvironmentUtils.setInputUrl(v);
                                            ApiConstants.setEnvironmentType(cardItem.get(4).getId());
                                            return true;
                                        })
                                        .show();
                            })
                    .show();
        }else {
            // Menu used once a node tag is set: id 3, then 4, then 5 with the URL prompt.
            cardItem.add(new PickerDataBean(3, ApiConstants.getInstance().getEnvironmentName(this, 3)));
            cardItem.add(new PickerDataBean(4, ApiConstants.getInstance().getEnvironmentName(this, 4)));
            cardItem.add(new PickerDataBean(5, ApiConstants.getInstance().getEnvironmentName(this, 5)));
            new ActionSheetDialog(mContext)
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(cardItem.get(0).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                ApiConstants.setEnvironmentType(cardItem.get(0).getId());
                            })
                    .addSheetItem(cardItem.get(1).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                ApiConstants.setEnvironmentType(cardItem.get(1).getId());
                            })
                    .addSheetItem(cardItem.get(2).getName(), ActionSheetDialog.SheetItemColor.Gray,
                            which -> {
                                // Same URL check as the menu above; here id 5 sits at index 2 of
                                // cardItem.
                                new InputDialog(this)
                                        .setTitleString("请输入正确的URL")
                                        .setContent(EnvironmentUtils.getInputUrl())
                                        .setCancelString(getString(R.string.cancel))
                                        .setConfirmString(getString(R.string.confirm), v -> {
                                            if (!v.startsWith("http:") && !v.startsWith("https:")) {
                                                ToastUtils.showShort("请输入正确的URL（以“http:”或“https:”开头）");
                                                return true;
                                            }
                                            EnvironmentUtils.setInputUrl(v);
                                            ApiConstants.setEnvironmentType(cardItem.get(2).getId());
                                            return true;
                                        })
                                        .show();
                            })
                    .show();

        }
    }

    private void showPopWindow() {
        // The stored accounts JSON is parsed with a Gson TypeToken into a list of LoginAccount.
        // The callbacks below change this same list and then write it back.
        String accounts = new GlobalSharedPreference().getAccounts();
        Type type = new TypeToken<ArrayList<LoginAccount>>() {
        }.getType();
        final List<LoginAccount> loginAccounts = (List) new Gson().fromJson(accounts, type);

        View selectPopupView = getLayoutInflater().inflate(R.layout.view_pop_list, null);

        ListView list = (ListView) selectPopupView.findViewById(R.id.list);

        final AccountAdapter optionsAdapter = new AccountAdapter(loginAccounts);
        list.setAdapter(optionsAdapter);

        // The clear-all footer is added only when at least one account is saved.
        if (loginAccounts.size() > 0) {
            View footerView = LayoutInflater.from(this).inflate(R.layout.item_view_clear_all, null);
            list.addFooterView(footerView);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear-all empties both fields and the list, and stores the empty list as
                    // JSON. It hides the arrow, blanks the remembered username and password, and
                    // closes the popup.
                    etUsername.setText("");
                    etPassword.setText("");
                    loginAccounts.clear();
                    optionsAdapter.setData(loginAccounts);
                    new GlobalSharedPreference().setAccounts(new Gson().toJson(loginAccounts));
                    if (loginAccounts.isEmpty()) {
                        iv_accounts.setVisibility(View.INVISIBLE);
                    }
                    mGlobalSharedPreference.setUsername("");
                    mGlobalSharedPreference.setPassword("");

                    if (selectPopupWindow != null && selectPopupWindow.isShowing()) {
                        selectPopupWindow.dismiss();
                    }
                }
            });
        }

        // A deleted account that matches the trimmed username field also clears both fields. The
        // list is then updated and persisted, and the remembered credentials move to the first
        // remaining account or become empty. Example: deleting the first of a, b, c makes b the
        // remembered account.
        optionsAdapter.setOnAccountDeletedListener(new OnItemClickedListener() {
            @Override
            public void onClicked(final int position) {
                ToastUtils.showShort(R.string.account_deleted);
                if (loginAccounts.get(position).getAccount().equals(etUsername.getText().toString().trim())) {
                    etUsername.setText("");
                    etPassword.setText("");
                }
                loginAccounts.remove(position);
                optionsAdapter.setData(loginAccounts);
                new GlobalSharedPreference().setAccounts(new Gson().toJson(loginAccounts));
                if (loginAccounts.isEmpty()) {
                    iv_accounts.setVisibility(View.INVISIBLE);
                }
                if (loginAccounts != null && loginAccounts.size() > 0) {
                    mGlobalSharedPreference.setUsername(loginAccounts.get(0).getAccount());
                    mGlobalSharedPreference.setPassword(loginAccounts.get(0).getPassword());
                } else {
                    mGlobalSharedPreference.setUsername("");
                    mGlobalSharedPreference.setPassword("");
                }
            }
        });

        // The username is set before the password, because the username TextWatcher clears the
        // password on every change.
        optionsAdapter.setOnAccountSelectedListener(new OnItemClickedListener() {
            @Override
            public void onClicked(int position) {
                etUsername.setText(loginAccounts.get(position).getAccount());
                etPassword.setText(loginAccounts.get(position).getPassword());
                etUsername.setSelection(etUsername.length());

                if (selectPopupWindow != null && selectPopupWindow.isShowing()) {
                    selectPopupWindow.dismiss();
                }
            }
        });

        // The popup is 84 dp narrower than the screen, as tall as its content, and focusable. The
        // outside-touch flag together with a background drawable lets a tap outside close it.
        selectPopupWindow = new PopupWindow(selectPopupView, (ViewUtils.getScreenWidth() - ViewUtils.getPxFromDp(84)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectPopupWindow.setOutsideTouchable(true);
        selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_accounts.setImageResource(R.drawable.login_jump_down);
            }
        });

        // Anchors the popup under the username field, shifted 3 dp left and 4 dp up.
        selectPopupWindow.showAsDropDown(etUsername, ViewUtils.getPxFromDp(-3), -ViewUtils.getPxFromDp(4));
    }

    /**
     * Keeps its own copy of the account list. Callers change their list and then call setData so
     * the copy and the rows are refreshed.
     */
    class AccountAdapter extends BaseAdapter {
        private List<LoginAccount> loginAccounts = new ArrayList<>();
        private OnItemClickedListener onAccountSelectedListener;
        private OnItemClickedListener onAccountDeletedListener;

        /**
         * Copies the entries instead of keeping the caller's list.
         */
        public AccountAdapter(List<LoginAccount> loginAccounts) {
            this.loginAccounts.clear();
            this.loginAccounts.addAll(loginAccounts);
        }

        public void setData(List<LoginAccount> loginAccounts) {
            this.loginAccounts.clear();
            this.loginAccounts.addAll(loginAccounts);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return loginAccounts.size();
        }

        @Override
        public Object getItem(int position) {
            return loginAccounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        public void setOnAccountSelectedListener(OnItemClickedListener onAccountSelectedListener) {
            this.onAccountSelectedListener = onAccountSelectedListener;
        }

        public void setOnAccountDeletedListener(OnItemClickedListener onAccountDeletedListener) {
            this.onAccountDeletedListener = onAccountDeletedListener;
        }

        @Override
        public View getView(final int position, View converView, ViewGroup parent) {
            // A recycled row is reused only when it carries a tag; otherwise a new row is
            // inflated.
            if (converView == null || converView.getTag() == null) {
                converView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.view_pop_list_item, parent, false);
            }

            TextView tv_account = (TextView) ViewUtils.get(converView, R.id.tv_account);
            ImageView iv_del = (ImageView) ViewUtils.get(converView, R.id.iv_del);

            tv_account.setText(loginAccounts.get(position).getAccount());
            // Listeners are rebound on every call because a recycled row may now show a different
            // position. Both callbacks are set in showPopWindow before the popup is shown.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAccountDeletedListener.onClicked(position);
                }
            });
            tv_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAccountSelectedListener.onClicked(position);
                }
            });
            return converView;
        }
    }

    /**
     * The dialog object is created once and reused; builder() is called again on each show.
     */
    private void showPasswordDialog() {
        if (inputEditDialog == null) {
            inputEditDialog = new InputEditDialog(this);
        }
        inputEditDialog.builder().
                setTitle(R.string.register_message_enter_password).
                setEdit(true).
                setCanceledOnTouchOutside(false).
                setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String editMsg = inputEditDialog.getEditMsg();
                        // The first configured value is matched ignoring case, the second exactly.
                        // Each clears the local user type and login name, then opens
                        // ConnectTypeActivity with mode 2 or 3 respectively. Anything else shows a
                        // password error.
                        if (editMsg.equalsIgnoreCase("<LOCAL_ADMIN_PASSWORD>")) {
                            LocalAuthManager.getInstance().getLocalUser().setLocalUserType("");
                            LocalAuthManager.getInstance().getLocalUser().setLoginName("");
                            ConnectTypeActivity.launch(LoginActivity.this, 2);
                        } else if (editMsg.equals("<LOCAL_USER_PASSWORD>")) {
                            LocalAuthManager.getInstance().getLocalUser().setLocalUserType("");
                            LocalAuthManager.getInstance().getLocalUser().setLoginName("");
                            ConnectTypeActivity.launch(LoginActivity.this, 3);
                        } else {
                            ToastUtils.showShort(R.string.password_error);
                        }
                    }
                }).
                setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    // Cancel needs no extra action beyond what the dialog does itself.
                    @Override
                    public void onClick(View v) {

                    }
                }).
                show();
    }

}
