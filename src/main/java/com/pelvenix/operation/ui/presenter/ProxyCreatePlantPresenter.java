/*
 * Drives a multi-step plant creation flow for a proxy user. One presenter serves the host view
 * plus up to three step views, each attached by cast through its attach method. Every request runs
 * on an RxJava IO thread and delivers its result on the main thread through a BaseObserver tied to
 * the host view. Each request then shows the host's loading state and is passed to
 * addSubscription. A result goes to the step view that owns it, and it is dropped if that view is
 * not attached. Step one loads provinces, cities, areas and the device check; steps two and three
 * submit the plant.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.base.BaseObserver;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.model.ProxyCreatePlantBean;
import com.pelvenix.operation.ui.view.AbstractView;
import com.pelvenix.operation.ui.view.IProxyCreatePlantView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProxyCreatePlantPresenter extends IPresenter<IProxyCreatePlantView> {
    /**
     * The step views stay null until attached, and every callback checks its own view before using
     * it.
     */
    private IProxyCreatePlantView.ProxyCreatePlantFragmentOneView mOneView;
    private IProxyCreatePlantView.ProxyCreatePlantFragmentTwoView mTwoView;
    private IProxyCreatePlantView.ProxyCreatePlantFragmentThreeView mThreeView;

    public ProxyCreatePlantPresenter(IProxyCreatePlantView iView) {
        super(iView);
        this.iView = iView;
    }

    public void attachOneView(AbstractView abstractView) {
        // The cast throws ClassCastException if the view does not implement the step-one
        // interface; the other attach methods follow the same rule for their types.
        mOneView = (IProxyCreatePlantView.ProxyCreatePlantFragmentOneView)abstractView;
    }

    public void attachTwoView(AbstractView abstractView) {
        mTwoView = (IProxyCreatePlantView.ProxyCreatePlantFragmentTwoView)abstractView;
    }

    public void attachThreeView(AbstractView abstractView) {
        mThreeView = (IProxyCreatePlantView.ProxyCreatePlantFragmentThreeView)abstractView;
    }

    public void getProvinces() {
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .proxyLoadProvinces("CN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetProvincesListResponse>(iView) {
                    @Override
                    protected void next(GetProvincesListResponse getProvincesListResponse) {
                        // The reply is dropped if step one was never attached.
                        if (mOneView == null) {
                            return;
                        }
                        String error_code = getProvincesListResponse.getError_code();
                        // Here the error code is a string and only "0" counts as success. Other
                        // codes are ignored with no message.
                        if ("0".equals(error_code)) {
                            mOneView.getProvincesSuccess(getProvincesListResponse.getProvincesList());
                        }

                    }
                });
        // The loading state is shown after subscribing. The reply is posted through the
        // main-thread scheduler, so a caller on that thread sees this before next runs.
        iView.showGetStarted();
        // Every request in this presenter is passed to IPresenter's addSubscription in the same
        // way.
        addSubscription(subscribe);
    }

    public void getCitysList(String code) {
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .proxyLoadAreas(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetProvincesListResponse>(iView) {
                    @Override
                    protected void next(GetProvincesListResponse getProvincesListResponse) {
                        if (mOneView == null) {
                            return;
                        }
                        String error_code = getProvincesListResponse.getError_code();
                        if ("0".equals(error_code)) {
                            mOneView.getCitysListSuccess(getProvincesListResponse.getProvincesList());
                        }

                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

    public void getAreasList(String code) {
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .proxyLoadAreas(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetProvincesListResponse>(iView) {
                    @Override
                    protected void next(GetProvincesListResponse getProvincesListResponse) {
                        if (mOneView == null) {
                            return;
                        }
                        String error_code = getProvincesListResponse.getError_code();
                        if ("0".equals(error_code)) {
                            mOneView.getAreasListSuccess(getProvincesListResponse.getProvincesList());
                        }

                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

    public void checkDeviceSn(String plantuid) {
        // The uid and token come from the signed-in user, who must be present or this line throws.
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        String token = AuthManager.getInstance().getUser().getToken();
        Subscription subscribe = JsonHttpClient.getInstence().getJsonApiService()
                .checkInverterDeviceSn(token, userUid, plantuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CheckInverterDeviceSnBean>>(iView) {
                    @Override
                    protected void next(BaseResponse<CheckInverterDeviceSnBean> getPlantInfo) {
                        if (mOneView == null) {
                            return;
                        }
                        // The error code is numeric here: 0 passes the check result to step one,
                        // and any other code shows the server message as a toast.
                        if (getPlantInfo.getError_code() == 0) {
                            mOneView.getDeviceOrPlantTypeInfo(getPlantInfo.getData());
                        } else {
                            ToastUtils.showShort(getPlantInfo.getError_msg());
                        }

                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

    public void proxyCreatePlant(ProxyCreatePlantBean threeMapBean, String endUserId) {
        // The passKey, token and endUserId entries are written into the map obtained from the
        // bean, replacing any entries with those keys.
        Map<String, String> longMap = threeMapBean.getPlantMap();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        String token = AuthManager.getInstance().getUser().getToken();
        longMap.put("passKey", userUid);
        longMap.put("token", token);
        longMap.put("endUserId", endUserId);
        // Same proxyCreatePlant endpoint as proxyCreateACPlant; here the result goes to step two.
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .proxyCreatePlant(longMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(iView) {
                    @Override
                    protected void next(BaseResponse baseResponse) {
                        if (mTwoView == null) {
                            return;
                        }
                        // Error code 0 means the plant was registered. Otherwise the server
                        // message goes to the failure callback.
                        if (baseResponse.getError_code() == 0) {
                            mTwoView.registerPlantSuccess();
                        } else {
                            mTwoView.registerPlantFailed(baseResponse.getError_msg());
                        }

                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }

    public void proxyCreateACPlant(ProxyCreatePlantBean threeMapBean, String endUserId) {
        // Builds the same request as proxyCreatePlant; only the receiving view differs, step three
        // instead of step two.
        Map<String, String> longMap = threeMapBean.getPlantMap();
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        String token = AuthManager.getInstance().getUser().getToken();
        longMap.put("passKey", userUid);
        longMap.put("token", token);
        longMap.put("endUserId", endUserId);
        Subscription subscribe = JsonHttpClient.getInstence().getJsonProxyService()
                .proxyCreatePlant(longMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(iView) {
                    @Override
                    protected void next(BaseResponse baseResponse) {
                        // The reply is dropped if step three is not attached.
                        if (mThreeView == null) {
                            return;
                        }
                        if (baseResponse.getError_code() == 0) {
                            mThreeView.registerPlantSuccess();
                        } else {
                            mThreeView.registerPlantFailed(baseResponse.getError_msg());
                        }

                    }
                });
        iView.showGetStarted();
        addSubscription(subscribe);
    }


}
