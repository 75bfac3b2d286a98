package ru.welrotro.babyriki.educational.games.kids;

public final class R {
    private R() {}

    public static final class drawable {
        public static int unity_static_splash = 2131231515;

        private drawable() {}
    }

    public static final class mipmap {
        public static int app_icon = 2131755008;

        public static int app_icon_round = 2131755009;

        public static int ic_launcher_background = 2131755010;

        public static int ic_launcher_foreground = 2131755011;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131951649;

        public static int ym_app_scheme = 2131952468;

        private string() {}
    }
}
