/*
 * Lets Gson recover the three-level nested List type at runtime despite erasure; the constructor
 * ignores its activity argument.
 */
package address;

import com.google.gson.reflect.TypeToken;

import com.alsarex.brand.garromex.mine.address.AddAddressActivity;

import java.util.List;

/**
 * 携带 List<List<List<String>>> 的泛型类型信息
 */
public class DistrictListToken extends TypeToken<List<List<List<String>>>> {
    public DistrictListToken(AddAddressActivity activity) {}
}
