/*
 * Subclassing TypeToken lets Gson read the full nested List type at runtime; the constructor
 * ignores its activity argument.
 */
package address;

import com.google.gson.reflect.TypeToken;

import com.alsarex.brand.garromex.mine.address.AddAddressActivity;

import java.util.List;

/**
 * 携带 List<List<String>> 的泛型类型信息
 */
public class CityListToken extends TypeToken<List<List<String>>> {
    public CityListToken(AddAddressActivity activity) {}
}
