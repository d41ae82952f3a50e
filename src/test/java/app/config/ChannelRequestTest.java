/*
 * Checks the channel list request against the test server under Robolectric. A blank code gives
 * the root channels and a channel code gives its children. Once the server is stopped, a cached
 * answer comes back only when the request asks for the cache. Every request goes through one
 * helper, which waits for the callback to store its result.
 */
package app.config;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.TestServer;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChannelRequestTest {

    @Rule
    public TestServer server = new TestServer();

    private final Context context = RuntimeEnvironment.getApplication();
    private ChannelListResult answer;

    private ChannelListResult request(String code, boolean useCache) throws InterruptedException {
        // Cleared first, so the wait below ends only on this call's answer and not on an earlier
        // test's.
        answer = null;
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        params.setUseCache(useCache);
        ChannelRequest.requestChannelList(context, params, result -> {
            answer = result;
            return Unit.INSTANCE;
        });
        TestServer.await(() -> answer != null);
        return answer;
    }

    private static List<String> names(ChannelListResult result) {
        List<String> names = new ArrayList<>();
        for (ChannelBean channel : result.getList()) {
            names.add(channel.getName());
        }
        return names;
    }

    @Test
    public void emptyCodeGivesRootList() throws Exception {
        assertEquals(List.of("Home", "Local", "Topics", "Media"), names(request("", false)));
    }

    @Test
    public void codeGivesChildren() throws Exception {
        ChannelListResult result = request("local", false);
        assertEquals(List.of("East District", "West District"), names(result));
        assertEquals("json/channel/local_east/info.json", result.getList().get(0).getChannelInfoJsonPath());
    }

    @Test
    public void cacheAnswersWhenAsked() throws Exception {
        // This first call, made while the server runs, fills the cache that the later call reads.
        request("home", true);
        server.stop();
        assertEquals(List.of("Focus", "Video"), names(request("home", true)));
        // With no server and no cache asked for, the callback still fires, with a result whose
        // list is null.
        assertNull(request("home", false).getList());
    }
}
