/*
 * Shows the tracking detail for one waybill number. onCreate records the number in the query
 * history, and initView builds a header view and the trace list and then calls loadData. loadData
 * sends up to two requests: the position list when the user is logged in, and the trace detail
 * every time. The detail response fills the header, the reversed trace rows and any child bill
 * codes. The position response stores mPosition and attaches a map fragment, whose onMapReady
 * callback draws markers and a route with showLines.
 */
package com.ixvoro.android.teddyuser.view.fragment.express.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ExpressDetailViewBinding;
import com.ixvoro.android.teddyuser.databinding.ItemChildBillCodesBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.position.Position;
import com.ixvoro.android.teddyuser.model.query.ExpressQueryRequest;
import com.ixvoro.android.teddyuser.model.query.ExpressQueryResponse;
import com.ixvoro.android.teddyuser.view.base.BindingViewAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.express.info.SignedPictureFragment;
import com.ixvoro.android.teddyuser.view.fragment.map.MapAlertLatLngFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.FeedbackFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.ixvoro.android.verify.VerifyRes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Collections;
import java.util.List;

/**
 * 快递详情
 */

public class ExpressDetailFragment extends ViewFragment<ExpressDetailViewBinding> implements OnMapReadyCallback  {
    /**
     * Set only in onMapReady, so showLines must not run before the map callback has arrived.
     */
    GoogleMap map;
    private ExpressDetailAdapter mAdapter;
    private String mNumber;
    private View headView;
    /**
     * Assigned only when the response has at least one location, so showLines can iterate it
     * without a size check.
     */
    private Position mPosition;
    private BindingViewAdapter<ItemChildBillCodesBinding, String> mChildBillCodesAdapter;


    /**
     * The number must be non-null because trim is called on it. Callers include the
     * child-bill-code rows, which open a nested detail screen.
     */
    public static ExpressDetailFragment getInstance(String number) {
        ExpressDetailFragment fragment = new ExpressDetailFragment();
        fragment.mNumber = number.trim();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mNumber lives only in a field, not in the arguments bundle; retaining the instance keeps
        // it across configuration changes.
        setRetainInstance(true);
        setElevation();
        setContentView(R.layout.express_detail_view);
        setTitle(getString(R.string.express_detail));
        ViewUtil.hideSoftKeyboard(getActivity());
        // mNumber is already trimmed here, so a blank number is never added to the history.
        if (mNumber != null && mNumber.length() > 0) {
            AppManager.get().addQueryHistory(mNumber);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ExpressDetailAdapter(getContext());
        // The header is inflated once and handed to the adapter as its header row, so later
        // responses update this same view through findViewById.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.express_detail_header, null);
        TextView numberTv = headView.findViewById(R.id.express_header_number_tv);
        headView.findViewById(R.id.express_line_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        headView.findViewById(R.id.express_header_contact_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FeedbackFragment().showAsDialog(getActivity());
            }
        });
        numberTv.setText(mNumber);
        ViewUtil.addLongClickClipboard(numberTv, mNumber);
        //电子回单
        headView.findViewById(R.id.express_header_view_ll).setVisibility(UserManager.isLogin()?View.VISIBLE:View.GONE);
        mAdapter.addHeaderView(headView);
        mBinding.expressDetailRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.expressDetailRv.setAdapter(mAdapter);
        // The first attempt carries no verification result; a retry through verify calls loadData
        // again with one.
        loadData(null);
    }


    /**
     * Both requests run in parallel, and only the detail response dismisses the loading dialog.
     * When the user is logged out, no position request is sent and the map never appears.
     */
    private void loadData(VerifyRes verifyRes) {
        if (mNumber == null || mNumber.isEmpty()) {
            loadEmpty();
            return;
        }else {

            showLoadingDialog(R.string.text_loading);
            if (UserManager.isLogin()){
                loadPositionList(mNumber);
            }
            loadExpressDetail(mNumber, verifyRes);
        }

    }

    private void loadPositionList(String number){
        // A null response is ignored; the map container stays hidden unless the call succeeded and
        // returned at least one location.
        HttpApi.getPositionList(number).asyncHttp().observe(this,response -> {
            if (response==null)
                return;
            HttpResult<Position> result = response.getResult();
            if (result.success && result.data!=null&&result.data.expressLocations!=null && result.data.expressLocations.size()>0){
                mPosition = result.data;
                if (headView.findViewById(R.id.queryMapView)!=null) {
                    headView.findViewById(R.id.queryMapView).setVisibility(View.VISIBLE);
                    // The fragment transaction is deferred with post, and the runnable looks the
                    // container up again through the fragment's own findViewById. The map fragment
                    // is added only if that lookup still finds it when the runnable runs.
                    headView.findViewById(R.id.queryMapView).post(new Runnable() {
                        @Override
                        public void run() {
                            if (findViewById(R.id.queryMapView)!=null) {
                                SupportMapFragment supportMapFragment = new SupportMapFragment();
                                // commitNow attaches the map fragment synchronously, so it is
                                // already added when getMapAsync is called on the next line.
                                getChildFragmentManager().beginTransaction().add(R.id.queryMapView, supportMapFragment).commitNow();
                                supportMapFragment.getMapAsync(ExpressDetailFragment.this::onMapReady);
                            }
                        }
                    });

                }

            }
        });
    }

    private void loadExpressDetail(String number, VerifyRes verifyRes) {
        HttpApi.getExpressDetail(new ExpressQueryRequest(Collections.singletonList(number), ""),verifyRes).asyncResult().observe(getFragment(), info -> {
            // The dialog is dismissed before any checks, so it also closes on a null response or a
            // failed verification.
            dismissLoadingDialog();
            if (info == null) return;
            // When verify returns false the response is dropped. loadData is passed as the
            // callback that matches its VerifyRes parameter.
            if (!(AppManager.get().verify(getFragment(), info, this::loadData))) {
                return;
            }
            if (info.data != null && info.data.getExpresslist()!=null && info.data.getExpresslist().size()>0) {
                // The request carries a single number, so only the first entry of the list is
                // used.
                ExpressQueryResponse.ExpresslistBean expressListBean = info.data.getExpresslist().get(0);
                ((TextView)(headView.findViewById(R.id.express_header_view_tv))).setTextColor(getColor(R.color.blue));
                LinearLayout llView = headView.findViewById(R.id.express_header_view_ll);
                // This overrides the login-based visibility set in initView: the receipt row is
                // shown only when the current scan type is exactly "Sign".
                llView.setVisibility("Sign".equals(info.data.getExpresslist().get(0).getCurrentscantype())?View.VISIBLE:View.GONE);
                llView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SignedPictureFragment().setBillCode(expressListBean.getExpressid()).show(getActivity());
                    }
                });
                ExpressQueryResponse.ExpressUser expressuser = expressListBean.expressuser;
                if (expressuser!=null){
                    headView.findViewById(R.id.userInfoGroup).setVisibility(View.VISIBLE);
                    ((TextView)(headView.findViewById(R.id.item_home_send_name_tv))).setText(expressuser.sendername);
                    ((TextView)(headView.findViewById(R.id.item_home_send_place_tv))).setText(expressuser.senderprovname);
                    ((TextView)(headView.findViewById(R.id.item_home_receive_name_tv))).setText(expressuser.addresseename);
                    ((TextView)(headView.findViewById(R.id.item_home_receive_place_tv))).setText(expressuser.addresseeprovname);
                }

                // The trace and child codes are applied only when the returned id equals the
                // requested, trimmed number. If it differs, the header is still updated but the
                // list stays without rows.
                if (number.equals(expressListBean.getExpressid())) {
                    if (expressListBean.getTracedetails() != null && !expressListBean.getTracedetails().isEmpty()){
                        // reverse works in place on the bean's own list, which then becomes the
                        // adapter data. Adapter position 0 is therefore the last entry the server
                        // sent.
                        Collections.reverse(expressListBean.getTracedetails());
                        mAdapter.setDataList(expressListBean.getTracedetails());
                    }
                    // 处理独立子单号
                    if (expressListBean.getChildBillCodes() != null
                            && !expressListBean.getChildBillCodes().isEmpty()) {
                        shouChildBillCodes(expressListBean.getChildBillCodes());
                    }
                }
            } else {
                loadEmpty();
            }

        });
    }

    /**
     * Reveals the child-code label and list. The adapter and divider are created only on the first
     * call, so repeated responses replace the data without stacking extra item decorations.
     */
    private void shouChildBillCodes(List<String> data) {
        mBinding.spaceChildBillCodesLabel.setVisibility(View.VISIBLE);
        mBinding.tvChildBillCodesLabel.setVisibility(View.VISIBLE);
        mBinding.childBillCodesRv.setVisibility(View.VISIBLE);
        mBinding.childBillCodesRv.setHasFixedSize(true);

        if (mChildBillCodesAdapter == null) {
            mChildBillCodesAdapter = new BindingViewAdapter<ItemChildBillCodesBinding, String>(R.layout.item_child_bill_codes) {
                @Override
                public void onBindView(ItemChildBillCodesBinding binding, int position) {
                    binding.tvBillCode.setText(dataList.get(position));
                }

                @Override
                public void onItemClick(ItemChildBillCodesBinding binding, int position) {
                    // Tapping a child code opens a separate detail fragment for that code, which
                    // runs its own history entry and requests.
                    ExpressDetailFragment.getInstance(dataList.get(position)).show(getActivity());
                }
            };

            mBinding.childBillCodesRv.setLayoutManager(new LinearLayoutManager(requireContext()));
            mBinding.childBillCodesRv.addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider)
                    .setLeftMargin(ViewUtil.dpToPx(15))
                    .setRightMargin(ViewUtil.dpToPx(15))
                    .setEndEnable(false)
            );
            mBinding.childBillCodesRv.setAdapter(mChildBillCodesAdapter);
        }

        mChildBillCodesAdapter.setDataList(data);
    }

    /**
     * Hiding the RecyclerView also hides the header, because the header is a row inside it.
     */
    private void loadEmpty() {
        mBinding.expressDetailEmptyLl.setVisibility(View.VISIBLE);
        mBinding.expressDetailRv.setVisibility(View.GONE);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        this.map = map;
        // All gestures are disabled, so the map works as a fixed preview framed by the camera move
        // in showLines.
        map.getUiSettings().setAllGesturesEnabled(false);
        showLines();
    }

    /**
     * Entries without a latitude or longitude are skipped entirely: no point, no marker, no
     * bounds. The entry whose siteCode matches the current location gets no site marker. Example:
     * with locations A (code "1") and B (code "2") and a current code of "2", only A gets a site
     * marker, while the red line still runs from A to B.
     */
    private void showLines(){
        if (mPosition!=null) {
            map.clear();
            String currentSiteCode = null;
            if (mPosition.currentlocation!=null && mPosition.currentlocation.siteCode!=null){
                currentSiteCode = mPosition.currentlocation.siteCode;
            }
            PolylineOptions polylineOption = new PolylineOptions();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoint = false;
            for (Position.ExpressLocationsBean bean : mPosition.expressLocations) {
                if (bean.latitude==null || bean.longitude==null)
                    continue;

                LatLng latLng = new LatLng(bean.latitude, bean.longitude);
                polylineOption.add(latLng);
                if (currentSiteCode==null || !currentSiteCode.equals(bean.siteCode)){
                    map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(bean.siteName).icon(MapAlertLatLngFragment.vectorToBitmap(getResources(), R.drawable.ic_site_marker)));
                }
                // An entry with siteId -1 adds the vehicle marker at currentlocation when it is
                // present. The icon faces right when the current longitude is less than
                // this entry's longitude.
                if (bean.siteId==-1 && mPosition.currentlocation!=null){
                    // bean.longitude is known to be non-null here because of the earlier continue.
                    int currentMark = mPosition.currentlocation.longitude<bean.longitude?R.drawable.right_current_position_car:R.drawable.left_current_position_car;

                    map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(new LatLng(mPosition.currentlocation.latitude,mPosition.currentlocation.longitude)).title(mPosition.currentlocation.siteName).icon(MapAlertLatLngFragment.vectorToBitmap(getResources(), currentMark)));
                }

                builder.include(latLng);
                hasPoint = true;
            }
            // LatLngBounds.Builder.build throws when no point was included, so the camera moves
            // only if at least one entry had coordinates.
            if (hasPoint) {
                ViewUtil.googleMapMove(map, CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtil.dpToPx(15)));
            }

            // The polyline is added even with no points, in which case nothing visible is drawn.
            polylineOption.color(Color.RED).width(ViewUtil.dpToPx(2));
            map.addPolyline(polylineOption);
        }
    }
}
