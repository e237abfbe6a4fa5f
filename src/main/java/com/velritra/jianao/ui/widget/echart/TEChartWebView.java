package com.velritra.jianao.ui.widget.echart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.abel533.echarts.json.GsonOption;

/**
 * WebView of the history charts: it loads the bundled ECharts page, which asks the "Android"
 * bridge for the option to draw (getChartOptions). The option comes from the PlotContentProvider,
 * or from the last refreshEchartsWithOption call, which draws it again.
 */
public class TEChartWebView extends WebView {
    private static final String PAGE = "file:///android_asset/echartWeb/T31R/T31.html";

    private PlotContentProvider dataSource;
    private GsonOption option;
    private boolean pageLoaded;

    public interface PlotContentProvider {
        GsonOption onSetting();
    }

    public TEChartWebView(Context context) {
        this(context, null);
    }

    public TEChartWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public TEChartWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        addJavascriptInterface(new Bridge(), "Android");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
            }
        });
    }

    /** Sets where the chart's option comes from and draws it. */
    public void setDataSource(PlotContentProvider dataSource) {
        this.dataSource = dataSource;
        this.option = null;
        load();
    }

    /** Draws this option in place of the one shown. */
    public void refreshEchartsWithOption(GsonOption option) {
        this.option = option;
        load();
    }

    /** The option the page draws now. */
    public GsonOption getOption() {
        if (option != null) {
            return option;
        }
        return dataSource == null ? null : dataSource.onSetting();
    }

    private void load() {
        if (pageLoaded) {
            reload();
        } else {
            loadUrl(PAGE);
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String getChartOptions() {
            GsonOption current = getOption();
            return current == null ? null : current.toString();
        }
    }
}
