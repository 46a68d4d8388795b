/*
 * Drives the level screen the way a user reaches it, from the Mine tab through the prize list,
 * against a freshly seeded server with one logged-in user. levelHome walks that navigation chain.
 * The row, texts, task and action helpers force a RecyclerView to lay out, then read its rows'
 * text by view id. Each test then clicks a row, dialog or toolbar entry and checks the launched
 * intent, the dialog's contents, or the server's records. Every expected value depends on that
 * user's seeded level, goods, tasks and experience records.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.garvevio.grade.LevelHelpActivity;
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity;
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.mine.MineFragment;
import app.start.AppHost;
import app.ui.binding.ActivityGradeWelfareBinding;
import garromex.level.dialog.GoodsDialog;
import garromex.level.dialog.TaskHelpDialog;
import garromex.level.goods.LevelBannerAdapter;
import stub.server.StubServer;
import util.ToastUtils;

/** My level from my prizes: the banner on the current level, its goods, tasks, sign-in and help. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /**
     * Recreated before each test, so records one test changes, such as a sign-in or the edited
     * experience record, never reach another test.
     */
    private StubServer server;
    /**
     * The server's record for the logged-in user; the sign-in test reads user_exp from it to check
     * the experience credited.
     */
    private JsonObject user;

    @Before
    public void logIn() throws Exception {
        server = AppHost.freshServer();
        user = AppHost.login("13800000171");
        // The toast view is static and outlives a test, so earlier text is blanked to keep toast
        // assertions about this test only; it stays null until some toast has been shown.
        if (ToastUtils.toastText != null) {
            ToastUtils.toastText.setText("");
        }
    }

    /** The app from its start: splash, main, the Mine tab, my prizes, then its level entry. */
    private static LevelHomeActivity levelHome() throws Exception {
        MineFragment mine = AppHost.mineTab();
        // functionSecond is the prize entry; MineTest checks the entries' order as invite code,
        // prizes, level, wallet.
        mine.binding.functionSecond.performClick();
        Intent prizes = AppHost.next(mine.requireActivity());
        // Fails early here if the chain went elsewhere, rather than later with a missing view
        // inside the prize list.
        assertEquals(GarveVioPrizeListActivity.class.getName(), prizes.getComponent().getClassName());
        Activity prizeList = AppHost.launch(prizes);
        prizeList.findViewById(R.id.iv_level_welfare).performClick();
        LevelHomeActivity home = (LevelHomeActivity) AppHost.launch(AppHost.next(prizeList));
        // Lets the work queued by the launch run before callers read the level views.
        AppHost.run(300);
        return home;
    }

    private static ActivityGradeWelfareBinding binding(LevelHomeActivity home) {
        // The activity's binding field is held under a general type, so it is cast to this
        // screen's generated binding.
        return (ActivityGradeWelfareBinding) home.binding;
    }

    /**
     * Robolectric runs no layout pass on its own, so the list is measured and laid out here to
     * make the layout manager create its rows. A horizontal list gets 8000 px of width and a
     * vertical one 4000 px of height, so every row in that space is created. findViewByPosition
     * returns null for a position outside the laid-out area or for -1.
     */
    private static View row(RecyclerView list, int position) {
        int width = list.getLayoutManager().canScrollHorizontally() ? 8000 : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads every adapter position in order; a row lacking the id, or one not laid out, fails with
     * a cast or null-pointer exception.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The task row of that title. */
    private static View task(LevelHomeActivity home, String title) {
        RecyclerView list = binding(home).recyclerviewTask;
        // indexOf gives -1 for an unknown title, so row returns null and the caller fails when it
        // reads the row.
        return row(list, texts(list, R.id.tv_title).indexOf(title));
    }

    /**
     * The task button's text carries the task's state: a done label, a sign-in label, or progress
     * such as 0/7.
     */
    private static String action(LevelHomeActivity home, String title) {
        return ((TextView) task(home, title).findViewById(R.id.tv_do_task)).getText().toString();
    }

    @Test
    public void levelPageShowsTheCurrentLevelItsGoodsAndTasks() throws Exception {
        LevelHomeActivity home = levelHome();
        assertEquals("Lv2专属奖品", binding(home).levelTitle.getText().toString());
        LevelBannerAdapter banner = (LevelBannerAdapter) binding(home).levelBanner.getAdapter();
        // The banner's current page must be the user's own level, not just the first page.
        assertEquals("Lv2 达人", banner.getData(binding(home).levelBanner.getCurrentItem()).getTitle());
        assertEquals(List.of("等级专属台灯", "达人专属背包"), texts(binding(home).recyclerviewGoods, R.id.tv_name));
        // Task titles follow adapter order, with the group headers as rows of their own.
        assertEquals(List.of("挑战任务", "发布一条动态", "连续签到7天", "每日任务", "每日签到", "浏览社团动态"),
                texts(binding(home).recyclerviewTask, R.id.tv_title));
        assertEquals("已完成", action(home, "发布一条动态"));
        assertEquals("签到", action(home, "每日签到"));
        // Progress is shown as days signed over the seven needed.
        assertEquals("0/7", action(home, "连续签到7天"));
    }

    @Test
    public void signingInToastsAndTheReloadShowsTheDaySigned() throws Exception {
        LevelHomeActivity home = levelHome();
        task(home, "每日签到").findViewById(R.id.tv_do_task).performClick();
        // A longer wait than the screen load, covering both the sign-in request and the reload
        // that follows it.
        AppHost.run(500);
        assertEquals("签到成功", ToastUtils.toastText.getText().toString());
        assertEquals("已完成", action(home, "每日签到"));
        // The sign-in moves the streak from 0/7 to 1/7 and marks the daily task done.
        assertEquals("1/7", action(home, "连续签到7天"));
        assertEquals("125", user.get("user_exp").getAsString());
    }

    @Test
    public void aTaskOpensItsTargetAndItsHelpShows() throws Exception {
        LevelHomeActivity home = levelHome();
        task(home, "浏览社团动态").findViewById(R.id.tv_do_task).performClick();
        // The browse-posts task opens the main screen with key_go_league set, rather than a screen
        // of its own.
        Intent league = AppHost.next(home);
        assertEquals(MainActivity.class.getName(), league.getComponent().getClassName());
        assertTrue(league.getBooleanExtra("key_go_league", false));

        // Done tasks keep their help; a fresh user still has the post task to do.
        server.find("exp_records", "id", "170").addProperty("userid", "0");
        // Reloads the level data in place, without relaunching the screen.
        home.loadLevelData();
        AppHost.run(300);
        task(home, "发布一条动态").findViewById(R.id.tv_do_task).performClick();
        assertEquals(PostDynamicActivity.class.getName(), AppHost.next(home).getComponent().getClassName());

        // The title, not the action button, opens the task's help dialog.
        task(home, "发布一条动态").findViewById(R.id.tv_title).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof TaskHelpDialog && help.isShowing());
        assertEquals("动态内容真实健康、无广告无违规，发布后即可通过审核。",
                ((TextView) help.findViewById(R.id.tv_center)).getText().toString());
    }

    @Test
    public void aLevelsGoodsDialogOpensAGoodsWelfareDetail() throws Exception {
        LevelHomeActivity home = levelHome();
        // Row 1 is the second goods item; the dialog it opens lists only that item.
        row(binding(home).recyclerviewGoods, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodsDialog && dialog.isShowing());
        assertEquals("Lv 2 专属奖品", ((TextView) dialog.findViewById(R.id.tv_level)).getText().toString());
        RecyclerView goods = dialog.findViewById(R.id.recyclerView);
        assertEquals(List.of("达人专属背包"), texts(goods, R.id.tv_name));
        row(goods, 0).performClick();
        // Picking goods closes the dialog before the detail screen is requested.
        assertTrue(!dialog.isShowing());
        Intent detail = AppHost.next(home);
        assertEquals(GarveVioDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity welfare = AppHost.launch(detail);
        AppHost.run(300);
        assertEquals("达人专属背包", ((TextView) welfare.findViewById(R.id.tv_goods_title)).getText().toString());
    }

    @Test
    public void helpShowsTheLevelRulesAndMyExperienceRecords() throws Exception {
        LevelHomeActivity home = levelHome();
        // The toolbar's right text opens the help screen.
        binding(home).toolBarRightText.performClick();
        FragmentActivity help = (FragmentActivity) AppHost.launch(AppHost.next(home));
        assertTrue(help instanceof LevelHelpActivity);
        AppHost.run(300);
        RecyclerView rules = help.findViewById(R.id.recyclerView);
        assertEquals(List.of("什么是等级", "如何获得经验值"), texts(rules, R.id.tv_title));

        ((com.google.android.material.tabs.TabLayout) help.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppHost.run(300);
        RecyclerView records = null;
        // If no record fragment is attached, records stays null and texts fails on it.
        for (Fragment fragment : help.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.level.ui.LevelRecordFragment) {
                records = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        assertEquals(List.of("发布一条动态", "新人奖励"), texts(records, R.id.tv_title));
        // Experience amounts line up with the titles above, row for row.
        assertEquals(List.of("+20", "+100"), texts(records, R.id.tv_exp));
    }
}
