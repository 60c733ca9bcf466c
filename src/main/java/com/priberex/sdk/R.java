package com.priberex.sdk;

public final class R {
    private R() {

    }

    public static final class color {
        private color() {

        }

        public final static int colorPrimary = 2131099776;
        public final static int colorAccent = 2131099770;
        public final static int textOrange = 2131100608;
        public final static int bgColor = 2131099702;
        public final static int textColorHint = 2131100607;
        public final static int signInTextColor = 2131100584;
        public final static int white = 2131100629;
        public final static int white_light = 2131100631;
        public final static int colorPrimaryDark = 2131099777;
        public final static int forgotPassword = 2131099895;
        public final static int transparent = 2131100620;
        public final static int editTextColor = 2131099872;
        public final static int noneditTextColor = 2131100040;
        public final static int grayAgreementLabel = 2131099911;
        public final static int noneditable = 2131100041;
        public final static int accrual_edit_text = 2131099681;
        public final static int accrual_labels = 2131099682;
        public final static int bgPink = 2131099704;
        public final static int bgOrange = 2131099703;
        public final static int black_overlay = 2131099713;
        public final static int colorSplash = 2131099780;
        public final static int error_color = 2131099877;
    }

    public static final class string {

        private string() {

        }

        public static final int state_et_hint = 2131887213;
        public static final int password_et_hint = 2131887111;
        public static final int dob_et_hint = 2131886353;
        public static final int email_et_hint = 2131886366;
        public static final int mobile_et_hint = 2131886537;
        public static final int fname_et_hint = 2131886454;
        public static final int welcome = 2131887362;
        public static final int app_name = 2131886195;
        public static final int lname_et_hint = 2131886523;
        public static final int prompt_favourite_brand = 2131887138;
        public static final int sign_in_btn_text = 2131887206;
        public static final int fav_food_et_hint = 2131886432;
    }
}
