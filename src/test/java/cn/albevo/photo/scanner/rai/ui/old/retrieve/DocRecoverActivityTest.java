/*
 * Covers the document recovery screen. Of the seeded files only the pdf is listed, and a row click
 * hands that file to an outside viewer. The recover button is then walked through the login and
 * charge checks. DateFormatUtils keys are changed between clicks to move from no login, to logged
 * in but charged, to free. The final confirm must copy the file to the save folder and open the
 * result screen.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import common.app.storage.DateFormatUtils;
import core.base.app.main.common.config.PathConfig;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class DocRecoverActivityTest {

    @Test
    public void listsDocumentsOpensOneWithAViewerAndChecksItsRecovery() throws Exception {
        File report = RecoverTestFiles.external("Documents/report.pdf");
        RecoverTestFiles.external("Music/song.mp3");
        DocRecoverActivity activity = Robolectric.buildActivity(DocRecoverActivity.class).setup().get();
        Wait.until(() -> activity.linearLayout2.getVisibility() == View.GONE);
        // The mp3 seeded next to it is not a document, so only one row remains.
        assertEquals(1, activity.fileAdapter.getItemCount());
        assertEquals("report.pdf", activity.fileAdapter.getItem(0).getName());
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        View row = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;

        row.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer receives a content URI from the app's file provider, not a plain file path.
        assertEquals("content://pic.shartine.mobile.fileprovider/external/Documents/report.pdf", viewer.getDataString());

        // 收费、未登录、没有登录页地址：什么也不打开
        Thread.sleep(350);
        row.findViewById(R.id.tv_recover).performClick();
        // With no token and no login_url stored, the click starts nothing and shows no dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(RecoverTestFiles.latestDialogText());
        DateFormatUtils.put("token", "t");
        Thread.sleep(350);
        row.findViewById(R.id.tv_recover).performClick();
        assertEquals("文档恢复属于会员功能，开通会员后可立即恢复。", RecoverTestFiles.latestDialogText());
        // 不收费：直接到确认框
        DateFormatUtils.putInt("is_charge", 0);
        // The membership prompt is closed before the next recover click.
        activity.myBaseHitDialog1.dialog.dismiss();
        Thread.sleep(350);
        row.findViewById(R.id.tv_recover).performClick();
        assertEquals("确定恢复该文档吗？", RecoverTestFiles.latestDialogText());
        activity.MyBaseHitDialog2.tvDetermine.performClick();
        // Confirming writes an identical copy named report.pdf under PathConfig.savePath.
        assertArrayEquals(Files.readAllBytes(report.toPath()), Files.readAllBytes(new File(PathConfig.savePath, "report.pdf").toPath()));
        assertEquals(RecoverResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
