/*
 * Static shortcuts onto the MessageManger singleton: start a packet builder bound to a context,
 * hand in a response to be matched, clear every queued and pending packet, or drop one packet by
 * its index.
 */
package com.norverio.connection.message;

import android.content.Context;

import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.MessageManger;
import com.norverio.connection.message.core.ResponseMsg;

public final class MessageUtils {

    public static DataPacket.Builder message(Context context) {
        return MessageManger.instance().message(context);
    }

    public static void handleResponse(ResponseMsg response) {
        MessageManger.instance().handleReceiveMessage(response);
    }

    public static void clearMsg() {
        MessageManger.instance().clearMsg();
    }

    public static void removeDataPacket(int index) {
        MessageManger.instance().removeDataPacket(index);
    }
}
