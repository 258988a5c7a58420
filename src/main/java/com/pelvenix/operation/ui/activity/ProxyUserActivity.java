/*
 * Lists end users page by page and offers a form for creating new ones, switching between the list
 * and the form on one screen through setUICreateType. The presenter does the requests and reports
 * back through the IProxyUserView callbacks here, which fill mProxyUserList and refresh the
 * adapter. currPageNO is the shared paging cursor: refresh, clearing the search and a successful
 * creation set it back to 1, and a non-empty page moves it forward. ApiConstants.isChina decides
 * whether the form asks for a phone number with an SMS code or for an email address. Each row has
 * a swipe menu with plant creation and password reset.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.CountryStore;
import com.pelvenix.operation.model.ProxyUserBean;
import com.pelvenix.operation.ui.presenter.ProxyUserPresenter;
import com.pelvenix.operation.ui.register_plant.RegisterPlantActivity;
import com.pelvenix.operation.ui.view.IProxyUserView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.CommonAlertDialog;
import com.pelvenix.operation.utils.GetCodeUtils;
import com.pelvenix.operation.utils.SMSCountDownTimer;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.InputPsdDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProxyUserActivity extends BaseSimpleActivity<ProxyUserPresenter> implements IProxyUserView {

    @BindView(R.id.view_title_bar)
    View createActionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.cb_action_3)
    CheckBox cbAction3;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_user_list_title)
    TextView tv_user_list_title;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_error_phone)
    TextView tvErrorPhone;
    @BindView(R.id.tr_error_phone)
    TableRow trErrorPhone;
    @BindView(R.id.tv_error_mail)
    TextView tvErrorMail;
    @BindView(R.id.tr_error_mail)
    TableRow trErrorMail;
    @BindView(R.id.v_line_phone)
    View vLinePhone;
    @BindView(R.id.layout_list_action_bar)
    RelativeLayout listActionBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeRefreshRecycler)
    SwipeRecyclerView swipeRefreshRecycler;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_area_code_content)
    TextView tvAreaCodeContent;
    @BindView(R.id.table_phone)
    TableRow tablePhone;
    @BindView(R.id.table_notice)
    TableRow tableNotice;
    @BindView(R.id.v_line_email)
    View vLineEmail;

    /**
     * Backing list for SwipeAdapter and the swipe menus. List pages and search results both write
     * into it, so what is on screen is whichever response came last.
     */
    private List<ProxyUserBean> mProxyUserList = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    /**
     * Page size sent with every list request. It is also compared with the size of a returned page
     * to decide whether more rows may follow.
     */
    private final int everyPageNum = 6;
    /**
     * One-based number of the next page to request. It advances only after a non-empty page
     * arrives.
     */
    private int currPageNO = 1;
    /**
     * Whether the SMS code is required when saving. It starts as true and is replaced by the
     * presenter's answer in checkAgentUserIfCheckSuccess.
     */
    private boolean ifAddCheck = true;
    private UIHelper mUiHelper;

    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tb_sms_code)
    TableRow tbSmsCode;
    @BindView(R.id.v_line_sms)
    View vLineSms;
    @BindView(R.id.bnt_send_code)
    Button bntSendCode;
    @BindView(R.id.tb_email)
    TableRow tbEmail;
    /**
     * Area code without the plus sign, plus the trimmed phone number. Both are filled by
     * checkInputContent or saveProxyUser and then read by getSmsCode or addProxyUser.
     */
    private String countryCode;
    private String phoneNumber;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tvTitle.setText(R.string.proxy_user_account);
        ivAction1.setImageResource(R.drawable.ic_back);
        // With isChina set, the phone, notice and SMS rows are shown and the email row is hidden;
        // without it, the reverse.
        tablePhone.setVisibility(ApiConstants.getInstance().isChina ? View.VISIBLE : View.GONE);
        vLinePhone.setVisibility(ApiConstants.getInstance().isChina ? View.VISIBLE : View.GONE);
        tableNotice.setVisibility(ApiConstants.getInstance().isChina ? View.VISIBLE : View.GONE);
        tbSmsCode.setVisibility(ApiConstants.getInstance().isChina ? View.VISIBLE : View.GONE);
        vLineSms.setVisibility(ApiConstants.getInstance().isChina ? View.VISIBLE : View.GONE);
        tbEmail.setVisibility(ApiConstants.getInstance().isChina ? View.GONE : View.VISIBLE);
        vLineEmail.setVisibility(ApiConstants.getInstance().isChina ? View.GONE : View.VISIBLE);
        mUiHelper = UIHelper.attachToActivity(this);
        // This local countryCode is an ISO region code from the SIM and hides the field of the
        // same name, which holds a dialing code instead.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso();
        countryCode = countryCode.toUpperCase();
        // Falls back to +86 when the SIM gives no region or no country list is loaded. If the list
        // has no entry matching the region, the label keeps whatever text the layout gave it.
        if (TextUtils.isEmpty(countryCode) || GlobalDataManager.getInstance().getCountryStoreList().isEmpty()) {
            tvAreaCodeContent.setText("+86");
        } else {
            for (CountryStore cs : GlobalDataManager.getInstance().getCountryStoreList()) {
                if (cs.getCode().equalsIgnoreCase(countryCode)) {
                    // For example, an entry whose zone code is 44 sets the label to "+44".
                    tvAreaCodeContent.setText(String.format("+%s", cs.getZoneCode()));
                    break;
                }
            }
        }
        // Asks for page 1 and starts in list mode; the adapter that the success callback notifies
        // is created in initSwipeRecyclerView.
        mPresenter.getProxyUserList(currPageNO, everyPageNum);
        setUICreateType(false);
        initSwipeRecyclerView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Checking the box swaps the list title and its add icon for the search field in the same
        // place; unchecking swaps them back.
        cbAction3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etSearchContent.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            tv_user_list_title.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
            ivAction2.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke that leaves text sends a new search. Emptying the field resets
                // paging and reloads the first page of the full list, which then replaces the
                // search results.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.getSearchProxyUser(s.toString());
                } else {
                    currPageNO = 1;
                    mPresenter.getProxyUserList(currPageNO, everyPageNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in either contact field hides the server error shown beneath it by
                // addProxyUserFail.
                trErrorPhone.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                trErrorMail.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The SMS request is sent only after checkInputContent has filled countryCode and
        // phoneNumber, because getSmsCode reads those fields.
        bntSendCode.setOnClickListener(view->{
            if (!checkInputContent()) {
                return;
            }
            getSmsCode();
        });
    }


    /**
     * Validates the area code and phone number for sending an SMS code, and stores both in the
     * fields as a side effect. The plus sign is removed, so a label of "+86" leaves countryCode as
     * "86". Returns false after showing a toast when either value is empty.
     */
    private boolean checkInputContent() {
        phoneNumber = etPhoneNum.getText().toString().trim();
        countryCode = tvAreaCodeContent.getText().toString().trim();
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtils.showShort(R.string.op_regist_input_phonecode);
            return false;
        }
        countryCode = countryCode.replaceAll("\\+","");
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(R.string.register_message_enter_phone);
            return false;
        }
        return true;
    }

    /**
     * Requests the code and starts a countdown on the send button: 60000 ms in 1000 ms ticks, so
     * 60 ticks.
     */
    private void getSmsCode() {
        GetCodeUtils.getSmsCode(countryCode, phoneNumber, "register");
        SMSCountDownTimer countDown = new SMSCountDownTimer(60000L, 1000L, bntSendCode, getString(R.string.register_get_code));
        countDown.start();
    }

    @Override
    public void showGetStarted() {
        mUiHelper.showDarkProgress();
    }

    @Override
    public void showGetFinish() {
        // Ends the pull-to-refresh spinner as well as the progress overlay, whichever of the two
        // started the request.
        swipeRefreshLayout.setRefreshing(false);
        mUiHelper.hideDarkProgress();
    }

    @Override
    public void showGetError(Throwable tr) {
        // Stops the spinner and puts the load-more footer into its error state.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshRecycler.loadMoreError(1, getString(R.string.data_error));
    }

    @Override
    public void initPresenter() {
        mPresenter = new ProxyUserPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_user;
    }

    @Override
    public void getProxyUserListFail(final String msg) {
        // Reports the failure both as a toast and in the load-more footer.
        ToastUtils.showShort(msg);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshRecycler.loadMoreError(111, msg);
    }

    @Override
    public void getProxyUserListSuccess(final List<ProxyUserBean> proxyUserBeans) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a first-page result replaces the list, even an empty one; later pages append. A
        // refresh therefore keeps the old rows on screen until the new first page arrives.
        if (currPageNO == 1) {
            mProxyUserList.clear();
        }
        // A full page suggests more rows may follow. For example, 6 rows on page 1 set currPageNO
        // to 2 and keep load-more active, while 4 rows end it.
        if (proxyUserBeans != null && proxyUserBeans.size() > 0) {
            mProxyUserList.addAll(proxyUserBeans);
            currPageNO++;
            swipeRefreshRecycler.loadMoreFinish(proxyUserBeans.isEmpty(), proxyUserBeans.size() == everyPageNum);
        } else {
            // No data: nothing more to load
            swipeRefreshRecycler.loadMoreFinish(true, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSearchProxyUserFail(final String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getSearchProxyUserSuccess(final List<ProxyUserBean> proxyUserBeans) {
        // A null result leaves the current rows in place; an empty list clears them. In both cases
        // the adapter is notified.
        if (proxyUserBeans != null) {
            mProxyUserList.clear();
            mProxyUserList.addAll(proxyUserBeans);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addProxyUserFail(final int code, String msg) {
        // Error code 1007 puts the message under the phone field and 1008 puts it under the email
        // field; any other code becomes a toast.
        if (code == 1007) {
            tvErrorPhone.setText(msg);
            trErrorPhone.setVisibility(View.VISIBLE);
        } else if (code == 1008) {
            tvErrorMail.setText(msg);
            trErrorMail.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void addProxyUserSuccess(final String userName,
                                    final String userId,
                                    final String phone,
                                    final String mail,
                                    final String password) {
        // Resets paging, clears the form and reloads page 1 so that the new user appears. The
        // screen stays in create mode until one of the dialog buttons is pressed.
        currPageNO = 1;
        resetValue();
        mPresenter.getProxyUserList(currPageNO, everyPageNum);
        // Builds the contact part of the message from whatever is present. With phone 123 and mail
        // a@b it reads "<mobile label> 123/<email label> a@b"; with only a phone it reads "<mobile
        // label> 123". The slash appears only when both are present.
        CommonAlertDialog.newInstance().showDialog(mContext,
                getString(R.string.proxy_user_account_success_dialog_content1) + " " + getString(R.string.user_set_username) + ":" + userName +
                        "," + getString(R.string.user_set_pwd) + ":" + password + "," +
                        getString(R.string.proxy_user_account_success_dialog_content2) + " "
                        + (TextUtils.isEmpty(phone) ? "" : (getString(R.string.mobile) + " " + phone)) +
                        ((TextUtils.isEmpty(phone) || TextUtils.isEmpty(mail)) ? "" : "/") +
                        (TextUtils.isEmpty(mail) ? "" : (getString(R.string.email) + " " + mail)),
                getString(R.string.confirm),
                getString(R.string.deny),
                (dialog, view) -> {
                    // Confirm asks the presenter to send the new account details to the end user,
                    // then returns to the list; deny only returns to the list.
                    mPresenter.getProxySendNotice2EndUser(userName, userId, phone, mail);
                    setUICreateType(false);
                }, (dialog, view) -> setUICreateType(false));
    }

    /**
     * Clears every input on the form except the area code label, which keeps the last chosen code.
     */
    private void resetValue() {
        etPhoneNum.setText("");
        etName.setText("");
        etEmail.setText("");
        etSmsCode.setText("");
        etPassword.setText("");
    }

    @Override
    public void getProxySendNotice2EndUserFail(final int code, final String msg) {
        // Uses a fixed failure text when the server sends no message.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(R.string.proxy_user_send_notice_fail);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getProxySendNotice2EndUserSuccess() {
        ToastUtils.showShort(R.string.proxy_user_send_notice_success);
    }

    @Override
    public void getProxyResetPwdFail(final int errorCode, final String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(R.string.proxy_user_toast_reset_pwd_fail);
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void getProxyResetPwdSuccess(final String content) {
        // A non-empty content is shown in a dialog that stays open until acknowledged; otherwise a
        // generic success toast is shown.
        if (!TextUtils.isEmpty(content)) {
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.tips)
                    .setMsg(getString(R.string.proxy_user_toast_reset_pwd_success) + " " + content)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.i_known, view -> {
                    }).show();
        } else {
            ToastUtils.showShort(R.string.success);
        }
    }

    @Override
    public void checkAgentUserIfCheckSuccess(boolean ifCheck) {
        // The answer decides both whether the SMS row is visible and whether saveProxyUser
        // requires a code. The form is opened only once this answer is known.
        ifAddCheck = ifCheck;
        tbSmsCode.setVisibility(ifCheck ? View.VISIBLE : View.GONE);
        vLineSms.setVisibility(ifCheck ? View.VISIBLE : View.GONE);
        setUICreateType(true);
    }

    @Override
    public void checkAgentUserIfCheckFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick({
            R.id.btn_save,
            R.id.iv_action_1,
            R.id.iv_action_2,
            R.id.iv_list_action_1,
            R.id.iv_list_action_2,
            R.id.bnt_send_code,
            R.id.tv_area_code_content
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveProxyUser();
                break;
            // The list bar's back icon closes the screen, while the form's back icon (iv_action_1)
            // clears the form and returns to the list.
            case R.id.iv_list_action_1:
                this.finish();
                break;
            case R.id.iv_list_action_2:
                // With isChina set, the form opens only after the presenter reports whether SMS
                // verification is needed; otherwise it opens at once.
                if (ApiConstants.getInstance().isChina) {
                    mPresenter.checkAgentUserIfAddCheck();
                } else {
                    setUICreateType(true);
                }
                break;
            case R.id.iv_action_1:
                resetValue();
                setUICreateType(false);
                break;
            case R.id.tv_area_code_content:
                // Without a loaded country list there is nothing to choose from, so the picker is
                // not opened.
                if (GlobalDataManager.getInstance().getCountryStoreList().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(this, CountrySelectActivity.class);
                // The same request code is checked in onActivityResult.
                startActivityForResult(intent, 0x0c);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the dialing code without a plus sign, so one is added before it is
        // shown.
        if (requestCode == 0x0c && resultCode == RESULT_OK) {
            String phoneCode = data.getExtras().getString("phoneCode");
            tvAreaCodeContent.setText("+" + phoneCode);
        }
    }

    /**
     * Checks the form in this order and stops at the first failure with a toast: name length after
     * trimming must be 2 to 60 (so "A" is rejected), password non-empty, then the region-specific
     * field. With isChina set, the SMS code is required only when ifAddCheck is true. Otherwise an
     * email address is required. The phone number is not checked here in either region.
     */
    private void saveProxyUser() {
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        phoneNumber = etPhoneNum.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String phoneCode = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 60) {
            ToastUtils.showLong(R.string.end_user_name_toast);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.login_et_password_hint);
            return;
        }
        if (ApiConstants.getInstance().isChina) {
            if (ifAddCheck && TextUtils.isEmpty(phoneCode)) {
                ToastUtils.showShort(R.string.register_message_enter_phoneCode);
                return;
            }
        } else {
            if (TextUtils.isEmpty(email)) {
                ToastUtils.showShort(R.string.register_message_enter_email);
                return;
            }
        }
        // The area code is read again from the label because the user may have picked another
        // country since any SMS request.
        countryCode = tvAreaCodeContent.getText().toString().trim();
        countryCode = countryCode.replaceAll("\\+","");
        mPresenter.addProxyUser(name, password, email, phoneNumber, phoneCode, countryCode);
    }

    /**
     * Must run before any list response reaches getProxyUserListSuccess, since that callback
     * notifies mAdapter.
     */
    private void initSwipeRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new SwipeAdapter();
        swipeRefreshRecycler.setLayoutManager(layoutManager);
        swipeRefreshRecycler.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshRecycler.setSwipeMenuCreator(mSwipeMenuCreator);
        swipeRefreshRecycler.setOnItemMenuClickListener(mMenuItemClickListener);
        // 加载更多。
        swipeRefreshRecycler.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While search results are shown, the unfiltered list is not paged into them.
                if (!TextUtils.isEmpty(etSearchContent.getText().toString())) {
                    // Ends the load-more state without a request and reports that no more rows
                    // exist.
                    swipeRefreshRecycler.loadMoreFinish(mProxyUserList.isEmpty(), false);
                    return;
                }
                // Requests the page that currPageNO points to, which getProxyUserListSuccess moved
                // forward after the previous non-empty page.
                mPresenter.getProxyUserList(currPageNO, everyPageNum);
            }
        });
        swipeRefreshRecycler.useDefaultLoadMore();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging restarts at 1, so the success callback replaces the rows rather than
                // appending to them.
                currPageNO = 1;
                mPresenter.getProxyUserList(currPageNO, everyPageNum);
            }
        });

        swipeRefreshRecycler.setAdapter(mAdapter);
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds the right-hand menu. The plant item is always added first, so it is menu
            // position 0, and the optional reset item is position 1; mMenuItemClickListener relies
            // on this order.
            int swipeMenuItemWidth = getResources().getDimensionPixelSize(R.dimen.swipe_menu_item_width);
            AppLog.e("position:"+viewType);
            SwipeMenuItem createPlant = new SwipeMenuItem(mContext).setBackgroundColor(getResources().getColor(R.color.color_text_gray))
                    .setText(R.string.proxy_create_plant).setWidth(swipeMenuItemWidth)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(createPlant);

            // The reset item is added only when the list entry at index viewType has
            // isShowResetPass set to "1".
            if (mProxyUserList != null && !mProxyUserList.isEmpty() && "1".equals(mProxyUserList.get(viewType).getIsShowResetPass())) {
                SwipeMenuItem resetPasswordItem = new SwipeMenuItem(mContext).setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                        .setText(R.string.reset_password).setWidth(swipeMenuItemWidth)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(resetPasswordItem);
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the right-hand menu has items; position 0 opens plant registration for that
            // row's end user and position 1 resets its password.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    ProxyUserBean proxyUserBean = mProxyUserList.get(adapterPosition);
                    RegisterPlantActivity.launch(mContext, proxyUserBean.getEndUserId(), proxyUserBean.getEndUserName());
                } else if (menuPosition == 1) {
                    // Reset type "1" only asks for confirmation and sends an empty password. Any
                    // other type first asks for a new password in an input dialog and sends what
                    // was typed.
                    if ("1".equals(mProxyUserList.get(adapterPosition).getResetPassType())) {
                        CommonAlertDialog.newInstance().showDialog(ProxyUserActivity.this,
                                getString(R.string.sure_reset_password), getString(R.string.confirm), getString(R.string.cancel),
                                (dialog, view) -> mPresenter.proxyResetPwd(mProxyUserList.get(adapterPosition).getEndUserId(),
                                        mProxyUserList.get(adapterPosition).getResetPassType(), ""),
                                (dialog, view) -> {
                                });
                    } else {
                        InputPsdDialog dialog = new InputPsdDialog(mContext).builder();
                        dialog.setTitle(R.string.tv_reset_pwd_pwd_new)
                                .setEdit(true)
                                .setCanceledOnTouchOutside(false)
                                .setPositiveButton(R.string.confirm, view -> {
                                    String pwd = dialog.getEditMsg();
                                    mPresenter.proxyResetPwd(
                                            mProxyUserList.get(adapterPosition).getEndUserId(),
                                            mProxyUserList.get(adapterPosition).getResetPassType(), pwd);
                                })
                                .setNegativeButton(R.string.cancel, view-> {
                                })
                                .show();
                    }
                }
            }
        }
    };

    /**
     * Switches between the create form with its title bar and the list with its list bar. Each
     * call shows exactly one of the two pairs.
     */
    private void setUICreateType(boolean isCreate) {
        createActionBar.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        listActionBar.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        rlLayout.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        swipeRefreshRecycler.setVisibility(isCreate ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens this screen with no extras; everything it shows is loaded in initViews.
     */
    public static void launch(final Context context) {
        Intent intent = new Intent(context, ProxyUserActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adapter over mProxyUserList. It is notified as a whole after every data change, never per
     * item.
     */
    private class SwipeAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int posation) {
            return new Holder(LayoutInflater.from(ProxyUserActivity.this).inflate(
                    R.layout.view_item_proxy_user_recycler, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // Any exception while binding a row is logged and swallowed, so that row may stay
            // partly filled rather than crash the list.
            try {
                holder.tvName.setText(mProxyUserList.get(position).getEndUserName());
                holder.tvTime.setText(mProxyUserList.get(position).getEndUserCreationDate());
                String tel = mProxyUserList.get(position).getEndUserPhoneNumber();
                holder.tvPhone.setText(tel);
                // The phone and email views are hidden when their value is empty. The email view
                // is left-aligned when there is no phone and right-aligned when there is one.
                holder.tvPhone.setVisibility(TextUtils.isEmpty(tel) ? View.GONE : View.VISIBLE);
                String email = mProxyUserList.get(position).getEndUserEmailAddress();
                holder.tvEmail.setText(email);
                holder.tvEmail.setGravity(TextUtils.isEmpty(tel) ? Gravity.LEFT : Gravity.RIGHT);
                holder.tvEmail.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);

                holder.tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a phone number first asks for confirmation, then opens the
                        // dialer with the number filled in; no call is placed directly.
                        CommonAlertDialog.newInstance().showDialog(ProxyUserActivity.this,
                                getString(R.string.whether_call) + mProxyUserList.get(position).getEndUserPhoneNumber(),
                                getString(R.string.confirm), getString(R.string.cancel),
                                new CommonAlertDialog.OkClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View view) {
                                        Uri uri = Uri.parse("tel:" + mProxyUserList.get(position).getEndUserPhoneNumber());
                                        Intent it = new Intent(Intent.ACTION_DIAL, uri);
                                        ProxyUserActivity.this.startActivity(it);
                                    }
                                },
                                new CommonAlertDialog.NoClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View view) {

                                    }
                                });
                    }
                });
                // A row opens the plant creation for that end user.
                holder.itemView.setOnClickListener(view -> ProxyPlantActivity.launch(mContext, mProxyUserList.get(position)));
                // Loads the row's avatar and falls back to a default photo when loading fails.
                Glide.with(mContext).load(mProxyUserList.get(position).getEndUserImage())
                        .error(R.drawable.proxy_user_photo_my)
                        .into(holder.headImag);

            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        @Override
        public int getItemCount() {
            // Counts whatever is in the shared list, whether list pages or search results.
            return mProxyUserList.size();
        }
    }

    /**
     * Holds the row's views, looked up once when the row layout is inflated and reused on every
     * bind.
     */
    private class Holder extends RecyclerView.ViewHolder {
        ImageView headImag;
        TextView tvName;
        TextView tvTime;
        TextView tvPhone;
        TextView tvEmail;

        public Holder(View itemView) {
            super(itemView);
            headImag = (ImageView) itemView.findViewById(R.id.iv_proxy_user_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time_content);
            tvEmail = (TextView) itemView.findViewById(R.id.tv_email_content);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }
}
