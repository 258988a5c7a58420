/*
 * Message manager contract: builders, queueing, removal by index, clearing, and incoming
 * responses.
 */
package com.norverio.connection.message.core;

import android.content.Context;

public interface IMessage {

    void enqueue(DataPacket msg);

    void removeDataPacket(int index);

    void clearMsg();

    DataPacket.Builder message(Context context);

    void handleReceiveMessage(ResponseMsg response);
}
