/*
 * Builds Retrofit instances whose OkHttp client adds the stored token and userId to every GET
 * request and to every POST that has a form body, and logs each exchange. Each getInstance call
 * makes a new helper: the constructor first sets up the logging interceptor, then createRetrofit
 * builds the client around it, and getService turns that Retrofit into an ApiService. Inside the
 * interceptor, ParamsContext picks GetRequestParams or PostRequestParams by HTTP method. The
 * rewritten request is logged with its token masked and sent on, and the response body is buffered
 * and logged without being consumed.
 */
package com.rennelor.home.api;

import android.content.Context;

import com.google.gson.Gson;
import com.rennelor.home.MainApp;
import com.rennelor.home.utils.LogUtil;
import com.rennelor.home.utils.NetUtil;
import com.rennelor.home.utils.PreferencesUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    /**
     * Assigned once, by createRetrofit during construction; getService reads it, so it is set once
     * the constructor has returned.
     */
    private Retrofit retrofit;
    /**
     * Besides logging, this interceptor adds token and userId to requests; it must be assigned
     * before createRetrofit runs, because createOkHttpClient reads it.
     */
    private Interceptor sLoggingInterceptor;

    public interface IRequestParam {
        Request getRequest(Request request);
    }

    private RetrofitHelper(String url) {
        sLoggingInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The rewrite happens here, so the request sent by chain.proceed below is the one
                // carrying token and userId; removing this step would send requests without them.
                ParamsContext paramsContext = new ParamsContext(request);
                request = paramsContext.getInRequest();
                Buffer buffer = new Buffer();
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                } else {
                    LogUtil.d("request.body() == null");
                }
                // The token is masked in the logged URL and body, as PostRequestParams masks it.
                LogUtil.w(request.url().toString().replaceAll("token=[^&]*", "token=***"));
                String requestString = request.body() != null ? parseParams(request.body(), buffer) : "";
                // Masking runs on the decoded text and stops at the next '&', so
                // token=abc&userId=7 is logged as token=***&userId=7.
                LogUtil.w(requestString.replaceAll("token=[^&]*", "token=***"));
                Response response = chain.proceed(request);
                ResponseBody responseBody = response.body();
                // contentLength is -1 when the length is unknown, so the check before logging
                // skips only bodies known to be empty.
                long contentLength = responseBody.contentLength();
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer contentBuffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                if (contentLength != 0) {
                    // Reading a clone leaves the source buffer untouched, so the response returned
                    // below still has its full body for the Gson converter.
                    LogUtil.w(contentBuffer.clone().readString(charset));
                }
                return response;
            }
        };
        createRetrofit(url);
    }


    /**
     * @return instance of RetrofitHelper for the default base url
     */
    public static RetrofitHelper getInstance() {
        // Nothing is cached: each call builds a new helper, OkHttpClient and Retrofit.
        return new RetrofitHelper(UrlConfig.BASE_URL);
    }

    public static RetrofitHelper getInstance(String url) {
        return new RetrofitHelper(url);
    }

    private Retrofit createRetrofit(String url) {
        // The base URL goes through UrlConfig.route first, so the rennelor.server property can
        // redirect it; Retrofit rejects a base URL whose path does not end in '/', so callers of
        // getInstance(String) must pass one that does.
        retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.route(url))
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public ApiService getService() {
        return retrofit.create(ApiService.class);
    }

    /**
     * create OkHttpClient
     *
     * @return OkHttpClient instance
     */
    private OkHttpClient createOkHttpClient() {
        // Application interceptors run in the order added: the first passes the request on,
        // rebuilt but unchanged, and then sLoggingInterceptor rewrites, logs and sends it.
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        request = request.newBuilder()
                                .build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(sLoggingInterceptor)
                .build();
    }


    /**
     * get request
     */
    public static class GetRequestParams implements IRequestParam {

        @Override
        public Request getRequest(Request request) {
            // addQueryParameter appends rather than replaces, so app/door/list?a=1 becomes
            // app/door/list?a=1&token=T&userId=U, and a URL already holding token would carry it
            // twice.
            HttpUrl httpUrl = request
                    .url()
                    .newBuilder()
                    .addQueryParameter("token", PreferencesUtils.getInstance().getLocalToken())
                    .addQueryParameter("userId", PreferencesUtils.getInstance().getLocalUserId())
                    .build();
            LogUtil.d(request.url() + "");
            return request.newBuilder()
                    .url(httpUrl)
                    .build();
        }
    }

    /**
     * post request
     */
    public class PostRequestParams implements IRequestParam {

        /**
         * Unlike GetRequestParams, this is an inner class and needs a RetrofitHelper instance;
         * ParamsContext, also inner, creates it inside the interceptor, where that instance
         * exists.
         */
        @Override
        public Request getRequest(Request request) {
            HttpUrl httpUrl = request
                    .url();
            LogUtil.d("userId=" + PreferencesUtils.getInstance().getLocalUserId());
            // Only form bodies are extended; a POST with a JSON body, a multipart body or no body
            // is returned without token or userId.
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();

                //将以前的参数添加
                for (int i = 0; i < formBody.size(); i++) {
                    // addEncoded copies names and values as already encoded, so they are not
                    // percent-encoded a second time.
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }

                // add encodes the new values and places them after the existing pairs, so a=1
                // becomes a=1&token=T&userId=U.
                formBody = bodyBuilder
                        .add("token", PreferencesUtils.getInstance().getLocalToken())
                        .add("userId", PreferencesUtils.getInstance().getLocalUserId())
                        .build();
                request = request.newBuilder()
                        .post(formBody)
                        .build();
                StringBuilder sb = new StringBuilder();
                // The logged line only mimics a query string; the pairs are actually sent in the
                // body.
                sb.append(httpUrl + "?");
                for (int i = 0; i < formBody.size(); i++) {
                    // the token value is masked in the log
                    sb.append(formBody.encodedName(i) + "="
                            + ("token".equals(formBody.encodedName(i)) ? "***" : formBody.encodedValue(i)));
                    if (i != formBody.size() - 1) {
                        sb.append("&");
                    }
                }
                LogUtil.d(sb.toString());
            }
            return request;
        }
    }

    /**
     * This picks the rewriter by HTTP method: GET gets token and userId in the query string, POST
     * gets them in the form body. Any other method goes through unchanged.
     */
    public class ParamsContext {

        private Request request;
        private IRequestParam iRequestParam;
        private Context context;


        public ParamsContext(Request request) {
            this.request = request;
        }

        public Request getInRequest() {
            switch (request.method()) {
                case "GET":
                    iRequestParam = new GetRequestParams();
                    break;
                case "POST":
                    iRequestParam = new PostRequestParams();
                    break;
                default:
                    return request;
            }
            return iRequestParam.getRequest(request);
        }
    }


    private static final Interceptor sRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetUtil.isNetworkAvailable(MainApp.getInstance())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                LogUtil.e("no network");
            }

            Response originalResponse = chain.proceed(request);
            if (NetUtil.isNetworkAvailable(MainApp.getInstance())) {
                //有网的时候读接口上的@Headers里的配置，你可以在这里进行统一的设置
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, ss")
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * Fallback charset for logging response bodies whose Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * It returns the literal text "null" for a body with no content type and for multipart bodies,
     * whose parts may be binary. readUtf8 empties the buffer, so each buffer can be read once.
     * URLDecoder turns '+' into a space; a body with a '%' not followed by two hex digits (JSON or
     * plain text) cannot be decoded and is returned as it is.
     */
    private static String parseParams(RequestBody body, Buffer requestBuffer) throws UnsupportedEncodingException {
        // A type such as multipart/form-data; boundary=x contains multipart and is skipped, while
        // application/x-www-form-urlencoded is read and decoded.
        if (body.contentType() != null && !body.contentType().toString().contains("multipart")) {
            String params = requestBuffer.readUtf8();
            try {
                // For example, the body name=a+b%26c decodes to name=a b&c, so the logged text can
                // show an '&' that belonged to a value.
                return URLDecoder.decode(params, "UTF-8");
            } catch (IllegalArgumentException e) {
                return params;
            }
        }
        return "null";
    }
}
