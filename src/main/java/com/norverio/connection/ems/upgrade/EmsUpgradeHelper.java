/*
 * After the superclass's prepare, a request frame with a fresh task id goes out. The device then
 * drives the transfer: each reply reaches onResponse, which either ends the upgrade or reads the
 * requested block from upgradeFilePath and sends it, and the reply to that block comes back to
 * onResponse. So blocks are sent one at a time, in whatever order and size the device asks for.
 * Every reply must carry the current taskId.
 */
package com.norverio.connection.ems.upgrade;

import android.content.Context;

import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.message.upgrade.UpgradeHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Sends a firmware image to the EMS over its Bluetooth AT link, in the module's upgrade frames:
 * "0AT+REQUEST_UPDATE=<task>,<url>,<size>,<crc>" starts it, each "+UPDATE_RESPONSE=<task>,<result>,
 * <address>,<size>" asks for the next block (result 1) or ends it (0 done, any other failed), and
 * "0AT+UPDATE_PACKET=<task>,<address>,<size>,<" block ">" sends a block.
 */
public class EmsUpgradeHelper extends UpgradeHelper {
    private final Random random = new Random();
    /**
     * Drawn from 0 to 254 for each upgrade. Any reply with another id ends the upgrade as failed.
     */
    private int taskId;

    public EmsUpgradeHelper(Context context) {
        super(context);
    }

    @Override
    protected void prepare() {
        super.prepare();
        // If the superclass left no upgrade running, no request is sent.
        if (!isUpgrading()) {
            return;
        }
        taskId = random.nextInt(255);
        // The hex crc is sent as a decimal number; for example "1a2b" becomes 6699.
        String fields = "<" + taskId + ">,<" + fileUrl + ">,<" + fileSize + ">,<" + Integer.parseInt(crc.toUpperCase(), 16) + ">";
        EmsCmdManager.requestUpdate(getContext(), fields, this::onResponse, this::upgradeFail);
    }

    private void onResponse(String fields) {
        // For example, "<7>,<1>,<4096>,<1024>" becomes the four fields 7, 1, 4096 and 1024.
        String[] f = fields.replace("<", "").replace(">", "").split(",");
        if (f.length != 4 || !String.valueOf(taskId).equals(f[0].trim())) {
            upgradeFail();
            return;
        }
        int result = Integer.parseInt(f[1].trim());
        if (result == 0) {
            upgradeSuccess();
        } else if (result == 1) {
            long address = Long.parseLong(f[2].trim());
            int size = Integer.parseInt(f[3].trim());
            // Progress is the requested address as a share of the file. For example, address 4096
            // of a 16384-byte file gives 25.0.
            updateProgress(address * 100.0f / fileSize);
            sendBlock(address, size);
        } else {
            upgradeFail(String.valueOf(result));
        }
    }

    private void sendBlock(long address, int size) {
        byte[] block = new byte[size];
        try (FileInputStream in = new FileInputStream(new File(upgradeFilePath))) {
            // skip may move less than asked, so it is repeated until the stream sits at the
            // requested address.
            long skip = address;
            while (skip > 0) {
                skip -= in.skip(skip);
            }
            int read = 0;
            // Reading stops at size bytes or at end of file. Bytes not read stay zero, and size
            // bytes are still sent.
            while (read < size) {
                int n = in.read(block, read, size - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            upgradeFail();
            return;
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Only the header is ASCII; the block goes in as raw bytes followed by one '>'. For task
        // 7, address 4096 and size 1024, the header is "0AT+UPDATE_PACKET=<7>,<4096>,<1024>,<".
        byte[] head = ("0AT+UPDATE_PACKET=<" + taskId + ">,<" + address + ">,<" + size + ">,<").getBytes(StandardCharsets.US_ASCII);
        frame.write(head, 0, head.length);
        frame.write(block, 0, size);
        frame.write('>');
        // The reply to this block returns to onResponse, which closes the loop.
        EmsCmdManager.updatePacket(getContext(), frame.toByteArray(), this::onResponse, this::upgradeFail);
    }
}
