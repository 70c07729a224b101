/*
 * Decodes an image file path into a Bitmap through BitmapFactory.
 */
package app.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapLoader {

    public static Bitmap decodeBitmapFile(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }
}
