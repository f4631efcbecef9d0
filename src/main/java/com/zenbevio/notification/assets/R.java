package com.zenbevio.notification.assets;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int unity_popup_noti_bg = 2131099798;
        public static final int unity_popup_noti_button_accept = 2131099799;
        public static final int unity_popup_noti_panel_1 = 2131099800;
        public static final int unoti_bg = 2131099802;
        public static final int unoti_button_action = 2131099803;
        public static final int unoti_button_cancel = 2131099804;
        public static final int unoti_icon = 2131099805;
        public static final int unoti_icon_small = 2131099806;
        public static final int unoti_title = 2131099807;
    }
}
