/*
 * Renders each saved address as a recycler row and routes its controls. bindItem fills the row
 * from the AddressBean at that position and marks the default address as selected. Set-default and
 * delete taps go to listener2, edit taps open AddAddressActivity with the bean, and whole-row taps
 * go to the inherited listener. Each control also reports its click to the analytics helper.
 */
package app.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.AddressBean;
import com.alsarex.brand.garromex.mine.address.AddAddressActivity;
import com.alsarex.cn.brand_union.R;

import app.utils.sdk.AppHelpers;
import adapter.ViewHolder;
import ui.BaseRecyclerAdapter;

public class AddressListAdapter extends BaseRecyclerAdapter {

    /**
     * Set by the host screen; while it is null, set-default and delete taps are only tracked and
     * do nothing else.
     */
    public AddressActionListener listener2;

    public interface AddressActionListener {
        void onSetDefaultClick(int postion, AddressBean bean);
        void onDeleteClick(int postion, AddressBean bean);
    }

    public AddressListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_address_list;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tv_first_name = (TextView) holder.findView(R.id.tv_first_name);
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        TextView tv_phone = (TextView) holder.findView(R.id.tv_phone);
        TextView tv_address = (TextView) holder.findView(R.id.tv_address);
        ImageView iv_edit = (ImageView) holder.findView(R.id.iv_edit);
        TextView tv_default = (TextView) holder.findView(R.id.tv_default);
        TextView tv_delete = (TextView) holder.findView(R.id.tv_delete);

        // items comes from BaseRecyclerAdapter; the cast requires every element to be an
        // AddressBean.
        AddressBean bean = (AddressBean) items.get(position);

        String name = bean.username;
        tv_name.setText(name);
        // The guard keeps substring from running on a null or empty name; for "maria" the initial
        // shown is "M".
        if (!TextUtils.isEmpty(name)) {
            tv_first_name.setText(name.substring(0,1).toUpperCase());
        }
        tv_phone.setText(bean.phone);
        StringBuilder info = new StringBuilder();
        // Province, city and area are joined with no separator, then AppHelpers.appendAndSetText
        // gets this builder, the street address and the target view.
        info.append(bean.prov).append(bean.city).append(bean.area);
        AppHelpers.appendAndSetText(info, bean.address, tv_address);

        // is_default is a string flag and only exactly "1" marks the default; calling equals on
        // the literal keeps a null flag from throwing.
        if ("1".equals(bean.is_default)) {
            tv_default.setSelected(true);
        } else {
            tv_default.setSelected(false);
        }

        // A new listener is attached on each bind, so a click uses the position and bean from this
        // row's latest bind.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A row that is already the default only tracks the tap, so the listener never
                // gets a redundant set-default request.
                if ("1".equals(bean.is_default)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (listener2 != null) {
                    listener2.onSetDefaultClick(position, bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onDeleteClick(position, bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The edit screen is started with startActivity, not for a result, and receives
                // the whole bean under the "address" extra.
                Context context = AddressListAdapter.this.context;
                int requestCode = AddAddressActivity.INITIAL_INDEX;
                Intent intent = new Intent(context, AddAddressActivity.class);
                intent.putExtra("address", bean);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onItemClick(int position, Object item) {
        AddressBean bean = (AddressBean) item;
        if (listener != null) {
            listener.onItemClick(position, bean);
        }
    }
}
