package com.quadarel.painface;

public final class R {
    public static final class array {
        public static final int fps_names=0x7f060000;
        public static final int fps_value=0x7f060001;
        public static final int size_name=0x7f060002;
        public static final int size_value=0x7f060003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int n0000=0x7f020001;
        public static final int n0001=0x7f020002;
        public static final int n0002=0x7f020003;
        public static final int n0003=0x7f020004;
        public static final int n0004=0x7f020005;
        public static final int n0005=0x7f020006;
        public static final int n0006=0x7f020007;
        public static final int n0007=0x7f020008;
        public static final int n0008=0x7f020009;
        public static final int n0009=0x7f02000a;
        public static final int n0010=0x7f02000b;
        public static final int n0011=0x7f02000c;
        public static final int n0012=0x7f02000d;
        public static final int n0013=0x7f02000e;
        public static final int n0014=0x7f02000f;
        public static final int n0015=0x7f020010;
        public static final int n0016=0x7f020011;
        public static final int n0017=0x7f020012;
        public static final int n0018=0x7f020013;
        public static final int n0019=0x7f020014;
        public static final int n0020=0x7f020015;
        public static final int n0021=0x7f020016;
        public static final int n0022=0x7f020017;
        public static final int n0023=0x7f020018;
        public static final int n0024=0x7f020019;
        public static final int n0025=0x7f02001a;
        public static final int n0026=0x7f02001b;
        public static final int n0027=0x7f02001c;
        public static final int n0028=0x7f02001d;
        public static final int n0029=0x7f02001e;
        public static final int push_icon=0x7f02001f;
        public static final int set_lwp_button=0x7f020020;
        public static final int teaser=0x7f020021;
        public static final int top10=0x7f020022;
    }
    public static final class id {
        public static final int TextView01=0x7f070009;
        public static final int bannerAd=0x7f070006;
        public static final int imageButton1=0x7f07000a;
        public static final int imageView=0x7f070002;
        public static final int imageView1=0x7f070003;
        public static final int notify=0x7f070000;
        public static final int relativeLayout1=0x7f070007;
        public static final int tapcontext_application_icon_image_view=0x7f070010;
        public static final int tapcontext_background_view=0x7f07000b;
        public static final int tapcontext_content_text_view=0x7f07000f;
        public static final int tapcontext_extra_content_text_view=0x7f07000e;
        public static final int tapcontext_icon_image_view=0x7f07000c;
        public static final int tapcontext_title_text_view=0x7f07000d;
        public static final int textView=0x7f070001;
        public static final int textView1=0x7f070005;
        public static final int textView2=0x7f070008;
        public static final int title=0x7f070004;
    }
    public static final class layout {
        public static final int airsdk_notify=0x7f030000;
        public static final int main=0x7f030001;
        public static final int tapcontext_notification_layout=0x7f030002;
    }
    public static final class string {
        public static final int binda_share=0x7f050005;
        public static final int my_apps=0x7f050006;
        public static final int my_apps_summary=0x7f050007;
        public static final int sama_settings=0x7f050002;
        public static final int sama_settings_summary=0x7f050004;
        public static final int sama_settings_title=0x7f050003;
        public static final int wallpaper_instruct=0x7f050008;
        public static final int wallpaper_name=0x7f050000;
        public static final int wallpaper_name2=0x7f050001;
    }
    public static final class xml {
        public static final int samalwp=0x7f040000;
        public static final int samasettings=0x7f040001;
    }
}
