/*
 * Sends POST requests through one shared OkHttp client: postFrom builds a form body, the upload
 * methods build a multipart body, and enqueue resolves the address and runs the call on OkHttp's
 * threads. Results come back through a main-looper Handler, so callbacks may touch views. Uploads
 * wrap the caller's RxHttpFile in an RxHttpCallBack that turns success into one 100% progress
 * report followed by onSuccess.
 */
package com.hx.lib_common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hx.lib_common.R;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the app's server. Paths are relative to the base_url setting; every callback runs on
 * the main thread: onStart, then onSuccess or onError, then onFinish.
 */
public class RxhttpUtil {
    /**
     * Made lazily under the class lock, so all callers share one client.
     */
    private static RxhttpUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized RxhttpUtil getInstance() {
        if (instance == null) {
            instance = new RxhttpUtil();
        }
        return instance;
    }

    /**
     * A form POST of the parameters; null values are left out.
     */
    public void postFrom(String url, Map<String, Object> params, Context context, RxHttpCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Runs on the caller's thread before queuing; the other callbacks come later through the
        // Handler.
        callBack.onStart();
        enqueue(context, url, body.build(), callBack);
    }

    /**
     * A multipart POST of one file under fileKey, with the other parameters.
     */
    public void uploadFile(String url, Map<String, Object> params, String fileKey, String path, Context context, RxHttpFile callBack) {
        uploadFile2(url, params, fileKey, Collections.singletonList(new File(path)), context, callBack);
    }

    /**
     * A multipart POST of every file as a part under fileKey, with the other parameters.
     */
    public void uploadFile2(String url, Map<String, Object> params, String fileKey, List<File> files, Context context, RxHttpFile callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Byte total of all files, e.g. files of 200 and 300 bytes give 500; File.length gives 0
        // for a missing file.
        long total = 0;
        for (File file : files) {
            total += file.length();
            // Each file is a separate part under the same fileKey, typed application/octet-stream
            // whatever its format.
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        }
        // An unchanging copy, because the anonymous callback cannot capture total, which the loop
        // reassigns.
        long size = total;
        callBack.onFileStart();
        enqueue(context, url, body.build(), new RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String s) {
                // Progress is not tracked while sending: success reports 100 with the total as
                // both sizes, e.g. 100, 500, 500.
                callBack.onProgress(100, size, size);
                callBack.onSuccess(s);
            }

            @Override
            public void onError(String s) {
                callBack.onError(s);
            }

            @Override
            public void onFinish() {
                callBack.onFinish();
            }
        });
    }

    private void enqueue(Context context, String url, RequestBody body, RxHttpCallBack callBack) {
        // An address starting with "http" is used as is; any other is appended to the base_url
        // string.
        String full = url.startsWith("http") ? url : context.getString(R.string.base_url) + url;
        client.newCall(new Request.Builder().url(full).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    callBack.onError(e.toString());
                    callBack.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here, off the main thread, because the body can be read only once; just the
                // text and the status go to the Handler.
                String text = response.body().string();
                boolean ok = response.isSuccessful();
                mainHandler.post(() -> {
                    if (ok) {
                        callBack.onSuccess(text);
                    } else {
                        callBack.onError(text);
                    }
                    // Reached after either outcome, as in onFailure, so callers can end their
                    // loading state here.
                    callBack.onFinish();
                });
            }
        });
    }

    public interface RxHttpCallBack {
        void onStart();

        void onSuccess(String s);

        void onError(String s);

        void onFinish();
    }

    public interface RxHttpFile {
        void onFileStart();

        void onSuccess(String s);

        void onProgress(int progress, long currentSize, long totalSize);

        void onFinish();

        void onError(String s);
    }
}
