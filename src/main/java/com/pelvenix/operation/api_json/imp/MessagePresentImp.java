/*
 * Fetches grouped message lists and per-user messages, and marks messages read, through the
 * message API, handing parsed results to an ImpMessage view. Each method subscribes on the io
 * scheduler, observes on the Android main thread and registers its subscription with
 * addSubscription. For the two fetches, a transport error or an error_code other than "0" ends in
 * impMessage.error(). The fetches unpack the "param" array inside the response data with Gson,
 * whereas setRead passes its typed response through unchanged.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;
import android.util.Log;

import com.pelvenix.operation.api_json.Impview.ImpMessage;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api_json.MessagePresenter;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.api_json.Response.UserMessageResponse;
import com.pelvenix.operation.model.MessageBody;
import com.pelvenix.operation.widget.JsonData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresentImp extends BasePresenterImpl implements MessagePresenter {


    private ImpMessage impMessage;
    private Context context;

    public MessagePresentImp(Context context, ImpMessage impMessage) {
        this.context = context;
        this.impMessage = impMessage;

    }

    /**
     * Expects "param" to be an array of arrays and keeps both levels in order. Each inner array
     * becomes one ArrayList of MessageBody; for example, param [[a,b],[c]] yields two lists of
     * sizes 2 and 1. An empty param still counts as success and delivers an empty outer list.
     */
    @Override
    public void getMessageList(String userId, String type) {

        Log.d("", "==>>getMessageList:" + userId + ";" + type);
        addSubscription(JsonHttpClient.getInstence().getMessageApi().getMessageList(userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonData>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getMessageList: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getMessageList   onError:" + e);
                        impMessage.error();
                    }

                    @Override
                    public void onNext(JsonData jsonData) {

                        String error_code = jsonData.getError_code();
                        if (jsonData != null && error_code.equals("0")) {
                            Log.d("", "==>>getMessageList: jsonData" + jsonData.toString());
                            // getAsJsonArray throws if "param" is not an array. Inside onNext,
                            // RxJava's safe subscriber turns that into onError, so the view still
                            // receives error().
                            JsonArray jsonElements = jsonData.getData().getAsJsonArray("param");
                            Gson gson = new Gson();
                            JsonParser jsonParser = new JsonParser();
                            JsonArray data = jsonParser.parse(jsonElements.toString()).getAsJsonArray();
                            List<ArrayList<MessageBody>> messageBodyList = new ArrayList<>();
                            for (JsonElement jsonElement : data) {
                                // Every element of param must itself be an array; a single object
                                // here fails the whole response through onError.
                                JsonArray jsonArray = jsonParser.parse(jsonElement.toString()).getAsJsonArray();
                                ArrayList<MessageBody> messageBodyArrayList = new ArrayList<>();
                                for (JsonElement jsonElement2 : jsonArray) {
                                    // Gson fills MessageBody fields by matching JSON keys; keys
                                    // absent from the element leave those fields at their Java
                                    // defaults.
                                    MessageBody messageBody = gson.fromJson(jsonElement2, MessageBody.class);
                                    messageBodyArrayList.add(messageBody);
                                }
                                messageBodyList.add(messageBodyArrayList);
                            }
                            impMessage.messageList(messageBodyList);
                        } else {
                            impMessage.error();
                        }

                    }
                }));
    }

    /**
     * Unlike getMessageList, "param" is a flat array here, and each element maps to one
     * UserMessageResponse in the same order.
     */
    @Override
    public void getUserMessage(String userId) {
        addSubscription(JsonHttpClient.getInstence().getMessageApi().getUserMessage(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonData>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getUserMessage: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getUserMessage   onError:" + e);
                        impMessage.error();

                    }

                    @Override
                    public void onNext(JsonData jsonData) {
                        Log.d("", "==>>getUserMessage   response:" + jsonData.toString());
                        if (jsonData != null && jsonData.getError_code().equals("0")) {
                            JsonArray jsonElements = jsonData.getData().getAsJsonArray("param");
                            Gson gson = new Gson();
                            JsonParser jsonParser = new JsonParser();
                            JsonArray data = jsonParser.parse(jsonElements.toString()).getAsJsonArray();
                            List<UserMessageResponse> response = new ArrayList<>();
                            for (JsonElement jsonElement : jsonParser.parse(data.toString()).getAsJsonArray()) {
                                UserMessageResponse userResponse = gson.fromJson(jsonElement, UserMessageResponse.class);
                                response.add(userResponse);
                            }
                            impMessage.getUserMessage(response);
                        } else {
                            impMessage.error();
                        }
                    }
                }));
    }

    /**
     * No error_code check is made: every response reaches impMessage.setRead as received, so the
     * view must judge success itself.
     */
    @Override
    public void setRead(String messageId) {
        Log.d("", "==>>setRead:" + messageId);
        addSubscription(JsonHttpClient.getInstence().getMessageApi().setRead(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimleJPrimitiveResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>setRead: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>setRead   onError:" + e);
                        impMessage.error();
                    }

                    @Override
                    public void onNext(SimleJPrimitiveResponse jsonObject) {
                        Log.d("", "==>>setRead   jsonObject:" + jsonObject.toString());
                        impMessage.setRead(jsonObject);
                    }
                }));
    }


}
