/*
 * Loads remote images into ImageViews without blocking the UI thread. DisplayImage records which
 * url each view wants, then either shows a bitmap from the memory cache at once or shows a
 * placeholder and queues a PhotosLoader on a thread pool. The worker reads the image from the file
 * cache or downloads it there, decodes it downsampled, stores it in the memory cache and posts a
 * BitmapDisplayer to the main thread. Both the worker and the displayer consult the shared
 * imageViews map so that a view reassigned to another url in the meantime is left alone.
 */
package com.telroren.studio.backpacker.place;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.telroren.studio.backpacker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	
    MemoryCache memoryCache;
    FileCache fileCache;
    /**
     * Keyed by view, so each ImageView maps to at most one url; a later put for the same view
     * replaces the earlier url. ImageView keys compare by identity.
     */
    private Map<ImageView, String> imageViews;
    ExecutorService executorService; 
    Handler handler = new Handler(Looper.getMainLooper());
    
    public ImageLoader(Context context){
        memoryCache = new MemoryCache();
        fileCache = new FileCache(context);
        // Weak keys let a discarded ImageView fall out of the map. The synchronized wrapper
        // matters because the UI thread writes the map while pool threads read it in
        // imageViewReused.
        imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
        // With five threads, at most five loads run at once; further tasks wait in the executor's
        // queue.
        executorService = Executors.newFixedThreadPool(5);
    }
    
    // Placeholder shown until the image is loaded, and when it cannot be.
    int stub_id = R.drawable.icon_place;
    public void DisplayImage(String url, ImageView imageView)
    {
        // This must happen before queuing, because the worker and the displayer compare their url
        // against this entry to detect a recycled view.
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            queuePhoto(url, imageView);
            imageView.setImageResource(stub_id);
        }
    }
    
    private void queuePhoto(String url, ImageView imageView)
    {
        executorService.submit(new PhotosLoader(new PhotoToLoad(url, imageView)));
    }
    
    /**
     * Reads the image from the file cache, else downloads it into the cache first. Null when
     * neither works.
     */
    private Bitmap getBitmap(String url) 
    {
        File f = fileCache.getFile(url);
        Bitmap b = decodeFile(f);
        if (b != null) {
            return b;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are in milliseconds, so 30 seconds each for connecting and reading.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            try (InputStream is = conn.getInputStream();
                    OutputStream os = new FileOutputStream(f)) {
                byte[] buffer = new byte[1024];
                for (int n; (n = is.read(buffer)) != -1;) {
                    os.write(buffer, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            // Decoding from the saved file, rather than from the stream, gives a fresh download
            // the same downsampling as a cache hit.
            return decodeFile(f);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the file scaled down by a power of two, until a side would fall below 70 pixels.
     */
    private Bitmap decodeFile(File file){
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled and no pixels are allocated, so the scale can be
        // chosen before the real decode.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return null;
        }
        final int REQUIRED_SIZE = 70;
        int scale = 1;
        // For example, a 500x300 image gives 250x150 and then 125x75, both at least 70, so scale
        // becomes 4. At 4, 500/4/2 is 62, so the loop stops and decoding yields about 125x75.
        while (bounds.outWidth / scale / 2 >= REQUIRED_SIZE
                && bounds.outHeight / scale / 2 >= REQUIRED_SIZE) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
    
    private class PhotoToLoad
    {
        public String url;
        public ImageView imageView;
        
        public PhotoToLoad(String url, ImageView imageView){
            this.url = url;
            this.imageView = imageView;
        }
    }
    
    class PhotosLoader implements Runnable {
        PhotoToLoad photoToLoad;
        PhotosLoader(PhotoToLoad photoToLoad){
            this.photoToLoad = photoToLoad;
        }
        
        @Override
        public void run() {
            // This skips the download when the view was given another url while the task waited in
            // the queue.
            if (imageViewReused(photoToLoad)) {
                return;
            }
            Bitmap bmp = getBitmap(photoToLoad.url);
            if (bmp != null) {
                memoryCache.put(photoToLoad.url, bmp);
            }
            // Views may only be touched on the UI thread.
            handler.post(new BitmapDisplayer(bmp, photoToLoad));
        }
    }
    
    boolean imageViewReused(PhotoToLoad photoToLoad){
        String tag = imageViews.get(photoToLoad.imageView);
        // True when the view has no entry or wants a different url, meaning this task's result is
        // stale.
        return tag == null || !tag.equals(photoToLoad.url);
    }
    
    class BitmapDisplayer implements Runnable
    {
        Bitmap bitmap;
        PhotoToLoad photoToLoad;
        public BitmapDisplayer(Bitmap bitmap, PhotoToLoad photoToLoad){
            this.bitmap = bitmap;
            this.photoToLoad = photoToLoad;
        }
        @Override
        public void run()
        {
            // The check is repeated on the UI thread because the view may have been reused during
            // the download.
            if (imageViewReused(photoToLoad)) {
                return;
            }
            if (bitmap != null) {
                photoToLoad.imageView.setImageBitmap(bitmap);
            } else {
                // A null bitmap means both the file cache and the download failed, so the
                // placeholder is shown.
                photoToLoad.imageView.setImageResource(stub_id);
            }
        }
    }

    /**
     * The imageViews entries are kept, so tasks already queued still run and display their
     * results.
     */
    public void clearCache() {
        memoryCache.clear();
        fileCache.clear();
    }

}
