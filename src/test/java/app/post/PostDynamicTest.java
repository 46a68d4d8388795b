/*
 * Drives the dynamic post screen under Robolectric from a bare Activity, with a fresh stub server
 * and a logged-in user, then checks the stored post found by its content. Pictures and video come
 * from pick, which answers the selector's for-result request with files written to the cache.
 * Topic, club, brand and place come from choose, which launches the picker screen the post screen
 * started, and from returnFrom, which hands that picker's result back. The two share
 * pickerRequest, so each choose must be followed by its returnFrom before the next choose.
 */
package app.post;

import static app.club.ClubTest.layOut;
import static app.club.ClubTest.row;
import static app.club.ClubTest.texts;
import static app.club.ClubTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.league.PicPreviewActivity;
import com.alsarex.brand.garromex.league.post.PoiSearchActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity;
import com.alsarex.cn.brand_union.R;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.MainApplication;
import app.report.GpsSettingDialog;
import app.start.AppHost;
import stub.server.StubServer;

/** Posting a dynamic (A08): text, pictures, video, background, topic, club, brand, place, show-off note. */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicTest {
    /**
     * A new stub server per test; posts are looked up in its dynamics table, and uploaded URLs
     * start with its baseUrl.
     */
    private StubServer server;
    /**
     * A plain Activity used only as the starting screen. The static starters record their intents
     * on it, and AppHost.next reads them back.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        server = AppHost.freshServer();
        AppHost.login("13800000190");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The post screen the level task's 发动态 opens. */
    private PostDynamicActivity postScreen() throws Exception {
        PostDynamicActivity.startDynamic(from);
        return open(AppHost.next(from));
    }

    private static PostDynamicActivity open(Intent intent) throws Exception {
        // Checks that the intent really targets the post screen before it is launched and cast.
        assertEquals(PostDynamicActivity.class.getName(), intent.getComponent().getClassName());
        return (PostDynamicActivity) AppHost.launch(intent);
    }

    private static void type(Activity post, String text) {
        ((EditText) post.findViewById(R.id.et_content_input)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps 发布 and waits for the uploads and the post. */
    private static void publish(PostDynamicActivity post) throws Exception {
        post.findViewById(R.id.tv_post).performClick();
        AppHost.run(1000);
    }

    private JsonObject posted(String content) {
        // The post is found by its content, so each test posts a distinct text; a missing row
        // fails the test here.
        JsonObject row = server.find("dynamics", "content", content);
        assertNotNull(row);
        return row;
    }

    /** A file on the device, as the picture selector hands it over. */
    private static LocalMedia media(String name, String mime) throws Exception {
        File file = new File(MainApplication.instance.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the file's own name as its bytes, so the file exists and is non-empty when it
            // is uploaded.
            out.write(name.getBytes());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType(mime);
        // These sizes appear in the stored picture URL, which ends with ?300*200.
        media.setWidth(300);
        media.setHeight(200);
        return media;
    }

    /** Plays the picture selector: it was opened for a result, and hands back the picked files. */
    private static void pick(PostDynamicActivity post, LocalMedia... picked) {
        ShadowActivity shadow = Shadows.shadowOf(post);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Both the picture and the video buttons must start the selector with request code 188;
        // any other code fails here rather than dropping the result.
        assertEquals(188, started.requestCode);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
    }

    /** Opens the picker the view starts for a result, lets the test choose in it, and hands its result back. */
    private static Activity choose(PostDynamicActivity post, int view) throws Exception {
        post.findViewById(view).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(post).getNextStartedActivityForResult();
        // The picker screen is launched by hand from the recorded intent; the run lets it load its
        // list from the stub server.
        Activity picker = AppHost.launch(started.intent);
        AppHost.run(300);
        // Takes one more for-result request off the post screen and drops it, so the next choose
        // reads the request made by its own click.
        Shadows.shadowOf(post).getNextStartedActivityForResult();
        pickerRequest = started;
        return picker;
    }

    /**
     * Shared between choose and returnFrom. It holds only the latest picker's request, so pickers
     * must be answered one at a time.
     */
    private static ShadowActivity.IntentForResult pickerRequest;

    private static void returnFrom(PostDynamicActivity post, Activity picker) {
        // The picker must have finished after the row tap. Its result code and data go back for
        // the request recorded by the last choose.
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(picker);
        Shadows.shadowOf(post).receiveResult(pickerRequest.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void textPostShowsAndIsStored() throws Exception {
        PostDynamicActivity post = postScreen();
        // The send button stays disabled until there is text.
        assertFalse(post.findViewById(R.id.tv_post).isEnabled());
        type(post, "今天天气真好");
        // The counter shows the characters left: six typed characters leave 594, i.e. a
        // 600-character limit.
        assertEquals("594", text(post, R.id.tv_left_input_count));
        publish(post);
        assertEquals("发布动态成功", toast());
        assertTrue(post.isFinishing());
        JsonObject row = posted("今天天气真好");
        // The post is stored under the logged-in user's id and name.
        assertEquals("190", row.get("userid").getAsString());
        assertEquals("林小北", row.get("username").getAsString());
        // a homepage's 动态 tab lists it
        com.alsarex.brand.garromex.league.PersonalHomeActivity.Companion.launch(from, "190");
        Activity home = AppHost.launch(AppHost.next(from));
        AppHost.run(300);
        assertTrue(names(home.findViewById(R.id.recyclerView)).contains("今天天气真好"));
    }

    @Test
    public void picturesAreUploadedPreviewedAndRemoved() throws Exception {
        PostDynamicActivity post = postScreen();
        post.findViewById(R.id.iv_select_pic).performClick();
        pick(post, media("a.png", "image/png"), media("b.png", "image/png"));
        RecyclerView list = post.findViewById(R.id.media_recycler_view);
        layOut(list);
        // Two pictures give three items, the pictures plus one further entry. Child 1 is the
        // second picture, b.png, and tapping it opens the preview.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Intent preview = Shadows.shadowOf(post).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());

        post.findViewById(R.id.iv_select_video).performClick();
        // Once pictures are in the list, adding a video is refused with a toast; the video test
        // checks the reverse case.
        assertEquals("不能同时添加图片和视频哦", toast());

        // Deleting child 1 removes b.png, leaving one picture and the extra entry, so only a.png
        // is posted.
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        type(post, "两张图");
        publish(post);
        assertEquals("发布动态成功", toast());
        JsonObject row = posted("两张图");
        assertEquals(1, row.getAsJsonArray("pic_list").size());
        String url = row.getAsJsonArray("pic_list").get(0).getAsString();
        // The URL is the upload under the stub server's /files/ path, with the width and height
        // set in media (300 and 200) appended.
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/") && url.endsWith("a.png?300*200"));
    }

    @Test
    public void videoIsUploadedAndPlayedBeforePosting() throws Exception {
        PostDynamicActivity post = postScreen();
        post.findViewById(R.id.iv_select_video).performClick();
        pick(post, media("clip.mp4", "video/mp4"));
        post.findViewById(R.id.iv_select_pic).performClick();
        assertEquals("不能同时添加图片和视频哦", toast());
        RecyclerView list = post.findViewById(R.id.media_recycler_view);
        layOut(list);
        // With a video picked, the first item is the video, and tapping it opens the player before
        // anything is posted.
        list.getChildAt(0).performClick();
        Intent player = Shadows.shadowOf(post).getNextStartedActivity();
        assertEquals(com.alsarex.brand.garromex.league.VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        type(post, "看视频");
        publish(post);
        assertEquals("发布动态成功", toast());
        assertTrue(posted("看视频").get("videoUrl").getAsString().contains("clip.mp4"));
    }

    @Test
    public void colouredBackgroundTakesShortTextOnly() throws Exception {
        PostDynamicActivity post = postScreen();
        RecyclerView backgrounds = post.findViewById(R.id.back_recycler_view);
        layOut(backgrounds);
        // 81 characters is one over the 80 allowed with a background, so choosing a background is
        // refused with the toast.
        char[] longText = new char[81];
        Arrays.fill(longText, '长');
        type(post, new String(longText));
        backgrounds.getChildAt(2).performClick();
        assertEquals("字数超过80时，不可以使用背景哦", toast());
        type(post, "短短一句");
        backgrounds.getChildAt(2).performClick();
        // Choosing a background switches the counter to the 80-character limit: four characters
        // leave 76.
        assertEquals("76", text(post, R.id.tv_left_input_count));
        publish(post);
        assertEquals("发布动态成功", toast());
        // The background at position 2 is sent as dynamicimageid 2.
        assertEquals(2, posted("短短一句").get("dynamicimageid").getAsInt());
    }

    @Test
    public void topicAndClubChosenAreShownAndSent() throws Exception {
        PostDynamicActivity post = postScreen();
        Activity topics = choose(post, R.id.tv_select_topic);
        RecyclerView rows = topics.findViewById(R.id.recyclerView);
        List<String> topicNames = names(rows);
        // The first row is the 推荐话题 header. Each topic's name and its participant and dynamic
        // counts are separate texts in the list.
        assertEquals("推荐话题", topicNames.get(0));
        assertTrue(topicNames.toString(), topicNames.containsAll(Arrays.asList("晒晒你的宿舍", "5人参与 0条动态", "开学第一天", "2人参与 0条动态")));
        row(rows, "开学第一天").performClick();
        returnFrom(post, topics);
        assertEquals("开学第一天", text(post, R.id.tv_select_topic));

        Activity clubs = choose(post, R.id.tv_select_league_brand);
        rows = clubs.findViewById(R.id.recyclerView);
        List<String> shown = names(rows);
        // Clubs the user has joined come first, under 我加入的, followed by the recommended ones.
        assertEquals(Arrays.asList("我加入的", "天文社", "推荐社团"), shown.subList(0, 3));
        assertTrue(shown.contains("街舞社"));
        row(rows, "街舞社").performClick();
        returnFrom(post, clubs);
        assertEquals("街舞社", text(post, R.id.tv_select_league_brand));
        type(post, "毕业快乐");
        publish(post);
        JsonObject row = posted("毕业快乐");
        // The chosen topic and club are sent by id, not by name; 191 and 190 are the ids the stub
        // server holds for them.
        assertEquals("191", row.get("wordtopicid").getAsString());
        assertEquals("190", row.get("societiesid").getAsString());
        // the club's home lists it among its dynamics
        com.alsarex.brand.garromex.league.ClubHomeActivity.start(from, "190");
        Activity club = AppHost.launch(AppHost.next(from));
        AppHost.run(300);
        assertTrue(names(club.findViewById(R.id.recyclerView)).contains("毕业快乐"));
    }

    @Test
    public void noClubClearsTheChosenClub() throws Exception {
        PostDynamicActivity post = postScreen();
        Activity clubs = choose(post, R.id.tv_select_league_brand);
        row(clubs.findViewById(R.id.recyclerView), "街舞社").performClick();
        returnFrom(post, clubs);
        clubs = choose(post, R.id.tv_select_league_brand);
        // Choosing no club resets the label to its 添加社团 placeholder, and the post then carries an
        // empty societiesid.
        clubs.findViewById(R.id.tv_unselect_league).performClick();
        returnFrom(post, clubs);
        assertEquals("添加社团", text(post, R.id.tv_select_league_brand));
        type(post, "不选社团");
        publish(post);
        assertEquals("", posted("不选社团").get("societiesid").getAsString());
    }

    @Test
    public void storyWithABrandChosenFromTheList() throws Exception {
        // Starting with a null brand presets the story topic and leaves the brand to be chosen
        // from the list.
        PostDynamicActivity.startWithBrand(from, null, null);
        PostDynamicActivity post = open(AppHost.next(from));
        assertEquals("我与品牌的故事", text(post, R.id.tv_select_topic));
        assertEquals("添加品牌", text(post, R.id.tv_select_league_brand));
        Activity brands = choose(post, R.id.tv_select_league_brand);
        row(brands.findViewById(R.id.recyclerView), "跃动运动").performClick();
        returnFrom(post, brands);
        assertEquals("跃动运动", text(post, R.id.tv_select_league_brand));
        type(post, "我和跃动的故事");
        publish(post);
        JsonObject row = posted("我和跃动的故事");
        // The brand story is stored with its own topic id, the chosen brand as organizationid, and
        // class_fication 2.
        assertEquals("10", row.get("wordtopicid").getAsString());
        assertEquals("190", row.get("organizationid").getAsString());
        assertEquals("2", row.get("class_fication").getAsString());
    }

    @Test
    public void placeFoundNearbyIsAttached() throws Exception {
        // With GPS on and both location permissions granted, tapping the place opens the POI
        // search instead of a settings prompt.
        Shadows.shadowOf((LocationManager) MainApplication.instance.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(MainApplication.instance).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        PostDynamicActivity post = postScreen();
        PoiSearchActivity search = (PoiSearchActivity) choose(post, R.id.tv_select_location);
        // AMap's part: a location fix, then the POIs found near it
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setCity("上海市");
        fix.setPoiName("人民广场");
        // The test calls the search screen's location and search callbacks itself, as the location
        // SDK would: first a fix, then two places near it.
        search.onLocationChanged(fix);
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem("p1", new LatLonPoint(31.231, 121.471), "人民广场", "黄浦区"));
        pois.add(new PoiItem("p2", new LatLonPoint(31.232, 121.472), "上海博物馆", "黄浦区"));
        // The result is built from the screen's own query, so it matches the search that screen
        // started.
        search.onPoiSearched(PoiResult.createPagedResult(search.getQuery(), null, null, null, 20, 1, pois), 1000);
        AppHost.run(100);
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        List<String> shown = names(rows);
        // Besides the two results, the list offers 不显示位置, the fix's city and the fix's own place
        // name.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("不显示位置", "上海市", "人民广场", "上海博物馆")));
        row(rows, "上海博物馆").performClick();
        returnFrom(post, search);
        assertEquals("上海博物馆", text(post, R.id.tv_select_location));
        type(post, "在博物馆");
        publish(post);
        // The chosen place is sent by name as the post's address.
        assertEquals("上海博物馆", posted("在博物馆").get("address").getAsString());
    }

    @Test
    public void locationOffOpensTheSystemSettings() throws Exception {
        LocationManager manager = (LocationManager) MainApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the place tap shows GpsSettingDialog, and confirming it starts
        // the system location settings for a result.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        PostDynamicActivity post = postScreen();
        post.findViewById(R.id.tv_select_location).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GpsSettingDialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Shadows.shadowOf(post).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void showOffNoteMarksThePrizeShownOff() throws Exception {
        // the extras GarveVioShaiwuActivity's 写晒物评价 puts
        Intent intent = new Intent(from, PostDynamicActivity.class);
        // Type 3 together with a welfare id opens the post screen as a show-off note, with the
        // 晒物笔记 topic preset.
        intent.putExtra("key_dynamic_type", 3);
        intent.putExtra("key_user_welfare_id", "190");
        PostDynamicActivity post = open(intent);
        assertEquals("晒物笔记", text(post, R.id.tv_select_topic));
        type(post, "耳机音质很好");
        publish(post);
        assertEquals("发布动态成功", toast());
        JsonObject row = posted("耳机音质很好");
        assertEquals("11", row.get("wordtopicid").getAsString());
        assertEquals("190", row.get("shaiwuid").getAsString());
        // Posting the note also sets the welfare record's status to 6 on the server, alongside the
        // post's topic id 11 and its shaiwuid.
        assertEquals("6", server.find("user_welfares", "user_welfare_id", "190").get("status").getAsString());
    }

    /** The visible texts of the list's rows. */
    private static List<String> names(RecyclerView rows) {
        // Collects every row's texts through ClubTest.texts, so headers and counts appear
        // alongside the names.
        return texts(rows, new ArrayList<>());
    }
}
