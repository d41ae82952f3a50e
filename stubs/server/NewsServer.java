/*
 * Stand-in for the app's backend: the news API, the channel and news list JSON, the site JSON, the sign-in
 * service and the channels' adverts. One small HTTP server on 127.0.0.1 that computes every answer from the
 * plain JSON in server/data (channels with children, news items, the site JSON, sign-in rules and records,
 * adverts, media accounts): pages by pageNum/pageSize, items by channel (its banner items apart), style card,
 * topic or topic channel (a topic's group), media accounts (server/data/media.json) with their items (hot by
 * reads, followed, searched, by type, category or relation) and who is followed, and content properties that
 * praise, collect and read calls change (an NRR item's number is its praise count). An area's service entries
 * are the items of its "<alias>_service" channel. The app reaches it through the setting "server"
 * (RetrofitManager redirects all HTTP).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves a news app's HTTP API from JSON files bundled beside the class, on a loopback port the
 * system picks. Each request goes through handle: generated PNG covers and files under /style/ are
 * answered directly. Everything else is routed by answer to a builder that filters the loaded news
 * items and shapes them into the app's result objects, with null meaning 404. Praise, collect and
 * read calls change per-content properties kept in memory, and follow calls change the followed
 * account set; both outlive single requests and feed later lists and counts. Nothing is written
 * back to the data files, so each new server starts from them again.
 */
public class NewsServer {

    /**
     * Group 1 is a channel id or alias and group 2 the file asked for; the top-level
     * /json/channel/channels.json has no code segment, so it misses this pattern and is answered
     * by the switch in answer.
     */
    private static final Pattern CHANNEL_FILE = Pattern.compile("/json/channel/([^/]+)/(channels|info|list|banner)\\.json");
    private static final Pattern SIGN_RULES = Pattern.compile("/sign/activity/[^/]+/publish/index\\.json");
    private static final Pattern TOPIC_DETAIL = Pattern.compile("/json/topic/([^/]+)/detail\\.json");
    /**
     * Only word characters and hyphens may name a picture, so the name cannot carry slashes or
     * dots.
     */
    private static final Pattern IMAGE = Pattern.compile("/img/([\\w-]+)\\.png");

    private final Gson gson = new Gson();
    private final HttpServer http;
    /**
     * All data is read once, when the server is built, from the classpath folder data beside this
     * class; later requests only work on these in-memory copies.
     */
    private final JsonObject site = load("site.json").getAsJsonObject();
    private final JsonArray channels = load("channels.json").getAsJsonArray();
    private final JsonArray news = load("news.json").getAsJsonArray();
    private final JsonObject signIn = load("signin.json").getAsJsonObject();
    private final JsonArray media = load("media.json").getAsJsonArray();
    private final JsonArray pops = load("pops.json").getAsJsonArray();
    /** Content id to its properties, made from the item's counts on first use. */
    private final Map<String, JsonObject> properties = new HashMap<>();
    /**
     * Ids of the media accounts followed through the follow calls; it starts empty and feeds
     * isSubScribe, isSubscribe and the follow list.
     */
    private final Set<String> followedMedia = new HashSet<>();

    private NewsServer() throws IOException {
        // Port 0 lets the system choose a free port, which getAddress reads back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context on / sends every path to handle, which does its own routing.
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free local port. */
    public static NewsServer start() throws IOException {
        return new NewsServer();
    }

    /** The address for the setting "server", e.g. http://127.0.0.1:41234. */
    public String getAddress() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops at once without waiting for exchanges still running.
        http.stop(0);
    }

    private static JsonElement load(String name) {
        // The name is looked up relative to this class's package, so site.json resolves to
        // server/data/site.json.
        try (InputStream in = NewsServer.class.getResourceAsStream("data/" + name)) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException("server data missing: " + name, e);
        }
    }

    /** A static resource of the site (CSS, JS) from the data folder, or null when there is none. */
    private static byte[] file(String path) throws IOException {
        try (InputStream in = NewsServer.class.getResourceAsStream("data" + path)) {
            // Gives null when no such resource exists, which handle turns into a 404.
            return in == null ? null : in.readAllBytes();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        Matcher image = IMAGE.matcher(path);
        if (image.matches()) {
            body = image(image.group(1));
            type = "image/png";
        } else if (path.startsWith("/style/") && !path.contains("..")) {
            body = file(path);
            // Anything not ending in .js is labelled text/css.
            type = path.endsWith(".js") ? "application/javascript" : "text/css";
        } else {
            JsonElement answer;
            // Answers are built one at a time under this server's lock because they read and
            // change the shared properties map and followed set.
            synchronized (this) {
                answer = answer(path, query);
            }
            // A null answer from an unknown path or id leaves body null and becomes a 404 with no
            // body.
            body = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            // A length of -1 tells HttpServer there is no response body.
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            // The exact byte length is sent, so the response is not chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The answer to a request, or null for an unknown path or id (404). */
    private JsonElement answer(String path, Map<String, String> q) {
        Matcher channelFile = CHANNEL_FILE.matcher(path);
        if (channelFile.matches()) {
            // The code may be an id or an alias at any depth of the channel tree.
            JsonObject channel = findChannel(channels, channelFile.group(1));
            String code = channelFile.group(1);
            switch (channelFile.group(2)) {
                case "channels":
                    if (channel == null) {
                        return null;
                    }
                    JsonArray children = channel.getAsJsonArray("children");
                    // A channel with no children array gives an empty list rather than a 404.
                    return channelList(children == null ? new JsonArray() : children);
                case "info":
                    // Only channels that exist get an info file; it points at the list.json route
                    // below.
                    return channel == null ? null : object("jsonPath", "json/channel/" + code + "/list.json");
                case "banner":
                    // Banner items ignore the request's paging: an empty query gives page 1 of 10.
                    return page(item -> code.equals(string(item, "channelId")) && isBanner(item), new HashMap<>());
                default:
                    // Group 2 is list here; the list leaves out the channel's banner items and,
                    // unlike the channels and info files, answers an empty page rather than 404
                    // for an unknown code.
                    return page(item -> code.equals(string(item, "channelId")) && !isBanner(item), q);
            }
        }
        Matcher topicDetail = TOPIC_DETAIL.matcher(path);
        if (topicDetail.matches()) {
            return topicDetail(topicDetail.group(1), q);
        }
        if (SIGN_RULES.matcher(path).matches()) {
            // Every sign-in activity path gets the same rules, whatever its activity segment
            // holds.
            return signIn.get("rules");
        }
        switch (path) {
            case "/json/config/site.sitejson":
                return site;
            case "/json/advert/pops.json":
                return adverts();
            case "/json/channel/channels.json":
                return channelList(channels);
            case "/api/news/channel/contents":
                // Unlike list.json this route keeps banner items; a missing channelCode is
                // compared as the text null.
                return page(item -> String.valueOf(q.get("channelCode")).equals(string(item, "channelId")), q);
            case "/api/news/styleCard/contents":
                return styleCardPage(q);
            case "/api/news/properties":
            case "/api/media/properties":
                // Each call counts as one read of the content and answers its properties, or 404
                // for an unknown id.
                return read(q.get("id"));
            case "/api/news/properties/list":
            case "/api/news/properties/simple":
                // The list route keeps the praise and collected marks; the simple route drops
                // them.
                return propertiesList(q.get("contentIds"), path.endsWith("list"));
            case "/api/news/praise/add":
                // Type 501 takes the NRR route, which also reports whether the item was already
                // praised.
                if ("501".equals(q.get("type"))) {
                    return nrrPraise(q.get("id"));
                }
                return mark(q.get("id"), "praise", "praiseCount", true);
            case "/api/news/praise/cancel":
                // The path ends in cancel, so this always clears the praise.
                return mark(q.get("id"), "praise", "praiseCount", path.endsWith("add"));
            case "/api/news/collect/add":
                return mark(q.get("contentId"), "collected", "collectCount", true);
            case "/api/news/collect/cancel":
                JsonElement last = null;
                // Several ids may come comma-separated; each is cleared, but only the last one's
                // answer is returned, so an unknown last id gives 404 even when earlier ones were
                // cleared.
                for (String id : String.valueOf(q.get("contentIds")).split(",")) {
                    last = mark(id, "collected", "collectCount", false);
                }
                return last;
            case "/api/media/praise/add":
            case "/api/media/praise/cancel":
                // status hides the id and answers a plain success, or 404 when the content is
                // unknown.
                return status(mark(q.get("contentId"), "praise", "praiseCount", path.endsWith("add")));
            case "/api/media/collect/add":
            case "/api/media/collect/cancel":
                return status(mark(q.get("contentId"), "collected", "collectCount", path.endsWith("add")));
            case "/api/media/follow/add":
            case "/api/media/follow/cancel":
                // No check is made that the account exists; any mediaId given is added to or
                // removed from the followed set.
                if (q.get("mediaId") == null) {
                    return null;
                }
                if (path.endsWith("add")) {
                    followedMedia.add(q.get("mediaId"));
                } else {
                    followedMedia.remove(q.get("mediaId"));
                }
                return status(new JsonObject());
            case "/api/subscribe/hot":
                // An empty or missing categoryId keeps every account's items; otherwise the item's
                // account must carry that category.
                String hotCategory = q.getOrDefault("categoryId", "");
                return pageOf(hot(item -> hotCategory.isEmpty()
                        || hotCategory.equals(string(account(mediaId(item)), "category"))), q);
            case "/api/subscribe/search":
                // The keyword matches, ignoring case, either the item title or its account name;
                // items come most read first.
                String key = String.valueOf(q.get("keyword")).toLowerCase();
                return pageOf(hot(item -> string(item, "title").toLowerCase().contains(key)
                        || string(item.getAsJsonObject("media"), "mediaName").toLowerCase().contains(key)), q);
            case "/api/subscribe/follow":
                String category = q.getOrDefault("categoryId", "");
                // Only items of followed accounts, optionally narrowed by category, most read
                // first.
                return pageOf(hot(item -> followedMedia.contains(mediaId(item))
                        && (category.isEmpty() || category.equals(string(account(mediaId(item)), "category")))), q);
            case "/api/subscribe/recommend":
                // Accounts whose recommend flag is true; the list is not paged.
                return accounts(account -> account.has("recommend") && account.get("recommend").getAsBoolean());
            case "/api/subscribe/media/search":
                String name = String.valueOf(q.get("keyword")).toLowerCase();
                return accounts(account -> string(account, "name").toLowerCase().contains(name));
            case "/api/media/contents/type":
                // contentTypes is a comma-separated list; a 0 among them matches every type of
                // that account's items.
                Set<String> types = new HashSet<>(java.util.Arrays.asList(String.valueOf(q.get("contentTypes")).split(",")));
                return page(item -> mediaId(item).equals(q.get("mediaId"))
                        && (types.contains("0") || types.contains(string(item, "contentType"))), q);
            case "/api/media/contents/category":
                String categoryId = q.getOrDefault("categoryId", "");
                // Here categoryId is compared with the item's channelId, not with the account
                // category.
                return page(item -> mediaId(item).equals(q.get("mediaId"))
                        && (categoryId.isEmpty() || categoryId.equals(string(item, "channelId"))), q);
            case "/api/media/contents/relation":
                JsonObject owner = account(q.get("mediaId"));
                if (owner == null) {
                    return null;
                }
                // Items of other accounts that share the owner's category; items with no account
                // are left out, and an unknown owner gives 404.
                return page(item -> !mediaId(item).isEmpty() && !mediaId(item).equals(q.get("mediaId"))
                        && string(owner, "category").equals(string(account(mediaId(item)), "category")), q);
            case "/api/news/article":
                return article(q.get("id"));
            case "/api/news/nrr/numbers":
                return nrrNumbers(q.get("contentIds"));
            case "/api/news/topic/group/contents":
                JsonObject group = topicGroup(q.get("groupId"));
                if (group == null) {
                    return null;
                }
                // A topic channel's items are the ids listed in its group, paged like any list.
                Set<String> groupIds = ids(group.getAsJsonArray("items"));
                return page(item -> groupIds.contains(string(item, "id")), q);
            case "/api/news/topic/contents":
                JsonObject topic = topic(q.get("topicId"));
                if (topic == null) {
                    return null;
                }
                // topicId is the id of the news item that carries the topic.
                Set<String> topicIds = ids(topic.getAsJsonArray("items"));
                return page(item -> topicIds.contains(string(item, "id")), q);
            case "/signapi/sign/getSimpleInfoById":
                return signInInfo(q.get("id"));
            default:
                return null;
        }
    }

    // ---- channels ----

    /** A channel by its code: its id, or the alias the app asks for its children by. */
    private static JsonObject findChannel(JsonArray list, String code) {
        // Depth-first: a channel is matched before its children, and an earlier sibling's subtree
        // before later siblings.
        for (JsonElement e : list) {
            JsonObject channel = e.getAsJsonObject();
            if (code.equals(string(channel, "id")) || code.equals(string(channel, "alias"))) {
                return channel;
            }
            JsonArray children = channel.getAsJsonArray("children");
            JsonObject found = children == null ? null : findChannel(children, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A ChannelListResult: the channels without their children, with where their info lives. */
    private static JsonObject channelList(JsonArray source) {
        JsonArray list = new JsonArray();
        for (JsonElement e : source) {
            // The copy keeps the loaded tree intact; removing children from it only affects the
            // answer.
            JsonObject channel = e.getAsJsonObject().deepCopy();
            JsonArray children = (JsonArray) channel.remove("children");
            // isShowSub is 1 only when the channel has at least one child.
            channel.addProperty("isShowSub", children != null && children.size() > 0 ? 1 : 0);
            // Built from the id, never the alias; the info route finds a channel by either.
            channel.addProperty("channelInfoJsonPath", "json/channel/" + string(channel, "id") + "/info.json");
            list.add(channel);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** The channels' pop-up and floating adverts, each picture served by this server. */
    private JsonArray adverts() {
        JsonArray list = new JsonArray();
        for (JsonElement e : pops) {
            // Copied so the floatUrl added below does not change the loaded pops data.
            JsonObject entry = e.getAsJsonObject().deepCopy();
            JsonObject pop = entry.getAsJsonObject("pop");
            // The advert picture is the generated PNG named after the advertBean id.
            pop.addProperty("floatUrl", imageUrl(string(pop.getAsJsonObject("advertBean"), "id")));
            list.add(entry);
        }
        return list;
    }

    // ---- news ----

    /** A channel's banner item: shown in its banner, not in its list. */
    private static boolean isBanner(JsonObject item) {
        // An item without banner, or with it false, belongs to the list.
        return item.has("banner") && item.get("banner").getAsBoolean();
    }

    private JsonObject styleCardPage(Map<String, String> q) {
        // The first news item whose styleCard has the requested id decides the card's items; no
        // such card gives 404.
        for (JsonElement e : news) {
            JsonObject card = e.getAsJsonObject().getAsJsonObject("styleCard");
            if (card != null && string(card, "id").equals(q.get("styleCardId"))) {
                Set<String> ids = ids(card.getAsJsonArray("items"));
                return page(item -> ids.contains(string(item, "id")), q);
            }
        }
        return null;
    }

    /** A NewsContentResult: page pageNum (from 1) of pageSize (10) of the items that match. */
    private JsonObject page(Predicate<JsonObject> filter, Map<String, String> q) {
        JsonArray all = new JsonArray();
        for (JsonElement e : news) {
            if (filter.test(e.getAsJsonObject())) {
                all.add(e);
            }
        }
        return pageOf(all, q);
    }

    /** A NewsContentResult: page pageNum (from 1) of pageSize (10) of these items. */
    private JsonObject pageOf(JsonArray all, Map<String, String> q) {
        // A missing or non-numeric pageNum gives 1 and pageSize 10; zero or negative values are
        // raised to 1, which also keeps the page count from dividing by zero.
        int pageNum = Math.max(1, number(q.get("pageNum"), 1));
        int pageSize = Math.max(1, number(q.get("pageSize"), 10));
        JsonArray list = new JsonArray();
        // Example: 23 items, pageSize 10 and pageNum 3 run i from 20 to 22, three items; pageNum 5
        // starts at 40, past the end, and gives an empty list.
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(item(all.get(i).getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNum", pageNum);
        result.addProperty("pageSize", pageSize);
        result.addProperty("total", all.size());
        // Rounds up: 23 items at 10 per page give (23 + 9) / 10 = 3 pages; no items give 0.
        result.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        return result;
    }

    /** A NewsItemBean: the data item with its current counts, cover and the nested bean of its type. */
    private JsonObject item(JsonObject data) {
        String id = string(data, "id");
        // Current counts come from the properties, so praises and reads made since start show in
        // every list.
        JsonObject props = properties(id);
        JsonObject item = data.deepCopy();
        // The nested objects and raw counts leave the top level; they reappear below as a typed
        // bean or as praiseCount and visitCount.
        item.remove("media");
        item.remove("topic");
        item.remove("styleCard");
        item.remove("service");
        item.remove("readCount");
        item.remove("collectCount");
        item.addProperty("contentId", id);
        item.addProperty("praiseCount", props.get("praiseCount").getAsInt());
        item.addProperty("visitCount", props.get("readCount").getAsInt());
        item.addProperty("mCoverImg_s", imageUrl(id));
        int type = data.get("contentType").getAsInt();
        // Content types 1, 2, 3 and 13 always get an article bean, even with media; other types
        // take the first of media, styleCard, service or topic the item has, and an item with none
        // gets no bean.
        if (type == 1 || type == 2 || type == 3 || type == 13) {
            item.add("articleBean", summary(data));
        } else if (data.has("media")) {
            JsonObject media = summary(data);
            // The account's own fields are added over the summary, so a field present in both
            // takes the account's value.
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("media").entrySet()) {
                media.add(e.getKey(), e.getValue());
            }
            media.addProperty("coverImg_s", imageUrl(id));
            media.addProperty("praiseCount", props.get("praiseCount").getAsInt());
            // Flags are sent as 1 or 0.
            media.addProperty("isPraise", props.get("praise").getAsBoolean() ? 1 : 0);
            media.addProperty("isSubScribe", followedMedia.contains(string(media, "mediaId")) ? 1 : 0);
            item.add("mediaBean", media);
        } else if (data.has("styleCard")) {
            JsonObject card = data.getAsJsonObject("styleCard").deepCopy();
            // The card's item ids become full items, in news.json order.
            card.add("contentList", items(ids((JsonArray) card.remove("items"))));
            item.add("styleCardBean", card);
        } else if (data.has("service")) {
            item.add("serviceBean", data.get("service"));
        } else if (data.has("topic")) {
            JsonObject topic = summary(data);
            JsonArray contents = items(ids(data.getAsJsonObject("topic").getAsJsonArray("items")));
            topic.add("contentList", contents);
            // The same item list serves as both contents and covers.
            topic.add("coverList", contents);
            item.add("topicBean", topic);
        }
        return item;
    }

    /** A nested bean: a cover and every field the data item has, its nested objects apart. */
    private JsonObject summary(JsonObject data) {
        // The cover is set first, so a data field of the same name replaces it; nested objects
        // such as media or topic are skipped, arrays and plain values kept.
        JsonObject bean = object("mCoverImg_s", imageUrl(string(data, "id")));
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonObject()) {
                bean.add(e.getKey(), e.getValue());
            }
        }
        return bean;
    }

    /**
     * Follows news.json order, not the order of the ids, and an id with no item is dropped.
     */
    private JsonArray items(Set<String> ids) {
        JsonArray list = new JsonArray();
        for (JsonElement e : news) {
            if (ids.contains(string(e.getAsJsonObject(), "id"))) {
                list.add(item(e.getAsJsonObject()));
            }
        }
        return list;
    }

    private String imageUrl(String id) {
        // The picture route builds a PNG for any valid name, so every id gets a cover.
        return getAddress() + "/img/" + id + ".png";
    }

    // ---- media accounts ----

    private static String mediaId(JsonObject item) {
        JsonObject media = item.getAsJsonObject("media");
        // An item without a media object has an empty account id, which matches no account.
        return media == null ? "" : string(media, "mediaId");
    }

    private JsonObject account(String id) {
        for (JsonElement e : media) {
            if (string(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // Null for an unknown account id.
        return null;
    }

    /** The media accounts' items that match, the most read first. */
    private JsonArray hot(Predicate<JsonObject> filter) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : news) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("media") && filter.test(item)) {
                found.add(item);
            }
        }
        // Descending by current read count: b minus a puts the larger count first, and ties keep
        // news.json order since List.sort is stable.
        found.sort((a, b) -> properties(string(b, "id")).get("readCount").getAsInt()
                - properties(string(a, "id")).get("readCount").getAsInt());
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return all;
    }

    /** A SubscribeRecommendListResult: the accounts that match, each with whether it is followed. */
    private JsonObject accounts(Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : media) {
            JsonObject account = e.getAsJsonObject();
            if (filter.test(account)) {
                JsonObject bean = object("id", string(account, "id"));
                bean.addProperty("name", string(account, "name"));
                // The head picture is the generated PNG named after the account id.
                bean.addProperty("headImg", getAddress() + "/img/" + string(account, "id") + ".png");
                bean.addProperty("isSubscribe", followedMedia.contains(string(account, "id")) ? 1 : 0);
                list.add(bean);
            }
        }
        JsonObject result = new JsonObject();
        // This result carries success true and the whole list, without paging.
        result.addProperty("success", true);
        result.add("list", list);
        return result;
    }

    // ---- topics ----

    /** The topic data of the item with this id, or null. */
    private JsonObject topic(String id) {
        for (JsonElement e : news) {
            JsonObject item = e.getAsJsonObject();
            // The topic is found by the id of the news item that holds it.
            if (item.has("topic") && string(item, "id").equals(id)) {
                return item.getAsJsonObject("topic");
            }
        }
        return null;
    }

    /** A topic channel (a group of a topic's items) by its id, or null. */
    private JsonObject topicGroup(String id) {
        for (JsonElement e : news) {
            JsonObject topic = e.getAsJsonObject().getAsJsonObject("topic");
            JsonArray groups = topic == null ? null : topic.getAsJsonArray("groups");
            // Items without a topic, or topics without groups, are skipped; the first group with
            // the id in any topic wins.
            for (JsonElement g : groups == null ? new JsonArray() : groups) {
                if (string(g.getAsJsonObject(), "id").equals(id)) {
                    return g.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A TopicDetailJsonResponse: the topic's head (with the version asked for, else 1) and a page of its items. */
    private JsonObject topicDetail(String id, Map<String, String> q) {
        JsonObject topic = topic(id);
        if (topic == null) {
            return null;
        }
        JsonObject detail = object("id", id);
        detail.addProperty("detailJsonPath", "json/topic/" + id + "/detail.json");
        // A missing or unreadable version parses to 0 and is raised to 1; larger values are echoed
        // back.
        detail.addProperty("version", Math.max(1L, parseLong(q.get("version"))));
        Set<String> ids = ids(topic.getAsJsonArray("items"));
        JsonObject page = page(item -> ids.contains(string(item, "id")), q);
        JsonObject result = new JsonObject();
        result.add("topicDetail", detail);
        // Only the page number and its items are passed on; the page's total and pages are
        // dropped.
        result.add("pageNum", page.get("pageNum"));
        result.add("contentList", page.get("list"));
        return result;
    }

    // ---- NRR items: their number is the praise count ----

    /** A NewsArticleBean of an item; an NRR item's labels hold "nrr" with its number and goal. */
    private JsonObject article(String id) {
        for (JsonElement e : news) {
            JsonObject data = e.getAsJsonObject();
            if (string(data, "id").equals(id)) {
                JsonObject article = summary(data);
                if (data.has("nrr")) {
                    JsonObject labels = new JsonObject();
                    // num is the current praise count as text, so each NRR praise moves it up;
                    // maxNum is the item's nrrMaxNum, empty when not set.
                    JsonObject nrr = object("num", String.valueOf(properties(id).get("praiseCount").getAsInt()));
                    nrr.addProperty("maxNum", string(data, "nrrMaxNum"));
                    labels.add("nrr", nrr);
                    article.add("lables", labels);
                }
                return article;
            }
        }
        return null;
    }

    private JsonObject nrrNumbers(String contentIds) {
        JsonObject numbers = new JsonObject();
        for (String id : String.valueOf(contentIds).split(",")) {
            // Entries may be id_contentType; only the part before the first underscore is looked
            // up, and unknown ids are skipped.
            JsonObject props = properties(id.split("_")[0]);
            if (props != null) {
                // Keys are the bare ids and values the counts as text.
                numbers.addProperty(string(props, "id"), String.valueOf(props.get("praiseCount").getAsInt()));
            }
        }
        return numbers;
    }

    /** A NewsNRRPraiseData: isAttend 1 when the item was praised already (the praise is not counted twice). */
    private JsonObject nrrPraise(String id) {
        JsonObject props = id == null ? null : properties(id);
        if (props == null) {
            return null;
        }
        // Read before marking: for example, praiseCount 5 and not yet praised gives 6 and isAttend
        // 0; a second call keeps 6 and gives isAttend 1.
        boolean attended = props.get("praise").getAsBoolean();
        mark(id, "praise", "praiseCount", true);
        JsonObject result = new JsonObject();
        result.addProperty("status", 200);
        result.addProperty("isAttend", attended ? 1 : 0);
        return result;
    }

    // ---- properties ----

    /** The properties of a content, or null when no item has that id. */
    private JsonObject properties(String id) {
        // Built on first use and kept, so later changes last for the server's life; an unknown id
        // is searched again on every call and stays null.
        JsonObject props = properties.get(id);
        if (props == null) {
            for (JsonElement e : news) {
                JsonObject item = e.getAsJsonObject();
                // The loop does not stop at the first match; with duplicate ids the last item's
                // counts are kept.
                if (string(item, "id").equals(id)) {
                    props = new JsonObject();
                    props.addProperty("id", id);
                    // Counts are read as text and parsed; a missing or non-integer count starts at
                    // 0.
                    props.addProperty("praiseCount", number(string(item, "praiseCount"), 0));
                    props.addProperty("collectCount", number(string(item, "collectCount"), 0));
                    props.addProperty("readCount", number(string(item, "readCount"), 0));
                    props.addProperty("praise", false);
                    props.addProperty("collected", false);
                    properties.put(id, props);
                }
            }
        }
        return props;
    }

    /** A read of one content: its read count goes up by one. */
    private JsonObject read(String id) {
        JsonObject props = id == null ? null : properties(id);
        if (props != null) {
            // The stored object itself is updated and returned with the new count.
            props.addProperty("readCount", props.get("readCount").getAsInt() + 1);
        }
        return props;
    }

    private JsonObject propertiesList(String contentIds, boolean withMarks) {
        JsonArray list = new JsonArray();
        for (String id : String.valueOf(contentIds).split(",")) {
            // the app asks for "id_contentType" entries
            JsonObject props = properties(id.split("_")[0]);
            if (props != null) {
                // A copy, so dropping the marks for the simple route leaves the stored properties
                // whole.
                props = props.deepCopy();
                if (!withMarks) {
                    props.remove("praise");
                    props.remove("collected");
                }
                list.add(props);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** Sets or clears a mark (praise, collected); its count follows. Answers the content's id. */
    private JsonObject mark(String id, String mark, String count, boolean on) {
        JsonObject props = id == null ? null : properties(id);
        if (props == null) {
            return null;
        }
        // Only a real change moves the count, so adding twice counts once and cancelling an
        // unmarked content changes nothing.
        if (props.get(mark).getAsBoolean() != on) {
            props.addProperty(mark, on);
            // The count is clamped at 0.
            props.addProperty(count, Math.max(0, props.get(count).getAsInt() + (on ? 1 : -1)));
        }
        // Answers only the id; callers read null as unknown content.
        return object("id", id);
    }

    private static JsonObject status(JsonObject done) {
        if (done == null) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", 200);
        result.addProperty("message", "ok");
        return result;
    }

    // ---- sign-in ----

    /** A SignInActivityResponse: the rule's id and how many days were signed in. */
    private JsonObject signInInfo(String id) {
        // Records are keyed by the rule id; a missing id, or one without records, gives 404.
        JsonArray records = id == null ? null : signIn.getAsJsonObject("records").getAsJsonArray(id);
        if (records == null) {
            return null;
        }
        JsonObject result = object("id", id);
        // Signed-in days are the number of records for that rule.
        result.addProperty("signInDays", records.size());
        return result;
    }

    // ---- helpers ----

    /** A plain picture for a cover, its colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        // A 160 by 90 picture of one colour.
        BufferedImage picture = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 8 bits of the name's hash, so a given name always gets the
        // same colour.
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                picture.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static Set<String> ids(JsonArray array) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : array) {
            // Each array entry is read as text, so numeric ids match the string ids of items.
            ids.add(e.getAsString());
        }
        return ids;
    }

    private static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key or JSON null gives an empty string, never null.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String value, int defValue) {
        try {
            // Integer.parseInt throws NumberFormatException for null too, so a missing parameter
            // also yields the default.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // Missing or unreadable values give 0.
            return 0;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                // Splits at the first = only, so a value may contain =; a key with no = maps to an
                // empty string.
                String[] kv = pair.split("=", 2);
                // Decoded after splitting, so encoded & and = stay inside values; a repeated key
                // keeps its last value, and + decodes to a space.
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
