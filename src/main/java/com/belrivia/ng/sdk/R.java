package com.belrivia.ng.sdk;

public final class R {

   public static final class string {

      public static final int mute_button = 0x7f130186;
      public static final int unmute_button = 0x7f13036e;

      public static final int custom_cta_ad_customisation_label = 0x7f130090;

      public static final int skip_ad = 0x7f1301b7;
      public static final int close_card_votes = 0x7f130078;
      public static final int feedback_form = 0x7f1300d9;

      public static final int loading = 0x7f13011a;

      public static final int btn_browser_forward_content_description = 0x7f13006a;

      public static final int no_external_browser_found = 0x7f130190;

      public static final int btn_browser_refresh_content_description = 0x7f13006c;

      public static final int btn_browser_close_content_description = 0x7f130069;

      public static final int btn_browser_backward_content_description = 0x7f130068;

      public static final int btn_browser_open_content_description = 0x7f13006b;

      public static final int browser_hostname_content_description = 0x7f130067;

      public static final int content_info_icon = 0x7f13008d;

      public static final int custom_cta_button = 0x7f130091;

      public static final int learn_more = 0x7f130117;

      public static final int learn_more_default_content_desc = 0x7f130118;

      public static final int learn_more_icon_default = 0x7f130119;
   }

   public static final class bool {

      public static final int is_tablet = 0x7f050006;
   }

   public static final class color {

      public static final int black_transparent = 0x7f06004f;
      public static final int countdown_bg = 0x7f06009b;
      public static final int learn_more_black = 0x7f0600f1;
      public static final int learn_more_white = 0x7f0600f2;
      public static final int progressbar_bg = 0x7f06045a;
      public static final int ui_ctrl_almost_white = 0x7f0604bf;
      public static final int ui_ctrl_black = 0x7f0604c0;
      public static final int ui_ctrl_grey = 0x7f0604c1;
      public static final int ui_semitransparent = 0x7f0604c2;
   }

   public static final class dimen {

      /**
       * Size of the Mute View button.
       */
      public static final int mute_view_size = 0x7f070452;
      /**
       * Size of the Skip View button.
       */
      public static final int skip_view_size = 0x7f070473;
      /**
       * Size of the Replay View button.
       */
      public static final int replay_view_size = 0x7f070471;

      public static final int close_view_size = 0x7f07006b;

      public static final int cta_font_size = 0x7f070073;

      public static final int learn_more_margin_default = 0x7f0700fb;
      public static final int learn_more_large_padding_end = 0x7f0700f7;
      public static final int learn_more_large_padding_start = 0x7f0700f8;
      public static final int learn_more_large_padding_bottom = 0x7f0700f6;
      public static final int learn_more_large_padding_top = 0x7f0700f9;

      public static final int learn_more_icon_large_padding_end = 0x7f0700ef;
      public static final int learn_more_icon_large_padding_start = 0x7f0700f0;
      public static final int learn_more_icon_large_padding_bottom = 0x7f0700ee;
      public static final int learn_more_icon_large_padding_top = 0x7f0700f1;

      public static final int learn_more_medium_padding_top = 0x7f0700ff;
      public static final int learn_more_medium_padding_bottom = 0x7f0700fc;
      public static final int learn_more_medium_padding_end = 0x7f0700fd;
      public static final int learn_more_medium_padding_start = 0x7f0700fe;


      public static final int learn_more_default_padding_end = 0x7f0700ea;
      public static final int learn_more_default_padding_start = 0x7f0700eb;
      public static final int learn_more_default_padding_bottom = 0x7f0700e9;
      public static final int learn_more_default_padding_top = 0x7f0700ec;
      public static final int learn_more_default_text_size = 0x7f0700ed;

      public static final int learn_more_icon_medium_padding_end = 0x7f0700f3;
      public static final int learn_more_icon_medium_padding_start = 0x7f0700f4;
      public static final int learn_more_icon_medium_padding_bottom = 0x7f0700f2;
      public static final int learn_more_icon_medium_padding_top = 0x7f0700f5;

      public static final int big_cta_font_size = 0x7f070061;

      public static final int learn_more_bottom_up_margin_end = 0x7f0700e8;
      public static final int learn_more_bottom_up_margin_bottom = 0x7f0700e7;
      public static final int learn_more_bottom_down_margin_end = 0x7f0700e6;
      public static final int learn_more_bottom_down_margin_bottom = 0x7f0700e5;

      public static final int learn_more_medium_text_size = 0x7f070100;
      public static final int learn_more_large_text_size = 0x7f0700fa;

   }

   public static final class drawable {

      public static final int browser_bottom_button_layout_bg = 0x7f080157;
      public static final int browser_progress_bar = 0x7f080160;
      public static final int browser_back_disabled = 0x7f080153;
      public static final int browser_forward_disabled = 0x7f08015d;
      public static final int browser_forward = 0x7f08015c;
      public static final int browser_circle_close = 0x7f080158;
      public static final int browser_open_in_browser = 0x7f08015f;
      public static final int browser_secure_connection = 0x7f080161;

      public static final int browser_top_button_layout_bg = 0x7f080162;

      public static final int browser_back = 0x7f080152;
      public static final int browser_background = 0x7f080154;
      public static final int circle_progress_background = 0x7f08018e;

      public static final int browser_close = 0x7f080159;
      public static final int browser_core_lock = 0x7f08015a;
      public static final int browser_core_refresh = 0x7f08015b;
      public static final int browser_forward_selector = 0x7f08015e;
      public static final int browser_backward_selector = 0x7f080156;
      public static final int browser_background_selector = 0x7f080155;
      public static final int ic_human = 0x7f08020d;
      public static final int open_url_background = 0x7f0802d1;
      public static final int pn_circular_progress = 0x7f0802d5;


      public static final int learn_more_background = 0x7f080281;

      public static final int close_card_button = 0x7f08018f;

      public static final int timer_count_down_background = 0x7f08032f;
   }

   public static final class layout {

      public static final int timer_count_down = 0x7f0d0198;

      public static final int open_url = 0x7f0d0176;

      public static final int linear_player_count_down = 0x7f0d0128;

      public static final int progress_count_down = 0x7f0d018f;

      public static final int content_info_left_aligned_layout = 0x7f0d00df;

      public static final int activity_internal_browser = 0x7f0d001c;

      public static final int player_count_down = 0x7f0d0177;

      public static final int controls = 0x7f0d00e0;
   }

   public static final class mipmap {

      /**
       * Image of the Mute button.
       */
      public static final int mute = 0x7f100005;
      /**
       * Image of the Skip button.
       */
      public static final int skip = 0x7f10001a;
      /**
       * Image of the Unmute button.
       */
      public static final int unmute = 0x7f10001b;

      public static final int close = 0x7f100000;

      public static final int redirect = 0x7f100006;

      public static final int redirectios = 0x7f100007;

      public static final int replay = 0x7f100008;

   }

   public static final class raw {

      public static final int shape_corner = 0x7f12000f;
   }

   public static final class style {

      public static final int BrowserActivityTheme = 0x7f140131;
      public static final int browserProgressBar = 0x7f140516;
   }

   public static final class attr {

      public static final int siBorderAlpha = 0x7f0404a3;
      public static final int siTriangleHeight = 0x7f0404ae;
      public static final int siBorderWidth = 0x7f0404a6;
      public static final int siSquare = 0x7f0404aa;
      public static final int siRadius = 0x7f0404a8;
      public static final int siBorderColor = 0x7f0404a4;
      public static final int siStrokeCap = 0x7f0404ab;
      public static final int siBorderType = 0x7f0404a5;
      public static final int siShape = 0x7f0404a9;
      public static final int siForeground = 0x7f0404a7;
      public static final int siStrokeJoin = 0x7f0404ac;
      public static final int siArrowPosition = 0x7f0404a2;
      public static final int siStrokeMiter = 0x7f0404ad;

   }

   public static final class styleable {

      public static final int ShaderImageView_siArrowPosition = 0;
      public static final int ShaderImageView_siBorderAlpha = 1;
      public static final int ShaderImageView_siBorderColor = 2;
      public static final int ShaderImageView_siBorderType = 3;
      public static final int ShaderImageView_siBorderWidth = 4;
      public static final int ShaderImageView_siForeground = 5;
      public static final int ShaderImageView_siRadius = 6;
      public static final int ShaderImageView_siShape = 7;
      public static final int ShaderImageView_siSquare = 8;
      public static final int ShaderImageView_siStrokeCap = 9;
      public static final int ShaderImageView_siStrokeJoin = 10;
      public static final int ShaderImageView_siStrokeMiter = 11;
      public static final int ShaderImageView_siTriangleHeight = 12;
      public static final int[] ShaderImageView = new int[]{
            0x7f0404a2, 0x7f0404a3, 0x7f0404a4, 0x7f0404a5, 0x7f0404a6, 0x7f0404a7,
            0x7f0404a8, 0x7f0404a9, 0x7f0404aa, 0x7f0404ab, 0x7f0404ac, 0x7f0404ad, 0x7f0404ae};
   }

   public static final class id {

      public static final int button_fullscreen_close_small = 0x7f0a010b;

      public static final int tv_context_text = 0x7f0a04cb;

      public static final int button_fullscreen_close = 0x7f0a010a;

      public static final int ic_context_icon = 0x7f0a0210;

      public static final int mraidCloseButton = 0x7f0a0380;
      public static final int mraid_ad_view = 0x7f0a0381;
      public static final int stroke = 0x7f0a0479;
      public static final int progressSkipView = 0x7f0a0403;
      public static final int muteView = 0x7f0a039d;
      public static final int bevel = 0x7f0a0089;
      public static final int fill = 0x7f0a01b5;
      public static final int webView = 0x7f0a0508;
      public static final int progressBar = 0x7f0a0402;
      public static final int videoPlayerLayout = 0x7f0a04f5;
      public static final int videoPlayerLayoutContainer = 0x7f0a04f6;


      public static final int skipView_small = 0x7f0a0454;

      public static final int endcard_close_countdown_view = 0x7f0a01a7;

      public static final int round = 0x7f0a041e;

      public static final int ic_context_icon_custom = 0x7f0a0211;

      public static final int left = 0x7f0a033d;

      public static final int btnForward = 0x7f0a00de;

      public static final int openURLOldIcon = 0x7f0a03c3;

      public static final int square = 0x7f0a046a;

      public static final int tvHostname = 0x7f0a04be;

      public static final int openURL = 0x7f0a03c1;

      public static final int btnBackward = 0x7f0a00dc;

      public static final int btnLayoutTop = 0x7f0a00e0;
      public static final int openURLIcon = 0x7f0a03c2;

      public static final int uxLayout = 0x7f0a04ef;

      public static final int btnRefresh = 0x7f0a00e1;

      public static final int end_card_skip_view_small = 0x7f0a01a6;

      public static final int btnLayoutBottom = 0x7f0a00df;

      public static final int right = 0x7f0a041a;

      public static final int openUrlLayout = 0x7f0a03c4;

      public static final int button_fullscreen_skip_small = 0x7f0a010d;

      public static final int progress_container = 0x7f0a0405;

      public static final int butt = 0x7f0a0105;

      public static final int button_fullscreen_skip = 0x7f0a010c;

      public static final int miter = 0x7f0a0376;

      public static final int end_card_skip_view = 0x7f0a01a5;

      public static final int skipView = 0x7f0a0453;
      public static final int close_view = 0x7f0a0130;
      public static final int view_progress_text = 0x7f0a04fd;
      public static final int textureView = 0x7f0a04a7;
      public static final int view_progress_bar = 0x7f0a04fc;

      public static final int btnClose = 0x7f0a00dd;

      public static final int timer_container = 0x7f0a04a9;

   }


}
