/*
 * Describes an SDK to match against trace lines and persists it as table "a" with encrypted column
 * values. The Builder collects names and a required package list. The private constructor copies
 * them, sets status 1 and edition "standard", and stores encrypted copies of version, product,
 * joined packages and edition. When a plain field is empty, its getter decrypts the matching
 * column value and caches the result. buildWhereClause produces a filter on the encrypted product
 * column, and equality compares hash codes built from product, package name, version and packages.
 */
package app.report2;

import app.storage.Column;
import app.storage.Table;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Set;

/**
 * SDK信息
 */
@Table(name = "a")
public class SdkInfo {
    public static final class Builder {
        public String packageName;
        public String product;
        public String sdkDescription;
        public String sdkVersion;

        public Builder(String packageName, String product, String sdkDescription) {
            this.product = product;
            this.sdkVersion = product;
            this.sdkDescription = sdkDescription;
            this.packageName = packageName;
        }
    
        /**
         * 设置sdk包名
         */
        public final Builder setSdkPackages(String[] packages) {
            // A null array leaves the packages unset, which makes build throw. A non-null one is
            // cloned, so later changes by the caller don't reach the builder.
            if (packages != null) {
                this.sdkPackages = (String[]) packages.clone();
            }
            return this;
        }

        /**
         * Throws when no package list was set, so every built instance starts with non-null
         * packages.
         */
        public final  SdkInfo build() throws com.loc.j {
            if (this.sdkPackages == null) {
                throw new com.loc.j("sdk packages is null");
            }
            return new SdkInfo(this);
        }

        public String[] sdkPackages = null;
    }

    private SdkInfo(Builder builder) {
        this.sdkPackages = null;
        this.packageName = builder.product;
        String str = null;
        this.sdkVersion = builder.sdkVersion;
        this.product = builder.packageName;
        this.sdkDescription = builder.sdkDescription;
        this.status = 1;
        this.edition = "standard";
        this.sdkPackages = builder.sdkPackages;
        this.encSdkVersion = StringUtils.encrypt(this.sdkVersion);
        this.encProduct = StringUtils.encrypt(this.product);
        StringUtils.encrypt(this.sdkDescription);
        // Each package is followed by ";", for example {"a.b","c.d"} gives "a.b;c.d;".
        // getSdkPackages splits this back into the two names, since split drops the trailing empty
        // string.
        String[] strArr = this.sdkPackages;
        if (strArr != null) {
            try {
                StringBuilder sb = new StringBuilder();
                for (String str2 : strArr) {
                    sb.append(str2);
                    sb.append(";");
                }
                str = sb.toString();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        this.encSdkPackages = StringUtils.encrypt(str);
        this.encSdkEdition = StringUtils.encrypt(this.edition);
    }

    /**
     * Persisted columns hold encrypted values, except status. a1, the encrypted product, is the
     * column buildWhereClause filters on.
     */
    @Column(name = "a2", type = 6)
    public String encSdkVersion;

    @Column(name = "a1", type = 6)

    public String encProduct;
    @Column(name = "a4", type = 6)

    public String encSdkPackages;
    @Column(name = "a5", type = 6)

    public String encSdkEdition;
    @Column(name = "a6", type = 2)
    public int status = 1;

    /**
     * Plain values, filled either by the builder constructor or lazily by the getters from the
     * encrypted columns.
     */
    public String packageName;
    public String sdkVersion;
    public String product;
    public String sdkDescription;
    public String edition;
    public String[] sdkPackages = null;

    /**
     * The map holds a single entry, so the result is the single condition a1 = '<encrypted
     * product>'; the "and" branch would only join further entries. The encrypted value is placed
     * between quotes as encrypt returned it.
     */
    public static String buildWhereClause(String product) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("a1", StringUtils.encrypt(product));
        Set<String> entries = map.keySet();
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : entries) {
            if (first) {
                sb.append(key);
                sb.append(" = '");
                sb.append(map.get(key));
                sb.append("'");
                first = false;

            } else {
                sb.append(" and ");
                sb.append(key);
                sb.append(" = '");
                sb.append(map.get(key));
                sb.append("'");
            }
        }
        return sb.toString();
    }

    /**
     * 获取sdk包名
     */
    public final String[] getSdkPackages() {
        // Decrypts and splits the stored list only when no packages are held yet. A clone is
        // returned, so callers can't change the cached array.
        if (((this.sdkPackages == null || this.sdkPackages.length == 0) && !TextUtils.isEmpty(this.encSdkPackages))) {
            String[] split;
            String decrypt = StringUtils.decrypt(this.encSdkPackages);
            try {
                split = decrypt.split(";");
            } catch (Throwable th) {
                th.printStackTrace();
                split = null;
            }
            this.sdkPackages = split;
        }
        return (String[]) this.sdkPackages.clone();
    }

    @Override
    public int hashCode() {
        // Packages that are loaded lazily count toward the hash only after getSdkPackages has
        // filled them.
        HashHelper hashHelper = new HashHelper();
        hashHelper.add(this.product);
        hashHelper.add(this.packageName);
        hashHelper.add(this.sdkVersion);
        hashHelper.addAll(this.sdkPackages);
        return hashHelper.hash;
    }

    /**
     * Leaves every field unset except status, which starts at 1.
     */
    public SdkInfo() {
        this.sdkPackages = null;
    }

    public final String getProduct() {
        if (TextUtils.isEmpty(this.product) && !TextUtils.isEmpty(this.encProduct)) {
            this.product = StringUtils.decrypt(this.encProduct);
        }
        return this.product;

    }

    public final String getSdkVersion() {
        if (TextUtils.isEmpty(this.sdkVersion) && !TextUtils.isEmpty(this.encSdkVersion)) {
            this.sdkVersion = StringUtils.decrypt(this.encSdkVersion);
        }
        return this.sdkVersion;
    }

    /**
     * 获取sdk版本类型（默认standard）
     */
    public final String getEdition() {
        // Falls back to "standard" when neither a plain nor an encrypted edition is available.
        if (TextUtils.isEmpty(this.edition) && !TextUtils.isEmpty(this.encSdkEdition)) {
            this.edition = StringUtils.decrypt(this.encSdkEdition);
        }
        if (TextUtils.isEmpty(this.edition)) {
            this.edition = "standard";
        }
        return this.edition;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (SdkInfo.class != obj.getClass()) {
            return false;
        }
        // Two instances of exactly this class count as equal when their hash codes match.
        return hashCode() == ((SdkInfo) obj).hashCode();
    }
}
