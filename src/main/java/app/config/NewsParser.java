/*
 * Turns a fetched news list body into a NewsContentResult with Gson.
 */
package app.config;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Reads a news list JSON (a page of NewsItemBean) into a NewsContentResult. */
public class NewsParser {

    public static NewsContentResult parseNewsContent(ResponseBody body) throws IOException {
        try {
            NewsContentResult result = new Gson().fromJson(body.string(), NewsContentResult.class);
            if (result == null) {
                // Gson gives null for an empty body, and this turns it into an IOException for the
                // caller.
                throw new IOException("empty news list");
            }
            return result;
        } finally {
            // The finally block closes the body on success, on a parse error and on the
            // empty-result IOException alike.
            body.close();
        }
    }
}
