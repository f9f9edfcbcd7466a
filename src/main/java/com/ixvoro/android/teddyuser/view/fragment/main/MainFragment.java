/*
 * Hosts the main screen: a TabFragment in the tab container and four content fragments, created
 * lazily and swapped inside the content container. Tab selections reach showSelectedView through
 * the tab callback. It hides the fragment currently shown and shows or adds the chosen one,
 * keeping every instance alive so each tab keeps its state across switches. Static helpers trigger
 * and detect an app restart through LauncherActivity using a marker extra. Other screens drive the
 * tabs through selectTab, refreshRecentDelivery and setParseLiveData; the last two do nothing if
 * their tab has not been created yet.
 */
package com.ixvoro.android.teddyuser.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.MainBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.FloatManager;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.manager.MapLocation;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.bubble.FloatFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.SiteFragment;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UserFragment;
import com.ixvoro.android.teddyuser.view.widget.ParseDialog;

public class MainFragment extends ViewFragment<MainBinding> {

    /**
     * Only the presence of this extra matters to isRecreate; the boolean value put with it is
     * never read.
     */
    private final static String APP_RECREATE = "APP_RECREATE";

    /**
     * The child fragment currently shown. Null means nothing is shown yet, so the next selection
     * shows or adds a fragment without hiding anything.
     */
    private Fragment mFragment;
    private int currentPosition;
    private HomeFragment homeView;
    private SiteFragment siteView;
    private DeliveryViewFragment deliveryView;
    private TabFragment tabView;
    private UserFragment userView;

    public static boolean isRecreate(Intent intent) {
        return intent != null && intent.hasExtra(APP_RECREATE);
    }

    /**
     * Closes any floating view and clears FloatFragment.isOpen, then relaunches LauncherActivity
     * with CLEAR_TOP and the recreate marker. If first() returns null or a fragment without an
     * activity, only the floating-view step runs.
     */
    public static void reset() {
        if (FloatManager.getInstance().getFloatView() != null) {
            FloatManager.getInstance().getFloatView().close();
            FloatFragment.isOpen = false;
        }
        Fragment fragment = first();
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), LauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(APP_RECREATE, true);
            fragment.getActivity().startActivity(intent);
        }
    }

    /**
     * Index 1 is the delivery tab, so this goes through the same login gate as a tap on that tab.
     */
    public void toDelivery() {
        selectTab(1);
    }

    //设置当前选择的Tab，int参数（首页：0，取件：1。查件：2    ，个人中心：3）
    public void selectTab(int position) {
        // The selection is routed through a click on the tab view, so TabFragment's rules apply:
        // out-of-range indexes and calls made before its views exist are ignored.
        if (tabView != null) {
            tabView.setCurrentItem(position);
        }
    }

    public void refreshRecentDelivery() {
        if (homeView!=null) {
            homeView.setNeedRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Notification permission is requested on creation, with no result callback.
        requestPostNotificationsPermission(null);
    }

    public void setParseLiveData(ParseDialog.ParseBean data) {
        if (deliveryView!=null) {
            deliveryView.setParseLiveData(data);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        setDisplayHomeAsUp(false);
        addTabView();
        ViewUtil.hideSoftKeyboard(getActivity());
        // Location updates start here and are stopped in onDestroy.
        MapLocation.instance().startLocation(getActivity());
        // This one-shot flag is cleared before the login screen is shown, so the screen opens once
        // per language change.
        if (Language.get().isChangeLoginLanguage()) {
            Language.get().setChangeLoginLanguage(false);
            new LoginFragment().show(getActivity());
        }
        ViewUtil.checkGoogleService(getActivity());
    }

    @Override
    protected boolean onBackPressed() {
        if (getActivity() != null) {
            // Back sends the whole task to the background instead of closing the main screen, and
            // returning true marks the event as handled.
            getActivity().moveTaskToBack(true);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public int getTheme() {
        return R.style.MainTheme;
    }

    @Override
    public void onDestroy() {
        MapLocation.instance().stopLocation();
        super.onDestroy();
        mFragment = null;
    }

    private void addTabView() {
        // Cleared before the tab bar is rebuilt so that the first selection adds a fragment
        // without trying to hide a stale one.
        mFragment = null;
        tabView = new TabFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.tabView, tabView).commit();
        // The callback must be attached before any selection happens. The initial home selection
        // comes from TabFragment.initView clicking tab 0; setCurrentItem(0) here only has an
        // effect if the tab views already exist.
        tabView.setTabSelectedCallback(this::showSelectedView);
        tabView.setCurrentItem(0);
    }

    public void showSelectedView(Integer index) {
        currentPosition = index;
        Fragment showFragment = null;
        switch (index) {
            case 0:
                if (homeView == null) {
                    homeView = new HomeFragment();
                }
                showFragment = homeView;
                break;
            case 1:
                if (deliveryView == null) {
                    deliveryView = new DeliveryViewFragment();
                }
                showFragment = deliveryView;
                break;
            case 2:
                if (siteView == null) {
                    // Switching through setCurrentItem instead of calling showSelectedView
                    // directly keeps the login check on the delivery tab.
                    siteView = new SiteFragment().setCallBack(new BestFragment.ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean data) {
                            tabView.setCurrentItem(1);
                        }
                    });
                }
                showFragment = siteView;
                break;
            case 3:
                if (userView == null) {
                    userView = new UserFragment();
                }
                showFragment = userView;
                break;
        }
        // The transaction is skipped once the activity is gone or finishing.
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved.
        if (showFragment != null && getActivity() != null && !getActivity().isFinishing()) {
            // Selecting any tab other than home resets the app rest count to 0.
            if (index != 0) {
                Config.setAppRestCount(0);
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (mFragment == null) {
                if (showFragment.isAdded()) {
                    ft.show(showFragment).commitAllowingStateLoss();
                } else {
                    ft.add(R.id.contentView, showFragment).commitAllowingStateLoss();
                }
                mFragment = showFragment;
            } else if (showFragment != mFragment) {
                if (showFragment.isAdded()) {
                    ft.hide(mFragment).show(showFragment).commitAllowingStateLoss();
                } else {
                    ft.hide(mFragment).add(R.id.contentView, showFragment).commitAllowingStateLoss();
                }
                mFragment = showFragment;
            }
        }
    }

    /**
     * currentPosition is updated on every call to showSelectedView, even when the transaction was
     * skipped.
     */
    public int getCurrentItemPosition() {
        return currentPosition;
    }
}
