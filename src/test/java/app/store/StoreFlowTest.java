/*
 * Walks from main into the store against a freshly seeded stub server. It checks the tab names,
 * the grouped goods rows, the full list behind the more row, a product's like toggle and buy link,
 * the login prompt for a like while logged out, and a coupon's like and link. AppHost helpers
 * click views and return the screen each click opens. Likes are checked both on screen and in the
 * server's stored goods record.
 */
package app.store;

import static app.start.AppHost.findTab;
import static app.start.AppHost.firstList;
import static app.start.AppHost.page;
import static app.start.AppHost.row;
import static app.start.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.find.sdstore.SdStoreCouponActivity;
import com.alsarex.brand.garromex.find.sdstore.SdStoreDetailActivity;
import com.alsarex.brand.garromex.find.sdstore.SdStoreHomeActivity;
import com.alsarex.brand.garromex.find.sdstore.SdStoreListActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.MainApplication;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** The store (士多店) from the 发现 tab: categories, groups, a group's list, a product and a coupon. */
@RunWith(RobolectricTestRunner.class)
public class StoreFlowTest {
    /**
     * Replaced before each test by AppHost.freshServer. likedBy reads the goods this server
     * stores.
     */
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        server = AppHost.freshServer();
        // Accepting privacy up front keeps the dialog from covering main's tabs.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    private static SdStoreHomeActivity store() throws Exception {
        Activity main = findTab();
        // tap clicks the store entry on main and returns the screen it opens, which must be the
        // store home.
        return (SdStoreHomeActivity) tap(main, main.findViewById(R.id.layout_sdstore), SdStoreHomeActivity.class);
    }

    /** The goods rows of the store's tab at the position. */
    private static RecyclerView tab(FragmentActivity store, int position) throws Exception {
        // The pager page at the position is searched for its first RecyclerView, which holds that
        // tab's goods rows.
        return firstList(page(store, store.findViewById(R.id.viewpager2), position));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean likedBy(StubServer server, String articleId, String userId) {
        // Ids are matched together with their quotes, so a user with id 10 is not counted as
        // liking when the likes array holds "102".
        return server.find("goods", "article_id", articleId).get("likes").toString().contains("\"" + userId + "\"");
    }

    @Test
    public void storeHasATabACategoryAndGroupsOfGoods() throws Exception {
        SdStoreHomeActivity store = store();
        TabLayout tabs = store.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("美食", tabs.getTabAt(0).getText().toString());
        assertEquals("美妆", tabs.getTabAt(1).getText().toString());

        RecyclerView food = tab(store, 0);
        // Four rows. The last one is titled 更多 and opens the group's full list, as the next test
        // shows.
        assertEquals(4, food.getAdapter().getItemCount());
        assertEquals("零食精选", text(row(food, 0), R.id.tv_product_title));
        assertEquals("每日坚果", text(row(food, 1), R.id.tv_product_title));
        // The seeded product already has one like, from user 102, as loggedOutLikeAsksForLogin
        // shows.
        assertEquals("1", text(row(food, 1), R.id.tv_like));
        assertEquals("更多", text(row(food, 3), R.id.tv_product_title));
        RecyclerView beauty = tab(store, 1);
        assertEquals("保湿面霜", text(row(beauty, 1), R.id.tv_product_title));
    }

    @Test
    public void moreRowOpensTheGroupsFullList() throws Exception {
        SdStoreHomeActivity store = store();
        RecyclerView food = tab(store, 0);
        Activity group = tap(store, row(food, 3), SdStoreListActivity.class);
        // The group screen loads its goods after it opens, so the looper runs before the list is
        // read.
        AppHost.run(1000);
        RecyclerView goods = firstList(group.getWindow().getDecorView());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("零食店铺券", text(row(goods, 1), R.id.tv_product_title));
    }

    @Test
    public void productLikesUnlikesAndOpensItsBuyLink() throws Exception {
        // Logging in first lets the like go through. The user record that login returns supplies
        // the userid searched for in the likes.
        String userId = AppHost.login("13800000209").get("userid").getAsString();
        SdStoreHomeActivity store = store();
        RecyclerView food = tab(store, 0);
        Activity product = tap(store, row(food, 1), SdStoreDetailActivity.class);
        View root = product.getWindow().getDecorView();
        assertEquals("每日坚果", text(root, R.id.tv_product_title));
        assertEquals("1", text(root, R.id.tv_like_count));

        product.findViewById(R.id.likeView).performClick();
        AppHost.run(300);
        // One click raises the count from 1 to 2 and adds the user to the stored likes.
        assertEquals("2", text(root, R.id.tv_like_count));
        assertTrue(likedBy(server, "200", userId));
        // The store's row shows the new count as well, without the tab being reloaded.
        assertEquals("2", text(row(food, 1), R.id.tv_like));
        // A second click undoes the like: the count goes back to 1 and the user is removed.
        product.findViewById(R.id.likeView).performClick();
        AppHost.run(300);
        assertEquals("1", text(root, R.id.tv_like_count));
        assertFalse(likedBy(server, "200", userId));

        Activity web = tap(product, product.findViewById(R.id.btn_go_buy), CommonWebViewActivity.class);
        assertEquals("https://mall.example/store/200", web.getIntent().getStringExtra("link"));
    }

    @Test
    public void loggedOutLikeAsksForLogin() throws Exception {
        SdStoreHomeActivity store = store();
        Activity product = tap(store, row(tab(store, 0), 1), SdStoreDetailActivity.class);
        // While logged out, the like click opens login instead, and the stored likes stay as
        // seeded.
        tap(product, product.findViewById(R.id.likeView), LoginActivity.class);
        assertEquals("[\"102\"]", server.find("goods", "article_id", "200").get("likes").toString());
    }

    @Test
    public void couponOpensItsFirstLinkAndIsLiked() throws Exception {
        String userId = AppHost.login("13800000208").get("userid").getAsString();
        SdStoreHomeActivity store = store();
        // Row 2 of the food tab is a coupon, so it opens the coupon screen rather than the product
        // screen.
        Activity coupon = tap(store, row(tab(store, 0), 2), SdStoreCouponActivity.class);
        View root = coupon.getWindow().getDecorView();
        assertEquals("零食店铺券", text(root, R.id.subtitle_text));

        coupon.findViewById(R.id.likeView).performClick();
        AppHost.run(300);
        // Coupon likes are kept in the same goods table, under article 201.
        assertTrue(likedBy(server, "201", userId));

        Activity web = tap(coupon, coupon.findViewById(R.id.btn_go_get), CommonWebViewActivity.class);
        assertEquals("https://coupon.example/store/201", web.getIntent().getStringExtra("link"));
    }
}
