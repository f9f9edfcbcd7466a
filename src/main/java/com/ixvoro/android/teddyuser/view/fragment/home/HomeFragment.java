/*
 * Drives the app's home screen: a rotating banner, shortcut buttons, a paged list of recent
 * shipments with pull-to-refresh, a timed advert dialog and an address parse offered from
 * clipboard text. Login state comes in through the UserManager user LiveData and the autoLogin
 * task in initView, and both paths fetch the default sender and reload the recent list.
 * getDefaultSender publishes into the static defaultSenderLiveData; only after a successful
 * response does it call getClipText, and onResume reads the clipboard again only once that request
 * has finished. The parent MainFragment is cast and called for tab switching, the current tab and
 * handing parsed addresses to the delivery flow.
 */
package com.ixvoro.android.teddyuser.view.fragment.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.HomeRvItemBinding;
import com.ixvoro.android.teddyuser.databinding.HomeViewBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.BannerInfo;
import com.ixvoro.android.teddyuser.model.DefaultSenderModel;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.address.AddressParseDto;
import com.ixvoro.android.teddyuser.model.address.ListNewResp;
import com.ixvoro.android.teddyuser.model.advert.AdvertImageResponse;
import com.ixvoro.android.teddyuser.model.express.ExpressDetailSummary;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.adapter.HomeAdapter;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.complaints.ComplaintMainFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.MyExpressFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;
import com.ixvoro.android.teddyuser.view.fragment.query.QueryFragment;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;
import com.ixvoro.android.teddyuser.view.widget.ParseDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Implements HomePageAdapter.ClickListener so that tapping a banner page reaches toWeb.
 */
public class HomeFragment extends ViewFragment<HomeViewBinding> implements HomePageAdapter.ClickListener {
    /**
     * Static, so it is shared by every instance and outlives this fragment. It holds NOT_REQUEST
     * while the sender request is pending or after logout, then a model holding the fetched
     * sender, or null on failure. isHasSender and onResume read it.
     */
    public static MutableLiveData<DefaultSenderModel> defaultSenderLiveData = new MutableLiveData<>();
    /**
     * Next page to request from getRecentExpress. A refresh resets it to 1, and it moves forward
     * only after a successful response.
     */
    int mPage = 1;
    /**
     * Banner items, recreated in loadData and filled from the carousel response before initBanner
     * hands them to the pager adapter.
     */
    private List<BannerInfo> infos;
    /**
     * Set by setNeedRefresh and consumed once by the next onResume, which then reloads the list.
     */
    private boolean mNeedRefresh;
    private HomeAdapter homeAdapter;
    /**
     * Replaced on every startScroll and disposed as soon as the user drags the banner, so only one
     * timer advances the pager.
     */
    private Disposable disposable;//自动滚动定时器
    /**
     * Collapse offset in pixels at which the header switches state. It stays 0 until measured
     * after layout.
     */
    private int mScrollDy = 0;
    private int mCurrentPositon = 0;// 0-Banner 1-TopMenu
    /**
     * Filled asynchronously when Firebase returns a token; it stays null if the token task fails.
     */
    private String fcmtoken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_view);

        // Observed with this fragment as owner, so it fires on login and logout while the fragment
        // is active.
        UserManager.getUserData().observe(this, new Observer<UserResult>() {
            @Override
            public void onChanged(UserResult user) {
                if (user != null) {
                    // Without a binding the reload is skipped; the autoLogin path in initView
                    // loads data once the view exists.
                    if (mBinding != null) {
                        mBinding.homeSr.setRefreshing(true);
                        getMyRecentData(true);
                        getDefaultSender();
                    }
                } else {
                    //清理已保存的剪贴板内容
                    AppManager.updateClipText(null);
                    // Resetting to NOT_REQUEST keeps onResume from reading the clipboard until a
                    // new sender request completes.
                    defaultSenderLiveData.setValue(new DefaultSenderModel(DefaultSenderModel.NOT_REQUEST));
                    //退出登录清除地址
                    AppManager.get().mCurrentSender = null;
                    AppManager.get().mCurrentReceiver = null;

                }
            }
        });
    }

    /**
     * Fetches the current advert and decides whether to show it by comparing it with the locally
     * cached advert from Config.getAdvert. A missing, failed or empty response shows nothing.
     */
    private void loadAdvert() {
        HttpApi.getAdvert().asyncHttp().observe(this, new Observer<HttpApi<HttpResult<AdvertImageResponse>>>() {
            @Override
            public void onChanged(HttpApi<HttpResult<AdvertImageResponse>> listHttpApi) {
                HttpResult<AdvertImageResponse> result = listHttpApi.getResult();
                if (result != null && result.success && result.data != null) {
                    AdvertImageResponse ad_local = Config.getAdvert();
                    AdvertImageResponse ad_online = result.data;
                    // 开始时间或者结束时间比较
                    if (ad_online.effectStartTime.isAfter(DateTime.now()) || ad_online.effectEndTime.isBefore(DateTime.now())) {
                        return;
                    }

                    // No cached advert, or a different version number, shows the dialog whatever
                    // its showType. The showType rules below apply only when the cached copy has
                    // the same version.
                    if (ad_local == null || ad_online.version != ad_local.version) {
                        // 本地无缓存，或者缓存的版本号不同，展示
                        new AdvertImageDialog().setData(ad_online).showAsDialog(getActivity());
                    } else {
                        // 每次展示
                        if (ad_online.showType == 0) {
                            new AdvertImageDialog().setData(ad_online).showAsDialog(getActivity());
                            // 一次性展示
                        } else if (ad_online.showType == 1) {
                            // 没有展示过
                            if (!ad_local.displayed) {
                                new AdvertImageDialog().setData(ad_online).showAsDialog(getActivity());
                            }
                            // 按N格时间
                        } else if (ad_online.showType == 2) {
                            // 当前时间大于上次展示时间加多少小时
                            if (DateTime.now().isAfter(ad_local.lastTime.plusHours(ad_local.showInterval)))
                                new AdvertImageDialog().setData(ad_online).showAsDialog(getActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * Publishes the default sender for other screens, then reads the clipboard only on success,
     * because the parse dialog's options depend on whether a sender is known.
     */
    private void getDefaultSender() {
        // Set first so that an onResume during the request does not read the clipboard early.
        defaultSenderLiveData.setValue(new DefaultSenderModel(DefaultSenderModel.NOT_REQUEST));
        HttpApi.getDefaultSender().asyncHttp().observe(this, new Observer<HttpApi<HttpResult<Sender>>>() {
            @Override
            public void onChanged(HttpApi<HttpResult<Sender>> listHttpApi) {
                // On success the sender is published and the clipboard is checked. On failure a
                // model with a null sender is published and the clipboard is left alone.
                if (listHttpApi.getResult().success) {
                    defaultSenderLiveData.setValue(new DefaultSenderModel(listHttpApi.getResult().data));
                    getClipText();
                } else {
                    defaultSenderLiveData.setValue(new DefaultSenderModel(null));
                }
            }
        });
    }

    /**
     * Wires every control, sets up the recent list and the collapsing header, then starts
     * auto-login, the FCM token request and the advert check.
     */
    @Override
    protected void initView() {
        mBinding.homeSr.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The spinner is shown immediately. getMyRecentData clears it when a response arrives or
        // when no user is logged in.
        mBinding.homeSr.setRefreshing(true);
        mBinding.homeSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyRecentData(true);
            }
        });

        mBinding.recentLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label jumps the list back to its top only while the header is in its
                // collapsed state.
                if (mCurrentPositon == 1) {
                    ((LinearLayoutManager) mBinding.homeRv.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }
        });
        // throttleFirst lets the first click through and drops further clicks within 500 ms, so a
        // double tap does not open two screens. Tab index 1 of MainFragment is the delivery tab.
        addSubscribe(RxView.clicks(mBinding.homeDeliveryLl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ((MainFragment) getParentFragment()).selectTab(1);
            }
        }));
        addSubscribe(RxView.clicks(mBinding.homeScrollSearchIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                new QueryFragment().show(getActivity());
            }
        }));

        // The click passes through UserManager's login filter. Its callback opens the same screen
        // when it receives true, and the subscriber opens it for clicks the filter lets through.
        addSubscribe(RxView.clicks(mBinding.homeMineExpressLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(UserManager.getLoginFilter(getActivity(), new ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(final Boolean param) {
                        if (param) {
                            new MyExpressFragment().show(getActivity());
                        }
                    }
                }))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new MyExpressFragment().show(getActivity());
                    }
                }));

        // Same login-filtered pattern as the express button, opening the cross-border web page in
        // a WebviewFragment.
        addSubscribe(RxView.clicks(mBinding.homeCrossLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(UserManager.getLoginFilter(getActivity(), new ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(final Boolean param) {
                        if (param) {
                            new WebviewFragment().setWebView(getString(R.string.home_cross_border), HttpApi.getCrossBoardUrl()).show(getActivity());
                        }
                    }
                }))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new WebviewFragment().setWebView(getString(R.string.home_cross_border), HttpApi.getCrossBoardUrl()).show(getActivity());
                    }
                }));

        addSubscribe(RxView.clicks(mBinding.llOnlineService).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new ComplaintMainFragment().show(getActivity());
                    }
                }));

        addSubscribe(RxView.clicks(mBinding.homeScrollMineExpressIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(UserManager.getLoginFilter(getActivity(), new ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(final Boolean param) {
                        if (param) {
                            new MyExpressFragment().show(getActivity());
                        }
                    }
                }))
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   new MyExpressFragment().show(getActivity());
                               }
                           }, new Consumer<Throwable>() {
                               // The empty error consumer swallows any error from the click
                               // stream, so it does not reach RxJava's default error handler.
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }
                ));

        // Scanning from the collapsed header checks the bill code and opens the delivery view for
        // the scanned id. It uses the same login-filter pattern as above.
        addSubscribe(RxView.clicks(mBinding.homeScrollSweepIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(UserManager.getLoginFilter(getActivity(), new ViewCallback<Boolean>() {
            @Override
            public void onViewCallback(final Boolean param) {
                if (param) {
                    new CaptureFragment().setCaptureView(getString(R.string.scan)).setCheckBillCode(true)
                            .setCaptureCallback(new ViewCallback<List<ViewData>>() {
                                @Override
                                public void onViewCallback(List<ViewData> scanResultDatas) {
                                    // Only the first scan result is used. get(0) expects the
                                    // callback to deliver at least one item, and empty text opens
                                    // nothing.
                                    if (!TextUtils.isEmpty(scanResultDatas.get(0).text)) {
                                        new DeliveryViewFragment().hideTitleView(true).setExpressId(scanResultDatas.get(0).text).show(getActivity());
                                    }
                                }
                            })
                            .show(getActivity());
                }
            }
        })).subscribe(new Consumer<Object>() {
                          @Override
                          public void accept(Object o) throws Exception {
                              new CaptureFragment().setCaptureView(getString(R.string.scan)).setCheckBillCode(true)
                                      .setCaptureCallback(new ViewCallback<List<ViewData>>() {
                                          @Override
                                          public void onViewCallback(List<ViewData> scanResultDatas) {
                                              if (!TextUtils.isEmpty(scanResultDatas.get(0).text)) {
                                                  new DeliveryViewFragment().hideTitleView(true).setExpressId(scanResultDatas.get(0).text).show(getActivity());
                                              }
                                          }
                                      })
                                      .show(getActivity());
                          }
                      }
        ));

        addSubscribe(RxView.clicks(mBinding.homeScrollShippingIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ((MainFragment) getParentFragment()).selectTab(1);
            }
        }));

        (homeAdapter = new HomeAdapter(getContext()) {
            @Override
            public void onItemClick(HomeRvItemBinding binding, int position) {
                // A null item, for example a position outside the loaded data, is ignored.
                ExpressDetailSummary dataItem = getItem(position);
                if (dataItem == null) return;
                // When the detail screen calls back, the list is reloaded from page 1 so that any
                // status change shows up.
                new ExpressInfoFragment().setParam(dataItem.orderid,dataItem.expresstype,dataItem.datasource, dataItem.crossBorder).setCallBack(new BestFragment.ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(Boolean data) {
                        getMyRecentData(true);
                    }
                }).show(getActivity());
            }
        }).setOnItemClick(true);
        // Load-more requests reuse mPage, so they continue from the last successfully loaded page.
        homeAdapter.setOnLoadMoreListener(new HeadAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMyRecentData(false);
            }
        }, mBinding.homeRv);
        // Posted so that the pager and header have been measured before their heights are read.
        mBinding.homeAppbar.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may be destroyed before the posted runnable runs, and the binding
                // must not be used then.
                if (isDestroyed()) return;
                // Example: a pager 400 px high and a header row 200 px high give a threshold of
                // 500 px.
                mScrollDy = mBinding.homeVp.getHeight() + mBinding.headerTopLl.getHeight() / 2;
                mBinding.homeAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Pull-to-refresh works only while the app bar is fully expanded, so a
                        // pull does not compete with collapsing the header.
                        mBinding.homeSr.setEnabled(Math.abs(verticalOffset) == 0);
                        // The state check makes each crossing of the threshold fire once. An
                        // offset exactly equal to mScrollDy changes nothing.
                        if (Math.abs(verticalOffset) > mScrollDy && mCurrentPositon == 0) {
                            mCurrentPositon = 1;
                            mBinding.homeHs.scollTo(1);
                        } else if (Math.abs(verticalOffset) < mScrollDy && mCurrentPositon == 1) {
                            mCurrentPositon = 0;
                            mBinding.homeHs.scollTo(0);
                        }
                    }
                });
            }
        });

        addSubscribe(RxView.clicks(mBinding.homeInputWaybillTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   new QueryFragment().show(getActivity());
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));

        // This scan, unlike the one in the collapsed header, does not check the bill code and
        // opens the express detail for the scanned text.
        addSubscribe(RxView.clicks(mBinding.homeScanIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                new CaptureFragment().setCaptureView(getString(R.string.scan)).setCaptureCallback(new ViewCallback<List<ViewData>>() {
                    @Override
                    public void onViewCallback(List<ViewData> scanResultDatas) {
                        if (!TextUtils.isEmpty(scanResultDatas.get(0).text)) {
                            ExpressDetailFragment.getInstance(scanResultDatas.get(0).text).show(getActivity());
                        }
                    }
                }).show(getActivity());
            }
        }));

        mBinding.homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.homeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 1 dp gap above every row.
                outRect.top = ViewUtil.dpToPx(1);
            }
        });
        mBinding.homeRv.setAdapter(homeAdapter);

        // autoLogin runs through asyncTask, and its result is observed with getFragment as the
        // owner.
        asyncTask(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserManager.autoLogin();
            }
        }).observe(getFragment(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null or false result skips the FCM subscription and the sender and profile
                // loads, but loadData still runs below.
                if (aBoolean == Boolean.TRUE) {
                    AppManager.get().subscribeFcm(UserManager.getUserId());
                    getDefaultSender();
                    // Loading the user info is pushed to an IO thread.
                    runOnIoThread(() -> UserManager.loadUserInfo());
                }
                loadData();
            }
        });
        // Only whether a token arrived is logged, never the token value itself.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task != null && task.isSuccessful()) {
                            String token = task.getResult();

                            Log.e("Fcmtoken", token != null ? "received" : "null");
                            fcmtoken = token;
                        } else {
                            Log.e("Fcmtoken", "null");
                        }
                    }
                });

        // Runs each time initView runs, so the showType rules are checked again then.
        loadAdvert();
    }

    // 读取剪贴板，内容可解析为地址时弹出解析弹窗
    private void getClipText() {
        // The result is true when the parent's current tab is 1, the delivery tab. On that tab
        // parsing stops at delivery step 3; on the home tab it stops once a receiver is already
        // set.
        final boolean type = (((MainFragment) getParentFragment()).getCurrentItemPosition()) == 1;
        if (type) {
            if (DeliveryViewFragment.STEP == 3) return;
        } else {
            if (isHasReceiver()) return;
        }
        CharSequence clipText = kit().phone().getClipboardText(getContext());
        if (kit().isEmpty(clipText)) return;
        String str = clipText.toString();
        // Text identical to the last saved clip is not parsed again. Logout clears the saved clip,
        // so the same text can be offered again after a new login.
        if (AppManager.getClipText() != null && AppManager.getClipText().equals(str)) {
            return;
        }
        // Texts of 1000 characters or more are not sent for parsing.
        if (str.length() >= 1000) return;
        // Saved before the request, so a resume during the request does not send the same text
        // again.
        AppManager.updateClipText(str);
        HttpApi.parseAddressString(str).asyncHttp().observe(this, new Observer<HttpApi<HttpResult<AddressParseDto>>>() {
            @Override
            public void onChanged(HttpApi<HttpResult<AddressParseDto>> listHttpApi) {
                if (listHttpApi.getResult().success && listHttpApi.getResult().data != null) {
                    AddressParseDto addressParseDto = listHttpApi.getResult().data;
                    // The third argument is null on the delivery tab, and on the home tab it is
                    // the use_recipient_address string only when a sender is known. The fourth
                    // argument is true on the delivery tab or when a sender is known.
                    ParseDialog.showParseDialog(getActivity(), addressParseDto, new ParseDialog.ParseCallback() {
                        @Override
                        public void choseParseBean(ParseDialog.ParseBean parseBean) {
                            // 第一步和第二步设置下类型
                            if (type) {
                                // On the delivery tab, step 1 makes the bean type 1 and step 2
                                // makes it type 2. Other steps leave the type as the dialog set
                                // it.
                                if (DeliveryViewFragment.STEP == 1) {
                                    parseBean.type = 1;
                                } else if (DeliveryViewFragment.STEP == 2) {
                                    parseBean.type = 2;
                                }
                            }
                            // 跳转寄件，刷新view，再设置livedata
                            toDelivery();
                            setParseLiveData(parseBean);
                        }
                    }, type ? null : isHasSender() ? getString(R.string.use_recipient_address) : null, type || isHasSender());
                }
            }
        });
    }

    // 是否已有收件人信息
    private boolean isHasReceiver() {
        // The receiver counts as known only when AppManager holds a current receiver.
        return AppManager.get().mCurrentReceiver != null;
    }

    // 是否已有寄件人信息
    public boolean isHasSender() {
        // Because && binds tighter than ||, this reads as (a published sender that is not null) or
        // a current sender in AppManager.
        return defaultSenderLiveData.getValue() != null && defaultSenderLiveData.getValue().sender != null || AppManager.get().mCurrentSender != null;
    }

    /**
     * Forwards the chosen parse result to the parent MainFragment, which this cast requires the
     * parent to be.
     */
    public void setParseLiveData(ParseDialog.ParseBean parseBean) {
        ((MainFragment) getParentFragment()).setParseLiveData(parseBean);
    }

    /**
     * Asks the parent MainFragment to switch to the delivery flow.
     */
    public void toDelivery() {
        ((MainFragment) getParentFragment()).toDelivery();
    }

    /**
     * Loads the banner and the first page of recent shipments, and hooks banner touches to pause
     * and resume auto-scroll.
     */
    private void loadData() {
        // A fresh list, so that calling loadData again does not append banners to the old ones.
        infos = new ArrayList<>();

        HttpApi.getCarousellImage().asyncResult().observe(getFragment(), new Observer<HttpResult<List<BannerInfo>>>() {
            @Override
            public void onChanged(HttpResult<List<BannerInfo>> result) {
                // A null result or null data leaves the banner untouched.
                if (result != null && result.data != null) {
                    infos.addAll(result.data);
                    initBanner();
                }
            }
        });

        getMyRecentData(true);


        // Dragging stops the timer, and lifting or cancelling the touch restarts it.
        mBinding.homeVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (disposable != null && !disposable.isDisposed())
                            disposable.dispose();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startScroll();
                        break;
                }

                // Returning false lets the pager still handle the swipe itself.
                return false;
            }
        });

    }

    /**
     * Loads one page of recent shipments. A refresh replaces the list from page 1, and a load-more
     * appends the page in mPage.
     */
    private void getMyRecentData(boolean isRefresh) {
        if (isRefresh) mPage = 1;
        // With no logged-in user the list is cleared, the spinner is stopped and no request is
        // sent.
        if (UserManager.getUser() == null) {
            mBinding.homeSr.setRefreshing(false);
            homeAdapter.setDataList(new ArrayList<ExpressDetailSummary>());
            return;
        }
        HttpApi.getRecentExpress(mPage).asyncResult().observe(getFragment(), new Observer<HttpResult<ListNewResp<ExpressDetailSummary>>>() {
            @Override
            public void onChanged(HttpResult<ListNewResp<ExpressDetailSummary>> result) {
                // Every response stops the spinner, including failures.
                mBinding.homeSr.setRefreshing(false);
                // A null result clears the list. A failed or empty result keeps the current list
                // and page unchanged.
                if (result == null) {
                    homeAdapter.setDataList(new ArrayList<ExpressDetailSummary>());
                    return;
                }
                if (result.data == null || !result.success) return;
                // Example: a refresh loads page 1 and sets mPage to 2, so the next load-more
                // requests page 2 (also when two refreshes overlap, as at start).
                mPage = isRefresh ? 2 : mPage + 1;
                if (isRefresh) {
                    // The total count is set only on refresh and is taken from the first page's
                    // totalrecords.
                    homeAdapter.setTotalCounts(result.data.totalrecords);
                    homeAdapter.setDataList(result.data.list);
                } else {
                    homeAdapter.addDataList(result.data.list);
                }
            }
        });
    }

    /**
     * Gives the pager a new adapter for the loaded banners. Auto-scroll starts only when the count
     * is not exactly one.
     */
    private void initBanner() {
        mBinding.homeVp.setAdapter(new HomePageAdapter(infos, this));
        if (infos.size() != 1)
            startScroll();

    }

    /**
     * The first tick comes after 3 s and later ticks every 5 s, at 3, 8, 13 s and so on, each
     * advancing the pager by one page on the main thread. The subscription is both registered with
     * addSubscribe and kept in disposable so the touch listener can stop it.
     */
    private void startScroll() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        addSubscribe(disposable = Observable.interval(3, 5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   mBinding.homeVp.setCurrentItem(mBinding.homeVp.getCurrentItem() + 1);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
    }


    @Override
    public void onResume() {
        super.onResume();
        // A refresh requested through setNeedRefresh runs here once, and the flag is then cleared.
        if (mNeedRefresh) {
            mBinding.homeSr.setRefreshing(true);
            getMyRecentData(true);
            mNeedRefresh = false;
        }
        // The clipboard is read again on each resume, but only after the default sender request
        // has finished.
        if ((defaultSenderLiveData.getValue() != null && defaultSenderLiveData.getValue().type == DefaultSenderModel.HAS_REQUESTED)) {
            getClipText();
        }
    }

    @Override
    public void toWeb(BannerInfo bannerInfo) {
        // The banner link opens in a WebviewFragment with an empty title.
        new WebviewFragment().setWebView("", bannerInfo.getLink()).show(getActivity());
    }

    /**
     * Marks the recent list for a reload at the next onResume.
     */
    public void setNeedRefresh() {
        mNeedRefresh = true;
    }

}
