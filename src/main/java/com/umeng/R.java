package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231092;
        public static final int umeng_socialize_btn_bg = 2131231093;
        public static final int umeng_socialize_copy = 2131231094;
        public static final int umeng_socialize_copyurl = 2131231095;
        public static final int umeng_socialize_delete = 2131231096;
        public static final int umeng_socialize_edit_bg = 2131231097;
        public static final int umeng_socialize_menu_default = 2131231099;
        public static final int umeng_socialize_more = 2131231100;
        public static final int umeng_socialize_share_music = 2131231103;
        public static final int umeng_socialize_share_video = 2131231104;
        public static final int umeng_socialize_share_web = 2131231105;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent = 2131362403;
        public static final int root = 2131362419;
        public static final int socialize_image_view = 2131362473;
        public static final int socialize_text_view = 2131362474;
        public static final int umeng_back = 2131362675;
        public static final int umeng_del = 2131362676;
        public static final int umeng_image_edge = 2131362677;
        public static final int umeng_share_btn = 2131362678;
        public static final int umeng_share_icon = 2131362679;
        public static final int umeng_socialize_follow = 2131362680;
        public static final int umeng_socialize_follow_check = 2131362681;
        public static final int umeng_socialize_share_bottom_area = 2131362682;
        public static final int umeng_socialize_share_edittext = 2131362683;
        public static final int umeng_socialize_share_titlebar = 2131362684;
        public static final int umeng_socialize_share_word_num = 2131362685;
        public static final int umeng_socialize_titlebar = 2131362686;
        public static final int umeng_title = 2131362687;
        public static final int umeng_web_title = 2131362688;
        public static final int webView = 2131362715;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131558608;
        public static final int umeng_socialize_oauth_dialog = 2131558632;
        public static final int umeng_socialize_share = 2131558633;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131886110;
        public static final int umeng_socialize_sharetodouban = 2131886385;
        public static final int umeng_socialize_sharetolinkin = 2131886386;
        public static final int umeng_socialize_sharetorenren = 2131886387;
        public static final int umeng_socialize_sharetosina = 2131886388;
        public static final int umeng_socialize_sharetotencent = 2131886389;
        public static final int umeng_socialize_sharetotwitter = 2131886390;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131952148;
        public static final int umeng_socialize_popup_dialog = 2131952419;

        private style() {}
    }
}
