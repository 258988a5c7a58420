/*
 * Declares callbacks for user messages: a list of UserMessageResponse, message bodies grouped as a
 * List of ArrayLists, and the setRead result. Failures are reported either bare or as an error
 * String.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.api_json.Response.UserMessageResponse;
import com.pelvenix.operation.model.MessageBody;

import java.util.ArrayList;
import java.util.List;

public interface ImpMessage {

    void error();

    void getUserMessage(List<UserMessageResponse> data);

    void messageList(List<ArrayList<MessageBody>> data);

    void errorMsg(String errorMsg);

    void setRead(SimleJPrimitiveResponse response);
}
