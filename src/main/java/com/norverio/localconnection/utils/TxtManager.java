/*
 * Builds the path of a named text file under the app's files folder and writes a whole string to
 * it as UTF-8, creating the folder first. Failures are logged and returned as false rather than
 * thrown.
 */
package com.norverio.localconnection.utils;

import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.utils.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Text records the module keeps in the app's files folder ("logs/<name>.txt"), each write
 * replacing the file's content.
 */
public class TxtManager {

    /**
     * Only builds the path: "scan" gives <files>/logs/scan.txt, and nothing is created.
     */
    public static File getTxtFile(String name) {
        File dir = new File(LocalAppContext.getAppContext().getFilesDir(), "logs");
        return new File(dir, name + ".txt");
    }

    public static boolean writeToTxt(String name, String content) {
        File file = getTxtFile(name);
        File dir = file.getParentFile();
        // A folder that already exists is kept; only a failed creation ends the write.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            AppLog.e("TxtManager: cannot create " + dir);
            return false;
        }
        try (OutputStreamWriter w = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            w.write(content);
            return true;
        } catch (IOException e) {
            AppLog.e("TxtManager: " + e);
            return false;
        }
    }
}
