/*
 * Loads the URL passed in the intent extra "url" into an AgentWeb view placed inside llRoot, with
 * enlarged text. initData reads the URL and wires the back arrow; initOperate, which BaseActivity
 * calls after it, builds the web view and opens that URL. The title callback keeps the current
 * page URL in newUrl. The back arrow compares it with the start URL to either close the screen or
 * step back one page, and hardware keys go to AgentWeb first.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.just.library.AgentWebSettings;
import com.just.library.ChromeClientCallbackManager;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.base.BaseActivity;

public class WebviewForumActivityone extends BaseActivity implements
		ChromeClientCallbackManager.ReceivedTitleCallback, View.OnClickListener {

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.ll_root)
	LinearLayout llRoot;
	AgentWeb webview;
	private String url = "";
	private String newUrl = "";

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_forum_layout);
	}

	@Override
	protected void initData() {
		// url stays the start page for the whole life of the screen; onClick compares against it.
		url = getIntent().getStringExtra("url");
		title.setText("教材");
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initOperate() {

		// The AgentWeb view is created here, not in initData, because BaseActivity calls initData
		// before initOperate and url has to be read first.
		webview = AgentWeb
				.with(this)
				.setAgentWebParent(llRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
				.useDefaultIndicator().setIndicatorColor(Color.WHITE)
				.setReceivedTitleCallback(this).createAgentWeb().ready()
				.go(url);

		AgentWebSettings mWebSettings = webview.getAgentWebSettings();

		WebSettings settings = mWebSettings.getWebSettings();

		// Text zoom is a percentage, so 250 draws page text at two and a half times its normal
		// size.
		settings.setTextZoom(250);// 放大显示字体
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// newUrl changes only when a page reports a title. It starts empty, so a back tap before
		// any title has arrived calls webview.back unless url is empty too.
		newUrl = view.getUrl();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When AgentWeb reports the key handled, BaseActivity's back-press exit logic is skipped.
		if (webview.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	// 在起始页时关闭界面，否则网页后退
	@Override
	public void onClick(View view) {
		if(newUrl.equals(url)){
			finish();
		}else {
			webview.back();
		}
	}
}
