package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int upush_notification_content_color = 2131100559;
        public static final int upush_notification_title_color = 2131100560;

        private color() {
        }
    }

    public static final class id {
        public static final int upush_notification_app_name=2131300672;
        public static final int upush_notification_banner =2131300673;
        public static final int upush_notification_content = 2131300674;
        public static final int upush_notification_content_layout = 2131300675;
        public static final int upush_notification_date =2131300676;
        public static final int upush_notification_large_iv = 2131300677;
        public static final int upush_notification_shade_iv = 2131300678;
        public static final int upush_notification_small_icon = 2131300679;
        public static final int upush_notification_title = 2131300680;
        public static final int upush_notification_top_layout = 2131300681;

        private id() {
        }
    }

    public static final class layout {
        public static final int upush_notification_banner_layout = 2131493756;
        public static final int upush_notification_shade_layout = 2131493757;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820708;

        private string() {
        }
    }
}
