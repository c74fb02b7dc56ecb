/*
 * Robolectric tests for the feedback screen. The first drives the add-feedback dialog through an
 * empty submit, which must keep it open and show a toast, and then a filled submit, which closes
 * it once the main looper runs. The second binds a single long feedback item to the screen's list.
 * It checks that the question truncates and expands, that the expanded state survives a rebind of
 * the same row, and that the answer time appears once the item has a reply.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.scanner.photo.app.shared.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import cn.albevo.photo.scanner.rai.adapter.FeedBackListAdapter;
import cn.albevo.photo.scanner.rai.core.bean.my.UserFeedbackListBean;
import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void addOpensTheDialogWhichNeedsContentAndClosesOnSubmit() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With no feedback loaded, the empty-list hint reads "暂无反馈消息" (no feedback messages yet).
        assertEquals("暂无反馈消息", activity.hintView.getText().toString());
        activity.addContainer.performClick();
        assertTrue(activity.feedbackDialog.dialog.isShowing());

        activity.feedbackDialog.dialog.findViewById(R.id.tv_submit).performClick();
        // The empty submit is rejected with the "反馈内容不能为空" (content cannot be empty) toast, read
        // through ToastUtil's shared text view, and the dialog stays up.
        assertEquals("反馈内容不能为空", ToastUtil.textView.getText().toString());
        assertTrue(activity.feedbackDialog.dialog.isShowing());

        activity.feedbackDialog.contentEdit.setText("修复后的照片不够清晰");
        activity.feedbackDialog.dialog.findViewById(R.id.tv_submit).performClick();
        // The dismissal after a valid submit only takes effect once the main looper is drained, so
        // the looper is idled before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.feedbackDialog.dialog.isShowing());
    }

    @Test
    public void longTextExpandsStaysExpandedOnRebindAndAnAnswerShowsItsTime() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        UserFeedbackListBean item = new UserFeedbackListBean();
        // 400 copies of a ten-character phrase give 4000 characters, enough for the collapsed
        // question to end in "..." and for the more control to be visible.
        String content = String.join("", Collections.nCopies(400, "修复后的照片不够清晰"));
        item.setContent(content);
        item.setStatus(1);
        FeedBackListAdapter adapter = new FeedBackListAdapter(Collections.singletonList(item));
        activity.recyclerView.setAdapter(adapter);
        // Idling lets the RecyclerView lay out its single row, so getChildAt(0) returns it.
        shadowOf(Looper.getMainLooper()).idle();
        View row = activity.recyclerView.getChildAt(0);
        TextView question = row.findViewById(R.id.tv_q);
        // Status 1 carries no reply, so the answer time starts INVISIBLE; after the switch to
        // status 2 with a reply it must become VISIBLE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_a_time).getVisibility());
        View more = row.findViewById(R.id.ll_more_q);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertTrue(question.getText().toString().endsWith("..."));

        more.performClick();
        assertEquals(content, question.getText().toString());
        item.setStatus(2);
        item.setReply("已优化");
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows that the existing row view was rebound in place, so the full text and
        // the "收起" (collapse) label must survive the bind.
        assertSame(row, activity.recyclerView.getChildAt(0));
        assertEquals(content, question.getText().toString());
        assertEquals("收起", ((TextView) row.findViewById(R.id.tv_expand_q)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_a_time).getVisibility());
    }
}
