/*
 * Opens the guide page through WebSteps and drives CommonWebViewActivity by calling its chrome
 * client, web client and bridge objects directly, then reads the results from Robolectric's
 * ShadowWebView and the started activities. Each test starts from a fresh stub server and closes
 * the main screen afterwards. The bridge tests differ only in login state. A logged-in user gets
 * each target screen, while a logged-out one gets LoginActivity for every bridge name.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsarex.brand.garromex.entity.ShareInfo;
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity;
import com.alsarex.brand.garromex.share.poster.PosterShareActivity;
import com.alsarex.brand.garromex.wallet.WalletActivity;
import com.alsarex.cn.brand_union.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.model.BaseModel;
import app.start.AppHost;

/**
 * The in-app web view (A14 1) and its JS bridge (A14 2), opened from the home nav. The page's
 * engine is played by handing the screen's own clients what WebView would (progress, title, a
 * tapped link) and by calling the bridge objects the web view holds, as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebViewTest {
    /**
     * The link the home nav's 白拿指南 item must pass, and the first page the web view loads.
     */
    private static final String GUIDE = "https://web.example/dist/guide.html";

    @Before
    public void freshStore() throws Exception {
        AppHost.freshServer();
    }

    @After
    public void closeMain() {
        WebSteps.closeMain();
    }

    private static Activity openGuide() throws Exception {
        Intent link = WebSteps.guideLink();
        // The intent is checked before launch, so a wrong target or link fails here rather than
        // later.
        assertEquals(CommonWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(GUIDE, link.getStringExtra("link"));
        return AppHost.launch(link);
    }

    private static WebResourceRequest tap(String url) {
        // Looks like a user tap on a main-frame link: GET, with a gesture, not a redirect, no
        // headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void guidePageShowsProgressTitleAndBackWalksHistory() throws Exception {
        Activity web = openGuide();
        WebView view = WebSteps.webView(web);
        ShadowWebView engine = shadowOf(view);
        assertEquals(GUIDE, engine.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // The shadow's history is filled by hand, so the back steps below have a page to go back
        // to.
        engine.pushEntryToHistory(GUIDE);

        WebChromeClient chrome = view.getWebChromeClient();
        ProgressBar progress = web.findViewById(R.id.progressBar);
        // Progress below 100 shows the bar at that value; 100 hides it as GONE; the received title
        // goes into the toolbar.
        chrome.onProgressChanged(view, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onReceivedTitle(view, "白拿指南");
        chrome.onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("白拿指南", ((TextView) web.findViewById(R.id.toolBarTitle)).getText().toString());
        AppHost.capture(web, "webview_guide");

        String rule = "https://web.example/dist/rule.html";
        // An https link returns true and is loaded into this same view rather than handed
        // elsewhere.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(view, tap(rule)));
        assertEquals(rule, engine.getLastLoadedUrl());
        engine.pushEntryToHistory(rule);

        // With two pages in history the first back calls goBack and keeps the screen; with one
        // left the second back finishes it.
        web.onBackPressed();
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void appSchemeLinkHandsOverToThatApp() throws Exception {
        Activity web = openGuide();
        WebView view = WebSteps.webView(web);
        WebViewClient client = shadowOf(view).getWebViewClient();
        for (String url : new String[]{"weixin://dl/business/?t=guide", "alipays://platformapi/startapp?appId=1"}) {
            // weixin and alipays links must become ACTION_VIEW intents carrying the url unchanged.
            client.shouldOverrideUrlLoading(view, tap(url));
            Intent handOver = AppHost.next(web);
            assertEquals(Intent.ACTION_VIEW, handOver.getAction());
            assertEquals(url, handOver.getDataString());
        }
        // The web view never loaded either link: the last loaded url is still the guide.
        assertEquals(GUIDE, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void pageReloadsAfterAuthentication() throws Exception {
        Activity web = openGuide();
        // What AuthSubmitCallback posts once the identity is authenticated.
        EventBus.getDefault().post(new BaseModel());
        // One plain BaseModel on the default EventBus must cause exactly one reload.
        assertEquals(1, shadowOf(WebSteps.webView(web)).getReloadInvocations());
    }

    /**
     * Calls the JsBridge registered under name with the post text and returns the next started
     * activity, which may be null.
     */
    private static Intent bridge(Activity web, String name, String post) throws Exception {
        ((JsBridge) shadowOf(WebSteps.webView(web)).getJavascriptInterface(name)).postMessage(post);
        return AppHost.next(web);
    }

    @Test
    public void bridgeOpensEachScreenForALoggedInUser() throws Exception {
        // Logged in before the page opens; otherwise every bridge call goes to login, as the next
        // test shows.
        AppHost.login("13800000221");
        Activity web = openGuide();

        Intent story = bridge(web, "publishBrandStory", "{}");
        assertEquals(PostDynamicActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(2, story.getIntExtra("key_dynamic_type", 0));

        assertEquals(AuthenticHomeActivity.class.getName(),
                bridge(web, "goIdentification", "{}").getComponent().getClassName());

        String pic = "https://web.example/pics/invite.png";
        // invitation takes the picture address as its whole post text; it arrives as type 3 with
        // the address in ShareInfo.goodsPic.
        Intent invitation = bridge(web, "invitation", pic);
        assertEquals(PosterShareActivity.class.getName(), invitation.getComponent().getClassName());
        assertEquals(3, invitation.getIntExtra("type", 0));
        assertEquals(pic, ((ShareInfo) invitation.getSerializableExtra("share")).goodsPic);

        // receive's post text is the welfare id itself, passed on as a string extra.
        Intent receive = bridge(web, "receive", "11");
        assertEquals(GarveVioDetailActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals("11", receive.getStringExtra("welfare_id"));

        Intent withdrawal = bridge(web, "withdrawal", "{}");
        assertEquals(WalletActivity.class.getName(), withdrawal.getComponent().getClassName());

        Intent welfare = bridge(web, "welfare", "{\"pics\":\"https://web.example/pics/welfare.png\"}");
        assertEquals(3, welfare.getIntExtra("type", 0));
        assertEquals("https://web.example/pics/welfare.png", ((ShareInfo) welfare.getSerializableExtra("share")).goodsPic);
    }

    @Test
    public void bridgeSendsALoggedOutUserToLogin() throws Exception {
        Activity web = openGuide();
        // Every name in jsInterfaces must lead to LoginActivity when logged out; the final null
        // shows each call started exactly one activity.
        for (String name : CommonWebViewActivity.jsInterfaces) {
            assertEquals(LoginActivity.class.getName(), bridge(web, name, "{}").getComponent().getClassName());
        }
        assertNull(AppHost.next(web));
    }
}
