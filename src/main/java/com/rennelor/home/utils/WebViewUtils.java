/*
 * Configures a WebView for in-app pages and turns taps on page images into a full-screen photo
 * viewer. setWebView installs a client that shows the progress bar while a page loads and hides it
 * when the page finishes or an error occurs. After each finished load the client injects a script
 * that attaches a click handler to every img element. That handler calls the JavascriptInterface
 * registered as imagelistner. Its openImage decodes the collected base64 sources to bitmaps, posts
 * them with the tapped index as a sticky EventBus event, and then starts ShowWebPhotoActivity.
 */
package com.rennelor.home.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.rennelor.home.bean.MsgEvent;
import com.rennelor.home.bean.WebPhotoBean;
import com.rennelor.home.ui.base.ShowWebPhotoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WebViewUtils {

    /**
     * WebView 通用设置，并注入图片点击的js回调
     * @param activity
     * @param view 要设置的webView
     * @param progressBar webView 对应的进度条
     * @param needJs 未使用
     */
    public static void setWebView(Context activity, WebView view, final ProgressBar progressBar,boolean needJs) {
        view.setWebChromeClient(new WebChromeClient());
        view.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled instead of proceeding, so that
                // page does not render.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // This runs after every finished load, including later navigations. The script
                // builds imgurl as all img src values, each followed by a comma, for example
                // 'a,b,' for two images. Each image's onclick reports that whole list plus its own
                // src. The handlers read imgurl only when clicked, after the loop has finished, so
                // every handler sees the full list.
                view.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "var imgurl=''; " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{imgurl+=objs[i].src+',';" +
                        "    objs[i].onclick=function()  " +
                        "    {" +
                        "          window.imagelistner.openImage(imgurl,this.src);  " +
                        "    }  " +
                        "}" +
                        "})()");
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        view.setVerticalScrollBarEnabled(true);//垂直方向上是否有滚动条
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染优先级
        // JavaScript must be on for the injected script and the imagelistner bridge to run at all.
        view.getSettings().setJavaScriptEnabled(true);// 设置与Js交互的权限
        view.getSettings().setDomStorageEnabled(true); //启用DOM存储
        view.getSettings().setAppCacheEnabled(false); // 关闭webview中缓存
        // LOAD_NO_CACHE makes each load go to the network instead of using cached responses.
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.setHorizontalScrollBarEnabled(false);//水平方向上是否有滚动条
        // This overrides the earlier setVerticalScrollBarEnabled(true), so no vertical scroll bar
        // is shown.
        view.setVerticalScrollBarEnabled(false); //垂直方向上是否有滚动条
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()，默认为false
        view.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        view.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        view.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The name must match window.imagelistner in the injected script; from API 17 on, only
        // methods annotated @JavascriptInterface can be called from the page.
        view.addJavascriptInterface(new JavascriptInterface(activity), "imagelistner");
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置混合内容模式，允许 WebView 在安全源页面中加载非安全源的图片等被动内容
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Bridge object exposed to page scripts; it keeps the Context later used to start the viewer
     * activity.
     */
    public static class JavascriptInterface {
        private String[] imageUrls;// 保存图片的url数组
        private Context context;// 上下文

        public JavascriptInterface(Context activity) {
            context = activity;
        }

        /**
         * 监听webView中的图片是否被点击，并且显示全部图片
         */
        @android.webkit.JavascriptInterface
        public void openImage(final String img, String imgClick) {
            // Data URIs carry a comma after 'base64', which would break the comma split below, so
            // the jpeg, jpg and png prefixes are removed first. For example,
            // 'data:image/png;base64,AAA,data:image/png;base64,BBB,' becomes 'AAA,BBB,'. Other
            // image types keep their prefix.
            String imgLists = img.replace("data:image/jpeg;base64,", "");
            imgLists = imgLists.replace("data:image/jpg;base64,", "");
            imgLists = imgLists.replace("data:image/png;base64,", "");

            // The tapped source gets the same stripping so that it can be compared with the list
            // entries.
            String imgCurrent = imgClick.replace("data:image/jpeg;base64,", "");
            imgCurrent = imgCurrent.replace("data:image/jpg;base64,", "");
            imgCurrent = imgCurrent.replace("data:image/png;base64,", "");

            // String.split drops trailing empty strings, so the trailing comma that the script
            // adds yields no empty entry; 'AAA,BBB,' splits into two entries.
            String[] temp = imgLists.split(",");
            List<String> dataList = new ArrayList<>();
            ArrayList<Bitmap> photoList = new ArrayList<>();
            int clickItemPosition = 0;

            /**
             * 去除网站默认的图片地址
             */
            for (String s : temp) {
                // Entries equal to this one fixed image address are left out, so that image is
                // neither shown nor counted when finding the index.
                if (!s.equals("https://app.example/static/img/openWithBrowser.png")) {
                    dataList.add(s);
                }
            }

            /**
             * 查找点击的位置
             */
            for (int i = 0; i < dataList.size(); i++) {
                // There is no break, so if the same source appears twice the last match wins; if
                // nothing matches, the index stays 0.
                if (dataList.get(i).equals(imgCurrent)) {
                    clickItemPosition = i;
                }
            }

            for (String x : dataList) {
                // Entries that do not decode to an image yield null and are still added, so
                // positions keep lining up with clickItemPosition.
                photoList.add(covertBase64ToBitmap(x));
            }
            // Posting it sticky means a subscriber that registers after this call, such as an
            // activity started next, still receives the event.
            EventBus.getDefault().postSticky(
                    new MsgEvent<>("img_src", new WebPhotoBean(photoList, clickItemPosition))
            );

            // The WebView calls bridge methods on its own background thread, not the main thread,
            // so this activity start is issued from that thread.
            ActivityUtils.goToActivity(context,
                    ShowWebPhotoActivity.class);
        }
    }

    /**
     * Base64 解码成图片
     */
    public static Bitmap covertBase64ToBitmap(String baseStr) {
        // Input that StringUtils.isEmpty rejects returns null before any decoding.
        if (StringUtils.isEmpty(baseStr)) {
            return null;
        }
        // Both paths decode the same way; this one first removes a jpeg data-URI prefix.
        // decodeByteArray returns null when the bytes are not an image, and so does this for
        // text that is no base64, such as a remote image's link.
        try {
            if (baseStr.contains("data:image/jpeg;base64,")) {
                baseStr = baseStr.replace("data:image/jpeg;base64,", "");
                byte[] bytes = Base64.decode(baseStr, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            byte[] bytes = Base64.decode(baseStr, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
