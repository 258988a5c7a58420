package com.norverio.connection.ems.upgrade;

import java.util.ArrayList;
import java.util.List;

/**
 * The EMS and its upgradable parts: each part's code, the version it runs and the newest the
 * firmware server holds for it.
 */
public class EmsUpgradeListModel {
    public String model;
    public String sn;
    /** Where the newest firmware is fetched from; empty when the server lists none. */
    public String downloadUrl = "";
    public final List<Part> parts = new ArrayList<>();

    public static class Part {
        public final String code;
        public final String version;
        /** Null while the server has not answered; the running version when nothing is newer. */
        public String newestVersion;

        public Part(String code, String version) {
            this.code = code;
            this.version = version;
        }

        public boolean hasNewer() {
            return newestVersion != null && !newestVersion.equals(version);
        }
    }
}
