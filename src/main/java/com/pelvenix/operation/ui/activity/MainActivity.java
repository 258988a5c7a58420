/*
 * Runs the main screen after login: three pages (home, message center, user center) shown both as
 * FragmentTabHost tabs and as ViewPager pages, with listeners keeping the two on the same index
 * and a title bar whose actions change per page. A logged-out user is sent to the welcome screen
 * instead. A logged-in user gets the tabs, the device token binding with up to three attempts,
 * local auth and upgrade setup, and, one second later, requests for renewal reminders, activity
 * popups, a floating window and network nodes. Presenter results come back through the view
 * interfaces and drive dialogs, the floating view and the avatar upload. EventBus subscribers
 * switch tabs, update the unread badge and open notification messages, relying on the static
 * currPosition and messageTabPos.
 */
package com.pelvenix.operation.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api.response.GetFloatWindowResponse;
import com.pelvenix.operation.api.response.GetPhoneOrEmailResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api.response.NetworkNodeBean;
import com.pelvenix.operation.api.response.NetworkNodeResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.event.SwitchPageEvent;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.message.MessageCenterFragment;
import com.pelvenix.operation.message.MessageContentActivity;
import com.pelvenix.operation.message.MessageNetUtils;
import com.pelvenix.operation.message.data.AppMsgInfoEvent;
import com.pelvenix.operation.message.data.Message;
import com.pelvenix.operation.message.data.NotificationDataEvent;
import com.pelvenix.operation.message.data.ReadMessageEvent;
import com.pelvenix.operation.message.data.RefreshMessageEvent;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.sp.SpUtil;
import com.pelvenix.operation.ui.adapter.FragmentPagerAdapter;
import com.pelvenix.operation.ui.fragment.HomeFragment;
import com.pelvenix.operation.ui.fragment.UserFragment;
import com.pelvenix.operation.ui.presenter.GetFloatWindowPresenter;
import com.pelvenix.operation.ui.presenter.GetPhoneOrEmailPresenter;
import com.pelvenix.operation.ui.presenter.MainPresenter;
import com.pelvenix.operation.ui.presenter.UploadImagePresenter;
import com.pelvenix.operation.ui.view.IFloatWindowInfoView;
import com.pelvenix.operation.ui.view.IMainView;
import com.pelvenix.operation.ui.view.IPhoneOrEmailView;
import com.pelvenix.operation.ui.view.IUploadImageView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.EnvironmentUtils;
import com.pelvenix.operation.utils.ImageUtils;
import com.pelvenix.operation.utils.LoginUtils;
import com.pelvenix.operation.utils.SignatureUtil;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.webview.WebViewFullActivity;
import com.pelvenix.operation.widget.CircleImageView;
import com.pelvenix.operation.widget.FloatingView;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.ShareActionSheetPopView;
import com.pelvenix.operation.widget.TipDialog;
import com.google.android.material.navigation.NavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.upgrade.UpgradeUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements View.OnClickListener, IMainView,
        IUploadImageView, IFloatWindowInfoView, IPhoneOrEmailView {
    /**
     * Bound by ButterKnife from activity_main; initMainView locks the drawer closed, but exit()
     * still closes it first if it is open.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    /**
     * Hidden in initViews, so only view_title_bar's tvTitle, tvRightMenu and the two action icons
     * are used for the page title.
     */
    @BindView(R.id.title_view)
    View title_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_menu)
    TextView tvRightMenu;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.view_title_bar)
    LinearLayout view_title_bar;
    /**
     * Mirrors viewPager: a tab change moves the pager and a page selection moves the tab.
     */
    @BindView(android.R.id.tabhost)
    FragmentTabHost tabhost;
    @BindView(R.id.tv_title_exit)
    TextView tv_title_exit;

    @BindView(R.id.main_activity)
    RelativeLayout main_activity;

    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Time of the last back press at home that showed the exit toast; starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;

    /**
     * 电站列表
     * 消息
     * 个人中心
     */
    private int[] images;

    /**
     * 电站列表
     * 消息中心
     * 个人中心
     */
    private int[] titles;
    /**
     * Created at the top of initViews before any other use; the delayed dialog check and the token
     * and node retry callbacks call it later.
     */
    private MainPresenter mainPresenter;

    private UploadImagePresenter uploadImagePresenter;
    /**
     * Built lazily inside the delayed task in checkIfShowDialog.
     */
    private GetFloatWindowPresenter getFloatWindowPresenter;

    /**
     * Built on the first call-menu click.
     */
    private GetPhoneOrEmailPresenter getPhoneOrEmailPresenter;


    // 悬浮窗
    private FloatingView floatingView;
    /**
     * Read from the "Global" preferences key "hasPermission"; it becomes true once the location
     * notice button has been tapped.
     */
    private boolean hasNoticePermission;
    private SharedPreferences sharedPreferences;
    /**
     * Counts failed device token bindings; a "0" reply sets it to 3, which stops further retries.
     */
    private int sendNum;

    //消息中心
    public static int messageTabPos = -1;

    //当前页面位置
    public static int currPosition;

    /** Set while a plant list filter popup is open over the page; back then closes it first. */
    public static boolean isPopShowing;

    /**
     * Order must match titles and images: index 0 home, 1 messages, 2 user.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Built once with the home ScrollView; onKeyDown dismisses it before any other back handling.
     */
    private ShareActionSheetPopView shareActionSheetPopView;
    /**
     * Set by getImageString to the picked image, then loaded into the avatar by
     * updateHeadImgSuccess.
     */
    private File file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void getUrlsListStart() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.title_view.setVisibility(View.GONE);

        // Registered before the login check, so onDestroy's unregister always has a matching
        // register, even when the activity finishes right away.
        EventBus.getDefault().register(this);

        mainPresenter = new MainPresenter(this);
        GlobalDataManager.getInstance().init();
        boolean isLogin = mainPresenter.isLogin();
        // A logged-out user never gets tabs or presenter calls; finish() ends this screen and the
        // welcome screen takes over.
        if (!isLogin) {
            WelComeActivity.launch(mContext);
            finish();
        } else {
            // Cleared so onDestroy ends the process unless a logout sets this flag first.
            AppContext.isLoginOut = false;

            initMainView();

            getLocationPermission();

            mainPresenter.getIsForceCompleteAccountInfo();

            // The reply goes to bindingDeviceToken on success or bindingDeviceTokenField on
            // failure, where retries are driven.
            mainPresenter.bindingDeviceToken(
                    AuthManager.getInstance().getUser().getUserUid(),
                    AppContext.getInstance().deviceToken,
                    "android"
            );

            //本地接口
            LocalApiConstants.getInstance().setUrl(ApiConstants.getInstance().getBaseUrl(), "op4b");

            // The upgrade check runs only once the local user has the same uid and token as the
            // logged-in user.
            User user = AuthManager.getInstance().getUser();
            if (null != user) {
                LocalAuthManager.getInstance().getLocalUser().setUserUid(user.getUserUid());
                LocalAuthManager.getInstance().getLocalUser().setToken(user.getToken());
                // 打开并启动升级检测
                UpgradeUtils.openUpgradeFun(true);
                UpgradeUtils.checkUpgradeTask(MainActivity.this);
            }

            // Any failure while scheduling the popups is only logged, so the main screen still
            // opens.
            try {
                checkIfShowDialog();
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    private void initMainView() {
        navigationView.setVisibility(View.GONE);
        // Locked closed, so a swipe cannot open the drawer.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); // 滑动关闭
        fragmentList.clear();

        // 电站列表、消息中心、个人中心
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MessageCenterFragment());
        fragmentList.add(new UserFragment());
        titles = new int[]{R.string.main_tab_list, R.string.message, R.string.main_tab_my};
        images = new int[]{R.drawable.ic_tab_plant_list, R.drawable.ic_tab_message, R.drawable.ic_tab_user_edit};

        tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // 去除分隔线
        tabhost.getTabWidget().setDividerDrawable(null);
        // Each tab takes its title string as tag and the fragment class; the fragment instances
        // themselves go to the pager adapter.
        for (int i = 0; i < titles.length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(getString(titles[i])).setIndicator(getTabView(i));
            tabhost.addTab(tabSpec, fragmentList.get(i).getClass(), null);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        //1.设置缓存数据
        viewPager.setOffscreenPageLimit(3);
        //默认到第一个页面
        currPosition = 0;
        viewPager.setCurrentItem(0);
        // Applies the title, tab colors and title bar for page 0, since no page-selected event
        // fires for the initial item.
        pageSwitch(currPosition);

        //消息中心Tab标志
        messageTabPos = 1;
    }

    // 延迟检查IOT续费提醒、活动弹窗、悬浮窗和网络节点
    private void checkIfShowDialog() {
        //页面启动先1秒 加载
        AppContext.getInstance().getHandler().postDelayed(() -> {
            if (getFloatWindowPresenter == null) {
                getFloatWindowPresenter = new GetFloatWindowPresenter(MainActivity.this);
            }
            getFloatWindowPresenter.checkUserIfRemindIotRenew();
            getFloatWindowPresenter.getWindowsActivity();
            getFloatWindowPresenter.getFloatWindowInfo();
            if (!EnvironmentUtils.isSetNetworkNodeTag()) {
                mainPresenter.getNetworkNodeList();
            }
        }, 1000);

    }

    /**
     * Relies on images and titles being set already; position indexes both arrays, so it must be
     * below their length of 3.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_tab_item, null);
        ImageView tabIcon = view.findViewById(R.id.iv_tab);
        TextView tvTitle = view.findViewById(R.id.tv_tab);
        tabIcon.setImageResource(images[position]);
        tvTitle.setText(titles[position]);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new RefreshMessageEvent());
    }

    @Override
    public void setListeners() {
        // Moves the pager without a smooth scroll; the pager listener then updates title, colors
        // and currPosition.
        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                viewPager.setCurrentItem(tabhost.getCurrentTab(), false); //参数2设置平滑动画
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The tab is synced first, then the title bar, and currPosition last, since
                // setTitleBarView does not read it.
                tabhost.setCurrentTab(position);
                pageSwitch(position);
                currPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets the title-bar actions and the floating view for a page; ivAction1 is hidden on every
     * page, and positions outside 0 to 2 change nothing beyond that.
     */
    private void setTitleBarView(int position) {
        ivAction1.setVisibility(View.INVISIBLE);
        switch (position){
            case 0:
                tvRightMenu.setVisibility(View.GONE);

                // Demo accounts get no share icon on the home page.
                if (Utils.isDemo()) {
                    ivAction2.setVisibility(View.INVISIBLE);
                } else {
                    ivAction2.setImageResource(R.drawable.share);
                    ivAction2.setVisibility(View.VISIBLE);
                    // isFastClick drops taps that come too close together, so one tap opens the
                    // share sheet once.
                    ivAction2.setOnClickListener(v -> {
                        if (Utils.isFastClick()) {
                            return;
                        }
                        screenShare();
                    });
                }
                // 首页显示浮窗
                if (null != floatingView && !floatingView.isShow()) {
                    floatingView.showFloat();
                }
                break;
            case 1:
                // Only the China environment gets the "all read" action; elsewhere the message
                // page has no right-side menu.
                if (ApiConstants.getInstance().isChina) {
                    tvTitle.setText(R.string.message_center) ;
                    ivAction2.setVisibility(View.INVISIBLE);
                    tvRightMenu.setVisibility(View.VISIBLE);
                    tvRightMenu.setText(R.string.all_read);
                    tvRightMenu.setTextColor(Color.parseColor("#FFDE00"));
                    tvRightMenu.setOnClickListener(view -> {
                        if (Utils.isFastClick() || demoCheck()) {
                            return;
                        }
                        // Empty ids mark all messages read; progress shows while subscribing and
                        // hides on end, success posts ReadMessageEvent("") for the lists, and
                        // errors are dropped.
                        MessageNetUtils.setMsgRead("", "")
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(this::showProgress)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doAfterTerminate(this::hideProgress)
                                .subscribe(response -> {
                                    EventBus.getDefault().post(new ReadMessageEvent(""));
                                }, e -> {});
                    });
                } else {
                    ivAction2.setVisibility(View.INVISIBLE);
                }
                // 非首页不显示浮窗
                if (null != floatingView && floatingView.isShow()) {
                    floatingView.dismissFloatView();
                }

                break;
            // The user page's action icon opens settings instead of sharing.
            case 2:
                tvRightMenu.setVisibility(View.GONE);
                ivAction2.setImageResource(R.drawable.personal_set_up);
                ivAction2.setVisibility(View.VISIBLE);
                ivAction2.setOnClickListener(v -> {
                    SettingActivity.launch(MainActivity.this);
                });
                if (null != floatingView && floatingView.isShow()) {
                    floatingView.dismissFloatView();
                }
                break;
        }
    }
    /**
     * 切换底部Tab的文本颜色
     *
     * @param position
     */
    private void pageSwitch(int position) {
        tvTitle.setText(titles[position]);
        TextView txt = null;
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            txt = tabhost.getTabWidget().getChildAt(i).findViewById(R.id.tv_tab);
            if (i == position) {
                txt.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            } else {
                txt.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            }
        }
        setTitleBarView(position);
    }

    /**
     * On API 23 and up, outside China, and only if the notice has never been confirmed, a notice
     * dialog is shown; its button requests location with code 123 and saves the flag.
     */
    private void getLocationPermission() {//是使用过程中没有权限的时候才会去询问
        // 如果没有定位权限，则请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] CONTACTS = {Manifest.permission.ACCESS_FINE_LOCATION};

            //查看是否有定位权限
            int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            AppLog.d("==>>hasWriteContactsPermission:" + hasWriteContactsPermission);
            // STATE_SUCCESS is 0, the same value as PackageManager.PERMISSION_GRANTED.
            if (hasWriteContactsPermission != STATE_SUCCESS) {
                sharedPreferences = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
                hasNoticePermission = sharedPreferences.getBoolean("hasPermission", false);//默认是false
                //非国内环境才申请定位权限
                if (!ApiConstants.getInstance().isChina) {
                    //未提示过才申请
                    if (!hasNoticePermission) {
                        //提示框
                        new GoodAlertDialog(mContext).builder()
                                .setTitle(R.string.tips)
                                .setMsg(R.string.permission_location_tips)
                                .setPositiveButton(R.string.i_known, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //申请权限
                                        requestPermissions(CONTACTS, 123);
                                        // The flag is saved when the button is tapped, before the
                                        // grant result is known, so the notice shows once whether
                                        // or not the user grants.
                                        sharedPreferences = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        //存储记录
                                        editor.putBoolean("hasPermission", true);
                                        editor.apply();
                                    }
                                })
                                .show();
                    }
                }
            }


        }
    }


    /**
     * Handles the menu icon and the navigation menu ids; each menu entry except the drawer toggle
     * first drops fast repeated taps.
     */
    @OnClick(R.id.iv_action_1)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
                drawer.openDrawer(Gravity.START);
                break;
            case R.id.nav_op_lib:
                if (Utils.isFastClick()) {
                    return;
                }
                // The operation library opens only in the China environment; elsewhere a centered
                // "coming soon" toast shows.
                if (ApiConstants.getInstance().isChina) {
                    OperationLibActivity.launch(this);
                } else {
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort(R.string.please_look_forward);
                }
                break;
            case R.id.nav_my_op:
                if (Utils.isFastClick()) {
                    return;
                }
                MyOpreationActivity.launch(this);
                break;
            case R.id.nav_apply:
            case R.id.nav_invoice:
                if (Utils.isFastClick()) {
                    return;
                }
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(R.string.please_look_forward);
                break;
            case R.id.nav_call:
                if (Utils.isFastClick()) {
                    return;
                }
                //拨打电话
                if (getPhoneOrEmailPresenter == null) {
                    getPhoneOrEmailPresenter = new GetPhoneOrEmailPresenter(this);
                }
                // China asks for the service phone and other regions for the company email; the
                // reply goes to GetPhoneOrEmailSuccess.
                if (ApiConstants.getInstance().isChina) {
                getPhoneOrEmailPresenter.getPhoneOrEmail("customerServicePhone");
                } else {
                    getPhoneOrEmailPresenter.getPhoneOrEmail("companyEmail");
                }
                break;
        }
    }

    /**
     * The dialog type follows Utils.isChineseEnv: a phone dialog with a call button, or an email
     * dialog with only confirm; empty data falls back to a built-in number or address.
     */
    private void showCallDialog(String data) {
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(this);
        if (Utils.isChineseEnv()) {
            goodAlertDialog.builder().setTitle(R.string.nav_call_title)
                           .setMsg(data.isEmpty() ? "4000000000" : data)
                           .setCanceledOnTouchOutside(false)
                           .setPositiveButton(R.string.nav_call, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Strips "+", "-" and spaces before dialing, so "+1 555-0100" becomes
                    // "15550100".
                    Utils.callPhone(MainActivity.this, data.isEmpty() ? "4000000000" : data.replace("+", "")
                                                                                          .replace("-", "")
                                                                                          .replace(" ", ""));
                    goodAlertDialog.dismiss();
                }
            }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodAlertDialog.dismiss();
                }
            }).show();
        } else {
            goodAlertDialog.builder().setTitle(R.string.email)
                           .setMsg(data.isEmpty() ? "service@support.example" : data)
                           .setCanceledOnTouchOutside(false)
                           .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodAlertDialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Asks for storage with code 300 when both read and write are missing; otherwise shares the
     * home page's sl_home ScrollView through a bottom-centered sheet.
     */
    private void screenShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(ActivityManager.getInstance().getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(ActivityManager.getInstance().getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivityManager.getInstance().getCurrentActivity(), new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    300);
        } else {
            // Looks sl_home up inside the pager, so the home fragment's view must exist; the
            // offscreen limit of 3 keeps it alive on other pages.
            ScrollView scrollView = findViewById(R.id.view_pager).findViewById(R.id.sl_home);
            if (null == shareActionSheetPopView) {
                shareActionSheetPopView = new ShareActionSheetPopView(MainActivity.this, scrollView);
            }
            if (!shareActionSheetPopView.isShowing()) {
                shareActionSheetPopView.showAtLocation(MainActivity.this.findViewById(R.id.drawer_layout),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * 跳转到指定位置的Tab
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageEvent(SwitchPageEvent event) {
        // Setting the tab fires the tab listener, which moves the pager; pageSwitch also refreshes
        // the title bar.
        currPosition = event.getPosition();
        tabhost.setCurrentTab(currPosition);
        pageSwitch(currPosition);
    }

    /**
     * 更新消息中心未读小红点
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppMsgInfoEvent(AppMsgInfoEvent event) {
        // Needs messageTabPos set by initMainView; with -1, getChildAt returns no view and the
        // lookup fails.
        AppCompatTextView tvTemp = (AppCompatTextView)tabhost.getTabWidget()
                .getChildAt(messageTabPos).findViewById(R.id.tv_msg_num);

        // Off the message page, the badge follows the overall unread flag; on it, only the message
        // and system notice flags count.
        if (currPosition != messageTabPos) {
            tvTemp.setVisibility(event.showUnreadSign() ? View.VISIBLE : View.GONE);
        } else {
            // 已在消息中心中
            tvTemp.setVisibility(event.isShowComMsgUnreadSign() || event.isShowSysNoticeUnreadSign() ?
                    View.VISIBLE : View.GONE);
        }

    }


    /**
     * 跳转到消息内容
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationDataEvent(NotificationDataEvent event) {
        //通知栏跳转消息
        Message.MessageContent messageContent = new Message.MessageContent();
        messageContent.messageId = event.getMessageId();
        messageContent.messageType = event.getMessageType();
        messageContent.contentType = event.getContentType();
        // sendTime must be a decimal string; Long.parseLong throws NumberFormatException
        // otherwise.
        messageContent.sendTime = Long.parseLong(event.getSendTime());
        messageContent.messageContent = event.getContent();
        messageContent.messageTitle = event.getTitle();
        messageContent.publisher= event.getPublisher();
        messageContent.url = event.getUrl();
        MessageContentActivity.launch(this, messageContent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press of a key-down is handled; held repeats go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // An open share sheet takes the back press first, and the press ends there.
            if (null != shareActionSheetPopView && shareActionSheetPopView.isShowing()) {
                shareActionSheetPopView.dismiss();
                return true;
            }
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Off the home page, back returns to it. On home, it first closes the drawer, then exits on a
     * second press within 2000 ms: at 10000 ms it shows the toast, at 11500 ms (1500 apart) it
     * exits, at 12500 ms (2500 apart) it shows the toast again.
     */
    public void exit() {
        if (viewPager.getCurrentItem() == 0) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtils.showShort(R.string.exit_app);
                    mExitTime = System.currentTimeMillis();
                } else {
                    ActivityManager.getInstance().finishAllActivity();
                    // Finishes every tracked activity, then ends the process.
                    System.exit(0);
                }
            }
        } else {
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void getIsForceCompleteAccountInfoSuccess(boolean flag) {
        // Demo accounts skip the account check; on failure the check runs with false.
        if (!Utils.isDemo()) {
            ViewUtils.checkAccountInfo(mContext, flag);
        }
    }

    @Override
    public void getIsForceCompleteAccountInfoFail(String msg) {
        if (!Utils.isDemo()) {
            ViewUtils.checkAccountInfo(mContext, false);
        }

    }

    @Override
    public void bindingDeviceToken(String data) {
        // Any reply other than "0" leaves sendNum unchanged.
        if (data.equals("0")) {
            sendNum = 3;
        }
    }

    @Override
    public void bindingDeviceTokenField(Throwable target) {
        // Retries 1000 ms after each failure while the count is under 3: failures bring it to 1
        // and 2 with retries, and the third failure reaches 3 and stops, so at most three attempts
        // are made.
        sendNum++;
        if (sendNum < 3) {
            AppContext.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainPresenter.bindingDeviceToken(
                            AuthManager.getInstance().getUser().getUserUid(),
                            AppContext.getInstance().deviceToken,
                            "android"
                    );
                }
            }, 1000);
        }
    }

    @Override
    public void getNetworkNodeListFailed() {
        // 网络节点获取失败，提示重试
        new TipDialog(this).setTitleText(getString(R.string.common_login_no_internet_connection))
                .setContent(getString(R.string.common_login_connection_retry_tips))
                .setConfirmString(getString(R.string.common_login_retry), view -> {
                    mainPresenter.getNetworkNodeList();
                    return true;
                }).setCancelOutSide(false).show();
    }

    @Override
    public void getNetworkNodeListSuccess(NetworkNodeResponse data) {
        if (data != null) {
            NetworkNodeBean nodeBean = data.getData();
            if (nodeBean != null) {
                // 标记切换到了新的网络节点
                if (nodeBean.getSiteSwitch() == 1) {
                    if (!EnvironmentUtils.isSetNetworkNodeTag()) {
                        // 如果未标记
                        LoginUtils.logout(this);
                    }
                }
            }
        }
    }

    /*
     * 检查 Demo，不能编辑
     */
    private boolean demoCheck() {
        // Returns true and shows a "cannot edit" toast for demo accounts, so callers return early.
        if (Utils.isDemo()) {
            ToastUtils.showShort(R.string.do_not_edit);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10005 and 10006 carry a picked image; the first item's compressed path becomes a
        // base64 PNG data URI for upload.
        if ((requestCode == 10005 || requestCode == 10006) && resultCode == RESULT_OK
                && null != data) {
            try {
                List<LocalMedia> selectListL = PictureSelector.obtainMultipleResult(data);
                String updatePath = "data:image/png;base64," + getImageString(selectListL.get(0)
                        .getCompressPath());
                AppLog.e("图片:" + updatePath);
                upDateImage(updatePath);
            } catch (Exception e) {
                AppLog.e(e.toString());
                ToastUtils.showShort(R.string.update_head_img_fail);
            }
        }
    }

    private void upDateImage(String path) {
        // Built on first use; start, failure and success come back to the updateHeadImg callbacks.
        if (uploadImagePresenter == null) {
            uploadImagePresenter = new UploadImagePresenter(this);
        }
        uploadImagePresenter.updateHeadImg(path);
    }

    private String getImageString(String imgPath) throws Exception {
        // Keeps the file so the avatar can be shown locally after a successful upload.
        file = new File(imgPath);
        //头像使用上传png格式的图片
        return ImageUtils.getBase64PngString(imgPath);
    }

    @Override
    public void updateHeadImgStart() {
        showProgress();
    }

    @Override
    public void updateHeadImgFailed() {
        hideProgress();
        ToastUtils.showShort(R.string.update_head_img_fail);
    }

    @Override
    public void updateHeadImgSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.update_head_img_success);
        // Finds the avatar through the pager, so the user fragment's view must exist; on load
        // failure the default photo shows.
        CircleImageView mainImageView = (CircleImageView)findViewById(R.id.view_pager)
                .findViewById(R.id.iv_user_photo);
        Glide.with(mContext).load(file).error(R.drawable.personal_photo).into(mainImageView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // A denied location request only shows a toast; an empty result array does nothing.
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort(R.string.map_permission);
                }
                break;
            // When the call permission is granted, the built-in fallback number is dialed.
            case 8888:
                //拨打电话
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 表示请求成功
                    Utils.callPhone(this, "4000000000");
                } else {
                    ToastUtils.showShort(R.string.please_allow_the_phone_to_be_dialed);
                }
                break;
            case 300:
                // Needs both results, and the first one (index STATE_SUCCESS, 0, the write
                // permission) granted; then screenShare runs again and now shows the sheet.
                if (grantResults.length > 1
                        && grantResults[STATE_SUCCESS] == PackageManager.PERMISSION_GRANTED) {
                    screenShare();
                } else {
                    ToastUtils.showShort(R.string.permission_white_read);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Used both as the granted value 0 and as array index 0.
     */
    private static final int STATE_SUCCESS = 0x00;


    @Override
    public void getFloatWindowInfoSuccess(GetFloatWindowResponse.DataBean data) {
        // Needs ifShow 1 and a logo; the view appears only if home is the current tab, and
        // setTitleBarView shows it again on later returns to home.
        if (data.getIfShow() == 1 && data.getLogo() != null) {
            // 当且仅当主页显示浮窗
            if (tabhost.getCurrentTab() == 0) {
                // Built once; its click callback keeps the url from the first response, while
                // later responses update only the image.
                if (floatingView == null) {
                    floatingView = new FloatingView(MainActivity.this.mContext);
                    floatingView.setClickCallback(() -> {
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            WebViewFullActivity.launch(mContext
                                    , SignatureUtil.getWebUrlString(data.getUrl()));
                        }
                    });
                }
                // The logo is sized to 65 dp converted to pixels.
                floatingView.setImageUrl(data.getLogo(), ViewUtils.dp2px(this, 65));

                if (!floatingView.isShow()) {
                    floatingView.showFloat();
                }
            }
        }
    }

    @Override
    public void getWindowsActivitySuccess(GetWindowsActivityResponse windowsActivityResponse) {
        try {
            // Rule 0 shows the popup every time; any other rule shows it once a day, comparing the
            // saved date with today and saving today's date after showing.
            if (windowsActivityResponse.getWindowRule() == 0) {
                ViewUtils.windowsActivityDialog(MainActivity.this,
                        windowsActivityResponse.getPicturesLinking());
            } else {
                if ("".equals(SpUtil.getInstance().getPartyTimeStr(mContext, "")) || !Utils.IsToday(SpUtil.getInstance().getPartyTimeStr(mContext, ""))) {
                    ViewUtils.windowsActivityDialog(MainActivity.this,
                            windowsActivityResponse.getPicturesLinking());
                    //更新时间
                    SpUtil.getInstance().putPartyTimeStr(mContext, Utils.getNowDateShort());
                }
            }
        } catch (Exception e) {
            // On any failure the activity dialog is hidden rather than left half shown.
            ViewUtils.hideWindowsActivityDialog();
        }
    }

    @Override
    public void checkUserIfRemindIotRenewSuccess(GetCheckUserIfRemindIotRenewResponse iotResponse) {
        try {
            int status = iotResponse.getData().getStatus();
            // Status 1 shows the renewal reminder, closable only when isAllowedClose is 1; a
            // missing data object lands in the catch and hides the dialog.
            if (status == 1) {
                ViewUtils.remindIotRenewDialog(MainActivity.this, iotResponse.getData().getUrl(), iotResponse.getData()
                        .getIsAllowedClose() == 1);
            }
        } catch (Exception e) {
            ViewUtils.hideRemindIotRenewDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void GetPhoneOrEmailSuccess(GetPhoneOrEmailResponse data) {
        // The data string may be empty; showCallDialog then uses its fallback.
        showCallDialog(data.getData());
    }

    @Override
    public void GetPhoneOrEmailFailed(String message) {}

    @Override
    public void GetPhoneOrEmailStarted() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != floatingView && floatingView.isShow()) {
            floatingView.dismissFloatView();
        }
        EventBus.getDefault().unregister(this);
        clearCache();
        //不是退出登录的时候，退出系统
        if (!AppContext.isLoginOut) {
            System.exit(0);
            AppLog.d("onDestroy==>>, System.exit");
        }
    }
}
