/*
 * Maps drawable resource names to int identifiers, listed in character order with values that
 * mostly rise by one and sometimes jump. Several names also appear in R$mipmap with different
 * numbers: bg_progress_100_0, bg_times, bg_transfer_item, ic_error, ic_left_white, ic_qq, ic_sw_1
 * and a logo. For these, the class named in a reference decides which image is meant. Each field
 * is a compile-time constant that referring code copies in when it is compiled.
 */
package com.dravator.app;

public final class R$drawable {
    /**
     * ad_close (2131165303) and ad_question follow each other, and anim_bg_reward is 2131165305.
     * bg_ad_dialog then jumps to 2131165395, so values are ordered but not contiguous.
     */
    public static final int ad_close = 2131165303;
    public static final int ad_question = 2131165304;
    public static final int anim_bg_reward = 2131165305;
    public static final int bg_ad_dialog = 2131165395;
    public static final int bg_ad_reward_float = 2131165396;
    public static final int bg_ad_round_white = 2131165397;
    public static final int bg_add_coin = 2131165398;
    public static final int bg_binding_shape_1 = 2131165399;
    public static final int bg_border_stroke = 2131165400;
    /**
     * bg_button_s100 to bg_button_s106 are consecutive from 2131165401, and bg_button_s301 takes
     * the very next value, 2131165408. The number inside a name therefore cannot be turned into an
     * id by arithmetic.
     */
    public static final int bg_button_s100 = 2131165401;
    public static final int bg_button_s101 = 2131165402;
    public static final int bg_button_s102 = 2131165403;
    public static final int bg_button_s103 = 2131165404;
    public static final int bg_button_s104 = 2131165405;
    public static final int bg_button_s105 = 2131165406;
    public static final int bg_button_s106 = 2131165407;
    public static final int bg_button_s301 = 2131165408;
    /**
     * bg_common and its four suffixed forms (card, r_black, r_chengyu, r_white) follow on
     * 2131165409 to 2131165413.
     */
    public static final int bg_common = 2131165409;
    public static final int bg_common_card = 2131165410;
    public static final int bg_common_r_black = 2131165411;
    public static final int bg_common_r_chengyu = 2131165412;
    public static final int bg_common_r_white = 2131165413;
    public static final int bg_dialog = 2131165414;
    public static final int bg_dialog_1 = 2131165415;
    public static final int bg_dialog_coin_progress_hint = 2131165416;
    public static final int bg_dialog_content = 2131165417;
    public static final int bg_dot_line = 2131165418;
    public static final int bg_exchange_history_red_point = 2131165419;
    public static final int bg_exchange_main_info = 2131165420;
    public static final int bg_fragment_recycler = 2131165421;
    /**
     * bg_frame_message_0 and bg_frame_message_1 are adjacent (2131165422, 2131165423), like the
     * other _0/_1 pairs in this class.
     */
    public static final int bg_frame_message_0 = 2131165422;
    public static final int bg_frame_message_1 = 2131165423;
    public static final int bg_free_exchange = 2131165424;
    public static final int bg_game_list_bg1 = 2131165425;
    public static final int bg_game_list_bg2 = 2131165426;
    public static final int bg_game_name = 2131165427;
    public static final int bg_level_progress = 2131165428;
    public static final int bg_level_range_0 = 2131165429;
    public static final int bg_level_range_1 = 2131165430;
    public static final int bg_main_line = 2131165431;
    public static final int bg_main_line_blue = 2131165432;
    public static final int bg_mask_skin = 2131165433;
    public static final int bg_message_left = 2131165434;
    public static final int bg_message_right = 2131165435;
    public static final int bg_music_user_info = 2131165436;
    public static final int bg_my = 2131165437;
    public static final int bg_my_f_header = 2131165438;
    public static final int bg_my_firends_item = 2131165439;
    public static final int bg_num = 2131165440;
    public static final int bg_progress = 2131165441;
    /**
     * bg_progress_100_0 and bg_progress_100_1 here (2131165442, 2131165443) are not the same
     * resources as R$mipmap.bg_progress_100_0 and bg_progress_100_1 (2131558424, 2131558425). The
     * class used in a reference picks the image.
     */
    public static final int bg_progress_100_0 = 2131165442;
    public static final int bg_progress_100_1 = 2131165443;
    public static final int bg_progress_200_0 = 2131165444;
    public static final int bg_progress_200_1 = 2131165445;
    public static final int bg_progress_6_img = 2131165446;
    public static final int bg_progress_s300_0 = 2131165447;
    public static final int bg_progress_s300_1 = 2131165448;
    public static final int bg_progress_splash_0 = 2131165449;
    public static final int bg_progress_splash_1 = 2131165450;
    public static final int bg_quiz_round_card = 2131165451;
    /**
     * bg_radio_button is followed by bg_radio_button_check and bg_radio_button_uncheck on
     * 2131165453 and 2131165454. The shorter name sorts first.
     */
    public static final int bg_radio_button = 2131165452;
    public static final int bg_radio_button_check = 2131165453;
    public static final int bg_radio_button_uncheck = 2131165454;
    public static final int bg_ranking_right_function = 2131165455;
    public static final int bg_reward_amount_hint = 2131165456;
    public static final int bg_reward_toast_fcct = 2131165457;
    public static final int bg_round_black = 2131165458;
    /**
     * After bg_round_black_1 (2131165459) the next constant is bg_round_coin at 2131165461, so no
     * name in this class holds 2131165460.
     */
    public static final int bg_round_black_1 = 2131165459;
    public static final int bg_round_coin = 2131165461;
    public static final int bg_round_gray = 2131165462;
    public static final int bg_round_search = 2131165463;
    public static final int bg_round_white = 2131165464;
    public static final int bg_round_white_dialog = 2131165465;
    /**
     * bg_rp_0_0, bg_rp_0_1, bg_rp_1_0 and bg_rp_1_1 take 2131165466 to 2131165469 in that order,
     * with the first digit varying slowest.
     */
    public static final int bg_rp_0_0 = 2131165466;
    public static final int bg_rp_0_1 = 2131165467;
    public static final int bg_rp_1_0 = 2131165468;
    public static final int bg_rp_1_1 = 2131165469;
    public static final int bg_rp_progress = 2131165470;
    public static final int bg_rp_title = 2131165471;
    public static final int bg_score_dialog = 2131165472;
    public static final int bg_search_item = 2131165473;
    public static final int bg_shape_mask = 2131165474;
    public static final int bg_shape_normal_white = 2131165475;
    public static final int bg_share_content = 2131165476;
    public static final int bg_share_my_friend = 2131165477;
    public static final int bg_sign_style1 = 2131165478;
    public static final int bg_signin_exists = 2131165479;
    public static final int bg_signin_exists_day = 2131165480;
    public static final int bg_signin_normal = 2131165481;
    public static final int bg_signin_normal_day = 2131165482;
    public static final int bg_splash_mask = 2131165483;
    public static final int bg_sw_h = 2131165484;
    public static final int bg_tag_hot = 2131165485;
    public static final int bg_tag_recommon = 2131165486;
    /**
     * bg_times here is 2131165487. R$mipmap.bg_times is 2131558443, a different resource with the
     * same name.
     */
    public static final int bg_times = 2131165487;
    public static final int bg_transfer_amount1_mask = 2131165488;
    /**
     * The four bg_transfer_amount2_item ids run 2131165489 to 2131165492, with suffixes 0 to 3 in
     * value order.
     */
    public static final int bg_transfer_amount2_item_0 = 2131165489;
    public static final int bg_transfer_amount2_item_1 = 2131165490;
    public static final int bg_transfer_amount2_item_2 = 2131165491;
    public static final int bg_transfer_amount2_item_3 = 2131165492;
    public static final int bg_transfer_desc = 2131165493;
    /**
     * bg_transfer_item (2131165494) also has a same-named R$mipmap entry, 2131558448.
     */
    public static final int bg_transfer_item = 2131165494;
    public static final int bg_user_agreement_content = 2131165495;
    public static final int bg_user_coin = 2131165496;
    public static final int bg_user_level = 2131165497;
    public static final int bg_view_add_weighted_scoring = 2131165498;
    public static final int bg_view_setting_item = 2131165499;
    public static final int bg_vip_1 = 2131165500;
    /**
     * check_2 is in this class, while check_0 and check_1 are in R$mipmap. Code choosing among the
     * three has to name both classes.
     */
    public static final int check_2 = 2131165509;
    public static final int com_w_sdk_shape_dialog_background = 2131165515;
    public static final int desc_s100 = 2131165517;
    public static final int exchange_dot_line = 2131165523;
    public static final int game_code_fun_select = 2131165524;
    public static final int game_select_s100 = 2131165525;
    public static final int ic_ad_s100 = 2131165528;
    public static final int ic_alipay = 2131165529;
    public static final int ic_balance = 2131165531;
    public static final int ic_bg_reward = 2131165532;
    public static final int ic_check_update = 2131165539;
    /**
     * ic_close1_white sorts before ic_close_black because the digit 1 precedes the underscore in
     * character order.
     */
    public static final int ic_close1_white = 2131165542;
    public static final int ic_close_black = 2131165543;
    public static final int ic_close_white = 2131165544;
    public static final int ic_common_problem = 2131165545;
    public static final int ic_complete = 2131165546;
    public static final int ic_copy = 2131165547;
    public static final int ic_customer_service = 2131165548;
    public static final int ic_down = 2131165549;
    public static final int ic_empty = 2131165550;
    /**
     * ic_error (2131165551) differs from R$mipmap.ic_error (2131558494). ic_error_s100 follows
     * here on 2131165552.
     */
    public static final int ic_error = 2131165551;
    public static final int ic_error_s100 = 2131165552;
    public static final int ic_feedback = 2131165553;
    public static final int ic_help_white = 2131165554;
    public static final int ic_how = 2131165555;
    public static final int ic_left_black = 2131165557;
    /**
     * ic_left_white here is 2131165558, while R$mipmap.ic_left_white is 2131558503.
     */
    public static final int ic_left_white = 2131165558;
    public static final int ic_loading = 2131165559;
    /**
     * ic_qq is 2131165567 here and 2131558522 in R$mipmap.
     */
    public static final int ic_qq = 2131165567;
    public static final int ic_right_black = 2131165568;
    public static final int ic_right_gray = 2131165569;
    public static final int ic_settings = 2131165571;
    public static final int ic_settings_white = 2131165572;
    public static final int ic_sign = 2131165573;
    /**
     * ic_sw and ic_sw_1 are adjacent here. R$mipmap has ic_sw_0 and its own ic_sw_1 (2131558535),
     * so the two ic_sw_1 constants hold different values.
     */
    public static final int ic_sw = 2131165575;
    public static final int ic_sw_1 = 2131165576;
    public static final int ic_text_clean = 2131165577;
    public static final int ic_up = 2131165578;
    public static final int ic_welfare_0 = 2131165579;
    public static final int ic_welfare_1 = 2131165580;
    /**
     * layer_splash jumps to 2131165827 from ic_welfare_1 (2131165580), and loading_ing then jumps
     * again to 2131165872.
     */
    public static final int layer_splash = 2131165827;
    public static final int loading_ing = 2131165872;
    public static final int main_tab_text_color = 2131165884;
    public static final int music_select = 2131165932;
    public static final int page_index = 2131165947;
    /**
     * This logo id (2131165948) has a same-named twin in R$mipmap holding 2131558600.
     */
    public static final int pangle_logo = 2131165948;
    /**
     * Character sorting puts progress_style_10 (2131165950) right after progress_style_1
     * (2131165949) and before progress_style_6 (2131165951). The style number therefore does not
     * follow id order.
     */
    public static final int progress_style_1 = 2131165949;
    public static final int progress_style_10 = 2131165950;
    public static final int progress_style_6 = 2131165951;
    public static final int progress_style_7 = 2131165952;
    public static final int progress_style_8 = 2131165953;
    public static final int progress_style_9 = 2131165954;
    public static final int progress_welfare_style_item = 2131165955;
    public static final int progressbar_relayout_style = 2131165956;
    public static final int progressbar_style = 2131165957;
    public static final int shape_bg_button_1 = 2131165958;
    /**
     * shape_bg_rule and shape_bg_rule_1 to shape_bg_rule_3 run 2131165959 to 2131165962.
     */
    public static final int shape_bg_rule = 2131165959;
    public static final int shape_bg_rule_1 = 2131165960;
    public static final int shape_bg_rule_2 = 2131165961;
    public static final int shape_bg_rule_3 = 2131165962;
    public static final int shape_bg_signin = 2131165963;
    public static final int shape_bg_text_1 = 2131165964;
    public static final int shape_black_radius_10dp_bg_fcct = 2131165965;
    public static final int shape_black_radius_5dp_bg_fcct = 2131165966;
    /**
     * shape_button_0 to shape_button_5 are consecutive, 2131165967 to 2131165972.
     */
    public static final int shape_button_0 = 2131165967;
    public static final int shape_button_1 = 2131165968;
    public static final int shape_button_2 = 2131165969;
    public static final int shape_button_3 = 2131165970;
    public static final int shape_button_4 = 2131165971;
    public static final int shape_button_5 = 2131165972;
    /**
     * shape_dan_mu and shape_dan_mu_white are adjacent separate drawables, as are
     * shape_little_circle_0 and shape_little_circle_1 below.
     */
    public static final int shape_dan_mu = 2131165973;
    public static final int shape_dan_mu_white = 2131165974;
    public static final int shape_edit_text = 2131165975;
    public static final int shape_free_answer_gold_bg = 2131165976;
    public static final int shape_gradient_blue_17dp = 2131165977;
    public static final int shape_index_indicator = 2131165978;
    public static final int shape_little_circle_0 = 2131165979;
    public static final int shape_little_circle_1 = 2131165980;
    public static final int shape_lv_bg = 2131165981;
    /**
     * shape_menu_fgx, 2131165982, is the largest drawable id in the class.
     */
    public static final int shape_menu_fgx = 2131165982;
}
