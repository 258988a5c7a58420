/*
 * Handles account work against the JSON API: password and SMS login, registration, password and
 * email changes, password retrieval, nickname updates, feedback and plant creation or update. Both
 * login paths build a User from the login bean and store it in AuthManager on success, or clear it
 * on failure. Later calls such as editUser2 and userFeedback depend on that stored user. Password
 * login also keeps a JSON list of remembered accounts in GlobalSharedPreference when
 * remember-password is on. Most methods read an error code and message from the response and show
 * the message as a toast when the code is not "0". The error code itself is returned to the
 * caller.
 */
package com.pelvenix.operation.service.impl;

import android.text.TextUtils;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api.response.CommitSuggestionResponse;
import com.pelvenix.operation.api_json.Response.LoginResponse2;
import com.pelvenix.operation.api_json.Response.SimpleJsonObject;
import com.pelvenix.operation.api_json.bean.RegisterPlant2;
import com.pelvenix.operation.expcetion.EditUserException;
import com.pelvenix.operation.expcetion.RegisterException;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.LoginAccount;
import com.pelvenix.operation.model.RegisterUser;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.service.IOauthService;
import com.pelvenix.operation.sharedpreference.GlobalSharedPreference;
import com.pelvenix.operation.utils.Constants;
import com.pelvenix.operation.utils.StringUtils;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Response;

public class OauthServiceImpl implements IOauthService {

	/**
	 * (登录)
	 */
	@Override
	public String login(String password, String name) throws IOException {

		// The server receives the MD5 hash of the password, not the plain text.
		String md5Pwd = StringUtils.stringToMD5(password);
		Utils.isChineseEnv();
		LoginResponse2 loginResponse = JsonHttpClient.getInstence().getJsonApiOperationService().login2(name, md5Pwd).execute().body();

		LoginResponse2.BeanBean beanBean = loginResponse.getBean();
		String token = loginResponse.getToken();
		String msg = loginResponse.getErrorMsg();
		String errorCode = loginResponse.getErrorCode();
		// Success is decided by a non-empty user id in the bean, not by the error code. A response
		// with a bean but an empty id takes the failure branch.
		if (beanBean != null
				&& !TextUtils.isEmpty(beanBean.getUserId())) {

			User user = getUserModel(beanBean, token);
			AuthManager.getInstance().setUser(user);

			//存全局参数
			try {
				String acountJson;
				if(new GlobalSharedPreference().isRememberPwd()){
					acountJson = new GlobalSharedPreference().getAccounts();
					// A TypeToken is needed because the generic list type is erased at runtime;
					// without it Gson could not build LoginAccount elements.
					Type listType = new TypeToken<ArrayList<LoginAccount>>(){}.getType();
					Gson gson = new Gson();
					List<LoginAccount> accountList = gson.fromJson(acountJson, listType);
					// When nothing has been stored yet, Gson yields null for the empty input, so a
					// fresh list is used instead.
					if(accountList == null){
						accountList = new ArrayList<LoginAccount>();
					}
					{
						// The "demo" account is skipped in any letter case, so it is never added
						// to or updated in the list.
						if(!name.equalsIgnoreCase("demo")){
							boolean isContainAccount = false;
							// The name match is case-sensitive, and the loop does not stop at the
							// first match, so every entry with that name gets the new password.
							// The saved password is the argument as entered, not the MD5 form.
							for (LoginAccount account:accountList) {
								if(account.getAccount().equals(name)){
									isContainAccount = true;
									if(!account.getPassword().equals(password)){
										account.setPassword(password);
									}
								}
								account.getPassword();
							}
							if(!isContainAccount){
								// A new account is inserted at index 0, so the most recently added
								// account comes first in the list.
								accountList.add(0,new LoginAccount(name,password));
							}
						}
					}
					// The whole list is serialized and written back, replacing the previous stored
					// JSON.
					new GlobalSharedPreference().setAccounts(new Gson().toJson(accountList));
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		} else {
			// Toasts on failure are chosen in order: the server message if present, then the
			// string resource for code "10001", then the unknown-error text when the network is
			// up, and otherwise the login-failed text.
			AuthManager.getInstance().setUser(null);
			if (!TextUtils.isEmpty(msg)) {
				Utils.handleToast(msg);
			} else if (errorCode.equals("10001")) {
				Utils.toast(R.string.password_or_username_error);
			} else if (Utils.isNetworkConnected(AppContext.getInstance())) {
				Utils.toast(R.string.login_toast_login_unknown);
			} else {
				Utils.toast(R.string.login_toast_login_failed);
			}
		}
		return errorCode;
	}



	/**
	 * (注册)
	 */
	@Override
	public String registerUser(RegisterUser edit) throws IOException, RegisterException {

		// 只注册个人用户
		edit.setUserType("1");

		Map<String, String> keyvalue = edit == null ? null : edit.getRequestMap();

		SimpleJsonObject sjo = JsonHttpClient.getInstence().getJsonApiService().addUser(keyvalue).execute().body();

		String userUid = "";
		// An i_result of 0 returns the new user's UID. The values 1 and 2 are passed into
		// RegisterException unchanged, and any other value becomes RegisterException(-1).
		int errorStatus = sjo.getRespone_data().getI_result();
		if(errorStatus == 0){
			userUid = sjo.getRespone_data().getG_UID();
		}else{
			switch (errorStatus){
				case 1:throw new RegisterException(1);
				case 2:throw new RegisterException(2);
				default:throw new RegisterException(-1);
			}
		}

		return userUid;
	}

	/**
	 * Check SN code
	 */
	@Override
	public Boolean checkSNCode(String sn) throws IOException {
		com.google.gson.JsonObject response = JsonHttpClient.getInstence().getJsonApiService().CheckSNCode(sn).execute().body();
		// Respone_data is read as text and counts as confirmed only when it equals "true" exactly.
		String dateStatus = response.get("Respone_data").getAsString();
		// Every double-quote character is removed from the message before it is shown, so text
		// such as "\"invalid\"" is displayed as invalid.
		String msgInfo = response.get("Respone_error_msg").getAsString().replaceAll("\"","");
		boolean ifComfir = dateStatus.equals("true");
		if(!ifComfir){
			Utils.handleToast(msgInfo);
		}
		return ifComfir;
	}

	/**
	 * register plant
	 */
	@Override
	public SimpleJsonObject registerPlant2(RegisterPlant2 plant, String userUid) throws IOException, JSONException {
		Map<String, String> keyvalue = plant.getRequestMap2();
		// Both passKey and userUid are set to the given UID. This overwrites any values the plant
		// map already held under those keys.
		keyvalue.put("passKey", userUid);
		keyvalue.put("userUid", userUid);

		SimpleJsonObject sjo = JsonHttpClient.getInstence().getJsonApiService().addPlant2(keyvalue).execute().body();
		return sjo;
	}

	@Override
	public Boolean editUser2(String oldPassWord, String newPassWord, String userName, String UID) throws IOException, EditUserException {
		User user = AuthManager.getInstance().getUser();
		com.pelvenix.operation.api_json.resquest.UserData data  = new com.pelvenix.operation.api_json.resquest.UserData();
		data.setCurr_PassWord(oldPassWord);
		data.setPassWord(newPassWord);

		Map<String, String> map = data.getRequestMap();
		// Both keys come from the user stored in AuthManager, so a login must have happened first;
		// the userName and UID arguments do not reach the request.
		map.put("passKey",user.getUserUid());
		map.put("userUid", user.getUserUid());


		com.google.gson.JsonObject response = JsonHttpClient.getInstence().getJsonApiService().editUser2(map).execute().body();

		String errorCode = response.get("Respone_error_code").getAsString();
		String msg = response.get("Respone_error_msg").getAsString().replaceAll("\"","");

		// Only the code "0" counts as success, and any other code shows the server message as a
		// toast.
		if(!errorCode.equals("0")){
			Utils.handleToast(msg);
		}
		return errorCode.equals("0");

	}

	/**
	 * edit user email 编辑用户邮箱
	 */
	@Override
	public Boolean editUserEmail(String token, String passKey, String email, String code) throws IOException, EditUserException {

		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("passKey", passKey);
		map.put("email", email);
		map.put("code", code);

		com.google.gson.JsonObject response = JsonHttpClient.getInstence().getJsonApiService().editUserEmail(map).execute().body();

		// This endpoint uses error_code and error_msg instead of the Respone_ keys used by
		// editUser2, and its message is shown without stripping quotes.
		String errorCode = response.get("error_code").getAsString();
		String msg = response.get("error_msg").getAsString();

		if(!errorCode.equals("0")){
			Utils.handleToast(msg);
		}
		return errorCode.equals("0");
	}

	/**
	 * update plant
	 */
	@Override
	public Integer updatePlant(RegisterPlant2 plant, String userUid) throws IOException {
		Map<String, String> keyvalue = plant.getRequestMap2();
		// A null UID is sent as an empty string rather than being left out of the map.
		keyvalue.put("passKey", userUid == null ? "" : userUid);
		keyvalue.put("userUid", userUid == null ? "" : userUid);

		// Posts through addPlant, while registerPlant2 uses addPlant2, even though both build
		// their map with getRequestMap2.
		SimpleJsonObject response = JsonHttpClient.getInstence().getJsonApiService().addPlant(keyvalue).execute().body();
		// The error code arrives as a string and is parsed to an int. Any non-zero value shows the
		// message as a toast and is returned to the caller.
		Integer errorCode = Integer.parseInt(response.getRespone_error_code());
		String msg =response.getRespone_error_msg();

		if(errorCode != 0){
			Utils.handleToast(msg);
		}
		return errorCode;
	}

	/**
	 * (提交用户反馈)
	 */
	@Override
	public Boolean userFeedback(String answerText, String contact) throws Exception {

		// The sender is the current user's UID. The request carries a fixed client label, "0", the
		// app version name and "op" along with the text and contact.
		CommitSuggestionResponse commitSuggestionResponse = JsonHttpClient.getInstence().getJsonApiService().commitSuggestion(AuthManager.getInstance().getUser().getUserUid(), "安卓APP", answerText, "0", contact, Utils.getPackageVersionName(),
				"op").execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "CommitSuggestion");

		// Returns true only when the response data equals 0; any other value means the feedback
		// was not accepted.
		if (commitSuggestionResponse.getResponeData() != 0)
			return false;
		return true;
	}

	/**
	 * (用户登录验证码登入)
	 */
	@Override
	public String loginBySms(String mobile, String validateCode, String timeNow) throws IOException {
		// Follows the same success rule as password login but keeps no remembered account. On
		// failure it shows a toast only when the server sent a message.
		LoginResponse2 loginResponse = JsonHttpClient.getInstence().getJsonApiOperationService().loginBySms(mobile, validateCode, timeNow).execute().body();
		LoginResponse2.BeanBean beanBean = loginResponse.getBean();
		String token = loginResponse.getToken();
		String msg = loginResponse.getErrorMsg();
		String errorCode = loginResponse.getErrorCode();
		if (beanBean != null
				&& !TextUtils.isEmpty(beanBean.getUserId())) {

			User user = getUserModel(beanBean, token);
			AuthManager.getInstance().setUser(user);
		} else {
			AuthManager.getInstance().setUser(null);
			if (!TextUtils.isEmpty(msg)) {
				Utils.handleToast(msg);
			}
		}
		return errorCode;
	}


	@Override
	public String opRetrievePwd(String name, String email, String userName, String mobile, String tsampType, String timestamp) throws IOException {
		JsonObject response = JsonHttpClient.getInstence().getJsonApiOperationService().opRetrievePwd(name,email,userName,mobile,tsampType,timestamp).execute().body();
		String errorCode = response.get("error_code").getAsString();
		String msg = response.get("error_msg").getAsString().replaceAll("\"","");
		// Error handling matches editUser2: any code other than "0" shows the quote-stripped
		// message, and the code is returned either way.
		if (!errorCode.equals("0")) {
			Utils.handleToast(msg);
		}
		return errorCode;
	}

	@Override
	public Response<JsonObject> updateNickName(String token, String userUID, String aliases) throws IOException {

		// The full Retrofit Response is returned, so the caller can check the HTTP status as well
		// as the JSON body.
		Response<JsonObject> response = JsonHttpClient.getInstence().getJsonApiOperationService().getUpdateNickName(token,userUID,aliases).execute();
		return response;
	}

	/**
	 * (处理返回的用户实体类)
	 */
	private User getUserModel(LoginResponse2.BeanBean beanBean,String token) {
		User user = new User();
		user.setEmail(beanBean.getEmail());
		user.setName(beanBean.getName());
		user.setLoginName(beanBean.getLoginName());
		user.setPhone(beanBean.getPhone());
		user.setUserId(beanBean.getUserId());
		user.setUserType(beanBean.getUserType());
		user.setAddress(beanBean.getAddress());
		user.setCity(beanBean.getCity());
		user.setCountry(beanBean.getCountry());
		user.setFax(beanBean.getFax());
		user.setPostcode(beanBean.getPostcode());
		user.setRegTime(beanBean.getRegTime());
		user.setUserUid(beanBean.getUserUid());
		user.setMoble(beanBean.getMobile());
		user.setAlias(beanBean.getAliases());
		user.setToken(token);
		user.setIfComConfig(beanBean.getIfComConfig());
		user.setIfDeviceMaintenance(beanBean.getIfDeviceMaintenance());
		user.setIfExpertMode(beanBean.getIfExpertMode());
		user.setIfGridParameters(beanBean.getIfGridParameters());
		user.setIfRemoteSetting(beanBean.getIfRemoteSetting());
		user.setHeadImg(beanBean.getHeadImg());

		user.setDeposit(beanBean.getDeposit());
		user.setWallet(beanBean.getWallet());
		user.setIfPayDeposit(beanBean.getIfPayDeposit());
		user.setIfCanOrder(beanBean.getIfCanOrder());

		user.setIfQQ(beanBean.getIfQQ());
		user.setIfWechat(beanBean.getIfWechat());
		user.setIfEmail(beanBean.getIfEmail());
		user.setIfName(beanBean.getIfName());
		user.setIfPhone(beanBean.getIfPhone());
		user.setUserIdentify(beanBean.getUserIdentify());

		user.setRoleName(beanBean.getRoleName());
		user.setUserTypeEN(beanBean.getUserTypeEN());
		user.setCloudUserType(beanBean.getCloudUserType());
		Constants.CloudUserType = beanBean.getCloudUserType();

		return user;
	}

}
