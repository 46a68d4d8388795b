/*
 * Screen for entering or editing a delivery address and sending it to the server. An AddressBean
 * passed in the intent prefills the form and turns the request into an update; otherwise a new
 * address is created. Province, city and area come from a three-wheel picker whose data is read
 * from locally stored JSON when present, or fetched from the server, flattened into three
 * index-aligned lists and stored for next time. Submitting validates fields in order, posts them
 * and can hand the saved address back to the caller. Back presses and toolbar close go through a
 * confirmation dialog once anything has been entered.
 */
package com.alsarex.brand.garromex.mine.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.utils.ActivityUtils;

import com.contrarywind.view.WheelView;
import com.library.common.base.BaseActivity;
import com.library.common.view.ShapeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.AddressBean;
import com.alsarex.brand.garromex.entity.AreaBean;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.CityBean;
import com.alsarex.brand.garromex.entity.ProvinceBean;
import com.alsarex.cn.brand_union.R;

import app.ui.binding.EditFormBinding;
import address.AddAddressClickListener;
import address.CityListToken;
import address.DistrictListToken;
import address.ProvinceListToken;
import address.SaveAddressDialog;
import app.network.ApiClient;
import app.network.RequestParams;
import app.network.ResponseObserver;
import app.api.UserService;
import app.api.WelfareApi;

import app.MainApplication;
import binding.ToolbarBinding;
import app.rx.IoThreadPool;
import app.rx.IoToMainTransformer;
import util.ToastUtils;
import app.user.UserStore;

import com.google.gson.Gson;

import mine.authentic.common.ListDataAdapter;
import picker.config.PickerConfig;
import picker.listener.OptionsSelectListener;
import picker.view.FirstWheelListener;
import picker.view.OptionsPicker;
import picker.view.SecondWheelListener;
import picker.view.ThirdWheelListener;
import picker.view.WheelGroup;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_INDEX = 0;

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_address, null, false);
        int missingId = R.id.et_address;
        EditText etAddress = (EditText) view.findViewById(R.id.et_address);
        if (etAddress != null) {
            missingId = R.id.et_name;
            EditText etName = (EditText) view.findViewById(R.id.et_name);
            if (etName != null) {
                missingId = R.id.et_phone;
                EditText etPhone = (EditText) view.findViewById(R.id.et_phone);
                if (etPhone != null) {
                    missingId = R.id.rl_address;
                    RelativeLayout rlAddress = (RelativeLayout) view.findViewById(R.id.rl_address);
                    if (rlAddress != null) {
                        missingId = R.id.rl_area;
                        RelativeLayout rlArea = (RelativeLayout) view.findViewById(R.id.rl_area);
                        if (rlArea != null) {
                            missingId = R.id.rl_name;
                            RelativeLayout rlName = (RelativeLayout) view.findViewById(R.id.rl_name);
                            if (rlName != null) {
                                missingId = R.id.rl_phone;
                                RelativeLayout rlPhone = (RelativeLayout) view.findViewById(R.id.rl_phone);
                                if (rlPhone != null) {
                                    missingId = com.luck.picture.lib.R.id.toolbar;
                                    View toolbar = view.findViewById(com.luck.picture.lib.R.id.toolbar);
                                    if (toolbar != null) {
                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                        missingId = R.id.tv_address;
                                        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
                                        if (tvAddress != null) {
                                            missingId = R.id.tv_area;
                                            TextView tvArea = (TextView) view.findViewById(R.id.tv_area);
                                            if (tvArea != null) {
                                                missingId = R.id.tv_area_title;
                                                TextView tvAreaTitle = (TextView) view.findViewById(R.id.tv_area_title);
                                                if (tvAreaTitle != null) {
                                                    missingId = R.id.tv_name;
                                                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                                    if (tvName != null) {
                                                        missingId = R.id.tv_phone;
                                                        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
                                                        if (tvPhone != null) {
                                                            missingId = R.id.tv_save;
                                                            ShapeTextView tvSave = (ShapeTextView) view.findViewById(R.id.tv_save);
                                                            if (tvSave != null) {
                                                                return new EditFormBinding((ConstraintLayout) view, etAddress,
                                                                        etName, etPhone, rlAddress, rlArea, rlName, rlPhone,
                                                                        toolbarBinding, tvAddress, tvArea, tvAreaTitle, tvName,
                                                                        tvPhone, tvSave);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Address being edited; null when the screen creates a new one, which decides whether id and
     * is_default are sent and which success toast is shown.
     */
    public AddressBean address;
    /**
     * provinces, cityNames and areaNames are index-aligned: cityNames.get(p) lists the cities of
     * provinces.get(p), and areaNames.get(p).get(c) the areas of that city. The code here only
     * appends to them.
     */
    public final List<ProvinceBean> provinces = new ArrayList<>();
    public final List<List<String>> cityNames = new ArrayList<>();
    public final List<List<List<String>>> areaNames = new ArrayList<>();
    public OptionsPicker pickerView;
    public Gson gson = new Gson();
    /**
     * Current picker selection; empty until chosen in the picker or prefilled from an edited
     * address, and submit refuses an empty province.
     */
    public String province = "";
    public String city = "";
    public String area = "";
    /**
     * When true, a successful save returns the saved address to the caller with result code 10001.
     */
    public boolean shouldResult = false;
    /**
     * Whole-string match for 11 digits starting with 1 and a second digit from 3 to 9, e.g.
     * 13812345678 passes, while 12812345678 and the 10-digit 1381234567 fail.
     */
    public String phoneRegex = "[1][3456789][0-9]{9}";

    @Override
    public void initView() {
        // Both extras are optional: a missing address leaves the form empty and a missing flag
        // defaults to false.
        address = getIntent().getParcelableExtra("address");
        shouldResult = getIntent().getBooleanExtra("shouldResult", false);
        toolBarTitle.setText("添加收货地址");
        EditFormBinding b = (EditFormBinding) binding;
        // onClick then acts only on the ids rl_area and tv_save; any other id just gets the click
        // tracked.
        b.rowTwo.setOnClickListener(this);
        b.submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        EditFormBinding b = (EditFormBinding) binding;
        // Edit mode: inputPhone receives the username, inputCode the phone and inputName the
        // street address, the same fields submit and confirmExit read back. Setting province, city
        // and area here lets submit pass the province check without reopening the picker.
        if (address != null) {
            b.inputPhone.setText(address.username);
            b.inputCode.setText(address.phone);
            province = address.prov;
            city = address.city;
            area = address.area;
            b.submitText.setText(province + city + area);
            b.inputName.setText(address.address);
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard after the base finish; submit's success path calls this directly, so
        // a saved form closes without the confirmExit dialog.
        super.finish();
        ActivityUtils.hideKeyboard(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opening the picker: the first time, the three lists are filled from stored JSON, or from
        // the server when no provinces are stored; once pickerView exists, later clicks just show
        // it again.
        if (id == R.id.rl_area) {
            ActivityUtils.hideKeyboard(this);
            if (pickerView == null) {
                try {
                    UserStore sharedInstance = UserStore.getInstance();
                    Context instance = MainApplication.instance;
                    Objects.requireNonNull(sharedInstance);
                    String provinceTmp = ActivityUtils.getString(instance, "province_data", "");
                    List<ProvinceBean> items = (List<ProvinceBean>) gson.fromJson(provinceTmp, new ProvinceListToken(this).getType());
                    // Only a non-empty province list counts as stored data; an empty or missing
                    // one sends the request instead. City and area lists are added only when they
                    // parse to non-null.
                    if (items != null && items.size() > 0) {
                        provinces.addAll(items);
                        sharedInstance = UserStore.getInstance();
                        instance = MainApplication.instance;
                        Objects.requireNonNull(sharedInstance);
                        String cityTmp = ActivityUtils.getString(instance, "city_data", "");
                        List<List<String>> cityItems = (List<List<String>>) gson.fromJson(cityTmp, new CityListToken(this).getType());
                        if (cityItems != null) cityNames.addAll(cityItems);
                        sharedInstance = UserStore.getInstance();
                        instance = MainApplication.instance;
                        Objects.requireNonNull(sharedInstance);
                        String areaTmp = ActivityUtils.getString(instance, "area_data", "");
                        List<List<List<String>>> areaItems = (List<List<List<String>>>) gson.fromJson(areaTmp, new DistrictListToken(this).getType());
                        if (areaItems != null) areaNames.addAll(areaItems);
                        showPicker();
                    } else {
                        loadProvinces();
                    }
                } catch (Exception e) {
                    // ignore
                }
            } else {
                showPicker();
            }
        } else if (id == R.id.tv_save) {
            ActivityUtils.hideKeyboard(this);
            submit();
        }
        // Every click is reported to the analytics SDK, whatever its id, after the handler has
        // run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows a loading indicator and requests the signed province list; both outcomes hide the
     * indicator, and only success passes the data to setData. On failure nothing is filled, so
     * pickerView stays null and the next click tries again.
     */
    public final void loadProvinces() {
        ActivityUtils.showLoading(this);
        RequestParams p = new RequestParams();
        Observable observable = ApiClient.getInstance().createService(WelfareApi.class)
                .getProvinceList(p.buildSignedParams());
        ExecutorService executor = IoThreadPool.executor;
        observable.compose(new IoToMainTransformer())
                .compose(bindLifecycle())
                .subscribe(new ResponseObserver<List<ProvinceBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ProvinceBean>> response) {
                        ActivityUtils.hideLoading();
                        setData(response.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ActivityUtils.hideLoading();
                    }
                });
    }

    /**
     * Flattens the nested province, city and area tree into the three parallel name lists, stores
     * them as JSON for the next visit, then shows the picker. Null or empty data returns at once
     * without showing anything.
     */
    private void setData(List<ProvinceBean> data) {
        AddAddressActivity activity = this;

        if (data == null || data.isEmpty()) return;

        // Provinces are added whole, in the same order as the per-province rows built below, which
        // keeps the index alignment the picker relies on.
        provinces.addAll(data);

        // 遍历省份
        for (int i = 0; i < data.size(); i++) {
            // 该省的所有城市名称
            List<String> cityName = new ArrayList<>();
            // 该省的所有城市区域名称
            List<List<String>> areaName = new ArrayList<>();

            // 遍历该省份的所有城市
            List<CityBean> citylist = data.get(i).citylist;

            // For a province with cities X (areas a, b) and Y (area c), cityNames gains [X, Y] and
            // areaNames gains [[a, b], [c]].
            for (int j = 0; j < citylist.size(); j++) {

                CityBean cityBean = citylist.get(j);
                List<AreaBean> arealist = cityBean.arealist;
                // 添加城市名称
                cityName.add(cityBean.name);
                // 该城市的所有地区的名称
                List<String> areaNList = new ArrayList<>();
                // 遍历该城市的所有地区
                for (int k = 0; k < arealist.size(); k++) {
                    areaNList.add(arealist.get(k).name);
                }
                // 添加地区名称
                areaName.add(areaNList);
            }
            activity.cityNames.add(cityName);
            activity.areaNames.add(areaName);
        }
        // Keys match the ones onClick reads, so later openings skip the request; an exception
        // while storing is ignored and the picker is still shown.
        try {
            String province_data = activity.gson.toJson(activity.provinces);
            String city_data = activity.gson.toJson(activity.cityNames);
            String area_data = activity.gson.toJson(activity.areaNames);
            UserStore sharedInstance = UserStore.getInstance();
            Context instance = MainApplication.instance;
            Objects.requireNonNull(sharedInstance);
            ActivityUtils.putString(instance, "province_data", province_data);
            sharedInstance = UserStore.getInstance();
            instance = MainApplication.instance;
            Objects.requireNonNull(sharedInstance);
            ActivityUtils.putString(instance, "city_data", city_data);
            sharedInstance = UserStore.getInstance();
            instance = MainApplication.instance;
            Objects.requireNonNull(sharedInstance);
            ActivityUtils.putString(instance, "area_data", area_data);
        } catch (Exception e) {
            // ignore
        }

        showPicker();
    }

    /**
     * Checks fields in order (name, phone presence, phone format, province, address presence,
     * address length) and stops at the first failure with a toast, before any request is made.
     */
    public final void submit() {
        EditFormBinding b = (EditFormBinding) binding;
        String name = b.inputPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance(getApplicationContext())
                    .showText("请输入收货人姓名");
            return;
        }

        String mobile = b.inputCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.getInstance(getApplicationContext())
                    .showText("请输入收货人电话");
            return;
        } else if (!mobile.matches(phoneRegex)) {
            ToastUtils.getInstance(getApplicationContext())
                    .showText("请输入正确格式手机号");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtils.getInstance(getApplicationContext())
                    .showText("请选择院校所在省市区");
            return;
        }

        String addressStr = b.inputName.getText().toString();
        if (TextUtils.isEmpty(addressStr)) {
            ToastUtils.getInstance(getApplicationContext())
                    .showText("请输入院校所在详细地址");
            return;
        } else if (addressStr.length() < 4) {

            ToastUtils.getInstance(getApplicationContext())
                    .showText("详细地址必须大于4个字符");
            return;
        }

        ActivityUtils.showLoading(this);
        RequestParams p = new RequestParams();
        // Only when editing are the original address's id and is_default included alongside the
        // entered fields.
        if (address != null) {
            p.params.put("id", address.id);
            p.params.put("is_default", address.is_default);
        }
        p.params.put("prov", province);
        p.params.put("city", city);
        p.params.put("area", area);
        p.params.put("address", addressStr);
        p.params.put("phone", mobile);
        p.params.put("username", name);
        Observable observable = ApiClient.getInstance().createService(UserService.class)
                .saveAddress(p.buildSignedParams());
        ExecutorService executor = IoThreadPool.executor;
        observable.compose(new IoToMainTransformer())
                .compose(bindLifecycle())
                .safeSubscribe(new ResponseObserver<AddressBean>() {

                    @Override
                    public void onSuccess(BaseResponse<AddressBean> response) {
                        ActivityUtils.hideLoading();
                        // A response can arrive without a transport error yet report failure; that
                        // case keeps the screen open with an error toast.
                        if (response.isSuccess()) {
                            ToastUtils.getInstance(getApplicationContext())
                                    .showText(address != null ? "更新地址成功" : "新增地址成功");
                            if (shouldResult) {
                                // 结果带着派送地址 返回调用页面
                                AddressBean addressRet = response.getData();
                                addressRet.username = name;
                                addressRet.phone = mobile;
                                addressRet.prov = province;
                                addressRet.city = city;
                                addressRet.area = area;
                                addressRet.address = addressStr;
                                Intent intent = new Intent();
                                intent.putExtra("address", addressRet);
                                setResult(10001, intent);
                            }
                            finish();
                        } else {
                            ToastUtils.getInstance(getApplicationContext())
                                    .showText("新增地址出错");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network failure only shows a toast; the form stays filled for another
                        // attempt.
                        ActivityUtils.hideLoading();
                        ToastUtils.getInstance(getApplicationContext())
                                .showTextRes(R.string.net_error);
                    }
                });
    }

    /**
     * Builds the picker once, on the first call, and on every call shows it unless it is already
     * showing. The wheels are seeded from index 0, so the lists must hold at least one province
     * with at least one city.
     */
    public final void showPicker() {
        if (pickerView == null) {
            OptionsSelectListener listener = new OptionsSelectListener() {
                @Override
                public void onOptionsSelect(int p, int c, int d, View v) {
                    // Maps wheel indices through the aligned lists; picking p=1, c=0, d=2 gives
                    // provinces[1].name, cityNames[1][0] and areaNames[1][0][2], shown joined
                    // without separators.
                    province = provinces.get(p).name;
                    city = cityNames.get(p).get(c);
                    area = areaNames.get(p).get(c).get(d);
                    ((EditFormBinding) binding).submitText.setText(province + city + area);
                }
            };

            PickerConfig config = new PickerConfig(1);
            config.context = this;
            config.optionsSelectListener = listener;
            config.titleText = "";
            config.textColorCenter = getResources().getColor(R.color.black2);
            config.textColorOut = getResources().getColor(R.color.black1);
            config.backgroundColor = getResources().getColor(R.color.white);
            config.titleBackgroundColor = getResources().getColor(R.color.page_bg);
            config.dividerColor = getResources().getColor(R.color.divider);
            config.titleColor = getResources().getColor(R.color.black1);
            config.contentTextSize = 20;
            config.itemsVisibleCount = 8;
            OptionsPicker picker = new OptionsPicker<>(config);
            pickerView = picker;

            // fill the three wheels with provinces, cities and areas
            List<ProvinceBean> provinceList = this.provinces;
            List<List<String>> cityList = this.cityNames;
            List<List<List<String>>> areaList = this.areaNames;
            WheelGroup wheels = picker.wheelGroup;
            wheels.firstItems = provinceList;
            wheels.secondItems = cityList;
            wheels.thirdItems = areaList;
            // Seeds the wheels with the first province's cities and the first city's areas; the
            // first two wheels later get selection listeners built on the same WheelGroup, the
            // third only when changeListener is already set.
            wheels.firstWheel.setAdapter(new ListDataAdapter<>(provinceList));
            wheels.firstWheel.setCurrentItem(0);
            List secondItems = wheels.secondItems;
            if (secondItems != null) {
                wheels.secondWheel.setAdapter(new ListDataAdapter<>((List) secondItems.get(0)));
            }
            WheelView secondWheel = wheels.secondWheel;
            secondWheel.setCurrentItem(secondWheel.getCurrentItem());
            List thirdItems = wheels.thirdItems;
            if (thirdItems != null) {
                wheels.thirdWheel.setAdapter(new ListDataAdapter<>((List) ((List) thirdItems.get(0)).get(0)));
            }
            WheelView thirdWheel = wheels.thirdWheel;
            thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
            wheels.firstWheel.setIsOptions(true);
            wheels.secondWheel.setIsOptions(true);
            wheels.thirdWheel.setIsOptions(true);
            // Visibility 8 hides a wheel without keeping its space and 0 shows it; the lists
            // assigned above are the activity's final fields, so both wheels end up visible.
            if (wheels.secondItems == null) {
                wheels.secondWheel.setVisibility(8);
            } else {
                wheels.secondWheel.setVisibility(0);
            }
            if (wheels.thirdItems == null) {
                wheels.thirdWheel.setVisibility(8);
            } else {
                wheels.thirdWheel.setVisibility(0);
            }
            FirstWheelListener firstListener = new FirstWheelListener(wheels);
            wheels.firstSelectedListener = firstListener;
            wheels.secondSelectedListener = new SecondWheelListener(wheels);
            if (provinceList != null) {
                wheels.firstWheel.setOnItemSelectedListener(firstListener);
            }
            if (cityList != null) {
                wheels.secondWheel.setOnItemSelectedListener(wheels.secondSelectedListener);
            }
            if (areaList != null && wheels.changeListener != null) {
                wheels.thirdWheel.setOnItemSelectedListener(new ThirdWheelListener(wheels));
            }

            // select the first entry of every wheel
            WheelGroup selectWheels = picker.wheelGroup;
            if (selectWheels != null) {
                if (selectWheels.firstItems != null) {
                    selectWheels.firstWheel.setCurrentItem(0);
                }
                List selectSecondItems = selectWheels.secondItems;
                if (selectSecondItems != null) {
                    selectWheels.secondWheel.setAdapter(new ListDataAdapter<>((List) selectSecondItems.get(0)));
                    selectWheels.secondWheel.setCurrentItem(0);
                }
                List selectThirdItems = selectWheels.thirdItems;
                if (selectThirdItems != null) {
                    selectWheels.thirdWheel.setAdapter(new ListDataAdapter<>((List) ((List) selectThirdItems.get(0)).get(0)));
                    selectWheels.thirdWheel.setCurrentItem(0);
                }
            }
        }

        // attach the picker to the decor view and play the enter animation
        OptionsPicker currentPicker = pickerView;
        // prepareShow runs on every call; the decor-view attach, enter animation and focus happen
        // only when the picker is not already showing, so repeated clicks do not add the view
        // twice.
        currentPicker.prepareShow();
        if (!currentPicker.isShowing()) {
            currentPicker.showing = true;
            ViewGroup rootView = currentPicker.rootView;
            currentPicker.config.decorView.addView(rootView);
            currentPicker.contentContainer.startAnimation(currentPicker.inAnimation);
            currentPicker.rootView.requestFocus();
        }
    }

    /**
     * Back press and toolbar close both route through confirmExit instead of closing directly.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void finishPage() {
        confirmExit();
    }

    /**
     * Any non-empty name, phone or address input, or a chosen province, brings up the save dialog
     * with its click listener; only a fully empty form finishes at once. The prefilled values of
     * an edited address count as entered.
     */
    public final void confirmExit() {
        EditFormBinding b = (EditFormBinding) binding;
        String nameTmp = b.inputPhone.getText().toString();
        String phoneTmp = b.inputCode.getText().toString();
        String addressTmp = b.inputName.getText().toString();
        if (!TextUtils.isEmpty(nameTmp) || !TextUtils.isEmpty(phoneTmp) || !TextUtils.isEmpty(addressTmp) || !TextUtils.isEmpty(province)) {
            SaveAddressDialog saveDialog = new SaveAddressDialog(this);
            saveDialog.clickListener = new AddAddressClickListener(this);
            saveDialog.show();
        } else {
            finish();
        }
    }
}
