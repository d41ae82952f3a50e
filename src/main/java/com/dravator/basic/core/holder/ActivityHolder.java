/*
 * Binds one live-activity list row: it shows the HTML title with an indented first line and picks
 * the row's tag background from the activity type.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

import adapter.ActivityListAdapter;

import dimen.DensityUtils;

public class ActivityHolder extends BaseItemHolder<ActivityListAdapter, XYBaseViewHolder, LiveActivityListResult> {
    public ActivityHolder(ActivityListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, LiveActivityListResult item, int position) {
        // Html.fromHtml turns the markup into styled text, and copying it into a SpannableString
        // allows the indent span to cover the whole title.
        SpannableString titleSpan = new SpannableString(Html.fromHtml(item.getTitle()));
        // The first line is indented by 38 dp converted to pixels; later lines are not indented.
        LeadingMarginSpan.Standard leading = new LeadingMarginSpan.Standard(DensityUtils.dipToPx(38.0F), 0);
        titleSpan.setSpan(leading, 0, titleSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);  //0-end  第一行缩进 其他行不缩进 第二个为顶部后缩进 前面为0  后面负数 是全部缩进

        TextView textView = helper.getTextView(R.id.tv_title);
        textView.setText(titleSpan);
        textView.setVisibility(View.VISIBLE);
        int activityType = item.getType();
        // Types 1 and 7 show vote, 2 and 6 entry, 3 survey and 4 lottery. Any other value falls
        // back to the answer drawable.
        switch (activityType) {
            case 1:
            case 7:
                helper.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
                break;
            case 2:
            case 6:
                helper.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 3:
                helper.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
                break;
            case 4:
                helper.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_lottery);
                break;
            default:
                helper.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_answer);
                break;
        }
    }
}
