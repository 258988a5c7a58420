/*
 * Drives an upgrade as a request/response loop over BluFi messages. prepare sends a REQUEST_UPDATE
 * command with a random task id, the URL, the file size and the CRC in decimal. Each
 * UPDATE_RESPONSE from the device is parsed into UpgradeResData and passed to handleResult. A
 * next-block result reads the requested bytes from the file and sends them in an UPDATE_PACKET,
 * whose response comes back into handleResult. The loop ends on success, or fails on any other
 * result, a timeout or a read error. taskId, cur, fileBlockAddr, fileBlockSize and fileContent
 * carry state from one round to the next.
 */
package com.norverio.localconnection.message.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.localconnection.blufi.BluFiUtils;
import com.norverio.localconnection.message.MessageUtils;
import com.norverio.localconnection.message.cmd.AtByteCmd;
import com.norverio.localconnection.message.cmd.AtStringCmd;
import com.norverio.localconnection.message.core.DataPacket;
import com.norverio.localconnection.message.core.EmitterEnum;
import com.norverio.localconnection.message.core.IReceive;
import com.norverio.localconnection.message.core.ResponseMsg;

import java.io.File;
import java.io.FileInputStream;
import java.util.Random;

/**
 * 蓝牙升级工具帮助
 */
public class BluFiUpgradeHelper extends UpgradeHelper {
    /**请求下一个数据块*/
    private static final int RESULT_REQUEST_NEXT_BLOCK = 1;
    /**升级更新成功*/
    private static final int RESULT_UPDATE_SUCCESS = 0;
    /**正在刷写，请稍后...*/
    private static final int RESULT_FLASHING_ROOM = 2;
    /**间隔符*/
    private static final String SEPARATOR = ",";
    /**任务id*/
    private int taskId;
    /**数据块的相对地址，相对于整个数据工程首地址的偏移*/
    private long fileBlockAddr = 0;
    /**数据长度*/
    private int fileBlockSize = 0;
    /**文件流数据*/
    private byte[] fileContent;
    /**当前进度*/
    private long cur = 0;

    public BluFiUpgradeHelper(Context context) {
        super(context);
    }

    @Override
    protected void prepare() {
        // super.prepare sets fileSize and crc, or calls upgradeFail when the path is empty.
        super.prepare();
        /*准备失败时不再请求升级*/
        if (!isUpgrading()) {
            return;
        }
        // An empty crc means the file could not be read.
        if (TextUtils.isEmpty(crc)) {
            upgradeFail();
            return;
        }
        /*taskId分配*/
        Random random = new Random();
        // taskId is in 0..254. The hex crc is sent as a decimal string, e.g. "1a2b" becomes
        // "6699". The response match rule reads the taskId field when each message arrives.
        taskId = random.nextInt(255);
        /*请求升级参数*/
        MessageUtils
                .message(getContext())
                .cmd(getRequestUpdateCmd("0AT+REQUEST_UPDATE=",
                        String.valueOf(taskId),
                        fileUrl,
                        String.valueOf(fileSize),
                        String.valueOf(Integer.parseInt(crc.toUpperCase(), 16))))
                .overtimeTime(10 * 1000)
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .matchingRule(((msg, dataPacket) -> msg.getData().contains("0AT+UPDATE_RESPONSE=" + fillSe(String.valueOf(taskId)))))
                .receiver(new IReceive.IResult<UpgradeResData>() {
                    // A null from parseData reaches handleResult, which fails the upgrade.
                    @Override
                    public UpgradeResData map(ResponseMsg data) {
                        /*解析数据*/
                        return parseData(data.getData());
                    }

                    // The first response passes true so the file is skipped to the device's
                    // starting address.
                    @Override
                    public void onReceive(UpgradeResData upgradeResData) {
                        /*处理结果*/
                        handleResult(upgradeResData, true);
                    }

                    // The request waits 10 seconds before failing.
                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        /*超时则认为升级失败*/
                        upgradeFail();
                    }
                })
                .enqueue();
    }

    /**
     * Sends the block that handleResult loaded into the fields. taskId was already incremented, so
     * only a response carrying the new id matches.
     */
    private void sendUpgradeCmd() {
        /*发送升级包*/
        MessageUtils
                .message(getContext())
                .cmd(getUpdatePacketCmd("0AT+UPDATE_PACKET=",
                        String.valueOf(taskId),
                        String.valueOf(fileBlockAddr),
                        String.valueOf(fileBlockSize),
                        fileContent))
                .overtimeTime(getOvertimeTime(BluFiManager.getInstance().getMtuSize(), fileBlockSize))
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .matchingRule(((msg, dataPacket) -> msg.getData().contains("0AT+UPDATE_RESPONSE=" + fillSe(String.valueOf(taskId)))))
                .receiver(new IReceive.IResult<UpgradeResData>() {
                    @Override
                    public UpgradeResData map(ResponseMsg data) {
                        /*解析数据*/
                        return parseData(data.getData());
                    }

                    // Later responses pass false, so reading continues from the stream's current
                    // position.
                    @Override
                    public void onReceive(UpgradeResData upgradeResData) {
                        /*处理结果*/
                        handleResult(upgradeResData, false);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        /*超时则认为升级失败*/
                        upgradeFail();
                    }
                })
                .enqueue();
    }

    /**处理返回的结果*/
    private synchronized void handleResult(UpgradeResData upgradeResData, boolean delayFirstTime) {
        // synchronized makes calls on this instance run one at a time, keeping cur, taskId and the
        // stream consistent.
        if (upgradeResData == null) {
            upgradeFail();
            return;
        }
        switch (upgradeResData.result) {
            case RESULT_REQUEST_NEXT_BLOCK: {
                /*数据块长度需在文件大小范围内*/
                if (upgradeResData.fileBlockSize < 0 || upgradeResData.fileBlockSize > fileSize) {
                    upgradeFail();
                    return;
                }
                /*拉取下一个数据包*/
                if (delayFirstTime) {
                    // The first round starts progress at the device's address, e.g. 4096 to resume
                    // mid-file.
                    cur = upgradeResData.nextFileBlockAddr;
                } else {
                    // Adds the previous block's size before fileBlockSize is overwritten below,
                    // e.g. 4096 + 512 = 4608.
                    cur += fileBlockSize;
                }
                // Changing taskId on every block makes the match rule reject responses to earlier
                // packets.
                if (taskId < 0) {
                    taskId = 0;
                } else {
                    taskId++;
                }
                /*更新进度*/
                updateProgress(cur * 100.0F / fileSize);
                /*检测地址偏移量*/
                fileBlockAddr = upgradeResData.nextFileBlockAddr;
                // These fields feed sendUpgradeCmd and the packet timeout.
                fileBlockSize = upgradeResData.fileBlockSize;
                /*更新数据内容*/
                nextUpgradeData(delayFirstTime ? fileBlockAddr : -1, fileBlockSize);
                // nextUpgradeData has already failed the upgrade when the read threw.
                if (fileContent == null) {
                    return;
                }
                /*继续发送数据*/
                sendUpgradeCmd();
            }
            break;
            case RESULT_UPDATE_SUCCESS: {
                upgradeSuccess();
            }
            break;
            default: {
                /*设备拒绝升级 ? 我们直接判定升级失败*/
                upgradeFail();
            }
            break;
        }
    }

    /**
     * Opens the file on first use. A positive address (first round only) is skipped from the
     * stream's start; -1 reads on from where the last block ended.
     */
    private void nextUpgradeData(long nextFileBlockAddr, int fileBlockSize) {
        try {
            if (fileInput == null) {
                fileInput = new FileInputStream(new File(upgradeFilePath));
            }
            if (nextFileBlockAddr > 0) {
                // skip may move fewer bytes than asked, so the loop repeats until the whole offset
                // is consumed.
                while (nextFileBlockAddr > 0) {
                    /*一次一次尝试 保证跳过，数据相等*/
                    nextFileBlockAddr -= fileInput.skip(nextFileBlockAddr);
                }
            }
            /*读取数据内容*/
            fileContent = new byte[fileBlockSize];
            fileInput.read(fileContent);
        } catch (Exception e) {
            // A null fileContent tells handleResult not to send.
            fileContent = null;
            upgradeFail();
        }
    }

    /**解析返回的数据*/
    private UpgradeResData parseData(String data) {
        /*解析数据*/
        String dataContent = BluFiUtils.parseNormalJsonData("0AT+UPDATE_RESPONSE=", data);
        // Example: "<12>,<1>,<0>,<512>" becomes "12,1,0,512".
        dataContent = dataContent.replaceAll("<", "");
        dataContent = dataContent.replaceAll(">", "");
        /*进行分割*/
        String[] dataItem = dataContent.split(SEPARATOR);
        // Anything but four fields (task id, result, next address, block size) gives null and a
        // failure.
        if (dataItem.length != 4) {
            return null;
        }
        /*构建数据对象*/
        UpgradeResData upgradeResData = new UpgradeResData();
        upgradeResData.taskId = dataItem[0];
        upgradeResData.result = Integer.parseInt(dataItem[1]);
        upgradeResData.nextFileBlockAddr = Long.parseLong(dataItem[2]);
        upgradeResData.fileBlockSize = Integer.parseInt(dataItem[3]);
        return upgradeResData;
    }

    /**
     * One parsed device response, filled only by parseData.
     */
    private static final class UpgradeResData {
        String taskId;
        /*请求结果*/
        int result;
        /*下一次给的数据块的相对地址，相对于整个数据工程首地址的偏移*/
        long nextFileBlockAddr;
        int fileBlockSize;
    }

    private AtStringCmd getRequestUpdateCmd(String prefix, String taskId, String url, String fileSize, String crc) {
        // Produces e.g. 0AT+REQUEST_UPDATE=<7>,<url>,<10000>,<6699>.
        return AtStringCmd.create(prefix
                + fillSe(taskId) + SEPARATOR
                + fillSe(url) + SEPARATOR
                + fillSe(fileSize) + SEPARATOR
                + fillSe(crc)
        );
    }

    private AtByteCmd getUpdatePacketCmd(String prefix, String taskId, String fileBlockAddr, String fileBlockSize, byte[] fileContent) {
        // The header ends with "<" so the raw block bytes sit between it and the closing ">".
        byte[] head = (prefix
                + fillSe(taskId) + SEPARATOR
                + fillSe(fileBlockAddr) + SEPARATOR
                + fillSe(fileBlockSize) + ","
                + "<").getBytes();
        byte[] tail = (">").getBytes();
        // Layout: header, then the block, then the tail.
        byte[] body = new byte[head.length + tail.length + this.fileContent.length];
        /*拼接头部*/
        System.arraycopy(head, 0, body, 0, head.length);
        /*拼接数据*/
        System.arraycopy(fileContent, 0, body, head.length, fileContent.length);
        /*拼接尾部*/
        System.arraycopy(tail, 0, body, head.length + fileContent.length, tail.length);
        return AtByteCmd.create(body);
    }

    /**
     * Wraps every field in angle brackets, matching the form parseData strips.
     */
    private String fillSe(String fillName) {
        return "<" + fillName + ">";
    }

    /**
     * Example: mtu 517 and 1000 bytes gives 1000*517*15000/(517*8196) ≈ 1830 ms. mtu 20 gives
     * about 47310 ms, capped to 20000.
     */
    public int getOvertimeTime(int mtu, int packetSize) {
        int maxTime = 20000;
        int defaultTime = 20000;
        float userMaxCountByte = 15000.0F;
        int maxMtu = 517;
        int minMtu = 20;
        // An MTU outside 20..517 keeps the 20000 ms default.
        if (mtu >= minMtu && mtu <= maxMtu) {
            defaultTime = (int) (packetSize * maxMtu * userMaxCountByte / (mtu * 8196f));
        }
        if (defaultTime > maxTime) {
            defaultTime = maxTime;
        }
        return defaultTime;
    }
}
