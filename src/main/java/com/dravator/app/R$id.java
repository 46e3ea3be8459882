/*
 * Maps view identifiers to int values used to find views inside layouts. Names starting with an
 * underscore are listed first, then lower-case names, in character-code order with values rising
 * along the list. Capitals sort before lower case and digits before letters, which is why
 * _DailyTaskItemView5 follows _DailyTaskItemView40. Several lower-case ids differ from an
 * underscore id only in prefix or case, such as progressBar and _ProgressBar. These are separate
 * numbers, so a lookup finds only the view given that exact id.
 */
package com.dravator.app;

public final class R$id {
    /**
     * _AddAmountHintViewCoin (2131230740) is the smallest id in the class. The two
     * AddAmountHintView ids differ only by their Coin and RP suffixes and sit on adjacent values.
     */
    public static final int _AddAmountHintViewCoin = 2131230740;
    public static final int _AddAmountHintViewRP = 2131230741;
    public static final int _AddWeightedScoringView = 2131230742;
    /**
     * The three AmountNTransferView ids run 2131230743 to 2131230745, and the next entry,
     * _AnswerFailureHintView, is 2131230748. Neighbouring values can skip numbers and cannot be
     * stepped through by adding one.
     */
    public static final int _Amount1TransferView = 2131230743;
    public static final int _Amount2TransferView = 2131230744;
    public static final int _Amount3TransferView = 2131230745;
    public static final int _AnswerFailureHintView = 2131230748;
    public static final int _AnswerSuccessHintView = 2131230749;
    public static final int _AvatarView = 2131230751;
    public static final int _BottomMenu2View = 2131230752;
    /**
     * Button ids run without a break from 2131230754 to _ButtonUserAgreement at 2131230788. Within
     * this run the suffix alone decides order; for example, _ButtonGetAmount1 (2131230759)
     * directly precedes _ButtonGetAmount2 (2131230760).
     */
    public static final int _ButtonBTHB = 2131230754;
    public static final int _ButtonBindAlipay = 2131230755;
    public static final int _ButtonBindWeChat = 2131230756;
    public static final int _ButtonException = 2131230757;
    public static final int _ButtonFailure = 2131230758;
    public static final int _ButtonGetAmount1 = 2131230759;
    public static final int _ButtonGetAmount2 = 2131230760;
    public static final int _ButtonGetLevel1 = 2131230761;
    public static final int _ButtonGetTotalAdInfo = 2131230762;
    public static final int _ButtonGetUUIDS = 2131230763;
    public static final int _ButtonGood = 2131230764;
    public static final int _ButtonInit = 2131230765;
    public static final int _ButtonIsRewardNewUser = 2131230766;
    public static final int _ButtonLoadReward = 2131230767;
    public static final int _ButtonMusicRP = 2131230768;
    public static final int _ButtonNewTransferRatio = 2131230769;
    public static final int _ButtonNewUserRP = 2131230770;
    public static final int _ButtonNewUserReward = 2131230771;
    public static final int _ButtonNormal = 2131230772;
    public static final int _ButtonProtoHint = 2131230773;
    public static final int _ButtonRewardResult = 2131230774;
    public static final int _ButtonSettingCoin = 2131230775;
    public static final int _ButtonSettingEXP = 2131230776;
    public static final int _ButtonSettingZS = 2131230777;
    public static final int _ButtonSettings = 2131230778;
    public static final int _ButtonSignDoubleRVView = 2131230779;
    public static final int _ButtonSignExistsView = 2131230780;
    public static final int _ButtonSuccess = 2131230781;
    public static final int _ButtonSuccessRP = 2131230782;
    public static final int _ButtonTestTool = 2131230783;
    public static final int _ButtonTransferAmount1 = 2131230784;
    public static final int _ButtonTransferSuccess = 2131230785;
    /**
     * _ButtonUpdateLoginDay and _ButtonUpdateLoginDay10 are separate ids on 2131230786 and
     * 2131230787. The EditText ids with the same suffixes, _EditTextLoginDay and
     * _EditTextLoginDay10, sit on 2131230799 and 2131230800.
     */
    public static final int _ButtonUpdateLoginDay = 2131230786;
    public static final int _ButtonUpdateLoginDay10 = 2131230787;
    public static final int _ButtonUserAgreement = 2131230788;
    public static final int _CheckBoxProtocol = 2131230789;
    /**
     * Name sorting is by character, not by number, so the five daily task ids come out as 10, 20,
     * 30, 40 and then 5. _DailyTaskItemView10 is 2131230790 and _DailyTaskItemView5 is 2131230794,
     * the largest of the group.
     */
    public static final int _DailyTaskItemView10 = 2131230790;
    public static final int _DailyTaskItemView20 = 2131230791;
    public static final int _DailyTaskItemView30 = 2131230792;
    public static final int _DailyTaskItemView40 = 2131230793;
    public static final int _DailyTaskItemView5 = 2131230794;
    public static final int _EditTextCoin = 2131230795;
    public static final int _EditTextContact = 2131230796;
    public static final int _EditTextContent = 2131230797;
    public static final int _EditTextEXP = 2131230798;
    public static final int _EditTextLoginDay = 2131230799;
    public static final int _EditTextLoginDay10 = 2131230800;
    public static final int _EditTextSuccessRP = 2131230801;
    public static final int _EditTextTitle = 2131230802;
    public static final int _EditTextZS = 2131230803;
    /**
     * _FrameLayout (2131230804) and its four suffixed variants follow on consecutive values up to
     * _FrameLayoutLoadMoreLoadEnd at 2131230808.
     */
    public static final int _FrameLayout = 2131230804;
    public static final int _FrameLayoutAd = 2131230805;
    public static final int _FrameLayoutLoadFailure = 2131230806;
    public static final int _FrameLayoutLoadMoreLoadComplete = 2131230807;
    public static final int _FrameLayoutLoadMoreLoadEnd = 2131230808;
    public static final int _GuideStartGameView = 2131230809;
    /**
     * _ImageView takes 2131230811, and the numbered forms follow as 10, 11, 20, 21 on 2131230812
     * to 2131230815. The next name, _ImageViewAd, jumps to 2131230819.
     */
    public static final int _ImageView = 2131230811;
    public static final int _ImageView10 = 2131230812;
    public static final int _ImageView11 = 2131230813;
    public static final int _ImageView20 = 2131230814;
    public static final int _ImageView21 = 2131230815;
    public static final int _ImageViewAd = 2131230819;
    public static final int _ImageViewAddGroup = 2131230820;
    public static final int _ImageViewAgree = 2131230823;
    public static final int _ImageViewAvatar = 2131230827;
    public static final int _ImageViewAvatarFrame = 2131230828;
    /**
     * _ImageViewBG (2131230829) and _ImageViewBg (2131230831) differ only in letter case and are
     * distinct ids. _ImageViewBack lands between them on 2131230830 because upper-case G sorts
     * before lower-case a, which sorts before g.
     */
    public static final int _ImageViewBG = 2131230829;
    public static final int _ImageViewBack = 2131230830;
    public static final int _ImageViewBg = 2131230831;
    public static final int _ImageViewBgExec = 2131230832;
    public static final int _ImageViewBoxRP = 2131230833;
    public static final int _ImageViewCD = 2131230834;
    public static final int _ImageViewCS = 2131230835;
    public static final int _ImageViewCheck = 2131230836;
    public static final int _ImageViewClose = 2131230837;
    /**
     * _ImageViewCode1 and _ImageViewCode2 share their suffixes with _RelativeLayoutCode1/2 and
     * _TextViewCode1/2. Each of the six is its own number, far apart in value, so pairing them
     * rests on the names alone.
     */
    public static final int _ImageViewCode1 = 2131230838;
    public static final int _ImageViewCode2 = 2131230839;
    public static final int _ImageViewCoin = 2131230840;
    public static final int _ImageViewDZ = 2131230842;
    public static final int _ImageViewDisagree = 2131230843;
    public static final int _ImageViewDoubleRV = 2131230844;
    public static final int _ImageViewEmpty = 2131230846;
    public static final int _ImageViewEnter = 2131230847;
    public static final int _ImageViewExec = 2131230849;
    public static final int _ImageViewExecBg = 2131230850;
    public static final int _ImageViewExistsRV = 2131230852;
    public static final int _ImageViewFGX = 2131230853;
    public static final int _ImageViewFYKC = 2131230854;
    public static final int _ImageViewGQXM = 2131230855;
    public static final int _ImageViewIcon = 2131230857;
    public static final int _ImageViewIcon1 = 2131230858;
    public static final int _ImageViewIconExec = 2131230859;
    public static final int _ImageViewLoadFailure = 2131230860;
    public static final int _ImageViewLock = 2131230861;
    public static final int _ImageViewMask = 2131230865;
    public static final int _ImageViewNotLock = 2131230866;
    public static final int _ImageViewOpen = 2131230868;
    public static final int _ImageViewP = 2131230869;
    public static final int _ImageViewRP = 2131230871;
    public static final int _ImageViewRPOpen = 2131230872;
    public static final int _ImageViewRV = 2131230873;
    public static final int _ImageViewRewardType = 2131230877;
    public static final int _ImageViewRight = 2131230878;
    public static final int _ImageViewSC = 2131230879;
    public static final int _ImageViewSQFL = 2131230880;
    public static final int _ImageViewSW = 2131230881;
    public static final int _ImageViewSelect = 2131230882;
    public static final int _ImageViewSource = 2131230885;
    public static final int _ImageViewStart = 2131230886;
    public static final int _ImageViewStatus = 2131230887;
    public static final int _ImageViewStatusEmpty = 2131230888;
    public static final int _ImageViewTag = 2131230890;
    public static final int _ImageViewTitle = 2131230892;
    public static final int _ImageViewUpdate = 2131230893;
    public static final int _ImageViewWXSelect = 2131230896;
    public static final int _ImageViewXSFL = 2131230897;
    public static final int _ImageViewXZYL = 2131230898;
    public static final int _ImageViewZFBSelect = 2131230899;
    public static final int _ImageViewZQGL = 2131230900;
    public static final int _ImageViewZQJQ = 2131230901;
    public static final int _ImageViewZQRJ = 2131230902;
    /**
     * _LinearLayout1 and _LinearLayout2 sit on 2131230903 and 2131230904, and the class then skips
     * 2131230905 before _LinearLayoutAmount1.
     */
    public static final int _LinearLayout1 = 2131230903;
    public static final int _LinearLayout2 = 2131230904;
    public static final int _LinearLayoutAmount1 = 2131230906;
    public static final int _LinearLayoutAmount2 = 2131230907;
    public static final int _LinearLayoutAmountInfo = 2131230908;
    public static final int _LinearLayoutAnswers = 2131230909;
    public static final int _LinearLayoutBack = 2131230910;
    public static final int _LinearLayoutContent = 2131230911;
    public static final int _LinearLayoutCs = 2131230912;
    public static final int _LinearLayoutDesc = 2131230913;
    public static final int _LinearLayoutExec = 2131230914;
    public static final int _LinearLayoutLJ = 2131230915;
    public static final int _LinearLayoutLevel = 2131230916;
    public static final int _LinearLayoutLoading = 2131230917;
    public static final int _LinearLayoutProgress = 2131230918;
    public static final int _LinearLayoutProtocs = 2131230920;
    public static final int _LinearLayoutRewards = 2131230922;
    public static final int _LinearLayoutRoot = 2131230923;
    public static final int _LinearLayoutRpAddScore = 2131230924;
    public static final int _LinearLayoutSW = 2131230925;
    public static final int _LinearLayoutTags = 2131230926;
    public static final int _LinearLayoutUserInfos = 2131230927;
    public static final int _LinearLayoutWebView = 2131230929;
    public static final int _LotteryView = 2131230930;
    /**
     * The LottieAnimationView ids occupy 2131230931 to 2131230949 without gaps.
     * _LottieAnimationView comes first and the numbered 0, 1 and 2 forms next, because digits sort
     * before letters.
     */
    public static final int _LottieAnimationView = 2131230931;
    public static final int _LottieAnimationView0 = 2131230932;
    public static final int _LottieAnimationView1 = 2131230933;
    public static final int _LottieAnimationView2 = 2131230934;
    public static final int _LottieAnimationViewAddCoin = 2131230935;
    public static final int _LottieAnimationViewAddRP = 2131230936;
    public static final int _LottieAnimationViewAgree = 2131230937;
    public static final int _LottieAnimationViewBg = 2131230938;
    public static final int _LottieAnimationViewBubble = 2131230939;
    public static final int _LottieAnimationViewCancel = 2131230940;
    public static final int _LottieAnimationViewDisagree = 2131230941;
    public static final int _LottieAnimationViewExec = 2131230942;
    public static final int _LottieAnimationViewExit = 2131230943;
    public static final int _LottieAnimationViewFailure = 2131230944;
    public static final int _LottieAnimationViewGuide = 2131230945;
    public static final int _LottieAnimationViewLevelReward = 2131230946;
    public static final int _LottieAnimationViewRetry = 2131230947;
    public static final int _LottieAnimationViewStart = 2131230948;
    public static final int _LottieAnimationViewSuccess = 2131230949;
    public static final int _LuckyWheelLayout = 2131230950;
    /**
     * The four Marquee ids (RecyclerView, Style1View, Style2View and the bare _MarqueeView) follow
     * on 2131230951 to 2131230954 and are separate ids.
     */
    public static final int _MarqueeRecyclerView = 2131230951;
    public static final int _MarqueeStyle1View = 2131230952;
    public static final int _MarqueeStyle2View = 2131230953;
    public static final int _MarqueeView = 2131230954;
    public static final int _MusicAnswerButtonView1 = 2131230955;
    public static final int _MusicAnswerButtonView2 = 2131230956;
    public static final int _MusicPlayView = 2131230957;
    public static final int _MusicSign7View = 2131230958;
    public static final int _MusicStyle1SignItemView1 = 2131230959;
    public static final int _MusicStyle1SignItemView2 = 2131230960;
    public static final int _MusicStyle1SignItemView3 = 2131230961;
    public static final int _MusicStyle1SignItemView4 = 2131230962;
    public static final int _MusicStyle1SignItemView5 = 2131230963;
    public static final int _MusicStyle1SignItemView6 = 2131230964;
    public static final int _MusicStyle1SignItemView7 = 2131230965;
    public static final int _MusicStyle1SignView = 2131230966;
    public static final int _MusicStyle2SIgnView = 2131230967;
    /**
     * The style-2 group has six item ids, 2131230968 to 2131230973, one fewer than the style-1
     * group's seven.
     */
    public static final int _MusicStyle2SignItemView1 = 2131230968;
    public static final int _MusicStyle2SignItemView2 = 2131230969;
    public static final int _MusicStyle2SignItemView3 = 2131230970;
    public static final int _MusicStyle2SignItemView4 = 2131230971;
    public static final int _MusicStyle2SignItemView5 = 2131230972;
    public static final int _MusicStyle2SignItemView6 = 2131230973;
    /**
     * The eleven ids from _MusicTransferAmount1InfoView to _MusicUserQInfoView are contiguous,
     * 2131230974 to 2131230984. Amount1 and Amount2 each have Info, List and plain View forms.
     */
    public static final int _MusicTransferAmount1InfoView = 2131230974;
    public static final int _MusicTransferAmount1ListView = 2131230975;
    public static final int _MusicTransferAmount1View = 2131230976;
    public static final int _MusicTransferAmount2InfoView = 2131230977;
    public static final int _MusicTransferAmount2ListView = 2131230978;
    public static final int _MusicTransferAmount2View = 2131230979;
    public static final int _MusicTransferPlatformSelectView = 2131230980;
    public static final int _MusicTransferView = 2131230981;
    public static final int _MusicUserCurrentTransferRatioInfoView = 2131230982;
    public static final int _MusicUserInfoView = 2131230983;
    public static final int _MusicUserQInfoView = 2131230984;
    /**
     * _ProgressBar (2131230987) is unrelated by value to the lower-case progressBar (2131232290).
     * Both names exist, and a view carrying one will not be found by the other.
     */
    public static final int _ProgressBar = 2131230987;
    /**
     * _RP9View and _RPOpenView sort ahead of _RadioButtonBUG because upper-case P sorts before
     * lower-case a.
     */
    public static final int _RP9View = 2131230988;
    public static final int _RPOpenView = 2131230989;
    public static final int _RadioButtonBUG = 2131230990;
    public static final int _RadioButtonOpinion = 2131230991;
    public static final int _RadioGroup = 2131230992;
    /**
     * _RecyclerView is 2131230993 and _RecyclerViewCodes is 2131230995, so the values skip
     * 2131230994.
     */
    public static final int _RecyclerView = 2131230993;
    public static final int _RecyclerViewCodes = 2131230995;
    public static final int _RecyclerViewGames = 2131230996;
    public static final int _RecyclerViewSkinsPre = 2131230997;
    /**
     * _RelativeLayout, _RelativeLayout1, _RelativeLayout2 and _RelativeLayout7 are consecutive
     * (2131230998 to 2131231001) although their suffixes are not. The number after a name carries
     * no arithmetic meaning for its id.
     */
    public static final int _RelativeLayout = 2131230998;
    public static final int _RelativeLayout1 = 2131230999;
    public static final int _RelativeLayout2 = 2131231000;
    public static final int _RelativeLayout7 = 2131231001;
    public static final int _RelativeLayoutAd = 2131231003;
    public static final int _RelativeLayoutBg = 2131231006;
    public static final int _RelativeLayoutBottonContent = 2131231007;
    public static final int _RelativeLayoutCancel = 2131231008;
    public static final int _RelativeLayoutCode1 = 2131231009;
    public static final int _RelativeLayoutCode2 = 2131231010;
    public static final int _RelativeLayoutContact = 2131231011;
    public static final int _RelativeLayoutContent = 2131231012;
    public static final int _RelativeLayoutContent1 = 2131231013;
    public static final int _RelativeLayoutDay = 2131231014;
    public static final int _RelativeLayoutDownload = 2131231015;
    public static final int _RelativeLayoutEmpty = 2131231016;
    public static final int _RelativeLayoutExec = 2131231017;
    public static final int _RelativeLayoutExit = 2131231018;
    public static final int _RelativeLayoutHeader = 2131231019;
    public static final int _RelativeLayoutHint = 2131231020;
    public static final int _RelativeLayoutHintContent = 2131231021;
    public static final int _RelativeLayoutIcon = 2131231022;
    public static final int _RelativeLayoutL = 2131231023;
    public static final int _RelativeLayoutLatest = 2131231024;
    public static final int _RelativeLayoutLoadFailure = 2131231025;
    public static final int _RelativeLayoutLoading = 2131231026;
    public static final int _RelativeLayoutNewUserTag = 2131231027;
    public static final int _RelativeLayoutNum = 2131231029;
    public static final int _RelativeLayoutProgress = 2131231031;
    public static final int _RelativeLayoutQuestion = 2131231032;
    public static final int _RelativeLayoutRV = 2131231033;
    public static final int _RelativeLayoutRetry = 2131231034;
    /**
     * _RelativeLayoutSign0 and _RelativeLayoutSign1 take adjacent values, 2131231035 and
     * 2131231036.
     */
    public static final int _RelativeLayoutSign0 = 2131231035;
    public static final int _RelativeLayoutSign1 = 2131231036;
    public static final int _RelativeLayoutStatus = 2131231037;
    public static final int _RelativeLayoutTimes = 2131231038;
    public static final int _RelativeLayoutTitle = 2131231039;
    public static final int _RelativeLayoutType = 2131231041;
    public static final int _RelativeLayoutUserInfo = 2131231042;
    /**
     * _ScrollViewContent (2131231046) to _SeekBar (2131231055) is a jump of nine between
     * neighbouring names.
     */
    public static final int _ScrollViewContent = 2131231046;
    public static final int _SeekBar = 2131231055;
    public static final int _ShapeableImageView = 2131231056;
    public static final int _ShapeableImageViewSkin = 2131231057;
    public static final int _StartGameView = 2131231058;
    /**
     * The three _StrokeTextView ids are adjacent, 2131231061 to 2131231063, with Title before
     * TitleAdData because the shorter name sorts first.
     */
    public static final int _StrokeTextViewExec = 2131231061;
    public static final int _StrokeTextViewTitle = 2131231062;
    public static final int _StrokeTextViewTitleAdData = 2131231063;
    /**
     * _SwipeRefreshLayout and _SwipeRefreshLayoutPre are adjacent ids. The Pre suffix also appears
     * in R$layout names such as adapter_skin_item_pre, but the two classes share no values.
     */
    public static final int _SwipeRefreshLayout = 2131231064;
    public static final int _SwipeRefreshLayoutPre = 2131231065;
    public static final int _Switch = 2131231066;
    /**
     * _TextView1 and _TextView2 (2131231069, 2131231070) are followed by the suffixed _TextView
     * ids up to _TextViewZFBSelect at 2131231182.
     */
    public static final int _TextView1 = 2131231069;
    public static final int _TextView2 = 2131231070;
    public static final int _TextViewAdd = 2131231071;
    public static final int _TextViewAgree = 2131231072;
    public static final int _TextViewAmount = 2131231074;
    /**
     * _TextViewAmount, _TextViewAmount1 and _TextViewAmount2 run 2131231074 to 2131231076.
     */
    public static final int _TextViewAmount1 = 2131231075;
    public static final int _TextViewAmount2 = 2131231076;
    public static final int _TextViewAndroidQQ = 2131231077;
    public static final int _TextViewAndroidWX = 2131231078;
    public static final int _TextViewAnswer = 2131231079;
    public static final int _TextViewBeian = 2131231082;
    public static final int _TextViewCancel = 2131231084;
    public static final int _TextViewCancelDownload = 2131231085;
    public static final int _TextViewCaseNumber = 2131231086;
    public static final int _TextViewChannel = 2131231087;
    public static final int _TextViewClose = 2131231088;
    public static final int _TextViewCode = 2131231089;
    public static final int _TextViewCode1 = 2131231090;
    public static final int _TextViewCode2 = 2131231091;
    public static final int _TextViewConfirm = 2131231092;
    public static final int _TextViewConfirmLogout = 2131231093;
    public static final int _TextViewContent = 2131231094;
    public static final int _TextViewContent1 = 2131231095;
    public static final int _TextViewContent2 = 2131231096;
    public static final int _TextViewCountdownTime = 2131231098;
    /**
     * _TextViewDTime (2131231099) sorts before _TextViewDateTime (2131231100) because upper-case T
     * precedes lower-case a.
     */
    public static final int _TextViewDTime = 2131231099;
    public static final int _TextViewDateTime = 2131231100;
    public static final int _TextViewDay = 2131231101;
    public static final int _TextViewDesc = 2131231102;
    public static final int _TextViewDisagree = 2131231103;
    public static final int _TextViewExec = 2131231107;
    public static final int _TextViewExit = 2131231109;
    public static final int _TextViewGameName = 2131231110;
    public static final int _TextViewHint = 2131231111;
    public static final int _TextViewHintLatest = 2131231112;
    public static final int _TextViewIOSQQ = 2131231113;
    public static final int _TextViewIOSWX = 2131231114;
    public static final int _TextViewInstall = 2131231115;
    /**
     * _TextViewLevel, _TextViewLevel1 and _TextViewLevel2 are consecutive, while
     * _TextViewUserLevel at 2131231175 is a separate id.
     */
    public static final int _TextViewLevel = 2131231117;
    public static final int _TextViewLevel1 = 2131231118;
    public static final int _TextViewLevel2 = 2131231119;
    public static final int _TextViewLoadFailure = 2131231120;
    public static final int _TextViewLoadMore = 2131231121;
    public static final int _TextViewLoadRefresh = 2131231122;
    public static final int _TextViewLoading = 2131231123;
    public static final int _TextViewLoadingIng = 2131231124;
    public static final int _TextViewLoadingText = 2131231125;
    public static final int _TextViewMessage = 2131231126;
    public static final int _TextViewName = 2131231127;
    /**
     * _TextViewNewRatio (2131231128) and _TextViewOldRatio (2131231136) are eight apart, though
     * their names differ only in the first word.
     */
    public static final int _TextViewNewRatio = 2131231128;
    public static final int _TextViewNewVersion = 2131231129;
    public static final int _TextViewNickname = 2131231130;
    public static final int _TextViewNotMoreData = 2131231131;
    public static final int _TextViewNum = 2131231134;
    public static final int _TextViewOk = 2131231135;
    public static final int _TextViewOldRatio = 2131231136;
    public static final int _TextViewPointInfo = 2131231139;
    public static final int _TextViewPrice = 2131231140;
    public static final int _TextViewPrivacyPolicy = 2131231141;
    public static final int _TextViewProgress = 2131231142;
    public static final int _TextViewProgressInfo = 2131231143;
    public static final int _TextViewProtoc = 2131231144;
    public static final int _TextViewQuestion = 2131231145;
    public static final int _TextViewQuestionType = 2131231146;
    public static final int _TextViewRPAddRate = 2131231147;
    public static final int _TextViewRV = 2131231148;
    public static final int _TextViewRatio = 2131231149;
    public static final int _TextViewRecommon = 2131231150;
    public static final int _TextViewRetry = 2131231151;
    /**
     * The three _TextViewRewardValue ids run 2131231153 to 2131231155.
     */
    public static final int _TextViewRewardValue = 2131231153;
    public static final int _TextViewRewardValue1 = 2131231154;
    public static final int _TextViewRewardValue2 = 2131231155;
    public static final int _TextViewScore = 2131231156;
    public static final int _TextViewSubmit = 2131231158;
    public static final int _TextViewSuccessNum = 2131231159;
    public static final int _TextViewTimes = 2131231162;
    public static final int _TextViewTimesHint = 2131231163;
    /**
     * _TextViewTitle (2131231164) and the lower-case textViewTitle (2131232424) are different ids.
     * The same holds for _TextViewCancel and textViewCancel, and for _TextViewConfirm and
     * textViewConfirm.
     */
    public static final int _TextViewTitle = 2131231164;
    public static final int _TextViewTitle1 = 2131231165;
    public static final int _TextViewTransferDesc = 2131231167;
    public static final int _TextViewTransferRecord = 2131231168;
    public static final int _TextViewUnLock = 2131231170;
    public static final int _TextViewUpdate = 2131231171;
    public static final int _TextViewUpdateDesc = 2131231172;
    public static final int _TextViewUserAgreement = 2131231173;
    public static final int _TextViewUserId = 2131231174;
    public static final int _TextViewUserLevel = 2131231175;
    public static final int _TextViewVersion = 2131231176;
    public static final int _TextViewWXSelect = 2131231179;
    public static final int _TextViewWord = 2131231180;
    public static final int _TextViewZFBSelect = 2131231182;
    /**
     * _Toolbar (2131231183) and toolBar (2131232458) differ in prefix and in the case of B, and
     * are distinct ids.
     */
    public static final int _Toolbar = 2131231183;
    public static final int _TransferAlipayButtonView = 2131231184;
    public static final int _TransferDescViewDesc = 2131231185;
    public static final int _TransferRecordView = 2131231186;
    public static final int _TransferTypeView = 2131231187;
    public static final int _TransferWeChatButtonView = 2131231188;
    public static final int _ViewDID = 2131231189;
    public static final int _ViewFGX = 2131231190;
    public static final int _ViewLine = 2131231191;
    /**
     * _WFSView and _WQuestionView sort ahead of _WeightedScoringView because upper-case letters
     * precede lower-case e.
     */
    public static final int _WFSView = 2131231193;
    public static final int _WQuestionView = 2131231194;
    public static final int _WeightedScoringView = 2131231195;
    public static final int _WordDanmulayout = 2131231196;
    /**
     * _WordView1 to _WordView4 occupy 2131231197 to 2131231200 in suffix order.
     */
    public static final int _WordView1 = 2131231197;
    public static final int _WordView2 = 2131231198;
    public static final int _WordView3 = 2131231199;
    public static final int _WordView4 = 2131231200;
    /**
     * _intervalRewardName (2131231203) sorts before _interval_reward_head (2131231204) because
     * upper-case R precedes the underscore. These four are the last underscore-prefixed ids.
     */
    public static final int _intervalRewardName = 2131231203;
    public static final int _interval_reward_head = 2131231204;
    public static final int _interval_reward_ll = 2131231205;
    public static final int _interval_reward_price = 2131231206;
    /**
     * adIconV opens the lower-case names on 2131231260, 54 above _interval_reward_price.
     */
    public static final int adIconV = 2131231260;
    public static final int barrage_item_img = 2131231283;
    public static final int barrage_item_tv = 2131231284;
    public static final int bgView = 2131231290;
    /**
     * bottom_to_top, left_to_right, right_to_left and top_to_bottom are plain id constants like
     * the rest. Nothing in this class links them to each other or to an attribute.
     */
    public static final int bottom_to_top = 2131231295;
    public static final int center = 2131231308;
    public static final int image = 2131231446;
    /**
     * imageViewClose and imageViewIcon are distinct from _ImageViewClose (2131230837) and
     * _ImageViewIcon (2131230857).
     */
    public static final int imageViewClose = 2131231448;
    public static final int imageViewIcon = 2131231449;
    public static final int jumpTextV = 2131231465;
    /**
     * left jumps to 2131232135, 670 above jumpTextV. left_to_right is three above it, at
     * 2131232138.
     */
    public static final int left = 2131232135;
    public static final int left_to_right = 2131232138;
    /**
     * linearLayoutBack and _LinearLayoutBack (2131230910) are separate ids.
     */
    public static final int linearLayoutBack = 2131232145;
    public static final int normal = 2131232237;
    public static final int notice_desc_tv = 2131232238;
    public static final int notice_msg_layout = 2131232239;
    public static final int progressBar = 2131232290;
    /**
     * refresh_layout precedes relativeLayoutInfo because f sorts before l. Snake-case and
     * camel-case names all follow the same character order.
     */
    public static final int refresh_layout = 2131232304;
    public static final int relativeLayoutInfo = 2131232305;
    public static final int right = 2131232310;
    public static final int right_to_left = 2131232314;
    public static final int rv_welfare = 2131232323;
    /**
     * tab_image and tab_text are adjacent (2131232394, 2131232395).
     */
    public static final int tab_image = 2131232394;
    public static final int tab_text = 2131232395;
    public static final int textViewCancel = 2131232420;
    public static final int textViewConfirm = 2131232421;
    /**
     * textViewProtoContent and textViewShow sit between textViewConfirm and textViewTitle, on
     * consecutive values 2131232420 to 2131232424.
     */
    public static final int textViewProtoContent = 2131232422;
    public static final int textViewShow = 2131232423;
    public static final int textViewTitle = 2131232424;
    public static final int toolBar = 2131232458;
    public static final int top_to_bottom = 2131232463;
    public static final int v_skeleton = 2131232524;
    public static final int videoView = 2131232528;
    /**
     * viewLine is distinct from _ViewLine (2131231191), and v_skeleton and videoView just above it
     * are unrelated ids.
     */
    public static final int viewLine = 2131232531;
    /**
     * watermark, 2131232545, is the largest id in the class.
     */
    public static final int watermark = 2131232545;
}
