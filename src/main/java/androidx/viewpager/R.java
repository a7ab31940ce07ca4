package androidx.viewpager;

public final class R {
    private R() {}

    public static final class attr {
        public static int alpha = 2130903084;

        public static int font = 2130903189;

        public static int fontProviderAuthority = 2130903191;

        public static int fontProviderCerts = 2130903192;

        public static int fontProviderFetchStrategy = 2130903194;

        public static int fontProviderFetchTimeout = 2130903195;

        public static int fontProviderPackage = 2130903196;

        public static int fontProviderQuery = 2130903197;

        public static int fontStyle = 2130903199;

        public static int fontVariationSettings = 2130903200;

        public static int fontWeight = 2130903201;

        public static int ttcIndex = 2130903373;

        private attr() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2131034219;

        public static int notification_icon_bg_color = 2131034220;

        public static int ripple_material_light = 2131034233;

        public static int secondary_text_default_material_light = 2131034235;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099729;

        public static int compat_button_inset_vertical_material = 2131099730;

        public static int compat_button_padding_horizontal_material = 2131099731;

        public static int compat_button_padding_vertical_material = 2131099732;

        public static int compat_control_corner_material = 2131099733;

        public static int compat_notification_large_icon_max_height = 2131099734;

        public static int compat_notification_large_icon_max_width = 2131099735;

        public static int notification_action_icon_size = 2131099748;

        public static int notification_action_text_size = 2131099749;

        public static int notification_big_circle_margin = 2131099750;

        public static int notification_content_margin_start = 2131099751;

        public static int notification_large_icon_height = 2131099752;

        public static int notification_large_icon_width = 2131099753;

        public static int notification_main_column_padding_top = 2131099754;

        public static int notification_media_narrow_margin = 2131099755;

        public static int notification_right_icon_size = 2131099756;

        public static int notification_right_side_padding_top = 2131099757;

        public static int notification_small_icon_background_padding = 2131099758;

        public static int notification_small_icon_size_as_large = 2131099759;

        public static int notification_subtext_size = 2131099760;

        public static int notification_top_pad = 2131099761;

        public static int notification_top_pad_large_text = 2131099762;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131165535;

        public static int notification_bg = 2131165536;

        public static int notification_bg_low = 2131165537;

        public static int notification_bg_low_normal = 2131165538;

        public static int notification_bg_low_pressed = 2131165539;

        public static int notification_bg_normal = 2131165540;

        public static int notification_bg_normal_pressed = 2131165541;

        public static int notification_icon_background = 2131165542;

        public static int notification_template_icon_bg = 2131165544;

        public static int notification_template_icon_low_bg = 2131165545;

        public static int notification_tile_bg = 2131165546;

        public static int notify_panel_notification_icon_bg = 2131165550;

        private drawable() {}
    }

    public static final class id {
        public static int action_container = 2131230766;

        public static int action_divider = 2131230768;

        public static int action_image = 2131230769;

        public static int action_text = 2131230775;

        public static int actions = 2131230776;

        public static int async = 2131230786;

        public static int blocking = 2131230789;

        public static int chronometer = 2131230889;

        public static int forever = 2131230918;

        public static int icon = 2131230931;

        public static int icon_group = 2131230932;

        public static int info = 2131230935;

        public static int italic = 2131230938;

        public static int line1 = 2131230940;

        public static int line3 = 2131230941;

        public static int normal = 2131230952;

        public static int notification_background = 2131230953;

        public static int notification_main_column = 2131230954;

        public static int notification_main_column_container = 2131230955;

        public static int right_icon = 2131230969;

        public static int right_side = 2131230970;

        public static int tag_transition_group = 2131231022;

        public static int tag_unhandled_key_event_manager = 2131231023;

        public static int tag_unhandled_key_listeners = 2131231024;

        public static int text = 2131231026;

        public static int text2 = 2131231027;

        public static int time = 2131231030;

        public static int title = 2131231031;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131296262;

        private integer() {}
    }

    public static final class layout {
        public static int notification_action = 2131427950;

        public static int notification_action_tombstone = 2131427951;

        public static int notification_template_custom_big = 2131427952;

        public static int notification_template_icon_group = 2131427953;

        public static int notification_template_part_chronometer = 2131427954;

        public static int notification_template_part_time = 2131427955;

        private layout() {}
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131624381;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131689751;

        public static int TextAppearance_Compat_Notification_Info = 2131689752;

        public static int TextAppearance_Compat_Notification_Line2 = 2131689753;

        public static int TextAppearance_Compat_Notification_Time = 2131689754;

        public static int TextAppearance_Compat_Notification_Title = 2131689755;

        public static int Widget_Compat_NotificationActionContainer = 2131689868;

        public static int Widget_Compat_NotificationActionText = 2131689869;

        private style() {}
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_lStar = 4;

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int FontFamilyFont_android_font = 0;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        public static int[] ColorStateListItem;

        public static int[] FontFamily;

        public static int[] FontFamilyFont;

        public static int[] GradientColor;

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;

        public static int[] GradientColorItem;

        static {
            ColorStateListItem = new int[] {
                16843173,
                16843551,
                16844359,
                2130903084,
                2130903221
            };
            FontFamily = new int[] {
                2130903191,
                2130903192,
                2130903193,
                2130903194,
                2130903195,
                2130903196,
                2130903197,
                2130903198
            };
            FontFamilyFont = new int[] {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903189,
                2130903199,
                2130903200,
                2130903201,
                2130903373
            };
            GradientColor = new int[] {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
            };
            GradientColorItem = new int[] {
                16843173,
                16844052
            };
        }

        private styleable() {}
    }
}
