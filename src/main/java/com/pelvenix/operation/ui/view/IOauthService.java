/*
 * Account and plant-registration calls in two styles. Login, profile edits, feedback, pricing and
 * password retrieval block and throw. Plant registration, plant update and the Au server lookups
 * return rx Observables. updatePlant is overloaded: the RegisterPlant form is asynchronous, while
 * the RegisterPlant2 form blocks and returns an Integer.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.AuConnectBean;
import com.pelvenix.operation.api.response.AuServerEnumBean;
import com.pelvenix.operation.api.response.FindAuCitysResponse;
import com.pelvenix.operation.api.response.GetDefaultStorePriceInfoResponse;
import com.pelvenix.operation.api.response.RegisterPlantJsonObject;
import com.pelvenix.operation.expcetion.EditUserException;
import com.pelvenix.operation.api.response.SimpleJsonObject;
import com.pelvenix.operation.api_json.bean.RegisterPlant2;
import com.pelvenix.operation.model.RegisterPlant;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;

public interface IOauthService {
    /**
     * Returns a String rather than a typed response, so the caller must interpret it itself.
     */
    String login(String phone, String password) throws IOException;

    String loginBySms(String userId, String password, String token) throws IOException;

    Observable<RegisterPlantJsonObject> registerPlant(RegisterPlant plant);
    Observable<DefaultResponse> updatePlant(RegisterPlant plant);

    /** The older register-station form: adds the plant for userUid; the cloud's code and message. */
    SimpleJsonObject registerPlant2(RegisterPlant2 plant, String userUid) throws IOException;

    /** Saves the plant the form names; 0 when saved, else the cloud's error code. */
    Integer updatePlant(RegisterPlant2 plant, String userUid) throws IOException;

    /**
     * Returns the raw retrofit Response, leaving the HTTP status check and body reading to the
     * caller.
     */
    Response<JsonObject> updateNickName(String nickName, String userId, String token) throws IOException;
    /**
     * Besides IOException, it can throw EditUserException, a separate checked type that callers
     * can catch apart from transport errors.
     */
    Boolean editUser2(String oldPhone, String phone, String code,String userId) throws IOException, EditUserException;

    Boolean editUserEmail(String oldEmail, String newEmail, String code,String userId) throws IOException, EditUserException;

    /**
     * Declares plain Exception, so callers cannot tell transport failures from other failures by
     * exception type.
     */
    Boolean userFeedback(String phone,String feedback) throws Exception;

    GetDefaultStorePriceInfoResponse getDefaultStorePriceInfo() throws IOException;

    String opRetrievePwd(String newPhone, String code, String newPassword, String password, String confirmPassword, String registationPrefix) throws IOException;

    Observable<AuServerEnumBean> getAuServerEnums();

    Observable<FindAuCitysResponse> findAuCitys(String state);

    /**
     * The final on statID has no effect on implementations, because parameter modifiers are not
     * part of an interface method's signature.
     */
    Observable<AuConnectBean> connectAuServer(String moudle, final int statID);
}
