/*
 * Hosts a BestFragment's content in an AppCompat dialog and sends options menu creation, menu item
 * clicks and key presses back to that fragment. The constructor takes the fragment's context and
 * theme. It also registers the dialog as its own key listener, so back and other key-down events
 * reach the fragment's onBackPressed and onKeyDown hooks.
 */
package com.ixvoro.android.kit.view;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;

/**
 * Dialog UI类
 */
public class BestDialog extends AppCompatDialog implements DialogInterface.OnKeyListener {

    private final BestFragment fragment;

    public BestDialog(BestFragment fragment) {
        super(fragment.getContext(), fragment.getTheme());
        this.fragment = fragment;
        this.setOnKeyListener(this);
    }

    /**
     * 拥有ActionBar时,是否显示左上角返回
     */
    public void setDisplayHomeAsUpEnabled(boolean isDisplay) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isDisplay);
        }
    }

    /**
     * 设置是否支持ActionBar和菜单
     */
    public void setSupportActionBar(Toolbar toolbar) {
        if (getSupportActionBar() == null) {
            // Only the first toolbar is installed; once an action bar exists, later calls are
            // ignored.
            getDelegate().setSupportActionBar(toolbar);
        }
    }

    /**
     * actionBar会影响OptionsMenu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = this.getSupportActionBar();
        // The fragment's menu is built only when an action bar exists and the fragment's delegate
        // reports an options menu, a flag that BestFragment.setHasOptionsMenu records; returning
        // true lets the menu show.
        if (actionBar != null && fragment != null && fragment.getDelegate().hasOptionsMenu()) {
            this.fragment.onCreateOptionsMenu(menu, getDelegate().getMenuInflater());
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * actionBar会影响OptionsMenu
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        ActionBar actionBar = this.getSupportActionBar();
        // The up arrow closes the fragment only when the DISPLAY_HOME_AS_UP bit is set in the
        // bar's display options and onBackPressed does not consume the press.
        if (item.getItemId() == android.R.id.home && actionBar != null
                && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0
                && fragment != null && !fragment.onBackPressed()) {
            this.fragment.finish();
            return true;
        }
        // Any other item, or an up press the fragment consumed, is offered to the fragment's
        // onOptionsItemSelected before the dialog's default handling.
        if (actionBar != null && fragment != null && this.fragment.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is forwarded, so each press reaches the fragment once; returning false
        // leaves the dialog's default back handling in place.
        if (fragment != null && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return fragment.onBackPressed();
            } else {
                return fragment.onKeyDown(keyCode, event);
            }
        }
        return false;
    }
}
