/*
 * Checks the UrlParams query helpers. appendParams keeps the map's insertion order (hence
 * LinkedHashMap) and joins with '?' or '&'. parseParams lower-cases keys, keeps empty values,
 * drops bare keys and can filter by keys without regard to case. removeParams removes only exact
 * parameter names.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UrlParamsTest {

    @Test
    public void appendsWithQuestionMarkOrAmpersand() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("a", 1);
        params.put("b", "x");
        assertEquals("http://h/p?a=1&b=x", UrlParams.appendParams("http://h/p", params));
        // Pairs already in the query stay first, and the new pairs follow after '&'.
        assertEquals("http://h/p?c=2&a=1&b=x", UrlParams.appendParams("http://h/p?c=2", params));
        // An empty map leaves the URL unchanged, with no trailing '?'.
        assertEquals("http://h/p", UrlParams.appendParams("http://h/p", new LinkedHashMap<>()));
    }

    @Test
    public void parsesLowerCasedPairsFilteredByKeys() {
        Map<String, String> all = UrlParams.parseParams("http://h/p?Id=7&flag&name=&Type=x");
        // "flag" has no '=' and is dropped, so three of the four pairs remain.
        assertEquals(3, all.size());
        assertEquals("", all.get("name"));
        assertEquals(7, UrlParams.getIntParam(all, "ID", 0));
        // "x" is not a number, so the default of -1 comes back.
        assertEquals(-1, UrlParams.getIntParam(all, "type", -1));

        // The filter key "TYPE" matches the query's "Type", and the result is stored under "type".
        Map<String, String> some = UrlParams.parseParams("http://h/p?Id=7&Type=x", "TYPE");
        assertEquals(1, some.size());
        assertEquals("x", some.get("type"));
        assertEquals(0, UrlParams.parseParams("http://h/p?").size());
    }

    @Test
    public void removesNamedParams() {
        assertEquals("http://h/p?a=1", UrlParams.removeParams("http://h/p?a=1&token=abc&y=2", "token", "y"));
        // Removing "id" must leave "uid" alone, even though "uid" ends in the same letters.
        assertEquals("http://h/p?uid=5", UrlParams.removeParams("http://h/p?uid=5&id=3", "id"));
    }
}
