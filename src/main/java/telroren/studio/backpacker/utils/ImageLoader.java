package telroren.studio.backpacker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class ImageLoader {
	
    MemoryCache memoryCache;
    FileCache fileCache;
    /**
     * Keyed by view, so each ImageView maps to at most one url; a later put for the same view
     * replaces the earlier url. ImageView keys compare by identity.
     */
    private Map<ImageView, String> imageViews;
    ExecutorService executorService; 
    
    public ImageLoader(Context context){
        throw new Error("Unresolved compilation problems: \n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tR cannot be resolved to a variable\n");
    }
    
    /**
     * An int field defaults to 0 until assigned, and 0 is never a valid Android resource id.
     */
    int stub_id;
    public void DisplayImage(String url, ImageView imageView)
    {
        throw new Error("Unresolved compilation problem: \n");
    }
    
    private void queuePhoto(String url, ImageView imageView)
    {
        throw new Error("Unresolved compilation problem: \n");
    }
    
    private Bitmap getBitmap(String url) 
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    private Bitmap decodeFile(File file){
        throw new Error("Unresolved compilation problem: \n");
    }
    
    private class PhotoToLoad
    {
        public String url;
        public ImageView imageView;
        
        public PhotoToLoad(String url, ImageView imageView){
            throw new Error("Unresolved compilation problems: \n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tR cannot be resolved to a variable\n");
        }
    }
    
    class PhotosLoader implements Runnable {
        PhotoToLoad photoToLoad;
        PhotosLoader(PhotoToLoad photoToLoad){
            throw new Error("Unresolved compilation problems: \n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tR cannot be resolved to a variable\n");
        }
        
        @Override
        public void run() {
            throw new Error("Unresolved compilation problem: \n");
        }
    }
    
    boolean imageViewReused(PhotoToLoad photoToLoad){
        throw new Error("Unresolved compilation problem: \n");
    }
    
    class BitmapDisplayer implements Runnable
    {
        Bitmap bitmap;
        PhotoToLoad photoToLoad;
        public BitmapDisplayer(Bitmap bitmap, PhotoToLoad photoToLoad){
            throw new Error("Unresolved compilation problems: \n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tR cannot be resolved to a variable\n");
        }
        @Override
        public void run()
        {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    public void clearCache() {
        throw new Error("Unresolved compilation problem: \n");
    }

}
