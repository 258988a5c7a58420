/*
 * Drives the add and edit visitor screen: each method starts a ShareNetUtil request on the IO
 * scheduler, hands the result to the view on the Android main thread, and registers the
 * subscription through addSubscription. The view sets plantUid, shareId and selectSharePermission
 * directly before it calls addVisitor or modifyVisitor. permissionList is a cache shared by the
 * two permission lookups. addVisitor must run before addVisitorAndCreateUser, because it stores
 * the visitor name that the second call sends.
 */
package com.pelvenix.operation.share.ui;

import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.data.PermissionBean;
import com.pelvenix.operation.share.data.SelectPlant;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.pelvenix.operation.utils.GetCodeUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddVisitorPresenter extends IPresenter<AddVisitorContract.IAddVisitorView> implements AddVisitorContract.IAddVisitorPresenter {

    //选择的权限
    public int selectSharePermission;
    //分享ID
    public String shareId;
    //电站ID
    public String plantUid;
    //访客用户名
    private String visitorName;
    //权限集合
    public List<PermissionBean> permissionList = new ArrayList<>();

    //选择电站集合
    public List<SelectPlant> selectPlantList = new ArrayList<>();

    public AddVisitorPresenter(AddVisitorContract.IAddVisitorView iView) {
        super(iView);
    }

    /**
     * 检查用户权限
     *
     * @param ifExistame 是否存在相同的用户列表
     * @param account    用户名
     */
    @Override
    public void checkUserPermission(boolean ifExistame, String account) {
        // When the cache is non-empty, it is replayed without a request, and the account argument
        // is not consulted.
        if (!permissionList.isEmpty()) {
            iView.checkPermissionResult(ifExistame, permissionList);
            return;
        }
        addSubscription(ShareNetUtil.checkPermission(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> iView.requestStarted())
                .doAfterTerminate(() -> iView.requestCompleted())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkPermissionResponse -> {
                    // Clearing before addAll makes a repeated response replace the list rather
                    // than append to it.
                    permissionList.clear();
                    permissionList.addAll(checkPermissionResponse.getData());
                    iView.checkPermissionResult(ifExistame, permissionList);
                }, new ApiExceptionConsumer(throwable -> {
                    permissionList.clear();
                    iView.checkPermissionResult(ifExistame, permissionList);
                })));
    }

    /**
     * 获取访客详情
     *
     * @param ifExistame 是否存在相同的用户列表
     * @param account    用户名
     */
    @Override
    public void getUserPermission(boolean ifExistame, String account) {
        // Uses the same cache as checkUserPermission, so a list loaded by either method is
        // returned by both.
        if (!permissionList.isEmpty()) {
            iView.checkPermissionResult(ifExistame, permissionList);
            return;
        }
        addSubscription(ShareNetUtil.getVisitorDetail(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> iView.requestStarted())
                .doAfterTerminate(() -> iView.requestCompleted())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getVisitorPermissionResponse -> {
                    permissionList.clear();
                    // Unlike checkPermission, this response nests the permissions under
                    // getData().getPermissionList().
                    permissionList.addAll(getVisitorPermissionResponse.getData().getPermissionList());
                    iView.checkPermissionResult(ifExistame, permissionList);
                }, new ApiExceptionConsumer(throwable -> {
                    permissionList.clear();
                    iView.checkPermissionResult(ifExistame, permissionList);
                })));
    }

    /**
     * 添加访客
     *
     * @param account 用户名
     */
    @Override
    public void addVisitor(String account) {
        // Kept for addVisitorAndCreateUser, which sends this name and not its own account
        // argument.
        visitorName = account;
        addSubscription(ShareNetUtil.addVisitor(plantUid, account, selectSharePermission)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> iView.requestStarted())
                .doAfterTerminate(() -> iView.requestCompleted())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultResponse -> {
                    // There are three outcomes. error_code 0 with result 0 is success. error_code
                    // 0 with a non-zero result asks the view to show registration, using the
                    // server's registerType and tip. Any other error_code shows the server message
                    // and reports failure.
                    if (defaultResponse.getError_code() == 0) {
                        if (defaultResponse.getResult() == 0) {
                            iView.setVisitorResult(true);
                        } else {
                            iView.showRegisterView(defaultResponse.getRegisterType(), defaultResponse.getTip());
                        }
                    } else {
                        ToastUtils.showShort(defaultResponse.getError_msg());
                        iView.setVisitorResult(false);
                    }
                }, throwable -> iView.setVisitorResult(false)));
    }

    /**
     * 修改访客
     */
    @Override
    public void modifyVisitor() {
        // Needs shareId to be set by the caller beforehand, and sends the current
        // selectSharePermission.
        addSubscription(ShareNetUtil.modifyVisitor(shareId, selectSharePermission)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> iView.requestStarted())
                .doAfterTerminate(() -> iView.requestCompleted())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultResponse -> iView.modifyVisitorSuccess(), new ApiExceptionConsumer()));

    }

    /**
     * 创建账号并添加访客
     *
     * @param isEmail  是否是邮箱
     * @param account  账号
     * @param password 密码
     */
    @Override
    public void addVisitorAndCreateUser(boolean isEmail, String account, String password) {
        // visitorName comes from the last addVisitor call and is null if none has run. The account
        // argument here is the new login, not the visitor name.
        addSubscription(ShareNetUtil.addVisitorAndCreateUser(plantUid, visitorName, selectSharePermission, isEmail, account, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> iView.requestStarted())
                .doAfterTerminate(() -> iView.requestCompleted())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultResponse -> iView.setVisitorResult(true), new ApiExceptionConsumer()));
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCaptchaCode() {
        // Has no requestStarted or requestCompleted hooks, so the view gets no loading signal for
        // the captcha.
        addSubscription(ShareNetUtil.getCaptchaCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCaptchaCodeResponse -> iView.getCaptchaCodeSuccess(getCaptchaCodeResponse.getData()), new ApiExceptionConsumer()));
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    @Override
    public void getSmsCode(String phone) {
        // Passes the fixed values "86" and "register" to GetCodeUtils. No subscription is tracked
        // and no view callback follows.
        GetCodeUtils.getSmsCode("86", phone, "register");
    }
}
