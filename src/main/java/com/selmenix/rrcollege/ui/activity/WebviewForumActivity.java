/*
 * Hosts a forum web page for the logged-in user in an AgentWeb view placed inside llRoot. initData
 * appends the user id to the start URL, and initOperate loads it, so initData has to run first.
 * The title callback records the page currently shown, and the back image uses it to decide
 * between leaving the screen and stepping back in the web history.
 */
package com.selmenix.rrcollege.ui.activity;

import android.graphics.Color;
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

public class WebviewForumActivity extends BaseActivity implements ChromeClientCallbackManager.ReceivedTitleCallback,View.OnClickListener{
    /**
     * Null until initOperate builds it; onKeyDown and onClick both dereference it.
     */
    AgentWeb webview;
    /**
     * After initData this holds the full start address with the user_Uuid query, and it serves
     * both as the load target and as the home-page marker in onClick.
     */
    private   String url="https://portal.example/webBbs/"+"index.html";
    /**
     * Starts empty, so a back tap before any title arrives steps back in the web view instead of
     * finishing.
     */
    private  String newUrl="";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_forum_layout);
    }

    @Override
    protected void initData() {
        title.setText("论坛");
        back.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);
        url+="?user_Uuid="+login.getBody().getUser_Uuid();
    }

    @Override
    protected void initOperate() {
        webview = AgentWeb.with(this)
                .setAgentWebParent(llRoot,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setIndicatorColor(Color.WHITE)
                .setReceivedTitleCallback(this)
                .createAgentWeb()
                .ready()
                .go(url );

        // The web cache is cleared right after the load is started.
        webview.clearWebCache();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Runs each time a page reports its title, keeping newUrl equal to the page the view
        // currently shows.
        newUrl= view.getUrl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first, e.g. Back steps through its history; only keys it does
        // not consume reach the activity.
        if (webview.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Close only on the start page, otherwise navigate back inside the web view
        if(newUrl.equals(url)){
            finish();
        }else {
            webview.back();
        }

    }
}
