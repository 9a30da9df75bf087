package com.solnevex.library.view;

/**
 * The workflow audit page, with the same bridge as WebViewJsActivity.
 */
public class AndroidJsActivity extends WebViewJsActivity {
}
