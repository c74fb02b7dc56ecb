package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

/**
 * Robolectric's camera opens but takes no photo: this hands a JPEG of the given bitmap to the
 * CameraView the way its camera engine reports a taken picture.
 */
public class TestCamera {

    public static void deliverPicture(CameraView cameraView, Bitmap photo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = out.toByteArray();
        stub.size = new Size(photo.getWidth(), photo.getHeight());
        stub.facing = cameraView.getFacing();
        stub.format = PictureFormat.JPEG;
        cameraView.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
