package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.config.ImageLoader;

/**
 * The full-height player of vertical video lists over the GSY player: a cover, buttons at the side (channel home,
 * praise, full-screen play) and a bottom block with the author, the title, the description's expand text and the
 * seek bar. Plain: nothing is decoded or played.
 */
public class XYVerticalPlayer extends StandardGSYVideoPlayer {

    private final ImageView cover;
    private final View channelHomeBtn;
    private final View alreadyPraiseBtn;
    private final View fullPlayButton;
    private final LinearLayout clBottomContent;
    private final TextView tvAuthor;
    private final TextView tvTitle;
    private final TextView tvDescription;
    private final TextView tvExpandCollapse;
    private final View groupSeekProgress;
    private String itemId;

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RelativeLayout overlay = new RelativeLayout(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        channelHomeBtn = addTo(side, new ImageView(context));
        alreadyPraiseBtn = addTo(side, new ImageView(context));
        fullPlayButton = addTo(side, new ImageView(context));
        RelativeLayout.LayoutParams sideParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sideParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        sideParams.addRule(RelativeLayout.CENTER_VERTICAL);
        overlay.addView(side, sideParams);
        clBottomContent = new LinearLayout(context);
        clBottomContent.setOrientation(LinearLayout.VERTICAL);
        tvAuthor = addTo(clBottomContent, new TextView(context));
        tvTitle = addTo(clBottomContent, new TextView(context));
        tvDescription = addTo(clBottomContent, new TextView(context));
        tvExpandCollapse = addTo(clBottomContent, new TextView(context));
        groupSeekProgress = addTo(clBottomContent, new View(context));
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        overlay.addView(clBottomContent, bottomParams);
    }

    private static <T extends View> T addTo(LinearLayout parent, T child) {
        parent.addView(child);
        return child;
    }

    public void setShowChannelHomeBtn(boolean show) {
        channelHomeBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowAlreadyPraiseBtn(boolean show) {
        alreadyPraiseBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowFullPlayButton(boolean show) {
        fullPlayButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The item the player shows (praise and share of the player go to it). */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /** The bottom block's texts: author, title, description (an empty text hides its line). */
    public void setBottomInfo(String author, String title, String description) {
        setLine(tvAuthor, author);
        setLine(tvTitle, title);
        setLine(tvDescription, description);
    }

    private static void setLine(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** On a detail page the description may be expanded; in a list its expand text is hidden. */
    public void setDetailed(boolean detailed) {
        tvExpandCollapse.setVisibility(detailed ? View.VISIBLE : View.GONE);
    }

    public void loadCover(String url, int placeholderRes) {
        ImageLoader.loadImage(1, getContext(), cover, url, 0, null, placeholderRes, placeholderRes);
    }

    public TextView getTvExpandCollapse() {
        return tvExpandCollapse;
    }

    public View getGroupSeekProgress() {
        return groupSeekProgress;
    }

    /** The bottom block (RelativeLayout params: its margins may be changed, then refreshBottomLayout). */
    public View getClBottomContent() {
        return clBottomContent;
    }

    public void refreshBottomLayout() {
        clBottomContent.requestLayout();
    }

    /** Shows the bottom block (infoVisibility) and sets the start button (startVisibility). */
    public void showCoverInfo(int startVisibility, int infoVisibility) {
        mStartButton.setVisibility(startVisibility);
        clBottomContent.setVisibility(infoVisibility);
    }

    public void hideCoverInfo(int infoVisibility) {
        clBottomContent.setVisibility(infoVisibility);
    }

    /** The cover hides while the video plays and comes back when it stops. */
    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        cover.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        cover.setVisibility(View.VISIBLE);
    }
}
