/*
 * Declares the Java side of the native "scanner" library. The library is loaded in a static
 * initializer, which runs before the first call to any native method here. Every method is static
 * native, and its body lives in that library.
 */
package cn.albevo.photo.scanner.rai.helper;

import android.content.Context;
import android.graphics.Bitmap;

public class GscannerHelp {
    static {
        // An exception thrown while loading is swallowed, so class initialization still completes.
        try {
            System.loadLibrary("scanner");
        } catch (Exception e) {
        }
    }

    /**
     * Arguments and results pass across JNI unchanged; ints returned by one call are the values
     * that other calls take as their int parameters.
     */
    public static native int clipTheImg(int fullImgPtr, int loadImgPtr, int[] paramsArr, int isView, int isOne);

    public static native int createGKImgThread();

    public static native int destroyGKImageThread(int gkImgPtr);

    public static native int findBetterFliterMode(int isView, int loadImgPtr);

    public static native int findFromFile(int isView, String imgPath, int[] paramsArr, int isOne);

    public static native int findFromLoad(int isView, int viewLoad, int[] paramsArr, int isOne);

    public static native int fliter2Bitmap(int loadImgPtr, Bitmap outBitmap, int fliterMode);

    public static native int fliterLoadImg(int loadSrcPtr, int loadDersPtr, int fliterMode);

    public static native String getVersion();

    public static native int initGKScan(Context context, String str);

    public static native int loadImage4Data(byte[] bData, int fliterModel);

    public static native int loadImg4Path(String imgPath, int fliterModel);

    public static native int recyclerImage(int engineNC);

    public static native int rotateAndScaleTheImg(int inptr, int degree, float bmpScale);

    public static native byte[] saveImg2NativeBytes(int outbitmapPtr, int isJpg, boolean isBest);

    public static native int saveImg2Path(int saveData, String saveDataLeng, int w, boolean h);
}
