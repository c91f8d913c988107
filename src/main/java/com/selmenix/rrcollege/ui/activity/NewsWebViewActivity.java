package com.selmenix.rrcollege.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.base.BaseActivity;

/**
 * 新闻资讯、课程网页，网址由"url"传入
 */
public class NewsWebViewActivity extends BaseActivity implements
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
        url = getIntent().getStringExtra("url");
        title.setText("新闻资讯");
        back.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initOperate() {
        webview = AgentWeb
                .with(this)
                .setAgentWebParent(llRoot, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator().setIndicatorColor(-1)
                .setReceivedTitleCallback(this).createAgentWeb().ready()
                .go(url);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        newUrl = view.getUrl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webview.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 在起始页时关闭界面，否则网页后退
    @Override
    public void onClick(View view) {
        if (newUrl.equals(url)) {
            finish();
        } else {
            webview.back();
        }
    }
}
