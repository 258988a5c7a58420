package com.norverio.localconnection.upgrade;

import java.io.File;
import java.io.IOException;

/**
 * Files for downloaded firmware.
 */
public class FileUtils {

    /**
     * Creates the folder and an empty file in it; null when the file cannot be made.
     */
    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
