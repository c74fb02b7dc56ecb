package cn.albevo.photo.scanner.rai.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.scanner.photo.app.shared.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void addOpensTheDialogWhichNeedsContentAndClosesOnSubmit() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("暂无反馈消息", activity.hintView.getText().toString());
        activity.addContainer.performClick();
        assertTrue(activity.feedbackDialog.dialog.isShowing());

        activity.feedbackDialog.dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈内容不能为空", ToastUtil.textView.getText().toString());
        assertTrue(activity.feedbackDialog.dialog.isShowing());

        activity.feedbackDialog.contentEdit.setText("修复后的照片不够清晰");
        activity.feedbackDialog.dialog.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.feedbackDialog.dialog.isShowing());
    }
}
