/*
 * Declares callbacks for sending an order: loading OpMember beans and getting a distance String,
 * each with a Faild method that takes the Throwable.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.bean.OpMember;

import java.util.List;

public interface ImpOpSendOrder {

    void getOpMemberListStart();

    void getOpMemberList(List<OpMember> response);

    void getOpMemberListFaild(Throwable throwable);

    void getDistance(String distance);

    void getDistanceFaild(Throwable e);
}
