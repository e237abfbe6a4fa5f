/*
 * A WebView that renders a chart from a bundled HTML asset and exchanges data with it through a
 * JavaScript bridge named Android. init must be called first: it installs the page client, enables
 * JavaScript and registers the bridge, then loads the asset. getChartOptions serves the
 * DataSource's options as JSON to page scripts, and other bridge methods forward page results to
 * the two listeners. setDataSource reloads the page, and each finished load replays the queued
 * JavaScript calls.
 */
package com.velritra.jianao.ui.widget.echart;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.abel533.echarts.json.GsonOption;
import com.velritra.jianao.app.VelritraApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;

public class T31ChartWebView extends WebView {

    /**
     * Each string is passed to loadUrl, in list order, every time a page load finishes, including
     * after a reload.
     */
    private List<String> shouldCallJsFunctionArray = new ArrayList<>();
    private DataSource dataSource;

    private OnChartCallBackListener onChartCallBackListener;

    private OnAddEchartActionHandlerResponseResultListener onAddEchartActionHandlerResponseResultListener;

    /**
     * Page JavaScript invokes these methods on a WebView background thread, not the main thread,
     * so the listeners they call also run there.
     */
    class WebAppEChartInterface {

        Context context;

        public WebAppEChartInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getChartOptions() {
            if (dataSource != null) {
                try {
                    // The option is parsed into JSON so that the title can be edited: when the
                    // title has a subtext, its itemGap is set to 0. getJSONObject throws when
                    // there is no title object; that and any other JSON error end in the catch and
                    // return null, as a missing DataSource does.
                    JSONObject jsonObject = JsonUtils.parseString(dataSource.markChartOptions().toString());
                    if (jsonObject.getJSONObject("title") != null && jsonObject.getJSONObject("title").has("subtext")) {
                        jsonObject.getJSONObject("title").put("itemGap", 0);
                    }
                    return jsonObject.toString();
                } catch (JSONException e) {
                }
                return null;
            }
            return null;
        }

        @JavascriptInterface
        public void addEchartActionHandlerResponseResult(String result) {
            if (onAddEchartActionHandlerResponseResultListener != null) {
                onAddEchartActionHandlerResponseResultListener.actionHandlerResponseResult(result);
            }
        }

        @JavascriptInterface
        public void removeEchartActionHandlerResponseResult(String result) {

        }

        @JavascriptInterface
        public void showMessage(String message) {
            AppContainer.showToast(VelritraApplication.getInstance(), message);
        }

        @JavascriptInterface
        public void loadPageFinish(String tag) {
            if (onChartCallBackListener != null) {
                // tag must be decimal integer text, because anything else makes parseInt throw
                // NumberFormatException.
                onChartCallBackListener.onPageLoadFinsh(Integer.parseInt(tag));
            }
        }

    }

    public T31ChartWebView(Context context) {
        this(context, null);
    }

    public T31ChartWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public T31ChartWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataSource getDataSource() {
        return this.dataSource;
    }

    public OnAddEchartActionHandlerResponseResultListener getOnAddEchartActionHandlerResponseResultListener() {
        return this.onAddEchartActionHandlerResponseResultListener;
    }

    /**
     * 显示
     */
    public void init() {
        initWebViewClient();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // Registered before loadUrl because an added interface is visible only to pages loaded
        // after the call.
        addJavascriptInterface(new WebAppEChartInterface(getContext()), "Android");
        loadUrl("file:///android_asset/echartWeb/T31R/T31.html");
    }

    private void initWebViewClient() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // run the queued JavaScript calls once the page is ready
                for (String loadUrl : shouldCallJsFunctionArray) {
                    loadUrl(loadUrl);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    public void refreshWithData(String args) {
        // Calls the page's refreshWithData with the text of a new, empty JSONObject wrapped in
        // single quotes.
        String loadUrl = "javascript:refreshWithData('" + new JSONObject().toString() + "');";
        loadUrl(loadUrl);
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        // reload restarts the page so it renders again with the new source, and onPageFinished
        // then replays the queued calls.
        reload();
    }

    public void setOnAddEchartActionHandlerResponseResultListener(OnAddEchartActionHandlerResponseResultListener onAddEchartActionHandlerResponseResultListener) {
        this.onAddEchartActionHandlerResponseResultListener = onAddEchartActionHandlerResponseResultListener;
    }

    public void setOnChartCallBackListener(OnChartCallBackListener onChartCallBackListener) {
        this.onChartCallBackListener = onChartCallBackListener;
    }

    public interface DataSource {

        /**
         * Called on each getChartOptions request; its toString result must be JSON that
         * JsonUtils.parseString accepts.
         */
        GsonOption markChartOptions();
    }

    public interface OnChartCallBackListener {
        void onPageLoadFinsh(int id);
    }

    public interface OnAddEchartActionHandlerResponseResultListener {
        void actionHandlerResponseResult(String response);
    }

}
