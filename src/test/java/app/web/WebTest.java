package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.entity.ShareInfo;
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity;
import com.alsarex.brand.garromex.share.poster.PosterShareActivity;
import com.alsarex.brand.garromex.wallet.WalletActivity;
import com.alsarex.cn.brand_union.R;
import com.alsarex.cn.brand_union.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.callback.PosterImageBuilder;
import app.garvevio.adapter.FreeNavAdapter;
import app.login.LoginFlowTest;
import app.model.BaseModel;
import app.model.CountedText;
import app.start.AppHost;
import app.utils.ActivityUtils;
import app.webview.JsBridge;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.jpush.android.api.JPushInterface;
import stub.server.StubServer;

/** The web view and its JS bridge, the share sheet, posters, push and the WeChat entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebTest {
    private StubServer server;

    @Before
    public void freshStart() throws Exception {
        server = AppHost.freshServer();
        LoginFlowTest.freshEventBus();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    private static CommonWebViewActivity web(String link) throws Exception {
        Intent intent = new Intent(MainApplication.instance, CommonWebViewActivity.class).putExtra("link", link);
        return (CommonWebViewActivity) AppHost.launch(intent);
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.mWebView);
    }

    private static File picture(String name) throws Exception {
        File file = new File(MainApplication.instance.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static RecyclerView find(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeNavOpensAWebPageThatShowsItsProgressTitleAndHistory() throws Exception {
        MainActivity main = (MainActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        AppHost.run(300);
        RecyclerView nav = find(main.getWindow().getDecorView(), FreeNavAdapter.class);
        nav.getChildAt(2).performClick();
        Intent intent = AppHost.next(main);
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());

        CommonWebViewActivity page = (CommonWebViewActivity) AppHost.launch(intent);
        WebView view = webView(page);
        ShadowWebView host = shadowOf(view);
        assertEquals("https://web.example/dist/guide.html", host.getLastLoadedUrl());
        host.pushEntryToHistory(host.getLastLoadedUrl());
        ProgressBar progress = page.findViewById(R.id.progressBar);
        host.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        host.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
        host.getWebChromeClient().onReceivedTitle(view, "新手指南");
        assertEquals("新手指南", page.toolBarTitle.getText().toString());

        assertTrue(host.getWebViewClient().shouldOverrideUrlLoading(view, "https://web.example/dist/step2.html"));
        assertEquals("https://web.example/dist/step2.html", host.getLastLoadedUrl());
        host.pushEntryToHistory(host.getLastLoadedUrl());
        page.onBackPressed();
        assertEquals(1, host.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aThirdPartySchemeHandsOverToThatApp() throws Exception {
        CommonWebViewActivity page = web("https://web.example/dist/deal.html");
        WebView view = webView(page);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=1");
        Intent external = AppHost.next(page);
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(Uri.parse("alipays://platformapi/startapp?appId=1"), external.getData());
        assertEquals("https://web.example/dist/deal.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void thePageReloadsAfterAuthentication() throws Exception {
        CommonWebViewActivity page = web("https://web.example/dist/auth.html");
        EventBus.getDefault().post(new BaseModel());
        assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
    }

    private static Intent bridge(CommonWebViewActivity page, String name, String post) throws Exception {
        ((JsBridge) shadowOf(webView(page)).getJavascriptInterface(name)).postMessage(post);
        return AppHost.next(page);
    }

    @Test
    public void theBridgeSendsALoggedOutUserToLogin() throws Exception {
        CommonWebViewActivity page = web("https://web.example/dist/brand.html");
        assertEquals(LoginActivity.class.getName(), bridge(page, "publishBrandStory", "{}").getComponent().getClassName());
    }

    @Test
    public void theBridgeOpensEachScreenForALoggedInUser() throws Exception {
        AppHost.login("13800000151");
        CommonWebViewActivity page = web("https://web.example/dist/activity.html");

        Intent story = bridge(page, "publishBrandStory", "{}");
        assertEquals(PostDynamicActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(2, story.getIntExtra("key_dynamic_type", 0));
        assertEquals(AuthenticHomeActivity.class.getName(), bridge(page, "goIdentification", "{}").getComponent().getClassName());
        Intent invitation = bridge(page, "invitation", "https://web.example/img/invite.png");
        assertEquals(PosterShareActivity.class.getName(), invitation.getComponent().getClassName());
        assertEquals(3, invitation.getIntExtra("type", 0));
        assertEquals("https://web.example/img/invite.png", ((ShareInfo) invitation.getSerializableExtra("share")).goodsPic);
        Intent receive = bridge(page, "receive", "11");
        assertEquals(GarveVioDetailActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals("11", receive.getStringExtra("welfare_id"));
        assertEquals(WalletActivity.class.getName(), bridge(page, "withdrawal", "{}").getComponent().getClassName());
        Intent welfare = bridge(page, "welfare", "{\"pics\":\"https://web.example/img/welfare.png\"}");
        assertEquals(3, welfare.getIntExtra("type", 0));
        assertEquals("https://web.example/img/welfare.png", ((ShareInfo) welfare.getSerializableExtra("share")).goodsPic);
    }

    private PosterShareActivity poster(int type, ShareInfo share) throws Exception {
        MainActivity main = (MainActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        PosterShareActivity.launch(main, type, share);
        PosterShareActivity poster = (PosterShareActivity) AppHost.launch(AppHost.next(main));
        AppHost.run(1000);
        return poster;
    }

    @Test
    public void theShareSheetCopiesTheInviteTextOrCloses() throws Exception {
        AppHost.login("13800000151");
        ShareInfo share = new ShareInfo();
        share.goodsPic = picture("invite.png").getPath();
        PosterShareActivity poster = poster(3, share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.title_text).performClick();
        AppHost.run(0);
        ClipboardManager clipboard = (ClipboardManager) MainApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MainApplication.instance.getString(R.string.share_text, "https://landing.example/dist/landingPage.html", "U151"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", LoginFlowTest.toast());
        assertFalse(sheet.isShowing());
        assertTrue(poster.isFinishing());

        PosterShareActivity again = poster(3, share);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick();
        AppHost.run(0);
        assertTrue(again.isFinishing());
    }

    /** The media store's part: the picture rows it is asked to insert get these streams. */
    private static List<ByteArrayOutputStream> mediaStore() {
        ShadowContentResolver media = shadowOf(MainApplication.instance.getContentResolver());
        media.setNextDatabaseIdForInserts(1);
        List<ByteArrayOutputStream> pictures = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            pictures.add(new ByteArrayOutputStream());
            media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), pictures.get(id - 1));
        }
        return pictures;
    }

    @Test
    public void postersAreDrawnWithTheirPicturesAndSaved() throws Exception {
        AppHost.login("13800000151");
        List<ByteArrayOutputStream> saved = mediaStore();
        ShareInfo goods = new ShareInfo();
        goods.goodsPic = picture("goods.png").getPath();
        goods.goodsTitle = "保温杯";
        goods.goodsPrice = "89";
        goods.goodsNowPrice = "0";
        PosterShareActivity poster = poster(2, goods);
        assertEquals("保温杯", poster.goodsBinding.titleText.getText().toString());
        assertEquals("邀请码：U151", poster.goodsBinding.inviteCodeText.getText().toString());
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_goods)).getDrawable());
        ShadowDialog.getLatestDialog().findViewById(R.id.subtitle_text).performClick();
        AppHost.run(300);
        assertEquals("图片已保存", LoginFlowTest.toast());
        Bitmap card = BitmapFactory.decodeByteArray(saved.get(0).toByteArray(), 0, saved.get(0).size());
        assertEquals(poster.goodsBinding.infoLayout.getWidth(), card.getWidth());

        ShareInfo welfare = new ShareInfo();
        welfare.recommendPersonPic = picture("banner.png").getPath();
        welfare.recommendContent = "一起来白拿";
        welfare.receiveNum = "35";
        PosterShareActivity recommend = poster(1, welfare);
        assertEquals("35人已获取", recommend.recommendBinding.titleText.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.value_text).performClick();
        AppHost.run(300);
        assertEquals("图片已保存", LoginFlowTest.toast());
        assertTrue(saved.get(1).size() > 0);

        ShareInfo invitation = new ShareInfo();
        invitation.goodsPic = picture("invitation.png").getPath();
        PosterShareActivity invite = poster(3, invitation);
        assertEquals("邀请码：U151", invite.receivedBinding.nameText.getText().toString());
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_goods)).getDrawable());
        ShadowDialog.getLatestDialog().findViewById(R.id.subtitle_text).performClick();
        AppHost.run(300);
        assertTrue(saved.get(2).size() > 0);
    }

    @Test
    public void theInvitePosterCarriesAQrCodeOfTheLandingLink() throws Exception {
        JsonObject user = server.find("users", "userid", "150");
        user.addProperty("header", picture("avatar.png").getPath());
        AppHost.login("13800000150");
        MainActivity main = (MainActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        View[] drawn = new View[1];
        PosterImageBuilder.createPoster(main, view -> drawn[0] = view);
        AppHost.run(1000);

        assertEquals("小林", ((TextView) drawn[0].findViewById(R.id.tv_name)).getText().toString());
        assertEquals("邀请码：U150", ((TextView) drawn[0].findViewById(R.id.tv_invite_code)).getText().toString());
        assertNotNull(((ImageView) drawn[0].findViewById(R.id.iv_avatar)).getDrawable());
        Bitmap qr = ((BitmapDrawable) ((ImageView) drawn[0].findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        assertEquals("https://share.example/zdmdist/landingPage.html?share_code=U150", QRCodeDecoder.syncDecodeQRCode(qr));
    }

    @Test
    public void pushRegistersAndAnOpenedNotificationOpensMain() throws Exception {
        AppHost.launch(AppHost.launcherIntent());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushMessageReceiver")) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("[onRegister] " + JPushInterface.getRegistrationID(MainApplication.instance)));
        assertTrue(logged.contains("[onConnected] true"));

        MainApplication.instance.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE).setPackage(MainApplication.instance.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, "opened")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "福利上新")
                .putExtra(JPushInterface.EXTRA_ALERT, "蓝牙耳机开抢了"));
        AppHost.run(100);
        Intent opened = shadowOf(MainApplication.instance).getNextStartedActivity();
        while (opened != null && !MainActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(MainApplication.instance).getNextStartedActivity();
        }
        assertEquals("福利上新", opened.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("蓝牙耳机开抢了", opened.getStringExtra("cn.jpush.android.ALERT"));
    }

    /** Records what the WeChat entry posts, as login and account security would receive it. */
    public static final class Listener {
        final List<CountedText> events = new ArrayList<>();

        @Subscribe
        public void onEvent(CountedText event) {
            events.add(event);
        }
    }

    @Test
    public void theWeChatEntryPostsOnlyAGrantedCodeAndCloses() throws Exception {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        Activity denied = AppHost.launch(LoginFlowTest.weChatAnswer(null, BaseResp.ErrCode.ERR_AUTH_DENIED));
        Activity cancelled = AppHost.launch(LoginFlowTest.weChatAnswer(null, BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(listener.events.isEmpty());
        assertTrue(denied.isFinishing() && cancelled.isFinishing());

        Activity granted = AppHost.launch(LoginFlowTest.weChatAnswer("wxcode151", BaseResp.ErrCode.ERR_OK));
        assertEquals(1, listener.events.size());
        assertEquals(9000, listener.events.get(0).value);
        assertEquals("wxcode151", listener.events.get(0).label);
        assertTrue(granted.isFinishing());
        assertTrue(granted instanceof WXEntryActivity);
    }
}
