/*
 * Send side: an emitter sends a command and returns whether it worked, and IResult hears each
 * packet's outcome.
 */
package com.norverio.connection.message.core;

import com.norverio.connection.message.cmd.BaseCmd;

public interface ISend {

    interface IEmit{
        boolean sendData(BaseCmd cmd);
    }

    interface IResult{
        void sendSuccess(DataPacket msg);

        void sendFail(DataPacket msg);
    }
}
