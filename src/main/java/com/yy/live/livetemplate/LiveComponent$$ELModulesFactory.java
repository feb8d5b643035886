/*
 * Creates a fresh set of live-room module instances for a component name. createModules recognises
 * only the LiveComponent class name. For that name it puts 23 new IEntModule objects into an
 * insertion-ordered map keyed by each module's fully qualified class name, and for any other name
 * it returns an empty map. The keys are the same strings as the LiveComponentName constants, so a
 * lookup by one of those constants finds the module built here.
 */
package com.yy.live.livetemplate;

import com.duowan.mobile.entlive.domain.IEntModule;
import com.yy.live.module.BigGiftEffectModule.BigGiftEffectModule;
import com.yy.live.module.DiamondBroadcastModule.ui.FullSeviceBoradCastModule;
import com.yy.live.module.actMedal.ActMedalModule;
import com.yy.live.module.anchorInfoCard.AnchorInfoCardModule;
import com.yy.live.module.chatmodule.ChatModule;
import com.yy.live.module.commonfuncnotice.CommonFuncNoticeModule;
import com.yy.live.module.giftdanmu.GiftDanMu;
import com.yy.live.module.giftmodule.GiftModule;
import com.yy.live.module.livecloseloop.LiveCloseLoopModule;
import com.yy.live.module.luckylist.LuckyListModule;
import com.yy.live.module.pk.PKModule;
import com.yy.live.module.privilege.PrivilegeModule;
import com.yy.live.module.redpacket.RedPacketModule;
import com.yy.live.module.richtop.RichTopModule;
import com.yy.live.module.startask.StarTaskModule;
import com.yy.live.module.streamlight.GiftStreamLightModule;
import com.yy.live.module.tempbroadcast.AllBroadcastModule;
import com.yy.live.module.treasure.TreasureModule;
import com.yy.live.module.turntable.NewTurnTableModule;
import com.yy.live.module.vote.VoteModule;
import com.yy.live.module.webactivity.WebActivityModule;
import com.yy.live.module.webdialog.WebDialogModule;
import com.yy.live.module.weekstar.WeekStarModule;
import com.yy.mobile.util.DontProguardClass;

import java.util.LinkedHashMap;

@DontProguardClass
public final class LiveComponent$$ELModulesFactory {

    /**
     * Each call builds new module objects, so two calls never share instances. componentName must
     * not be null, because equals is invoked on it.
     */
    public static LinkedHashMap<String,IEntModule> createModules(String componentName){

        // A LinkedHashMap keeps the put order below, so iterating the result visits PKModule first
        // and LiveCloseLoopModule last; reordering these blocks changes that iteration order.
        LinkedHashMap<String,IEntModule> modulesMap = new LinkedHashMap<String, IEntModule>();

        // This is an exact, case-sensitive string match: passing the All value "*", or any other
        // name, skips the block and returns the empty map.
        if (componentName.equals("com.yy.live.livetemplate.LiveComponent")) {

	        // One variable is reused for every key, so each assignment must sit directly before
	        // its put, or a module would be filed under the previous key.
	        String key;

	        // com.yy.live.module.pk.PKModule     PKModule
	        key = "com.yy.live.module.pk.PKModule";
	        // Keys must stay unique: a repeated key would replace the earlier module while keeping
	        // that key's original position in the order.
	        modulesMap.put(key, new PKModule());
	
	        // com.yy.live.module.anchorInfoCard.AnchorInfoCardModule     AnchorInfoCardModule
	        key = "com.yy.live.module.anchorInfoCard.AnchorInfoCardModule";
	        modulesMap.put(key, new AnchorInfoCardModule());
	
	        // com.yy.live.module.richtop.RichTopModule     RichTopModule
	        key = "com.yy.live.module.richtop.RichTopModule";
	        modulesMap.put(key, new RichTopModule());
	        // com.yy.live.module.BigGiftEffectModule.BigGiftEffectModule     BigGiftEffectModule
	        key = "com.yy.live.module.BigGiftEffectModule.BigGiftEffectModule";
	        modulesMap.put(key, new BigGiftEffectModule());
          // com.yy.live.module.webactivity.WebActivityModule     WebActivityModule
          key = "com.yy.live.module.webactivity.WebActivityModule";
          modulesMap.put(key, new WebActivityModule());

	        key = "com.yy.live.module.treasure.TreasureModule"; //我的寻宝
	        modulesMap.put(key, new TreasureModule());

	        key = "com.yy.live.module.luckylist.LuckyListModule"; //运气榜
	        modulesMap.put(key, new LuckyListModule());
	
	        // com.yy.live.module.startask.StarTaskModule     StarTaskModule
	        key = "com.yy.live.module.startask.StarTaskModule";
	        modulesMap.put(key, new StarTaskModule());

            key = "com.yy.live.module.streamlight.GiftStreamLightModule";
            modulesMap.put(key,new GiftStreamLightModule());

            key = "com.yy.live.module.giftdanmu.GiftDanMu";
            modulesMap.put(key,new GiftDanMu());
	        key = "com.yy.live.module.vote.VoteModule"; //投票
	        modulesMap.put(key, new VoteModule());
	
	        key = "com.yy.live.module.redpacket.RedPacketModule"; //红包
	        modulesMap.put(key, new RedPacketModule());
	        // com.yy.live.module.giftmodule.GiftModule     GiftModule
	        key = "com.yy.live.module.giftmodule.GiftModule";
	        modulesMap.put(key, new GiftModule());
	
	        // com.yy.live.module.DiamondBroadcastModule.ui.FullSeviceBoradCastModule     FullSeviceBoradCastModule
            key = "com.yy.live.module.DiamondBroadcastModule.ui.FullSeviceBoradCastModule";
            // This key keeps the misspelled FullSeviceBoradCast text so it equals the matching
            // LiveComponentName constant and the imported class's name.
            modulesMap.put(key, new FullSeviceBoradCastModule());
	        // com.yy.live.module.tempbroadcast.AllBroadcastModule     AllBroadcastModule
	        key = "com.yy.live.module.tempbroadcast.AllBroadcastModule";
	        modulesMap.put(key, new AllBroadcastModule());
	
	        // com.yy.live.module.chatmodule.ChatModule     ChatModule
	        key = "com.yy.live.module.chatmodule.ChatModule";
	        modulesMap.put(key, new ChatModule());
	
	        // com.yy.live.module.turntable.NewTurnTableModule     NewTurnTableModule
	        key = "com.yy.live.module.turntable.NewTurnTableModule";
	        modulesMap.put(key, new NewTurnTableModule());

	        // com.yy.live.module.actMedal.ActMedalModule     ActMedalModule
	        key = "com.yy.live.module.actMedal.ActMedalModule";
	        modulesMap.put(key, new ActMedalModule());
	
	        // com.yy.live.module.privilege.PrivilegeModule     PrivilegeModule
	        key = "com.yy.live.module.privilege.PrivilegeModule";
	        modulesMap.put(key, new PrivilegeModule());

	        // com.yy.live.module.weekstar.WeekStarModule     WeekStarModule
	        key = "com.yy.live.module.weekstar.WeekStarModule";
	        modulesMap.put(key, new WeekStarModule());
	
	        // com.yy.live.module.commonfuncnotice.CommonFuncNoticeModule     CommonFuncNoticeModule
	        key = "com.yy.live.module.commonfuncnotice.CommonFuncNoticeModule";
	        modulesMap.put(key, new CommonFuncNoticeModule());

	        // com.yy.live.module.webdialog.WebDialogModule     WebDialogModule
	        key = "com.yy.live.module.webdialog.WebDialogModule";
	        modulesMap.put(key, new WebDialogModule());

	        // com.yy.live.module.livecloseloop.LiveCloseLoopModule     LiveCloseLoopModule
	        key = "com.yy.live.module.livecloseloop.LiveCloseLoopModule";
	        modulesMap.put(key, new LiveCloseLoopModule());
        }
        // The factory keeps no reference to the map or to the modules it just built.
        return  modulesMap;

    }

}
