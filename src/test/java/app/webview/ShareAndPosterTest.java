/*
 * Checks the share sheet, the invite poster and the three poster cards under Robolectric's native
 * graphics on a fixed 360x640dp xhdpi screen, so pixels, QR codes and view sizes are real. Before
 * each test a fresh stub server is made and user 221 logs in; after each, Glide is torn down and
 * any main screen WebSteps opened is closed. Posters are reached through fromPage, which goes
 * through the web bridge, or fromWelfare, which uses a direct intent. The sheet's options are then
 * tapped through tapAndSave, which captures what is written into MediaStore. Every picture the
 * server serves is one colour, so each image view is checked by its centre colour.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alsarex.brand.garromex.entity.ShareInfo;
import com.alsarex.brand.garromex.share.poster.PosterShareActivity;
import com.alsarex.cn.brand_union.R;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import app.MainApplication;
import app.callback.PosterImageBuilder;
import app.callback.ShareDialog;
import app.start.AppHost;
import stub.server.StubServer;

/**
 * The share sheet (A14 3), the invite poster (A14 4) and the poster screen's cards, saved into
 * MediaStore (A14 5). The poster screen is opened the way its callers open it: the web page's
 * bridge for type 3, the welfare detail's share button's intent for types 1 and 2.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareAndPosterTest {
    /** The seed's avatars: the server's /pictures/90a4ae.png. */
    private static final int AVATAR = Color.rgb(0x90, 0xa4, 0xae);
    /**
     * Distinct from AVATAR and from each other, so a centre-colour check shows which picture
     * landed in which view.
     */
    private static final int GOODS = Color.rgb(30, 160, 60);
    private static final int PERSON = Color.rgb(40, 60, 200);
    /**
     * What every card's badge must decode to for user 221, whose share code U221 also shows in the
     * cards' invite text.
     */
    private static final String POSTER_QR = "https://poster.example/dist/landingPage.html?share_code=U221";

    /**
     * Kept so tests can build picture addresses on it and edit its seeded records before logging
     * in.
     */
    private StubServer server;

    /** User 221, whose avatar the server serves, logged in through the SMS screens. */
    @Before
    public void loggedInWithAvatar() throws Exception {
        server = AppHost.freshServer();
        // Logged in before anything opens, so every poster is built for user 221.
        AppHost.login("13800000221");
    }

    /** Glide is one per process; each test's application gets its own. */
    @After
    public void freshGlide() {
        Glide.tearDown();
        WebSteps.closeMain();
    }

    /**
     * Opens the guide page, calls the named bridge object as the page's script would, then
     * launches whatever the bridge started.
     */
    private PosterShareActivity fromPage(String action, String post) throws Exception {
        Activity web = AppHost.launch(WebSteps.guideLink());
        ((JsBridge) shadowOf(WebSteps.webView(web)).getJavascriptInterface(action)).postMessage(post);
        // The cast fails unless the bridge started PosterShareActivity.
        PosterShareActivity poster = (PosterShareActivity) AppHost.launch(AppHost.next(web));
        // Lets the poster load its pictures and show its sheet before anything is asserted.
        AppHost.run(1500);
        return poster;
    }

    /** As GarveVioDetailActivity's share button opens it. */
    private static PosterShareActivity fromWelfare(int type, ShareInfo share) throws Exception {
        // type and share are the extras the poster reads; below, type 1 yields the recommend card
        // and 2 the goods card.
        PosterShareActivity poster = (PosterShareActivity) AppHost.launch(new Intent(MainApplication.instance,
                PosterShareActivity.class).putExtra("type", type).putExtra("share", share));
        AppHost.run(1500);
        return poster;
    }

    private static ShareDialog sheet() {
        // The latest dialog must be a ShareDialog and showing; any other dialog type fails the
        // cast.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String toast() {
        // The app's toasts are read through the first TextView of their view; null when none was
        // shown since the last reset.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) WebSteps.findText(toast.getView())).getText().toString();
    }

    private static ShadowContentResolver media() {
        return shadowOf(MainApplication.instance.getContentResolver());
    }

    /** Taps the sheet's option and returns the picture it saved into MediaStore's images, or null. */
    private static Bitmap tapAndSave(int option) throws Exception {
        // The shadow resolver keeps no written data, so every item uri from 1 to 299 under both
        // the legacy and the primary-volume images collection is pointed at one buffer, covering
        // whichever uri the app's insert gets back.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        for (Uri images : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}) {
            for (int id = 1; id < 300; id++) {
                media().registerOutputStream(Uri.withAppendedPath(images, String.valueOf(id)), saved);
            }
        }
        // Taps the option on the sheet showing now; run(0) then lets the save finish.
        sheet().findViewById(option).performClick();
        AppHost.run(0);
        // Only an insert into an images/media collection counts as a save; the bytes written to
        // the buffer are then decoded into the returned picture.
        for (ShadowContentResolver.InsertStatement insert : media().getInsertStatements()) {
            if (MediaStore.AUTHORITY.equals(insert.getUri().getAuthority())
                    && insert.getUri().getPath().endsWith("/images/media")) {
                return BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
            }
        }
        return null;
    }

    @Test
    public void shareSheetReachesTheListenerCopiesTheLinkOrCloses() throws Exception {
        String pic = WebSteps.servedPicture(server, GOODS);
        PosterShareActivity poster = fromPage("invitation", pic);
        AppHost.capture(poster, "poster_invitation");
        ShareDialog dialog = sheet();
        AppHost.capture(dialog, "share_sheet");
        dialog.findViewById(R.id.title_text).performClick();
        AppHost.run(0);
        ClipboardManager clipboard = (ClipboardManager) MainApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // title_text is the copy option: it must put the message and landing link on the
        // clipboard, toast, close the sheet and finish the poster.
        assertEquals("快来和我一起玩吧 https://landing.example/dist/landingPage.html?share_code=U221",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toast());
        assertFalse(dialog.isShowing());
        assertTrue(poster.isFinishing());

        poster = fromPage("invitation", pic);
        // Cleared so the copy toast above cannot pass as a toast from this tap.
        ShadowToast.reset();
        // action_button only closes: nothing saved, no toast, poster finished.
        assertNull(tapAndSave(R.id.action_button));
        assertNull(toast());
        assertTrue(poster.isFinishing());

        for (int option : new int[]{R.id.value_text, R.id.subtitle_text}) {
            poster = fromPage("invitation", pic);
            // Resolver and log are cleared each round, so inserts and sendReq lines from the
            // previous option do not count.
            ShadowContentResolver.reset();
            ShadowLog.clear();
            assertNotNull(tapAndSave(option));
            assertEquals("图片已保存", toast());
            assertTrue(poster.isFinishing());
            // 微信 hands the picture on to WeChat (sendReq, refused here: WeChat is not installed); 海报 only saves
            assertEquals(option == R.id.value_text, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                    .anyMatch(log -> log.msg.startsWith("sendReq")));
        }
    }

    @Test
    public void newUsersInvitePosterShowsAvatarNameCodeAndQr() throws Exception {
        // A second user logs in for this test; code and name come from the login response, so the
        // expected texts follow the server's data.
        JsonObject newcomer = AppHost.login("13800000299");
        String code = newcomer.get("share_code").getAsString();
        Activity web = AppHost.launch(WebSteps.guideLink());
        // The builder hands back the finished view through a callback, so a one-slot array carries
        // it out of the lambda; run(1500) lets the avatar load first.
        View[] made = new View[1];
        PosterImageBuilder.createPoster(web, v -> made[0] = v);
        AppHost.run(1500);
        View poster = made[0];
        assertNotNull(poster);
        assertEquals(AVATAR, WebSteps.shownColor(poster.findViewById(R.id.iv_avatar)));
        TextView name = poster.findViewById(R.id.tv_name);
        TextView invite = poster.findViewById(R.id.tv_invite_code);
        assertEquals(newcomer.get("username").getAsString(), name.getText().toString());
        assertEquals("邀请码：" + code, invite.getText().toString());
        // Non-zero widths show the poster was measured and laid out, not just filled with text.
        assertTrue(name.getWidth() > 0 && invite.getWidth() > 0);
        assertEquals("https://share.example/zdmdist/landingPage.html?share_code=" + code,
                WebSteps.qrText((ImageView) poster.findViewById(R.id.iv_qrcode)));
        AppHost.capture(poster, "poster_invite");
    }

    @Test
    public void posterIsMadeWhenTheAvatarCannotBeLoaded() throws Exception {
        // Blanking this seeded user's header leaves no avatar to load; the poster must still be
        // made, with the QR carrying U150.
        server.find("users", "phone", "13800000150").addProperty("header", "");
        AppHost.login("13800000150");
        Activity web = AppHost.launch(WebSteps.guideLink());
        View[] made = new View[1];
        PosterImageBuilder.createPoster(web, v -> made[0] = v);
        AppHost.run(1500);
        assertNotNull(made[0]);
        assertEquals("https://share.example/zdmdist/landingPage.html?share_code=U150",
                WebSteps.qrText((ImageView) made[0].findViewById(R.id.iv_qrcode)));
    }

    @Test
    public void recommendCardIsDrawnAndSaved() throws Exception {
        ShareInfo share = new ShareInfo();
        share.recommendPersonPic = WebSteps.servedPicture(server, PERSON);
        share.goodsPic = WebSteps.servedPicture(server, GOODS);
        share.recommendContent = "蓝牙耳机，一起来白拿";
        share.receiveNum = "35";
        PosterShareActivity poster = fromWelfare(1, share);
        AppHost.capture(poster, "poster_recommend");
        // On this card the binding names differ from what they show: countText holds the user
        // name, nameText the invite code and titleText the received count.
        assertEquals("阿岚", poster.recommendBinding.countText.getText().toString());
        assertEquals("邀请码：U221", poster.recommendBinding.nameText.getText().toString());
        assertEquals("蓝牙耳机，一起来白拿", poster.recommendBinding.subtitleText.getText().toString());
        assertEquals("35人已获取", poster.recommendBinding.titleText.getText().toString());
        assertEquals(AVATAR, WebSteps.shownColor(poster.recommendBinding.avatarImage));
        assertEquals(PERSON, WebSteps.shownColor(poster.recommendBinding.thumbnailImage));
        assertEquals(GOODS, WebSteps.shownColor(poster.recommendBinding.coverImage));
        assertEquals(POSTER_QR, WebSteps.qrText(poster.recommendBinding.badgeImage));

        Bitmap saved = tapAndSave(R.id.subtitle_text);
        // The saved picture must be exactly infoLayout's width, so the card is saved at its
        // laid-out size.
        assertEquals(poster.recommendBinding.infoLayout.getWidth(), saved.getWidth());
        assertEquals("图片已保存", toast());
    }

    @Test
    public void goodsCardIsDrawnAndSaved() throws Exception {
        ShareInfo share = new ShareInfo();
        share.goodsPic = WebSteps.servedPicture(server, GOODS);
        share.goodsTitle = "帆布袋";
        share.goodsNowPrice = "0.1";
        share.goodsPrice = "39";
        PosterShareActivity poster = fromWelfare(2, share);
        AppHost.capture(poster, "poster_goods");
        assertTrue(poster.goodsBinding.infoLayout.isShown());
        assertEquals("阿岚", poster.goodsBinding.userNameText.getText().toString());
        assertEquals("邀请码：U221", poster.goodsBinding.inviteCodeText.getText().toString());
        // The price gains a 元 suffix and the original price a ¥ prefix; the fields are set without
        // units.
        assertEquals("0.1元", poster.goodsBinding.priceText.getText().toString());
        assertEquals("帆布袋", poster.goodsBinding.titleText.getText().toString());
        assertEquals("¥39", poster.goodsBinding.originPriceText.getText().toString());
        // goodsImage shows the avatar, while goodsCoverImage shows the goods picture.
        assertEquals(AVATAR, WebSteps.shownColor(poster.goodsBinding.goodsImage));
        assertEquals(GOODS, WebSteps.shownColor(poster.goodsBinding.goodsCoverImage));
        assertEquals(POSTER_QR, WebSteps.qrText(poster.goodsBinding.qrImage));

        Bitmap saved = tapAndSave(R.id.value_text);
        // This card is compared by height: the saved picture matches infoLayout's height.
        assertEquals(poster.goodsBinding.infoLayout.getHeight(), saved.getHeight());
    }

    @Test
    public void welfareCardFromThePageIsDrawnAndSaved() throws Exception {
        String pic = WebSteps.servedPicture(server, GOODS);
        // The welfare bridge takes JSON with a pics field, while invitation takes the bare
        // address.
        PosterShareActivity poster = fromPage("welfare", "{\"pics\":\"" + pic + "\"}");
        // descriptionText holds the user name on this card.
        assertEquals("阿岚", poster.receivedBinding.descriptionText.getText().toString());
        assertEquals("邀请码：U221", poster.receivedBinding.nameText.getText().toString());
        assertEquals(AVATAR, WebSteps.shownColor(poster.receivedBinding.avatarImage));
        assertEquals(GOODS, WebSteps.shownColor(poster.receivedBinding.iconImage));
        assertEquals(POSTER_QR, WebSteps.qrText(poster.receivedBinding.badgeImage));

        Bitmap saved = tapAndSave(R.id.subtitle_text);
        assertEquals(poster.receivedBinding.infoLayout.getWidth(), saved.getWidth());
    }
}
