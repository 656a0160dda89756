package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AppActivity app;

    @Before
    public void launch() {
        app = App.launch();
        App.lua.clear();
    }

    @After
    public void fillAll() {
        System.clearProperty("anythink.nofill");
    }

    /** What Lua got, with the ad's own request id left out. */
    private static String lua(int i) {
        return App.lua.get(i).replaceAll(":[0-9a-f-]{36}", ":ID");
    }

    @Test
    public void splashShowsTellsLuaAndPreloadsTheNext() {
        AppStart.grantPermissions();
        AppActivity.initSplash("splash1");
        ViewGroup content = app.findViewById(android.R.id.content);
        int views = content.getChildCount();
        AppActivity.showSplash(App.lua("splash"));
        App.idle(0);
        assertEquals("splash: 0:0:splash1:35:0:ID", lua(0));
        assertEquals(views, content.getChildCount());
        assertTrue(ATAdNetwork.status("splash1").isReady());
    }

    @Test
    public void splashScreenCallsLuaWhenItCloses() {
        AppStart.grantPermissions();
        AppActivity.showSplashScreen("splash2", App.lua("splash"));
        Activity screen = App.next(app);
        App.idle(0);
        assertTrue(screen.isFinishing());
        App.controllers.get(screen).destroy();
        assertEquals("[splash: 0:0:0:0]", App.lua.toString());
    }

    @Test
    public void bannerLoadsShowsAndReportsItsClose() {
        AppActivity.preLoadBanner("banner1", App.lua("loaded"));
        App.idle(0);
        assertTrue(AppActivity.jdujeBanner());
        AppActivity.showBanner("banner1", App.lua("banner"));
        App.idle(0);
        assertEquals("loaded: 0", lua(0));
        assertEquals("banner: 0:1:banner1:35:0:ID", lua(1));
        assertFalse(AppActivity.jdujeBanner());
    }

    @Test
    public void interstitialLoadsAndShows() {
        AppActivity.preLoadInteral("inter1", App.lua("loaded"));
        App.idle(0);
        assertEquals(0, AppActivity.judgeInteralLoading());
        AppActivity.showInteral("inter1", App.lua("inter"));
        App.idle(0);
        assertEquals("[loaded: 0, inter: 0:1:inter1:35:0:ID]", App.lua.toString().replaceAll(":[0-9a-f-]{36}", ":ID"));
        assertEquals(2, AppActivity.judgeInteralLoading());
    }

    @Test
    public void fullVideoLoadsAndShows() {
        AppActivity.preLoadFull("full1", App.lua("loaded"));
        App.idle(0);
        assertEquals(0, AppActivity.judgeFullLoading());
        AppActivity.showFull("full1", App.lua("full"));
        App.idle(0);
        assertEquals("[loaded: 0, full: 0:1:full1:35:0:ID]", App.lua.toString().replaceAll(":[0-9a-f-]{36}", ":ID"));
    }

    @Test
    public void rewardVideoRewardsAndLoadsTheNextWhileItPlays() {
        AppActivity.reLoadReward("reward1", "player1", "data", App.lua("loaded"));
        App.idle(0);
        assertEquals(0, AppActivity.judgmentRewardLoding());
        ViewGroup content = app.findViewById(android.R.id.content);
        int views = content.getChildCount();
        AppActivity.showReward("reward1", "player1", "data", App.lua("reward"));
        App.idle(0);
        assertEquals("reward: 0:1:reward1:35:0:ID:true:reward1:ID:0", lua(1));
        assertEquals(views + 1, content.getChildCount());
        assertEquals(0, AppActivity.judgmentRewardLoding());
    }

    @Test
    public void noFillTellsLuaTheLoadFailed() {
        System.setProperty("anythink.nofill", "none1");
        AppActivity.reLoadReward("none1", "player1", "data", App.lua("reward"));
        AppActivity.preLoadInteral("none1", App.lua("inter"));
        App.idle(0);
        assertEquals("[reward: 2, inter: 2]", App.lua.toString());
        assertEquals(2, AppActivity.judgmentRewardLoding());
    }

    @Test
    public void showBeforeLoad() {
        AppActivity.showFull("full2", App.lua("full"));
        App.idle(0);
        assertEquals("full: 2:0:0:0:0:0", lua(0));

        AppActivity.showReward("reward2", "player1", "data", App.lua("reward"));
        App.idle(0);
        assertEquals("reward: 0:1:reward2:35:0:ID:true:reward2:ID:0", lua(1));
    }
}
