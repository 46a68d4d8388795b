package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import app.MainApplication;
import app.network.ApiClient;
import app.mine.MineFragment;
import app.user.UserStore;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/**
 * The host's part, as the start runner and the start tests use it: the stub server the app talks
 * to, launching the launcher activity, running its looper and following the activity it starts.
 */
public final class AppHost {
    private static StubServer server;

    private AppHost() {
    }

    /** One stub server for the JVM; the app's ApiClient is pointed at it before it is built. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(StubServer.SEED);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** The stub server with its store put back to the seed, for a test that starts afresh. */
    public static StubServer freshServer() throws IOException {
        server().reset();
        forgetSubscribers();
        return server;
    }

    /**
     * Points the app's requests away from the stub server until the returned call: at a server that
     * answers each with the given reply, or with null at an address where nothing answers.
     */
    public static Runnable serverAway(String reply) throws IOException {
        HttpServer away = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        away.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        away.start();
        if (reply == null) {
            away.stop(0);
        }
        ApiClient.getInstance(); // builds the app's Retrofit if no request has yet
        Retrofit live = ApiClient.Companion.getRetrofit();
        ApiClient.Companion.setRetrofit(live.newBuilder().baseUrl("http://127.0.0.1:" + away.getAddress().getPort()).build());
        return () -> {
            ApiClient.Companion.setRetrofit(live);
            away.stop(0);
        };
    }

    /** Screens that an earlier test left open are still subscribed to the app's EventBus: drop them. */
    private static void forgetSubscribers() {
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in through the app's own SMS login, as a user would: the Mine tab's login screen, the
     * phone screen, the code the stub server sent. Returns the stub server's row of the user.
     */
    public static JsonObject login(String phone) throws Exception {
        Activity login = launch(new Intent(MainApplication.instance, LoginActivity.class));
        login.findViewById(R.id.iv_phone_login).performClick();
        Activity activity = launch(next(login));
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.btn_confirm).performClick();
        run(300);
        String code = server().codeFor(phone);
        ViewGroup boxes = activity.findViewById(R.id.verify_code_view);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        activity.findViewById(R.id.btn_login).performClick();
        run(300);
        if (!UserStore.getInstance().isLoggedIn()) {
            throw new IllegalStateException("login failed for " + phone);
        }
        return server.find("users", "phone", phone);
    }

    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    /** Creates, starts and resumes the activity of the intent, then lets its looper and network run. */
    public static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(0);
        return activity;
    }

    /** Runs the main looper for the given time, giving background requests time to answer. */
    public static void run(long millis) throws InterruptedException {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps the view, checks that it opened the expected screen and launches that screen. */
    public static Activity tap(Activity from, View view, Class<?> expected) throws Exception {
        view.performClick();
        run(300);
        Intent next = next(from);
        assertNotNull("nothing opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity activity = launch(next);
        run(300);
        return activity;
    }

    public static Activity tap(Activity from, int id, Class<?> expected) throws Exception {
        return tap(from, from.findViewById(id), expected);
    }

    /** The next activity the given one started, or null. */
    public static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next activity the given one started, or null. */
    public static String nextScreen(Activity activity) {
        Intent next = next(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** MainActivity on its 发现 tab. */
    public static Activity findTab() throws Exception {
        Activity main = launch(new Intent(MainApplication.instance, MainActivity.class));
        main.findViewById(R.id.navigation_find).performClick();
        run(100);
        return main;
    }

    /** The app from its start: splash, then main with its Mine tab shown; returns that tab. */
    public static MineFragment mineTab() throws Exception {
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        ActivityUtils.putBoolean(MainApplication.instance, "enter_app_first", false);
        Activity splash = launch(launcherIntent());
        run(2100);
        MainActivity main = (MainActivity) launch(next(splash));
        main.findViewById(R.id.navigation_mine).performClick();
        run(300);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The view of the pager's page at the position, once the pager shows it. */
    public static View page(FragmentActivity activity, ViewPager2 pager, int position) throws Exception {
        pager.setCurrentItem(position, false);
        run(300);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull("page " + position, fragment);
        return fragment.getView();
    }

    /** The first RecyclerView in the tree, or null. */
    public static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row at the position, laid out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the app's own toast (an icon, then its message), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        ViewGroup view = toast == null ? null : (ViewGroup) toast.getView();
        return view == null ? null : ((TextView) view.getChildAt(1)).getText().toString();
    }

    /** Saves what the view draws as a PNG under target/screens. */
    public static File capture(View view, String name) throws IOException {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File capture(Activity activity, String name) throws IOException {
        return capture(activity.getWindow().getDecorView(), name);
    }

    public static File capture(Dialog dialog, String name) throws IOException {
        return capture(dialog.getWindow().getDecorView(), name);
    }
}
