package com.ixvoro.android.teddyuser.view.fragment.user;

import com.ixvoro.android.teddyuser.view.web.WebviewFragment;

/**
 *  帮助中心
 *
 *  The FAQ page; the user tab gives it its title and address through setWebView.
 */

public class HelpCenterFragment extends WebviewFragment {
}
