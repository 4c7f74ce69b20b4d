package shop.xianren.app;

public final class R {

    public static final class attr {
        public static final int    border_color  = 2130771969;
        public static final int    border_width  = 2130771968;
        public static final int    clickable     = 2130771980;
        public static final int    mvAnimDuration = 2130771971;
        public static final int    mvGravity     = 2130771974;
        public static final int    mvInterval    = 2130771970;
        public static final int    mvTextColor   = 2130771973;
        public static final int    mvTextSize    = 2130771972;
        public static final int    starCount     = 2130771976;
        public static final int    starEmpty     = 2130771977;
        public static final int    starFill      = 2130771978;
        public static final int    starHalf      = 2130771979;
        public static final int    starImageSize = 2130771975;

    }

    public static final class color {
        public static final int    app_orange_two = 2131165184;
        public static final int    bantransparent = 2131165185;
        public static final int    bg_color      = 2131165186;
        public static final int    bg_color_two  = 2131165187;
        public static final int    blue_color_q  = 2131165188;
        public static final int    colorAccent   = 2131165189;
        public static final int    colorPrimary  = 2131165190;
        public static final int    colorPrimaryDark = 2131165191;
        public static final int    gray_time     = 2131165192;
        public static final int    line_color    = 2131165193;
        public static final int    mainColor     = 2131165194;
        public static final int    maincolor     = 2131165195;
        public static final int    orange        = 2131165196;
        public static final int    red           = 2131165197;
        public static final int    tab_one       = 2131165198;
        public static final int    text_color_q  = 2131165199;
        public static final int    textgray      = 2131165200;
        public static final int    titleColor    = 2131165201;
        public static final int    white         = 2131165202;
    }

    public static final class drawable {
        public static final int    blue_bg_shape = 2130837504;
        public static final int    blue_btn_selector = 2130837505;
        public static final int    bt_white_noshape_selector = 2130837506;
        public static final int    dialog_btn_left_selector = 2130837507;
        public static final int    dialog_btn_right_selector = 2130837508;
        public static final int    dialog_btn_selector = 2130837509;
        public static final int    dialog_shape  = 2130837510;
        public static final int    edittext__shape = 2130837511;
        public static final int    gray_bottom_left_shape = 2130837512;
        public static final int    gray_bottom_right_shape = 2130837513;
        public static final int    gray_bottom_shape = 2130837514;
        public static final int    main_bt_shape = 2130837515;
        public static final int    orange_seach_kuang_shape = 2130837516;
        public static final int    progressbar_mini = 2130837517;
        public static final int    prolist_selector = 2130837518;
        public static final int    title_right_selector = 2130837519;
        public static final int    white_bg_shape = 2130837520;
        public static final int    white_bottom_left_shape = 2130837521;
        public static final int    white_bottom_right_shape = 2130837522;
        public static final int    white_bottom_shape = 2130837523;
    }

    public static final class dimen {
        public static final int    activity_horizontal_margin = 2131230720;
        public static final int    activity_vertical_margin = 2131230721;
        public static final int    five          = 2131230722;
        public static final int    four          = 2131230723;
        public static final int    line_height   = 2131230724;
        public static final int    one           = 2131230725;
        public static final int    text_size_big = 2131230726;
        public static final int    text_size_eight = 2131230727;
        public static final int    text_size_four = 2131230728;
        public static final int    text_size_nine = 2131230729;
        public static final int    text_size_one = 2131230730;
        public static final int    text_size_three = 2131230731;
        public static final int    text_size_three_one = 2131230732;
        public static final int    text_size_to  = 2131230733;
        public static final int    text_size_two = 2131230734;
        public static final int    three         = 2131230735;
        public static final int    two           = 2131230736;

    }

    public static final class id {
        public static final int    ad_rl         = 2131427346;
        public static final int    ad_view       = 2131427368;
        public static final int    adv_pager     = 2131427347;
        public static final int    center        = 2131427328;
        public static final int    dialog_view   = 2131427415;
        public static final int    et_phone      = 2131427425;
        public static final int    et_pwd        = 2131427426;
        public static final int    et_pwdAgain   = 2131427428;
        public static final int    et_qq         = 2131427431;
        public static final int    et_question   = 2131427430;
        public static final int    et_search     = 2131427381;
        public static final int    fl_menu_container = 2131427345;
        public static final int    i_menu_1      = 2131427334;
        public static final int    i_menu_2      = 2131427337;
        public static final int    i_menu_3      = 2131427340;
        public static final int    i_menu_4      = 2131427343;
        public static final int    img           = 2131427416;
        public static final int    iv_back       = 2131427435;
        public static final int    left          = 2131427329;
        public static final int    ll_again      = 2131427427;
        public static final int    ll_all        = 2131427379;
        public static final int    ll_back       = 2131427434;
        public static final int    ll_cdan       = 2131427389;
        public static final int    ll_chuandan   = 2131427386;
        public static final int    ll_contactQQ  = 2131427350;
        public static final int    ll_content    = 2131427424;
        public static final int    ll_cxiao      = 2131427390;
        public static final int    ll_homeall    = 2131427367;
        public static final int    ll_jiazheng   = 2131427385;
        public static final int    ll_jzjj       = 2131427388;
        public static final int    ll_limitFive  = 2131427402;
        public static final int    ll_limitFour  = 2131427400;
        public static final int    ll_limitOne   = 2131427394;
        public static final int    ll_limitThree = 2131427398;
        public static final int    ll_limitTwo   = 2131427396;
        public static final int    ll_linshi     = 2131427384;
        public static final int    ll_login      = 2131427417;
        public static final int    ll_ls         = 2131427387;
        public static final int    ll_lyi        = 2131427391;
        public static final int    ll_refrshInvite = 2131427437;
        public static final int    ll_search     = 2131427382;
        public static final int    ll_shi        = 2131427353;
        public static final int    ll_wjuan      = 2131427392;
        public static final int    lv_listView   = 2131427364;
        public static final int    menu_head     = 2131427433;
        public static final int    mv_bar1       = 2131427383;
        public static final int    progressBar1  = 2131427438;
        public static final int    r_menu_1      = 2131427333;
        public static final int    r_menu_2      = 2131427336;
        public static final int    r_menu_3      = 2131427339;
        public static final int    r_menu_4      = 2131427342;
        public static final int    right         = 2131427330;
        public static final int    rl_collect    = 2131427419;
        public static final int    rl_currentVersion = 2131427422;
        public static final int    rl_five       = 2131427377;
        public static final int    rl_four       = 2131427376;
        public static final int    rl_jie        = 2131427372;
        public static final int    rl_look       = 2131427420;
        public static final int    rl_question   = 2131427421;
        public static final int    rl_seach      = 2131427380;
        public static final int    rl_six        = 2131427378;
        public static final int    rl_three      = 2131427375;
        public static final int    rl_two        = 2131427374;
        public static final int    sl_two        = 2131427369;
        public static final int    t_menu_1      = 2131427335;
        public static final int    t_menu_2      = 2131427338;
        public static final int    t_menu_3      = 2131427341;
        public static final int    t_menu_4      = 2131427344;
        public static final int    table         = 2131427332;
        public static final int    tv_YE         = 2131427370;
        public static final int    tv_ZPing      = 2131427363;
        public static final int    tv_address    = 2131427413;
        public static final int    tv_alipayContent = 2131427351;
        public static final int    tv_balance    = 2131427371;
        public static final int    tv_bao        = 2131427356;
        public static final int    tv_callPhone  = 2131427408;
        public static final int    tv_change     = 2131427393;
        public static final int    tv_close      = 2131427366;
        public static final int    tv_companyName = 2131427358;
        public static final int    tv_content    = 2131427331;
        public static final int    tv_diQu       = 2131427360;
        public static final int    tv_fiveTime   = 2131427399;
        public static final int    tv_fourTime   = 2131427401;
        public static final int    tv_guan       = 2131427354;
        public static final int    tv_guimo      = 2131427410;
        public static final int    tv_hangye     = 2131427412;
        public static final int    tv_iKnow      = 2131427352;
        public static final int    tv_introduce  = 2131427414;
        public static final int    tv_jieConvert = 2131427373;
        public static final int    tv_jobDescription = 2131427409;
        public static final int    tv_lookNumber = 2131427362;
        public static final int    tv_money      = 2131427359;
        public static final int    tv_oneTime    = 2131427395;
        public static final int    tv_phone      = 2131427407;
        public static final int    tv_publishTime = 2131427361;
        public static final int    tv_qqSubmit   = 2131427429;
        public static final int    tv_relName    = 2131427406;
        public static final int    tv_right      = 2131427436;
        public static final int    tv_submitQuestion = 2131427432;
        public static final int    tv_threeTime  = 2131427403;
        public static final int    tv_title      = 2131427365;
        public static final int    tv_twoTime    = 2131427397;
        public static final int    tv_userName   = 2131427418;
        public static final int    tv_version    = 2131427423;
        public static final int    tv_workTime   = 2131427404;
        public static final int    tv_xingzhi    = 2131427411;
        public static final int    tv_yan        = 2131427355;
        public static final int    tv_zhaoNumber = 2131427405;
        public static final int    tv_zhiweiName = 2131427357;
        public static final int    viewGroup     = 2131427348;
        public static final int    viewGroup2    = 2131427349;
    }

    public static final class string {
        public static final int app_name = 2131296256;
    }

    public static final class xml {
        public static final int file_provider = 2131099648;
    }

    public static final class style {
        public static final int HeadStyle = 2131361792;
        public static final int MyDialog  = 2131361793;
        public static final int ProgressBar_Mini = 2131361794;
        public static final int TabBarStyle = 2131361795;
        public static final int loading_dialog = 2131361796;
    }

    public static final class mipmap {
        public static final int back_button = 2130903040;
        public static final int ban_one   = 2130903041;
        public static final int ban_three = 2130903042;
        public static final int ban_two   = 2130903043;
        public static final int bank_alipay = 2130903044;
        public static final int banner_dian_blur = 2130903045;
        public static final int banner_dian_focus = 2130903046;
        public static final int chuandan  = 2130903047;
        public static final int cicle_banner_dian_blur = 2130903048;
        public static final int cicle_banner_dian_focus = 2130903049;
        public static final int cuxiao    = 2130903050;
        public static final int fujinjianzhi = 2130903051;
        public static final int go_arrow  = 2130903052;
        public static final int guide_bg_pic = 2130903053;
        public static final int head      = 2130903054;
        public static final int home_icon_time_limit = 2130903055;
        public static final int ic_fanli_1 = 2130903056;
        public static final int ic_fanli_2 = 2130903057;
        public static final int ic_launcher = 2130903058;
        public static final int ic_shangcheng_1 = 2130903059;
        public static final int ic_shangcheng_2 = 2130903060;
        public static final int ic_wode_1 = 2130903061;
        public static final int ic_wode_2 = 2130903062;
        public static final int ic_zhuanqian_1 = 2130903063;
        public static final int ic_zhuanqian_2 = 2130903064;
        public static final int icon_search = 2130903065;
        public static final int jiajiao   = 2130903066;
        public static final int linshi    = 2130903067;
        public static final int mote      = 2130903068;
        public static final int notice    = 2130903069;
        public static final int one_logo  = 2130903070;
        public static final int order_icon_browse = 2130903071;
        public static final int order_icon_location = 2130903072;
        public static final int order_icon_time = 2130903073;
        public static final int publicloading = 2130903074;
        public static final int recoment  = 2130903075;
        public static final int rijiejianzhi = 2130903076;
        public static final int shell_icon_refresh = 2130903077;
        public static final int splash    = 2130903078;
        public static final int three_logo = 2130903079;
        public static final int two_logo  = 2130903080;
        public static final int wenjuan   = 2130903081;
        public static final int xiaole    = 2130903082;
        public static final int zhoumojianzhi = 2130903083;
    }

    public static final class layout {
        public static final int account   = 2130968576;
        public static final int activity_home = 2130968577;
        public static final int ad_cycle_view = 2130968578;
        public static final int alipay_dialog = 2130968579;
        public static final int class_list_item = 2130968580;
        public static final int classlist = 2130968581;
        public static final int exit_dialog = 2130968582;
        public static final int homelist  = 2130968583;
        public static final int invite    = 2130968584;
        public static final int job_detail = 2130968585;
        public static final int line_px_hor = 2130968586;
        public static final int loading_dialog = 2130968587;
        public static final int logi_dialog = 2130968588;
        public static final int more      = 2130968589;
        public static final int notify    = 2130968590;
        public static final int perssion_dialog = 2130968591;
        public static final int qq_coin   = 2130968592;
        public static final int question  = 2130968593;
        public static final int splash    = 2130968594;
        public static final int title     = 2130968595;
        public static final int update_dialog = 2130968596;
        public static final int update_progress_dialog = 2130968597;
        public static final int zhengce   = 2130968598;

    }

    public static final class styleable {
        public static final int[]  CircularImage = {shop.xianren.app.R.attr.border_width, shop.xianren.app.R.attr.border_color};
        public static final int    CircularImage_border_color = 1;
        public static final int    CircularImage_border_width = 0;
        public static final int[]  MarqueeViewStyle = {shop.xianren.app.R.attr.mvInterval, shop.xianren.app.R.attr.mvAnimDuration, shop.xianren.app.R.attr.mvTextSize, shop.xianren.app.R.attr.mvTextColor, shop.xianren.app.R.attr.mvGravity};
        public static final int    MarqueeViewStyle_mvAnimDuration = 1;
        public static final int    MarqueeViewStyle_mvGravity = 4;
        public static final int    MarqueeViewStyle_mvInterval = 0;
        public static final int    MarqueeViewStyle_mvTextColor = 3;
        public static final int    MarqueeViewStyle_mvTextSize = 2;
        public static final int[]  RatingBar = {shop.xianren.app.R.attr.starImageSize, shop.xianren.app.R.attr.starCount, shop.xianren.app.R.attr.starEmpty, shop.xianren.app.R.attr.starFill, shop.xianren.app.R.attr.starHalf, shop.xianren.app.R.attr.clickable};
        public static final int    RatingBar_clickable = 5;
        public static final int    RatingBar_starCount = 1;
        public static final int    RatingBar_starEmpty = 2;
        public static final int    RatingBar_starFill = 3;
        public static final int    RatingBar_starHalf = 4;
        public static final int    RatingBar_starImageSize = 0;
    }

    public static final class anim {
        public static final int anim_marquee_in = 2131034112;
        public static final int anim_marquee_out = 2131034113;
        public static final int loading_animation = 2131034114;
        public static final int push_left_in = 2131034115;
        public static final int push_left_out = 2131034116;
        public static final int zoomin    = 2131034117;
        public static final int zoomout   = 2131034118;


    }
}
