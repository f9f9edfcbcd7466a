/*
 * Runs the site search screen, which shows nearby sites either on a map or as a list, with both
 * views as child fragments in one container. initView builds both children but adds only the map
 * at first, and wires the list's map button to focus that one site on the map. getData shows a
 * loading dialog, waits for the latest location, then sends the request and observes the result.
 * Each result goes to both children, and an empty result clears both. mFragment tracks the child
 * that is shown; the menu and the list's map callback switch children through showSelectedView,
 * which hides mFragment and then shows or adds the target.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.SiteInquireBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.MapLocation;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.inquire.ExpressBranchRequest;
import com.ixvoro.android.teddyuser.model.inquire.SiteInfoDtoData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 网点查询
 *
 */

public class SiteInquireFragment extends ViewFragment<SiteInquireBinding> {
    private SiteInquireListFragment siteInquireListModel;
    private SiteInquireMapFragment siteInquireMapModel;
    /**
     * The child currently shown in fragmentLayout; showSelectedView hides it, so it must always
     * refer to a fragment that has already been added.
     */
    private Fragment mFragment;
    /**
     * Request code for the location settings screen, matched in onActivityResult to dismiss the
     * notice.
     */
    private static final int REQUEST = 887;
    /**
     * Notice dialog asking to turn on GPS; it stays null when GPS was already on in initView.
     */
    private Dialog dialog;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.site_inquire);
        // Without this call the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected void initView() {
        setSupportActionBar(mBinding.toolbar);
        setDisplayHomeAsUp(true);
        setTitle(getString(R.string.site_service_search));
        siteInquireMapModel = new SiteInquireMapFragment();
        // Tapping a row's map button sends the map a one-item list, so only that site's marker is
        // drawn, selects it, and then brings the map to the front.
        siteInquireListModel = new SiteInquireListFragment().setToMapCallBack(new BestFragment.ViewCallback<SiteInfoDtoData>() {
            public void onViewCallback(SiteInfoDtoData bestItem) {
                if(bestItem==null){
                    return;
                }
                List<SiteInfoDtoData> list = new ArrayList<>();
                list.add(bestItem);
                siteInquireMapModel.setData(list).showSingleMarkerOnMap(bestItem);
                showSelectedView(siteInquireMapModel);
            }
        });

        // Only the map is added here; the list is added the first time showSelectedView targets
        // it.
        getChildFragmentManager().beginTransaction().add(R.id.fragmentLayout, siteInquireMapModel).commitAllowingStateLoss();
        mFragment = siteInquireMapModel;

        //设置点击搜索
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false lets every other
                // action keep its default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        ViewUtil.hideSoftKeyboard(getActivity());
                        String key = mBinding.etSearch.getText().toString().trim();
                        ViewUtil.hideSoftKeyboard(getActivity(),mBinding.etSearch);
                        // hasKeyword is true, so an empty or all-space entry gets the error toast
                        // and sends no request.
                        getData(key,true);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is present only while there is text, and the touch listener below
                // relies on that to decide whether it was tapped.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_delete_white), null);
                } else {
                    mBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
        mBinding.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compound drawables come in the order left, top, right, bottom, so index 2 is the
                // right-hand icon.
                Drawable rightIcon = mBinding.etSearch.getCompoundDrawables()[2];//右侧图标
                // 如果右侧有图标，并且触摸点位于该图标的区域
                if (rightIcon != null && event.getRawX() >= mBinding.etSearch.getRight() - rightIcon.getBounds().width()) {
                    // Clears both views and the text; setText("") triggers afterTextChanged, which
                    // removes the icon again, and returning true consumes the touch.
                    siteInquireMapModel.clean();
                    siteInquireListModel.clean();
                    mBinding.etSearch.setText("");
                    return true;

                }
                return false;
            }
        });
        // The first load sends no keyword: checkData and isNumeric are false and only the location
        // is used.
        getData("",false);
        checkAndShowNoticeDialog();
    }

    /**
     * The dialog appears only when GPS is off; its button opens the system location settings with
     * REQUEST so the result can be checked on return.
     */
    private void checkAndShowNoticeDialog() {
        if (ViewUtil.isOpenGps())
            return;

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.inquire_notice_dialog, null);
        dialog = DialogUtils.showDialogNormal(getActivity(), view);
        view.findViewById(R.id.btnSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST); // 设置完成后返回到原来的界面

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is closed only after coming back from that settings screen with GPS now on;
        // otherwise it stays open.
        if (requestCode == REQUEST && ViewUtil.isOpenGps()) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }

    }

    @Override
    public int getTheme() {
        return R.style.MainTheme;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_change_option, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void onPrepareOptionsMenu(Menu menu) {
        // The menu offers the view that is not showing; before the list is first added, isVisible
        // is false, so the list option is offered.
        if (siteInquireListModel != null && siteInquireListModel.isVisible()) {
            menu.findItem(R.id.menu_action_change_to_map).setVisible(false);
            menu.findItem(R.id.menu_action_change_to_list).setVisible(true);
        } else {
            menu.findItem(R.id.menu_action_change_to_map).setVisible(true);
            menu.findItem(R.id.menu_action_change_to_list).setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_change_to_list:
            case R.id.menu_action_change_to_map: {
                // Both items do the same thing: the target is picked from mFragment, not from the
                // item pressed, so each tap swaps map and list.
                showSelectedView(mFragment.equals(siteInquireListModel) ? siteInquireMapModel : siteInquireListModel);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSelectedView(Fragment fragment) {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // After the first add, switching uses hide and show, so both children keep their state and
        // data between switches.
        if (fragment.isAdded()) {
            ft.hide(mFragment).show(fragment).commitAllowingStateLoss();
        } else {
            ft.hide(mFragment).add(R.id.fragmentLayout, fragment).commitAllowingStateLoss();
        }
        mFragment = fragment;
    }

    private void getData(final String query, boolean hasKeyword) {
        showLoadingDialog(getString(R.string.text_loading));

        // The loading dialog is shown and then closed at once when the keyword is missing.
        if (hasKeyword && TextUtils.isEmpty(query)) {
            toast(getString(R.string.site_service_error));
            dismissLoadingDialog();
            return;
        }
        MapLocation.instance().getLatestLocation(new MapLocation.LocationCallBack() {
            @Override
            public void onLocation(Location location, int code, String address) {
                // The loading dialog is closed when the location arrives and again when the HTTP
                // result arrives.
                dismissLoadingDialog();
                ExpressBranchRequest request = new ExpressBranchRequest();
                // A zero latitude or longitude is treated as unknown, and that request field is
                // left at its default.
                if (location != null) {
                    if (location.getLatitude() != 0) {
                        request.latitude = location.getLatitude();
                    }
                    if (location.getLongitude() != 0) {
                        request.longitude = location.getLongitude();
                    }
                }
                request.checkData = hasKeyword;
                request.queryCondition = query;
                // Only keyword searches are checked for digits: "10023" gives true, "Main St"
                // gives false.
                if (hasKeyword) {
                    request.isNumeric = isNumeric(query);
                } else {
                    request.isNumeric = false;
                }
                // The result is observed with this fragment as the lifecycle owner.
                HttpApi.getExpressBranchList(request).asyncResult().observe(getFragment(), new Observer<HttpResult<List<SiteInfoDtoData>>>() {
                    @Override
                    public void onChanged(HttpResult<List<SiteInfoDtoData>> http) {
                        dismissLoadingDialog();
                        // A null or empty result clears both views, so an earlier result does not
                        // stay on screen.
                        if (http == null || http.data == null || http.data.size() == 0) {
                            toast(ViewUtil.getString(R.string.http_data_empty));
                            //可能打开时查到数据  查询时没有查到清空已显示的数据
                            siteInquireListModel.clean();
                            siteInquireMapModel.clean();
                        } else {
                            // Both children get the same list instance; the list fragment copies
                            // it, while the map keeps it and later clears it in place.
                            List<SiteInfoDtoData> siteList = http.data;
                            siteInquireListModel.setData(siteList);
                            siteInquireMapModel.setData(siteList);
                        }
                    }
                });
            }
        });
    }

    //是否是数字
    private boolean isNumeric(String str) {
        // matches() needs the whole string to be digits, so "12a" gives false; "[0-9]*" also
        // matches "", but an empty keyword never gets this far.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
