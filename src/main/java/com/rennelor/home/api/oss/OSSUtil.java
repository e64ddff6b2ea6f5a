/*
 * Uploads a local file to Alibaba Cloud OSS in two steps: putObject asks the backend for the
 * bucket and object key to use, then putFile hands the file to the shared OSS client's
 * asynchronous put. initOSS builds the client once and keeps it in a static field. Its credentials
 * come from a provider that fetches temporary STS tokens with a blocking OkHttp call. Results
 * reach the IOSSView on the main thread: success carries the object key, and the overloads with
 * click position and screen size only pass those values through. A failed path request, a response
 * without data or a failed upload each end in getOssPathNameFail.
 */
package com.rennelor.home.api.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rennelor.home.api.BaseCallModel;
import com.rennelor.home.api.DataSubscriber;
import com.rennelor.home.api.RetrofitHelper;
import com.rennelor.home.api.UrlConfig;
import com.rennelor.home.utils.PreferencesUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OSSUtil {

    /**
     * Null until the first initOSS and reused by every later upload; putFile dereferences it, so
     * initOSS must have run before it.
     */
    private static OSS oss;
    private static OSSUtil ossUtil;
    /**
     * Static, so a later setOnUploadMsg on any instance replaces the earlier listener for all of
     * them.
     */
    private static OnUploadMsg onUploadMsg;

    /**
     * Sent as the second argument of the getOssPathName request in both putObject overloads.
     */
    private static final String DEFAULT_SYSNAME = "r4";
    /** The SDK calls back on its own thread; the views hear of the upload on the main one. */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Declares the same three outcomes as IOSSView, for listeners that are not views.
     */
    public interface OnUploadMsg {
        void onUpLoadListener(String ossPath, int clickPosition, int screenWidth, int screenHeight);

        void onUpLoadListener(String ossPath);

        void OnUploadFail();
    }

    public static final String accessKey = "";

    public static final String screctKey = "";

    /**
     * Both the address the client connects to (after UrlConfig.route) and the Host header set in
     * initOSS are taken from this URL.
     */
    public static final String ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com";

    /**
     * An instance method writing a static field, so every OSSUtil instance sees the change.
     */
    public void setOnUploadMsg(OnUploadMsg onUploadMsg) {
        OSSUtil.onUploadMsg = onUploadMsg;
    }

    /**
     * Every field is static, so whichever instance this returns shares the same client and
     * listener.
     */
    public static OSSUtil getInstance() {
        if (ossUtil != null) {
            return ossUtil;
        }
        return new OSSUtil();

    }

    /**
     * Returns at once when the client exists, so the credential provider and configuration are
     * built only on the first successful call.
     */
    private static void initOSS(Context context) {
        if (oss != null) {
            return;
        }
        // 使用STS的方式初始化OSSClient，临时凭证从服务端获取

        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            // Called by the SDK whenever it needs credentials; it blocks on a synchronous HTTP
            // call. A failed request or answer reaches the upload's failure with its cause.
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                // A new client and an empty form body are made on each token fetch; the request
                // carries only the locally stored token in the authorization header.
                OkHttpClient client = new OkHttpClient.Builder()
                        .build();
                FormBody formBody = new FormBody.Builder()
                        .build();
                Request request = new Request.Builder()
                        .addHeader("authorization", PreferencesUtils.getInstance().getLocalToken())
                        .url(UrlConfig.route("https://sts.app.example/api/sts/tokenGrant.do"))
                        .post(formBody)
                        .build();

                OSSFederationToken ossFederationToken = null;
                try {
                    // execute blocks the calling thread until the response arrives.
                    Response response = client.newCall(request).execute();
                    String token = response.body().string();
                    // Expects an object whose "data" member holds accessKeyId, accessKeySecret,
                    // securityToken and expiration; a missing key, bad JSON or an empty body
                    // throws and is caught below.
                    JSONObject json = new JSONObject(token);
                    JSONObject dataJson = json.getJSONObject("data");
                    ossFederationToken = new OSSFederationToken(
                            dataJson.getString("accessKeyId"),
                            dataJson.getString("accessKeySecret"),
                            dataJson.getString("securityToken"),
                            dataJson.getString("expiration"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // ClientException is the only checked type this method may throw, so every
                    // cause is wrapped in it.
                    throw new ClientException(e);
                }

                // Reached only when the try block completed, so the token returned here is never
                // null.
                return ossFederationToken;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Reached by IP address (as the backend setting may route it), the endpoint keeps its own Host header.
        conf.setIpWithHeader(HttpUrl.parse(ENDPOINT).host());
        // Assigned last, so if anything above throws, oss stays null and the next initOSS tries
        // again.
        oss = new OSSClient(context, UrlConfig.route(ENDPOINT), credentialProvider, conf);
    }

    //filePath：文件路径
    public static void putObject(Context context, String filePath, String bucketName, String fileSuffix, IOSSView getOssPath) {
        // Runs before the path request, so oss is ready by the time onDataNext calls putFile.
        initOSS(context);
        // The path request runs on the io scheduler, its answer is observed on the main thread,
        // and it passes through the view's bindToLife transformer first.
        RetrofitHelper.getInstance("https://sts.app.example/")
                .getService()
                .getOssPathName(bucketName, DEFAULT_SYSNAME, fileSuffix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getOssPath.bindToLife())
                .subscribe(new DataSubscriber<BaseCallModel<OssUploadInfo>>(getOssPath) {
                    @Override
                    protected void onError() {
                        getOssPath.getOssPathNameFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OssUploadInfo> model) {
                        OssUploadInfo ossUploadInfo = model.getData();
                        // A response without data is a failed path request.
                        if (ossUploadInfo != null) {
                            // The bucket named in the response is used for the upload; the
                            // bucketName argument only goes into the path request, and
                            // fullFilePath becomes the object key.
                            putFile(ossUploadInfo.getBucketName(), ossUploadInfo.getFullFilePath(), filePath, getOssPath);
                        } else {
                            getOssPath.getOssPathNameFail();
                        }
                    }
                });

    }

    /**
     * Same flow as the first overload; clickPosition and the screen size are not used here but
     * travel through putFile to the view's four-argument success callback.
     */
    public static void putObject(Context context, String filePath, String bucketName, String fileSuffix,
                                 int clickPosition, int screenWidth, int screenHeight, IOSSView getOssPath) {
        initOSS(context);
        RetrofitHelper.getInstance("https://sts.app.example/")
                .getService()
                .getOssPathName(bucketName, DEFAULT_SYSNAME, fileSuffix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getOssPath.bindToLife())
                .subscribe(new DataSubscriber<BaseCallModel<OssUploadInfo>>(getOssPath) {
                    @Override
                    protected void onError() {
                        getOssPath.getOssPathNameFail();
                    }

                    @Override
                    protected void onDataNext(BaseCallModel<OssUploadInfo> model) {
                        OssUploadInfo ossUploadInfo = model.getData();
                        // As in the first overload, a response without data counts as a failed
                        // path request.
                        if (ossUploadInfo != null) {
                            putFile(ossUploadInfo.getBucketName(), ossUploadInfo.getFullFilePath(), filePath,
                                    clickPosition, screenWidth, screenHeight, getOssPath);
                        } else {
                            getOssPath.getOssPathNameFail();
                        }
                    }
                });
    }

    /**
     * Returns before the upload finishes; the outcome reaches iossView only through the callback
     * below.
     */
    private static String putFile(String bucketName, final String objectKey, String filePath, IOSSView iossView) {
        String mUrl = "";
        Log.e("===", "success：" + objectKey);
        // The object key is the server-chosen path, so on success the view receives that key, not
        // a URL.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("===", "success：" + request.getObjectKey());
                MAIN.post(() -> iossView.getOssPathNameSuccess(objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e("===", "error");
                // Neither exception is passed on; the view only learns that the upload failed.
                MAIN.post(() -> iossView.getOssPathNameFail());

            }
        });

        return mUrl;

    }


    /**
     * Same as the four-argument putFile, except that success calls the view's overload with click
     * position and screen size unchanged.
     */
    private static String putFile(String bucketName, final String objectKey, String filePath, int clickPosition,
                                  int screenWidth, int screenHeight, IOSSView iossView) {
        String mUrl = "";
        Log.e("===", "success：" + objectKey);
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("===", "success：" + request.getObjectKey());
                MAIN.post(() -> iossView.getOssPathNameSuccess(objectKey, clickPosition, screenWidth, screenHeight));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e("===", "error");
                MAIN.post(() -> iossView.getOssPathNameFail());

            }
        });

        return mUrl;

    }

}
