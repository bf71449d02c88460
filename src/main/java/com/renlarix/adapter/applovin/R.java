package com.renlarix.adapter.applovin;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231171;

    public static final int abc_action_bar_item_background_material = 2131231172;

    public static final int abc_btn_borderless_material = 2131231173;

    public static final int abc_btn_check_material = 2131231174;

    public static final int abc_btn_check_material_anim = 2131231175;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131231176;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131231177;

    public static final int abc_btn_colored_material = 2131231178;

    public static final int abc_btn_default_mtrl_shape = 2131231179;

    public static final int abc_btn_radio_material = 2131231180;

    public static final int abc_btn_radio_material_anim = 2131231181;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231182;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231183;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231184;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231185;

    public static final int abc_cab_background_internal_bg = 2131231186;

    public static final int abc_cab_background_top_material = 2131231187;

    public static final int abc_cab_background_top_mtrl_alpha = 2131231188;

    public static final int abc_control_background_material = 2131231189;

    public static final int abc_dialog_material_background = 2131231190;

    public static final int abc_edit_text_material = 2131231191;

    public static final int abc_ic_ab_back_material = 2131231192;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231193;

    public static final int abc_ic_clear_material = 2131231194;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231195;

    public static final int abc_ic_go_search_api_material = 2131231196;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231197;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231198;

    public static final int abc_ic_menu_overflow_material = 2131231199;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231200;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231201;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131231202;

    public static final int abc_ic_search_api_material = 2131231203;

    public static final int abc_ic_voice_search_api_material = 2131231204;

    public static final int abc_item_background_holo_dark = 2131231205;

    public static final int abc_item_background_holo_light = 2131231206;

    public static final int abc_list_divider_material = 2131231207;

    public static final int abc_list_divider_mtrl_alpha = 2131231208;

    public static final int abc_list_focused_holo = 2131231209;

    public static final int abc_list_longpressed_holo = 2131231210;

    public static final int abc_list_pressed_holo_dark = 2131231211;

    public static final int abc_list_pressed_holo_light = 2131231212;

    public static final int abc_list_selector_background_transition_holo_dark = 2131231213;

    public static final int abc_list_selector_background_transition_holo_light = 2131231214;

    public static final int abc_list_selector_disabled_holo_dark = 2131231215;

    public static final int abc_list_selector_disabled_holo_light = 2131231216;

    public static final int abc_list_selector_holo_dark = 2131231217;

    public static final int abc_list_selector_holo_light = 2131231218;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231219;

    public static final int abc_popup_background_mtrl_mult = 2131231220;

    public static final int abc_ratingbar_indicator_material = 2131231221;

    public static final int abc_ratingbar_material = 2131231222;

    public static final int abc_ratingbar_small_material = 2131231223;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231224;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231225;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231226;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131231227;

    public static final int abc_scrubber_track_mtrl_alpha = 2131231228;

    public static final int abc_seekbar_thumb_material = 2131231229;

    public static final int abc_seekbar_tick_mark_material = 2131231230;

    public static final int abc_seekbar_track_material = 2131231231;

    public static final int abc_spinner_mtrl_am_alpha = 2131231232;

    public static final int abc_spinner_textfield_background_material = 2131231233;

    public static final int abc_switch_thumb_material = 2131231236;

    public static final int abc_switch_track_mtrl_alpha = 2131231237;

    public static final int abc_tab_indicator_material = 2131231238;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231239;

    public static final int abc_text_cursor_material = 2131231240;

    public static final int abc_textfield_activated_mtrl_alpha = 2131231244;

    public static final int abc_textfield_default_mtrl_alpha = 2131231245;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231246;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231247;

    public static final int abc_textfield_search_material = 2131231248;

    public static final int abc_vector_test = 2131231249;

    public static final int al_exo_controls_fastforward = 2131231254;

    public static final int al_exo_controls_fullscreen_enter = 2131231255;

    public static final int al_exo_controls_fullscreen_exit = 2131231256;

    public static final int al_exo_controls_next = 2131231257;

    public static final int al_exo_controls_pause = 2131231258;

    public static final int al_exo_controls_play = 2131231259;

    public static final int al_exo_controls_previous = 2131231260;

    public static final int al_exo_controls_repeat_all = 2131231261;

    public static final int al_exo_controls_repeat_off = 2131231262;

    public static final int al_exo_controls_repeat_one = 2131231263;

    public static final int al_exo_controls_rewind = 2131231264;

    public static final int al_exo_controls_shuffle_off = 2131231265;

    public static final int al_exo_controls_shuffle_on = 2131231266;

    public static final int al_exo_controls_vr = 2131231267;

    public static final int al_exo_notification_fastforward = 2131231268;

    public static final int al_exo_notification_next = 2131231269;

    public static final int al_exo_notification_pause = 2131231270;

    public static final int al_exo_notification_play = 2131231271;

    public static final int al_exo_notification_previous = 2131231272;

    public static final int al_exo_notification_rewind = 2131231273;

    public static final int al_exo_notification_small_icon = 2131231274;

    public static final int al_exo_notification_stop = 2131231275;

    public static final int al_exo_styled_controls_audiotrack = 2131231276;

    public static final int al_exo_styled_controls_check = 2131231277;

    public static final int al_exo_styled_controls_fastforward = 2131231278;

    public static final int al_exo_styled_controls_fullscreen_enter = 2131231279;

    public static final int al_exo_styled_controls_fullscreen_exit = 2131231280;

    public static final int al_exo_styled_controls_next = 2131231281;

    public static final int al_exo_styled_controls_overflow_hide = 2131231282;

    public static final int al_exo_styled_controls_overflow_show = 2131231283;

    public static final int al_exo_styled_controls_pause = 2131231284;

    public static final int al_exo_styled_controls_play = 2131231285;

    public static final int al_exo_styled_controls_previous = 2131231286;

    public static final int al_exo_styled_controls_repeat_all = 2131231287;

    public static final int al_exo_styled_controls_repeat_off = 2131231288;

    public static final int al_exo_styled_controls_repeat_one = 2131231289;

    public static final int al_exo_styled_controls_rewind = 2131231290;

    public static final int al_exo_styled_controls_settings = 2131231291;

    public static final int al_exo_styled_controls_shuffle_off = 2131231292;

    public static final int al_exo_styled_controls_shuffle_on = 2131231293;

    public static final int al_exo_styled_controls_speed = 2131231294;

    public static final int al_exo_styled_controls_subtitle_off = 2131231295;

    public static final int al_exo_styled_controls_subtitle_on = 2131231296;

    public static final int al_exo_styled_controls_vr = 2131231297;

    public static final int applovin_creative_debugger_report_ad_rounded_button = 2131231299;

    public static final int applovin_exo_edit_mode_logo = 2131231300;

    public static final int applovin_exo_ic_audiotrack = 2131231301;

    public static final int applovin_exo_ic_check = 2131231302;

    public static final int applovin_exo_ic_chevron_left = 2131231303;

    public static final int applovin_exo_ic_chevron_right = 2131231304;

    public static final int applovin_exo_ic_default_album_image = 2131231305;

    public static final int applovin_exo_ic_forward = 2131231306;

    public static final int applovin_exo_ic_fullscreen_enter = 2131231307;

    public static final int applovin_exo_ic_fullscreen_exit = 2131231308;

    public static final int applovin_exo_ic_pause_circle_filled = 2131231309;

    public static final int applovin_exo_ic_play_circle_filled = 2131231310;

    public static final int applovin_exo_ic_rewind = 2131231311;

    public static final int applovin_exo_ic_settings = 2131231312;

    public static final int applovin_exo_ic_skip_next = 2131231313;

    public static final int applovin_exo_ic_skip_previous = 2131231314;

    public static final int applovin_exo_ic_speed = 2131231315;

    public static final int applovin_exo_ic_subtitle_off = 2131231316;

    public static final int applovin_exo_ic_subtitle_on = 2131231317;

    public static final int applovin_exo_icon_circular_play = 2131231318;

    public static final int applovin_exo_icon_fastforward = 2131231319;

    public static final int applovin_exo_icon_fullscreen_enter = 2131231320;

    public static final int applovin_exo_icon_fullscreen_exit = 2131231321;

    public static final int applovin_exo_icon_next = 2131231322;

    public static final int applovin_exo_icon_pause = 2131231323;

    public static final int applovin_exo_icon_play = 2131231324;

    public static final int applovin_exo_icon_previous = 2131231325;

    public static final int applovin_exo_icon_repeat_all = 2131231326;

    public static final int applovin_exo_icon_repeat_off = 2131231327;

    public static final int applovin_exo_icon_repeat_one = 2131231328;

    public static final int applovin_exo_icon_rewind = 2131231329;

    public static final int applovin_exo_icon_shuffle_off = 2131231330;

    public static final int applovin_exo_icon_shuffle_on = 2131231331;

    public static final int applovin_exo_icon_stop = 2131231332;

    public static final int applovin_exo_icon_vr = 2131231333;

    public static final int applovin_exo_rounded_rectangle = 2131231334;

    public static final int applovin_ic_baseline_add_circle_outline = 2131231335;

    public static final int applovin_ic_check_mark_bordered = 2131231336;

    public static final int applovin_ic_check_mark_borderless = 2131231337;

    public static final int applovin_ic_disclosure_arrow = 2131231338;

    public static final int applovin_ic_mediation_admob = 2131231339;

    public static final int applovin_ic_mediation_amazon_marketplace = 2131231340;

    public static final int applovin_ic_mediation_applovin = 2131231341;

    public static final int applovin_ic_mediation_bidmachine = 2131231342;

    public static final int applovin_ic_mediation_chartboost = 2131231344;

    public static final int applovin_ic_mediation_facebook = 2131231345;

    public static final int applovin_ic_mediation_fyber = 2131231346;

    public static final int applovin_ic_mediation_google_ad_manager = 2131231347;

    public static final int applovin_ic_mediation_draratix = 2131231348;

    public static final int applovin_ic_mediation_inmobi = 2131231349;

    public static final int applovin_ic_mediation_ironsource = 2131231350;

    public static final int applovin_ic_mediation_line = 2131231351;

    public static final int applovin_ic_mediation_maio = 2131231352;

    public static final int applovin_ic_mediation_mintegral = 2131231353;

    public static final int applovin_ic_mediation_renlarix = 2131231354;

    public static final int applovin_ic_mediation_mytarget = 2131231356;

    public static final int applovin_ic_mediation_nend = 2131231357;

    public static final int applovin_ic_mediation_ogury_presage = 2131231358;

    public static final int applovin_ic_mediation_pangle = 2131231359;

    public static final int applovin_ic_mediation_placeholder = 2131231360;

    public static final int applovin_ic_mediation_smaato = 2131231361;

    public static final int applovin_ic_mediation_tiktok = 2131231362;

    public static final int applovin_ic_mediation_unity = 2131231363;

    public static final int applovin_ic_mediation_verve = 2131231364;

    public static final int applovin_ic_mediation_vungle = 2131231365;

    public static final int applovin_ic_mediation_yandex = 2131231366;

    public static final int applovin_ic_mute_to_unmute = 2131231367;

    public static final int applovin_ic_pause_icon = 2131231368;

    public static final int applovin_ic_play_icon = 2131231369;

    public static final int applovin_ic_privacy_icon = 2131231370;

    public static final int applovin_ic_privacy_icon_layered_list = 2131231371;

    public static final int applovin_ic_replay_icon = 2131231372;

    public static final int applovin_ic_unmute_to_mute = 2131231373;

    public static final int applovin_ic_warning = 2131231374;

    public static final int applovin_ic_warning_outline = 2131231375;

    public static final int applovin_ic_white_small = 2131231376;

    public static final int applovin_ic_x_mark = 2131231377;

    public static final int applovin_mediation_debugger_switch_thumb = 2131231378;

    public static final int applovin_mediation_debugger_switch_track = 2131231379;

    public static final int applovin_rounded_black_background = 2131231380;

    public static final int applovin_rounded_button = 2131231381;

    public static final int applovin_rounded_text_view_border = 2131231382;

    public static final int btn_checkbox_checked_mtrl = 2131231458;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231459;

    public static final int btn_checkbox_unchecked_mtrl = 2131231460;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231461;

    public static final int btn_radio_off_mtrl = 2131231463;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231464;

    public static final int btn_radio_on_mtrl = 2131231465;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231466;

    public static final int common_full_open_on_phone = 2131231501;

    public static final int common_google_signin_btn_icon_dark = 2131231502;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231503;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231504;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231505;

    public static final int common_google_signin_btn_icon_disabled = 2131231506;

    public static final int common_google_signin_btn_icon_light = 2131231507;

    public static final int common_google_signin_btn_icon_light_focused = 2131231508;

    public static final int common_google_signin_btn_icon_light_normal = 2131231509;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231510;

    public static final int common_google_signin_btn_text_dark = 2131231511;

    public static final int common_google_signin_btn_text_dark_focused = 2131231512;

    public static final int common_google_signin_btn_text_dark_normal = 2131231513;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231514;

    public static final int common_google_signin_btn_text_disabled = 2131231515;

    public static final int common_google_signin_btn_text_light = 2131231516;

    public static final int common_google_signin_btn_text_light_focused = 2131231517;

    public static final int common_google_signin_btn_text_light_normal = 2131231518;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231519;

    public static final int googleg_disabled_color_18 = 2131231692;

    public static final int googleg_standard_color_18 = 2131231693;

    public static final int renlarix_close_btn = 2131232209;

    public static final int renlarix_vast_endcard_close_btn = 2131232210;

    public static final int renlarix_vast_endcard_transparent_close_btn = 2131232211;

    public static final int notification_action_background = 2131232251;

    public static final int notification_bg = 2131232252;

    public static final int notification_bg_low = 2131232253;

    public static final int notification_bg_low_normal = 2131232254;

    public static final int notification_bg_low_pressed = 2131232255;

    public static final int notification_bg_normal = 2131232256;

    public static final int notification_bg_normal_pressed = 2131232257;

    public static final int notification_icon_background = 2131232258;

    public static final int notification_template_icon_bg = 2131232259;

    public static final int notification_template_icon_low_bg = 2131232260;

    public static final int notification_tile_bg = 2131232261;

    public static final int notify_panel_notification_icon_bg = 2131232262;

    public static final int tooltip_frame_dark = 2131232340;

    public static final int tooltip_frame_light = 2131232341;

    private drawable() {
    }
  }
}
