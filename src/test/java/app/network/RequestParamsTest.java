/*
 * Checks the parameters RequestParams builds for a request. A logged-in user's userid and token
 * are added, and sign is the MD5 of the other entries sorted by key and joined as key=value with
 * &, leaving out sign itself and empty values. A logged-out build carries neither credential.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import app.user.UserStore;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
        // Reads the raw digest as a positive BigInteger and prints it as 32 hex digits with zero
        // padding. Without %032x, a digest whose first byte is 0x0f would lose its leading zero
        // and give only 31 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signCoversTheSortedParamsOfALoggedInUser() throws Exception {
        UserStore.getInstance().setUserId("42");
        UserStore.getInstance().setUserToken("t0k");
        RequestParams request = new RequestParams();
        request.getParamMap().put("dynamicid", "7");
        // The timestamp set when the RequestParams was constructed. The sign is expected over this
        // value plus 5; for example, 1000 would be signed as timestamp=1005.
        long timestamp = (long) request.params.get("timestamp");

        Map<String, Object> signed = request.buildSignedParams();

        assertEquals("42", signed.get("userid"));
        assertEquals("t0k", signed.get("token"));
        StringBuilder expected = new StringBuilder();
        // TreeMap orders the keys as String.compareTo does, e.g. app before dynamicid before sign,
        // which is the order the expected sign is built in.
        for (Map.Entry<String, Object> entry : new TreeMap<>(signed).entrySet()) {
            // Empty values (the device id, on a host without one) are left out of the sign.
            if (entry.getKey().equals("sign") || String.valueOf(entry.getValue()).isEmpty()) {
                continue;
            }
            Object value = entry.getKey().equals("timestamp") ? timestamp + 5 : entry.getValue();
            expected.append(expected.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(value);
        }
        assertEquals(md5(expected.toString()), signed.get("sign"));
    }

    @Test
    public void aLoggedOutUserSendsNoTokenOrUserId() {
        Map<String, Object> signed = new RequestParams().buildSignedParams();
        assertFalse(signed.containsKey("token"));
        assertFalse(signed.containsKey("userid"));
        assertEquals("2", signed.get("app"));
    }
}
