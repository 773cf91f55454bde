/*
 * Captures the view with id rooLayout as a bitmap, writes it as a JPEG to an app-named folder on
 * external storage, and asks the media scanner to index the file so it shows in the gallery.
 * saveToGallery drives the flow and returns a file Uri. It returns null when saveBitmap fails,
 * which happens when storage is not mounted or when any exception occurs while writing. The scan
 * runs asynchronously, so the Uri is returned before scanning finishes.
 */
package com.zalneza.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalneza.mynamepics.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageSaver
{
   private Uri savedUri = null;
	
   public final Uri saveToGallery(final Activity activity) {

	   View rootLayout = activity.findViewById(R.id.rooLayout);
       rootLayout.invalidate();
       // The drawing cache must be enabled before buildDrawingCache, so getDrawingCache returns
       // the view's current contents.
       rootLayout.setDrawingCacheEnabled(true);

       rootLayout.buildDrawingCache();
       Bitmap myBitmap = rootLayout.getDrawingCache(true);
       String savedPath= saveBitmap(myBitmap, activity);
       if (savedPath == null) {
           return null;
       }
       
       Uri imgUri = Uri.fromFile(new File(savedPath));
       
       Toast.makeText(activity.getApplicationContext(),"changes are saved successfully",Toast.LENGTH_SHORT).show();
	   
       MediaScannerConnection.scanFile(activity, new String[] {
               savedPath }, null,
       		new MediaScannerConnection.OnScanCompletedListener() {
			
       @Override
       public void onScanCompleted(String path, Uri uri) {
           Log.i("ExternalStorage", "Scanned " + path + ":");
           Log.i("ExternalStorage", "-> uri=" + uri);
       }
   });
		return imgUri;
   }
   
   @SuppressLint("SimpleDateFormat")
private static String saveBitmap(Bitmap bitmap,Activity activity)
   {
       String path = null;

       try {
           // If storage is not mounted, the method shows a toast and returns null.
           if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

               File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator +  activity.getString(R.string.app_name));
               // Only the last directory level is created, and the result of mkdir is not checked.
               // A failure surfaces as an exception from FileOutputStream, which the catch turns
               // into a null path.
               if(!sdCardDirectory.exists())
               {
            	   sdCardDirectory.mkdir();
               }

               ByteArrayOutputStream bytes = new ByteArrayOutputStream();
               // The whole image is compressed in memory at quality 100 before anything touches
               // the file.
               bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

               // The name has one-second resolution, so two saves in the same second overwrite one
               // file.
               SimpleDateFormat  date_format=new SimpleDateFormat("yyyyMMdd'T'HHmmss");
               String date = date_format.format(new Date()) ;
                
               File file = new File (sdCardDirectory, date + ".jpg");
               FileOutputStream out = new FileOutputStream(file);
               // The finally block closes the stream even when write or flush throws.
               try {
                   out.write(bytes.toByteArray());
                   out.flush();
               } finally {
                   out.close();
               }
               path = file.getAbsolutePath();
            }
            else
            {
                Toast.makeText(activity, "You Dont have SD card!!",Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
       return path; 
    }
}
