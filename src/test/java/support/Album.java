package support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.R;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Album's picker page as a user meets it: started from the intent the app sent, over the media store. */
public class Album {

    /**
     * Puts the photo in the media store, as Android's scanner would, opens the page, ticks the photo
     * and taps the page's finish button; returns the path the media store gave the photo.
     */
    public static String pick(Intent intent, String title, File photo) throws Exception {
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (photo.exists()) { // else the media store lists a photo whose file is gone
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(Files.readAllBytes(photo.toPath()));
            }
        }
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        Toolbar toolbar = album.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle().toString());
        RecyclerView list = album.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount()
                && list.getChildAt(list.getChildCount() - 1).findViewById(R.id.check_box) != null);
        if (photo.exists()) { // the app's loader draws the photo into its tile
            ImageView tile = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_album_content_image);
            Wait.until(() -> tile.getDrawable() != null);
        }
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.check_box).performClick();
        toolbar.getMenu().performIdentifierAction(R.id.album_menu_finish, 0);
        Wait.until(album::isFinishing);
        return path;
    }
}
