// Library stand-in: the QR scanner library's resources, held among the app's resources (io.github.xudaojie:qrcodelib is served by no registry).
package io.github.xudaojie.qrcodelib;

/** The library's resource ids; its views and icons live in the app's resources. */
public final class R {
    public static final class id {
        public static final int back_ibtn = com.norverio.localconnection.R.id.back_ibtn;
        public static final int flash_ibtn = com.norverio.localconnection.R.id.flash_ibtn;
    }

    public static final class drawable {
        public static final int ic_flash_off_white_24dp = com.norverio.localconnection.R.drawable.ic_flash_off_white_24dp;
        public static final int ic_flash_on_white_24dp = com.norverio.localconnection.R.drawable.ic_flash_on_white_24dp;
    }
}
