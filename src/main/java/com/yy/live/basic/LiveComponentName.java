/*
 * Holds the fully qualified class names of the live-room component and its modules as string
 * constants, so the same text is used wherever a module is looked up by name.
 * LiveComponent$$ELModulesFactory keys its map with these exact strings and builds modules only
 * when given the Component value. Renaming or moving a module class therefore means changing its
 * text both here and in the factory.
 */
package com.yy.live.basic;

/**
 * 直播间组件及模块名称常量。
 */
public final class LiveComponentName {
    /**
     * Its value "*" can never equal any of the class names below.
     */
    public static final String All = "*";
    /**
     * createModules compares its argument against this exact string, and any other name yields an
     * empty map.
     */
    public static final String Component = "com.yy.live.livetemplate.LiveComponent";


    /**
     * Not every module listed here is created by the factory: this one, WeekStarGrabChestModule,
     * AnswerCardModule, RollgameModule, SendHeartModule and several others have no entry in
     * createModules.
     */
    public static final String ExtendLayoutModule = "com.yy.live.module.extend.ExtendLayoutModule";
    public static final String AnchorInfoCardModule = "com.yy.live.module.anchorInfoCard.AnchorInfoCardModule";
    public static final String ChatModule = "com.yy.live.module.chatmodule.ChatModule";
    public static final String RedPacketModule = "com.yy.live.module.redpacket.RedPacketModule";//红包

    public static final String VoteModule = "com.yy.live.module.vote.VoteModule";//投票

    public static final String WeekStarModule = "com.yy.live.module.weekstar.WeekStarModule";
    public static final String WeekStarGrabChestModule = "com.yy.live.module.weekstar.WeekStarGrabChestModule";

    public static final String BigGiftEffectModule = "com.yy.live.module.BigGiftEffectModule.BigGiftEffectModule";
    public static final String GiftDanMu = "com.yy.live.module.giftdanmu.GiftDanMu";
	/**
	 * The misspelled package and class text has to match the real class exactly, since the factory
	 * uses the same string as its key.
	 */
	public static final String FullSeviceBoradCastModule = "com.yy.live.module.DiamondBroadcastModule.ui.FullSeviceBoradCastModule";

    public static final String AnswerCardModule = "com.yy.live.module.pullperson.AnswerCardModule";
    public static final String CommonFuncNoticeModule = "com.yy.live.module.commonfuncnotice.CommonFuncNoticeModule";

    public static final String GiftStreamLightModule = "com.yy.live.module.streamlight.GiftStreamLightModule";
    public static final String PrivilegeModule = "com.yy.live.module.privilege.PrivilegeModule";
    public static final String PluginCenterModule = "com.yy.live.module.plugincentermodule.PluginCenterModule";

    public static final String RichTopModule = "com.yy.live.module.richtop.RichTopModule";//豪富榜
    public static final String RollgameModule = "com.yy.live.module.rollgame.RollgameModule";

    public static final String SendHeartModule = "com.yy.live.module.heart.SendHeartModule"; //点赞
    public static final String CommonTipModule = "com.yy.live.module.commontip.CommonTipModule";//公共提示

    public static final String AllBroadcastModule = "com.yy.live.module.tempbroadcast.AllBroadcastModule";//临时广播

    public static final String NewTurnTableModule = "com.yy.live.module.turntable.NewTurnTableModule";//转盘
    public static final String InvincibleDanmuModule = "com.yy.live.module.InvincibleDanmu.InvincibleDanmuModule";//无敌弹幕

    public static final String StarTaskModule = "com.yy.live.module.startask.StarTaskModule";
    public static final String TalentScoutModule = "com.yy.live.module.talentscout.TalentScoutModule";

    public static final String RevenueModule = "com.yy.live.module.revenue.RevenueModule";
    /**
     * Shares the webdialog package with WebDialogModule below, but only WebDialogModule is
     * registered by the factory.
     */
    public static final String TopWebDialogModule = "com.yy.live.module.webdialog.TopWebDialogModule";

    public static final String WebActivityModule = "com.yy.live.module.webactivity.WebActivityModule";//H5活动模块
    public static final String LuckyListModule = "com.yy.live.module.luckylist.LuckyListModule";//运气榜

    public static final String SongChooseModule = "com.yy.live.module.songchoose.SongChooseModule";
    public static final String ActMedalModule = "com.yy.live.module.actMedal.ActMedalModule";
    /**
     * SongChooseModule and this multi-mic variant live in the same songchoose package.
     */
    public static final String MultiMicSongChooseModule = "com.yy.live.module.songchoose.MultiMicSongChooseModule";
    /**
     * Unlike the rest, this name points into the com.yy.mobile.ui.gift package rather than
     * com.yy.live.module.
     */
    public static final String AnchorHotGiftModule = "com.yy.mobile.ui.gift.AnchorHotGiftModule";

    public static final String OLBusinessModule = "com.yy.live.module.onlinebusiness.OLBusinessModule";
	public static final String WebDialogModule = "com.yy.live.module.webdialog.WebDialogModule";
    public static final String PKModule = "com.yy.live.module.pk.PKModule";
    public static final String LiveCloseLoopModule = "com.yy.live.module.livecloseloop.LiveCloseLoopModule";
    public static final String GiftModule = "com.yy.live.module.giftmodule.GiftModule";
    public static final String TreasureModule = "com.yy.live.module.treasure.TreasureModule";//我的寻宝
    public static final String ConfessionWallModule = "com.yy.live.module.comfessionwallmodule.ConfessionWallModule";
    public static final String LeftTopWebViewModule = "com.yy.live.module.LeftTopWebView.LeftTopWebViewModule";
}
