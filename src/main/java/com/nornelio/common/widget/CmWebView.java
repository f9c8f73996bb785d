/*
 * A FrameLayout wrapping a WebView with a progress bar, an error page and a reload button. The
 * attribute-set constructor inflates the layout, binds the children and configures the web view.
 * Its chrome client and reload listener both receive this view. Static helpers apply the same
 * settings to any WebView and wrap markdown text in a page that renders it in the browser.
 */
package com.nornelio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

public class CmWebView extends FrameLayout{
	@InjectView(R.id.progress)  ProgressBar mProgress;
	@InjectView(R.id.webview)  WebView mWebView;
	@InjectView(R.id.webview_layout) LinearLayout mWebviewLayout;
	@InjectView(R.id.reload)  Button mReLoad;
	@InjectView(R.id.error_page) LinearLayout mErrorPage;
	
	
	/**
	 * Applies the same zoom, JavaScript and image-loading settings that setupWebView uses, for a
	 * WebView outside this widget.
	 */
	public  static void settingWebView(WebView webView){
		WebSettings webSettings = webView.getSettings();  
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
	}
	/**
	 * The markdown is HTML-escaped into a textarea, so its text is not parsed as markup. The
	 * script then reads the decoded value, converts it with showdown from the bundled markdown.js
	 * asset and replaces the body. A null argument becomes the text "null" through String.valueOf.
	 */
	public static String markdownToHtml(String markdown){
		String script="<body id=\"body\">\n" +
				 "<textarea id=\"sourceTA\">" + TextUtils.htmlEncode(String.valueOf(markdown)) + "</textarea>\n" +
				 "</body>\n" +
				 "<script src=\"file:///android_asset/markdown.js\"></script>\n" +
				 "<script>\n" +
				 "\n" +
				 "  var text = document.getElementById('sourceTA').value,\n" +
				 "      converter = new showdown.Converter(),\n" +
				 "      body=document.getElementById('body'),\n" +
				 "      html = converter.makeHtml(text);\n" +
				 "      body.innerHTML = html;\n" +
				 "      <!--document.write(html)-->\n" +
				 "\n" +
				 "</script>";
		 String html="<html>\n" +
				 "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/classic.css\" />"+
				 script+
				 "</html>";
		 return  html;
	}

	public CmWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateViews();
	}
	/**
	 * This constructor does not call inflateViews, so the child views are not created and the
	 * injected fields stay null.
	 */
	public CmWebView(Context context) {
		super(context);
	}

	/**
	 * The order matters: setupWebView uses mWebView and mReLoad, which exist only after inflate
	 * and inject.
	 */
	private void inflateViews(){
		View.inflate(getContext(), R.layout.cm_webview, this);
		ButterKnife.inject(this);
		setupWebView();
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void enableJavaScript(WebSettings webSettings){
		webSettings.setJavaScriptEnabled(true);
	}
	
	
	public void setupWebView(){
		WebSettings webSettings = mWebView.getSettings();  
		webSettings.setSupportZoom(true);
		enableJavaScript(webSettings);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.setWebChromeClient(new WebProgressClient(this));
		mReLoad.setOnClickListener(new ReloadClickListener(this));
	}
	
	public WebView getmWebView() {
		return mWebView;
	}
	
	/**
	 * Only the field is replaced. The new view is not added to the layout, and no settings or
	 * listeners are applied to it.
	 */
	public void setmWebView(WebView mWebView) {
		this.mWebView = mWebView;
	}
	
	
	
}
