/*
 * Drives the host side once from end to end and prints what each part returns instead of
 * asserting. It sets the big-gift directory and the login, registers the component API and
 * swipe-tip resources, and runs three config parsers. It then initialises every generated module
 * plus NobleModule on one room context, attaches NobleMall and lists the components. Next it
 * builds and shows the menu bead and the swipe guide, unpacks a local big-gift zip, and plays one
 * curtain per EffectType. Teardown destroys the bead, then the mall, then the modules.
 */
package com.yy.mobile.plugin.pluginunionlive;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.mobile.entlive.domain.IEntModule;
import com.unionyy.mobile.spdt.Spdt;
import com.yy.config.LivePhoneTypeConfig$Parser;
import com.yy.config.unionyyLiveConfig$Parser;
import com.yy.config.useBidong$Parser;
import com.yy.live.basic.ELBasicModule;
import com.yy.live.basic.LiveComponentName;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.live.livetemplate.LiveComponent$$ELModulesFactory;
import com.yy.live.module.noble.NobleModule;
import com.yy.live.module.noblemall.NobleMall;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.liveapi.GetComponentApi;
import com.yy.mobile.liveapi.necklace.BeadsConfig;
import com.yy.mobile.liveapi.necklace.NecklaceContext;
import com.yy.mobile.ui.gift.Entity;
import com.yy.mobile.ui.gift.GiftResDownLoadAndUnzip;
import com.yy.mobile.ui.guide.FullCoverGuide;
import com.yy.mobile.ui.profile.bead.MenuBead;
import com.yy.mobile.ui.profile.ui.MenuContext;
import com.yy.mobile.ui.unionyyeffectmgr.EffectType;
import com.yy.mobile.ui.unionyyeffectmgr.LiveEffectCurtainPlay;
import com.yy.mobile.ui.unionyyeffectmgr.UnionEffectCurtainItem;
import com.yy.mobile.ui.ylink.SpdtSwipeTipResId;
import com.yy.mobile.ui.ylink.SwipeTipResId;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.yyapi.GetComponentApiImpl;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/** The host's part: a room, then each part's entry point, printing what it gave back. */
public class Example extends RoomTestBase {
    @Test
    public void run() throws IOException {
        // Must be set before downloadAndUnzip runs, because the unpacked files go under this
        // directory and the success printout lists its "7" subfolder.
        BasicConfig.getInstance().setBigGiftEffectDir(activity.getCacheDir() + "/biggift");
        // Uid 10001 matches the UserLevelUp used for the curtains below, so each curtain treats
        // the level-up as the logged-in user's own.
        LoginUtil.setLogin(10001, true);
        ICoreManagerBase.register(GetComponentApi.class, new GetComponentApiImpl());
        ICoreManagerBase.register(SpdtSwipeTipResId.class, new SwipeTipResId());

        // Each generated parser reads the JSON string stored under its own key, so the three
        // values printed are "2", "spring" and "1".
        Map<String, String> config = new HashMap<>();
        config.put("LivePhoneTypeConfig", "{\"phoneType\":\"2\"}");
        config.put("unionyyLiveConfig", "{\"actconfig\":\"spring\"}");
        config.put("useBidong", "{\"useBidongV1\":\"1\"}");
        System.out.println("phoneType=" + new LivePhoneTypeConfig$Parser().parse(config).phoneType
                + " actconfig=" + new unionyyLiveConfig$Parser().parse(config).actconfig
                + " useBidongV1=" + new useBidong$Parser().parse(config).useBidongV1);

        ELModuleContext roomContext = new ELModuleContext(activity, null, room);
        // Every factory module is initialised with the shared room context, using its map key as
        // its name.
        Map<String, IEntModule> modules = LiveComponent$$ELModulesFactory.createModules(LiveComponentName.Component);
        modules.forEach((name, module) -> ((ELBasicModule) module).init(roomContext, name));
        // NobleModule is created and initialised by hand on the same context, and is printed
        // separately from the factory keys.
        NobleModule noble = new NobleModule();
        noble.init(roomContext, "NobleModule");
        System.out.println("modules=" + modules.keySet() + " + " + noble.getClass().getName());

        NobleMall mall = new NobleMall();
        mall.attach(activity);
        mall.create(null, room);
        // NobleMall.create adds its view to the room, so the room's last child is that view.
        System.out.println("nobleMall view on the room: " + room.getChildAt(room.getChildCount() - 1));

        GetComponentApi api = CoreApiManager.getInstance().getApi(GetComponentApi.class);
        System.out.println("components=" + api.getGiftStreamComponent().getClass().getSimpleName() + ", "
                + api.getGiftNotifyAllComponent().getClass().getSimpleName() + ", "
                + api.getNoFaceComponent().getClass().getSimpleName() + ", "
                + api.getNobleEffectComponent().getClass().getSimpleName() + ", "
                + api.getActWebviewComponent().getClass().getSimpleName() + ", "
                + api.getMarqueeComponent().getClass().getSimpleName());

        // A minimal menu host: this activity, its fragment manager, and a context that always
        // reports itself valid. The necklace context ignores show and hide requests and always
        // reports itself visible.
        MenuContext menuContext = new MenuContext() {
            public android.support.v4.app.FragmentActivity getActivity() { return activity; }
            public android.app.FragmentManager getChildFragmentManager() { return activity.getFragmentManager(); }
            public boolean checkActivityValid() { return true; }
        };
        NecklaceContext necklace = new NecklaceContext() {
            public void requestHideSelf() { }
            public void requestShowSelf() { }
            public boolean isVisible() { return true; }
        };
        // The bead is driven through its lifecycle in the order that MenuBeadTest also uses:
        // create, onCreate, onCreateView, then onViewCreated with the returned view.
        MenuBead bead = new MenuBead.Factory(menuContext).create(necklace, new android.arch.lifecycle.Lifecycle() { }, new BeadsConfig());
        bead.onCreate();
        View beadView = bead.onCreateView();
        bead.onViewCreated(beadView);
        System.out.println("menu bead view=" + beadView);

        // ofOrNull looks up the SpdtSwipeTipResId implementation registered at the top of the
        // method.
        View guide = Spdt.ofOrNull(SpdtSwipeTipResId.class).getGuideViewBuilder(new FullCoverGuide())
                .getView(LayoutInflater.from(activity));
        System.out.println("swipe tip=" + guide + " img_query_tip=" + guide.findViewById(R.id.img_query_tip));

        // The zip holds one three-byte entry. Its file URI serves as the download URL, so nothing
        // goes over the network.
        File zip = new File(activity.getCacheDir(), "gift.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("effect.svga"));
            out.write(new byte[]{1, 2, 3});
        }
        Entity entity = new Entity(new Entity.Gift(7), new Entity.BigGiftInfo(zip.toURI().toString()));
        // On success this prints the gift type and the files unpacked under the effect directory's
        // "7" folder; any error is printed instead.
        new GiftResDownLoadAndUnzip().downloadAndUnzip(entity).subscribe(
                e -> System.out.println("big gift emitted type=" + e.getGift().getType() + " files="
                        + Arrays.toString(new File(BasicConfig.getInstance().getBigGiftEffectDir(), "7").list())),
                e -> System.out.println("big gift failed: " + e));

        // One queue entry with a 2500 ms delay is shared by every curtain item.
        QueueMessage entry = new QueueMessage();
        entry.delay = 2500;
        for (EffectType type : EffectType.values()) {
            LiveEffectCurtainPlay play = new LiveEffectCurtainPlay(
                    new UnionEffectCurtainItem(type, new UnionEffectCurtainItem.UserLevelUp("10001"), entry));
            // canPlay is read before startPlay; each play is ended before the next type starts.
            boolean canPlay = play.canPlay();
            play.startPlay(new FrameLayout(activity));
            System.out.println("curtain " + type + " canPlay=" + canPlay + " maxPlayTime=" + play.maxPlayTime()
                    + " selfPriority=" + play.selfPriority());
            play.endPlay();
        }

        bead.onDestroy();
        mall.destroy();
        noble.onDispose();
        modules.values().forEach(module -> ((ELBasicModule) module).onDispose());
    }
}
