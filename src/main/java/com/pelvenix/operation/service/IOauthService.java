package com.pelvenix.operation.service;

import com.pelvenix.operation.api_json.Response.SimpleJsonObject;
import com.pelvenix.operation.api_json.bean.RegisterPlant2;
import com.pelvenix.operation.expcetion.EditUserException;
import com.pelvenix.operation.expcetion.RegisterException;
import com.pelvenix.operation.model.RegisterUser;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Response;

/**
 * The checked exceptions differ by method. registerUser adds RegisterException, the two edit
 * methods add EditUserException, registerPlant2 and checkSNCode add JSONException, and
 * userFeedback throws Exception. updateNickName returns the raw retrofit Response, so the caller
 * must check the status and body itself.
 */
public interface IOauthService {

    /**注册
     * @param user 注册的用户
     */
    String registerUser(RegisterUser user) throws IOException, RegisterException;

    /**登录验证
     *
     * @param userName 用户名
     * @param password 密码
     */
    String login(String userName, String password) throws IOException ;

    /**短信登录
     * @param account 手机号
     * @param source 来源，android或者ios
     * @param vCode 验证码
     */
    String loginBySms(String account, String source, String vCode) throws IOException;

    /**
     * 根据用户账号找回密码
     * @param account userName/phone/email
     * @param password 新密码
     * @param verifyCode 验证码
     * @param type 找回方式
     * **/
    String opRetrievePwd(String account, String password, String verifyCode, String clientId,String source, String type) throws IOException;

    /**注册电站
     * @param plant 电站
     * @param userId 使用者id
     * @return SimpleJsonObject
     */
    SimpleJsonObject registerPlant2(RegisterPlant2 plant, String userId) throws IOException, JSONException;

    /**更新电站
     * @param plant 电站
     * @param plantId 电站id
     * @return Integer
     */
    Integer updatePlant(RegisterPlant2 plant, String plantId) throws IOException;

    /**检查sn号是否已注册
     * @return Boolean
     */
    Boolean checkSNCode(String sn) throws IOException, JSONException;

    /**编辑用户信息
     * @return Boolean
     */
    Boolean editUser2(String userId, String headPic, String nick, String gender) throws IOException,EditUserException;

    /**编辑用户邮箱
     * @return Boolean
     */
    Boolean editUserEmail(String keyId, String emailNum, String code, String language) throws IOException,EditUserException;

    /**修改昵称
     * @return Response<JsonObject>
     */
    Response<JsonObject> updateNickName(String userId, String nickName, String gm) throws IOException;

    /**用户反馈
     *
     * @param feedContent 内容
     * @return Boolean
     */
    Boolean userFeedback(String feedContent,String phoneNum) throws Exception;
}
