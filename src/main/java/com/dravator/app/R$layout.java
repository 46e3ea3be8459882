/*
 * Maps layout resource names to int identifiers, grouped by prefix into activity_, adapter_,
 * dialog_, view_ and a few other names. Entries are in character order with values rising down the
 * list. Each constant is copied into referring code at compile time, so renumbering here does not
 * reach code that is not rebuilt.
 */
package com.dravator.app;

public final class R$layout {
    /**
     * The activity_ layouts come first and run without gaps from activity_about (2131427356) to
     * activity_welfare (2131427376).
     */
    public static final int activity_about = 2131427356;
    public static final int activity_feedback_w = 2131427357;
    public static final int activity_flzx = 2131427358;
    public static final int activity_h5 = 2131427359;
    public static final int activity_home = 2131427360;
    public static final int activity_logout = 2131427361;
    public static final int activity_main_app = 2131427362;
    /**
     * activity_main_app and activity_main_s100 are separate layouts on adjacent ids.
     */
    public static final int activity_main_s100 = 2131427363;
    public static final int activity_music_game = 2131427364;
    public static final int activity_my_collect = 2131427365;
    public static final int activity_scratch_card = 2131427366;
    public static final int activity_settings = 2131427367;
    public static final int activity_splash = 2131427368;
    /**
     * activity_test, activity_test_ad and activity_test_ui sit on 2131427369 to 2131427371, with
     * the shorter name first.
     */
    public static final int activity_test = 2131427369;
    public static final int activity_test_ad = 2131427370;
    public static final int activity_test_ui = 2131427371;
    public static final int activity_transfer = 2131427372;
    public static final int activity_transfer_record = 2131427373;
    public static final int activity_update = 2131427374;
    public static final int activity_w_api_tests = 2131427375;
    public static final int activity_welfare = 2131427376;
    /**
     * The adapter_ layouts continue straight on, from 2131427377 to adapter_wz_level_item at
     * 2131427399.
     */
    public static final int adapter_exchange_ing = 2131427377;
    public static final int adapter_exchange_record = 2131427378;
    public static final int adapter_flzx_item = 2131427379;
    /**
     * adapter_game_redemption_code_item and its _pre form are adjacent, as are
     * adapter_game_s100_item and its _pre form just below.
     */
    public static final int adapter_game_redemption_code_item = 2131427380;
    public static final int adapter_game_redemption_code_item_pre = 2131427381;
    public static final int adapter_game_s100_item = 2131427382;
    public static final int adapter_game_s100_item_pre = 2131427383;
    public static final int adapter_good_item = 2131427384;
    public static final int adapter_hd_item = 2131427385;
    public static final int adapter_help_item = 2131427386;
    public static final int adapter_marquee_view_item = 2131427387;
    public static final int adapter_my_fun_2 = 2131427388;
    public static final int adapter_my_loadmore = 2131427389;
    public static final int adapter_privacy_desc = 2131427390;
    public static final int adapter_scratch_card_rule_title = 2131427391;
    public static final int adapter_setting = 2131427392;
    public static final int adapter_settings_item_s100 = 2131427393;
    public static final int adapter_skin_item_pre = 2131427394;
    public static final int adapter_transfer_amount1_item = 2131427395;
    public static final int adapter_transfer_amount2_item = 2131427396;
    public static final int adapter_transfer_record_item = 2131427397;
    public static final int adapter_vp = 2131427398;
    public static final int adapter_wz_level_item = 2131427399;
    /**
     * This id is 2131427401, so the values skip 2131427400 after adapter_wz_level_item.
     */
    public static final int app_fix_ids = 2131427401;
    public static final int barrage_itme = 2131427405;
    /**
     * com_w_sdk_view_loading_dialog (2131427409) is followed by dialog_ad_2 at 2131427427, a jump
     * of 18.
     */
    public static final int com_w_sdk_view_loading_dialog = 2131427409;
    /**
     * The dialog_ layouts run without gaps from dialog_ad_2 to dialog_weighted_scoring, 2131427427
     * to 2131427468.
     */
    public static final int dialog_ad_2 = 2131427427;
    public static final int dialog_bind_alipay = 2131427428;
    public static final int dialog_bind_wechat = 2131427429;
    /**
     * dialog_confirm_exit and dialog_confirm_exit_1 are distinct layouts on adjacent values.
     * dialog_exit, two entries later, is a third, separate one.
     */
    public static final int dialog_confirm_exit = 2131427430;
    public static final int dialog_confirm_exit_1 = 2131427431;
    public static final int dialog_exception = 2131427432;
    public static final int dialog_exit = 2131427433;
    public static final int dialog_failure_hint = 2131427434;
    public static final int dialog_group_select = 2131427435;
    public static final int dialog_lottery = 2131427436;
    public static final int dialog_music_success_reward_hint = 2131427437;
    public static final int dialog_new_user = 2131427438;
    public static final int dialog_new_user_guide = 2131427439;
    public static final int dialog_new_user_rp_1 = 2131427440;
    public static final int dialog_permission = 2131427441;
    public static final int dialog_proto_hint = 2131427442;
    public static final int dialog_reward_lottery = 2131427443;
    /**
     * dialog_reward_result1 and dialog_reward_result2 carry their number without an underscore,
     * unlike dialog_confirm_exit_1, so a name search by suffix has to allow both forms.
     */
    public static final int dialog_reward_result1 = 2131427444;
    public static final int dialog_reward_result2 = 2131427445;
    public static final int dialog_risk_permission = 2131427446;
    public static final int dialog_rp9 = 2131427447;
    public static final int dialog_rp_bt = 2131427448;
    public static final int dialog_rp_music = 2131427449;
    public static final int dialog_rp_open = 2131427450;
    public static final int dialog_scratch_card_rule = 2131427451;
    public static final int dialog_show_video_ad_review = 2131427452;
    public static final int dialog_sign = 2131427453;
    public static final int dialog_sign_out = 2131427454;
    public static final int dialog_test_tool = 2131427455;
    public static final int dialog_test_tool1 = 2131427456;
    /**
     * dialog_transfer_amount1 to dialog_transfer_amount3 are consecutive (2131427458 to
     * 2131427460).
     */
    public static final int dialog_transfer = 2131427457;
    public static final int dialog_transfer_amount1 = 2131427458;
    public static final int dialog_transfer_amount2 = 2131427459;
    public static final int dialog_transfer_amount3 = 2131427460;
    public static final int dialog_transfer_hint = 2131427461;
    public static final int dialog_transfer_record = 2131427462;
    public static final int dialog_transfer_success = 2131427463;
    public static final int dialog_upgrade_transfer = 2131427464;
    public static final int dialog_user_agreement = 2131427465;
    public static final int dialog_user_agreement_1 = 2131427466;
    public static final int dialog_user_logout_hint = 2131427467;
    public static final int dialog_weighted_scoring = 2131427468;
    /**
     * fragment_skin, guide_game and guide_skin follow the dialogs directly, on 2131427469 to
     * 2131427471.
     */
    public static final int fragment_skin = 2131427469;
    public static final int guide_game = 2131427470;
    public static final int guide_skin = 2131427471;
    /**
     * layout_nofitication_1 jumps to 2131427650, 179 above guide_skin, and notice_main jumps again
     * to 2131427725.
     */
    public static final int layout_nofitication_1 = 2131427650;
    public static final int notice_main = 2131427725;
    /**
     * status, status_empty and status_load_failure are consecutive, 2131427736 to 2131427738.
     */
    public static final int status = 2131427736;
    public static final int status_empty = 2131427737;
    public static final int status_load_failure = 2131427738;
    public static final int tab_layout = 2131427742;
    public static final int toast_reward = 2131427749;
    /**
     * view_add_amount_hint (2131427758) and view_add_weighted_scoring (2131427760) skip
     * 2131427759. From view_add_weighted_scoring on, the view_ layouts are contiguous up to
     * view_zpcj at 2131427833.
     */
    public static final int view_add_amount_hint = 2131427758;
    public static final int view_add_weighted_scoring = 2131427760;
    public static final int view_answer_failure_hint = 2131427761;
    public static final int view_answer_status = 2131427762;
    public static final int view_answer_success_hint = 2131427763;
    /**
     * view_app_loading and view_app_loading_1 are adjacent, separate layouts.
     */
    public static final int view_app_loading = 2131427764;
    public static final int view_app_loading_1 = 2131427765;
    public static final int view_avatar = 2131427766;
    public static final int view_bg_dialog = 2131427767;
    public static final int view_bubble = 2131427768;
    public static final int view_button_sign_double_rv = 2131427769;
    public static final int view_button_sign_exists = 2131427770;
    public static final int view_cs = 2131427771;
    public static final int view_daily_task = 2131427772;
    public static final int view_daily_task_item = 2131427773;
    public static final int view_flzx = 2131427774;
    public static final int view_game_code_type = 2131427775;
    public static final int view_guide_start_game = 2131427776;
    public static final int view_icon_lottery = 2131427777;
    public static final int view_icon_weighted_scoring = 2131427778;
    public static final int view_level_100 = 2131427779;
    public static final int view_lottery = 2131427780;
    public static final int view_lottery_lucky_points = 2131427781;
    public static final int view_marquee_style1 = 2131427782;
    public static final int view_marquee_style2 = 2131427783;
    public static final int view_music_answer_button = 2131427784;
    public static final int view_music_game_funs = 2131427785;
    public static final int view_music_loading = 2131427786;
    public static final int view_music_play = 2131427787;
    /**
     * The music style layouts interleave by name: style1_item, style1_sign, style2_item and
     * style2_sign on 2131427788 to 2131427791.
     */
    public static final int view_music_style1_item = 2131427788;
    public static final int view_music_style1_sign = 2131427789;
    public static final int view_music_style2_item = 2131427790;
    public static final int view_music_style2_sign = 2131427791;
    public static final int view_music_transfer = 2131427792;
    /**
     * view_music_transfer_amount1 is followed by its _info, _list and _user_ratio variants before
     * any amount2 name, because names sharing a longer prefix stay together.
     */
    public static final int view_music_transfer_amount1 = 2131427793;
    public static final int view_music_transfer_amount1_info = 2131427794;
    public static final int view_music_transfer_amount1_list = 2131427795;
    public static final int view_music_transfer_amount1_user_ratio = 2131427796;
    public static final int view_music_transfer_amount2 = 2131427797;
    public static final int view_music_transfer_amount2_info = 2131427798;
    public static final int view_music_transfer_amount2_list = 2131427799;
    public static final int view_music_transfer_platform_select = 2131427800;
    public static final int view_music_user_amount1_info = 2131427801;
    public static final int view_music_user_amount2_info = 2131427802;
    public static final int view_music_user_info = 2131427803;
    public static final int view_music_user_q_info = 2131427804;
    public static final int view_pre_code = 2131427805;
    public static final int view_pre_game = 2131427806;
    public static final int view_pre_skin = 2131427807;
    public static final int view_question = 2131427808;
    public static final int view_rewarded_video_hint = 2131427809;
    /**
     * view_role_1 and view_role_2 are adjacent.
     */
    public static final int view_role_1 = 2131427810;
    public static final int view_role_2 = 2131427811;
    /**
     * view_rp_100 sorts ahead of view_rp_amount_1 because digits precede letters.
     */
    public static final int view_rp_100 = 2131427812;
    public static final int view_rp_amount_1 = 2131427813;
    public static final int view_rp_amount_2 = 2131427814;
    public static final int view_rp_for_coin = 2131427815;
    public static final int view_rp_for_rp = 2131427816;
    public static final int view_sign7 = 2131427817;
    public static final int view_signin_item = 2131427818;
    public static final int view_skin_handler_ing = 2131427819;
    public static final int view_start_game = 2131427820;
    public static final int view_swzq = 2131427821;
    public static final int view_task_zq = 2131427822;
    public static final int view_transfer_alipay_button = 2131427823;
    public static final int view_transfer_desc = 2131427824;
    public static final int view_transfer_desc_text = 2131427825;
    public static final int view_transfer_record = 2131427826;
    public static final int view_transfer_type = 2131427827;
    public static final int view_transfer_wechat_button = 2131427828;
    public static final int view_user_level = 2131427829;
    public static final int view_w_fs = 2131427830;
    public static final int view_weighted_scoring = 2131427831;
    public static final int view_word = 2131427832;
    public static final int view_zpcj = 2131427833;
    /**
     * w_ad_view_close jumps to 2131427839 after view_zpcj (2131427833). The three w_ names are not
     * contiguous either: 2131427839, 2131427843 and 2131427848.
     */
    public static final int w_ad_view_close = 2131427839;
    public static final int w_app_toast_reward_hint = 2131427843;
    public static final int w_dialog_close_hint = 2131427848;
    /**
     * zqxmj_view, 2131427906, is the last and largest layout id here.
     */
    public static final int zqxmj_view = 2131427906;
}
