/*
 * Shared helpers for the recovery screen tests. They seed files under Robolectric's external
 * storage directory, grant the storage permissions, simulate a long press, and read the text of
 * the newest dialog or of the app's toast view. Tests keep the returned File objects to compare
 * saved copies byte for byte.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scanner.photo.app.shared.util.ToastUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import pic.shartine.mobile.R;

/** Files on Robolectric's external storage, the storage permission, and the latest dialog's text. */
class RecoverTestFiles {

    /**
     * Creates any missing parent folders. A .jpg or .png name gets a 40×30 red bitmap in PNG
     * format, even when the name ends in .jpg. Any other name gets 2048 zero bytes. An existing
     * file at the path is overwritten.
     */
    static File external(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        if (path.endsWith(".jpg") || path.endsWith(".png")) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
        }
        return file;
    }

    static void grantStorage() {
        // Grants both read and write external storage to the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The app's own toast shows its text in ToastUtil's view. */
    static String toastText() {
        // Reads ToastUtil's static text view, so the result is the text of the last toast shown
        // through it.
        return ToastUtil.textView.getText().toString();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves main-looper time on by one second while the finger is still down, past the
        // long-press time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the up event posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the latest one is closed, so tests can
        // assert that a click showed nothing.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString() : null;
    }
}
