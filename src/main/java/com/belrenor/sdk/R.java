package com.belrenor.sdk;

/**
 * Holds the integer resource ids of the sdm_ resources, one nested class per resource type, in the
 * usual Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Every value
 * here starts with 0x7f, so each id belongs to the app's own package and not the framework. Within
 * one nested class all values share the same type byte, and that byte differs between classes.
 * Lookups such as getResources().getColor(id) or findViewById(id) work only while these numbers
 * match the ids in the packaged resource table. If they drift, a call either finds nothing or
 * silently gets a neighbouring resource of the same type.
 */
public final class R {
  /**
   * The private constructor keeps the outer class from being instantiated, since it only carries
   * static fields.
   */
  private R() {}

  /**
   * Type byte 0x05 for every entry. The 21 entries run without a gap from 0x00bb to 0x00cf, in the
   * same alphabetical order as the names, so each field is one more than the field above it.
   */
  public static final class color {
    /**
     * Worked example: 0x7f0500bb splits into package 0x7f, type 0x05 and entry 0x00bb (187). The
     * next field, 0x7f0500bc, is entry 188. The fields are public static but not final, so they
     * are not compile-time constants. They cannot be used as case labels in a switch, and callers
     * read the current field value at run time instead of having it copied into their own class
     * files.
     */
    public static int sdm_color_40000000=0x7f0500bb;
    public static int sdm_color_73000000=0x7f0500bc;
    public static int sdm_color_99000000=0x7f0500bd;
    public static int sdm_color_999999=0x7f0500be;
    public static int sdm_color_cccccc=0x7f0500bf;
    public static int sdm_color_confirm_dialog_continue=0x7f0500c0;
    public static int sdm_color_confirm_dialog_line=0x7f0500c1;
    public static int sdm_color_cta_text=0x7f0500c2;
    public static int sdm_color_d9ffffff=0x7f0500c3;
    public static int sdm_color_ff000000=0x7f0500c4;
    public static int sdm_color_red_packet_glod=0x7f0500c5;
    public static int sdm_color_red_packet_glod2=0x7f0500c6;
    public static int sdm_color_reload_button=0x7f0500c7;
    public static int sdm_color_spread=0x7f0500c8;
    public static int sdm_confirm_dialog_0244e5=0x7f0500c9;
    public static int sdm_confirm_dialog_cccccc=0x7f0500ca;
    public static int sdm_confirm_dialog_d8d8d8=0x7f0500cb;
    public static int sdm_confirm_dialog_d9000000=0x7f0500cc;
    public static int sdm_dailog_background_color=0x7f0500cd;
    public static int sdm_splash_background_color=0x7f0500ce;
    public static int sdm_splash_cta_color_single=0x7f0500cf;
    /**
     * Private so that this holder of ids is never instantiated; the same holds for every nested
     * class below.
     */
    private color() {}
  }

  /**
   * Type byte 0x06. The 41 entries run from 0x01e9 to 0x0211 with no gap, one per line in name
   * order. Adding or removing a name in the middle of this range would move every later entry by
   * one if the table is rebuilt, so the whole block has to be updated together.
   */
  public static final class dimen {
    /**
     * Worked example: 0x7f0601e9 splits into type 0x06 and entry 0x01e9 (489). The last field in
     * this block, 0x7f060211, is entry 529, which is 40 steps further for 41 fields.
     */
    public static int sdm_confirm_dialog_btn_height=0x7f0601e9;
    public static int sdm_confirm_dialog_margin=0x7f0601ea;
    public static int sdm_confirm_dialog_text_size_large=0x7f0601eb;
    public static int sdm_confirm_dialog_text_size_normal=0x7f0601ec;
    public static int sdm_myoffer_ad_choice_margin_bottom=0x7f0601ed;
    public static int sdm_myoffer_ad_choice_margin_right=0x7f0601ee;
    public static int sdm_myoffer_ad_choice_margin_right_media_view=0x7f0601ef;
    public static int sdm_myoffer_banner_ad_logo_height=0x7f0601f0;
    public static int sdm_myoffer_banner_ad_logo_height_l=0x7f0601f1;
    public static int sdm_myoffer_banner_ad_logo_height_s=0x7f0601f2;
    public static int sdm_myoffer_banner_ad_logo_height_xs=0x7f0601f3;
    public static int sdm_myoffer_banner_ad_logo_width=0x7f0601f4;
    public static int sdm_myoffer_banner_ad_logo_width_l=0x7f0601f5;
    public static int sdm_myoffer_banner_ad_logo_width_s=0x7f0601f6;
    public static int sdm_myoffer_banner_ad_logo_width_xs=0x7f0601f7;
    public static int sdm_myoffer_half_screen_button_size=0x7f0601f8;
    public static int sdm_myoffer_half_screen_desc_size_landscape=0x7f0601f9;
    public static int sdm_myoffer_half_screen_desc_size_portrait=0x7f0601fa;
    public static int sdm_myoffer_half_screen_feedback_button_padding_left_right=0x7f0601fb;
    public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom=0x7f0601fc;
    public static int sdm_myoffer_half_screen_icon_size=0x7f0601fd;
    public static int sdm_myoffer_half_screen_title_size_landscape=0x7f0601fe;
    public static int sdm_myoffer_half_screen_title_size_portrait=0x7f0601ff;
    public static int sdm_myoffer_landscape_banner_cta_max_width=0x7f060200;
    public static int sdm_myoffer_landscape_banner_cta_padding_horizontal=0x7f060201;
    public static int sdm_myoffer_normal_ad_logo_height=0x7f060202;
    public static int sdm_myoffer_normal_ad_logo_width=0x7f060203;
    public static int sdm_myoffer_panel_text_size_large=0x7f060204;
    public static int sdm_myoffer_panel_text_size_middle=0x7f060205;
    public static int sdm_myoffer_panel_text_size_small=0x7f060206;
    public static int sdm_myoffer_splash_cta_height=0x7f060207;
    public static int sdm_myoffer_splash_cta_padding_horizontal=0x7f060208;
    public static int sdm_myoffer_splash_cta_padding_horizontal_v2=0x7f060209;
    public static int sdm_myoffer_splash_cta_text_size=0x7f06020a;
    public static int sdm_myoffer_spread_max_distance_large=0x7f06020b;
    public static int sdm_myoffer_spread_max_distance_normal=0x7f06020c;
    public static int sdm_myoffer_template_margin_bottom=0x7f06020d;
    public static int sdm_myoffer_template_margin_white=0x7f06020e;
    public static int sdm_splash_1001_assembly_land_content_inset_top=0x7f06020f;
    public static int sdm_splash_1001_top_chrome_margin_land=0x7f060210;
    public static int sdm_splash_1001_top_chrome_margin_port=0x7f060211;
    private dimen() {}
  }

  /**
   * Type byte 0x07. The 141 entries run contiguously from 0x0215 to 0x02a1 in name order. Fields
   * whose names differ only by a numeric or letter suffix still sit on separate, adjacent entries,
   * so each needs its own exact value.
   */
  public static final class drawable {
    /**
     * Worked example: 0x7f070215 is entry 0x0215 (533) of type 0x07. Counting one per field down
     * to the last drawable gives 0x02a1 (673), and 673 − 533 + 1 = 141 fields.
     */
    public static int sdm_browser_close_icon=0x7f070215;
    public static int sdm_browser_left_icon=0x7f070216;
    public static int sdm_browser_refresh_icon=0x7f070217;
    public static int sdm_browser_right_icon=0x7f070218;
    public static int sdm_browser_unleft_icon=0x7f070219;
    public static int sdm_browser_unright_icon=0x7f07021a;
    public static int sdm_confirm_dialog_btn_cta=0x7f07021b;
    public static int sdm_core_blue_corner_button_bg=0x7f07021c;
    public static int sdm_core_icon_close=0x7f07021d;
    public static int sdm_core_loading=0x7f07021e;
    public static int sdm_core_warn_icon=0x7f07021f;
    public static int sdm_interaction_arrow_hor=0x7f070220;
    public static int sdm_interaction_arrow_up=0x7f070221;
    public static int sdm_interaction_arrow_vert=0x7f070222;
    public static int sdm_interaction_gesture=0x7f070223;
    public static int sdm_interaction_swipe_tv_bg=0x7f070224;
    public static int sdm_interaction_twist_icon=0x7f070225;
    public static int sdm_interaction_twist_left_arrow=0x7f070226;
    public static int sdm_interaction_twist_right_arrow=0x7f070227;
    public static int sdm_myoffer_ad_logo=0x7f070228;
    public static int sdm_myoffer_ad_logo_default=0x7f070229;
    public static int sdm_myoffer_arrow_down_v2=0x7f07022a;
    public static int sdm_myoffer_arrow_up=0x7f07022b;
    public static int sdm_myoffer_banner_close=0x7f07022c;
    public static int sdm_myoffer_base_close_icon=0x7f07022d;
    public static int sdm_myoffer_base_skip_icon=0x7f07022e;
    public static int sdm_myoffer_bg_ambience_border=0x7f07022f;
    public static int sdm_myoffer_bg_banner=0x7f070230;
    public static int sdm_myoffer_bg_banner_ad_choice=0x7f070231;
    public static int sdm_myoffer_bg_banner_native=0x7f070232;
    public static int sdm_myoffer_bg_bottom_banner=0x7f070233;
    public static int sdm_myoffer_bg_btn_cta_banner=0x7f070234;
    public static int sdm_myoffer_bg_btn_cta_banner_radius_24=0x7f070235;
    public static int sdm_myoffer_bg_btn_player_action_36=0x7f070236;
    public static int sdm_myoffer_bg_button_radius_12=0x7f070237;
    public static int sdm_myoffer_bg_button_round_border_white=0x7f070238;
    public static int sdm_myoffer_bg_circle_white=0x7f070239;
    public static int sdm_myoffer_bg_feedback_button=0x7f07023a;
    public static int sdm_myoffer_bg_feedback_dialog=0x7f07023b;
    public static int sdm_myoffer_bg_feedback_submit=0x7f07023c;
    public static int sdm_myoffer_bg_feedback_submit_normal=0x7f07023d;
    public static int sdm_myoffer_bg_feedback_submit_pressed=0x7f07023e;
    public static int sdm_myoffer_bg_feedback_textview=0x7f07023f;
    public static int sdm_myoffer_bg_feedback_textview_color=0x7f070240;
    public static int sdm_myoffer_bg_feedback_textview_cta_color=0x7f070241;
    public static int sdm_myoffer_bg_feedback_textview_normal=0x7f070242;
    public static int sdm_myoffer_bg_feedback_textview_pressed=0x7f070243;
    public static int sdm_myoffer_bg_red_radius_4=0x7f070244;
    public static int sdm_myoffer_bg_rv_double_retention_card=0x7f070245;
    public static int sdm_myoffer_bg_rv_double_retention_primary_btn=0x7f070246;
    public static int sdm_myoffer_bg_shake_border_thumb=0x7f070247;
    public static int sdm_myoffer_bg_shake_native_border_thumb=0x7f070248;
    public static int sdm_myoffer_bg_shake_thumb_hint=0x7f070249;
    public static int sdm_myoffer_bg_single_pic_splash_shake=0x7f07024a;
    public static int sdm_myoffer_bg_splash_bottom=0x7f07024b;
    public static int sdm_myoffer_bg_splash_card_bottom=0x7f07024c;
    public static int sdm_myoffer_bg_splash_card_cta=0x7f07024d;
    public static int sdm_myoffer_bg_splash_card_top=0x7f07024e;
    public static int sdm_myoffer_bg_splash_enter_immediately=0x7f07024f;
    public static int sdm_myoffer_bg_white_radius_14=0x7f070250;
    public static int sdm_myoffer_bubble_vibration_fallback_icon=0x7f070251;
    public static int sdm_myoffer_close_icon=0x7f070252;
    public static int sdm_myoffer_dash_white_line=0x7f070253;
    public static int sdm_myoffer_feedback_dialog_close=0x7f070254;
    public static int sdm_myoffer_feedback_icon=0x7f070255;
    public static int sdm_myoffer_finger_white_v1=0x7f070256;
    public static int sdm_myoffer_g2c_fullori_bg=0x7f070257;
    public static int sdm_myoffer_g2c_fullori_corner_bg=0x7f070258;
    public static int sdm_myoffer_g2c_fullori_finger=0x7f070259;
    public static int sdm_myoffer_g2c_gesture_arrow=0x7f07025a;
    public static int sdm_myoffer_g2c_gesture_bg=0x7f07025b;
    public static int sdm_myoffer_g2c_gift_chop=0x7f07025c;
    public static int sdm_myoffer_g2c_jump_confirm_bg=0x7f07025d;
    public static int sdm_myoffer_g2c_jump_confirm_cta_bg=0x7f07025e;
    public static int sdm_myoffer_g2c_lucky_bag_arrow=0x7f07025f;
    public static int sdm_myoffer_g2c_lucky_bag_mask=0x7f070260;
    public static int sdm_myoffer_g2c_question_dialog_bg=0x7f070261;
    public static int sdm_myoffer_g2c_question_dialog_cta_bg=0x7f070262;
    public static int sdm_myoffer_g2c_seek_bar_bg=0x7f070263;
    public static int sdm_myoffer_g2c_slide_finger=0x7f070264;
    public static int sdm_myoffer_g2c_white_line=0x7f070265;
    public static int sdm_myoffer_g2c_white_line_2=0x7f070266;
    public static int sdm_myoffer_g2c_white_point=0x7f070267;
    public static int sdm_myoffer_half_screen_bg_feedback_normal=0x7f070268;
    public static int sdm_myoffer_half_screen_bg_feedback_pressed=0x7f070269;
    public static int sdm_myoffer_icon_close_with_border=0x7f07026a;
    public static int sdm_myoffer_icon_red_packet=0x7f07026b;
    public static int sdm_myoffer_invalid_button_shape=0x7f07026c;
    public static int sdm_myoffer_invalid_button_shape_radius_24=0x7f07026d;
    public static int sdm_myoffer_left_white_arrow=0x7f07026e;
    public static int sdm_myoffer_letter_bottom=0x7f07026f;
    public static int sdm_myoffer_loading=0x7f070270;
    public static int sdm_myoffer_mask_half_shadow_bg=0x7f070271;
    public static int sdm_myoffer_native_bg_desc=0x7f070272;
    public static int sdm_myoffer_open_icon_gold=0x7f070273;
    public static int sdm_myoffer_panel_textview_2=0x7f070274;
    public static int sdm_myoffer_panel_textview_banner=0x7f070275;
    public static int sdm_myoffer_player_fail=0x7f070276;
    public static int sdm_myoffer_player_replay=0x7f070277;
    public static int sdm_myoffer_player_resume=0x7f070278;
    public static int sdm_myoffer_red_packet_bottom_half=0x7f070279;
    public static int sdm_myoffer_red_packet_cta_button=0x7f07027a;
    public static int sdm_myoffer_red_packet_ec_bottom=0x7f07027b;
    public static int sdm_myoffer_red_packet_ec_icon=0x7f07027c;
    public static int sdm_myoffer_red_packet_frame1=0x7f07027d;
    public static int sdm_myoffer_red_packet_frame2=0x7f07027e;
    public static int sdm_myoffer_red_packet_frame3=0x7f07027f;
    public static int sdm_myoffer_red_packet_frame4=0x7f070280;
    public static int sdm_myoffer_red_packet_frame5=0x7f070281;
    public static int sdm_myoffer_red_packet_frame6=0x7f070282;
    public static int sdm_myoffer_red_packet_receive_page_top=0x7f070283;
    public static int sdm_myoffer_reward_icon=0x7f070284;
    public static int sdm_myoffer_right_arrow=0x7f070285;
    public static int sdm_myoffer_rp_second_endcard_bg=0x7f070286;
    public static int sdm_myoffer_second_endcard_bg=0x7f070287;
    public static int sdm_myoffer_seek_bar_icon=0x7f070288;
    public static int sdm_myoffer_shake_icon=0x7f070289;
    public static int sdm_myoffer_skip_icon=0x7f07028a;
    public static int sdm_myoffer_slide_up_arrow_1=0x7f07028b;
    public static int sdm_myoffer_slide_up_arrow_2=0x7f07028c;
    public static int sdm_myoffer_slide_up_arrow_3=0x7f07028d;
    public static int sdm_myoffer_splash_ad_label_bg=0x7f07028e;
    public static int sdm_myoffer_splash_bg_info=0x7f07028f;
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem=0x7f070290;
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor=0x7f070291;
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white=0x7f070292;
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor=0x7f070293;
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active=0x7f070294;
    public static int sdm_myoffer_splash_bg_shake_hint_text=0x7f070295;
    public static int sdm_myoffer_splash_bg_skip=0x7f070296;
    public static int sdm_myoffer_splash_star=0x7f070297;
    public static int sdm_myoffer_splash_star_gray=0x7f070298;
    public static int sdm_myoffer_video_mute_icon=0x7f070299;
    public static int sdm_myoffer_video_mute_icon_s=0x7f07029a;
    public static int sdm_myoffer_video_mute_v2=0x7f07029b;
    public static int sdm_myoffer_video_no_mute_v2=0x7f07029c;
    public static int sdm_myoffer_webview_bg_reload_button=0x7f07029d;
    public static int sdm_myoffer_webview_reload_icon=0x7f07029e;
    public static int sdm_player_view_placeholder_icon=0x7f07029f;
    public static int sdm_reward_tips_icon=0x7f0702a0;
    public static int sdm_reward_tips_icon_check=0x7f0702a1;
    private drawable() {}
  }

  /**
   * Type byte 0x08. The sdm_ entries form one unbroken run from 0x03f6 to 0x051c (295 values). The
   * last field, view_main, sits well past that run, so the ids in this class are not one
   * contiguous range. Code must not derive one id from another by arithmetic.
   */
  public static final class id {
    /**
     * Worked example: 0x7f0803f6 is entry 0x03f6 (1014) of type 0x08. The last sdm_ field,
     * 0x7f08051c, is entry 1308; 1308 − 1014 + 1 = 295 fields.
     */
    public static int sdm_base_media_ad_close=0x7f0803f6;
    public static int sdm_base_media_view_content=0x7f0803f7;
    /**
     * Because its top byte is 0x7f, any value in this class meets the rule of View.setTag(int,
     * Object) that the key be an application resource id. A key with a top byte below 2 would make
     * that call throw IllegalArgumentException.
     */
    public static int sdm_bubble_delay_runnable_tag=0x7f0803f8;
    public static int sdm_bubble_vm_pending_runnables=0x7f0803f9;
    public static int sdm_confirm_dialog_center_line=0x7f0803fa;
    public static int sdm_confirm_dialog_center_line2=0x7f0803fb;
    public static int sdm_confirm_dialog_container=0x7f0803fc;
    public static int sdm_confirm_dialog_desc=0x7f0803fd;
    public static int sdm_confirm_dialog_download_now=0x7f0803fe;
    public static int sdm_confirm_dialog_give_up=0x7f0803ff;
    public static int sdm_confirm_dialog_icon=0x7f080400;
    public static int sdm_confirm_dialog_permission_manage=0x7f080401;
    public static int sdm_confirm_dialog_privacy_agreement=0x7f080402;
    public static int sdm_confirm_dialog_publisher_name=0x7f080403;
    public static int sdm_confirm_dialog_title=0x7f080404;
    public static int sdm_confirm_dialog_version_name=0x7f080405;
    public static int sdm_iv_left=0x7f080406;
    public static int sdm_iv_left_01=0x7f080407;
    public static int sdm_iv_left_02=0x7f080408;
    public static int sdm_iv_left_03=0x7f080409;
    public static int sdm_iv_left_04=0x7f08040a;
    public static int sdm_iv_left_bottom=0x7f08040b;
    public static int sdm_iv_left_top=0x7f08040c;
    public static int sdm_iv_right_01=0x7f08040d;
    public static int sdm_iv_right_02=0x7f08040e;
    public static int sdm_iv_right_03=0x7f08040f;
    public static int sdm_iv_right_bottom=0x7f080410;
    public static int sdm_iv_right_top=0x7f080411;
    public static int sdm_ll_title_desc=0x7f080412;
    public static int sdm_myoffer_ad_lable=0x7f080413;
    public static int sdm_myoffer_ad_local_logo=0x7f080414;
    public static int sdm_myoffer_ad_logo=0x7f080415;
    public static int sdm_myoffer_ad_logo_container=0x7f080416;
    public static int sdm_myoffer_banner_ad_desc=0x7f080417;
    public static int sdm_myoffer_banner_ad_from=0x7f080418;
    public static int sdm_myoffer_banner_ad_install_btn=0x7f080419;
    public static int sdm_myoffer_banner_ad_install_btn_container=0x7f08041a;
    public static int sdm_myoffer_banner_ad_logo_container=0x7f08041b;
    public static int sdm_myoffer_banner_ad_title=0x7f08041c;
    public static int sdm_myoffer_banner_center_line=0x7f08041d;
    public static int sdm_myoffer_banner_center_line2=0x7f08041e;
    public static int sdm_myoffer_banner_close=0x7f08041f;
    public static int sdm_myoffer_banner_desc=0x7f080420;
    public static int sdm_myoffer_banner_icon=0x7f080421;
    public static int sdm_myoffer_banner_icon_container=0x7f080422;
    public static int sdm_myoffer_banner_root=0x7f080423;
    public static int sdm_myoffer_banner_self_ad_logo=0x7f080424;
    public static int sdm_myoffer_banner_self_ad_logo_label=0x7f080425;
    public static int sdm_myoffer_banner_template_view=0x7f080426;
    public static int sdm_myoffer_banner_view_for_anim_player_id=0x7f080427;
    public static int sdm_myoffer_banner_view_id=0x7f080428;
    public static int sdm_myoffer_banner_web=0x7f080429;
    public static int sdm_myoffer_btn_close_ch_id=0x7f08042a;
    public static int sdm_myoffer_btn_close_header_view_id=0x7f08042b;
    public static int sdm_myoffer_btn_close_id=0x7f08042c;
    public static int sdm_myoffer_btn_countdown_close_id=0x7f08042d;
    public static int sdm_myoffer_btn_mute_id=0x7f08042e;
    public static int sdm_myoffer_button_group=0x7f08042f;
    public static int sdm_myoffer_center_line=0x7f080430;
    public static int sdm_myoffer_center_line1=0x7f080431;
    public static int sdm_myoffer_center_line2=0x7f080432;
    public static int sdm_myoffer_center_line3=0x7f080433;
    public static int sdm_myoffer_confirm_continue=0x7f080434;
    public static int sdm_myoffer_confirm_give_up=0x7f080435;
    public static int sdm_myoffer_confirm_line_1=0x7f080436;
    public static int sdm_myoffer_confirm_line_2=0x7f080437;
    public static int sdm_myoffer_confirm_msg=0x7f080438;
    public static int sdm_myoffer_count_down_view_id=0x7f080439;
    public static int sdm_myoffer_cta_button_major=0x7f08043a;
    public static int sdm_myoffer_cta_button_minor=0x7f08043b;
    public static int sdm_myoffer_disclaimer=0x7f08043c;
    public static int sdm_myoffer_end_card_id=0x7f08043d;
    public static int sdm_myoffer_feedback_container=0x7f08043e;
    public static int sdm_myoffer_feedback_et=0x7f08043f;
    public static int sdm_myoffer_feedback_iv_close=0x7f080440;
    public static int sdm_myoffer_feedback_ll_abnormal=0x7f080441;
    public static int sdm_myoffer_feedback_ll_id=0x7f080442;
    public static int sdm_myoffer_feedback_ll_nobg_id=0x7f080443;
    public static int sdm_myoffer_feedback_ll_report_ad_1=0x7f080444;
    public static int sdm_myoffer_feedback_ll_report_ad_2=0x7f080445;
    public static int sdm_myoffer_feedback_privacy_web_container=0x7f080446;
    public static int sdm_myoffer_feedback_tv_1=0x7f080447;
    public static int sdm_myoffer_feedback_tv_2=0x7f080448;
    public static int sdm_myoffer_feedback_tv_3=0x7f080449;
    public static int sdm_myoffer_feedback_tv_4=0x7f08044a;
    public static int sdm_myoffer_feedback_tv_5=0x7f08044b;
    public static int sdm_myoffer_feedback_tv_6=0x7f08044c;
    public static int sdm_myoffer_feedback_tv_7=0x7f08044d;
    public static int sdm_myoffer_feedback_tv_8=0x7f08044e;
    public static int sdm_myoffer_feedback_tv_9=0x7f08044f;
    public static int sdm_myoffer_feedback_tv_abnormal=0x7f080450;
    public static int sdm_myoffer_feedback_tv_commit=0x7f080451;
    public static int sdm_myoffer_feedback_tv_other_suggestion=0x7f080452;
    public static int sdm_myoffer_feedback_tv_report_ad=0x7f080453;
    public static int sdm_myoffer_feedback_tv_title=0x7f080454;
    public static int sdm_myoffer_fl_invalid_btn=0x7f080455;
    public static int sdm_myoffer_four_element_container=0x7f080456;
    public static int sdm_myoffer_four_element_container_bg=0x7f080457;
    public static int sdm_myoffer_four_element_container_subinfo=0x7f080458;
    public static int sdm_myoffer_full_screen_top_banner_cta=0x7f080459;
    public static int sdm_myoffer_full_screen_top_banner_desc=0x7f08045a;
    public static int sdm_myoffer_full_screen_top_banner_icon=0x7f08045b;
    public static int sdm_myoffer_full_screen_top_banner_title=0x7f08045c;
    public static int sdm_myoffer_full_screen_view_id=0x7f08045d;
    public static int sdm_myoffer_function_manage=0x7f08045e;
    public static int sdm_myoffer_g2c_click_text=0x7f08045f;
    public static int sdm_myoffer_g2c_ct_cta=0x7f080460;
    public static int sdm_myoffer_g2c_ct_min=0x7f080461;
    public static int sdm_myoffer_g2c_ct_sec=0x7f080462;
    public static int sdm_myoffer_g2c_fullori_bg=0x7f080463;
    public static int sdm_myoffer_g2c_fullori_container=0x7f080464;
    public static int sdm_myoffer_g2c_fullori_finger=0x7f080465;
    public static int sdm_myoffer_g2c_fullori_text=0x7f080466;
    public static int sdm_myoffer_g2c_gift_chop=0x7f080467;
    public static int sdm_myoffer_g2c_gift_group=0x7f080468;
    public static int sdm_myoffer_g2c_hint_text=0x7f080469;
    public static int sdm_myoffer_g2c_item_close_iv=0x7f08046a;
    public static int sdm_myoffer_g2c_item_container=0x7f08046b;
    public static int sdm_myoffer_g2c_item_finger=0x7f08046c;
    public static int sdm_myoffer_g2c_item_g2c_finger=0x7f08046d;
    public static int sdm_myoffer_g2c_item_g2c_fingerview=0x7f08046e;
    public static int sdm_myoffer_g2c_item_gift_icon=0x7f08046f;
    public static int sdm_myoffer_g2c_item_line=0x7f080470;
    public static int sdm_myoffer_g2c_item_lucky_bag_icon=0x7f080471;
    public static int sdm_myoffer_g2c_item_lucky_bag_iv=0x7f080472;
    public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv=0x7f080473;
    public static int sdm_myoffer_g2c_item_point=0x7f080474;
    public static int sdm_myoffer_g2c_item_ribbon=0x7f080475;
    public static int sdm_myoffer_g2c_jump_confirm_ignore=0x7f080476;
    public static int sdm_myoffer_g2c_picvertify=0x7f080477;
    public static int sdm_myoffer_g2c_picvertify_seekbar=0x7f080478;
    public static int sdm_myoffer_g2c_question_answer1=0x7f080479;
    public static int sdm_myoffer_g2c_question_answer2=0x7f08047a;
    public static int sdm_myoffer_g2c_question_title=0x7f08047b;
    public static int sdm_myoffer_g2c_slide_finger=0x7f08047c;
    public static int sdm_myoffer_g2c_slide_hint=0x7f08047d;
    public static int sdm_myoffer_g2c_white_line=0x7f08047e;
    public static int sdm_myoffer_guide2click_container=0x7f08047f;
    public static int sdm_myoffer_guide2click_mask=0x7f080480;
    public static int sdm_myoffer_guide_to_click_finger=0x7f080481;
    public static int sdm_myoffer_guide_to_click_hint=0x7f080482;
    public static int sdm_myoffer_half_screen_view_id=0x7f080483;
    public static int sdm_myoffer_header_panel_view_id=0x7f080484;
    public static int sdm_myoffer_img_red_packet_header=0x7f080485;
    public static int sdm_myoffer_include_4_element=0x7f080486;
    public static int sdm_myoffer_include_invalid_button_full_screen=0x7f080487;
    public static int sdm_myoffer_inctask_answer_hint=0x7f080488;
    public static int sdm_myoffer_inctask_answer_right=0x7f080489;
    public static int sdm_myoffer_inctask_answer_wrong=0x7f08048a;
    public static int sdm_myoffer_inctask_close_view=0x7f08048b;
    public static int sdm_myoffer_inctask_container=0x7f08048c;
    public static int sdm_myoffer_inctask_cta=0x7f08048d;
    public static int sdm_myoffer_inctask_desc=0x7f08048e;
    public static int sdm_myoffer_inctask_double_second_reward_text=0x7f08048f;
    public static int sdm_myoffer_inctask_icon=0x7f080490;
    public static int sdm_myoffer_inctask_overlay_subtitle=0x7f080491;
    public static int sdm_myoffer_inctask_overlay_title=0x7f080492;
    public static int sdm_myoffer_inctask_right_hint=0x7f080493;
    public static int sdm_myoffer_inctask_subtitle=0x7f080494;
    public static int sdm_myoffer_inctask_title=0x7f080495;
    public static int sdm_myoffer_invalid_btn=0x7f080496;
    public static int sdm_myoffer_iv_banner_icon=0x7f080497;
    public static int sdm_myoffer_letter_icon=0x7f080498;
    public static int sdm_myoffer_letter_top=0x7f080499;
    public static int sdm_myoffer_ll_ad_mute=0x7f08049a;
    public static int sdm_myoffer_ll_jump_confirm_container=0x7f08049b;
    public static int sdm_myoffer_ll_red_packet_price=0x7f08049c;
    public static int sdm_myoffer_ll_title_desc_container=0x7f08049d;
    public static int sdm_myoffer_ll_top_content=0x7f08049e;
    public static int sdm_myoffer_loading_id=0x7f08049f;
    public static int sdm_myoffer_main_resouce_container=0x7f0804a0;
    public static int sdm_myoffer_media_ad_bg_blur=0x7f0804a1;
    public static int sdm_myoffer_media_ad_container=0x7f0804a2;
    public static int sdm_myoffer_media_ad_cta=0x7f0804a3;
    public static int sdm_myoffer_media_ad_cta_container=0x7f0804a4;
    public static int sdm_myoffer_media_ad_icon=0x7f0804a5;
    public static int sdm_myoffer_media_ad_main_image=0x7f0804a6;
    public static int sdm_myoffer_media_ad_main_image_container=0x7f0804a7;
    public static int sdm_myoffer_media_ad_simple_player_view_no_g2c=0x7f0804a8;
    public static int sdm_myoffer_media_ad_video_player=0x7f0804a9;
    public static int sdm_myoffer_panel_cta_layout=0x7f0804aa;
    public static int sdm_myoffer_panel_view_blank=0x7f0804ab;
    public static int sdm_myoffer_permission_manage=0x7f0804ac;
    public static int sdm_myoffer_player_view_container_id=0x7f0804ad;
    public static int sdm_myoffer_player_view_cover_icon_id=0x7f0804ae;
    public static int sdm_myoffer_player_view_cover_img_id=0x7f0804af;
    public static int sdm_myoffer_player_view_fail_id=0x7f0804b0;
    public static int sdm_myoffer_player_view_id=0x7f0804b1;
    public static int sdm_myoffer_player_view_progress_bar_id=0x7f0804b2;
    public static int sdm_myoffer_player_view_replay_img_id=0x7f0804b3;
    public static int sdm_myoffer_player_view_resume_img_id=0x7f0804b4;
    public static int sdm_myoffer_privacy_agreement=0x7f0804b5;
    public static int sdm_myoffer_publisher_name=0x7f0804b6;
    public static int sdm_myoffer_red_packet_ad_bless=0x7f0804b7;
    public static int sdm_myoffer_red_packet_ad_bless_2=0x7f0804b8;
    public static int sdm_myoffer_red_packet_ad_hint_link=0x7f0804b9;
    public static int sdm_myoffer_red_packet_ad_icon=0x7f0804ba;
    public static int sdm_myoffer_red_packet_ad_icon_2=0x7f0804bb;
    public static int sdm_myoffer_red_packet_ad_title=0x7f0804bc;
    public static int sdm_myoffer_red_packet_ad_title_2=0x7f0804bd;
    public static int sdm_myoffer_red_packet_anim_open_icon=0x7f0804be;
    public static int sdm_myoffer_red_packet_cover=0x7f0804bf;
    public static int sdm_myoffer_red_packet_cta=0x7f0804c0;
    public static int sdm_myoffer_red_packet_half_bottombg=0x7f0804c1;
    public static int sdm_myoffer_red_packet_half_topbg=0x7f0804c2;
    public static int sdm_myoffer_red_packet_open_icon=0x7f0804c3;
    public static int sdm_myoffer_red_packet_receive_page=0x7f0804c4;
    public static int sdm_myoffer_rl=0x7f0804c5;
    public static int sdm_myoffer_rl_root=0x7f0804c6;
    public static int sdm_myoffer_rl_title=0x7f0804c7;
    public static int sdm_myoffer_rv_double_retention_btn_accept=0x7f0804c8;
    public static int sdm_myoffer_rv_double_retention_tv_message=0x7f0804c9;
    public static int sdm_myoffer_rv_double_retention_tv_reject=0x7f0804ca;
    public static int sdm_myoffer_second_ec_ad_desc=0x7f0804cb;
    public static int sdm_myoffer_second_ec_ad_icon=0x7f0804cc;
    public static int sdm_myoffer_second_ec_ad_poster=0x7f0804cd;
    public static int sdm_myoffer_second_ec_ad_title=0x7f0804ce;
    public static int sdm_myoffer_second_ec_container=0x7f0804cf;
    public static int sdm_myoffer_second_ec_cta=0x7f0804d0;
    public static int sdm_myoffer_shake_border_view=0x7f0804d1;
    public static int sdm_myoffer_shake_hint_text=0x7f0804d2;
    public static int sdm_myoffer_shake_text_hint_img=0x7f0804d3;
    public static int sdm_myoffer_shake_text_hint_title=0x7f0804d4;
    public static int sdm_myoffer_simple_background=0x7f0804d5;
    public static int sdm_myoffer_simple_main_image=0x7f0804d6;
    public static int sdm_myoffer_special_cancel_text=0x7f0804d7;
    public static int sdm_myoffer_special_countdown_text=0x7f0804d8;
    public static int sdm_myoffer_splash_ad_bottom_bg=0x7f0804d9;
    public static int sdm_myoffer_splash_ad_bottom_container=0x7f0804da;
    public static int sdm_myoffer_splash_ad_bottom_slide_hint=0x7f0804db;
    public static int sdm_myoffer_splash_ad_bottom_slide_icon=0x7f0804dc;
    public static int sdm_myoffer_splash_ad_bottom_slide_title=0x7f0804dd;
    public static int sdm_myoffer_splash_ad_content_image_area=0x7f0804de;
    public static int sdm_myoffer_splash_ad_cta_layout=0x7f0804df;
    public static int sdm_myoffer_splash_ad_lable=0x7f0804e0;
    public static int sdm_myoffer_splash_ad_lable_area=0x7f0804e1;
    public static int sdm_myoffer_splash_ad_title=0x7f0804e2;
    public static int sdm_myoffer_splash_ambience_bg=0x7f0804e3;
    public static int sdm_myoffer_splash_bg=0x7f0804e4;
    public static int sdm_myoffer_splash_cta_shake=0x7f0804e5;
    public static int sdm_myoffer_splash_cta_text=0x7f0804e6;
    public static int sdm_myoffer_splash_desc=0x7f0804e7;
    public static int sdm_myoffer_splash_endcard_count_down_text=0x7f0804e8;
    public static int sdm_myoffer_splash_endcard_cta=0x7f0804e9;
    public static int sdm_myoffer_splash_endcard_desc=0x7f0804ea;
    public static int sdm_myoffer_splash_endcard_header_container=0x7f0804eb;
    public static int sdm_myoffer_splash_endcard_icon=0x7f0804ec;
    public static int sdm_myoffer_splash_endcard_shake_hint_text=0x7f0804ed;
    public static int sdm_myoffer_splash_endcard_title=0x7f0804ee;
    public static int sdm_myoffer_splash_endcard_top_bg=0x7f0804ef;
    public static int sdm_myoffer_splash_enter_immediately=0x7f0804f0;
    public static int sdm_myoffer_splash_enter_immediately_area=0x7f0804f1;
    public static int sdm_myoffer_splash_enter_immediately_icon=0x7f0804f2;
    public static int sdm_myoffer_splash_enter_immediately_row=0x7f0804f3;
    public static int sdm_myoffer_splash_icon=0x7f0804f4;
    public static int sdm_myoffer_splash_root=0x7f0804f5;
    public static int sdm_myoffer_splash_shake_border_img=0x7f0804f6;
    public static int sdm_myoffer_splash_shake_hint_text=0x7f0804f7;
    public static int sdm_myoffer_splash_skip=0x7f0804f8;
    public static int sdm_myoffer_splash_skip_area=0x7f0804f9;
    public static int sdm_myoffer_splash_web=0x7f0804fa;
    public static int sdm_myoffer_template_bg_desc=0x7f0804fb;
    public static int sdm_myoffer_title_desc=0x7f0804fc;
    public static int sdm_myoffer_tv_banner_desc=0x7f0804fd;
    public static int sdm_myoffer_tv_banner_desc2=0x7f0804fe;
    public static int sdm_myoffer_tv_banner_title=0x7f0804ff;
    public static int sdm_myoffer_tv_countdown_text=0x7f080500;
    public static int sdm_myoffer_tv_red_packet_number=0x7f080501;
    public static int sdm_myoffer_tv_reward_tips_icon_id=0x7f080502;
    public static int sdm_myoffer_tv_reward_tips_id=0x7f080503;
    public static int sdm_myoffer_tv_reward_tips_ll_id=0x7f080504;
    public static int sdm_myoffer_version_name=0x7f080505;
    public static int sdm_myoffer_wave_anim_image=0x7f080506;
    public static int sdm_myoffer_wave_anim_image2=0x7f080507;
    public static int sdm_swipe_arrow_horizontal_full=0x7f080508;
    public static int sdm_swipe_arrow_vertical_full=0x7f080509;
    public static int sdm_swipe_cross_horizontal_full=0x7f08050a;
    public static int sdm_swipe_cross_vertical_full=0x7f08050b;
    public static int sdm_swipe_finger_cross=0x7f08050c;
    public static int sdm_swipe_finger_horizontal=0x7f08050d;
    public static int sdm_swipe_finger_vertical=0x7f08050e;
    public static int sdm_swipe_hint_text=0x7f08050f;
    public static int sdm_swipe_interaction_host=0x7f080510;
    public static int sdm_swipe_stack_cross=0x7f080511;
    public static int sdm_swipe_stack_horizontal=0x7f080512;
    public static int sdm_swipe_stack_vertical=0x7f080513;
    public static int sdm_tv_splash_shake_hint_icon=0x7f080514;
    public static int sdm_tv_splash_shake_hint_text=0x7f080515;
    public static int sdm_tv_splash_shake_view_hint_text=0x7f080516;
    public static int sdm_tv_splash_shake_view_icon=0x7f080517;
    public static int sdm_twist_bottom_guide_container=0x7f080518;
    public static int sdm_twist_main_title=0x7f080519;
    public static int sdm_twist_phone_icon=0x7f08051a;
    public static int sdm_twist_subtitle=0x7f08051b;
    public static int sdm_web_load_fail_refresh=0x7f08051c;
    /**
     * Entry 0x0587 is 107 above 0x051c, the last sdm_ id, so 106 entry numbers between them are
     * not named in this class. This value has to be kept exactly as it is and not renumbered to
     * follow the block above.
     */
    public static int view_main=0x7f080587;
    private id() {}
  }

  /**
   * Type byte 0x0b. The 125 entries run contiguously from 0x0130 to 0x01ac in name order. These
   * are the values to pass to LayoutInflater.inflate. An id from another nested class would have
   * the wrong type byte and would not resolve to a layout.
   */
  public static final class layout {
    /**
     * Worked example: 0x7f0b0130 is entry 0x0130 (304) of type 0x0b. The last layout, 0x7f0b01ac,
     * is entry 428; 428 − 304 + 1 = 125.
     */
    public static int sdm_base_myoffer_media_ad_view=0x7f0b0130;
    public static int sdm_confirm=0x7f0b0131;
    /**
     * The size-suffixed layout names are distinct entries, each one above the previous in name
     * order. Choosing among them means choosing the field, not offsetting from one of them.
     */
    public static int sdm_myoffer_banner_ad_layout_300x250=0x7f0b0132;
    /**
     * This field is exactly one entry above the 300x250 field above it, which matches name order
     * and not the numbers in the names.
     */
    public static int sdm_myoffer_banner_ad_layout_320x50=0x7f0b0133;
    public static int sdm_myoffer_banner_ad_layout_320x90=0x7f0b0134;
    public static int sdm_myoffer_banner_ad_layout_728x90=0x7f0b0135;
    public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90=0x7f0b0136;
    public static int sdm_myoffer_banner_ad_layout_pure_picture=0x7f0b0137;
    public static int sdm_myoffer_banner_ad_layout_template=0x7f0b0138;
    /**
     * The banner_native_ block follows the banner_ block with no gap, so any name added between
     * them would shift both groups.
     */
    public static int sdm_myoffer_banner_native_ad_layout_300x250=0x7f0b0139;
    public static int sdm_myoffer_banner_native_ad_layout_320x50=0x7f0b013a;
    public static int sdm_myoffer_banner_native_ad_layout_320x90=0x7f0b013b;
    public static int sdm_myoffer_banner_native_ad_layout_728x90=0x7f0b013c;
    public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90=0x7f0b013d;
    public static int sdm_myoffer_close_cta_button_layout=0x7f0b013e;
    public static int sdm_myoffer_close_header_view=0x7f0b013f;
    public static int sdm_myoffer_confirm_dialog=0x7f0b0140;
    public static int sdm_myoffer_cta_button_layout=0x7f0b0141;
    public static int sdm_myoffer_endcard_improve_red_packet=0x7f0b0142;
    public static int sdm_myoffer_endcard_improve_rp_second_endcard=0x7f0b0143;
    public static int sdm_myoffer_endcard_improve_second_endcard=0x7f0b0144;
    public static int sdm_myoffer_feedback=0x7f0b0145;
    public static int sdm_myoffer_feedback_button=0x7f0b0146;
    public static int sdm_myoffer_feedback_land=0x7f0b0147;
    public static int sdm_myoffer_full_screen=0x7f0b0148;
    public static int sdm_myoffer_full_screen_top_panel=0x7f0b0149;
    public static int sdm_myoffer_g2c_inner_count_down_view=0x7f0b014a;
    public static int sdm_myoffer_g2c_v2_chop_once=0x7f0b014b;
    public static int sdm_myoffer_g2c_v2_finger_slide_up=0x7f0b014c;
    public static int sdm_myoffer_g2c_v2_finger_slide_up_s=0x7f0b014d;
    public static int sdm_myoffer_g2c_v2_full_orientation=0x7f0b014e;
    public static int sdm_myoffer_g2c_v2_gesture=0x7f0b014f;
    public static int sdm_myoffer_g2c_v2_gesture_v2=0x7f0b0150;
    public static int sdm_myoffer_g2c_v2_hint_text=0x7f0b0151;
    public static int sdm_myoffer_g2c_v2_jump_confirm=0x7f0b0152;
    public static int sdm_myoffer_g2c_v2_lucky_bag=0x7f0b0153;
    public static int sdm_myoffer_g2c_v2_pic_vertify=0x7f0b0154;
    public static int sdm_myoffer_g2c_v2_puzzle_v2=0x7f0b0155;
    public static int sdm_myoffer_g2c_v2_question_dialog=0x7f0b0156;
    public static int sdm_myoffer_guide_to_click=0x7f0b0157;
    public static int sdm_myoffer_guide_to_click_v2=0x7f0b0158;
    public static int sdm_myoffer_h5_template_half_screen=0x7f0b0159;
    public static int sdm_myoffer_h5_template_splash=0x7f0b015a;
    public static int sdm_myoffer_half_screen_empty_info=0x7f0b015b;
    public static int sdm_myoffer_half_screen_horizontal=0x7f0b015c;
    public static int sdm_myoffer_half_screen_letter_vertical=0x7f0b015d;
    public static int sdm_myoffer_half_screen_vertical=0x7f0b015e;
    public static int sdm_myoffer_include_4_element=0x7f0b015f;
    public static int sdm_myoffer_include_4_element_banner=0x7f0b0160;
    public static int sdm_myoffer_include_4_element_with_disclaimer=0x7f0b0161;
    public static int sdm_myoffer_include_4_element_with_feedback=0x7f0b0162;
    public static int sdm_myoffer_include_4_element_withbg=0x7f0b0163;
    public static int sdm_myoffer_include_banner_video_play_fail=0x7f0b0164;
    public static int sdm_myoffer_include_guide2click_container=0x7f0b0165;
    public static int sdm_myoffer_include_guide2click_mask=0x7f0b0166;
    public static int sdm_myoffer_include_invalid_button=0x7f0b0167;
    public static int sdm_myoffer_include_splash_ad_layout_ad_label=0x7f0b0168;
    public static int sdm_myoffer_include_splash_ad_layout_skip_area=0x7f0b0169;
    public static int sdm_myoffer_include_video_play_fail=0x7f0b016a;
    public static int sdm_myoffer_inctask_count_down_skip=0x7f0b016b;
    public static int sdm_myoffer_inctask_count_down_skip_double=0x7f0b016c;
    public static int sdm_myoffer_inctask_qa=0x7f0b016d;
    public static int sdm_myoffer_large_cta_button_layout=0x7f0b016e;
    public static int sdm_myoffer_letter_full_screen=0x7f0b016f;
    public static int sdm_myoffer_letter_top_layout=0x7f0b0170;
    public static int sdm_myoffer_media_ad_view=0x7f0b0171;
    public static int sdm_myoffer_native_player_view=0x7f0b0172;
    public static int sdm_myoffer_panel_view_bottom_banner=0x7f0b0173;
    public static int sdm_myoffer_panel_view_bottom_banner_without_icon=0x7f0b0174;
    public static int sdm_myoffer_panel_view_empty_info=0x7f0b0175;
    public static int sdm_myoffer_panel_view_endcard_horizontal_portrait=0x7f0b0176;
    public static int sdm_myoffer_panel_view_endcard_landscape=0x7f0b0177;
    public static int sdm_myoffer_panel_view_endcard_landscape_without_icon=0x7f0b0178;
    public static int sdm_myoffer_panel_view_endcard_portrait_without_icon=0x7f0b0179;
    public static int sdm_myoffer_panel_view_endcard_vertical_portrait=0x7f0b017a;
    public static int sdm_myoffer_panel_view_full_screen_empty_info=0x7f0b017b;
    public static int sdm_myoffer_panel_view_horizontal=0x7f0b017c;
    public static int sdm_myoffer_panel_view_horizontal_without_icon=0x7f0b017d;
    public static int sdm_myoffer_panel_view_letter=0x7f0b017e;
    public static int sdm_myoffer_panel_view_vertical=0x7f0b017f;
    public static int sdm_myoffer_panel_view_vertical_without_icon=0x7f0b0180;
    public static int sdm_myoffer_rv_double_task_retention_dialog=0x7f0b0181;
    public static int sdm_myoffer_scale_first=0x7f0b0182;
    public static int sdm_myoffer_scale_second=0x7f0b0183;
    public static int sdm_myoffer_scale_third=0x7f0b0184;
    public static int sdm_myoffer_shake_border_thumb=0x7f0b0185;
    public static int sdm_myoffer_shake_native_border_thumb=0x7f0b0186;
    public static int sdm_myoffer_shake_text_hint=0x7f0b0187;
    public static int sdm_myoffer_shake_text_hint_splash=0x7f0b0188;
    public static int sdm_myoffer_shake_text_hint_splash_bottom=0x7f0b0189;
    public static int sdm_myoffer_shake_text_hint_white=0x7f0b018a;
    public static int sdm_myoffer_simple_guide_to_click=0x7f0b018b;
    public static int sdm_myoffer_simple_guide_to_click_cta=0x7f0b018c;
    public static int sdm_myoffer_simple_guide_to_click_s=0x7f0b018d;
    public static int sdm_myoffer_simple_media_ad_view=0x7f0b018e;
    public static int sdm_myoffer_simple_player_banner_media_ad_view=0x7f0b018f;
    public static int sdm_myoffer_simple_player_media_ad_view=0x7f0b0190;
    public static int sdm_myoffer_simple_player_no_g2c_media_ad_view=0x7f0b0191;
    public static int sdm_myoffer_special_note=0x7f0b0192;
    public static int sdm_myoffer_special_note_simple=0x7f0b0193;
    public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal=0x7f0b0194;
    public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical=0x7f0b0195;
    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land=0x7f0b0196;
    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land_left_skip=0x7f0b0197;
    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port=0x7f0b0198;
    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port_left_skip=0x7f0b0199;
    public static int sdm_myoffer_splash_ad_layout_single_bottom_slide=0x7f0b019a;
    public static int sdm_myoffer_splash_ad_layout_single_land=0x7f0b019b;
    public static int sdm_myoffer_splash_ad_layout_single_land_left_skip=0x7f0b019c;
    public static int sdm_myoffer_splash_ad_layout_single_port=0x7f0b019d;
    public static int sdm_myoffer_splash_ad_layout_single_port_left_skip=0x7f0b019e;
    public static int sdm_myoffer_splash_endcard=0x7f0b019f;
    public static int sdm_myoffer_splash_shake_button=0x7f0b01a0;
    public static int sdm_myoffer_splash_shake_hint_text=0x7f0b01a1;
    public static int sdm_myoffer_template_left_image=0x7f0b01a2;
    public static int sdm_myoffer_template_left_text=0x7f0b01a3;
    public static int sdm_myoffer_template_text_float=0x7f0b01a4;
    public static int sdm_myoffer_template_top_image=0x7f0b01a5;
    public static int sdm_myoffer_template_top_text=0x7f0b01a6;
    public static int sdm_myoffer_thirdparty_full_screen=0x7f0b01a7;
    public static int sdm_myoffer_web_banner_ad_layout=0x7f0b01a8;
    public static int sdm_myoffer_web_splash_ad_layout=0x7f0b01a9;
    public static int sdm_swipe_g2c_v2_guide=0x7f0b01aa;
    public static int sdm_twist_g2c_v2_guide=0x7f0b01ab;
    public static int sdm_web_load_fail_refresh=0x7f0b01ac;
    private layout() {}
  }

  /**
   * Type byte 0x0e. The 171 entries run contiguously from 0x0081 to 0x012b in name order. These
   * ids are for getString or setText(int). Passing one to setText(CharSequence) after converting
   * it to a string would display the number, not the text.
   */
  public static final class string {
    /**
     * Worked example: 0x7f0e0081 is entry 0x0081 (129) of type 0x0e. The last string, 0x7f0e012b,
     * is entry 299; 299 − 129 + 1 = 171.
     */
    public static int sdm_basead_ad_text=0x7f0e0081;
    public static int sdm_basead_click_empty=0x7f0e0082;
    public static int sdm_basead_click_fail=0x7f0e0083;
    public static int sdm_btn_cancel=0x7f0e0084;
    public static int sdm_btn_install=0x7f0e0085;
    public static int sdm_btn_install_tip=0x7f0e0086;
    public static int sdm_btn_open=0x7f0e0087;
    public static int sdm_btn_open_tip=0x7f0e0088;
    public static int sdm_confirm_dialog_application_desc=0x7f0e0089;
    public static int sdm_confirm_dialog_application_permission=0x7f0e008a;
    public static int sdm_confirm_dialog_download_now=0x7f0e008b;
    public static int sdm_confirm_dialog_give_up=0x7f0e008c;
    public static int sdm_confirm_dialog_install_give_up=0x7f0e008d;
    public static int sdm_confirm_dialog_privacy_agreement=0x7f0e008e;
    public static int sdm_confirm_dialog_publisher=0x7f0e008f;
    public static int sdm_confirm_dialog_version=0x7f0e0090;
    public static int sdm_cta_download_finished=0x7f0e0091;
    public static int sdm_cta_download_installed=0x7f0e0092;
    public static int sdm_cta_download_paused=0x7f0e0093;
    public static int sdm_cta_downloading=0x7f0e0094;
    public static int sdm_g2c_swipe_hint_text=0x7f0e0095;
    public static int sdm_g2c_twist_main_title=0x7f0e0096;
    public static int sdm_g2c_twist_subtitle=0x7f0e0097;
    public static int sdm_location_allow=0x7f0e0098;
    public static int sdm_location_ask_title=0x7f0e0099;
    public static int sdm_location_deny=0x7f0e009a;
    public static int sdm_myoffer_anim_reward_exit_confirm_continue=0x7f0e009b;
    public static int sdm_myoffer_anim_reward_exit_confirm_msg=0x7f0e009c;
    public static int sdm_myoffer_click_no_response=0x7f0e009d;
    public static int sdm_myoffer_confirm_msg=0x7f0e009e;
    public static int sdm_myoffer_continue=0x7f0e009f;
    public static int sdm_myoffer_count_down_finish_rewarded=0x7f0e00a0;
    public static int sdm_myoffer_count_down_to_rewarded=0x7f0e00a1;
    public static int sdm_myoffer_cta_install_now=0x7f0e00a2;
    public static int sdm_myoffer_cta_learn_more=0x7f0e00a3;
    public static int sdm_myoffer_feedback_abnormal=0x7f0e00a4;
    public static int sdm_myoffer_feedback_black_white_screen=0x7f0e00a5;
    public static int sdm_myoffer_feedback_can_not_close=0x7f0e00a6;
    public static int sdm_myoffer_feedback_fraud_ads=0x7f0e00a7;
    public static int sdm_myoffer_feedback_hint=0x7f0e00a8;
    public static int sdm_myoffer_feedback_induce_click=0x7f0e00a9;
    public static int sdm_myoffer_feedback_not_interesting=0x7f0e00aa;
    public static int sdm_myoffer_feedback_plagiarism=0x7f0e00ab;
    public static int sdm_myoffer_feedback_report=0x7f0e00ac;
    public static int sdm_myoffer_feedback_submit=0x7f0e00ad;
    public static int sdm_myoffer_feedback_suggestion=0x7f0e00ae;
    public static int sdm_myoffer_feedback_text=0x7f0e00af;
    public static int sdm_myoffer_feedback_video_freeze=0x7f0e00b0;
    public static int sdm_myoffer_feedback_violation_of_laws=0x7f0e00b1;
    public static int sdm_myoffer_feedback_vulgar_porn=0x7f0e00b2;
    public static int sdm_myoffer_g2c_chop_once_subtitle=0x7f0e00b3;
    public static int sdm_myoffer_g2c_chop_once_title=0x7f0e00b4;
    public static int sdm_myoffer_g2c_fuu_ori_hint=0x7f0e00b5;
    public static int sdm_myoffer_g2c_fuu_ori_hint_small=0x7f0e00b6;
    public static int sdm_myoffer_g2c_hint_text=0x7f0e00b7;
    public static int sdm_myoffer_g2c_inner_ct_cta=0x7f0e00b8;
    public static int sdm_myoffer_g2c_inner_ct_hint=0x7f0e00b9;
    public static int sdm_myoffer_g2c_inner_ct_subtitle=0x7f0e00ba;
    public static int sdm_myoffer_g2c_inner_ct_tile_end=0x7f0e00bb;
    public static int sdm_myoffer_g2c_inner_ct_tile_start=0x7f0e00bc;
    public static int sdm_myoffer_g2c_inner_ct_title=0x7f0e00bd;
    public static int sdm_myoffer_g2c_jump_confirm_hint_text1=0x7f0e00be;
    public static int sdm_myoffer_g2c_jump_confirm_hint_text2=0x7f0e00bf;
    public static int sdm_myoffer_g2c_jump_confirm_ignore=0x7f0e00c0;
    public static int sdm_myoffer_g2c_lucky_bag_subtitle=0x7f0e00c1;
    public static int sdm_myoffer_g2c_lucky_bag_title=0x7f0e00c2;
    public static int sdm_myoffer_g2c_puzzle_v2_hint=0x7f0e00c3;
    public static int sdm_myoffer_g2c_puzzle_v2_subtitle=0x7f0e00c4;
    public static int sdm_myoffer_g2c_puzzle_v2_title=0x7f0e00c5;
    public static int sdm_myoffer_g2c_question_dialog_default_answer=0x7f0e00c6;
    public static int sdm_myoffer_g2c_question_dialog_hint=0x7f0e00c7;
    public static int sdm_myoffer_g2c_question_dialog_title=0x7f0e00c8;
    public static int sdm_myoffer_g2c_seek_to_click=0x7f0e00c9;
    public static int sdm_myoffer_g2c_slide_to_click=0x7f0e00ca;
    public static int sdm_myoffer_g2c_slide_to_click2=0x7f0e00cb;
    public static int sdm_myoffer_give_up=0x7f0e00cc;
    public static int sdm_myoffer_inctask_cts_completed=0x7f0e00cd;
    public static int sdm_myoffer_inctask_cts_completed_cta=0x7f0e00ce;
    public static int sdm_myoffer_inctask_cts_cta_text=0x7f0e00cf;
    public static int sdm_myoffer_inctask_cts_hint=0x7f0e00d0;
    public static int sdm_myoffer_inctask_cts_hint2=0x7f0e00d1;
    public static int sdm_myoffer_inctask_cts_subtitle=0x7f0e00d2;
    public static int sdm_myoffer_inctask_cts_time=0x7f0e00d3;
    public static int sdm_myoffer_inctask_cts_title=0x7f0e00d4;
    public static int sdm_myoffer_inctask_double_completed_cta=0x7f0e00d5;
    public static int sdm_myoffer_inctask_double_completed_title=0x7f0e00d6;
    public static int sdm_myoffer_inctask_double_cta_continue=0x7f0e00d7;
    public static int sdm_myoffer_inctask_double_cta_continue_experience=0x7f0e00d8;
    public static int sdm_myoffer_inctask_double_cta_initial=0x7f0e00d9;
    public static int sdm_myoffer_inctask_double_overlay_subtitle=0x7f0e00da;
    public static int sdm_myoffer_inctask_double_overlay_title=0x7f0e00db;
    public static int sdm_myoffer_inctask_double_second_reward_hint=0x7f0e00dc;
    public static int sdm_myoffer_inctask_double_task_title_link14=0x7f0e00dd;
    public static int sdm_myoffer_inctask_qa_default_wrong=0x7f0e00de;
    public static int sdm_myoffer_inctask_qa_subtitle=0x7f0e00df;
    public static int sdm_myoffer_inctask_qa_title=0x7f0e00e0;
    public static int sdm_myoffer_inctask_qa_toast_right=0x7f0e00e1;
    public static int sdm_myoffer_inctask_qa_toast_wrong=0x7f0e00e2;
    public static int sdm_myoffer_intercept_web_file_download=0x7f0e00e3;
    public static int sdm_myoffer_minor_cta_text=0x7f0e00e4;
    public static int sdm_myoffer_next_step=0x7f0e00e5;
    public static int sdm_myoffer_panel_disclaimer=0x7f0e00e6;
    public static int sdm_myoffer_panel_funtion=0x7f0e00e7;
    public static int sdm_myoffer_panel_permission=0x7f0e00e8;
    public static int sdm_myoffer_panel_privacy=0x7f0e00e9;
    public static int sdm_myoffer_panel_version=0x7f0e00ea;
    public static int sdm_myoffer_red_packet_bless_text=0x7f0e00eb;
    public static int sdm_myoffer_red_packet_cta_text=0x7f0e00ec;
    public static int sdm_myoffer_red_packet_currency=0x7f0e00ed;
    public static int sdm_myoffer_red_packet_hint_link4_text=0x7f0e00ee;
    public static int sdm_myoffer_red_packet_hint_linkother_text=0x7f0e00ef;
    public static int sdm_myoffer_red_packet_title_text=0x7f0e00f0;
    public static int sdm_myoffer_reward_exit_confirm_continue=0x7f0e00f1;
    public static int sdm_myoffer_reward_exit_confirm_give_up=0x7f0e00f2;
    public static int sdm_myoffer_reward_exit_confirm_msg=0x7f0e00f3;
    public static int sdm_myoffer_reward_exit_tips_msg=0x7f0e00f4;
    public static int sdm_myoffer_reward_tips=0x7f0e00f5;
    public static int sdm_myoffer_reward_tips_rewarded=0x7f0e00f6;
    public static int sdm_myoffer_rp_second_endcard_title=0x7f0e00f7;
    public static int sdm_myoffer_rp_second_hint_link4_text=0x7f0e00f8;
    public static int sdm_myoffer_rp_second_hint_linkother_text=0x7f0e00f9;
    public static int sdm_myoffer_rv_double_retention_leave=0x7f0e00fa;
    public static int sdm_myoffer_rv_double_retention_main_allow=0x7f0e00fb;
    public static int sdm_myoffer_rv_double_retention_main_disallow=0x7f0e00fc;
    public static int sdm_myoffer_rv_double_retention_stay=0x7f0e00fd;
    public static int sdm_myoffer_second_endcard_title=0x7f0e00fe;
    public static int sdm_myoffer_shake_desc=0x7f0e00ff;
    public static int sdm_myoffer_shake_full_title=0x7f0e0100;
    public static int sdm_myoffer_shake_full_title_download_type=0x7f0e0101;
    public static int sdm_myoffer_shake_simple_title=0x7f0e0102;
    public static int sdm_myoffer_shake_simple_title2=0x7f0e0103;
    public static int sdm_myoffer_shake_splash_line1_short=0x7f0e0104;
    public static int sdm_myoffer_shake_title=0x7f0e0105;
    public static int sdm_myoffer_slide_hint=0x7f0e0106;
    public static int sdm_myoffer_special_note_cancel=0x7f0e0107;
    public static int sdm_myoffer_special_note_delay_click=0x7f0e0108;
    public static int sdm_myoffer_special_note_delay_click_simple=0x7f0e0109;
    public static int sdm_myoffer_splash_asseblem_card_cta_text=0x7f0e010a;
    public static int sdm_myoffer_splash_asseblem_card_title=0x7f0e010b;
    public static int sdm_myoffer_splash_bottom_hint=0x7f0e010c;
    public static int sdm_myoffer_splash_bottom_hint2=0x7f0e010d;
    public static int sdm_myoffer_splash_enter_immediately=0x7f0e010e;
    public static int sdm_myoffer_splash_left_count_hot_hint=0x7f0e010f;
    public static int sdm_myoffer_splash_skip_text=0x7f0e0110;
    public static int sdm_myoffer_sub_close_default_skip_text=0x7f0e0111;
    public static int sdm_myoffer_sub_close_default_text=0x7f0e0112;
    public static int sdm_myoffer_sub_close_default_title=0x7f0e0113;
    public static int sdm_myoffer_tap_for_detail=0x7f0e0114;
    public static int sdm_myoffer_tap_for_detail2=0x7f0e0115;
    public static int sdm_myoffer_video_paly_fail_tips=0x7f0e0116;
    public static int sdm_myoffer_webview_reload=0x7f0e0117;
    public static int sdm_notification_click_to_install=0x7f0e0118;
    public static int sdm_notification_click_to_open=0x7f0e0119;
    public static int sdm_notification_click_to_retry=0x7f0e011a;
    public static int sdm_notification_continue_to_download=0x7f0e011b;
    public static int sdm_notification_in_download=0x7f0e011c;
    public static int sdm_notification_in_download_or_pause=0x7f0e011d;
    public static int sdm_notification_waiting_for_download=0x7f0e011e;
    public static int sdm_notification_waiting_for_download_or_pause=0x7f0e011f;
    public static int sdm_sample_dialog_confirm=0x7f0e0120;
    public static int sdm_sample_dialog_download_app=0x7f0e0121;
    public static int sdm_sample_dialog_give_up=0x7f0e0122;
    public static int sdm_sample_dialog_install_app=0x7f0e0123;
    public static int sdm_web_download_file_cancel=0x7f0e0124;
    public static int sdm_web_download_file_confirm=0x7f0e0125;
    public static int sdm_web_download_file_confirm_title=0x7f0e0126;
    public static int sdm_web_land_page_dialog_stay=0x7f0e0127;
    public static int sdm_web_land_page_dialog_title=0x7f0e0128;
    public static int sdm_web_land_page_dialog_yes=0x7f0e0129;
    public static int sdm_web_load_fail_hint=0x7f0e012a;
    public static int sdm_web_load_fail_refresh=0x7f0e012b;
    private string() {}
  }

  /**
   * Type byte 0x0f. The 13 entries run contiguously from 0x022a to 0x0236 in name order. These ids
   * fit theme or dialog-style parameters, such as the themeResId argument of a Dialog constructor,
   * and not the other resource types.
   */
  public static final class style {
    /**
     * Worked example: 0x7f0f022a is entry 0x022a (554) of type 0x0f. The last style, 0x7f0f0236,
     * is entry 566; 566 − 554 + 1 = 13.
     */
    public static int sdm_myoffer_banner_close_view=0x7f0f022a;
    public static int sdm_myoffer_banner_privacy_text_style=0x7f0f022b;
    public static int sdm_myoffer_banner_versionname_text_style=0x7f0f022c;
    public static int sdm_myoffer_feedback_dialog=0x7f0f022d;
    public static int sdm_myoffer_feedback_textview_style=0x7f0f022e;
    public static int sdm_myoffer_feedback_textview_style_land=0x7f0f022f;
    public static int sdm_myoffer_feedback_title=0x7f0f0230;
    public static int sdm_myoffer_half_screen=0x7f0f0231;
    public static int sdm_myoffer_half_screen_fit_by_o=0x7f0f0232;
    public static int sdm_myoffer_single_line=0x7f0f0233;
    public static int sdm_myoffer_single_line_nofontpadding=0x7f0f0234;
    public static int sdm_style_full_screen_translucent_dialog=0x7f0f0235;
    public static int sdm_system_dialog=0x7f0f0236;
    private style() {}
  }

  /**
   * Type byte 0x11. This class has a single entry, so the type byte is the only part it shares
   * with the other classes.
   */
  public static final class xml {
    /**
     * Worked example: 0x7f110007 is entry 7 of type 0x11. The entry index does not start at zero,
     * so the numbers below it belong to names not declared here.
     */
    public static int sdm_file_paths=0x7f110007;
    private xml() {}
  }
}
