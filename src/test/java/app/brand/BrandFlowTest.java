/*
 * Robolectric tests that drive the brand section end to end against a stub server: the brand hall
 * reached from the 发现 tab, a brand's home and its four pager pages, joining and leaving a brand,
 * sharing, and the story campaign behind the hall's ad. Each test starts from a fresh StubServer,
 * moves through the UI with AppHost's launch, tap and run helpers, and checks what the screens
 * show and which rows the server's tables hold afterwards. The static helpers search view trees
 * for shown text, read the latest toast and tap entries in the popup window opened last.
 */
package app.brand;

import static app.start.AppHost.findTab;
import static app.start.AppHost.firstList;
import static app.start.AppHost.page;
import static app.start.AppHost.row;
import static app.start.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity;
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity;
import com.alsarex.brand.garromex.find.shuadapai.SdpGoodsDetailActivity;
import com.alsarex.brand.garromex.find.shuadapai.SdpHomeActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.cn.brand_union.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.MainApplication;
import app.callback.ShareDialog;
import app.start.AppHost;
import app.user.UserStore;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** The brand hall, a brand's home and its tabs, and the brand story campaign, from the 发现 tab. */
@RunWith(RobolectricTestRunner.class)
public class BrandFlowTest {
    /**
     * Replaced before every test, so rows written by one test's joins or leaves never reach
     * another; tests read its tables directly to check what the app sent.
     */
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        // A new server per test comes first; the accept_privacy flag is then stored as true before
        // any activity is launched.
        server = AppHost.freshServer();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    /** The brand hall, opened from the 发现 tab. */
    private static SdpHomeActivity brandHall() throws Exception {
        // The cast relies on tap returning the started activity as the class it is given, here the
        // hall opened from the 发现 tab's shuadapai entry.
        Activity main = findTab();
        return (SdpHomeActivity) tap(main, main.findViewById(R.id.layout_shuadapai), SdpHomeActivity.class);
    }

    /** The shown TextView whose text is the given one, or null. */
    static TextView findText(View view, String text) {
        // Depth first, children in index order, so the first match wins. isShown also needs every
        // ancestor visible, so text on a hidden page or view is skipped and the search goes on to
        // later siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, the app's own toast view included. */
    static String toast() {
        // A toast with a view of its own keeps its text inside that view, so the first TextView in
        // it is read; when the latest toast has no view, the text the shadow recorded is used
        // instead.
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : firstText(view);
    }

    /**
     * Unlike findText this ignores visibility and returns the first TextView met depth first, or
     * null when the tree holds none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        // The cast needs the id to name a TextView under root; an id that is not found makes the
        // call fail rather than return null.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the entry of the popup window the activity shows last. */
    static void tapPopupItem(Activity activity, String item) {
        // The shadow lists every view added through the activity's window manager in the order
        // added, so the last one is the popup just opened. A missing entry fails the assert with
        // the entry's text as its message.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        TextView found = findText(windows.get(windows.size() - 1), item);
        assertNotNull(item, found);
        found.performClick();
    }

    /**
     * Scans page 0 of the hall's pager, the hot list, comparing each row's brand name label; the
     * first match is tapped and its brand home returned, and a name not in the list fails with an
     * AssertionError that names it.
     */
    private static SdpBrandHomeActivity brandHome(String name) throws Exception {
        SdpHomeActivity hall = brandHall();
        RecyclerView hot = firstList(page(hall, hall.findViewById(R.id.viewpager2), 0));
        for (int i = 0; i < hot.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(hot, i), R.id.tv_brand_name))) {
                return (SdpBrandHomeActivity) tap(hall, row(hot, i), SdpBrandHomeActivity.class);
            }
        }
        throw new AssertionError(name + " not in the hall");
    }

    @Test
    public void hallListsHotBrandsAndAsksALoggedOutUserToLogIn() throws Exception {
        SdpHomeActivity hall = brandHall();
        ViewPager2 pager = hall.findViewById(R.id.viewpager2);
        RecyclerView hot = firstList(page(hall, pager, 0));
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("元气森林", text(row(hot, 0), R.id.tv_brand_name));
        assertNotNull(findText(page(hall, pager, 1), "登录后查看"));
    }

    @Test
    public void joiningABrandRefreshesMyBrandsAndLeavingIt() throws Exception {
        // The login response carries the userid that the membership rows in brand_members are
        // later matched against.
        String userId = AppHost.login("13800000200").get("userid").getAsString();
        SdpHomeActivity hall = brandHall();
        ViewPager2 pager = hall.findViewById(R.id.viewpager2);
        // The my-brands page is fetched once, before joining; its count going from 0 to 1 later
        // shows this same page refreshed after the join.
        View mine = page(hall, pager, 1);
        assertEquals(0, firstList(mine).getAdapter().getItemCount());
        RecyclerView hot = firstList(page(hall, pager, 0));
        // The second hot row is one the new user has not joined, so its join label reads 入会.
        SdpBrandHomeActivity brand = (SdpBrandHomeActivity) tap(hall, row(hot, 1), SdpBrandHomeActivity.class);
        assertEquals("入会", text(brand.getWindow().getDecorView(), R.id.tv_join_brand));

        brand.findViewById(R.id.tv_join_brand).performClick();
        // Lets the join request and its toast complete before anything is checked.
        AppHost.run(500);
        assertEquals("入会成功", toast());
        // Splitting the table's JSON text on this user's id field gives one more piece than there
        // are matches, so length minus one counts the user's rows: one row splits into two pieces,
        // giving 1, and a doubled join would give 2.
        assertEquals(1, server.table("brand_members").toString().split("\"userid\":\"" + userId + "\"").length - 1);
        assertEquals(1, firstList(mine).getAdapter().getItemCount());

        // Leaving is reached through the badge image's popup menu, not the join label.
        brand.findViewById(R.id.badge_image).performClick();
        tapPopupItem(brand, "取消入会");
        AppHost.run(500);
        assertEquals("取消入会成功", toast());
        // After leaving, no row in brand_members may carry this user's id.
        assertFalse(server.table("brand_members").toString().contains("\"userid\":\"" + userId + "\""));
    }

    @Test
    public void loggedOutJoinGoesToLogin() throws Exception {
        // No login here, so the join tap must open LoginActivity.
        SdpBrandHomeActivity brand = brandHome("三顿半");
        tap(brand, brand.findViewById(R.id.tv_join_brand), LoginActivity.class);
        // The guest tap must leave brand_members at two rows.
        assertTrue(server.table("brand_members").size() == 2);
    }

    @Test
    public void hallAdOpensItsPageFirstThenTheStoryCampaign() throws Exception {
        // The first ad tap opens the campaign's web page with its link and stores
        // enter_sdp_home_ad as true; the same tap a second time opens the story campaign instead.
        SdpHomeActivity hall = brandHall();
        Activity web = tap(hall, hall.findViewById(R.id.iv_sdp_home_ad), CommonWebViewActivity.class);
        assertEquals("https://share.example/brand-story", web.getIntent().getStringExtra("link"));
        assertTrue(UserStore.instance().getBoolValue(MainApplication.instance, "enter_sdp_home_ad", false));
        tap(hall, hall.findViewById(R.id.iv_sdp_home_ad), SdpBrandStoryActivity.class);
    }

    @Test
    public void brandHomeShowsItsInfoAndTabs() throws Exception {
        // Checks the header's name, description and fan count, the last only by containing the
        // digit 2, and that the brand home has four tabs.
        SdpBrandHomeActivity brand = brandHome("元气森林");
        View root = brand.getWindow().getDecorView();
        assertEquals("元气森林", text(root, R.id.tv_brand_name));
        assertEquals("0糖0脂0卡的气泡水", text(root, R.id.tv_brand_desc));
        assertTrue(text(root, R.id.tv_brand_fans).contains("2"));
        com.google.android.material.tabs.TabLayout tabs = brand.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
    }

    @Test
    public void sharingABrandSendsItsCardToWeChat() throws Exception {
        SdpBrandHomeActivity brand = brandHome("元气森林");
        // Share sits in the same badge popup menu as leaving; ShadowDialog's latest dialog must be
        // the ShareDialog and still showing.
        brand.findViewById(R.id.badge_image).performClick();
        tapPopupItem(brand, "分享");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        // The mini-program card: the page's snapshot goes to WeChat's share request.
        dialog.findViewById(R.id.value_text).performClick();
        // A short run lets the share step finish; the dialog must be closed afterwards.
        AppHost.run(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void brandDynamicsListHotAndNew() throws Exception {
        SdpBrandHomeActivity brand = brandHome("元气森林");
        // Page 0 is the brand's dynamics; the run lets its first list load before the count is
        // read.
        View page = page(brand, brand.findViewById(R.id.viewpager2), 0);
        AppHost.run(300);
        RecyclerView hot = firstList(page);
        assertEquals(1, hot.getAdapter().getItemCount());
        assertNotNull(findText(row(hot, 0), "元气森林的白桃味最好喝"));

        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tab_layout);
        // Selecting the second tab switches the list, so firstList is called again rather than
        // reusing the earlier RecyclerView; the same single post must show under both tabs.
        tabs.getTabAt(1).select();
        AppHost.run(300);
        RecyclerView recent = firstList(page);
        assertNotNull(findText(row(recent, 0), "元气森林的白桃味最好喝"));
    }

    @Test
    public void postMyStoryFromTheBrandHome() throws Exception {
        // Logged in, the share_story button is visible and opens the post page.
        AppHost.login("13800000201");
        SdpBrandHomeActivity brand = brandHome("元气森林");
        View post = brand.findViewById(R.id.share_story);
        assertEquals(View.VISIBLE, post.getVisibility());
        Activity story = tap(brand, post, PostDynamicActivity.class);
        // The post page gets the brand's id and name as string extras, so a post made there is
        // tied to this brand.
        assertEquals("200", story.getIntent().getStringExtra("key_brand_id"));
        assertEquals("元气森林", story.getIntent().getStringExtra("key_brand_name"));
    }

    @Test
    public void dealsOpenTheirPageWithCouponsAndDirectLink() throws Exception {
        SdpBrandHomeActivity brand = brandHome("元气森林");
        // Page 1 lists two deals; the first opens its goods detail with title and coupon text, and
        // the direct-link button opens its shop page in the web view.
        RecyclerView deals = firstList(page(brand, brand.findViewById(R.id.viewpager2), 1));
        assertEquals(2, deals.getAdapter().getItemCount());
        Activity deal = tap(brand, row(deals, 0), SdpGoodsDetailActivity.class);
        View root = deal.getWindow().getDecorView();
        assertEquals("白桃气泡水 12瓶", text(root, R.id.tv_product_title));
        assertNotNull(findText(root, "满49减10"));
        Activity web = tap(deal, deal.findViewById(R.id.btn_direct_link), CommonWebViewActivity.class);
        assertEquals("https://mall.example/goods/200", web.getIntent().getStringExtra("link"));
    }

    @Test
    public void newsRowOpensItsPage() throws Exception {
        SdpBrandHomeActivity brand = brandHome("元气森林");
        // Page 2 is the brand's news; a news row opens the same goods detail activity, with the
        // article title shown in its product title field.
        RecyclerView news = firstList(page(brand, brand.findViewById(R.id.viewpager2), 2));
        assertEquals(1, news.getAdapter().getItemCount());
        Activity article = tap(brand, row(news, 0), SdpGoodsDetailActivity.class);
        assertEquals("元气森林新品发布", text(article.getWindow().getDecorView(), R.id.tv_product_title));
    }

    @Test
    public void brandStoryListsFounderCompanySloganAndAccounts() throws Exception {
        SdpBrandHomeActivity brand = brandHome("元气森林");
        // Page 3 is the brand story: ten rows, read at fixed positions, so changing the order or
        // count of story rows breaks these asserts.
        View story = page(brand, brand.findViewById(R.id.viewpager2), 3);
        RecyclerView rows = firstList(story);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("唐彬森", text(row(rows, 1), R.id.tv_content));
        assertEquals("元气森林（北京）食品科技集团有限公司", text(row(rows, 3), R.id.tv_content));
        assertEquals("0糖0脂0卡", text(row(rows, 5), R.id.tv_content));
        assertEquals("官方微博", text(row(rows, 7), R.id.tv_title));
    }

    @Test
    public void storyCampaignSharesShowsItsRulesAndPosts() throws Exception {
        AppHost.login("13800000202");
        SdpHomeActivity hall = brandHall();
        // The first ad click goes to the web page; AppHost.next takes that intent without
        // launching it, so the tap that follows is the second one and must open the story
        // activity.
        hall.findViewById(R.id.iv_sdp_home_ad).performClick();
        AppHost.next(hall);
        SdpBrandStoryActivity story = (SdpBrandStoryActivity) tap(hall, hall.findViewById(R.id.iv_sdp_home_ad), SdpBrandStoryActivity.class);

        // Rules open from the toolbar menu; the intent is only inspected, its web page is not
        // launched.
        story.findViewById(R.id.toolBarRightImage).performClick();
        tapPopupItem(story, "规则");
        Intent rules = AppHost.next(story);
        assertEquals(CommonWebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://share.example/brand-story", rules.getStringExtra("link"));

        story.findViewById(R.id.toolBarRightImage).performClick();
        tapPopupItem(story, "分享");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // Unlike the brand share, the loop is not run here: the dialog must already be closed
        // straight after the click.
        share.findViewById(R.id.value_text).performClick();
        assertFalse(share.isShowing());

        // Posting from the campaign sends a dynamic type of 2 and no brand id, unlike posting from
        // a brand home, which sets both brand extras.
        Activity post = tap(story, story.findViewById(R.id.iv_post), PostDynamicActivity.class);
        assertEquals(2, post.getIntent().getIntExtra("key_dynamic_type", 0));
        assertNull(post.getIntent().getStringExtra("key_brand_id"));
    }
}
