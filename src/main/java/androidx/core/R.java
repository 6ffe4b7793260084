package androidx.core;

/**
 * Defines the R class for androidx-core lib.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha;
        public static final int font = 0x7f0300ec;
        public static final int fontProviderAuthority = 0x7f0300ee;
        public static final int fontProviderCerts = 0x7f0300ef;
        public static final int fontProviderFetchStrategy = 0x7f0300f0;
        public static final int fontProviderFetchTimeout = 0x7f0300f1;
        public static final int fontProviderPackage = 0x7f0300f2;
        public static final int fontProviderQuery = 0x7f0300f3;
        public static final int fontStyle = 0x7f0300f4;
        public static final int fontVariationSettings = 0x7f0300f5;
        public static final int fontWeight = 0x7f0300f6;
        public static final int ttcIndex = 0x7f030265;
        private attr() {}
        static {
            alpha = 0x7f030033;
        }
    }
    public static final class color {
        public static final int notification_action_color_filter;


        public static final int notification_icon_bg_color = 0x7f0500b2;
        public static final int ripple_material_light = 0x7f0500c6;
        public static final int secondary_text_default_material_light = 0x7f0500c9;

        private color() {}
        static {
            notification_action_color_filter = 0x7f0500b1;
        }
    }
    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 0x7f060051;
        public static final int compat_button_inset_vertical_material = 0x7f060052;
        public static final int compat_button_padding_horizontal_material = 0x7f060053;
        public static final int compat_button_padding_vertical_material = 0x7f060054;
        public static final int compat_control_corner_material = 0x7f060055;
        public static final int compat_notification_large_icon_max_height;
        public static final int compat_notification_large_icon_max_width;

        public static final int notification_action_icon_size = 0x7f0600da;
        public static final int notification_action_text_size = 0x7f0600db;
        public static final int notification_big_circle_margin;
        public static final int notification_content_margin_start = 0x7f0600dd;
        public static final int notification_large_icon_height = 0x7f0600de;
        public static final int notification_large_icon_width;
        public static final int notification_main_column_padding_top = 0x7f0600e0;
        public static final int notification_media_narrow_margin = 0x7f0600e1;
        public static final int notification_right_icon_size;
        public static final int notification_right_side_padding_top = 0x7f0600e3;
        public static final int notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large;
        public static final int notification_subtext_size;
        public static final int notification_top_pad;
        public static final int notification_top_pad_large_text;

        private dimen() {}
        static {
            compat_notification_large_icon_max_height = 0x7f060056;
            compat_notification_large_icon_max_width = 0x7f060057;
            notification_big_circle_margin = 0x7f0600dc;
            notification_large_icon_width = 0x7f0600df;
            notification_right_icon_size = 0x7f0600e2;
            notification_small_icon_background_padding = 0x7f0600e4;
            notification_small_icon_size_as_large = 0x7f0600e5;
            notification_subtext_size = 0x7f0600e6;
            notification_top_pad = 0x7f0600e7;
            notification_top_pad_large_text = 0x7f0600e8;
        }
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f0700a4;
        public static final int notification_bg;
        public static final int notification_bg_low;
        public static final int notification_bg_low_normal = 0x7f0700a9;
        public static final int notification_bg_low_pressed = 0x7f0700aa;
        public static final int notification_bg_normal = 0x7f0700ab;
        public static final int notification_bg_normal_pressed = 0x7f0700ac;
        public static final int notification_icon_background;
        public static final int notification_template_icon_bg;
        public static final int notification_template_icon_low_bg;
        public static final int notification_tile_bg = 0x7f0700b0;
        public static final int notify_panel_notification_icon_bg = 0x7f0700b1;

        private drawable() {}
        static {
            notification_bg = 0x7f0700a5;
            notification_bg_low = 0x7f0700a8;
            notification_icon_background = 0x7f0700ad;
            notification_template_icon_bg = 0x7f0700ae;
            notification_template_icon_low_bg = 0x7f0700af;
        }
    }
    public static final class id {
        public static final int action_container;
        public static final int action_divider;
        public static final int action_image;
        public static final int action_text;
        public static final int actions;
        public static final int async = 0x7f08003e;
        public static final int blocking = 0x7f080048;
        public static final int chronometer;
        public static final int forever = 0x7f0800c2;
        public static final int icon;
        public static final int icon_group = 0x7f0800d9;
        public static final int info;
        public static final int italic = 0x7f0800f5;
        public static final int line1;
        public static final int line3;
        public static final int normal = 0x7f080170;
        public static final int notification_background;
        public static final int notification_main_column;
        public static final int notification_main_column_container;
        public static final int right_icon;
        public static final int right_side;
        public static final int tag_transition_group;
        public static final int tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners;
        public static final int text;
        public static final int text2;
        public static final int time;
        public static final int title;

        private id() {}
        static {
            action_container = 0x7f08001b;
            action_divider = 0x7f08001d;
            action_image = 0x7f080025;
            action_text = 0x7f080030;
            actions = 0x7f080032;
            chronometer = 0x7f080063;
            icon = 0x7f0800d5;
            info = 0x7f0800f3;
            line1 = 0x7f080128;
            line3 = 0x7f080129;
            notification_background = 0x7f080171;
            notification_main_column = 0x7f080172;
            notification_main_column_container = 0x7f080173;
            right_icon = 0x7f0801a3;
            right_side = 0x7f0801a4;
            tag_transition_group = 0x7f0801fd;
            tag_unhandled_key_event_manager = 0x7f0801fe;
            tag_unhandled_key_listeners = 0x7f0801ff;
            text = 0x7f08020c;
            text2 = 0x7f08020d;
            time = 0x7f080220;
            title = 0x7f080227;
        }
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum;

        private integer() {}
        static {
            status_bar_notification_info_maxnum = 0x7f09000e;
        }
    }
    public static final class layout {
        public static final int notification_action;
        public static final int notification_action_tombstone;
        public static final int notification_template_custom_big;

        public static final int notification_template_icon_group = 0x7f0b00a5;
        public static final int notification_template_part_chronometer = 0x7f0b00a9;
        public static final int notification_template_part_time = 0x7f0b00aa;

        private layout() {}
        static {
            notification_action = 0x7f0b009b;
            notification_action_tombstone = 0x7f0b009c;
            notification_template_custom_big = 0x7f0b00a4;
        }
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow;

        private string() {}
        static {
            status_bar_notification_info_overflow = 0x7f0f00a6;
        }
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f100134;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f100135;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100137;

        public static final int TextAppearance_Compat_Notification_Time = 0x7f10013a;

        public static final int TextAppearance_Compat_Notification_Title = 0x7f10013c;

        public static final int Widget_Compat_NotificationActionContainer = 0x7f1001e3;
        public static final int Widget_Compat_NotificationActionText = 0x7f1001e4;

        private style() {}
    }
    public static final class styleable {
        public static final int ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color;
        public static final int[] ColorStateListItem;
        public static final int FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset;
        public static final int GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX;
        public static final int GradientColor_android_centerY;
        public static final int GradientColor_android_endColor;
        public static final int GradientColor_android_endX;
        public static final int GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor;
        public static final int GradientColor_android_startX;
        public static final int GradientColor_android_startY;
        public static final int GradientColor_android_tileMode;
        public static final int GradientColor_android_type;
        public static final int[] FontFamily;


        public static final int[] FontFamilyFont;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;

        private styleable() {}
        static {
            ColorStateListItem_alpha = 2;
            ColorStateListItem_android_alpha = 1;
            ColorStateListItem_android_color = 0;
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_fontVariationSettings = 4;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_android_ttcIndex = 3;
            FontFamilyFont_font = 5;
            FontFamilyFont_fontStyle = 6;
            FontFamilyFont_fontVariationSettings = 7;
            FontFamilyFont_fontWeight = 8;
            FontFamilyFont_ttcIndex = 9;
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            GradientColorItem_android_color = 0;
            GradientColorItem_android_offset = 1;
            GradientColor_android_centerColor = 7;
            GradientColor_android_centerX = 3;
            GradientColor_android_centerY = 4;
            GradientColor_android_endColor = 1;
            GradientColor_android_endX = 10;
            GradientColor_android_endY = 11;
            GradientColor_android_gradientRadius = 5;
            GradientColor_android_startColor = 0;
            GradientColor_android_startX = 8;
            GradientColor_android_startY = 9;
            GradientColor_android_tileMode = 6;
            GradientColor_android_type = 2;
            ColorStateListItem = new int[]{android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
            FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
            FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
            GradientColor = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
            GradientColorItem = new int[]{android.R.attr.color, android.R.attr.offset};
        }
    }
}
