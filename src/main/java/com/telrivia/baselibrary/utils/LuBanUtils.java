/*
 * Compresses one image file with Luban as soon as the object is built and hands a file to a
 * listener. The compressed copy goes to a Luban/image folder on external storage. On error the
 * original file is passed on instead.
 */
package com.telrivia.baselibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description： 图片压缩
 */
public class LuBanUtils {
    /**
     * Read when Luban's callback arrives, not at construction, so setOnFileSuccess must be called
     * before compression finishes or the result is dropped.
     */
    private onFinishFile onFinishFile;
    public void setOnFileSuccess(onFinishFile onFinishFile) {
        this.onFinishFile = onFinishFile;
    }
    public LuBanUtils(Context context, File file) {
        Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (onFinishFile != null){
                            onFinishFile.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // not compressed: the picture goes as it is
                        if (onFinishFile != null){
                            onFinishFile.onSuccess(file);
                        }
                    }
                }).launch();//启动压缩
    }
    public interface onFinishFile{
        void onSuccess(File file);
    }
    /**
     * Creates the folder if needed and returns its path with a trailing slash.
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }
}
