/*
 * Drives a firmware upgrade over BluFi as a request/reply loop. prepare() sends a REQUEST_UPDATE
 * naming a random task id, the file URL, size and CRC. Each UPDATE_RESPONSE carrying that task id
 * is parsed into a result, next block address and block size, then passed to handleResult. Result
 * 1 makes nextUpgradeData read the requested block from the local file into fileContent, and
 * sendUpgradeCmd sends it as an UPDATE_PACKET whose reply comes back into handleResult. The loop
 * ends when result 0 reports success, or when another code, a parse failure or a timeout fails the
 * upgrade.
 */
package com.norverio.connection.message.upgrade;

import android.content.Context;

import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtByteCmd;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Random;

public class BluFiUpgradeHelper extends UpgradeHelper {
    private static final String SEPARATOR = ",";
    /**
     * Result codes found in the second field of an UPDATE_RESPONSE.
     */
    private static final int RESULT_UPDATE_SUCCESS = 0;
    private static final int RESULT_REQUEST_NEXT_BLOCK = 1;
    private static final int RESULT_FLASHING_ROOM = 2;
    // 升级流程Id
    private int taskId;
    // 当前命令的文件块开始地址
    private long fileBlockAddr = 0L;
    // 当前命令的文件块长度,用于计算百分比
    private int fileBlockSize = 0;
    // 当前文件块内容
    private byte[] fileContent;
    //当前升级的进度
    private long cur = 0L;
    private final Random random = new Random();

    public BluFiUpgradeHelper(Context context) {
        super(context);
    }

    @Override
    public void stopUpgrade() {
        super.stopUpgrade();
        MessageUtils.clearMsg();
    }

    /**
     * 1.准备工作
     * 准备升级流程ID taskId
     * +REQUEST_UPDATE=<taskId>,<fileUrl>,<fileSize>,<fileCrc>
     * +UPDATE_RESPONSE=<taskId>,<result>,<nextFileBlockAddr>,<fileBlockSize>
     */
    @Override
    protected void prepare() {
        super.prepare();
        // 随机产生一个升级流程Id
        taskId = random.nextInt(255);
        // nextInt(255) yields 0 to 254. The id is echoed in each reply, and the matching rules use
        // it to pick out this upgrade's responses.
        String request = "0AT+REQUEST_UPDATE=";
        // crc is a hex string sent in decimal, so "1A2B" becomes "6699"; it must parse as an int.
        AtStringCmd requestUpdate = getRequestUpdateCmd(request, String.valueOf(taskId),
                fileUrl, String.valueOf(fileSize), String.valueOf(Integer.parseInt(crc.toUpperCase(), 16)));
        String responseMatch = "0AT+UPDATE_RESPONSE=";
        // Waits up to 20 seconds. A reply is accepted when it contains the response prefix
        // followed by <taskId>, and a timeout fails the upgrade.
        MessageUtils.message(getContext())
                .cmd(requestUpdate)
                .overtimeTime(20 * 1000)
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .matchingRule((msg, data) -> msg.getData().contains(responseMatch + fillSe(String.valueOf(taskId))))
                .receiver(new IReceive.IResult<UpgradeResData>() {
                    @Override
                    public UpgradeResData map(ResponseMsg data) {
                        // parseData returns null for a reply without exactly four fields, and
                        // handleResult treats null as a failure.
                        return parseData(data.getData());
                    }

                    @Override
                    public void onReceive(UpgradeResData tResponseMsg) {
                        // true marks the first reply, so handleResult takes progress from the
                        // reply's address and seeks the file to it.
                        handleResult(tResponseMsg, true);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        upgradeFail();
                    }
                }).enqueue();
    }

    /**
     * 发送升级指令
     */
    private void sendUpgradeCmd() {
        String request = "0AT+UPDATE_PACKET=";
        AtByteCmd updatePacketCmd = getUpdatePacketCmd(request, String.valueOf(taskId),
                String.valueOf(fileBlockAddr), String.valueOf(fileBlockSize), fileContent);
        String responseMatch = "0AT+UPDATE_RESPONSE=";
        // Each packet gets 30 seconds and is not resent; a timeout ends the upgrade instead of
        // retrying the block.
        MessageUtils.message(getContext())
                .cmd(updatePacketCmd)
                .overtimeTime(30 * 1000)
                .resendTimes(0)
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .matchingRule((msg, data) -> msg.getData().contains(responseMatch + fillSe(String.valueOf(taskId))))
                .receiver(new IReceive.IResult<UpgradeResData>() {
                    @Override
                    public UpgradeResData map(ResponseMsg data) {
                        return parseData(data.getData());
                    }

                    @Override
                    public void onReceive(UpgradeResData tResponseMsg) {
                        handleResult(tResponseMsg, false);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        upgradeFail();
                    }
                }).enqueue();
    }

    /**
     * Serialises updates of cur, fileBlockAddr, fileBlockSize and fileContent across reply
     * callbacks.
     */
    private synchronized void handleResult(UpgradeResData data, boolean isPrepare) {
        if (data == null) {
            upgradeFail();
            return;
        }
        switch (data.result) {
            case RESULT_UPDATE_SUCCESS:
                //升级成功
                upgradeSuccess();
                break;
            case RESULT_REQUEST_NEXT_BLOCK:
                //请求新块
                if (isPrepare) {
                    // The first reply may point past the start of the file, so progress starts
                    // from that address.
                    cur = data.nextFileBlockAddr;
                } else {
                    // Later replies advance cur by the size of the block just sent, which is read
                    // before fileBlockSize is overwritten below. Example: with fileSize 1000, a
                    // first reply asking for 200 bytes at 0 gives 0%, and the next reply moves cur
                    // to 200, which gives 20%.
                    cur = cur + fileBlockSize;
                }
                updateProgress(cur * 100.0f / fileSize);
                fileBlockAddr = data.nextFileBlockAddr;
                fileBlockSize = data.fileBlockSize;
                // Only the first block seeks. Later blocks are read from wherever the stream
                // stopped, so the device's following requests are taken to be contiguous. A false
                // return has already failed the upgrade, and no packet is sent.
                if (nextUpgradeData(isPrepare ? fileBlockAddr : -1, fileBlockSize)) {
                    sendUpgradeCmd();
                }
                break;
            // Any other code, including 2, fails the upgrade and passes the code on as text.
            default:
                upgradeFail(String.valueOf(data.result));
        }
    }

    private boolean nextUpgradeData(long currentAddress, int currentLength) {
        try {

            // The stream is opened once and kept in the inherited field across blocks.
            if (fileInput == null) {
                fileInput = new FileInputStream(new File(upgradeFilePath));
            }
            //跳到指定位置
            if (currentAddress > 0) {
                // skip may move fewer bytes than asked, so it is repeated until the whole offset
                // is used up.
                while (currentAddress > 0) {
                    long skip = fileInput.skip(currentAddress);
                    //一次性没有跳完接着跳
                    currentAddress -= skip;
                }
            }
            fileContent = new byte[currentLength];
            //读缓冲区
            int total = 0;
            int n;
            // read can return fewer bytes than requested, so the loop stops either at the full
            // length or at end of file, where read returns -1.
            while (total < currentLength
                    && (n = fileInput.read(fileContent, total, currentLength - total)) > 0) {
                total += n;
            }
            // A short final block is trimmed and fileBlockSize lowered, so the packet header and
            // the next progress step use the real length.
            if (total < currentLength) {
                fileContent = Arrays.copyOf(fileContent, total);
                fileBlockSize = total;
            }
            return true;
        } catch (Exception e) {
            // Any I/O error fails the upgrade here and returns false, so the caller sends nothing.
            upgradeFail();
            return false;
        }
    }

    private UpgradeResData parseData(String msg) {
        String responseMatch = "0AT+UPDATE_RESPONSE=";
        // Brackets are stripped from the text after the prefix, and exactly four comma-separated
        // fields are required. Example: "<12>,<1>,<4096>,<1024>" gives task "12", result 1,
        // address 4096 and size 1024.
        String payload = BluFiUtils.parseNormalJsonData(responseMatch, msg);
        payload = payload.replaceAll("<", "").replaceAll(">", "");
        String[] fields = payload.split(SEPARATOR);
        if (fields.length != 4) {
            return null;
        }
        UpgradeResData upgradeResData = new UpgradeResData();
        upgradeResData.taskId = fields[0];
        upgradeResData.result = Integer.parseInt(fields[1]);
        upgradeResData.nextFileBlockAddr = Long.parseLong(fields[2]);
        upgradeResData.fileBlockSize = Integer.parseInt(fields[3]);
        return upgradeResData;
    }

    private String fillSe(String data) {
        return "<" + data + ">";
    }

    private AtStringCmd getRequestUpdateCmd(String requestPrefix, String taskId, String fileUrl, String fileSize, String fileCrc) {
        // Example: "0AT+REQUEST_UPDATE=<12>,<url>,<1000>,<6699>".
        String cmd = requestPrefix +
                fillSe(taskId) + SEPARATOR +
                fillSe(fileUrl) + SEPARATOR +
                fillSe(fileSize) + SEPARATOR +
                fillSe(fileCrc);
        return AtStringCmd.create(cmd);

    }

    private AtByteCmd getUpdatePacketCmd(String requestPrefix, String taskId, String fileAddr, String fileBlockSize, byte[] fileBlock) {
        // The block is raw binary, so the frame is assembled as bytes: a text header ending in
        // "<", then the block, then ">".
        String cmdStart = requestPrefix +
                fillSe(taskId) + SEPARATOR +
                fillSe(fileAddr) + SEPARATOR +
                fillSe(fileBlockSize) + SEPARATOR + "<";
        byte[] byteStart = cmdStart.getBytes();
        byte[] byteEnd = ">".getBytes();

        byte[] finalData = new byte[byteStart.length + byteEnd.length + fileBlock.length];
        //第一段
        System.arraycopy(byteStart, 0, finalData, 0, byteStart.length);
        //第二段
        System.arraycopy(fileBlock, 0, finalData, byteStart.length, fileBlock.length);
        //第三段
        System.arraycopy(byteEnd, 0, finalData, byteStart.length + fileBlock.length, byteEnd.length);
        return AtByteCmd.create(finalData);
    }

    /**
     * Holds one parsed UPDATE_RESPONSE, with taskId kept as text.
     */
    private static final class UpgradeResData {
        String taskId;
        int result;
        long nextFileBlockAddr;
        int fileBlockSize;
    }
}
