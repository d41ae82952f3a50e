/*
 * Retrofit calls for sign-in activities, each sent to a full URL that the caller gives. One
 * returns an activity's rules as a list; the other returns activity info for a cid and an id sent
 * as query parameters.
 */
package api;

import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Sign-in activities: their rules and the user's sign-in state in one. */
public interface SignInApi {

    @GET
    Observable<List<ActivitySignInRuleBean>> getActivitySignInRules(@Url String url);

    @GET
    Observable<SignInActivityResponse> getSimpleInfoById(@Url String url, @Query("cid") String cid, @Query("id") String id);
}
