// Stand-in for the host app's RequestManager: a real download with java.net.URL, on the caller's thread.
package com.yy.mobile.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager instance() {
        return INSTANCE;
    }

    public void submitDownloadRequest(String url, String filePath, ResponseListener<String> success,
                                      ResponseErrorListener error, ProgressListener progress, boolean useContinue) {
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                progress.onProgress(done);
            }
        } catch (Exception e) {
            file.delete();
            error.onErrorResponse(e);
            return;
        }
        success.onResponse(filePath);
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ResponseErrorListener {
        void onErrorResponse(Exception error);
    }

    public interface ProgressListener {
        void onProgress(long bytesRead);
    }
}
