/*
 * Builds per-process cache directories and files, and offers helpers to sort a directory's entries
 * by age, touch, read, size, save and delete recursively. The directory builders resolve the root
 * through getBaseDir or getCacheDir and may insert the current process name from AppPKGUtils.
 * touch relies on appendFile and createNewFile to force a new modification time. Several helpers
 * print IO failures instead of throwing them.
 */
package com.dradalor.ytxads.ad.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class FileUtils {

	/**
	 * Builds <base cache>/<process>/<path>/<child> and creates it as a directory.
	 * For example, base "/x/cache", process "com.a", path "ytx_ads" and child "cache" give
	 * "/x/cache/com.a/ytx_ads/cache". When atChild is false, path is appended with no separator, so it
	 * should start with '/'.
	 */
	public static File createBaseFile(Context context, boolean atChild, String path, String child) {
		String cachePath = getBaseDir(context);
		String childProcessName = "";
		if (atChild) {
			childProcessName = "/" + AppPKGUtils.getProcessName(context) + "/" + path;
		} else {
			childProcessName = path;
		}
		cachePath += childProcessName;
		File cacheDir = new File(cachePath, child);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	/**
	 * Always uses internal cache storage, and creates only the parent directory, not the file. For
	 * example, cache "/d/cache", process "com.a", cacheDir "img" and cacheFile "f" give
	 * "/d/cache/com.a-img/f". With atChild false, cacheDir is appended directly, so it needs its
	 * own leading '/'.
	 */
	public static File createCacheFile(Context context, boolean atChild, String cacheDir, String cacheFile) {
		String cachePath = getCacheDir(context);
		String childProcessName = "";
		if (atChild) {
			childProcessName = "/" + AppPKGUtils.getProcessName(context) + "-" + cacheDir;
		} else {
			childProcessName = cacheDir;
		}
		cachePath += childProcessName;
		File cacheFilePath = new File(cachePath);
		if (!cacheFilePath.exists()) {
			cacheFilePath.mkdirs();
		}
		return new File(cachePath, cacheFile);
	}

	private static String getBaseDir(Context context) {
		if (context == null) {
			return null;
		}
		// External cache is tried when storage is mounted, or when it is built in and not
		// removable. Otherwise, or if getExternalCacheDir gives null, internal cache is used.
		boolean externalEnable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
		File cacheDir = externalEnable ? context.getExternalCacheDir() : null;
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		if (cacheDir != null) {
			return cacheDir.getPath();
		}
		return null;
	}

	private static String getCacheDir(Context context) {
		if (context == null) {
			return null;
		}
		File file = context.getCacheDir();
		if (file != null) {
			return file.getPath();
		}
		return null;
	}

	/**
	 * Orders a directory's entries oldest first. If listFiles gives null, the result is an empty
	 * LinkedList; otherwise it is a fixed-size list backed by the array.
	 */
	public static List<File> sortChilds(File file) {
		List<File> childs = new LinkedList<File>();
		File[] files = file.listFiles();
		if (files != null) {
			childs = Arrays.asList(files);
			Collections.sort(childs, new FileComparator());
		}
		return childs;
	}

	/**
	 * A missing file is left alone. When setLastModified fails, the file is rewritten in place so
	 * that the write updates its time.
	 */
	public static void touch(File file) throws IOException {
		if (file.exists()) {
			if (!file.setLastModified(System.currentTimeMillis())) {
				appendFile(file);
				file.lastModified();
			}
		}
	}

	/**
	 * Deletes depth first, because a directory can only be removed once it is empty. A null or
	 * missing file is ignored.
	 */
	public static void deleteAll(File file) {
		if (file != null) {
			if (file.exists()) {
				if (file.isFile()) {
					try {
						file.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					File[] files = file.listFiles();
					if (files != null && files.length > 0) {
						for (File childFile : files) {
							if (childFile.isDirectory()) {
								deleteAll(childFile);
							} else {
								try {
									childFile.delete();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
					try {
						file.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Writes the last byte back at its own offset, so content and length stay the same but a write
	 * still happens, and "rwd" makes that write synchronous. An empty file has no byte to rewrite,
	 * so it is recreated instead.
	 */
	private static void appendFile(File file) throws IOException {
		long len = file.length();
		if (len == 0) {
			createNewFile(file);
			return;
		}
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(file, "rwd");
			raf.seek(len - 1);
			byte c = raf.readByte();
			raf.seek(len - 1);
			raf.write(c);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (raf != null) {
				raf.close();
			}
		}
	}

	/**
	 * Throws if either the delete or the re-create fails, and touch passes this on to its caller.
	 */
	private static void createNewFile(File file) throws IOException {
		if (!file.delete() || !file.createNewFile()) {
			throw new IOException("Error recreate zero-size file " + file);
		}
	}

	/**
	 * Returns the content only when one read fills the whole buffer. A null, missing, unreadable
	 * or empty file, a short read, or an error all give null.
	 */
	public static byte[] getFileBytes(File file) {
		if (file != null) {
			if (file.isFile() && file.exists() && file.canRead()) {
				if (file.length() > 0) {
					FileInputStream fis = null;
					try {
						long length = file.length();
						fis = new FileInputStream(file);
						byte[] b = new byte[(int) length];
						int readSize = fis.read(b);
						if (readSize == length) {
							return b;
						}
						return null;
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (fis != null) {
							try {
								fis.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Sums file lengths recursively, so a directory's size is the total of all files beneath it. A
	 * missing path counts as 0.
	 */
	public static long getFileSize(File fileOrDirectory) {
		if (!fileOrDirectory.exists()) {
			return 0;
		}
		long fileSize = 0;
		if (fileOrDirectory.isDirectory()) {
			File files[] = fileOrDirectory.listFiles();
			if (files != null) {
				for (File file : files) {
					fileSize += getFileSize(file);
				}
			}
		} else {
			fileSize += fileOrDirectory.length();
		}
		return fileSize;
	}

	public static boolean isFileExists(File pathFile, String fileName) {
		return new File(pathFile, fileName).exists();
	}

	/**
	 * Children are always deleted. The given path itself is deleted only when bDelThisPath is
	 * true, which lets a cache folder be emptied but kept.
	 */
	public static void delFile(File fileOrDirectory,boolean bDelThisPath) {
		if (!fileOrDirectory.exists()) {
			return;
		}
		if (fileOrDirectory.isDirectory()) {
			File files[] = fileOrDirectory.listFiles();
			if (files != null) {
				for (File file : files) {
					delFile(file,true);
				}
			}
		}
		if(bDelThisPath){
			fileOrDirectory.delete();
		}
	}



	/**
	 * Does nothing for a null or empty array. A file with the same name is overwritten.
	 */
	public  static void savaByteArray(File dirFile, String filename, byte[] byteArray) {
		if (byteArray == null || byteArray.length == 0) {
			return;
		}
		File file = new File(dirFile, filename);

		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(byteArray);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Orders files by ascending lastModified and returns 0 for equal times.
	 */
	private static final class FileComparator implements Comparator<File> {
		@Override
		public int compare(File lhs, File rhs) {
			return compareLastModified(lhs.lastModified(), rhs.lastModified());
		}

		private int compareLastModified(long lhs, long rhs) {
			return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
		}

	}

}
