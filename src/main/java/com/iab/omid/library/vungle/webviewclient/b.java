/*
 * Wraps another WebViewClient and forwards each WebView callback it overrides to that client
 * unchanged, with one exception. Both shouldOverrideUrlLoading variants first ask a.a about the
 * URL. When a.a returns true, they return true without consulting the delegate. Callbacks not
 * overridden here fall through to the WebViewClient base behaviour, not to the delegate. The
 * RequiresApi marks tie each newer overload to the API level that introduced it.
 */
package com.iab.omid.library.vungle.webviewclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class b extends WebViewClient {
    /**
     * The wrapped client, set once in the constructor and read by every forwarding method; if it
     * is null, each callback throws NullPointerException.
     */
    public final WebViewClient delegate;

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        this.delegate.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    @RequiresApi(api = 21)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return this.delegate.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    @RequiresApi(api = 24)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The short-circuit || means that when a.a accepts the URL, the delegate never sees this
        // navigation; otherwise the delegate's answer is returned as is. getUrl() gives a Uri, so
        // it is turned into a string to be checked the same way as the String overload.
        return a.a(webResourceRequest.getUrl().toString()) || this.delegate.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    @RequiresApi(api = 23)
    public void onPageCommitVisible(WebView webView, String url) {
        this.delegate.onPageCommitVisible(webView, url);
    }

    @Override
    @RequiresApi(api = 21)
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        this.delegate.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    @RequiresApi(api = 23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        this.delegate.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    @RequiresApi(api = 27)
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int threatType, SafeBrowsingResponse safeBrowsingResponse) {
        this.delegate.onSafeBrowsingHit(webView, webResourceRequest, threatType, safeBrowsingResponse);
    }

    @Override
    @RequiresApi(api = 26)
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // The delegate alone decides the outcome here: under the platform contract, returning
        // false lets the system kill the app after its renderer is gone.
        return this.delegate.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override
    @RequiresApi(api = 23)
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        this.delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    /**
     * Keeps the given client by reference as the delegate; every later callback goes to this
     * instance.
     */
    public b(@NonNull WebViewClient webViewClient) {
        this.delegate = webViewClient;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        this.delegate.onLoadResource(webView, url);
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        this.delegate.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        this.delegate.onPageStarted(webView, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // This is the older String overload, forwarded separately from the request-based one; a
        // null from the delegate lets WebView load the resource normally.
        return this.delegate.shouldInterceptRequest(webView, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        this.delegate.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        this.delegate.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return this.delegate.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Applies the same a.a check as the request-based overload, so a URL that a.a accepts is
        // intercepted whichever overload WebView calls.
        return a.a(url) || this.delegate.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.delegate.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        this.delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        this.delegate.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The SSL error reaches the delegate untouched, so whether the load proceeds or is
        // cancelled depends only on what the delegate does with sslErrorHandler.
        this.delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
