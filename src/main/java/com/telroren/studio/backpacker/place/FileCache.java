package com.telroren.studio.backpacker.place;

import android.content.Context;

import java.io.File;

/**
 * Downloaded images by url, kept as files named by the url's hash in the app's cache folder.
 */
public class FileCache {
	private File cacheDir;

	public FileCache(Context context) {
		cacheDir = context.getCacheDir();
	}

	public File getFile(String url) {
		return new File(cacheDir, String.valueOf(url.hashCode()));
	}

	public void clear() {
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
