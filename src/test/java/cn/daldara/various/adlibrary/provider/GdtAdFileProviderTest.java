/*
 * Checks that the app's GDT file provider turns a downloaded ad file in the external cache into a
 * content URI and reports it as an Android package archive.
 */
package cn.daldara.various.adlibrary.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GdtAdFileProviderTest {

    @Test
    public void handsOutAContentUriForADownloadedAdFile() {
        Context context = RuntimeEnvironment.getApplication();
        // The file need not exist, because the provider only maps paths.
        File file = new File(context.getExternalCacheDir(), "com_qq_e_download/ad.apk");
        Uri uri = FileProvider.getUriForFile(context, "pic.shartine.mobile.gdt.fileprovider", file);
        assertEquals("content://pic.shartine.mobile.gdt.fileprovider/gdt_sdk_download_path/ad.apk", uri.toString());
        // The provider picks the MIME type from the .apk extension.
        assertEquals("application/vnd.android.package-archive", context.getContentResolver().getType(uri));
    }
}
