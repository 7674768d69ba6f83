/*
 * Downloads one image from a url on a background thread and shows it in imageView, which must be
 * set before execute is called.
 */
package co.bravatra.commonlib.firebase.push;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import config.AppConfig;

 public final class ImageLoadTask extends AsyncTask {
    public static final String logTag = AppConfig.logTagPrefix + "di";
    public ImageView imageView;

    @Override
    public final Object doInBackground(Object[] sUrl) {
        // The caller passes a String[], which becomes the varargs array itself, so this cast
        // holds; only the first url is used.
        @SuppressWarnings("UnnecessaryLocalVariable") String strings[]=(String[])sUrl;
        String url =strings[0];
        Bitmap mIcon = null;
        try (InputStream in = new URL(url).openStream()) {
            mIcon = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(logTag, "doInBackground: ", e);
        }
        // A failed connection or undecodable data leaves this null, and the null then clears the
        // image view.
        return mIcon;
    }

    @Override
    public final void onPostExecute(Object bitmap) {

        imageView.setImageBitmap((Bitmap) bitmap);
    }
}
