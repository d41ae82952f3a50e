/*
 * Answers fixed per-site questions, reads per-site feature switches and loads the remote site
 * configuration. Each site predicate compares one shared literal with a second literal through
 * TextUtils.equals, so its answer is set in the source and never changes at run time; the combined
 * predicates OR those answers together. The feature getters read named keys through SiteConfig,
 * and getVodDetailActivityPath picks a route string from SiteConfig's detail styles. fetchSiteInfo
 * downloads and parses the site JSON, stores it through ChannelStore and falls back to the stored
 * copy on a bad reply or any error, while loadSiteInfo runs that chain off the main thread and
 * hands the result to a callback on the main thread.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import api.SiteService;

import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

import ui.ChannelStore;

public class SiteInfoHelper {
    /**
     * The second literal differs from the shared first literal, so this returns false. Changing
     * the answer means editing one of the two literals.
     */
    public static boolean isSiteD10f290c() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "d11a50e441bffb4f1d006398fc698101");
    }

    public static boolean isSite70eb35ec() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "7019e27786bff95bdfba6631e0b93f46");
    }

    /**
     * Same comparison pattern as the checks above; the literals already differ at their second
     * character, so the result is false.
     */
    public static boolean isSite8a592b59() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "8a7739243ed61f52b46da305a037f172");
    }

    public static boolean isSite66328163() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "66fee12278b072c6a87341343793743b");
    }

    public static boolean isSite9c84cb15() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "9c3970cbd853bb46d38ef8e622b508ec");
    }

    public static boolean isSite13790e80() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "13799ec6090baec2d952971599a77f94");
    }

    public static boolean isSite5c859ea5() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "5c0978a1d1f09c7c3f4b49ec23457b2a");
    }

    public static boolean isSiteF561118e() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "f5c29c60d08d2246bc1646e3ef9e6860");
    }

    /**
     * ORs two single-site checks whose literals both differ from the shared one, so the result is
     * false. Because of short-circuiting, isSite9eaf8b1d runs only when isSite3b578cc9 is false,
     * which here is every call.
     */
    public static boolean isSite3b578cc9Or9eaf8b1d() {
        return isSite3b578cc9() || isSite9eaf8b1d();
    }

    public static boolean isSite9eaf8b1d() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "9e703dd05a708d3c77150a650f6e0e44");
    }

    public static boolean isSite3b578cc9() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "3b963cdebe404278ec8e157d5075629d");
    }

    public static boolean isSiteA494bb8c() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "a4523b648d5ae4ec66fd62472943b1a3");
    }

    public static boolean isSiteCc3ff2e2() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "ccef6488e8b881cdafb1d49c4af4fa55");
    }

    /**
     * Pairs two single-site checks; several wider checks, including the triple below and
     * isAnyKnownVariant, build on this one, so editing it changes them too.
     */
    public static boolean isSiteA61ea98eOr8512408c() {
        return isSiteA61ea98e() || isSite8512408c();
    }

    /**
     * Covers three literals by reusing the pair check and adding isSiteB496650d; none of the three
     * matches the shared literal, giving false.
     */
    public static boolean isSiteA61ea98eOr8512408cOrB496650d() {
        return isSiteA61ea98eOr8512408c() || isSiteB496650d();
    }

    public static boolean isSite8512408c() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "8512408cff50417498970739537d1a32");
    }

    public static boolean isSiteA61ea98e() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "a685a846293995a9a6f89077fc0ddad1");
    }

    public static boolean isSiteB006cdc0() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b0e9b1706cd37e7584dab9ea562d5dd6");
    }

    public static boolean isSite4262364c() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "42f7d9d297e3f6af3a1b61bf7eec105c");
    }

    public static boolean isSiteC508cfbe() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "c5e9b3a9d229544a722d29e304e3bab7");
    }

    public static boolean isSiteB29bf746() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isSite5fda20a7() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "5fb24998fda45679097c4d2726f06727");
    }

    public static boolean isSite6edfb165Or05d5b449() {
        return isSite6edfb165() || isSite05d5b449();
    }

    public static boolean isSite6edfb165() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "6ea2ff495ef741f13c3bdca3b6597473");
    }

    public static boolean isSite05d5b449() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "050957fdcdff244c415656f8924b923f");
    }

    public static boolean isSite0ee084a6() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "0eafd9001a37654420cbd67ab92a5fea");
    }

    public static boolean isSiteF29ec9cb() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "f2dbd617229a2c6fd264a5c57ec836f9");
    }

    public static boolean isSite93ed9803() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "936a71dff07b2b2b90aba41db02971d8");
    }

    public static boolean isSiteA151dfc1() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "a1b3cf3995ce6bd2fed6789faa000512");
    }

    public static boolean isSiteBfeb4822() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "bf0912d4fd8155a4ee2715f7fe1a5328");
    }

    public static boolean isSite4399a788() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "43f8a9ce3f258ebe2af7bf6c1f304fc1");
    }

    public static boolean isSiteB496650d() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b4933fbb82f70f1828688d7f8369993b");
    }

    public static boolean isSite220bf2d2() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "229160a107ba4397e7186855725df758");
    }

    public static boolean isSiteB496650dOrB32c133d() {
        return isSiteB496650d() || isSiteB32c133d();
    }

    /**
     * Tests both literals inline rather than through single-site methods, so editing a single-site
     * method never changes this result.
     */
    public static boolean isSite02fbb9e3Or47aac983() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "029c8ca3f9dcb80cc3dbd0a3358f81db") ||
                TextUtils.equals("faf666e31474b3cd98b02f69259be555", "47d7330955b81173ef1cd4125d69b665");
    }

    public static boolean isSiteB496650dOr570a50fb() {
        return isSiteB496650d() || isSite570a50fb();
    }

    public static boolean isSite4c5cd7e9() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "4c066da1a6a38dcb1dc8faefffddda6d");
    }

    public static boolean isSiteEa1cf11c() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "ea3af047a016883c0d66f10476cf8a06");
    }

    public static boolean isSite08eb4d10() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "0886c02faeda80a61ca323147c0582ea");
    }

    public static boolean isSite1941f544() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "19e925ed6b36cd3b2bb5dfa3af3571c2");
    }

    public static boolean isSite570a50fb() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "57140971316c2dbf979fc9c776b7e5d6");
    }

    /**
     * Both literals here are identical, so this is the only comparison in the class that returns
     * true.
     */
    public static boolean isSiteFa3da185() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "faf666e31474b3cd98b02f69259be555");
    }

    public static boolean isSite2237f37a() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "22deb570bcdb45bce1ae2b6be0386aa5");
    }

    /**
     * Compares exactly the same pair as isSiteB29bf746, so the two methods agree only while both
     * keep the same literal.
     */
    public static boolean matchesSiteB29bf746() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isSiteAf9511bf() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "af673892c0cac8391f4fa9f1b2a39f5a");
    }

    public static boolean isSite3fe1fa8b() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "3f5b5b1c1e772a8a48717d95c194226f");
    }

    /**
     * Returns a fixed false without any comparison.
     */
    public static boolean isPlaceholderSite() {
        return false;
    }

    public static boolean isSiteC510269bOr5647cd95() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "c55693f6e045e33145c92906e1378be2") ||
                TextUtils.equals("faf666e31474b3cd98b02f69259be555", "56a32ce0b5fe1d0de1b5b6ce01c47667");
    }

    public static boolean isSiteBcaa79a5() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "bc862147aba7fe5516a9a2b29ac082be");
    }

    /**
     * Unlike the literal checks, this answer comes from SiteConfig.isRegionalApp and may vary with
     * SiteConfig's state.
     */
    public static boolean isRegionalApp() {
        return SiteConfig.isRegionalApp();
    }

    public static boolean isSite82dcdad6() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "8290ffb1fa29de44327bc7b71ab086dd");
    }

    public static boolean isSiteFc9e2e39Or2b0cbbb1() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "fc01a19af187e7b202ce4efe70be804c") ||
                TextUtils.equals("faf666e31474b3cd98b02f69259be555", "2b7f22b98880b0679ec4d5389d826143");
    }

    public static boolean isSiteB8a73522() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b8ae1d100d8d88442bf7fb823d4f7858");
    }

    public static boolean isSite46551860OrB19c48f2() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "46258747988d128104e8007a75f45ccc") ||
                TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b1ae23699848c5088a97bc11dd3426e3");
    }

    public static boolean isSite66832595() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "667cce0c4e14590721bf97272bd6eb50");
    }

    public static boolean isSite9ebaa93f() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "9ec189c90d373e9965c8efa0be2fee4e");
    }

    public static boolean isSite1b256b0f() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "1bfcd352d9be3e2a3b16451328b2a4fc");
    }

    public static boolean isSiteC62581eb() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "c67d680312e1cfe151f45446fcc2c4f7");
    }


    public static boolean isSiteDff9cc38() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "df213a2fa47869661a8b74cfef8669b8");
    }

    public static boolean isSite899911ef() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "8926b3a5ccbef922c13be0d60af0c2a1");
    }

    public static boolean isSite76f434e3() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "7618de414fb8f8b8825337fdfc3e53a0");
    }

    public static boolean isSite3c39c57f() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "3cb73448a6ac4cbd730db267c696c314");
    }

    public static boolean isSite0d1a3a81() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "0dc136bc050b07eea216830de0bf8582");
    }

    public static boolean isSiteB32c133d() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b3f7d718225567b784cb2b93e72c6954");
    }

    public static boolean isSite26478ff0Or16478ff0() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "265c3bd31406aaff5aea72d0486928f7") ||
                TextUtils.equals("faf666e31474b3cd98b02f69259be555", "16326ab595e42e799b7c590c3ce297ed");
    }

    public static boolean isSiteA42bf9ee() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "a4fa1f9df0ac716188e255c3d11aad64");
    }

    public static boolean isSiteB5b45f34() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "b570e9f6080e192673d131fe46a0c70b");
    }

    public static boolean isSiteE180ae32Or3f59377a() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "e1f79ef9aaa12f7c8755088a6c34dd52") ||
                TextUtils.equals("faf666e31474b3cd98b02f69259be555", "3f72496ea3c9e74b08f2f593e590b025");
    }

    public static boolean isSiteCb659994() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "cb077e3b3d4c54855f84c74cd8d62a21");
    }

    public static boolean isSite17807232() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "174a69b480468152c1d19b4c8cc61a98");
    }

    public static boolean isSite3355241c() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "3326fc3a4bc62c959b864e1910587572");
    }

    public static boolean isSite4621212c() {
        return TextUtils.equals("faf666e31474b3cd98b02f69259be555", "46078b50a73a9823292b3a37ebfb4909");
    }

    /**
     * ORs thirteen checks that cover fifteen literals in all, because two of the calls are pair
     * checks. Checked one by one, none of those literals matches the shared one, so the result is
     * false. Adding a site means adding its check to this chain.
     */
    public static boolean isAnyKnownVariant() {
        return isSite3355241c() || isSiteA61ea98eOr8512408c() || isSite0d1a3a81()
                || isSiteE180ae32Or3f59377a() || isSiteCc3ff2e2() || isSiteA494bb8c()
                || isSiteA151dfc1() || isSite70eb35ec() || isSite1b256b0f()
                || isSite08eb4d10() || isSiteD10f290c() || isSite4621212c()
                || isSite4c5cd7e9();
    }

    /**
     * 拉取站点配置，成功时写入本地缓存，失败时回退到本地缓存
     */
    public static Observable<RequestSiteInfoResult> fetchSiteInfo(final Context context, Retrofit retrofit) {
        // Builds the request through the SiteService interface on the given Retrofit. The map step
        // turns a usable reply into parsed site info and otherwise returns the stored copy, and
        // the error handler swaps any failure for the stored copy. As a result, subscribers
        // normally see one item and then completion.
        return retrofit.create(SiteService.class)
                .get("https://site-config.example:10180/json/config/site.sitejson")
                .map(new Function<Response<ResponseBody>, RequestSiteInfoResult>() {
                    @Override
                    public RequestSiteInfoResult apply(Response<ResponseBody> response) throws Exception {
                        // The stored copy is read before the reply is examined, so an unsuccessful
                        // reply, a missing body or an empty body still yields a value.
                        RequestSiteInfoResult result = new ChannelStore(context).getSiteInfo();
                        // A length of 0 skips the update. OkHttp reports -1 when the length is
                        // unknown, for example a chunked reply, and that case still passes and
                        // gets read.
                        if (response.isSuccessful() && response.body() != null && response.body().contentLength() != 0) {
                            // string() consumes the body, which can be read only once, so the text
                            // is kept in json and reused for both the save and the parse.
                            String json = response.body().string();
                            ChannelStore channelStore = new ChannelStore(context);
                            // The raw JSON is saved before parsing. If parsing then throws, the
                            // new raw text stays stored, saveSiteInfo is skipped, and the error
                            // path returns the older parsed copy.
                            channelStore.saveSiteJson(json);
                            Gson gson = new Gson();
                            // Malformed JSON makes Gson throw here, which routes to
                            // onErrorResumeNext rather than returning the stored copy from this
                            // map.
                            result = gson.fromJson(json, RequestSiteInfoResult.class);
                            channelStore.saveSiteInfo(result);
                        }
                        return result;
                    }
                }).onErrorResumeNext(new Function<Throwable, Observable<? extends RequestSiteInfoResult>>() {
                    @Override
                    public Observable<? extends RequestSiteInfoResult> apply(Throwable throwable) throws Exception {
                        // Any failure lands here, from the request, the body read, the parse or
                        // either save, and is replaced with the stored copy. RxJava 2 rejects null
                        // items, so a null stored copy turns into an error that reaches
                        // loadSiteInfo's onError instead.
                        ChannelStore channelStore = new ChannelStore(context);
                        return Observable.just(channelStore.getSiteInfo());
                    }
                });
    }

    /**
     * subscribeOn(io) runs the network call and the ChannelStore reads and writes on the IO pool,
     * and observeOn(mainThread) delivers to the callback on the main thread. It uses the shared
     * Retrofit from RetrofitManager.
     */
    public static void loadSiteInfo(final Context context, final Function1<RequestSiteInfoResult, Unit> callback) {
        fetchSiteInfo(context, RetrofitManager.getInstance().getRetrofit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSiteInfoResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(RequestSiteInfoResult result) {
                        // The chain emits a single item, so the callback normally runs once per
                        // load.
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only when the fallback itself fails, such as a stored copy that
                        // RxJava rejects. It reads the store once more and passes that value to
                        // the callback, so callers still get exactly one invocation.
                        ChannelStore channelStore = new ChannelStore(context);
                        callback.invoke(channelStore.getSiteInfo());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This and the getters below read SiteConfig.getBoolean with a fixed key. The key string, not
     * the method name, decides which setting is read.
     */
    public static boolean isOperaEdition() {
        return SiteConfig.getBoolean("operaEdition");
    }

    public static boolean isServiceEdition() {
        return SiteConfig.getBoolean("serviceEdition");
    }

    public static boolean isLifeEdition() {
        return SiteConfig.getBoolean("lifeEdition");
    }

    /** Local channels show their area's service entries (the area's "_service" channel). */
    public static boolean hasServiceChannel() {
        return SiteConfig.getBoolean("serviceChannel");
    }

    /** Local channels start at the site's default district instead of the first area. */
    public static boolean useDefaultDistrict() {
        return SiteConfig.getBoolean("defaultDistrict");
    }

    /** The service entries sit on the banner instead of below it. */
    public static boolean showServiceOnBanner() {
        return SiteConfig.getBoolean("serviceOnBanner");
    }

    /**
     * The three environment flags use separate keys, and nothing here keeps more than one from
     * being true at once.
     */
    public static boolean isTestEnvironment() {
        return SiteConfig.getBoolean("testEnvironment");
    }

    public static boolean isDevEnvironment() {
        return SiteConfig.getBoolean("devEnvironment");
    }

    public static boolean isPreviewEnvironment() {
        return SiteConfig.getBoolean("previewEnvironment");
    }

    /**
     * Reads the variantW key; letter-named variant getters each read their own key and are not
     * linked to one another.
     */
    public static boolean isVariantW() {
        return SiteConfig.getBoolean("variantW");
    }

    /** Picture rows mark atlases with a tag. */
    public static boolean isVariantF() {
        return SiteConfig.getBoolean("variantF");
    }

    /** Topic rows leave out the news source. */
    public static boolean hideNewsSource() {
        return SiteConfig.getBoolean("hideNewsSource");
    }

    /** Topic rows show the publish time (month, day, time of day). */
    public static boolean showFormattedTime() {
        return SiteConfig.getBoolean("showFormattedTime");
    }

    /** Topic rows show the publish day (when showFormattedTime is off). */
    public static boolean showFormattedDate() {
        return SiteConfig.getBoolean("showFormattedDate");
    }

    public static boolean supportsAgingVersion() {
        return SiteConfig.getBoolean("agingVersion");
    }

    public static boolean isVariantLowerH0() {
        return SiteConfig.getBoolean("variantLowerH0");
    }

    public static boolean isVariantLowerT() {
        return SiteConfig.getBoolean("variantLowerT");
    }

    public static boolean isVariantLowerD() {
        return SiteConfig.getBoolean("variantLowerD");
    }

    public static boolean isVariantLowerU0() {
        return SiteConfig.getBoolean("variantLowerU0");
    }

    public static boolean isVariantLowerO() {
        return SiteConfig.getBoolean("variantLowerO");
    }

    /**
     * Reads simpleMode, a different key from the simpleStyle key of isSimpleStyle, so the two can
     * disagree.
     */
    public static boolean isSimpleMode() {
        return SiteConfig.getBoolean("simpleMode");
    }

    /**
     * Comes from SiteConfig.isAppSiteType rather than a named boolean key.
     */
    public static boolean isSettingsVariant() {
        return SiteConfig.isAppSiteType();
    }

    /**
     * mediaType 1 with TV style 1 gives the comment route, and mediaType 2 with radio style 1
     * gives the radio route. For example, mediaType 2 with radio style 0 falls through to the
     * default route.
     */
    public static String getVodDetailActivityPath(int mediaType) {
        if (mediaType == 1) {
            // Only style 1 switches the route; any other value, including 0 or 2, keeps the
            // default.
            if (SiteConfig.getTelevisionVodDetailStyle() == 1) {
                return "/rft/RftVodDetailHaveCommentActivity";
            }
        } else if (mediaType == 2) {
            if (SiteConfig.getRadioVodDetailStyle() == 1) {
                return "/rft/RftRadioVodDetailActivity";
            }
        }
        // Also the result for every mediaType other than 1 or 2, such as 0 or 3.
        return "/rft/RftVodDetailActivity";
    }

    public static boolean isVariantG() {
        return SiteConfig.getBoolean("variantG");
    }

    public static boolean isVariantI() {
        return SiteConfig.getBoolean("variantI");
    }

    public static boolean isVariantN() {
        return SiteConfig.getBoolean("variantN");
    }

    public static boolean isVariantT() {
        return SiteConfig.getBoolean("variantT");
    }

    public static boolean isVariantLowerC0() {
        return SiteConfig.getBoolean("variantLowerC0");
    }

    public static boolean isVariantLowerE0() {
        return SiteConfig.getBoolean("variantLowerE0");
    }

    public static boolean isVariantLowerG() {
        return SiteConfig.getBoolean("variantLowerG");
    }

    public static boolean isVariantLowerH() {
        return SiteConfig.getBoolean("variantLowerH");
    }

    public static boolean isVariantLowerP() {
        return SiteConfig.getBoolean("variantLowerP");
    }

    /** Third-party sign-in sends the platform's openid instead of its uid (Weibo always sends uid). */
    public static boolean useOpenIdLogin() {
        return SiteConfig.getBoolean("openIdLogin");
    }

    /** Topic strips show a picture behind their header. */
    public static boolean showTopicHeaderBackground() {
        return SiteConfig.getBoolean("topicHeaderBackground");
    }

    /** The first and second city flavours pick their own topic header picture. */
    public static boolean isPrimaryCityFlavor() {
        return SiteConfig.getBoolean("primaryCityFlavor");
    }

    /**
     * Uses its own key, separate from primaryCityFlavor, so both flavours can be on together.
     */
    public static boolean isSecondaryCityFlavor() {
        return SiteConfig.getBoolean("secondaryCityFlavor");
    }

    /** Channel top news keep wider outer margins. */
    public static boolean useWideTopNewsMargin() {
        return SiteConfig.getBoolean("wideTopNewsMargin");
    }

    /** Carousel dots sit on the pages instead of under them. */
    public static boolean isCompactIndicatorSite() {
        return SiteConfig.getBoolean("compactIndicator");
    }

    /** Flash cards may show their "more" icon. */
    public static boolean showFlashMore() {
        return SiteConfig.getBoolean("flashMore");
    }

    /** City posts open in the circle mini-page (own site or partner site) instead of the web page. */
    public static boolean isCircleLinkSite() {
        return SiteConfig.getBoolean("circleLink");
    }

    /**
     * Reads a key separate from circleLink, so the partner variant can be on while the own-site
     * one is off.
     */
    public static boolean isCircleLinkPartnerSite() {
        return SiteConfig.getBoolean("circleLinkPartner");
    }

    /** A channel's floating adverts are announced (FloatHZEvent) instead of shown by the list. */
    public static boolean isFloatAdByEvent() {
        return SiteConfig.getBoolean("floatAdByEvent");
    }

    /** The list header puts the banner first. */
    public static boolean useQhdBannerLayout() {
        return SiteConfig.getBoolean("qhdBannerLayout");
    }

    /** Dividers between the list header's parts, and a white strip under it. */
    public static boolean isBannerDividerStyle() {
        return SiteConfig.getBoolean("bannerDividerStyle");
    }

    /** A white strip under the list header. */
    public static boolean isBannerShadowStyle() {
        // Independent of bannerDividerStyle, so the two flags can both be on.
        return SiteConfig.getBoolean("bannerShadowStyle");
    }

    /** News lists draw no divider between rows. */
    public static boolean isNoListDivider() {
        return SiteConfig.getBoolean("noListDivider");
    }

    /** Channel lists draw no divider between rows. */
    public static boolean isNoChannelDivider() {
        // Uses a key separate from noListDivider, so news lists and channel lists are switched
        // apart.
        return SiteConfig.getBoolean("noChannelDivider");
    }

    /** The first channel's rows are cards; the topic channel (alias zt) is drawn on the card background. */
    public static boolean isCardBackgroundStyle() {
        return SiteConfig.getBoolean("cardBackgroundStyle");
    }

    /** The comment channel opens its items as a full-screen list; no floating advert shake. */
    public static boolean isCommentCardStyle() {
        return SiteConfig.getBoolean("commentCardStyle");
    }

    /** Virtual channels load their contents through the Rx request. */
    public static boolean useRxChannelContents() {
        return SiteConfig.getBoolean("rxChannelContents");
    }

    /** The first channel's banner uses the alternative style. */
    public static boolean isFirstChannelAltStyle() {
        return SiteConfig.getBoolean("firstChannelAltStyle");
    }

    /** Search results of the subscribe list start with the media accounts the key finds (setting dgMedia). */
    public static boolean isDgMediaEnabled() {
        return SiteConfig.getBoolean("dgMedia");
    }

    /** The plain look: cards without labels, quieter titles, "all" for more (setting simpleStyle). */
    public static boolean isSimpleStyle() {
        return SiteConfig.getBoolean("simpleStyle");
    }

    /** The small-video card's "more" opens the web page of its channel instead of the native more page. */
    public static boolean useWebMorePage() {
        // Reads the webMorePage key; when it is unset, what is returned depends on
        // SiteConfig.getBoolean's default.
        return SiteConfig.getBoolean("webMorePage");
    }
}
