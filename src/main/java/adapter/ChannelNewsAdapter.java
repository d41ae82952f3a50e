package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.core.holder.CityInfoPortHolder;
import com.dravator.basic.core.holder.CloudRctStyleHolder;
import com.dravator.basic.core.holder.CombinationStyleHolder;
import com.dravator.basic.core.holder.HjTopicStyleHolder;
import com.dravator.basic.core.holder.NewsCardViewHolder;
import com.dravator.basic.core.holder.NewsFlashHotHolder;
import com.dravator.basic.core.holder.NewsFlashInsertHolder;
import com.dravator.basic.core.holder.NewsFlashPicsHolder;
import com.dravator.basic.core.holder.NewsFourPicHolder;
import com.dravator.basic.core.holder.NewsHorVideoStyle1Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsMultiChannel3_2Holder;
import com.dravator.basic.core.holder.NewsMultiChannelHolder;
import com.dravator.basic.core.holder.NewsMultiChannelV2BaseHolder;
import com.dravator.basic.core.holder.NewsNRRPicHolder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoCQLJHolder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle2Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle3Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle4Holder;
import com.dravator.basic.core.holder.NewsStyleCardTitleHolder;
import com.dravator.basic.core.holder.NewsSubRecommendHolder;
import com.dravator.basic.core.holder.NewsSubscribeLiveHolder;
import com.dravator.basic.core.holder.NewsSubscribeQAHolder;
import com.dravator.basic.core.holder.NewsSubscribeTakeHandHolder;
import com.dravator.basic.core.holder.NewsThreePicHolder;
import com.dravator.basic.core.holder.NewsThreePicL1R2Holder;
import com.dravator.basic.core.holder.NewsTopicOnlyImageHolder;
import com.dravator.basic.core.holder.NewsTwoPicHolder;
import com.dravator.basic.core.holder.VerticalVideoHolder;
import com.dravator.basic.core.holder.NewsTwoVerticalPhotoHolder;
import com.dravator.basic.core.holder.TopicChannelHolder;
import com.dravator.basic.core.holder.TopicFlashHolder;
import com.dravator.basic.core.holder.TopicNoPicHolder;
import com.dravator.basic.core.holder.TopicWithPicRootHolder;
import com.dravator.basic.core.holder.TopicWithPicRootJiaXiuHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news list adapter of every channel list. Each item gets a style, and each style one item holder and
 * one layout:
 * <ul>
 * <li>a style card (content type 20): {@link #STYLE_CARD} plus the card's type (the CARD_* constants);</li>
 * <li>a love-donation item ({@code isNRR()}): {@link #STYLE_NRR};</li>
 * <li>a media account's question and answer: {@link #STYLE_SUBSCRIBE_QA};</li>
 * <li>a topic (content type 6) by its cover style: {@link #STYLE_TOPIC_COVER} plus the cover style;</li>
 * <li>otherwise the item's list pattern ({@code mListpattern}).</li>
 * </ul>
 * A style no holder has joined shows as {@link #STYLE_TEXT}: title, time and source.
 */
public class ChannelNewsAdapter extends ClickableAdapter<NewsItemBean> {

    public static final int PAYLOAD_PAUSE = 1001;
    public static final int PAYLOAD_RESUME = 1002;
    public static final int PAYLOAD_NRR = 1003;
    public static final int PAYLOAD_NRR_LOVE = PAYLOAD_NRR;
    public static final int PAYLOAD_FOLLOW = 1005;
    public static final int PAYLOAD_AUDIO = 1006;
    public static final int PAYLOAD_PROPERTIES = 1007;
    public static final int PAYLOAD_STYLE_CARD = 1008;
    public static final int PAYLOAD_REFRESH = 1009;
    public static final int PAYLOAD_UPDATE_DATA = PAYLOAD_STYLE_CARD;
    public static final int PAYLOAD_REFRESH_PAGES = 1011;
    public static final int PAYLOAD_REFRESH_ITEMS = 1012;
    public static final int PAYLOAD_REFRESH_VIEWS = 1013;
    public static final int PAYLOAD_ROLL_START = 1014;
    public static final int PAYLOAD_ROLL_STOP = 1015;
    public static final int PAYLOAD_ROLL_PAUSE = 1016;
    public static final int PAYLOAD_ROLL_RESUME = 1017;
    public static final int PAYLOAD_LIVE_PROGRAM_TYPE = 1018;

    /** Title, time and source only. */
    public static final int STYLE_TEXT = 0;
    /** List patterns with pictures. */
    public static final int STYLE_THREE_PIC = 3;
    public static final int STYLE_TWO_PIC = 5;
    public static final int STYLE_FOUR_PIC = 6;
    public static final int STYLE_THREE_PIC_L1R2 = 8;
    /** Video rows: an inline player with the title over its cover, one with a praise/comment/share bar under it. */
    public static final int STYLE_HOR_VIDEO = 9;
    public static final int STYLE_HOR_VIDEO_BAR = 10;
    /** A vertical (9:16) video cover with up to three tags. */
    public static final int STYLE_VERTICAL_VIDEO = 11;
    /** A media account's live item: cover, live state badge, account and follow button. */
    public static final int STYLE_SUBSCRIBE_LIVE = 12;
    /** A media account's take-hand (9:16) item: cover and title with its live state icon. */
    public static final int STYLE_SUBSCRIBE_TAKE_HAND = 13;
    public static final int STYLE_NRR = 1000;
    /** A media account's question and answer ({@code isSubscribeQA()}). */
    public static final int STYLE_SUBSCRIBE_QA = 1200;
    public static final int STYLE_TOPIC_COVER = 1100;
    /** A topic with its cover items in a strip. */
    public static final int STYLE_TOPIC_COVER_LIST = STYLE_TOPIC_COVER + 1;
    /** A topic with its contents in a two-column grid. */
    public static final int STYLE_TOPIC_CHANNEL = STYLE_TOPIC_COVER + 2;
    /** A topic shown as its cover picture only. */
    public static final int STYLE_TOPIC_ONLY_IMAGE = STYLE_TOPIC_COVER + 3;
    public static final int STYLE_CARD = 2000;

    /** Style card types (StyleCardBean.cardType). Types 8, 10, 11 and 16 show no "more" link. */
    public static final int CARD_FLASH_HOT = 1;
    public static final int CARD_FLASH_PICS = 2;
    /** Its rows are news items of their own (their counts are asked for with the list's). */
    public static final int CARD_COMBINATION = 3;
    /** Media accounts to follow (the subscribe list's "recommend follow" card). */
    public static final int CARD_SUB_RECOMMEND = 4;
    public static final int CARD_FLASH_INSERT = 5;
    public static final int CARD_FLASH_STYLE2 = 6;
    public static final int CARD_FLASH_STYLE3 = 7;
    public static final int CARD_TWO_VERTICAL_PHOTO = 8;
    public static final int CARD_FLASH_STYLE4 = 9;
    public static final int CARD_MULTI_CHANNEL_V2 = 10;
    public static final int CARD_MULTI_CHANNEL_3_2 = 11;
    public static final int CARD_MULTI_CHANNEL = 13;
    public static final int CARD_TOPIC_FLASH = 14;
    public static final int CARD_TOPIC_NO_PIC = 15;
    public static final int CARD_CITY_INFO_PORT = 16;
    public static final int CARD_TOPIC_WITH_PIC = 17;
    public static final int CARD_TOPIC_WITH_PIC_JIA_XIU = 18;
    public static final int CARD_CLOUD_RCT = 19;
    public static final int CARD_TITLE = 20;
    /** Video cards: a strip of horizontal videos, one of small (vertical) videos, and a headerless video strip. */
    public static final int CARD_HOR_VIDEO = 22;
    public static final int CARD_SMALL_VIDEO = 12;
    public static final int CARD_HOR_VIDEO_NO_HEADER = 21;

    /**
     * The kind of list: 107 a channel list whose items the user may close, 111 a media account's own
     * list (praise counts shown).
     */
    public int adapterType;

    private final SparseArray<BaseItemHolder<ChannelNewsAdapter, XYBaseViewHolder, NewsItemBean>> holders = new SparseArray<>();
    private final SparseIntArray layouts = new SparseIntArray();
    private final Map<String, NewsPropertiesBean> properties = new HashMap<>();
    private final Map<String, JsonObject> nrrData = new HashMap<>();
    private ChannelBean channel;
    private boolean mediaMode;
    private boolean hasAreaHeader;
    private int pageIdentityHashCode;
    private String pageTag;

    public ChannelNewsAdapter(Context context) {
        super(0);
        addStyle(STYLE_TEXT, R.layout.item_news_text, new NewsCardViewHolder(this));
        addStyle(STYLE_THREE_PIC, R.layout.item_news_three_pic, new NewsThreePicHolder(this));
        addStyle(STYLE_TWO_PIC, R.layout.item_news_two_pic, new NewsTwoPicHolder(this));
        addStyle(STYLE_FOUR_PIC, R.layout.item_news_four_pic, new NewsFourPicHolder(this));
        addStyle(STYLE_THREE_PIC_L1R2, R.layout.item_news_three_pic_l1r2, new NewsThreePicL1R2Holder(this));
        addStyle(STYLE_HOR_VIDEO, R.layout.item_news_hor_video_style1, new NewsHorVideoStyle1Holder(this));
        addStyle(STYLE_HOR_VIDEO_BAR, R.layout.item_news_hor_video_style2, new NewsHorVideoStyle2Holder(this));
        addStyle(STYLE_VERTICAL_VIDEO, R.layout.item_news_vertical_video, new VerticalVideoHolder(this));
        addStyle(STYLE_NRR, R.layout.item_news_nrr_pic, new NewsNRRPicHolder(this));
        addStyle(STYLE_SUBSCRIBE_LIVE, R.layout.item_news_subscribe_live, new NewsSubscribeLiveHolder(this));
        addStyle(STYLE_SUBSCRIBE_TAKE_HAND, R.layout.item_news_subscribe_take_hand, new NewsSubscribeTakeHandHolder(this));
        addStyle(STYLE_SUBSCRIBE_QA, R.layout.item_news_subscribe_qa, new NewsSubscribeQAHolder(this));
        addStyle(STYLE_TOPIC_ONLY_IMAGE, R.layout.item_news_topic_only_image, new NewsTopicOnlyImageHolder(this));
        addStyle(STYLE_TOPIC_COVER_LIST, R.layout.item_news_hj_topic, new HjTopicStyleHolder(this));
        addStyle(STYLE_TOPIC_CHANNEL, R.layout.item_topic_channel, new TopicChannelHolder(this));
        addCard(CARD_FLASH_HOT, R.layout.item_news_flash_hot, new NewsFlashHotHolder(this));
        addCard(CARD_FLASH_PICS, R.layout.item_news_flash_pics, new NewsFlashPicsHolder(this));
        addCard(CARD_COMBINATION, R.layout.item_news_combination, new CombinationStyleHolder(this));
        addCard(CARD_SUB_RECOMMEND, R.layout.item_news_sub_recommend, new NewsSubRecommendHolder(this));
        addCard(CARD_FLASH_INSERT, R.layout.item_news_flash_insert, new NewsFlashInsertHolder(this));
        addCard(CARD_FLASH_STYLE2, R.layout.item_news_flash_style2, new NewsRecommendFlashStyle2Holder(this));
        addCard(CARD_FLASH_STYLE3, R.layout.item_news_flash_style3, new NewsRecommendFlashStyle3Holder(this));
        addCard(CARD_TWO_VERTICAL_PHOTO, R.layout.item_news_two_vertical_photo, new NewsTwoVerticalPhotoHolder(this));
        addCard(CARD_FLASH_STYLE4, R.layout.item_news_flash_style4, new NewsRecommendFlashStyle4Holder(this));
        addCard(CARD_MULTI_CHANNEL_V2, R.layout.item_news_multi_channel_v2, new NewsMultiChannelV2BaseHolder(this));
        addCard(CARD_MULTI_CHANNEL_3_2, R.layout.item_news_multi_channel_3_2, new NewsMultiChannel3_2Holder(this));
        addCard(CARD_MULTI_CHANNEL, R.layout.item_news_multi_channel, new NewsMultiChannelHolder(this));
        addCard(CARD_TOPIC_FLASH, R.layout.item_topic_flash, new TopicFlashHolder(this));
        addCard(CARD_TOPIC_NO_PIC, R.layout.item_topic_no_pic, new TopicNoPicHolder(this));
        addCard(CARD_CITY_INFO_PORT, R.layout.item_news_city_info_port, new CityInfoPortHolder(this));
        addCard(CARD_TOPIC_WITH_PIC, R.layout.item_topic_with_pic_root, new TopicWithPicRootHolder(this));
        addCard(CARD_TOPIC_WITH_PIC_JIA_XIU, R.layout.item_topic_with_pic_root, new TopicWithPicRootJiaXiuHolder(this));
        addCard(CARD_CLOUD_RCT, R.layout.item_news_cloud_rct, new CloudRctStyleHolder(this));
        addCard(CARD_TITLE, R.layout.item_news_style_card_title, new NewsStyleCardTitleHolder(this));
        addCard(CARD_HOR_VIDEO, R.layout.item_news_recommend_hor_video, new NewsRecommendHorizontalVideoHolder(this));
        addCard(CARD_SMALL_VIDEO, R.layout.item_news_recommend_ver_video, new NewsRecommendVerticalVideoHolder(this));
        addCard(CARD_HOR_VIDEO_NO_HEADER, R.layout.item_news_hor_video_cqlj, new NewsRecommendHorizontalVideoCQLJHolder(this));
    }

    private void addCard(int cardType, int layout, BaseItemHolder<ChannelNewsAdapter, XYBaseViewHolder, NewsItemBean> holder) {
        addStyle(STYLE_CARD + cardType, layout, holder);
    }

    private void addStyle(int style, int layout, BaseItemHolder<ChannelNewsAdapter, XYBaseViewHolder, NewsItemBean> holder) {
        holders.put(style, holder);
        layouts.put(style, layout);
    }

    /** The style of an item, before falling back to {@link #STYLE_TEXT}. */
    public int getItemStyle(NewsItemBean item) {
        if (item.getContentType() == 20 && item.getStyleCardBean() != null) {
            return STYLE_CARD + item.getStyleCardBean().getCardType();
        }
        if (item.isNRR()) {
            return STYLE_NRR;
        }
        if (item.isSubscribeQA()) {
            return STYLE_SUBSCRIBE_QA;
        }
        if (item.getContentType() == 6 && item.getTopicBean() != null && item.getTopicBean().getCoverStyle() != 0) {
            return STYLE_TOPIC_COVER + item.getTopicBean().getCoverStyle();
        }
        return item.getMListpattern();
    }

    @Override
    protected int getDefItemViewType(int position) {
        int style = getItemStyle(getData().get(position));
        return holders.get(style) != null ? style : STYLE_TEXT;
    }

    @Override
    protected XYBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        holders.get(holder.getItemViewType()).bindData(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item, List<?> payloads) {
        holders.get(holder.getItemViewType()).bindDataPayloads(holder, item,
                holder.getLayoutPosition() - getHeaderLayoutCount(), (List<Object>) payloads);
    }

    /** Rows with a horizontal list follow a sideways scroll of the page. */
    public void setScrollHor(int dx) {
        for (int i = 0; i < holders.size(); i++) {
            holders.valueAt(i).setScrollHor(dx);
        }
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    /** The list starts with a local channel's area header. */
    public void setHasAreaHeader(boolean hasAreaHeader) {
        this.hasAreaHeader = hasAreaHeader;
    }

    public String getSourceChannelId() {
        return channel == null ? null : channel.getId();
    }

    public String getSourceChannelName() {
        return channel == null ? null : channel.getName();
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setListType(int listType) {
        this.adapterType = listType;
    }

    public int getListType() {
        return adapterType;
    }

    /** A media account's own list: the items need not show whose they are. */
    public void setMediaMode(boolean mediaMode) {
        this.mediaMode = mediaMode;
    }

    public boolean isHideSubscribeInfo() {
        return mediaMode;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public NewsPropertiesBean getProperties(NewsItemBean item) {
        return getPropertiesById(item.getId());
    }

    /** The fetched properties of an item, else the counts it came with. */
    public NewsPropertiesBean getPropertiesById(String id) {
        NewsPropertiesBean bean = properties.get(id);
        if (bean == null) {
            int index = indexOfItem(id);
            bean = new NewsPropertiesBean(id, index < 0 ? null : getData().get(index));
        }
        return bean;
    }

    /** Keeps the properties and repaints the item's counts. */
    public void updateProperties(NewsPropertiesBean bean) {
        properties.put(bean.getId(), bean);
        notifyItem(bean.getId(), PAYLOAD_PROPERTIES);
    }

    public void setPropertiesResult(NewsPropertiesResult result) {
        if (result != null && result.getList() != null) {
            for (NewsPropertiesBean bean : result.getList()) {
                updateProperties(bean);
            }
        }
    }

    /** The love-donation state of an item ("nrr": goal, count, times); values given join those kept. */
    public void setNrrData(String id, JsonObject data) {
        JsonObject kept = nrrData.computeIfAbsent(id, key -> new JsonObject());
        data.entrySet().forEach(entry -> kept.add(entry.getKey(), entry.getValue()));
        notifyItem(id, PAYLOAD_NRR);
    }

    public JsonElement getNrrData(String id) {
        return nrrData.get(id);
    }

    /** Repaints the row of the item with this id, when the list holds it. */
    private void notifyItem(String id, int payload) {
        int index = indexOfItem(id);
        if (index >= 0) {
            notifyItemChanged(index + getHeaderLayoutCount(), payload);
        }
    }

    private int indexOfItem(String id) {
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    /** The page the list belongs to (analytics, and the tag the rows' video players carry). */
    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    /** The page tag given, else the channel's id (the list page's video tag); never null. */
    public String getPageTag() {
        if (pageTag != null) {
            return pageTag;
        }
        return channel == null || channel.getId() == null ? "" : channel.getId();
    }

    /** The list type and media mode, for a list shown inside one of this list's rows. */
    public DisplayConfig getDisplayConfig() {
        return new DisplayConfig(adapterType, mediaMode);
    }

    public void setDisplayConfig(DisplayConfig config) {
        if (config != null) {
            adapterType = config.adapterType;
            mediaMode = config.hideSubscribeInfo;
        }
    }
}
