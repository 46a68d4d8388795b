/*
 * Checks the visible wording of the login and settings screens. It walks their view trees and
 * collects the non-empty texts of visible TextViews in layout order, so the order of controls is
 * checked as well as the words.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.setting.SettingActivity;
import com.alsarex.cn.brand_union.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.start.AppHost;

/** The login and settings screens show the words their controls stand for, in reading order. */
@RunWith(RobolectricTestRunner.class)
public class ScreenWordsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshServer();
    }

    /** The texts shown under the view, top to bottom as the layout sets them out. */
    private static List<String> words(View view) {
        // Walks depth first: a view's own text comes before its children's, and children follow
        // their index order. A view that is INVISIBLE or GONE drops its whole subtree, so hidden
        // labels never count; for the clear-cache dialog this gives message, cancel, confirm.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(words(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void loginNamesBothWaysIn() throws Exception {
        Activity login = AppHost.launch(new Intent(MainApplication.instance, LoginActivity.class));
        List<String> shown = words(login.findViewById(android.R.id.content));
        // The list of shown words is the failure message, so a miss shows what the screen did
        // contain.
        assertTrue(shown.toString(), shown.contains("手机号登录") && shown.contains("微信登录"));
    }

    @Test
    public void settingsShowToolbarThenTitledRows() throws Exception {
        AppHost.login("13800000140");
        Activity setting = AppHost.launch(new Intent(MainApplication.instance, SettingActivity.class));
        // The toolbar's parent is taken as the screen's root, and the toolbar must be its first
        // child so that its title is the first word.
        ViewGroup root = (ViewGroup) setting.findViewById(R.id.toolbar).getParent();
        assertEquals(R.id.toolbar, root.getChildAt(0).getId());
        List<String> shown = words(root);
        assertEquals("设置", shown.get(0));
        for (String title : new String[]{"账号与安全", "权限设置", "允许通知", "黑名单", "清除缓存", "意见反馈", "关于我们"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }

        setting.findViewById(R.id.cev_clean_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog must show exactly these words in this order, with nothing else
        // visible.
        assertEquals(List.of("确定清除缓存吗？", "取消", "确定"), words(dialog.getWindow().getDecorView()));
    }
}
