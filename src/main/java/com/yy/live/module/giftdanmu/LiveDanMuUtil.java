package com.yy.live.module.giftdanmu;

import android.content.Context;

import com.duowan.mobile.entlive.events.IGiftClient_addNormalMessage_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelMessage;

/**
 * 弹幕消息
 */
public class LiveDanMuUtil {
    /**
     * Built eagerly at class load, so getInstance never returns null.
     */
    private static final LiveDanMuUtil INSTANCE = new LiveDanMuUtil();

    public static LiveDanMuUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the message to the room's message stream the same way as the recharge message.
     */
    public void appendDanmu(ChannelMessage msg, Context context) {
        // Stored in the channel's messages first, then posted so plug-in subscribers also see it.
        ICoreManagerBase.getChannelLinkCore().appendChannelMsg(msg);
        // Posted on PluginBus, not RxBus.getDefault(), so only subscribers on the plug-in's bus
        // receive it.
        PluginBus.INSTANCE.get().post(new IGiftClient_addNormalMessage_EventArgs(msg));
    }
}
