package api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Fetches a site's configuration JSON by its full URL. */
public interface SiteService {
    @GET
    Observable<Response<ResponseBody>> get(@Url String url);
}
