/*
 * Lets Gson deserialize a JSON array directly into a List of ProvinceBean; the constructor's
 * activity argument is not used.
 */
package address;

import com.google.gson.reflect.TypeToken;

import com.alsarex.brand.garromex.entity.ProvinceBean;
import com.alsarex.brand.garromex.mine.address.AddAddressActivity;

import java.util.List;

/**
 * 携带 List<ProvinceBean> 的泛型类型信息
 */
public class ProvinceListToken extends TypeToken<List<ProvinceBean>> {
    public ProvinceListToken(AddAddressActivity activity) {}
}
