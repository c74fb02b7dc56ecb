/*
 * Lists user feedback entries, each with its question, its reply and their times, and cuts long
 * text to three lines behind an expand/collapse button. convert hides both more-buttons, then
 * posts setExpandableText for the question, and for the reply when the status is 2, so measuring
 * waits until the text views have a width. The two click listeners keep the expanded state on each
 * UserFeedbackListBean, so a row bound again comes back in the same state.
 */
package cn.albevo.photo.scanner.rai.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.albevo.photo.scanner.rai.core.bean.my.UserFeedbackListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.app.storage.DateFormatUtils;

import java.util.List;

import cn.albevo.photo.scanner.rai.listener.DebouncedClickListener;

import pic.shartine.mobile.R;

public class FeedBackListAdapter extends BaseQuickAdapter<UserFeedbackListBean, BaseViewHolder> {
    public FeedBackListAdapter(@Nullable List<UserFeedbackListBean> data) {
        super(R.layout.item_feedback_list, data);
    }


    /**
     * Measures content with the view's own Paint against its current width. It then either sets
     * the full text, or trims the text to three lines plus an ellipsis and shows the more-button
     * with the label and arrow that match isExpansion. It needs getWidth() to return the laid-out
     * width, which is why convert reaches it through post.
     */
    public void setExpandableText(String content, TextView contentView, TextView expandText, ImageView expandIcon, boolean isExpansion) {
        float textLength = contentView.getPaint().measureText(content);
        // Example: with a width of 300, an 800 px text is shown whole (800 / 3 ≈ 267 ≤ 300), but a
        // 1000 px text is trimmed.
        int width = contentView.getWidth();
        // When the text is at most three line-widths long, it is shown whole, without the more-button.
        if (width >= textLength / 3) {
            contentView.setText(content);
            return;
        }
        // Longer text gets the more-button, which is hidden again on every bind.
        ((View) expandText.getParent()).setVisibility(View.VISIBLE);
        String fullContent = content;
        float shownTextLength = contentView.getPaint().measureText(content);
        float ellipsisLength = contentView.getPaint().measureText("...");
        // Trim until the text plus the ellipsis fits into three lines
        while ((width * 3 - shownTextLength - 80) <= ellipsisLength) {
            // Drops one char per pass and measures again. With width 300 and a 12 px ellipsis, the
            // loop stops once the text measures under 900 - 80 - 12 = 808 px.
            content = content.substring(0, content.length() - 1);
            shownTextLength = contentView.getPaint().measureText(content);
        }
        contentView.setText(content + "...");
        // An expanded item shows its whole text again.
        if (isExpansion) {
            contentView.setText(fullContent);
            // 收起 is the collapse label and 展开全部 the show-all label, and the arrow icon flips with
            // them.
            expandText.setText("收起");
            expandIcon.setImageResource(R.mipmap.item_msg_more_up);
        } else {
            expandText.setText("展开全部");
            expandIcon.setImageResource(R.mipmap.item_msg_more);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserFeedbackListBean item) {
        LinearLayout ll_more_q = helper.getView(R.id.ll_more_q);
        LinearLayout ll_more_a = helper.getView(R.id.ll_more_a);
        TextView tv_q = helper.getView(R.id.tv_q);
        TextView tv_a = helper.getView(R.id.tv_a);
        TextView tv_expand_q = helper.getView(R.id.tv_expand_q);
        TextView tv_expand_a = helper.getView(R.id.tv_expand_a);
        ImageView iv_expand_q = helper.getView(R.id.iv_expand_q);
        ImageView iv_expand_a = helper.getView(R.id.iv_expand_a);
        // A recycled row may still show the previous item's button, so both start hidden before
        // the deferred measuring decides.
        ll_more_q.setVisibility(View.GONE);
        ll_more_a.setVisibility(View.GONE);
        final Runnable questionTextTask = new Runnable() {
            @Override
            public void run() {
                setExpandableText(item.getContent(), tv_q, tv_expand_q, iv_expand_q, item.isExpansionQ());
            }
        };
        // Posted rather than called directly so it runs after tv_q has been laid out. The runnable
        // reads isExpansionQ when it runs, not when it is posted.
        tv_q.post(questionTextTask);
        // Status 2 marks a replied entry, which gets dark text, a visible reply time and the same
        // deferred three-line handling. Any other status shows the red 待回复 (awaiting reply)
        // placeholder and hides the reply time.
        if (item.getStatus() == 2) {
            tv_a.setTextColor(Color.parseColor("#222222"));
            helper.setVisible(R.id.tv_a_time, true);
            final Runnable answerTextTask = new Runnable() {
                @Override
                public void run() {
                    setExpandableText(item.getReply(), tv_a, tv_expand_a, iv_expand_a, item.isExpansionA());
                }
            };
            tv_a.post(answerTextTask);
        } else {
            tv_a.setText("待回复");
            tv_a.setTextColor(Color.parseColor("#FA2222"));
            helper.setVisible(R.id.tv_a_time, false);
        }
        // The stored times are multiplied by 1000L, in long arithmetic, to give formatDate
        // milliseconds. The reply time is set even while it is hidden.
        helper.setText(R.id.tv_q_time, DateFormatUtils.formatDate(item.getCreate_time() * 1000L));
        helper.setText(R.id.tv_a_time, DateFormatUtils.formatDate(item.getUpdate_time() * 1000L));
        // A new listener is made on each bind and holds this row's bean and views, so a click acts
        // on the item the row currently shows.
        QuestionClickListener questionClickListener = new QuestionClickListener(item, tv_q, tv_expand_q, iv_expand_q, ll_more_q);
        ll_more_q.setOnClickListener(questionClickListener);
        // Only replied entries get an answer listener. For other entries the answer button stays
        // hidden.
        if (item.getStatus() == 2) {
            AnswerClickListener answerClickListener = new AnswerClickListener(item, tv_a, tv_expand_a, iv_expand_a, ll_more_a);
            ll_more_a.setOnClickListener(answerClickListener);
        }
    }

    /**
     * Toggles the question's expanded flag on the bean and redraws tv_q to match. Clicks arrive in
     * onMultiClick, the DebouncedClickListener callback.
     */
    public class QuestionClickListener extends DebouncedClickListener {

        public final UserFeedbackListBean itemBean;

        public final TextView tv_q;

        public final TextView tv_expand_q;

        public final ImageView iv_expand_q;

        public final LinearLayout ll_more_q;

        public QuestionClickListener(UserFeedbackListBean item, TextView tv_q, TextView tv_expand_q, ImageView iv_expand_q, LinearLayout ll_more_q) {
            super();
            itemBean = item;
            this.tv_q = tv_q;
            this.tv_expand_q = tv_expand_q;
            this.iv_expand_q = iv_expand_q;
            this.ll_more_q = ll_more_q;
        }

        @Override
        public void onMultiClick(View v) {
            // The flag is flipped first, so the branch reads the new state. True shows the full
            // text with the collapse label, and false trims it again.
            itemBean.setExpansionQ(!itemBean.isExpansionQ());
            if (itemBean.isExpansionQ()) {
                tv_q.setText(itemBean.getContent());
                tv_expand_q.setText("收起");
                iv_expand_q.setImageResource(R.mipmap.item_msg_more_up);
            } else {
                // Collapsing reuses the measuring path with false, which cuts the text back to
                // three lines and restores the show-all label and the down arrow.
                setExpandableText(itemBean.getContent(), tv_q, tv_expand_q, iv_expand_q, false);
            }
        }
    }

    /**
     * Does the same toggle as QuestionClickListener, applied to the reply text and the
     * isExpansionA flag.
     */
    public class AnswerClickListener extends DebouncedClickListener {

        public final UserFeedbackListBean itemBean;

        public final TextView tv_a;

        public final TextView tv_expand_a;

        public final ImageView iv_expand_a;

        public final LinearLayout ll_more_a;

        public AnswerClickListener(UserFeedbackListBean item, TextView tv_a, TextView tv_expand_a, ImageView iv_expand_a, LinearLayout ll_more_a) {
            super();
            itemBean = item;
            this.tv_a = tv_a;
            this.tv_expand_a = tv_expand_a;
            this.iv_expand_a = iv_expand_a;
            this.ll_more_a = ll_more_a;
        }

        @Override
        public void onMultiClick(View v) {
            itemBean.setExpansionA(!itemBean.isExpansionA());
            if (itemBean.isExpansionA()) {
                tv_a.setText(itemBean.getReply());
                tv_expand_a.setText("收起");
                iv_expand_a.setImageResource(R.mipmap.item_msg_more_up);
            } else {
                setExpandableText(itemBean.getReply(), tv_a, tv_expand_a, iv_expand_a, false);
            }
        }
    }
}
