/*
 * Shows the signed-in user's profile screen and turns taps on its rows into navigation. initView
 * fills in the name, wallet and photo from AuthManager, sets row visibility by region and demo
 * mode, and asks GetYwAppMenuPresenter which service rows to show. onResume repeats that request
 * once initView has finished. onClick either opens activities directly or, for the two service
 * rows, records homeType and asks GetMyServiceH5UrlPresenter for a page URL, which the success
 * callback opens in WebViewFullActivity. The photo row opens a sheet whose two choices hand off to
 * MainActivity's camera and image picker.
 */
package com.pelvenix.operation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.share.ui.VisitorsListActivity;
import com.pelvenix.operation.ui.activity.CouponsActivity;
import com.pelvenix.operation.ui.activity.FavoritePlantsActivity;
import com.pelvenix.operation.ui.activity.MainActivity;
import com.pelvenix.operation.ui.activity.MyNetworkCardActivity;
import com.pelvenix.operation.ui.activity.MyToolsActivity;
import com.pelvenix.operation.ui.activity.ProxyUserActivity;
import com.pelvenix.operation.ui.plant_transfer.PlantTransferTypeActivity;
import com.pelvenix.operation.ui.presenter.GetMyServiceH5UrlPresenter;
import com.pelvenix.operation.ui.presenter.GetYwAppMenuPresenter;
import com.pelvenix.operation.ui.view.IGetMyServiceH5UrlView;
import com.pelvenix.operation.ui.view.IGetYwAppMenuView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.SignatureUtil;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.warranty.WarrantyQueryActivity;
import com.pelvenix.operation.webview.WebViewFullActivity;
import com.pelvenix.operation.widget.ActionSheetDialog;
import com.pelvenix.operation.widget.CircleImageView;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.widget.toast.ToastUtils;

public class UserFragment extends BaseFragment implements IGetMyServiceH5UrlView, IGetYwAppMenuView {

    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;//用户头像
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;//用户昵称
    @BindView(R.id.layout_user_feedback)
    LinearLayout mLayoutUserFeedback;//帮助中心
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.layout_data_recharge)
    LinearLayout mLayoutNetworkCard;
    @BindView(R.id.layout_quality)
    LinearLayout layout_quality;
    @BindView(R.id.layout_end_user)
    LinearLayout layoutEndUser;
    @BindView(R.id.layout_my_share)
    LinearLayout layoutMyShare;
    @BindView(R.id.layout_my_tools)
    LinearLayout layoutMyTools;
    /*我的服务*/
    @BindView(R.id.layout_my_service)
    LinearLayout layoutMyService;
    /*服务管理*/
    @BindView(R.id.layout_service_manage)
    LinearLayout layoutServiceManage;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.rl_user_wallet)
    RelativeLayout rl_user_wallet;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.layout_my_collection)
    LinearLayout layout_my_collection;
    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.layout_user_remotely)
    LinearLayout layout_user_remotely;

    /**
     * rl_user_wallet, tv_user_type and tv_money are bound too; onClick has no case for them, so
     * default ignores them.
     */
    @OnClick({R.id.layout_my_service, R.id.layout_coupon,
            R.id.iv_user_photo, R.id.layout_data_recharge,
          R.id.layout_user_feedback,
            R.id.layout_quality, R.id.layout_end_user,R.id.layout_my_share,R.id.layout_my_collection,R.id.layout_user_remotely,
            R.id.layout_service_manage, R.id.layout_plant_transfer, R.id.layout_my_tools,
            R.id.rl_user_wallet, R.id.tv_user_type, R.id.tv_money})

    public void onClick(View view) {
        // A tap that Utils.isFastClick rejects does nothing. Several cases also return early when
        // Utils.demoCheck() returns true; coupons, favourites, feedback, tools, remote and both
        // service rows skip that check.
        if(Utils.isFastClick())return;
        switch (view.getId()) {
            case R.id.iv_user_photo://头像
                if(Utils.demoCheck())return;
                initPopupWindowView();
                break;
            case R.id.layout_data_recharge://我的网卡
                if(Utils.demoCheck())return;
                MyNetworkCardActivity.launch(mContext);
                break;
            case R.id.layout_coupon://我的优惠券
                CouponsActivity.launch(mContext);

                break;
            case R.id.layout_my_collection://收藏电站
                FavoritePlantsActivity.launch(mContext);
                break;
            case R.id.layout_user_feedback://帮助中心
                String token = AuthManager.getInstance().getUser().getToken();
                String passKey = AuthManager.getInstance().getUser().getUserUid();
                String appVersion = Utils.getPackageVersionName();
                String lan = Utils.getLanguageEnv();
                // The feedback URL is the base URL, a fixed path, and a query of token, passKey
                // (the user uid), lang, appVersion and appProjectName=op4b joined by plain
                // concatenation. For example, token "t1" and uid "u1" give
                // ...suggestion/suggestionForm?token=t1&passKey=u1&lang=..., followed by the other
                // values in order.
                String url = ApiConstants.getInstance().getBaseUrl() + "suggestion/suggestionForm?token=" + token + "&passKey=" + passKey +"&lang="+lan+"&appVersion="+appVersion+ "&appProjectName=op4b";
                WebViewFullActivity.launch(mContext, url);
                break;
            case R.id.layout_quality://质保查询
                if(Utils.demoCheck())return;
                WarrantyQueryActivity.launch(requireContext());
                break;
            case R.id.layout_plant_transfer://电站转让
                if(Utils.demoCheck())return;
                // Unlike the other rows, this one starts its activity with an explicit Intent
                // built from requireContext.
                startActivity(new Intent(requireContext(), PlantTransferTypeActivity.class));
                break;
            case R.id.layout_end_user:
                if(Utils.demoCheck())return;
                ProxyUserActivity.launch(mContext);
                break;
            case R.id.layout_my_share:
                if(Utils.demoCheck())return;
                // null is passed as the second argument of VisitorsListActivity.launch.
                VisitorsListActivity.launch(mContext, null);
                break;
            case R.id.layout_my_tools://我的工具
                MyToolsActivity.launch(mContext);
                break;
            case R.id.layout_user_remotely:
                // With no signed-in user, the tap does nothing.
                User user = AuthManager.getInstance().getUser();
                if (user != null) {
                    AppLog.d("getBaseUrl" + ApiConstants.getInstance().getBaseUrl());
                    // The cloud user type and login name are copied into LocalAuthManager's local
                    // user before ConnectTypeActivity is launched with the base URL, the project
                    // name "op4b", the number 1, the uid and the token.
                    LocalAuthManager.getInstance().getLocalUser().setLocalUserType(user.getCloudUserType());
                    LocalAuthManager.getInstance().getLocalUser().setLoginName(user.getLoginName());
                    ConnectTypeActivity.launch(mContext, ApiConstants.getInstance().getBaseUrl(), "op4b", 1, user.getUserUid(), user.getToken()); }
                break;
            case R.id.layout_my_service://我的安调
                // homeType must be set before the request, because getMyServiceH5UrlSuccess reads
                // it when the URL arrives. This row pairs homeType "0" with module id "1"; the
                // next row pairs "1" with "2".
                homeType = "0";
                getServiceUrl("1");
                break;
            case R.id.layout_service_manage://服务管理
                homeType = "1";
                getServiceUrl("2");
                break;
            default:
                break;
        }
    }

    /**
     * Both presenters are created on first use and then reused, each taking this fragment as its
     * view callback.
     */
    private GetMyServiceH5UrlPresenter getMyServiceH5UrlPresenter;
    private GetYwAppMenuPresenter getYwAppMenuPresenter;
    /**
     * Read only in getMyServiceH5UrlSuccess, where it holds the value from the most recent
     * service-row tap.
     */
    private String homeType;//0：我的服务，1：服务管理
    /*请求url*/
    private void getServiceUrl(String menuModuleIds) {
        // The reply arrives through getMyServiceH5UrlSuccess or getMyServiceH5UrlFailed.
        if (getMyServiceH5UrlPresenter == null) {
            getMyServiceH5UrlPresenter = new GetMyServiceH5UrlPresenter(this);
        }
        getMyServiceH5UrlPresenter.getMyServiceH5Url(menuModuleIds);
    }

    /**
     * Requests the menu codes that getYwAppMenuSuccess uses to show or hide the two service rows.
     */
    private void getServiceMenu() {
        if (getYwAppMenuPresenter == null) {
            getYwAppMenuPresenter = new GetYwAppMenuPresenter(this);
        }
        getYwAppMenuPresenter.getYwAppMenu();
    }

    /**
     * Becomes true only when initView runs to the end without an exception, and gates the menu
     * refresh in onResume.
     */
    private boolean isLoad;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Any exception here is logged and swallowed, which leaves isLoad false, so onResume will not
     * refresh the menu.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            setViewShowType();

            if (AuthManager.getInstance().getUser() != null) {
                String name = AuthManager.getInstance().getUser().getName();
                // An empty display name falls back to the login name.
                mTvUserName.setText(TextUtils.isEmpty(name) ? AuthManager.getInstance().getUser().getLoginName() : name);
                // The wallet value is rounded by Utils.setRounded and placed into the wallet_rmb
                // format string.
                tv_money.setText(String.format(getString(R.string.wallet_rmb), Utils.setRounded(AuthManager.getInstance().getUser().getWallet())));
            }
            // With no user, Glide is given null and the personal_photo error drawable is shown.
            Glide.with(mContext)
                    .load(AuthManager.getInstance().getUser() != null ? AuthManager.getInstance().getUser().getHeadImg() : null)
                    .error(R.drawable.personal_photo)
                    .into(iv_user_photo);

            /*获取服务菜单权限*/
            getServiceMenu();
            isLoad = true;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Both branches hide the wallet, show favourites and remote, and hide the share, warranty and
     * end-user rows in demo mode. They differ only in the network card row: outside China it is
     * always hidden, and in China it is hidden only in demo mode.
     */
    private void setViewShowType() {
            if (ApiConstants.getInstance().isChina) {

                rl_user_wallet.setVisibility(View.GONE);
                mLayoutNetworkCard.setVisibility(Utils.isDemo() ? View.GONE : View.VISIBLE);
                layout_my_collection.setVisibility( View.VISIBLE);
                layout_user_remotely.setVisibility( View.VISIBLE);
                layoutMyShare.setVisibility( Utils.isDemo() ? View.GONE : View.VISIBLE);
                layout_quality.setVisibility( Utils.isDemo() ? View.GONE : View.VISIBLE);
                layoutEndUser.setVisibility( Utils.isDemo() ? View.GONE : View.VISIBLE);
            }else{
                rl_user_wallet.setVisibility(View.GONE);
                mLayoutNetworkCard.setVisibility( View.GONE);
                layout_my_collection.setVisibility(View.VISIBLE);
                layout_user_remotely.setVisibility( View.VISIBLE);
                layoutMyShare.setVisibility( Utils.isDemo()?View.GONE:View.VISIBLE);
                layout_quality.setVisibility(Utils.isDemo() ? View.GONE : View.VISIBLE);
                layoutEndUser.setVisibility( Utils.isDemo() ? View.GONE : View.VISIBLE);
            }

    }

    /**
     * Refreshes only the displayed name each time the fragment starts; the wallet and photo are
     * not reloaded here.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (AuthManager.getInstance().getUser() != null) {
                String name = AuthManager.getInstance().getUser().getName();
                mTvUserName.setText(TextUtils.isEmpty(name) ? AuthManager.getInstance().getUser().getLoginName() : name);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * The menu request is repeated on each resume after a complete initView, so the service rows
     * follow the latest menu codes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoad) {
            /*获取服务菜单权限*/
            getServiceMenu();
        }
    }

    /**
     * Both sheet items cast mContext to MainActivity, so this fragment must be hosted by
     * MainActivity, or a ClassCastException is thrown on selection. The value false is passed to
     * showCamera and showImagePicker.
     */
    public void initPopupWindowView() {
        new ActionSheetDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Gray,
                        which -> { Camera(); })
                .addSheetItem(getResources().getString(R.string.choose_photo), ActionSheetDialog.SheetItemColor.Gray,
                        which -> { getPic(); })
                .show();
    }

    private void getPic() {
        ((MainActivity) mContext).showImagePicker(false);
    }

    public void Camera() {
        ((MainActivity) mContext).showCamera(false);
    }


    /**
     * Nothing is shown while the URL request runs.
     */
    @Override
    public void getMyServiceH5UrlStart() {

    }

    @Override
    public void getMyServiceH5UrlSuccess(String info) {
        if (!TextUtils.isEmpty(info)) {
            WebViewFullActivity.launch(mContext, SignatureUtil.getWebUrlString(info + "&homeType=" + homeType));
        }
    }

    @Override
    public void getMyServiceH5UrlFailed(String errMessage) {
        // An empty error message shows no toast.
        if (!TextUtils.isEmpty(errMessage)) {
            ToastUtils.show(errMessage);
        }
    }

    @Override
    public void getYwAppMenuSuccess(String[] menuCodes) {
        // A null array leaves the rows as they are; otherwise both rows are hidden first. Only
        // codes "1" and "2" are acted on, and other codes are ignored.
        if (menuCodes != null) {
            layoutMyService.setVisibility(View.GONE);
            layoutServiceManage.setVisibility(View.GONE);
        }
        if (menuCodes != null && menuCodes.length > 0) {
            // Example: codes {"2","9"} first hide both rows, then show only layoutServiceManage;
            // an empty array leaves both rows hidden.
            for (String str : menuCodes) {
                switch (str) {
                    case "1"://我的安调
                        layoutMyService.setVisibility(View.VISIBLE);
                        break;
                    case "2"://服务管理
                        layoutServiceManage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

}
