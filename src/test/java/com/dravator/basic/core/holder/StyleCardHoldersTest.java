/*
 * Exercises ChannelNewsAdapter's style cards (content type 20) in a Robolectric-hosted list, built
 * from single-quoted JSON. Each test checks which views a card type fills, how many entries its
 * nested list, pager or flipper holds, and which screen a tap or an overscroll starts. card() and
 * news() build the JSON, and the other holder tests reuse them. show() hands the cards to the
 * adapter and lays them out in a ListHost, and started() reads each launched Intent. The last two
 * tests build the opened activity and wait for rows that the TestServer rule serves, since those
 * titles appear in no card JSON.
 */
package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dravator.basic.main.activity.InnerModule46ChannelActivityTest.rows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.main.activity.FlyCardActivity;
import com.dravator.basic.main.activity.StyleCardMoreActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import adapter.ChannelNewsAdapter;
import app.news.NewsFragment;
import hj.FlyCardFragment;
import host.Routes;
import host.TestServer;
import newsadapter.PicNewsAdapter;
import source.SourceType;

/** Style cards (content type 20) in ChannelNewsAdapter: flash, photo, multi-channel and combination cards. */
@RunWith(RobolectricTestRunner.class)
public class StyleCardHoldersTest {

    /**
     * Serves the news that the FlyCardActivity and StyleCardMoreActivity screens load; the titles
     * those tests expect come from here, not from news().
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * JUnit creates a fresh instance for each test, so every test gets a new host and a new
     * adapter bound to that host's activity.
     */
    private final ListHost host = new ListHost();
    private final ChannelNewsAdapter adapter = new ChannelNewsAdapter(host.activity);

    @Before
    public void routes() throws ReflectiveOperationException {
        // Maps the route paths that card taps navigate to before any test runs, so a tap shows up
        // as a started Intent that started() can read.
        Routes.useThisApplication();
        Routes.toPlainActivity("main", "/main/InnerModule46ChannelActivity");
        Routes.toPlainActivity("news", "/news/webDetail", "/news/TopicDetailActivity");
    }

    /** A style card of this type; fields of its StyleCardBean as JSON (single quotes). */
    static String card(int type, String fields) {
        // For example, card(5, "'channelCode':'insert2'") yields
        // {'id':'card5','contentType':20,'styleCardBean':{'id':'sc5','cardType':5,'channelCode':'insert2'}}.
        // An empty fields string adds no comma, so the JSON stays valid. Two cards of the same
        // type share the ids card<type> and sc<type>.
        return "{'id':'card" + type + "','contentType':20,'styleCardBean':{'id':'sc" + type + "','cardType':" + type
                + (fields.isEmpty() ? "" : "," + fields) + "}}";
    }

    /** n news items n1..n<n>. */
    static String news(int n) {
        // news(2) gives [{'id':'n1','title':'News 1','longTitle':'Long
        // 1','contentType':1,'sourceName':'Daily'},{...'n2'...}], and news(0) gives "[]".
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            // The comma goes only before the second and later items, so the array has no leading
            // comma.
            json.append(i > 1 ? "," : "").append("{'id':'n").append(i).append("','title':'News ").append(i)
                    .append("','longTitle':'Long ").append(i).append("','contentType':1,'sourceName':'Daily'}");
        }
        return json.append("]").toString();
    }

    private void show(String... cards) {
        // Each card becomes one element of a single array, so the row positions used in assertions
        // follow the order of the arguments.
        adapter.setList(ListHost.items("[" + String.join(",", cards) + "]"));
        host.show(adapter);
    }

    private RecyclerView list(int position, int id) {
        return host.row(position).findViewById(id);
    }

    private Intent started() {
        // A launch may go through the activity or through the application context, so both are
        // checked. Robolectric removes the Intent it returns, so each call yields the next launch,
        // or null if there is none.
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void flashCardsListTheirEntriesAndOpenThem() {
        // Several counts are capped below the content given: 7 news on the first type 1 card show
        // as 3 entries, 4 news on type 5 show as 2, and 5 news on type 7 show as 3. The second
        // type 1 card has a head image but no title flag. The type 16 card builds its flipper from
        // cityInfoPortBeans instead of contentList.
        show(card(1, "'title':'Hot','isShowTitle':1,'readNum':3,'contentList':" + news(7)),
                card(1, "'headImg':'http://img/hot.png','contentList':" + news(2)),
                card(5, "'channelCode':'insert2','contentList':" + news(4)),
                card(6, "'contentList':" + news(2)),
                card(7, "'contentList':" + news(5)),
                card(9, "'contentList':" + news(3)),
                card(16, "'cityInfoPortBeans':[{'id':'c1','title':'Post','type':2}]"),
                card(9, "'contentList':" + news(1)));
        // The label and "more" text come from the holder, not from the card's 'Hot' title.
        assertEquals("热点", host.text(0, R.id.tv_label));
        assertEquals("更多", host.text(0, R.id.recommend_more));
        assertEquals(3, list(0, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals("查看榜单", host.text(1, R.id.recommend_more));
        // INVISIBLE rather than GONE, so the hidden title still keeps its space in the header.
        assertEquals(View.INVISIBLE, host.row(1).findViewById(R.id.tv_title).getVisibility());
        assertTrue(host.shown(1, R.id.iv_hot));
        assertEquals(2, list(2, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals(2, list(3, R.id.rv_flash).getAdapter().getItemCount());
        assertEquals(3, list(4, R.id.recycler_view).getAdapter().getItemCount());
        // Three news on the type 9 card become three flipper children, and the flipper is already
        // running after binding.
        ViewFlipper notices = host.row(5).findViewById(R.id.homepage_notice_vf);
        assertEquals(3, notices.getChildCount());
        assertTrue(notices.isFlipping());
        ViewFlipper posts = host.row(6).findViewById(R.id.homepage_notice_vf);
        assertEquals(1, posts.getChildCount());

        // The child at index 1 carries news n2, so the tap must pass that item's id as contentId.
        list(0, R.id.recycler_view).getChildAt(1).performClick();
        assertEquals("n2", started().getStringExtra("contentId"));
        notices.getChildAt(2).performClick();
        assertEquals("n3", started().getStringExtra("contentId"));
        posts.getChildAt(0).performClick();
        // The opened URI ends with the post's type 2 and id c1.
        assertTrue(started().getDataString().endsWith("detailType=2&detailId=c1"));
    }

    @Test
    public void titleBarShowsImageTitleLogoOrLabelAndMoreByType() {
        // Covers five headers. A plain title shows tv_title; an imageTitle swaps it for the image
        // layout; a type 15 card shows a label; a logo replaces that label; and a type 8 photo
        // card hides the whole header and its "more" link.
        show(card(20, "'title':'Plain','isShowTitle':1"),
                card(20, "'title':'Pic','isShowTitle':1,'imageTitle':'http://img/t.png'"),
                card(15, "'title':'Topic','isShowTitle':1,'contentList':" + news(2)),
                card(15, "'title':'Logo','isShowTitle':1,'logo':'http://img/l.png','contentList':" + news(2)),
                card(8, "'title':'Photos','photoCarouselCardBeans':[{'title':'A'},{'title':'B'}]"));
        assertEquals("Plain", host.text(0, R.id.tv_title));
        assertFalse(host.shown(0, R.id.tv_label));
        assertFalse(host.shown(0, R.id.layout_image_title));
        assertTrue(host.shown(0, R.id.recommend_more));
        assertFalse(host.shown(1, R.id.tv_title));
        assertTrue(host.shown(1, R.id.layout_image_title));
        assertEquals("专题", host.text(2, R.id.tv_label));
        assertTrue(host.shown(3, R.id.iv_subscribe_logo));
        assertFalse(host.shown(3, R.id.tv_label));
        assertFalse(host.shown(4, R.id.ll_header));
        assertFalse(host.shown(4, R.id.recommend_more));
        // Two photoCarouselCardBeans give two child views in the vertical photo layout.
        assertEquals(2, list(4, R.id.rl_photo_two_vertical).getChildCount());

        host.row(2).findViewById(R.id.ll_header).performClick();
        // The header tap hands the whole StyleCardBean to the next screen as a parcelable extra,
        // so its title survives the trip.
        StyleCardBean opened = started().getParcelableExtra("styleCardBean");
        assertEquals("Topic", opened.getTitle());
    }

    @Test
    public void stripWithoutTitleOpensMoreWhenPulledPastItsEnd() {
        // With twelve items and isShowTitle 0 there is no header to tap, so "more" is reached only
        // by overscrolling the strip.
        show(card(15, "'title':'Strip','isShowTitle':0,'contentList':" + news(12)));
        host.pullPastEnd(0, R.id.rv_topic);
        StyleCardBean opened = started().getParcelableExtra("styleCardBean");
        assertEquals("Strip", opened.getTitle());
    }

    @Test
    public void reboundCardsListAndOpenTheCardNowShown() {
        Routes.toPlainActivity("subscribe", "/subscribe/StyleCardMediaActivity");
        // Builds twelve media entries m1..m12 with subscriber names M1..M12 for the type 4 card.
        StringBuilder media = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            media.append(i > 1 ? "," : "").append("{'id':'m").append(i).append("','subscribeBean':{'name':'M").append(i).append("'}}");
        }
        media.append("]");
        // The adapter is shown while still empty. Both lists that follow are then bound into the
        // same rows, so each holder is bound first to "Old" and then rebound to "New".
        host.show(adapter);
        for (String name : new String[]{"Old", "New"}) {
            String pull = "'title':'" + name + "','isShowTitle':0,'contentList':";
            // The type 4 card is written by hand so that its bean id equals the name ("Old", then
            // "New"), which the styleCardId check relies on. The type 7 card gets 2 news first and
            // 5 after the rebind, and the type 2 card takes the name as its channelId.
            adapter.setList(ListHost.items("[" + String.join(",", card(15, pull + news(12)), card(22, pull + news(12)),
                    card(12, pull + news(12)), "{'id':'card4','contentType':20,'styleCardBean':{'id':'" + name
                            + "','cardType':4,'isShowTitle':0,'contentList':" + media + "}}",
                    card(7, "'contentList':" + news(name.equals("New") ? 5 : 2)),
                    card(2, "'channelId':'" + name + "','channelCode':'pic_3_4','contentList':" + news(2))) + "]"));
            host.layout();
        }
        // Strip view ids for positions 0 to 2, which hold the card types 15, 22 and 12.
        int[] strips = {R.id.rv_topic, R.id.recyclerView, R.id.recyclerView};
        for (int position = 0; position < strips.length; position++) {
            host.pullPastEnd(position, strips[position]);
            // Each pull must open the card bound last, not the one the holder first received.
            assertEquals("New", ((StyleCardBean) started().getParcelableExtra("styleCardBean")).getTitle());
        }
        host.pullPastEnd(3, R.id.recyclerView);
        // The type 4 card passes only its bean id as styleCardId, rather than the whole bean.
        assertEquals("New", started().getStringExtra("styleCardId"));
        // After the rebind the type 7 list shows 3 of its 5 news, so its count follows the new
        // card and not the first bind's 2.
        assertEquals(3, list(4, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals("New", ((PicNewsAdapter) list(5, R.id.recycler_view).getAdapter()).getChannelId());
    }


    @Test
    public void multiChannelCardsPageTheirChannelsAndPlaceTheCarousel() {
        // Five channel entries, shared by the type 13 and type 11 cards.
        String cards = "[{'channelCode':'c1'},{'channelCode':'c2'},{'channelCode':'c3'},{'channelCode':'c4'},{'channelCode':'c5'}]";
        String carousel = "'carouselList':[{'title':'P1'},{'title':'P2'}]";
        show(card(13, "'photoCarouselCardBeans':" + cards),
                card(11, "'photoCarouselCardBeans':" + cards),
                card(10, "'showCarousel':1,'carouselPosition':1," + carousel),
                card(10, "'showCarousel':1,'carouselPosition':2," + carousel),
                card(10, "'showCarousel':0," + carousel));
        ViewPager2 pages = host.row(0).findViewById(R.id.viewPager2_carousel);
        // The type 13 card spreads its five channels over two carousel pages, and its "more"
        // button opens the first channel, c1.
        assertEquals(2, pages.getAdapter().getItemCount());
        host.row(0).findViewById(R.id.fl_more).performClick();
        assertEquals("c1", started().getStringExtra("channelCode"));

        // The type 11 card puts all five channels in an indicator list and hides its pager;
        // tapping the entry at index 3 opens c4.
        assertEquals(5, list(1, R.id.rvIndicator).getAdapter().getItemCount());
        assertFalse(host.shown(1, R.id.viewPager2));
        list(1, R.id.rvIndicator).getChildAt(3).performClick();
        assertEquals("c4", started().getStringExtra("channelCode"));

        // On type 10 cards, carouselPosition 1 shows the top photo, 2 shows the bottom one, and
        // showCarousel 0 shows neither.
        assertTrue(host.shown(2, R.id.cv_photo_top));
        assertFalse(host.shown(2, R.id.cv_photo_bottom));
        assertFalse(host.shown(3, R.id.cv_photo_top));
        assertTrue(host.shown(3, R.id.cv_photo_bottom));
        assertFalse(host.shown(4, R.id.cv_photo_top) || host.shown(4, R.id.cv_photo_bottom));
    }

    @Test
    public void combinationCardListsItsNewsButNotNestedCards() {
        // The middle entry is itself a style card (contentType 20). It is left out, so three
        // entries become two rows, and "B" moves to index 1.
        show(card(3, "'contentList':[{'id':'a','title':'A','contentType':1,'mListpattern':1},"
                + "{'id':'inner','contentType':20},{'id':'b','title':'B','contentType':1,'mListpattern':1}]"),
                card(3, "'contentList':" + news(2)));
        RecyclerView rows = list(0, R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("B", ((android.widget.TextView) rows.getChildAt(1).findViewById(R.id.tv_news_title)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals("b", started().getStringExtra("contentId"));
        // Tapping a row inside the card records the card's styleCardBean id (sc3) as the current
        // source id.
        assertEquals("sc3", SourceType.currentId);

        // a payload for the first card reaches its own rows
        List<Object> repainted = new ArrayList<>();
        // Records every payload that the inner list's adapter reports for a range change.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                repainted.add(payload);
            }
        });
        // The payload goes to the outer position, and host.layout() runs the rebind. The check
        // then requires exactly one inner change that carries the same payload.
        adapter.notifyItemChanged(0, ChannelNewsAdapter.PAYLOAD_PROPERTIES);
        host.layout();
        assertEquals(List.of(ChannelNewsAdapter.PAYLOAD_PROPERTIES), repainted);
    }

    @Test
    public void flashPicsTitleOpensTheCardsChannelWithItsNewsFromTheServer() throws Exception {
        // A type 2 card whose header should open FlyCardActivity; its own news are not what the
        // opened screen shows.
        show(card(2, "'title':'Topics','isShowTitle':1,'channelId':'topic','channelCode':'topic','contentList':" + news(3)));
        host.row(0).findViewById(R.id.ll_header).performClick();
        Intent intent = started();
        assertEquals(FlyCardActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the started activity from the captured Intent, so the extras the header tap put
        // in reach the fragment.
        FlyCardActivity activity = Robolectric.buildActivity(FlyCardActivity.class, intent).setup().get();
        FlyCardFragment page = (FlyCardFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.dravator.basic.main.R.id.fl_content);
        // Waits until the fragment has a view and rows. The first title comes from the server, not
        // from the card's "News 1".
        TestServer.await(() -> page.getView() != null && !rows(page).getData().isEmpty());
        assertEquals("Hospital opens new wing", ((NewsItemBean) rows(page).getData().get(0)).getTitle());
    }

    @Test
    public void topicCardTitleOpensTheCardsListThatPagesThroughItsContents() throws Exception {
        // The fields add a second 'id' key inside the styleCardBean, next to the one card()
        // writes.
        show(card(15, "'id':'card1','title':'Picks','isShowTitle':1,'channelId':'home','contentList':" + news(2)));
        host.row(0).findViewById(R.id.ll_header).performClick();
        Intent intent = started();
        assertEquals(StyleCardMoreActivity.class.getName(), intent.getComponent().getClassName());

        StyleCardMoreActivity activity = Robolectric.buildActivity(StyleCardMoreActivity.class, intent).setup().get();
        NewsFragment page = (NewsFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.dravator.basic.main.R.id.fl_content);
        // The first response fills ten rows. onLoadMore then fetches the next page, which brings
        // the total to twelve, with the twelfth title also from the server.
        TestServer.await(() -> page.getView() != null && rows(page).getData().size() == 10);
        assertEquals("Museum shows ancient ceramics", ((NewsItemBean) rows(page).getData().get(0)).getTitle());
        page.onLoadMore((SmartRefreshLayout) page.requireView().findViewById(R.id.refresh_layout));
        TestServer.await(() -> rows(page).getData().size() == 12);
        assertEquals("Spring festival draws crowds", ((NewsItemBean) rows(page).getData().get(11)).getTitle());
    }
}
