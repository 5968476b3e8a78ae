/*
 * Exposes native image routines from the "idcardfacetools" library through one lazily created
 * shared instance. The library is loaded when the class is initialized, before getInstance can
 * run, so a missing library fails with UnsatisfiedLinkError the first time the class is used.
 */
package com.dradalor.yuexingbao.utils;

public class IDCardFaceTools {
    private static IDCardFaceTools mInstance;

    static {
        System.loadLibrary("idcardfacetools");
    }

    public static IDCardFaceTools getInstance() {
        synchronized (IDCardFaceTools.class) {
            if (mInstance == null) {
                mInstance = new IDCardFaceTools();
            }
        }
        return mInstance;
    }

    public native double DefRto(long input);

    public native int IDCardMatCheck(long input, boolean fr);

    public native void findSquarePic(long imgIn, long imgOut);

    public native void contoursPic(long imgIn, long imgOut);

    public native void correctionPic(long imgIn, long imgOut);

    public native float[] brightness(long imgIn);

    public native float[] colorDiff(long imgIn);

    public native String testStr(String input);

}
