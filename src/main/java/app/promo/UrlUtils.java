/*
 * Returns a URL's last path segment, or an empty string when the URL cannot be parsed.
 */
package app.promo;

import java.net.URL;

public abstract class UrlUtils {

    /**
     * 从URL地址中获取文件名，包含扩展名
     */
    public static String getFileNameFromUrl(String urlString) {
        String fileName = "";
        try {
            URL url = new URL(urlString);
            String path = url.getPath();

            // 获取文件名
            fileName = path.substring(path.lastIndexOf('/') + 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }
}
