/*
 * Loads ad files by URL through an in-memory LruCache, a disk cache directory and OkHttp
 * downloads. loadAdFile checks the caches through getAdFileCache and otherwise calls
 * downloadAdFile. Its asynchronous callback stores the bytes in memory and on disk, then calls the
 * listener. taskCollection keeps a failure count per URL: loadAdFile resets it to 0, and the
 * callback uses it to limit retries.
 */
package com.dradalor.ytxads.ad.utils;

import android.content.Context;
import android.util.Log;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDownLoader {
	/**
	 * 10 MiB, which is 10,485,760 bytes.
	 */
	private static final long DIR_CACHE_LIMIT = 1024 * 1024 * 10;
	/**
	 * Counts start at 0, so a URL gets at most three attempts before failure is reported.
	 */
	private static final int IMAGE_DOWNLOAD_FAIL_TIMES = 2;
	private static final String TAG = "ImageDownLoader";
	private static final String DIR_CACHE = "cache";
	private final OkHttpClient okHttpClient;
	private Hashtable<String, Integer> taskCollection;
	private LruCache<String, byte[]> lruCache;
	private File cacheFileDir;

	public ImageDownLoader(Context context) {
		// in KB, as sizeOf counts
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// Uses an eighth of the heap. For example, a 256 MiB maximum is 262,144 KB, which gives a
		// 32,768 KB cache.
		int cacheSize = maxMemory / 8;
		lruCache = new LruCache<String, byte[]>(cacheSize) {
			@Override
			protected int sizeOf(String key, byte[] value) {
				// Arrays under 1024 bytes count as 0 KB.
				return (value.length) / 1024;
			}
		};
		taskCollection = new Hashtable<String, Integer>();
		cacheFileDir = FileUtils.createBaseFile(context, true, "ytx_ads", DIR_CACHE);
		okHttpClient = new OkHttpClient();
	}

	/**
	 * The first array stored for a key stays until it is evicted, and later values for that key
	 * are ignored.
	 */
	private void addLruCache(String key, byte[] value) {
		if (getAdFileFromMemCache(key) == null) {
			if (value != null) {
				lruCache.put(key, value);
			}
		}
	}

	private byte[] getAdFileFromMemCache(String key) {
		return lruCache.get(key);
	}
	public interface OnDownloadListener {

		void onDownloadSuccess(byte[] bytes,String path);

		void onDownloadFailed(Exception e);

	}

	/**
	 * A cache hit calls the listener at once on the calling thread, with a null path. Every
	 * download first resets the URL's failure count.
	 */
	public void loadAdFile(final String requestUrl, boolean cache, OnDownloadListener listener) {
		Log.i(TAG, "download:" + requestUrl);
		byte[] cacheBytes = null;
		if (cache) {
			cacheBytes = getAdFileCache(requestUrl, cache);
			if (cacheBytes == null) {
				taskCollection.put(requestUrl, 0);
				downloadAdFile(requestUrl, listener);
				return;
			}
			listener.onDownloadSuccess(cacheBytes,null);
		} else {
			taskCollection.put(requestUrl, 0);
			downloadAdFile(requestUrl, listener);
		}
	}

	public byte[] getAdFileCache(String requestUrl, boolean cache) {
		String fileName = requestUrl.replaceAll("[^\\w]", "");
		// Memory is checked only when cache is true, but the disk file is read either way. A disk
		// hit is copied into memory only when cache is true.
		if (cache && getAdFileFromMemCache(requestUrl) != null) {
			return getAdFileFromMemCache(requestUrl);
		}
		byte[] cacheBytes = null;
		if (FileUtils.isFileExists(cacheFileDir, fileName)) {
			if (FileUtils.getFileSize(new File(cacheFileDir, fileName)) > 0) {
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(cacheFileDir.getPath() + File.separator + fileName);
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buffer = new byte[100];
					int size = 0;
					while ((size = fis.read(buffer, 0, buffer.length)) > 0) {
						bos.write(buffer, 0, size);
					}
					cacheBytes = bos.toByteArray();
				} catch (Exception e) {
					Log.e("BitmapFactory", "Unable to decode stream: " + e);
				} finally {
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException ioe) {
						}
					}
				}
				if (cache) {
					addLruCache(requestUrl, cacheBytes);
				}
			}
		}
		return cacheBytes;
	}

	/**
	 * Shuts down the shared client's dispatcher executor. The memory and disk caches are left as
	 * they are.
	 */
	public synchronized void cancelTasks() {
		okHttpClient.dispatcher().executorService().shutdownNow();
	}

	public Hashtable<String, Integer> getTaskCollection() {
		return taskCollection;
	}

	public void downloadAdFile(final String requestUrl, final OnDownloadListener listener) {
		final String fileName = requestUrl.replaceAll("[^\\w]", "");
		Request request = new Request.Builder().url(requestUrl).build();

		Call call = new OkHttpClient().newCall(request);
		//call立即执行
		try {
			Response response = call.execute();
			response.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				listener.onDownloadFailed(e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					byte[] value = readStream(response.body().byteStream());
					// an error answer (404, 500) is no file: it is retried, then reported as failed
					if (response.isSuccessful() && value != null) {
						addLruCache(requestUrl, value);
						// The size is measured before the new file is saved. When it is over the
						// limit, the folder's contents are deleted but the folder is kept, and all
						// retry counts are cleared.
						long folderSize = FileUtils.getFileSize(cacheFileDir);
						if (folderSize > DIR_CACHE_LIMIT) {
							Log.i(TAG, cacheFileDir + " size has exceed limit." + folderSize);
							FileUtils.delFile(cacheFileDir, false);
							taskCollection.clear();
						}
						FileUtils.savaByteArray(cacheFileDir, fileName, value);
						listener.onDownloadSuccess(value, cacheFileDir.getPath() + File.separator + fileName);
					} else {
						// Relies on loadAdFile having stored a count for this URL.
						int currentFailTimes = taskCollection.get(requestUrl);
						if (currentFailTimes < IMAGE_DOWNLOAD_FAIL_TIMES) {
							currentFailTimes++;
							taskCollection.put(requestUrl, currentFailTimes);
							// Runs this whole method again, which issues a new request.
							downloadAdFile(requestUrl, listener);
							Log.i(TAG, "Re-download " + requestUrl + ":" + currentFailTimes);
						} else {
							listener.onDownloadFailed(new Exception("download error timeout"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					listener.onDownloadFailed(e);
				}
			}
		});

	}

	/**
	 * Reads until -1, closes both streams and returns every byte that was read.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}
}
