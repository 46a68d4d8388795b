package app.ui.blacklist;

import android.widget.ImageView;

import com.alsarex.brand.garromex.entity.BlackListBean;
import com.alsarex.cn.brand_union.R;

import d.g.a.a.a.b;
import d.g.a.a.a.d_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.image.ImageLoader;

/**
 * Binds each row of the block list: avatar, gender icon, level icon, name and the remove button.
 */
public final class BlackListAdapter extends b {
    public BlackListAdapter(@NotNull List<BlackListBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    public void b(d_2 helper, Object o) {
        BlackListBean item = (BlackListBean) o;
        int res ;
        if (item != null) {
            ImageLoader.getInstance().loadImageUrl(this.n, R.drawable.avator_default_male, (ImageView)helper.b(R.id.iv_user_avatar), item.getHeader());

            String sex = item.getSex();
            // Sex "1" shows the male icon and "2" the female icon; any other value hides the
            // gender view. getSex must not return null, or hashCode throws.
            switch(sex.hashCode()) {
                case 49:
                    if (sex.equals("1")) {
                        helper.d(R.id.v_gender, true);
                        res = R.drawable.icon_male;
                        helper.c(R.id.v_gender, res);
                        break;
                    }

                    helper.d(R.id.v_gender, false);
                    break;
                case 50:
                    if (sex.equals("2")) {
                        helper.d(R.id.v_gender, true);
                        res = R.drawable.icon_female;
                        helper.c(R.id.v_gender, res);
                        break;
                    }

                    helper.d(R.id.v_gender, false);
                    break;
                default:
                    helper.d(R.id.v_gender, false);
            }

            // An empty level icon hides the level view, otherwise it is shown and loaded;
            // getLevel_icon must not be null.
            boolean hid = item.getLevel_icon().length() == 0;
            if (hid) {
                helper.d(R.id.v_level, false);
            } else {
                helper.d(R.id.v_level, !false);
                ImageLoader.getInstance().loadImageAuto(this.n, R.drawable.icon_level_1, (ImageView)helper.b(R.id.v_level), item.getLevel_icon());
            }

            String username = item.getUsername();
            // A null username is shown as an empty string, so text from the recycled row is
            // replaced.
            helper.e(R.id.tv_user_name, username == null ? "" : username);

            // Registers tv_remove for child-click handling.
            helper.a(R.id.tv_remove);
        }

    }
}
