package com.solnevex.library.base;

/**
 * Base of the screens that hold fragments (BaseActivity is a FragmentActivity already).
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
