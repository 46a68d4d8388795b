/*
 * Fills one list row per BlackListBean. It loads the avatar, shows a gender icon for sex codes "1"
 * and "2", shows a level icon when one is given, sets the user name and registers clicks on the
 * remove view. BaseQuickAdapter calls convert for each row it binds, and the click registration
 * routes taps on tv_remove to the adapter's child-click listener.
 */
package app.ui.blacklist;

import android.widget.ImageView;

import com.alsarex.brand.garromex.entity.BlackListBean;
import com.alsarex.cn.brand_union.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.image.ImageLoader;

public final class BlackListAdapter extends BaseQuickAdapter {
    public BlackListAdapter(@NotNull List<BlackListBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // A null item leaves the recycled row untouched, including anything set for a previous
        // item.
        BlackListBean item = (BlackListBean) o;
        int res ;
        if (item != null) {
            ImageLoader.getInstance().loadImageUrl(this.mContext, R.drawable.avator_default_male, (ImageView)helper.getView(R.id.iv_user_avatar), item.getHeader());

            String sex = item.getSex();
            // The switch matches by hash and then confirms with equals: "1".hashCode() is 49 and
            // "2".hashCode() is 50. A string with the same hash but different text, or any other
            // code such as "0", hides the gender view. sex must be non-null.
            switch(sex.hashCode()) {
                case 49:
                    if (sex.equals("1")) {
                        helper.setVisible(R.id.v_gender, true);
                        res = R.drawable.icon_male;
                        helper.setImageResource(R.id.v_gender, res);
                        break;
                    }

                    helper.setVisible(R.id.v_gender, false);
                    break;
                case 50:
                    if (sex.equals("2")) {
                        helper.setVisible(R.id.v_gender, true);
                        res = R.drawable.icon_female;
                        helper.setImageResource(R.id.v_gender, res);
                        break;
                    }

                    helper.setVisible(R.id.v_gender, false);
                    break;
                default:
                    helper.setVisible(R.id.v_gender, false);
            }

            // An empty level icon string hides the view. Otherwise the icon is loaded with
            // icon_level_1 as its default image.
            boolean hid = item.getLevel_icon().length() == 0;
            if (hid) {
                helper.setVisible(R.id.v_level, false);
            } else {
                helper.setVisible(R.id.v_level, !false);
                ImageLoader.getInstance().loadImageAuto(this.mContext, R.drawable.icon_level_1, (ImageView)helper.getView(R.id.v_level), item.getLevel_icon());
            }

            String username = item.getUsername();
            // A null username is shown as empty text, so a recycled row does not keep an earlier
            // name.
            helper.setText(R.id.tv_user_name, username == null ? "" : username);

            helper.addOnClickListener(R.id.tv_remove);
        }

    }
}
