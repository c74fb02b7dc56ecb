/*
 * Checks the result screen for both values of key_type: 0 shows the recovery texts and 1 shows the
 * export texts. The top-left button only finishes the screen, while btn_back also starts the main
 * activity before finishing.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pic.shartine.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class RecoverResultActivityTest {

    /**
     * Builds the activity with key_type set and runs it through setup, so its views are ready.
     */
    private RecoverResultActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoverResultActivity.class).putExtra("key_type", type);
        return Robolectric.buildActivity(RecoverResultActivity.class, intent).setup().get();
    }

    private String text(RecoverResultActivity activity, int id) {
        // Reads the text of a view by id; that view must exist and must be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRecoverOrExportTextsAndBothBackButtonsLeave() {
        RecoverResultActivity recovered = open(0);
        assertEquals("恢复成功", text(recovered, R.id.tv_navigation_bar_center));
        assertEquals("文件恢复成功", text(recovered, R.id.tv_content));
        recovered.findViewById(R.id.iv_navigation_bar_left).performClick();
        assertTrue(recovered.isFinishing());

        RecoverResultActivity exported = open(1);
        assertEquals("导出成功", text(exported, R.id.tv_navigation_bar_center));
        assertEquals("文件导出成功", text(exported, R.id.tv_content));
        exported.findViewById(R.id.btn_back).performClick();
        // btn_back must start the main activity as well as finish this screen.
        assertEquals("cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity",
                shadowOf(exported).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exported.isFinishing());
    }
}
