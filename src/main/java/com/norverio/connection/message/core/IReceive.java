/*
 * Reply-side callbacks: a matching rule decides whether a response answers a packet, and a result
 * gets the mapped response or the timeout; ResponseMsgResult maps each response to itself.
 */
package com.norverio.connection.message.core;

public interface IReceive {

    interface IResult<T>{
        void onReceive(T response);
        void onOvertime(DataPacket msg);

        T map(ResponseMsg response);
    }

    interface IMatchingRule{
        boolean match(ResponseMsg response, DataPacket pkt);
    }

    abstract class ResponseMsgResult implements IResult<ResponseMsg>{
        @Override
        public ResponseMsg map(ResponseMsg response) {
            return response;
        }
    }
}
