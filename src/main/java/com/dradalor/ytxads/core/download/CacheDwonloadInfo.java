/*
 * Keeps download records keyed by id in a map held in memory and mirrored to a JSON file at
 * "ads/dlappinfo/dlappinfo" under the app cache directory. On its first insert or delete, the
 * shared instance merges in the records saved by earlier runs, and each insert or delete then
 * rewrites the whole file with Gson. Lookups and updates touch only the in-memory map and never
 * read the file. readJson returns null when the file is absent or cannot be read or parsed.
 */
package com.dradalor.ytxads.core.download;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheDwonloadInfo {

    private static CacheDwonloadInfo instance;
    private CacheDwonloadInfo() {
        downloadMap=new HashMap<>();
    }

    public static CacheDwonloadInfo getInstance() {
        // Locking on the class object means two threads making the first call still create a
        // single instance.
        synchronized (CacheDwonloadInfo.class) {
            if (instance == null) {
                instance = new CacheDwonloadInfo();
            }
        }
        return instance;
    }

    /**
     * Keyed by DownLoadBean.id. The field is static, and readSaved may replace it with the map
     * parsed from the file, so a reference taken earlier can go stale.
     */
    private static Map<String, DownLoadBean> downloadMap;
    /**
     * Set before the read, so a missing or unreadable file is tried only once per instance.
     */
    private boolean savedRead;

    /**
     * The records saved before this start join the map before its first write, so that write
     * keeps them; a record of this start wins over a saved one with its id.
     */
    private void readSaved(Context context) {
        if (!savedRead) {
            savedRead = true;
            HashMap<String, DownLoadBean> saved = readJson(context, null);
            if (saved != null) {
                // Example: saved {a:A1, b:B1} with memory {a:A2} gives {a:A2, b:B1}.
                saved.putAll(downloadMap);
                downloadMap = saved;
            }
        }
    }

    //插入DownLoadBean
    public void insertDownLoadBean(Context context,DownLoadBean downLoadBean) {
        readSaved(context);
        // A record with the same id is replaced, not duplicated.
        downloadMap.put(downLoadBean.id,downLoadBean);
        // The whole map is serialized, so the file always holds the full current set.
        writeJson(context,downloadMap);
    }

    public DownLoadBean getDownLoadById(String id) {
        return downloadMap.get(id);
    }

    public List<DownLoadBean> getDownLoad() {
        // The caller gets a copy, so changing the list leaves the map alone; the order follows
        // HashMap iteration.
        return new ArrayList<>(downloadMap.values());
    }

    //根据id更新DownLoadBean
    public void updateDownLoadById(DownLoadBean downLoadBean) {
        // Remove then put ends the same as a single put. The change is not written until the next
        // insert or delete.
        downloadMap.remove(downLoadBean.id);
        downloadMap.put(downLoadBean.id,downLoadBean);
    }

    //根据id删除DownLoadBean
    public void delDownLoadBean(Context context,String id) {
        readSaved(context);
        downloadMap.remove(id);
        writeJson(context,downloadMap);
    }

    //写入数据
    public static void writeJson(Context context, Map<String,DownLoadBean> paramsMap) {
        // This path is made as a directory, and the file of the same name goes inside it, matching
        // the path readJson opens.
        File file = new File(context.getCacheDir(), "ads/dlappinfo");
        if (!file.exists()) {
            file.mkdirs();
        }
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(paramsMap);
        FileOutputStream fos = null;
        try {
            file = new File(file, "dlappinfo");
            if (file.exists()) {

            }
            fos = new FileOutputStream(file);
            // The text is encoded with the platform default charset, which is the same one
            // readJson decodes with.
            fos.write(json.getBytes());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //读取数据
    public static HashMap<String,DownLoadBean> readJson(Context context, String tag) {
        // Must equal the directory plus file name that writeJson uses.
        File file=new File(context.getCacheDir(),"ads/dlappinfo/dlappinfo");
        if (!file.exists()){
            return null;
        }
        FileInputStream fin = null;
        StringBuffer sbf=new StringBuffer();
        try {
            fin = new FileInputStream(file);
            byte[] buffer=new byte[1024];
            int len=0;
            while ((len=fin.read(buffer))!=-1) {
                sbf.append(new String(buffer,0,len));
            }
            try {
                Gson gson = new GsonBuilder().create();
                Type type=new TypeToken<HashMap<String,DownLoadBean>>(){}.getType();
                return gson.fromJson(sbf.toString(), type);
            }catch (Exception e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on read or parse errors; readSaved then keeps the in-memory map as it is.
        return null;
    }
}
