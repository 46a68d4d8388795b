/*
 * Drives the app's push receiver and the WeChat login entry screen under Robolectric and checks
 * what they log, start and post. Each test gets a fresh stub server from AppHost and registers
 * this instance on the default EventBus, so every CountedText the code under test posts lands in
 * posted. The After step unregisters it, so the instance stops collecting once its test ends. The
 * push test reads the receiver's log lines and the activities started on the application. The
 * WeChat tests build the entry activity from a response intent and then read posted and
 * isFinishing.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.model.CountedText;
import app.start.AppHost;
import cn.jpush.android.api.JPushInterface;

/**
 * Push (the JPush stand-in) from the app's start, and the WeChat SDK's entry activity. WeChat is
 * played by starting WXEntryActivity with the intent it sends back: the SendAuth.Resp bundle with
 * WeChat's token, package and checksum. JPush is played by its stand-in's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndWeChatTest {
    /**
     * Filled by onEvent on the posting thread; the WeChat tests read it right after setup returns,
     * so the event must already have been delivered by then.
     */
    private final List<CountedText> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(CountedText event) {
        posted.add(event);
    }

    /**
     * Each test has its own instance, so posted starts empty; the refusal test relies on that to
     * show nothing was posted.
     */
    @Before
    public void listen() throws Exception {
        AppHost.freshServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects, in logging order, the messages ShadowLog captured under the PushMessageReceiver
     * tag during this test.
     */
    private static List<String> receiverLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushMessageReceiver")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void pushRegistersOnStartAndAnOpenedNotificationOpensMain() throws Exception {
        // Launching from the launcher intent must be enough for the receiver to log the same
        // registration id JPushInterface reports, and a connected flag of true.
        AppHost.launch(AppHost.launcherIntent());
        assertTrue(receiverLog().contains("[onRegister] " + JPushInterface.getRegistrationID(MainApplication.instance)));
        assertTrue(receiverLog().contains("[onConnected] true"));

        // The broadcast targets the app's own package with kind opened; its title and alert must
        // reach the started screen unchanged under the extra keys checked below.
        MainApplication.instance.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE)
                .setPackage(MainApplication.instance.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, "opened")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "福利上新")
                .putExtra(JPushInterface.EXTRA_ALERT, "蓝牙耳机开抢了"));
        // Gives the pending broadcast its turn, so the receiver's start request is queued before
        // the started activities are read.
        AppHost.run(0);
        Intent opened = shadowOf(MainApplication.instance).getNextStartedActivity();
        // Earlier starts may still be queued, so the queue is drained until an intent for
        // MainActivity turns up; if none does, opened ends null and the assertions below fail.
        while (opened != null && !MainActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(MainApplication.instance).getNextStartedActivity();
        }
        assertEquals("福利上新", opened.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("蓝牙耳机开抢了", opened.getStringExtra("cn.jpush.android.ALERT"));
        // Masking keeps only CLEAR_TOP and NEW_TASK: both must be set, and any other flags are
        // ignored.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** WXEntryActivity started as WeChat starts it with its answer to a SendAuth.Req. */
    private static Activity weChatAnswers(int errCode, String code) {
        // state is always login; only errCode and code vary, with code null when access was
        // refused.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields as extras, the form the SDK reads back inside the
        // entry activity.
        resp.toBundle(bundle);
        // content, sdkVersion and the package go both into their own extras and into the call that
        // fills _mmessage_checksum, so they are kept in locals to keep the two in step.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 638058496;
        Intent intent = new Intent(MainApplication.instance, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // setup runs create, start and resume, so the entry activity has handled the intent and
        // finished before this returns.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void grantedLoginPostsTheCodeAndCloses() {
        // A granted answer must post exactly one CountedText, value 9000 and label the WeChat
        // code, and still close the screen.
        Activity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-221");
        assertEquals(1, posted.size());
        assertEquals(9000, posted.get(0).value);
        assertEquals("wx-code-221", posted.get(0).label);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void deniedOrCancelledLoginPostsNothingAndCloses() {
        // Both refusal codes are sent; posted is checked only after the loop, so neither may post
        // anything, while each entry screen must still finish.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            assertTrue(weChatAnswers(errCode, null).isFinishing());
        }
        assertTrue(posted.isEmpty());
    }
}
