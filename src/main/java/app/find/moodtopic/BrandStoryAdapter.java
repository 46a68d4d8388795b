/*
 * Renders brand story sections as a title plus body and turns parts of the body into tappable
 * spans for three section titles. For "官方微博" each listed item's title opens its url, for "官方微信" a
 * copy icon after each title copies the item's account, and for "联系方式" each telephone number opens
 * the dialer; other sections show plain text. A row can also collapse to one line, with its
 * expanded state kept on the MyStoryBean itself and flipped by the expand icon.
 */
package app.find.moodtopic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.MyStoryBean;
import com.alsarex.brand.garromex.entity.SdpBrandStoryData;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import app.report.PaddedImageSpan;
import util.ToastUtils;
import app.utils.sdk.AppHelpers;
import ui.BaseRecyclerAdapter;

/** @noinspection NullableProblems*/
public class BrandStoryAdapter extends BaseRecyclerAdapter<MyStoryBean> {
    public BrandStoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_sdp_brand_story;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView mTitle = (TextView) holder.findView(R.id.tv_title);
        TextView mContent = (TextView) holder.findView(R.id.tv_content);
        ImageView mExpand = (ImageView) holder.findView(R.id.iv_expand);

        // Only the title picks the section type; each bean.list entry describes one link, account
        // or phone number to mark up in content.
        MyStoryBean bean = items.get(position);
        String title = bean.title;
        String content = bean.content;
        mTitle.setText(title);
        if ("官方微博".equals(bean.title)) {
            SpannableString spanString = new SpannableString(content);
            for (SdpBrandStoryData.WxWbTelBean item : bean.list) {
                String bold = item.title;
                // Spans start at the first occurrence of the item's title, so a title that appears
                // twice is linked only where it first appears.
                int start = content.indexOf(bold);
                int end = start + bold.length();
                spanString.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View widget) {
                        // ACTION_VIEW with the item url lets the system choose the app that
                        // handles it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(item.url)); // 跳转的目标URL
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The link color and the missing underline apply only to the spanned text;
                        // the rest keeps the TextView's style.
                        ds.setColor(Color.parseColor("#4D81BB")); // Change text color
                        ds.setUnderlineText(false); // Remove underline
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mContent.setText(spanString);
            // ClickableSpan gets taps only while the TextView uses LinkMovementMethod; the
            // transparent highlight hides the tap flash on links.
            mContent.setMovementMethod(LinkMovementMethod.getInstance());
            mContent.setHighlightColor(Color.TRANSPARENT);
        } else if ("官方微信".equals(bean.title)) {
            SpannableString spanString = new SpannableString(content);
            for (SdpBrandStoryData.WxWbTelBean item : bean.list) {
                String bold = item.title;
                int start = content.indexOf(bold);
                int end = start + bold.length();

                // The 48x48 pixel bounds fix the icon size whatever the drawable's own size is.
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_copy);
                drawable.setBounds(0, 0, 48, 48);
                PaddedImageSpan imagespan = new PaddedImageSpan(drawable, 15, 0);
                // The image span covers the single character right after the title, and that
                // character is drawn as the copy icon: for a title "abc" starting at index 4, end
                // is 7 and the icon covers 7 to 8.
                spanString.setSpan(imagespan, end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The clickable span shares the icon's one-character range, so only the icon, not
                // the title text, copies the account.
                spanString.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View widget) {
                        // The clip has an empty label and holds item.account, not the visible
                        // title.
                        ClipData clip = ClipData.newPlainText("", item.account);
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setPrimaryClip(clip);
                        ToastUtils.getInstance(context).show("已复制到剪贴板");
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                }, end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mContent.setText(spanString);
            mContent.setMovementMethod(LinkMovementMethod.getInstance());
            mContent.setHighlightColor(Color.TRANSPARENT);
        } else if ("联系方式".equals(bean.title)) {
            SpannableString spanString = new SpannableString(content);
            for (SdpBrandStoryData.WxWbTelBean item : bean.list) {
                // Here the searched text is the telephone value itself, so the number as written
                // in content becomes the link.
                String bold = item.telephone;
                int start = content.indexOf(bold);
                int end = start + bold.length();
                spanString.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View widget) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        String phone = AppHelpers.builderOf("tel:").append(item.telephone).toString();
                        intent.setData(Uri.parse(phone));
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    //去除可点击字体的下划线
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4D81BB"));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mContent.setText(spanString);
            mContent.setMovementMethod(LinkMovementMethod.getInstance());
            mContent.setHighlightColor(Color.TRANSPARENT);
        } else {
            mContent.setText(content);
        }
        // Without isShowMore the toggle is hidden and the text always shows in full; with it,
        // isExpend chooses between all lines and a single line.
        if (bean.isShowMore) {
            mExpand.setVisibility(View.VISIBLE);
            if (bean.isExpend) {
                mContent.setSingleLine(false);
            } else {
                mContent.setLines(1);
            }
        } else {
            mExpand.setVisibility(View.GONE);
            mContent.setSingleLine(false);
        }
        // Flipping isExpend on the bean and calling notifyItemChanged rebinds this row, so the
        // branch above applies the new line mode.
        mExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                bean.isExpend = !bean.isExpend;
                notifyItemChanged(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
