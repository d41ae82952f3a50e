/*
 * Checks site info loading against the test server. A successful fetch is returned and stored, and
 * a failed, non-success or empty answer falls back to what was stored. It also checks which vod
 * detail route each media type takes under the site.* style properties. load() waits on a flag
 * that the callback sets.
 */
package app.config;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.TestServer;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import ui.ChannelStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SiteInfoHelperTest {

    @Rule
    public TestServer server = new TestServer();

    private final Context context = RuntimeEnvironment.getApplication();
    private final RequestSiteInfoResult[] answer = new RequestSiteInfoResult[1];
    private boolean answered;

    private RequestSiteInfoResult load() throws InterruptedException {
        answered = false;
        SiteInfoHelper.loadSiteInfo(context, result -> {
            answer[0] = result;
            answered = true;
            return Unit.INSTANCE;
        });
        TestServer.await(() -> answered);
        return answer[0];
    }

    @Test
    public void siteInfoIsFetchedAndStored() throws Exception {
        RequestSiteInfoResult result = load();
        assertNotNull(result.getTopNewsInfo());
        assertNotNull(new ChannelStore(context).getSiteInfo().getTopNewsInfo());
    }

    @Test
    public void failedRequestGivesStoredInfo() throws Exception {
        // This first load, made with the server up, stores the info that the later load falls back
        // on after the stop.
        load();
        server.stop();
        RequestSiteInfoResult stored = load();
        assertNotNull(stored);
        assertEquals(0, stored.getTopNewsInfo().getEnableSystemSecurityProtection());
    }

    @Test
    public void aNonSuccessOrEmptyAnswerGivesStoredInfoAndTheConfigIsAskedOverHttps() throws Exception {
        load();
        String[] scheme = new String[1];
        // Each pass swaps in a client whose interceptor answers without any network call, first
        // with 404 and then with 200 and an empty body. It also records the scheme of the URL that
        // was asked for.
        for (int code : new int[]{404, 200}) {
            // a failed answer, then an empty one
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                scheme[0] = chain.request().url().scheme();
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(code).message("-").body(ResponseBody.create(null, "")).build();
            }).build();
            // newBuilder keeps the app's Retrofit base URL and converters and changes only the
            // client.
            Retrofit retrofit = RetrofitManager.getInstance().getRetrofit().newBuilder().client(client).build();
            // blockingFirst waits for the first emission, so no callback wait is needed here.
            RequestSiteInfoResult stored = SiteInfoHelper.fetchSiteInfo(context, retrofit).blockingFirst();
            assertEquals("https", scheme[0]);
            assertNotNull(stored.getTopNewsInfo());
        }
    }

    @Test
    public void vodDetailPathPerMediaType() {
        // With neither style property set, type 1 takes the plain route. Setting both to 1 moves
        // type 1 to the comment route and type 2 to the radio route, and type 3 stays plain.
        assertEquals("/rft/RftVodDetailActivity", SiteInfoHelper.getVodDetailActivityPath(1));
        System.setProperty("site.televisionVodDetailStyle", "1");
        System.setProperty("site.radioVodDetailStyle", "1");
        try {
            assertEquals("/rft/RftVodDetailHaveCommentActivity", SiteInfoHelper.getVodDetailActivityPath(1));
            assertEquals("/rft/RftRadioVodDetailActivity", SiteInfoHelper.getVodDetailActivityPath(2));
            assertEquals("/rft/RftVodDetailActivity", SiteInfoHelper.getVodDetailActivityPath(3));
        } finally {
            System.clearProperty("site.televisionVodDetailStyle");
            System.clearProperty("site.radioVodDetailStyle");
        }
    }
}
