/*
 * Pins the two rules under every request: the query's sign and the JSON body's form. The sign test
 * rebuilds, with joined, the string whose MD5 the sign must be, once with a null token and a body
 * and once with a token and an empty body. The JSON test builds a body with prices and nested
 * attributes and checks what its text keeps.
 */
package com.cydeno.cxbang.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.utils.MD5Tool;
import com.cydeno.cxbang.utils.json.BaseJSONArray;
import com.cydeno.cxbang.utils.json.BaseJSONObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

/** The rules every request rests on: its sign and its JSON body. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    @Test
    public void signIsMd5OfSortedFieldsWithNullTokenAndRequest() {
        String body = "{\"user-name\":\"lina\"}";
        Map<String, String> q = new ReqTools(null, "YOUR_APP_KEY", CxbConfiguration.getInstance().getDeviceInfo(),
                "1458000000000", "WIFI", body).getQueryMap();
        // A null token enters the signed string as the text null, and the body as the request
        // field.
        assertEquals(MD5Tool.stringMD5(joined(q, "null", body)), q.get("sign"));
        // Twelve entries, sign included.
        assertEquals(12, q.size());

        Map<String, String> noBody = new ReqTools("t0k", "YOUR_APP_KEY", CxbConfiguration.getInstance().getDeviceInfo(),
                "1458000000001", "WIFI", "").getQueryMap();
        // An empty body is passed to joined as null, so no request field is signed at all.
        assertEquals(MD5Tool.stringMD5(joined(noBody, "t0k", null)), noBody.get("sign"));
    }

    /** "k=v&..." sorted by key over the query fields (token as given) plus the body when there is one. */
    private static String joined(Map<String, String> query, String token, String body) {
        Map<String, String> m = new TreeMap<>(query);
        m.remove("sign");
        // Overrides any token value the query carries with the one given.
        m.put("token", token);
        // e.g. {b=2, a=1} with token t and no body gives a=1&b=2&token=t.
        if (body != null) {
            m.put("request", body);
        }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) {
            // The separator goes before every entry but the first.
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return s.toString();
    }

    @Test
    public void jsonBodyDropsNullsAndKeepsNumbersPlain() throws Exception {
        BaseJSONObject attr = new BaseJSONObject();
        attr.put("attribute-id", 5);
        attr.put("value", "80mm以上");
        BaseJSONArray attrs = new BaseJSONArray();
        attrs.put(attr);
        BaseJSONObject o = new BaseJSONObject();
        // A null value must leave no landmark key behind.
        o.put("landmark", (String) null);
        o.put("task-id", 101);
        o.put("min-price", 3.0);
        o.put("max-price", 3.25);
        o.put("attributes", attrs);
        String text = o.toString();

        assertFalse(text.contains("landmark"));
        // 3.0 must be written as 3, followed by a comma or closing brace, not as 3.0.
        assertTrue(text, text.matches(".*\"min-price\":3[,}].*"));
        JSONObject back = new JSONObject(text);
        assertEquals(101, back.get("task-id"));
        assertEquals(3.25, back.getDouble("max-price"), 0);
        assertEquals("80mm以上", back.getJSONArray("attributes").getJSONObject(0).getString("value"));
        // Four keys: landmark was dropped, so task-id, min-price, max-price and attributes remain.
        assertEquals(4, back.length());
    }
}
