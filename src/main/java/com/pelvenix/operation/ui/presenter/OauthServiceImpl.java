/*
 * Implements the account and plant service calls used by the presenters: password and SMS login,
 * password, email and nickname changes, plant registration and edits, city and Au server lookups,
 * and feedback. Methods returning plain values call Retrofit's execute() and block the calling
 * thread. Methods returning Observables are built on the same JsonHttpClient singleton, encode
 * their parameters with SaltEnCodeHelper and pass through ShareNetUtil.filterStatus(). A
 * successful login builds a User with getUserModel and stores it in AuthManager, and later calls
 * read that user's uid and token back, so those calls need a logged-in user first. Server error
 * messages are toasted directly from here.
 */
package com.pelvenix.operation.ui.presenter;

import android.text.TextUtils;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.AuConnectBean;
import com.pelvenix.operation.api.response.AuServerEnumBean;
import com.pelvenix.operation.api.response.CommitSuggestionResponse;
import com.pelvenix.operation.api.response.FindAuCitysResponse;
import com.pelvenix.operation.api.response.GetDefaultStorePriceInfoResponse;
import com.pelvenix.operation.api.response.LoginResponse;
import com.pelvenix.operation.api.response.RegisterPlantJsonObject;
import com.pelvenix.operation.api.resquest.FindAuCitysRequest;
import com.pelvenix.operation.api.resquest.UserData;
import com.pelvenix.operation.expcetion.EditUserException;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.LoginAccount;
import com.pelvenix.operation.api.response.SimpleJsonObject;
import com.pelvenix.operation.api_json.bean.RegisterPlant2;
import com.pelvenix.operation.model.RegisterPlant;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.utils.Constants;
import com.pelvenix.operation.utils.StringUtils;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.widget.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;

public class OauthServiceImpl implements IOauthService {


    /**
     * Blocks until the login response arrives and returns the server's error code string whether
     * the login succeeds or fails; on success it also stores the user and may update the saved
     * account list.
     */
    @Override
    public String login(String passWord, String userName) throws IOException {
        // Only the MD5 digest goes to the server; the plain password is kept for the saved account
        // list below.
        String pw = StringUtils.stringToMD5(passWord);
        Response<LoginResponse> response = JsonHttpClient.getInstence().getJsonApiOperationService().login2(userName, pw).execute();
        LoginResponse.BeanBean mBeanBean = response.body().getBean();
        String token = response.body().getToken();
        String msg = response.body().getErrorMsg();
        String CloudUserType = response.body().getErrorCode();
        // A missing bean or an empty userId counts as failure. The stored user is cleared, and the
        // toast takes the first reason that applies: the server message, then code 10001 as a
        // wrong name or password, then an unknown error if the network is up, otherwise a login
        // failed message.
        if (mBeanBean == null || TextUtils.isEmpty(mBeanBean.getUserId())) {
            AuthManager.getInstance().setUser(null);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            } else if (CloudUserType.equals("10001")) {
                ToastUtils.showShort(R.string.password_or_username_error);
            } else if (Utils.isNetworkConnected(AppContext.getInstance())) {
                ToastUtils.showShort(R.string.login_toast_login_unknown);
            } else {
                ToastUtils.showShort(R.string.login_toast_login_failed);
            }
            // Returning here means a rejected login never touches the saved accounts.
            return CloudUserType;
        } else {
            AuthManager.getInstance().setUser(getUserModel(mBeanBean, token));
        }
        // Any exception while reading or writing saved accounts is only printed, so a storage
        // problem never fails a login the server accepted.
        try {
            if (new GlobalSharedPreference().isRememberPwd()) {
                String acc = new GlobalSharedPreference().getAccounts();
                // The TypeToken keeps the LoginAccount element type for Gson at runtime; a missing
                // or empty stored string parses to null, which is replaced by an empty list next.
                Type type = new TypeToken<ArrayList<LoginAccount>>() {
                }.getType();
                List<LoginAccount> mLoginAccounts = new Gson().fromJson(acc, type);
                if (mLoginAccounts == null) {
                    mLoginAccounts = new ArrayList<>();
                }
                {
                    // The demo account is never saved. An entry whose account matches the user
                    // name exactly gets its password replaced; otherwise a new entry goes to the
                    // front, e.g. logging in as b with saved [a] gives [b, a].
                    if (!userName.equalsIgnoreCase("demo")) {
                        boolean isFound = false;
                        for (LoginAccount la : mLoginAccounts) {
                            if (la.getAccount().equals(userName)) {
                                isFound = true;
                                if (!la.getPassword().equals(passWord)) {
                                    la.setPassword(passWord);
                                }
                            }
                            la.getPassword();
                        }
                        if (!isFound) {
                            mLoginAccounts.add(0, new LoginAccount(userName, passWord));
                        }

                    }
                }
                // The list is written back on every remembered login, even when nothing changed.
                new GlobalSharedPreference().setAccounts(new Gson().toJson(mLoginAccounts));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CloudUserType;
    }

    /**
     * Changes the password of the user held in AuthManager; the email and phone arguments are not
     * sent. The user's uid goes out as both passKey and userUid, and success means
     * Respone_error_code is "0"; any other code toasts the message and returns false.
     */
    @Override
    public Boolean editUser2(String curr_passWord, String passWord, String email, String phone)
            throws IOException, EditUserException {

        User user = AuthManager.getInstance().getUser();
        UserData userData = new UserData();
        userData.setCurr_PassWord(curr_passWord);
        userData.setPassWord(passWord);
        Map<String, String> map = userData.getRequestMap();
        map.put("passKey", user.getUserUid());
        map.put("userUid", user.getUserUid());
        Response<JsonObject> response = JsonHttpClient.getInstence().getJsonApiService().editUser2(map).execute();
        String responeErrorCode = response.body().get("Respone_error_code").getAsString();
        // Quote characters are removed from the message before it is shown.
        String responeErrorMsg = response.body().get("Respone_error_msg").getAsString().replaceAll("\"", "");
        if (!responeErrorCode.equals("0")) {
            ToastUtils.showShort(responeErrorMsg);
        }
        return responeErrorCode.equals("0");

    }

    /**
     * The value passed as userUid is sent under the token key here. Success again means an
     * error_code of "0"; otherwise the server message is toasted.
     */
    @Override
    public Boolean editUserEmail(String userUid, String passKey, String email, String code) throws IOException, EditUserException {
        Map<String, String> map = new HashMap<>();
        map.put("token", userUid);
        map.put("passKey", passKey);
        map.put("email", email);
        map.put("code", code);
        Response<JsonObject> response = JsonHttpClient.getInstence().getJsonApiService().editUserEmail(map).execute();
        String responeErrorCode = response.body().get("error_code").getAsString();
        String responeErrorMsg = response.body().get("error_msg").getAsString();
        if (!responeErrorCode.equals("0")) {
            ToastUtils.showShort(responeErrorMsg);
        }
        return responeErrorCode.equals("0");

    }

    /**
     * The language is fixed to en, and the body is returned as is, which Retrofit gives as null
     * for an unsuccessful response.
     */
    @Override
    public GetDefaultStorePriceInfoResponse getDefaultStorePriceInfo() throws IOException {
        Response<GetDefaultStorePriceInfoResponse> response = JsonHttpClient.getInstence().getJsonApiOperationService()
                .getDefaultStorePriceInfo("en").execute();
        return response.body();
    }

    /**
     * Builds a city search with the country as keyword and encodes it with a fixed key string;
     * filterStatus() decides which responses reach the subscriber.
     */
    @Override
    public Observable<FindAuCitysResponse> findAuCitys(String country) {
        FindAuCitysRequest findAuCitysRequest = new FindAuCitysRequest();
        findAuCitysRequest.setKeyword(country);
        return JsonHttpClient.getInstence().getJsonApiService().findAuCitys(findAuCitysRequest.toEncodeMap("YOUR_DES_KEY")).compose(ShareNetUtil.<FindAuCitysResponse>filterStatus());
    }

    /**
     * Adds the current user's uid as passKey and token as token to the plant's map before encoding
     * it; with no stored user this throws before any request is built.
     */
    @Override
    public Observable<RegisterPlantJsonObject> registerPlant(RegisterPlant registerPlant) {
        Map<String, Object> map = registerPlant.getRequestMap();
        map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        map.put("token", AuthManager.getInstance().getUser().getToken());
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .addPlant(SaltEnCodeHelper.toEncodeMap(map, "YOUR_DES_KEY"))
                .compose(ShareNetUtil.filterStatus());
    }

    /**
     * Built the same way as registerPlant, but sent to editPlant.
     */
    @Override
    public Observable<DefaultResponse> updatePlant(RegisterPlant registerPlant) {
        Map<String, Object> map = registerPlant.getRequestMap();
        map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        map.put("token", AuthManager.getInstance().getUser().getToken());
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .editPlant(SaltEnCodeHelper.toEncodeMap(map, "YOUR_DES_KEY"))
                .compose(ShareNetUtil.filterStatus());
    }

    /**
     * register plant
     */
    @Override
    public SimpleJsonObject registerPlant2(RegisterPlant2 plant, String userUid) throws IOException {
        // Fields are sent unencoded with the given uid as both passKey and userUid, and the body
        // is returned without looking at its error code.
        Map<String, String> keyvalue = plant.getRequestMap2();
        keyvalue.put("passKey", userUid);
        keyvalue.put("userUid", userUid);

        SimpleJsonObject sjo = JsonHttpClient.getInstence().getJsonApiService().addPlant2(keyvalue).execute().body();
        return sjo;
    }

    /**
     * update plant
     */
    @Override
    public Integer updatePlant(RegisterPlant2 plant, String userUid) throws IOException {
        Map<String, String> keyvalue = plant.getRequestMap2();
        // A null uid is sent as an empty string here.
        keyvalue.put("passKey", userUid == null ? "" : userUid);
        keyvalue.put("userUid", userUid == null ? "" : userUid);

        SimpleJsonObject response = JsonHttpClient.getInstence().getJsonApiService().addPlant2(keyvalue).execute().body();
        // The error code string is parsed as an int, so a null or non-numeric code throws
        // NumberFormatException; any nonzero code is shown through Utils.handleToast and returned
        // to the caller.
        Integer errorCode = Integer.parseInt(response.getRespone_error_code());
        String msg = response.getRespone_error_msg();

        if (errorCode != 0) {
            Utils.handleToast(msg);
        }
        return errorCode;
    }

    @Override
    public Observable<AuServerEnumBean> getAuServerEnums() {
        // The parameter map is empty but still goes through the encoder, like the other encoded
        // calls.
        HashMap<String, Object> map = new HashMap<>();
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .getAuServerEnums(SaltEnCodeHelper.toEncodeMap(map, "YOUR_DES_KEY"))
                .compose(ShareNetUtil.filterStatus());
    }

    @Override
    public Observable<AuConnectBean> connectAuServer(String plantUid, int auAreaCode) {
        // The plant uid and area code travel through the same encoded, status-filtered path.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("auAreaCode", auAreaCode);
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .connectAuServer(SaltEnCodeHelper.toEncodeMap(map, "YOUR_DES_KEY"))
                .compose(ShareNetUtil.filterStatus());
    }

    @Override
    public Boolean userFeedback(String content, String contact) throws Exception {
        // Sends the current user's uid, a fixed client label, the content, "0", the contact, the
        // app version name and "op".
        Response<CommitSuggestionResponse> response = JsonHttpClient.getInstence().getJsonApiService()
                .commitSuggestion(AuthManager.getInstance().getUser().getUserUid(),
                        "安卓APP", content, "0", contact, Utils.getPackageVersionName(), "op").execute();
        // The analytics event is recorded only after a response arrives, whatever its result; if
        // execute() throws, no event is sent.
        MobclickAgent.onEvent(AppContext.getInstance(), "CommitSuggestion");
        // True only when the response data is 0.
        if (response.body().getResponeData() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Handles success like login, but on failure it only toasts a non-empty server message and
     * never updates saved accounts.
     */
    @Override
    public String loginBySms(String phone, String smscode, String countryCode) throws IOException {
        Response<LoginResponse> response = JsonHttpClient.getInstence().getJsonApiOperationService().loginBySms(phone, smscode, countryCode).execute();
        LoginResponse.BeanBean mBeanBean = response.body().getBean();
        String token = response.body().getToken();
        String msg = response.body().getErrorMsg();
        String CloudUserType = response.body().getErrorCode();
        if (mBeanBean == null || TextUtils.isEmpty(mBeanBean.getUserId())) {
            AuthManager.getInstance().setUser(null);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        } else {
            AuthManager.getInstance().setUser(getUserModel(mBeanBean, token));
        }
        return CloudUserType;
    }

    @Override
    public String opRetrievePwd(String userName, String password, String smscode, String email, String area, String phoneNum)
            throws IOException {
        // Returns the raw error code, not a boolean, so callers compare it themselves; nonzero
        // codes toast the quote-stripped message.
        Response<JsonObject> response = JsonHttpClient.getInstence().getJsonApiOperationService().opRetrievePwd(userName, password, smscode, email, area, phoneNum).execute();
        String responeErrorCode = response.body().get("error_code").getAsString();
        String responeErrorMsg = response.body().get("error_msg").getAsString().replaceAll("\"", "");
        if (!responeErrorCode.equals("0")) {
            ToastUtils.showShort(responeErrorMsg);
        }
        return responeErrorCode;
    }

    @Override
    public Response<JsonObject> updateNickName(String passKey, String userUID, String alias) throws IOException {
        // The whole Retrofit response is returned, leaving status and body checks to the caller.
        return JsonHttpClient.getInstence().getJsonApiOperationService().getUpdateNickName(passKey, userUID, alias).execute();
    }

    /**
     * Copies every profile, permission and account field from the login bean into a new User and
     * attaches the token kept outside the bean.
     */
    private User getUserModel(LoginResponse.BeanBean mBeanBean, String token) {
        User user = new User();
        user.setEmail(mBeanBean.getEmail());
        user.setName(mBeanBean.getName());
        user.setLoginName(mBeanBean.getLoginName());
        user.setPhone(mBeanBean.getPhone());
        user.setUserId(mBeanBean.getUserId());
        user.setUserType(mBeanBean.getUserType());
        user.setAddress(mBeanBean.getAddress());
        user.setCity(mBeanBean.getCity());
        user.setCountry(mBeanBean.getCountry());
        user.setFax(mBeanBean.getFax());
        user.setPostcode(mBeanBean.getPostcode());
        user.setRegTime(mBeanBean.getRegTime());
        user.setUserUid(mBeanBean.getUserUid());
        user.setMoble(mBeanBean.getMobile());
        user.setAlias(mBeanBean.getAliases());
        user.setToken(token);
        user.setIfComConfig(mBeanBean.getIfComConfig());
        user.setIfDeviceMaintenance(mBeanBean.getIfDeviceMaintenance());
        user.setIfExpertMode(mBeanBean.getIfExpertMode());
        user.setIfGridParameters(mBeanBean.getIfGridParameters());
        user.setIfRemoteSetting(mBeanBean.getIfRemoteSetting());
        user.setHeadImg(mBeanBean.getHeadImg());
        user.setDeposit(mBeanBean.getDeposit());
        user.setWallet(mBeanBean.getWallet());
        user.setIfPayDeposit(mBeanBean.getIfPayDeposit());
        user.setIfCanOrder(mBeanBean.getIfCanOrder());
        user.setIfQQ(mBeanBean.getIfQQ());
        user.setIfWechat(mBeanBean.getIfWechat());
        user.setIfEmail(mBeanBean.getIfEmail());
        user.setIfName(mBeanBean.getIfName());
        user.setIfPhone(mBeanBean.getIfPhone());
        user.setUserIdentify(mBeanBean.getUserIdentify());
        user.setRoleName(mBeanBean.getRoleName());
        user.setUserTypeEN(mBeanBean.getUserTypeEN());
        user.setCloudUserType(mBeanBean.getCloudUserType());
        // This static value is shared across the app and is overwritten by each successful
        // password or SMS login.
        Constants.CloudUserType = mBeanBean.getCloudUserType();

        return user;
    }
}
