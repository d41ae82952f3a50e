/*
 * Fetches sign-in activity rules from a CDN index, picks the rule that matches a page scene, then
 * requests that activity's summary and passes both to a caller's callback. It also builds the
 * sign-in H5 page URL. loadSignInRule picks the index by environment, findRuleByScene chooses the
 * rule, and requestSimpleInfo makes the second request. Both requests run on the IO scheduler,
 * deliver on the Android main thread, and are bound to the lifecycle of the given Context. Every
 * failure or no-match path calls the callback with two nulls.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import java.util.List;

import api.SignInApi;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignInUtils {
    /**
     * typeUnknown and typeDefault are never assigned, so they hold 0; buildSignInUrl adds no type
     * parameter for 0.
     */
    public static int typeUnknown;
    public static int typeSignIn = 1;
    public static int typeRepairSignIn = 2;
    public static int typeDefault;

    /**
     * Receives either the summary together with the rule it was fetched for, or null for both when
     * no rule matches or a request fails.
     */
    public interface SignInCallback{
        void onResult(SignInActivityResponse sign,ActivitySignInRuleBean rule);
    }

    public static ActivitySignInRuleBean findRule(String scene, List ruleBeans){
        return findRuleByScene(scene,ruleBeans);
    }

    public static void querySignInInfo(Context context,String cid,ActivitySignInRuleBean ruleBean,SignInCallback callback){
        requestSimpleInfo(context,cid,ruleBean,callback);
    }

    public static void loadSignInRule(Context context,String cid,String scene,SignInCallback callback){
        String rulesUrl = "https://cdn.example/sign/activity/YOUR_CID/publish/index.json";
        // Any of the three non-production environments switches to the test CDN index.
        if(SiteInfoHelper.isTestEnvironment() ||
                SiteInfoHelper.isDevEnvironment() ||
                SiteInfoHelper.isPreviewEnvironment()
        ){
            rulesUrl = "https://cdn-test.example/sign/activity/YOUR_CID/publish/index.json";
        }
        RetrofitManager.getInstance().create(SignInApi.class).getActivitySignInRules(rulesUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(context)).subscribe(new Observer<List<ActivitySignInRuleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ActivitySignInRuleBean> value) {
                        // Runs on the main thread because of observeOn, so the scan and the second
                        // request start from the UI thread.
                        ActivitySignInRuleBean ruleBean = findRule(scene,value);
                        if(ruleBean!=null){
                            querySignInInfo(context,cid,ruleBean,callback);
                        }else{
                            callback.onResult(null,null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null,null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static ActivitySignInRuleBean findRuleByScene(String scene, List<ActivitySignInRuleBean> ruleBeans){
        // An empty scene or a null or empty list returns null without scanning.
        if (!TextUtils.isEmpty(scene) && ruleBeans != null && ruleBeans.size() > 0) {
            for (ActivitySignInRuleBean ruleBean : ruleBeans) {
                if (ruleBean.getShareInfo() != null) {
                    List<ActivitySignInRuleBean.SceneBean> sceneList = ruleBean.getShareInfo().getSceneList();
                    if (sceneList != null) {
                        for (ActivitySignInRuleBean.SceneBean sceneBean : sceneList) {
                            // The first rule in list order whose share info lists the scene code
                            // wins, and later matches are ignored.
                            if (TextUtils.equals(scene, sceneBean.getCode())) {
                                return ruleBean;
                            }
                        }
                    }
                }

            }
            //个人中心默认使用第一个活动
            if(TextUtils.equals(scene,"personalCenter")){
                // Only the personalCenter scene falls back to the first rule when no scene code
                // matched. For example, personalCenter with rules that list only other codes
                // yields ruleBeans.get(0), while any other unmatched scene yields null.
                return ruleBeans.get(0);
            }
        }
        return null;
    }

    public static String buildDefaultSignInUrl(int type,String cid){
        return buildSignInUrl(type,cid,null);
    }

    public static String buildSignInUrl(int type,String cid,String repairDate){
        // The cid argument fills activityId, while the URL's cid parameter is a fixed value.
        String signInUrl = "https://h5.example/statics/cloud-signIn-h5/index.html#/?activityId=" + cid +
                "&cid=" + "YOUR_CID";
        switch (type){
            case 1:
                signInUrl += "&type=" + type;
                break;
            case 2:
                // repairDate is appended as given, so a null argument becomes the text "null".
                signInUrl += "&type=" + type +
                "&repairDate=" + repairDate;
                break;
            case 3:
                // Type 3 replaces the whole URL and drops activityId, then falls through to
                // default, which only breaks. For example, type 3 with cid 42 gives the base URL
                // plus cid, type=3 and showOutlinkMenu=0.
                signInUrl = "https://h5.example/statics/cloud-signIn-h5/index.html#/?" +
                        "cid=" + "YOUR_CID" + "&type=" + type + "&showOutlinkMenu=0";
            default:
                break;
        }
        return signInUrl;
    }

    public static void requestSimpleInfo(Context context,String cid, ActivitySignInRuleBean ruleBean,SignInCallback callback){
        // ruleBean must be non-null because its id is read before the request is built.
        RetrofitManager.getInstance().create(SignInApi.class).getSimpleInfoById("https://api.example/signapi/sign/getSimpleInfoById ",cid, ruleBean.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(context)).subscribe(new Observer<SignInActivityResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignInActivityResponse response) {
                        // A null response is reported the same way as a failed request.
                        if(response!=null){
                            callback.onResult(response,ruleBean);
                        }else{
                            callback.onResult(null,null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null,null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
