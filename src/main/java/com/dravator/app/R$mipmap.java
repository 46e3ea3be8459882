/*
 * Maps mipmap image names to int identifiers in character order, with values rising down the list.
 * Several names repeat entries in R$drawable with different values: bg_progress_100_0/1, bg_times,
 * bg_transfer_item, ic_error, ic_left_white, ic_qq, ic_sw_1 and a logo. Which class a reference
 * names decides the image. Numbered names sort as text, so ids cannot be computed from the numbers
 * in their names.
 */
package com.dravator.app;

public final class R$mipmap {
    /**
     * bg_amount_desc (2131558402) is the smallest id here. Values skip now and then; for example,
     * no name holds 2131558405 or 2131558406 before bg_avatar_frame.
     */
    public static final int bg_amount_desc = 2131558402;
    public static final int bg_answer_failure_hint = 2131558403;
    public static final int bg_answer_success_hint = 2131558404;
    public static final int bg_avatar_frame = 2131558407;
    /**
     * bg_button_5 and bg_button_5_1 are adjacent, and bg_button_level_status_rv then skips
     * 2131558410.
     */
    public static final int bg_button_5 = 2131558408;
    public static final int bg_button_5_1 = 2131558409;
    public static final int bg_button_level_status_rv = 2131558411;
    public static final int bg_button_style_500 = 2131558412;
    public static final int bg_home = 2131558413;
    public static final int bg_level = 2131558414;
    public static final int bg_level_3 = 2131558415;
    public static final int bg_level_range = 2131558416;
    public static final int bg_level_reward_item = 2131558417;
    public static final int bg_main = 2131558418;
    public static final int bg_market_praise1 = 2131558419;
    public static final int bg_market_praise2 = 2131558420;
    public static final int bg_marquee_style1 = 2131558421;
    public static final int bg_new_user_rp = 2131558422;
    public static final int bg_progress_1 = 2131558423;
    /**
     * bg_progress_100_0 and bg_progress_100_1 are 2131558424 and 2131558425 here but 2131165442
     * and 2131165443 in R$drawable. The same name in the two classes gives two different ids.
     */
    public static final int bg_progress_100_0 = 2131558424;
    public static final int bg_progress_100_1 = 2131558425;
    public static final int bg_progress_splash = 2131558426;
    public static final int bg_reward_result = 2131558427;
    public static final int bg_rp = 2131558428;
    /**
     * bg_rp9_0 and bg_rp9_1 are adjacent, as are bg_rp_amount_info and bg_rp_amount_info_1 below.
     * bg_rp9 sorts before bg_rp_ because 9 precedes the underscore.
     */
    public static final int bg_rp9_0 = 2131558429;
    public static final int bg_rp9_1 = 2131558430;
    public static final int bg_rp_amount_info = 2131558431;
    public static final int bg_rp_amount_info_1 = 2131558432;
    public static final int bg_rp_bt = 2131558433;
    public static final int bg_rp_for_coin = 2131558434;
    public static final int bg_rp_for_rp = 2131558435;
    public static final int bg_sign2 = 2131558436;
    public static final int bg_sign7 = 2131558437;
    /**
     * bg_sign_2_0 and bg_sign_2_1 follow bg_sign2 and bg_sign7 because the underscore sorts after
     * the digits.
     */
    public static final int bg_sign_2_0 = 2131558438;
    public static final int bg_sign_2_1 = 2131558439;
    public static final int bg_splash = 2131558440;
    public static final int bg_tag = 2131558441;
    public static final int bg_task_item = 2131558442;
    /**
     * bg_times here (2131558443) and in R$drawable (2131165487) are different ids with one name.
     * So is bg_transfer_item below: 2131558448 here and 2131165494 there.
     */
    public static final int bg_times = 2131558443;
    public static final int bg_transfer_amount2_info = 2131558444;
    public static final int bg_transfer_amount2_info9 = 2131558445;
    public static final int bg_transfer_button_wx = 2131558446;
    public static final int bg_transfer_button_zfb = 2131558447;
    public static final int bg_transfer_item = 2131558448;
    public static final int bg_transfer_ratio_new = 2131558449;
    public static final int bg_transfer_ratio_old = 2131558450;
    /**
     * bg_word_0 to bg_word_2 run 2131558451 to 2131558453.
     */
    public static final int bg_word_0 = 2131558451;
    public static final int bg_word_1 = 2131558452;
    public static final int bg_word_2 = 2131558453;
    public static final int button_copy_1 = 2131558454;
    public static final int button_double_rv = 2131558455;
    public static final int button_go = 2131558456;
    /**
     * button_task_0 to button_task_2 are consecutive, 2131558457 to 2131558459.
     */
    public static final int button_task_0 = 2131558457;
    public static final int button_task_1 = 2131558458;
    public static final int button_task_2 = 2131558459;
    public static final int button_yjyq = 2131558460;
    public static final int caige_bg = 2131558461;
    /**
     * check_0 and check_1 live here, but check_2 is in R$drawable with 2131165509.
     */
    public static final int check_0 = 2131558462;
    public static final int check_1 = 2131558463;
    public static final int fgx = 2131558464;
    public static final int fgx_s2_1 = 2131558465;
    public static final int ic_ad = 2131558466;
    public static final int ic_ad_white = 2131558467;
    public static final int ic_alipay_white = 2131558468;
    /**
     * Because names sort by character, ic_avatar_10 (2131558471) falls between ic_avatar_1 and
     * ic_avatar_2. Adding 2 to ic_avatar_0 gives 2131558471, which is ic_avatar_10, not
     * ic_avatar_2 (2131558472), so avatar ids have to be taken by name, not by offset.
     */
    public static final int ic_avatar_0 = 2131558469;
    public static final int ic_avatar_1 = 2131558470;
    public static final int ic_avatar_10 = 2131558471;
    public static final int ic_avatar_2 = 2131558472;
    public static final int ic_avatar_3 = 2131558473;
    public static final int ic_avatar_4 = 2131558474;
    public static final int ic_avatar_5 = 2131558475;
    public static final int ic_avatar_6 = 2131558476;
    public static final int ic_avatar_7 = 2131558477;
    public static final int ic_avatar_8 = 2131558478;
    public static final int ic_avatar_9 = 2131558479;
    public static final int ic_back = 2131558480;
    public static final int ic_back_2 = 2131558481;
    public static final int ic_box = 2131558482;
    public static final int ic_close = 2131558483;
    public static final int ic_coin = 2131558484;
    public static final int ic_coin4 = 2131558485;
    public static final int ic_customer_remind = 2131558486;
    public static final int ic_default_avatar = 2131558487;
    public static final int ic_default_zw = 2131558488;
    public static final int ic_desk_left = 2131558489;
    public static final int ic_desk_right = 2131558490;
    public static final int ic_draw_prize_got = 2131558491;
    public static final int ic_empty_help = 2131558492;
    public static final int ic_empty_invite = 2131558493;
    /**
     * ic_error here (2131558494) and in R$drawable (2131165551) are different ids.
     */
    public static final int ic_error = 2131558494;
    public static final int ic_exchange_code_default = 2131558495;
    public static final int ic_exchange_history_red_point = 2131558496;
    public static final int ic_exchange_uncheck = 2131558497;
    public static final int ic_go_upgrade = 2131558498;
    /**
     * ic_hand_1 is 2131558499 and ic_item_welfare_top is 2131558501, so the values skip
     * 2131558500.
     */
    public static final int ic_hand_1 = 2131558499;
    public static final int ic_item_welfare_top = 2131558501;
    public static final int ic_launcher = 2131558502;
    /**
     * ic_left_white (2131558503) has a same-named R$drawable twin, 2131165558.
     */
    public static final int ic_left_white = 2131558503;
    public static final int ic_level_lock = 2131558504;
    public static final int ic_light_top = 2131558505;
    /**
     * ic_load_error_1 (2131558507) skips two values after ic_light_top, and ic_loading_ing skips
     * two more, to 2131558510.
     */
    public static final int ic_load_error_1 = 2131558507;
    public static final int ic_loading_ing = 2131558510;
    public static final int ic_lock_s101 = 2131558511;
    public static final int ic_message_1 = 2131558512;
    public static final int ic_message_right = 2131558513;
    public static final int ic_no_data_2 = 2131558514;
    public static final int ic_notice_close = 2131558515;
    public static final int ic_on_line_cs = 2131558516;
    public static final int ic_open = 2131558517;
    public static final int ic_open_rp = 2131558518;
    public static final int ic_pay_wx_light = 2131558519;
    public static final int ic_picture_load_error = 2131558520;
    public static final int ic_q100 = 2131558521;
    /**
     * ic_qq here is 2131558522, while the R$drawable entry is 2131165567.
     */
    public static final int ic_qq = 2131558522;
    public static final int ic_red_chat_card_add = 2131558523;
    public static final int ic_red_paper_bottom = 2131558524;
    public static final int ic_refresh = 2131558525;
    public static final int ic_reward_effects = 2131558526;
    public static final int ic_rp = 2131558527;
    public static final int ic_rp9 = 2131558528;
    public static final int ic_search = 2131558529;
    public static final int ic_search_empty = 2131558530;
    public static final int ic_sign_style_0 = 2131558531;
    public static final int ic_sign_style_1 = 2131558532;
    public static final int ic_sign_ylq = 2131558533;
    /**
     * ic_sw_0 and ic_sw_1 are adjacent here. R$drawable holds ic_sw and another ic_sw_1 with value
     * 2131165576.
     */
    public static final int ic_sw_0 = 2131558534;
    public static final int ic_sw_1 = 2131558535;
    /**
     * ic_task_1 (2131558537) skips 2131558536 after ic_sw_1. The four ic_task_status ids 0 to 3
     * follow on 2131558538 to 2131558541.
     */
    public static final int ic_task_1 = 2131558537;
    public static final int ic_task_status_0 = 2131558538;
    public static final int ic_task_status_1 = 2131558539;
    public static final int ic_task_status_2 = 2131558540;
    public static final int ic_task_status_3 = 2131558541;
    public static final int ic_transfer_record = 2131558542;
    public static final int ic_transfer_tag = 2131558543;
    public static final int ic_update_top = 2131558544;
    public static final int ic_wechat_white = 2131558545;
    public static final int ic_zz = 2131558546;
    /**
     * icon_cjcj is 2131558547, and lock_s100 then jumps to 2131558552.
     */
    public static final int icon_cjcj = 2131558547;
    public static final int lock_s100 = 2131558552;
    public static final int lucky_wheel_content = 2131558553;
    /**
     * music_answer_failure, music_answer_normal and music_answer_success are consecutive. From
     * here to music_zpcj at 2131558599, the music_ ids have no gaps.
     */
    public static final int music_answer_failure = 2131558554;
    public static final int music_answer_normal = 2131558555;
    public static final int music_answer_success = 2131558556;
    public static final int music_bg_game = 2131558557;
    public static final int music_bg_new_user_rp = 2131558558;
    public static final int music_bg_rp_music = 2131558559;
    public static final int music_bg_transfer_amount1_info = 2131558560;
    public static final int music_bg_transfer_amount1_item = 2131558561;
    public static final int music_bg_transfer_amount_list = 2131558562;
    public static final int music_bg_user_q = 2131558563;
    public static final int music_bg_welfare = 2131558564;
    public static final int music_button_transfer = 2131558565;
    public static final int music_cj_dz = 2131558566;
    public static final int music_cj_title = 2131558567;
    public static final int music_flzx = 2131558568;
    /**
     * The eight music_fun_ ids run 2131558569 to 2131558576. rwzq and swzq come before the w_
     * forms because r and s sort before w.
     */
    public static final int music_fun_rwzq = 2131558569;
    public static final int music_fun_swzq = 2131558570;
    public static final int music_fun_w_fykc = 2131558571;
    public static final int music_fun_w_gqxm = 2131558572;
    public static final int music_fun_w_sqfl = 2131558573;
    public static final int music_fun_w_xzyl = 2131558574;
    public static final int music_fun_w_zqjq = 2131558575;
    public static final int music_fun_w_zqrj = 2131558576;
    public static final int music_ic_back = 2131558577;
    public static final int music_ic_bg_amount1 = 2131558578;
    public static final int music_ic_bg_amount2 = 2131558579;
    public static final int music_ic_bg_music_play = 2131558580;
    public static final int music_ic_cd = 2131558581;
    public static final int music_ic_jljc = 2131558582;
    public static final int music_ic_lj = 2131558583;
    public static final int music_ic_not_lock = 2131558584;
    public static final int music_ic_open = 2131558585;
    public static final int music_ic_p = 2131558586;
    public static final int music_ic_start = 2131558587;
    public static final int music_ic_xsfl = 2131558588;
    public static final int music_ic_yjjq = 2131558589;
    public static final int music_ic_zqgl = 2131558590;
    public static final int music_ic_zqrj = 2131558591;
    public static final int music_ic_zxkf = 2131558592;
    public static final int music_lock_white = 2131558593;
    public static final int music_open_ad = 2131558594;
    public static final int music_open_box = 2131558595;
    /**
     * music_select_0 and music_select_1 are adjacent.
     */
    public static final int music_select_0 = 2131558596;
    public static final int music_select_1 = 2131558597;
    public static final int music_user_transfer_amount1_ratio_info = 2131558598;
    public static final int music_zpcj = 2131558599;
    /**
     * This logo id (2131558600) and the R$drawable entry of the same name (2131165948) are
     * separate resources.
     */
    public static final int pangle_logo = 2131558600;
    public static final int rps_2 = 2131558601;
    public static final int text_bbd = 2131558602;
    /**
     * transfer_select_0 and transfer_select_1 close the class on 2131558603 and 2131558604.
     */
    public static final int transfer_select_0 = 2131558603;
    public static final int transfer_select_1 = 2131558604;
}
