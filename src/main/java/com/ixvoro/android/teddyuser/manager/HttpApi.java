/*
 * Builds and runs the app's HTTP calls: each static factory returns an anonymous HttpApi whose
 * getRequest override picks an endpoint with url(), stages a body with addJsonBody, addJsonParam
 * or the form-style add, and builds the request, most often as a JSON POST through getJsonRequest.
 * execute installs the shared OkHttpClient, writes the auth, language, time-zone and user headers
 * onto the request builder, runs the base Http call, reports 401/403 to UserManager and fills in
 * an empty HttpResult when nothing was parsed. Callers read the outcome after execute returns,
 * through LiveData from asyncResult, asyncResultNoToast or asyncHttp, or through a Callback run on
 * the IO thread by executeCallBack. isSuccess and getMessage turn the HTTP status and the
 * HttpResult success flag into pass or fail plus a user-facing message, which toast shows only on
 * failure. The city, cross-border canton and bank list calls override execute to keep a cache of
 * non-empty results keyed by URL and language.
 */
package com.ixvoro.android.teddyuser.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.tool.http.Http;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.model.ActivatePhoneReq;
import com.ixvoro.android.teddyuser.model.ActivatePhoneResponse;
import com.ixvoro.android.teddyuser.model.BannerInfo;
import com.ixvoro.android.teddyuser.model.CheckRemoteResponse;
import com.ixvoro.android.teddyuser.model.City;
import com.ixvoro.android.teddyuser.model.CodCreditRequest;
import com.ixvoro.android.teddyuser.model.CodListResp;
import com.ixvoro.android.teddyuser.model.CodReturnDetailResponse;
import com.ixvoro.android.teddyuser.model.CodTransferedDto;
import com.ixvoro.android.teddyuser.model.CrossCity;
import com.ixvoro.android.teddyuser.model.FeeNewRequest;
import com.ixvoro.android.teddyuser.model.FilterExpressData;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.LoginVerifyPic;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.SignedPictureByPhoneResponse;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.model.address.AddressParseDto;
import com.ixvoro.android.teddyuser.model.address.InterceptDto;
import com.ixvoro.android.teddyuser.model.address.ListNewResp;
import com.ixvoro.android.teddyuser.model.address.ListResp;
import com.ixvoro.android.teddyuser.model.advert.AdvertImageResponse;
import com.ixvoro.android.teddyuser.model.changePassword.ChangePwdRequest;
import com.ixvoro.android.teddyuser.model.cod.Bank;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.model.cod.CodDayPayBackDetailRequest;
import com.ixvoro.android.teddyuser.model.cod.CodDayPayBackRequest;
import com.ixvoro.android.teddyuser.model.cod.CodDayPayBackResponse;
import com.ixvoro.android.teddyuser.model.coupon.CouponDetailResponse;
import com.ixvoro.android.teddyuser.model.coupon.CouponRequest;
import com.ixvoro.android.teddyuser.model.coupon.CouponResponse;
import com.ixvoro.android.teddyuser.model.delivery.AddGoodsCodeRequest;
import com.ixvoro.android.teddyuser.model.delivery.BusinessOrderInfo;
import com.ixvoro.android.teddyuser.model.delivery.CheckCfg;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.model.delivery.GoodsCodeDetail;
import com.ixvoro.android.teddyuser.model.delivery.GoodsCodeRequest;
import com.ixvoro.android.teddyuser.model.delivery.InterceptExpressOrderReq;
import com.ixvoro.android.teddyuser.model.delivery.PackageOrderResponse;
import com.ixvoro.android.teddyuser.model.express.CreateCrossOrderResult;
import com.ixvoro.android.teddyuser.model.express.ExpressDetailSummary;
import com.ixvoro.android.teddyuser.model.express.ExpressOrder;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderDetail;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderNew;
import com.ixvoro.android.teddyuser.model.express.FailedOrder;
import com.ixvoro.android.teddyuser.model.express.ListReq;
import com.ixvoro.android.teddyuser.model.fee.FeeDetailBatchRequest;
import com.ixvoro.android.teddyuser.model.fee.WaybillFeeBatchDto;
import com.ixvoro.android.teddyuser.model.feedback.FeedBackCreateReq;
import com.ixvoro.android.teddyuser.model.feedback.FeedBackListResp;
import com.ixvoro.android.teddyuser.model.feedback.FeedBackTypeResp;
import com.ixvoro.android.teddyuser.model.inquire.ExpressBranchRequest;
import com.ixvoro.android.teddyuser.model.inquire.FeeRequest;
import com.ixvoro.android.teddyuser.model.inquire.SiteInfoDtoData;
import com.ixvoro.android.teddyuser.model.login.LoginRequest;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.model.packageInfo.ExpressInfoDto;
import com.ixvoro.android.teddyuser.model.packageInfo.PackageInfoRequest;
import com.ixvoro.android.teddyuser.model.position.Position;
import com.ixvoro.android.teddyuser.model.print.NormalPrintData;
import com.ixvoro.android.teddyuser.model.print.PrintData;
import com.ixvoro.android.teddyuser.model.query.ExpressQueryRequest;
import com.ixvoro.android.teddyuser.model.query.ExpressQueryResponse;
import com.ixvoro.android.teddyuser.model.register.Register;
import com.ixvoro.android.teddyuser.model.register.RegisterResponse;
import com.ixvoro.android.teddyuser.model.register.SendVerifyCodeRequest;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.RetrieveCodeReq;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.RetrievePwdRequest;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.SendRetrievalCodeResult;
import com.ixvoro.android.teddyuser.model.subaccount.SignUpSubAccountRequest;
import com.ixvoro.android.teddyuser.model.subaccount.SubAccountResponse;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.delivery.PostFeeNewResponse;
import com.ixvoro.android.verify.VerifyRes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * HTTP 请求封装，统一添加公共请求头并处理请求结果。
 */

public class HttpApi<T> extends Http<T> {

    /**
     * Header names for the common headers; addCommonHeader pairs them with the token, phone,
     * language and time-zone values each time execute runs.
     */
    private static final String KEY_AUTHTYPE = "X-Auth-Type";
    private static final String KEY_AUTHTOKEN = "X-Auth-token";
    private static final String KEY_AUTHUSER = "X-Auth-User";
    private static final String KEY_AUTHORIZATION = "Authorization";
    private static final String KEY_LAN = "X-Lan";
    private static final String KEY_AUTHUSERID = "X-Auth-userId";
    private static final String KEY_TIMEZONE_OFFSET = "X-Timezone-Offset";
    private static final String ANDROID = "Android";
    /**
     * Default page size for the paged list requests that send pageSize; getRecentExpress asks for
     * 50, getPrintList for 30, and searchFeedBackList writes a literal 10 instead of this
     * constant.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Content type for every body built by getJsonRequest.
     */
    private static final MediaType MediaType_JSON = MediaType.parse("application/json");
    /**
     * One static client shared by all HttpApi instances and installed by execute before each call,
     * so the connection pool and the two logging interceptors are shared; connect, read and write
     * each give up after 30 seconds, and a SocketTimeoutException recorded as the failure is
     * reported by getMessage with the time-out text.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(BSLogKit.getNetInterceptor())
            .addInterceptor(BSLogKit.getNetTraceInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Read by executeCallBack only after the request has finished: when true the callback is
     * skipped, but the request itself has still been sent.
     */
    public boolean hasCancel = false;
    /**
     * Body staged for the next getJsonRequest, either any object given to addJsonBody or a HashMap
     * built by addJsonParam; getJsonRequest serializes it and clears it, so each getRequest call
     * starts from nothing.
     */
    private Object jsonParams;
    /**
     * Fallback text getMessage uses for non-2xx responses that are not time-outs, when it is
     * non-empty.
     */
    private String message;

    /**
     * Read from HttpApiConfig on every call rather than kept, so a server switch affects every
     * request built afterwards, including the base chosen in url().
     */
    public static ApiServer getApiServer() {
        return HttpApiConfig.INSTANCE.getCurrentApiServer();
    }

    /**
     * First entry of getApiBaseUrls, used for absolute URLs built without url(): getPrintImageUrl
     * and upLoadIdCard.
     */
    private static String baseUrl() {
        return getApiServer().getApiBaseUrls()[0];
    }

    /**
     * Second entry of getApiBaseUrls, so the configured array needs at least two entries; upLoad
     * is its only caller here.
     */
    private static String newBaseUrl() {
        return getApiServer().getApiBaseUrls()[1];
    }

    public static String getUpdateBaseUrl() {
        return getApiServer().getUpdateUrl();
    }

    /**
     * Raw offset of the device zone in whole hours by integer division: UTC+7 is 25,200,000 ms,
     * /1000 gives 25,200, /3600 gives "7"; UTC+5:30 (19,800,000 ms) truncates to "5" and UTC-3:30
     * to "-3". getRawOffset leaves out daylight saving, so the value does not change across a DST
     * switch.
     */
    protected static String getTimeOffset() {
        return String.valueOf(TimeZone.getDefault().getRawOffset() / 1000 / 3600);
    }

    /**
     * Language code from Language, used for the X-Lan header, the cache keys of the cached list
     * calls and, lowercased, the lang and locale parameters of the H5 links.
     */
    private static String getLangtype() {
        return Language.get().getLangtype();
    }

    //region HTTP API -- 账号相关 Account

    public interface Callback<T> {
        /**
         * Called by executeCallBack on the IO thread with this finished HttpApi, so code, result,
         * isSuccess and getMessage can all be read inside the callback.
         */
        void run(HttpApi<T> api);
    }

    /**
     * 用户注册
     */
    public static HttpApi<HttpResult<RegisterResponse>> register(String phone, String password,
                                                                 String verificationcode,
                                                                 String invitecode) {
        return new HttpApi<HttpResult<RegisterResponse>>() {
            @Override
            protected Request getRequest() {
                Register registerbody = new Register();
                registerbody.phone = phone;
                registerbody.verificationCode = verificationcode;
                // The password is sent as the lowercase MD5 hex digest of the typed text, so the
                // server only receives the digest, never the plain value.
                registerbody.password = kit().cipher().md5(password).toLowerCase();

                // The invite code is optional; null or an empty string leaves the field unset on
                // the Register body.
                if (invitecode != null && invitecode.length() > 0) {
                    registerbody.inviteCode = invitecode;
                }


                url("uc/account/signup")
                        .addJsonBody(registerbody);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 登录
     */
    public static HttpApi<HttpResult<UserResult>> login(LoginRequest loginrequest) {
        return new HttpApi<HttpResult<UserResult>>() {
            @Override
            protected Request getRequest() {
                // The caller's LoginRequest is serialized as the whole JSON body; nothing is added
                // or hashed here.
                url("uc/account/login")
                        .addJsonBody(loginrequest);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 发送绑定手机验证码
     */
    public static HttpApi<HttpResult<String>> sendActivationMessage(String phoneNumber,
                                                                    int activationType,
                                                                    String source) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("activationType", activationType);
                jsonObject.addProperty("phoneNumber", phoneNumber);
                jsonObject.addProperty("source", source);
                // Besides the phone fields, the current user info from UserManager is embedded as
                // a JSON string under "value"; when there is none the four-letter string "null" is
                // sent, not a JSON null.
                jsonObject.addProperty("value", UserManager.getUserInfoUpDate().getValue() != null ? AppManager.toJson(UserManager.getUserInfoUpDate().getValue()) : "null");

                url("uc/account/sendactivationmessage").addJsonBody(jsonObject);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 绑定手机验证码验证
     */
    public static HttpApi<HttpResult<ActivatePhoneResponse>> activatePhone(ActivatePhoneReq activatephonereq) {
        return new HttpApi<HttpResult<ActivatePhoneResponse>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/activatephone")
                        .addJsonBody(activatephonereq);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 发送注册认证邮件
     */
    public static HttpApi<HttpResult<String>> sendActivationEmail() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("account/sendactivationemail");
                // Built by the base Http getRequest rather than getJsonRequest, so no JSON body is
                // staged; the other endpoints below that return super.getRequest() follow the same
                // form-style path with parameters from add.
                return super.getRequest();
            }
        };
    }

    /**
     * 注册邮箱验证
     */
    public static HttpApi<HttpResult<String>> activate(String key) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // The key is passed as a named form parameter through add, not as JSON.
                url("account/activate")
                        .add("key", key);
                return super.getRequest();
            }
        };
    }

    /**
     * 找回密码获取验证码
     */
    public static HttpApi<HttpResult<SendRetrievalCodeResult>> sendPwdRetrievalCode(RetrieveCodeReq retrievecodereq) {
        return new HttpApi<HttpResult<SendRetrievalCodeResult>>() {
            @Override
            protected Request getRequest() {
                // The caller's RetrieveCodeReq is the whole JSON body; the reply type
                // SendRetrievalCodeResult carries what the server returns for the code request.
                url("uc/account/sendpwdretrievalcode").addJsonBody(retrievecodereq);
                return super.getJsonRequest();
            }
        };
    }


    /**
     * 找回密码
     */
    public static HttpApi<HttpResult<String>> retrieve(RetrievePwdRequest retrievepwdrequest) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/retrievepassword")
                        .addJsonBody(retrievepwdrequest);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 修改密码
     */
    public static HttpApi<HttpResult<String>> changePassword(ChangePwdRequest request) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // The ChangePwdRequest is serialized as given, so any encoding of the passwords
                // must already be done by the caller.
                url("uc/account/changepassword").addJsonBody(request);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 发送解绑手机验证码
     */
    public static HttpApi<HttpResult<String>> sendUnbindingMessage() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/sendunbindingmessage");
                // No body is staged, so getJsonRequest posts "{}"; the same holds for the other
                // calls that only set a URL before getJsonRequest.
                return super.getJsonRequest();
            }
        };
    }

    public static HttpApi<HttpResult<String>> unbindPhoneValidation(String verifyCode) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                JsonObject object = new JsonObject();
                // Sent as {"verifyCode": ...} with the code exactly as passed; a null code gives a
                // JsonNull entry, since JsonObject.addProperty stores null values that way.
                object.addProperty("verifyCode", verifyCode);
                url("uc/account/unbindphonevalidation").addJsonBody(object);
                return super.getJsonRequest();
            }
        };
    }


    /**
     * 退出登录
     */
    public static HttpApi<HttpResult<String>> loginOut() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/logout");
                return super.getJsonRequest();
            }
        };
    }

    public static HttpApi<HttpResult<String>> closeAccount() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // url() asks getApiServer for the base of each path, so this express-cc path may
                // resolve to a different base than the uc/account calls around it.
                url("express-cc/register/removeUserAppInfo");
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取登录图形验证码
     */
    public static HttpApi<HttpResult<String>> getLoginGraphicVerifyCode() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("uc/general/getlogingraphicverifycode");
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取子账号列表
     */
    public static HttpApi<HttpResult<SubAccountResponse>> getSubAccountList() {
        return new HttpApi<HttpResult<SubAccountResponse>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/getSubAccountList");
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 新增子账号
     */
    public static HttpApi<HttpResult<Object>> signUpSubAccount(SignUpSubAccountRequest request) {
        return new HttpApi<HttpResult<Object>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/signUpSubAccount");
                // url and addJsonBody only set state on this instance, so calling them on separate
                // lines works the same as chaining them.
                addJsonBody(request);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 删除子账号
     */
    public static HttpApi<HttpResult<Object>> deleteSubAccount(Long id) {
        return new HttpApi<HttpResult<Object>>() {
            @Override
            protected Request getRequest() {
                url("express-cc/user/deleteSubAccount");
                // addJsonParam builds a one-entry HashMap, so the body is {"id": <id>}; a null id
                // is put into the map as null.
                addJsonParam("id", id);
                return super.getJsonRequest();
            }
        };
    }
    //endregion


    //region HTTP API -- 快件相关  Order

    /**
     * 获取图片验证码
     */
    public static HttpApi<HttpResult<String>> getExpressGraphicVerifyCode() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("general/getexpressgraphicverifycode");
                // Form-style GET or POST chosen by the base Http; this path has no express-cc or
                // uc prefix, so url() may map it to another base.
                return super.getRequest();
            }
        };
    }

    /**
     * 查询快件详情
     */
    public static HttpApi<HttpResult<ExpressQueryResponse>> getExpressDetail(ExpressQueryRequest expressQueryRequest, VerifyRes verifyRes) {
        return new HttpApi<HttpResult<ExpressQueryResponse>>() {
            @Override
            protected Request getRequest() {
                String uri = "express-cc/express/expresslistinfo";
                if (verifyRes != null) {
                    // Captcha results from VerifyRes are appended as query parameters on the URL,
                    // only when verifyRes is non-null; the JSON body is the query object either
                    // way.
                    uri += "?instanceId=" + verifyRes.instanceId + "&code=" + verifyRes.code + "&validate=" + verifyRes.validate;
                }
                url(uri)
                        .addJsonBody(expressQueryRequest);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 创建快件
     */
    public static HttpApi<HttpResult<String>> createOrder(ExpressOrder expressOrder) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // add(Object) wraps the whole order as the single form parameter "req" rather than
                // a JSON body.
                url("order/createorder")
                        .add(expressOrder);
                return super.getRequest();
            }
        };
    }

    //跨境订单
    public static HttpApi<HttpResult<CreateCrossOrderResult>> createCrossBorderOrder(ExpressOrder expressOrder) {
        return new HttpApi<HttpResult<CreateCrossOrderResult>>() {
            @Override
            protected Request getRequest() {
                // Cross-border orders go to the V2 JSON endpoint with the same ExpressOrder type
                // the domestic form call uses, and return a CreateCrossOrderResult instead of a
                // plain string.
                url("express-cc/crossOrder/createCrossOrder/V2")
                        .addJsonBody(expressOrder);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 校验并创建快件
     */
    public static HttpApi<HttpResult<PackageOrderResponse<BusinessOrderInfo>>> createPackageOrder(ExpressOrderNew expressOrder, String checkKey) {
        return new HttpApi<HttpResult<PackageOrderResponse<BusinessOrderInfo>>>() {
            @Override
            protected Request getRequest() {
                // The order is wrapped together with a CheckCfg holding checkKey, so the posted
                // body has the shape {order: ..., checkCfg: {checkKey: ...}}.
                CheckCfg checkCfg = new CheckCfg();
                checkCfg.checkKey = checkKey;
                InterceptExpressOrderReq req = new InterceptExpressOrderReq();
                req.order = expressOrder;
                req.checkCfg = checkCfg;
                url("express-cc/order/checkToCreateOrder/V2")
                        .addJsonBody(req);
                return super.getJsonRequest();
            }
        };
    }


    /**
     * 获取订单详情
     */
    public static HttpApi<HttpResult<ExpressOrderDetail>> getOrderInfo(final String orderId, final String datasource, final Boolean isCrossBoard) {
        return new HttpApi<HttpResult<ExpressOrderDetail>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // isCrossBoard is a Boolean unboxed here, so null throws NullPointerException;
                // cross-border orders are looked up by txLogisticId alone and ignore datasource,
                // the rest send orderId plus dataSource.
                if (isCrossBoard) {
                    jsondata.addProperty("txLogisticId", orderId);
                    url("express-cc/crossOrder/crossOrderDetail/V2")
                            .addJsonBody(jsondata);
                } else {
                    jsondata.addProperty("orderId", orderId);
                    jsondata.addProperty("dataSource", datasource);
                    url("express-cc/order/getorderinfo")
                            .addJsonBody(jsondata);
                }
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取收件订单详情
     */
    public static HttpApi<HttpResult<ExpressOrderDetail>> getReceivedOrderInfo(final String orderId, final String datasource, final Boolean isCrossboard) {
        return new HttpApi<HttpResult<ExpressOrderDetail>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // Same branching as getOrderInfo, with only the domestic endpoint changed to
                // receivedorderinfo; isCrossboard must likewise be non-null.
                if (isCrossboard) {
                    jsondata.addProperty("txLogisticId", orderId);
                    url("express-cc/crossOrder/crossOrderDetail/V2")
                            .addJsonBody(jsondata);
                } else {
                    jsondata.addProperty("orderId", orderId);
                    jsondata.addProperty("dataSource", datasource);
                    url("express-cc/order/receivedorderinfo")
                            .addJsonBody(jsondata);
                }

                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取配送签收图片
     */
    public static HttpApi<HttpResult<String>> getSignedPicture(final String billcode) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // With a null or empty bill code the body is just {}, so the server receives no
                // billCode field.
                if (billcode != null && !billcode.isEmpty()) {
                    jsondata.addProperty("billCode", billcode);
                }

                url("express-cc/order/getsignedpicture")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * Like getSignedPicture but also sends completionPhoneNumber; each field is left out when null
     * or empty, so calling with both empty posts {}.
     */
    public static HttpApi<HttpResult<SignedPictureByPhoneResponse>> getSignedPictureByPhone(final String billCode, final String completionPhoneNumber) {
        return new HttpApi<HttpResult<SignedPictureByPhoneResponse>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                if (billCode != null && !billCode.isEmpty()) {
                    jsondata.addProperty("billCode", billCode);
                }

                if (completionPhoneNumber != null && !completionPhoneNumber.isEmpty()) {
                    jsondata.addProperty("completionPhoneNumber", completionPhoneNumber);
                }
                url("express-cc/order/getSignedPictureByPhone")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * Same body as getSignedPictureByPhone sent to the NoLogin path; execute still adds all common
     * headers, including Authorization.
     */
    public static HttpApi<HttpResult<SignedPictureByPhoneResponse>> getSignedPictureByPhoneNoLogin(final String billCode, final String completionPhoneNumber) {
        return new HttpApi<HttpResult<SignedPictureByPhoneResponse>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                if (billCode != null && !billCode.isEmpty()) {
                    jsondata.addProperty("billCode", billCode);
                }

                if (completionPhoneNumber != null && !completionPhoneNumber.isEmpty()) {
                    jsondata.addProperty("completionPhoneNumber", completionPhoneNumber);
                }
                url("express-cc/order/getSignedPictureByPhoneNoLogin")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 批量创建快件
     */
    public static HttpApi<HttpResult<List<FailedOrder>>> createBatchOrders(final List<ExpressOrder> request) {
        return new HttpApi<HttpResult<List<FailedOrder>>>() {
            @Override
            protected Request getRequest() {
                // The list of orders goes out as the single form parameter "req"; the reply is
                // typed as a list of FailedOrder entries.
                url("order/createbatchorders")
                        .add(request);
                return super.getRequest();
            }
        };
    }


    /**
     * 取消快件
     */
    public static HttpApi<HttpResult<String>> cancelOrder(final boolean isCrossBoard, final String orderId, final int cancelReason, final String datasource) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // Cross-border cancellation sends only txLogisticId, so cancelReason and
                // datasource are ignored on that branch; the domestic branch sends all three.
                if (isCrossBoard) {
                    jsondata.addProperty("txLogisticId", orderId);
                    url("express-cc/crossOrder/cancelCrossOrder")
                            .addJsonBody(jsondata);
                } else {
                    jsondata.addProperty("orderId", orderId);
                    jsondata.addProperty("dataSource", datasource);
                    jsondata.addProperty("cancelReason", cancelReason);
                    url("express-cc/order/cancelorder")
                            .addJsonBody(jsondata);
                }
                return super.getJsonRequest();
            }
        };
    }


    /**
     * 绑定运单号
     */
    public static HttpApi<HttpResult<String>> bindExpress(String orderId, String expressId, String datasource) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // Three lowercase form parameters through the base request builder, no JSON body.
                url("order/bindexpress")
                        .add("orderid", orderId)
                        .add("expressid", expressId)
                        .add("datasource", datasource);
                return super.getRequest();
            }
        };
    }


    /**
     * 查询快件列表
     */
    public static HttpApi<HttpResult<ListNewResp<ExpressDetailSummary>>> queryExpressList(int pageNum, final int type, final String orderStatus, final String orderSource, final int dateType, DateTime starttime, DateTime endtime, final String condition) {
        return new HttpApi<HttpResult<ListNewResp<ExpressDetailSummary>>>() {
            @Override
            protected Request getRequest() {
                ListReq listReq = new ListReq();
                listReq.pagenum = pageNum;
                listReq.type = type;
                listReq.status = orderStatus;
                listReq.orderSource = orderSource;
                listReq.dateType = dateType;
                // The start is moved to 00:00:00.000 and the end to 23:59:59.999 in the zone each
                // DateTime carries, then both are converted to UTC, so a whole local day is
                // covered; for a day in UTC+7 the range runs from 17:00 UTC the previous day to
                // 16:59:59.999 UTC that day. Both DateTimes must be non-null.
                listReq.starttime = starttime.withTime(0, 0, 0, 0).toDateTime(DateTimeZone.UTC);
                listReq.endtime = endtime.withTime(23, 59, 59, 999).toDateTime(DateTimeZone.UTC);
                listReq.condition = condition;
                url("express-cc/express/myExpressList")
                        .addJsonBody(listReq);
                return super.getJsonRequest();
            }
        };
    }
    //endregion


    //region HTTP API -- 用户地址的相关信息  AddressBook

    /**
     * 新增发件人地址
     */
    public static HttpApi<HttpResult<String>> addSenderAddress(Sender sender) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("express-cc/sender/add")
                        .addJsonBody(sender);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取发件人列表
     */
    public static HttpApi<HttpResult<ListNewResp<Sender>>> getSenderAddressList(int currentPage, String condition) {
        return new HttpApi<HttpResult<ListNewResp<Sender>>>() {
            @Override
            protected Request getRequest() {
                // Paged search with PAGE_SIZE (10) entries per page; condition is added only when
                // non-null and non-empty, so an empty search term leaves the field out of the
                // body.
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("currentPage", currentPage);
                jsondata.addProperty("pageSize", PAGE_SIZE);

                if (condition != null && !condition.isEmpty()) {
                    jsondata.addProperty("condition", condition);
                }

                url("express-cc/sender/getsearchlist")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * Prefix search on the same endpoint as the paged overload but with no currentPage or
     * pageSize; each prefix is added only when TextUtils.isEmpty is false, so three empty prefixes
     * post {}.
     */
    public static HttpApi<HttpResult<ListNewResp<Sender>>> getSenderAddressList(String prefixName, String prefixPhone, String prefixAddress) {
        return new HttpApi<HttpResult<ListNewResp<Sender>>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                if (!TextUtils.isEmpty(prefixName)) {
                    jsondata.addProperty("prefixName", prefixName);
                }
                if (!TextUtils.isEmpty(prefixPhone)) {
                    jsondata.addProperty("prefixPhone", prefixPhone);
                }
                if (!TextUtils.isEmpty(prefixAddress)) {
                    jsondata.addProperty("prefixAddress", prefixAddress);
                }

                url("express-cc/sender/getsearchlist")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 更新发件人
     */
    public static HttpApi<HttpResult<String>> updateSenderAddress(Sender sender) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // The whole Sender object is the body, so its identifying field must already be
                // set by the caller for the update.
                url("express-cc/sender/update")
                        .addJsonBody(sender);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取发件人信息
     */
    public static HttpApi<HttpResult<Sender>> getSenderContent(long id) {
        return new HttpApi<HttpResult<Sender>>() {
            @Override
            protected Request getRequest() {
                // The id goes as a form parameter through the base request, not as JSON, unlike
                // the delete call below.
                url("express-cc/sender/edit/getcontent")
                        .add("id", id);
                return super.getRequest();
            }
        };
    }

    /**
     * 删除发件人地址
     */
    public static HttpApi<HttpResult<String>> deleteSenderAddress(int id) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // The delete body is {"id": <id>} built from an int parameter.
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("id", id);
                url("express-cc/sender/delete")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 新增收件人地址
     */
    public static HttpApi<HttpResult<String>> addAddresseeAddress(Receiver receiver) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // The Receiver object is serialized as the whole body, mirroring addSenderAddress.
                url("express-cc/addressee/add")
                        .addJsonBody(receiver);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取收件人列表
     */
    public static HttpApi<HttpResult<ListResp<Receiver>>> getReceiverAddressList(int currentPage, String condition) {
        return new HttpApi<HttpResult<ListResp<Receiver>>>() {
            @Override
            protected Request getRequest() {
                // Receivers use ListResp instead of ListNewResp, but the paging fields and the
                // optional condition work the same as for senders.
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("currentPage", currentPage);
                jsondata.addProperty("pageSize", PAGE_SIZE);

                if (condition != null && !condition.isEmpty()) {
                    jsondata.addProperty("condition", condition);
                }

                url("express-cc/addressee/getlist")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * Prefix overload for receivers: same rules as the sender version, with no paging fields and
     * each empty prefix left out.
     */
    public static HttpApi<HttpResult<ListResp<Receiver>>> getReceiverAddressList(String prefixName, String prefixPhone, String prefixAddress) {
        return new HttpApi<HttpResult<ListResp<Receiver>>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                if (!TextUtils.isEmpty(prefixName)) {
                    jsondata.addProperty("prefixName", prefixName);
                }
                if (!TextUtils.isEmpty(prefixPhone)) {
                    jsondata.addProperty("prefixPhone", prefixPhone);
                }

                if (!TextUtils.isEmpty(prefixAddress)) {
                    jsondata.addProperty("prefixAddress", prefixAddress);
                }

                url("express-cc/addressee/getlist")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 修改收件人地址
     */
    public static HttpApi<HttpResult<String>> updateAddresseeAddress(Receiver receiver) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("express-cc/addressee/update")
                        .addJsonBody(receiver);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取收件人信息
     */
    public static HttpApi<HttpResult<Receiver>> getAddresseeContent(long id) {
        return new HttpApi<HttpResult<Receiver>>() {
            @Override
            protected Request getRequest() {
                // Form-style lookup by id, matching getSenderContent.
                url("express-cc/addressee/edit/getcontent")
                        .add("id", id);
                return super.getRequest();
            }
        };
    }

    /**
     * 获取默认发件人地址
     */
    public static HttpApi<HttpResult<Sender>> getDefaultSender() {
        return new HttpApi<HttpResult<Sender>>() {
            @Override
            protected Request getRequest() {
                // No parameters; the default sender comes back in the HttpResult data.
                url("express-cc/sender/defaultaddress");
                return super.getRequest();
            }
        };
    }

    /**
     * 删除收件人地址
     */
    public static HttpApi<HttpResult<String>> deleteAddresseeAddress(int id) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("id", id);
                // Body {"id": <id>}, same shape as deleteSenderAddress.
                url("express-cc/addressee/delete")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region HTTP API -- 其他通用功能 Common
    /**
     * 查询计费
     */
    public static HttpApi<HttpResult<PostFeeNewResponse>> getPostFee(FeeRequest request) {
        return new HttpApi<HttpResult<PostFeeNewResponse>>() {
            @Override
            protected Request getRequest() {
                // Same endpoint as getNewFee; the two differ only in the request type serialized.
                url("express-cc/fee/getUserFee").addJsonBody(request);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取省份和城市街道列表
     */
    public static HttpApi<HttpResult<List<City>>> getCitys() {
        return new HttpApi<HttpResult<List<City>>>() {
            // Overrides execute instead of getRequest: the URL is set inside execute and the
            // inherited getRequest is used, so a cached list can be returned before any network
            // call.
            @Override
            public HttpApi<HttpResult<List<City>>> execute() {
                // Logging is switched off for this call.
                setLoggable(false);

                url("express-cc/canton/getcantoninfo");
                // The cache key is the full request URL plus the language code, so each language
                // keeps its own list and a server switch changes the key.
                String key = getRequest().url().toString() + getLangtype();
                // First lookup passes cityCacheTime, which stays 0 until a non-empty download in
                // this process sets it to 8 hours; a non-empty cached list is returned with code
                // 200 set by hand, skipping HttpApi.execute, so no headers are sent and no 401/403
                // handling runs.
                HttpResult<List<City>> cacheResult = kit().cache().get(key, getType(), cityCacheTime);
                if (cacheResult != null && cacheResult.data != null && !cacheResult.data.isEmpty()) {
                    setResult(cacheResult);
                    setCode(200);

                    return this;
                }

                // super here is HttpApi.execute, so the network path gets the shared client, the
                // common headers and the token-error handling.
                super.execute();
                HttpResult<List<City>> result = getResult();
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    // Only a non-empty list is stored, and the 8-hour limit is set only then; the
                    // field is static and shared with getCantonList, so a download by either call
                    // changes the limit both use.
                    kit().cache().put(key, result);
                    cityCacheTime = TimeUnit.HOURS.toMillis(8); // 缓存8小时失效
                    return this;
                }

                // 读取缓存
                cacheResult = kit().cache().get(key, getType());
                if (cacheResult != null && cacheResult.data != null && !cacheResult.data.isEmpty()) {
                    setResult(cacheResult);
                    setCode(200);
                }

                return this;
            }
        };
    }

    /**
     * Age limit for the city and canton cache lookups, shared by getCitys and getCantonList; it
     * starts at 0 and is raised to 8 hours after the first non-empty download in either. Being
     * static, it lasts for the life of the process.
     */
    private static long cityCacheTime = 0;

    /**
     * 请求跨境省份信息
     */
    public static HttpApi<HttpResult<List<CrossCity>>> getCantonList(CountryEnum countryEnum) {
        return new HttpApi<HttpResult<List<CrossCity>>>() {

            @Override
            protected Request getRequest() {
                JsonObject jsonObject = new JsonObject();
                // countryEnum must be non-null, since both this body and the cache key in execute
                // dereference it.
                jsonObject.addProperty("country", countryEnum.getValue());
                url("express-cc/crossOrder/queryCrossCanton")
                        .addJsonBody(jsonObject);
                return super.getJsonRequest();

            }

            @Override
            public HttpApi<HttpResult<List<CrossCity>>> execute() {
                // The key adds the country name to URL and language, so each country is cached
                // separately; calling getRequest here builds a request only to read its URL, and
                // the later network call still rebuilds the body because getJsonRequest clears
                // jsonParams.
                String key = getRequest().url().toString() + getLangtype() + countryEnum.getName();
                HttpResult<List<CrossCity>> cacheResult = kit().cache().get(key, getType(), cityCacheTime);
                if (cacheResult != null && cacheResult.data != null && !cacheResult.data.isEmpty()) {
                    setResult(cacheResult);
                    setCode(200);

                    return this;
                }

                // Same three steps as getCitys: a cached list within cityCacheTime, then the
                // network with a store on success, then any stored copy with no age limit.
                super.execute();
                HttpResult<List<CrossCity>> result = getResult();
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    kit().cache().put(key, result);
                    cityCacheTime = TimeUnit.HOURS.toMillis(8); // 缓存8小时失效
                    return this;
                }

                // 读取缓存
                cacheResult = kit().cache().get(key, getType());
                if (cacheResult != null && cacheResult.data != null && !cacheResult.data.isEmpty()) {
                    setResult(cacheResult);
                    setCode(200);
                }

                return this;

            }
        };
    }

    /**
     * 获取最近的快件
     */
    public static HttpApi<HttpResult<ListNewResp<ExpressDetailSummary>>> getRecentExpress(int currentPage) {
        return new HttpApi<HttpResult<ListNewResp<ExpressDetailSummary>>>() {

            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("currentPage", currentPage);
                // Recent express asks for 50 entries per page instead of PAGE_SIZE.
                jsondata.addProperty("pageSize", 50);

                url("express-cc/express/recent/getlist").addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }
    //endregion


    //region HTTP API -- H5  H5

    /**
     * 违规品说明
     */
    public static String getSiteWaringUrl() {
        // Config.isDev selects the test host, otherwise the production host; type=contraband and
        // the lowercase language code are appended as query parameters.
        String url = Config.isDev() ? "http://webtest.carrier.example/m/static" : "https://www.carrier.example/m/static";
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("type", "contraband")
                .appendQueryParameter("lang", getLangtype().toLowerCase())
                .toString();
    }

    /**
     * FAQ网址
     */
    public static String getFAQUrl() {
        // Same host choice as getSiteWaringUrl, with type=FAQ and the lowercase language code.
        String url = Config.isDev() ? "http://webtest.carrier.example/m/static" : "https://www.carrier.example/m/static";
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("type", "FAQ")
                .appendQueryParameter("lang", getLangtype().toLowerCase())
                .toString();
    }

    /**
     * 用户使用协议
     */
    public static String getUserAgreementUrl() {
        // Terms page on the same test/production host choice; only lang is appended.
        String url = Config.isDev() ? "http://webtest.carrier.example/m/terms-and-conditions" : "https://www.carrier.example/m/terms-and-conditions";
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("lang", getLangtype().toLowerCase())
                .toString();
    }

    public static String getCrossBoardUrl() {
        // The session token from UserManager.getUser() goes into the query string, so getUser must
        // be non-null when this runs; country is fixed to th, platform to globalApp, and locale is
        // the lowercase language code.
        String url = Config.isDev() ? "https://mobile-test.crossborder.example/" : "https://app.crossborder.example/";
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("token", UserManager.getUser().token)
                .appendQueryParameter("country", "th")
                .appendQueryParameter("locale", getLangtype().toLowerCase())
                .appendQueryParameter("platform", "globalApp")
                .toString();
    }

    public static HttpApi<HttpResult<List<SiteInfoDtoData>>> getExpressBranchList(ExpressBranchRequest expressBranchRequest) {
        return new HttpApi<HttpResult<List<SiteInfoDtoData>>>() {

            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // Three lookups share one body object: checkData false means a nearby search by
                // the request's coordinates; otherwise queryCondition is sent as postCode when
                // isNumeric is true and as siteName when false. Each branch sets its own URL, so
                // exactly one endpoint is called.
                if (!expressBranchRequest.checkData) {
                    jsondata.addProperty("latitude", expressBranchRequest.latitude);
                    jsondata.addProperty("longitude", expressBranchRequest.longitude);
                    url("express-cc/app/site/nearSite")
                            .addJsonBody(jsondata);
                } else {
                    if (expressBranchRequest.isNumeric) {
                        jsondata.addProperty("postCode", expressBranchRequest.queryCondition);
                        url("express-cc/app/site/searchSitebyPost")
                                .addJsonBody(jsondata);
                    } else {
                        jsondata.addProperty("siteName", expressBranchRequest.queryCondition);
                        url("express-cc/app/site/searchsitebyname")
                                .addJsonBody(jsondata);
                    }
                }


                return super.getJsonRequest();
            }

        };
    }

    public static HttpApi<HttpResult<List<Bank>>> getBankList() {
        return new HttpApi<HttpResult<List<Bank>>>() {
            // Unlike getCitys, the network is always tried first; the cache only fills in when the
            // response has no banks, and the stored copy has no age limit.
            @Override
            public HttpApi<HttpResult<List<Bank>>> execute() {
                url("express-cc/cod/openbank/getlist");
                super.execute();

                // The key is computed after execute from a fresh getRequest that uses the URL set
                // above, plus the language code.
                String key = getRequest().url().toString() + getLangtype();
                HttpResult<List<Bank>> result = getResult();
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    kit().cache().put(key, result);
                    return this;
                }

                result = kit().cache().get(key, getType());
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    setResult(result);
                    setCode(200);
                }
                return this;
            }
        };
    }
    //endregion

    //region HTTP API -- COD 相关

    /**
     * 新增代收货款账户
     */
    public static HttpApi<HttpResult<String>> addCodAccount(CodAccount codaccount) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // The CodAccount object is the whole JSON body.
                url("express-cc/cod/add")
                        .addJsonBody(codaccount);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 查询代收货款账户列表
     */
    public static HttpApi<HttpResult<ListResp<CodAccount>>> getCodAccountList(int currentPage) {
        return new HttpApi<HttpResult<ListResp<CodAccount>>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // Paged list of COD accounts with PAGE_SIZE entries per page and no search field.
                jsondata.addProperty("currentPage", currentPage);
                jsondata.addProperty("pageSize", PAGE_SIZE);

                url("express-cc/cod/getlist")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 修改代收货款账户
     */
    public static HttpApi<HttpResult<String>> updateCodAccount(CodAccount codaccount) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // Update sends the whole CodAccount, so its id must already be set by the caller.
                url("express-cc/cod/update")
                        .addJsonBody(codaccount);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 查询代收货款账户信息
     */
    public static HttpApi<HttpResult<CodAccount>> getCodContent(long id) {
        return new HttpApi<HttpResult<CodAccount>>() {
            @Override
            protected Request getRequest() {
                // Form-style lookup of one account by id.
                url("express-cc/cod/edit/getcontent")
                        .add("id", id);
                return super.getRequest();
            }
        };
    }

    /**
     * 删除代收货款账户
     */
    public static HttpApi<HttpResult<String>> deleteCodAccount(final int id, final String permissionPwd) {
        return new HttpApi<HttpResult<String>>() {

            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("id", id);
                // code is added only when permissionPwd is non-null; an empty string is still sent
                // as "".
                if (permissionPwd != null) {
                    jsondata.addProperty("code", permissionPwd);
                }
                url("express-cc/cod/delete")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }


    /**
     * 发送短信验证码
     */
    public static HttpApi<HttpResult<String>> sendChangeCodInfoCode() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // Empty POST; the server sends the SMS code to the account's own phone, since no
                // number is passed here.
                url("express-cc/user/sendChangeCodInfoCode");
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取banner栏图片
     */
    public static HttpApi<HttpResult<List<BannerInfo>>> getCarousellImage() {
        return new HttpApi<HttpResult<List<BannerInfo>>>() {
            @Override
            protected Request getRequest() {

                // Empty POST; banner entries come back as a list in the HttpResult data.
                url("uc/account/getCarouseliImages");
                return super.getJsonRequest();
            }

        };

    }

    /**
     * 获取广告
     */
    public static HttpApi<HttpResult<AdvertImageResponse>> getAdvert() {
        return new HttpApi<HttpResult<AdvertImageResponse>>() {
            @Override
            protected Request getRequest() {

                url("uc/account/getNotice");
                return super.getJsonRequest();
            }

        };

    }

    /**
     * 获取个人信息
     */
    public static HttpApi<HttpResult<UserIndividual>> getIndividualInfo() {
        return new HttpApi<HttpResult<UserIndividual>>() {
            @Override
            protected Request getRequest() {

                // Empty POST; the account identity comes only from the Authorization and
                // X-Auth-User headers.
                url("uc/account/getindividualinfo");
                return super.getJsonRequest();
            }

        };

    }

    /**
     * 获取运单号规则
     */
    public static HttpApi<HttpResult<String>> getBillCodeRegex() {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // Form-style request with no parameters; the rule comes back as a string in data.
                url("express/getbillcoderegex");
                return super.getRequest();
            }
        };
    }
    //endregion

    //region HTTP API -- Coupon 优惠券 相关
    public static HttpApi<HttpResult<ListResp<CouponResponse>>> getCouponList(int couponStatus, final int pageNum) {
        return new HttpApi<HttpResult<ListResp<CouponResponse>>>() {
            @Override
            protected Request getRequest() {
                CouponRequest couponRequest = new CouponRequest();
                // Status and page number are sent together as the single form parameter "req"
                // through add(Object).
                couponRequest.couponstatus = couponStatus;
                couponRequest.pagenumber = pageNum;

                url("coupon/cardcouponlist")
                        .add(couponRequest);
                return super.getRequest();
            }
        };
    }

    public static HttpApi<HttpResult<CouponDetailResponse>> getCouponDetail(final String couponnumber) {
        return new HttpApi<HttpResult<CouponDetailResponse>>() {
            @Override
            protected Request getRequest() {
                // The coupon number is a named form parameter, not JSON.
                url("coupon/coupondetail")
                        .add("couponNumber", couponnumber);
                return super.getRequest();
            }
        };
    }
    //endregion


    //region CRM

    /**
     * 检查是否为边远地区
     */
    public static HttpApi<HttpResult<CheckRemoteResponse>> checkRemotedIspfee(String postcode, int provinceid, int cityid, int countryid) {
        return new HttpApi<HttpResult<CheckRemoteResponse>>() {
            @Override
            protected Request getRequest() {
                // Parameters map onto destination fields: provinceid to destinationCantonId,
                // cityid to destinationCityId, and countryid to destinationCountyId.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("postCode", postcode);
                jsonObject.addProperty("destinationCantonId", provinceid);
                jsonObject.addProperty("destinationCityId", cityid);
                jsonObject.addProperty("destinationCountyId", countryid);
                url("express-cc/fee/getRemoteFee").addJsonBody(jsonObject);
                return super.getJsonRequest();
            }
        };
    }

    //endregion

    //region HTTP API -- COD 贷账户中相关
    public static HttpApi<HttpResult<CodListResp>> getCodCreditList(final DateTime starttime, final DateTime endTime,
                                                                    Integer codStatus, Integer logisticStatus,
                                                                    final String condition, final int pageNumber, final int pageSize) {
        return new HttpApi<HttpResult<CodListResp>>() {
            @Override
            protected Request getRequest() {
                CodCreditRequest codRequest = new CodCreditRequest();
                // Optional filters become one-element lists: codStatus as given, logisticStatus
                // only after FilterExpressData.typeOf maps it; null, or a value typeOf does not
                // map, leaves the filter unset.
                if (codStatus != null) {
                    codRequest.CodStatuses = Arrays.asList(codStatus);
                }

                if (logisticStatus != null) {
                    FilterExpressData filterExpressData = FilterExpressData.typeOf(logisticStatus);
                    if (filterExpressData != null) {
                        codRequest.LogisticsStatuses = Arrays.asList(filterExpressData.type);
                    }
                }

                // Times are passed through unchanged, unlike queryExpressList which moves them to
                // day boundaries and UTC.
                codRequest.StartTime = starttime;
                codRequest.EndTime = endTime;

                if (condition != null && !condition.isEmpty()) {
                    codRequest.Condition = condition;
                }

                codRequest.PageNumber = pageNumber;
                codRequest.PageSize = pageSize;

                url("express-cc/cod/codbills").addJsonBody(codRequest);
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    public static HttpApi<HttpResult<ListNewResp<ExpressInfoDto>>> getRecptList(final String receiptcode, final String invoiceCode, final String condition, final int pagenumber) {
        return new HttpApi<HttpResult<ListNewResp<ExpressInfoDto>>>() {
            @Override
            protected Request getRequest() {
                PackageInfoRequest packageInfoRequest = new PackageInfoRequest();
                // Receipt and invoice codes are always set, condition only when non-empty; the
                // page size is fixed at PAGE_SIZE.
                packageInfoRequest.receiptcode = receiptcode;
                packageInfoRequest.invoicecode = invoiceCode;

                if (condition != null && !condition.isEmpty()) {
                    packageInfoRequest.condition = condition;
                }
                packageInfoRequest.pagenumber = pagenumber;
                packageInfoRequest.pagesize = PAGE_SIZE;

                url("express-cc/express/getOrderByInvoice").addJsonBody(packageInfoRequest);
                return super.getJsonRequest();
            }
        };
    }


    //region Cod Transferred 代收货款 相关

    public static HttpApi<HttpResult<CodTransferedDto>> getCODTransferred(final DateTime starttime, final DateTime endTime) {
        return new HttpApi<HttpResult<CodTransferedDto>>() {
            @Override
            protected Request getRequest() {
                // Same request type and fields as getCodDayPayBackList, sent to a different
                // endpoint.
                CodDayPayBackRequest codRequest = new CodDayPayBackRequest();
                codRequest.StartTime = starttime;
                codRequest.EndTime = endTime;

                url("express-cc/cod/getcodtransfered").addJsonBody(codRequest);
                return super.getJsonRequest();
            }
        };
    }

    //region HTTP API -- COD 代收货款相关
    public static HttpApi<HttpResult<CodDayPayBackResponse>> getCodDayPayBackList(final DateTime starttime, final DateTime endTime) {
        return new HttpApi<HttpResult<CodDayPayBackResponse>>() {
            @Override
            protected Request getRequest() {
                // Only the time range is sent; the reply is the daily summary for that range.
                CodDayPayBackRequest codRequest = new CodDayPayBackRequest();
                codRequest.StartTime = starttime;
                codRequest.EndTime = endTime;

                url("express-cc/cod/coddailybills").addJsonBody(codRequest);
                return super.getJsonRequest();
            }
        };
    }

    public static HttpApi<HttpResult<ListNewResp<CodReturnDetailResponse>>> getCodDayPayBackDetail(final DateTime starttime, final DateTime endTime, final int pagenumber, final String condition, final String key) {
        return new HttpApi<HttpResult<ListNewResp<CodReturnDetailResponse>>>() {
            @Override
            protected Request getRequest() {
                // condition is sent as billcode, results are sorted descending by the
                // caller-chosen key, and each page holds PAGE_SIZE entries.
                CodDayPayBackDetailRequest codDayPayBackDetailRequest = new CodDayPayBackDetailRequest();
                codDayPayBackDetailRequest.payoperatetimestart = starttime;
                codDayPayBackDetailRequest.payoperatetimeend = endTime;

                codDayPayBackDetailRequest.pagenumber = pagenumber;
                codDayPayBackDetailRequest.pagesize = PAGE_SIZE;
                codDayPayBackDetailRequest.billcode = condition;
                codDayPayBackDetailRequest.sortdir = "desc";
                codDayPayBackDetailRequest.sortkey = key;

                url("express-cc/cod/getcodtransfereddetail").addJsonBody(codDayPayBackDetailRequest);
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region HTTP API -- AddressParser
    public static HttpApi<HttpResult<AddressParseDto>> parseAddressString(String queryString) {
        return new HttpApi<HttpResult<AddressParseDto>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // The raw free-text address is sent as typed; the reply carries the parsed parts.
                jsondata.addProperty("address", queryString);
                url("express-cc/address/parse")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region HTTP API -- bangkokData
    public static HttpApi<HttpResult<List<Integer>>> getBangkokIds() {
        return new HttpApi<HttpResult<List<Integer>>>() {
            @Override
            protected Request getRequest() {
                // Form-style request with no parameters returning a list of ids.
                url("canton/bangkokdata");
                return super.getRequest();
            }
        };
    }
    //endregion

    //region 发送注册验证码
    public static HttpApi<HttpResult<Boolean>> sendRegisterVerifyCode(String phone, int verificationcodetype) {
        return new HttpApi<HttpResult<Boolean>>() {
            @Override
            protected Request getRequest() {

                // Phone and code type are wrapped in SendVerifyCodeRequest and serialized as the
                // body.
                url("uc/account/sendsignupcode")
                        .addJsonBody(new SendVerifyCodeRequest(phone, verificationcodetype));
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region 绑定邮箱
    public static HttpApi<HttpResult<String>> bindEmail(String email) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/bindmail");
                // Body is {"email": ...}; url and addJsonBody are set separately but act the same
                // as chaining.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("email", email);
                addJsonBody(jsonObject);
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region 第三方登录
    public static HttpApi<HttpResult<UserResult>> thirdLogin(int mode, String idToken) {
        return new HttpApi<HttpResult<UserResult>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/thirdPartyLogin");
                Map<String, Object> params = new HashMap<>();
                // mode 1 and 3 send the token as idToken, mode 2 sends the same argument as
                // userId, and any other mode sends only the mode field.
                if (mode == 1) {
                    params.put("idToken", idToken);
                }

                if (mode == 2) {
                    params.put("userId", idToken);
                }

                if (mode == 3) {
                    params.put("idToken", idToken);
                }

                // mode is always added, then the HashMap is serialized by getJsonRequest.
                params.put("mode", mode);
                addJsonBody(params);
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region 绑定用户信息
    public static HttpApi<HttpResult<UserResult>> completeInfo(String phone,
                                                               String verification,
                                                               String password,
                                                               String id) {

        return new HttpApi<HttpResult<UserResult>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/bindThirdUser");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("phone", phone);
                jsonObject.addProperty("verificationCode", verification);
                // The id parameter is sent under the key uuid.
                jsonObject.addProperty("uuid", id);
                jsonObject.addProperty("password", password);
                addJsonBody(jsonObject);

                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region 绑定账号
    public static HttpApi<HttpResult<UserResult>> bindAccount(String id, String account, String password, int mode) {

        return new HttpApi<HttpResult<UserResult>>() {
            @Override
            protected Request getRequest() {
                url("account/bindaccount");
                JsonObject jsondata = new JsonObject();

                jsondata.addProperty("userid", id);
                jsondata.addProperty("account", account);
                jsondata.addProperty("password", password);
                jsondata.addProperty("mode", mode);
                // The four fields are packed into one JsonObject and sent as the form parameter
                // "req", not as a JSON body.
                add("req", jsondata);

                return super.getRequest();
            }
        };
    }
    //endregion

    //region HTTP API -- Print 打印相关
    public static HttpApi<HttpResult<ListNewResp<PrintData>>> getPrintList(int printtype) {
        return new HttpApi<HttpResult<ListNewResp<PrintData>>>() {

            @Override
            protected Request getRequest() {
                // Logging is switched off; the request always asks for page 1 with 30 entries and
                // dataSource VIAPP.
                setLoggable(false);
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("printType", printtype);
                jsondata.addProperty("currentPage", 1);
                jsondata.addProperty("pageSize", 30);
                jsondata.addProperty("dataSource", "VIAPP");
                url("express-cc/express/getPrintList")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    public static String getPrintImageUrl(String id) {
        // Absolute URL on the first base URL, bypassing url(); timeZoneOffset comes from
        // getTimeOffset, so on a UTC+7 device the URL ends with timeZoneOffset=7.
        return baseUrl() + "order/print/template?orderId=" + id + "&timeZoneOffset=" + getTimeOffset();
    }

    public static HttpApi<HttpResult<List<NormalPrintData>>> getPrintData(List<String> id, int pagenumber) {
        return new HttpApi<HttpResult<List<NormalPrintData>>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsonObject = new JsonObject();
                JsonArray jsonArray = new JsonArray();
                // Each id is added in list order to txLogisticIds; an empty list posts
                // {"txLogisticIds": []} and a null list throws in the loop.
                for (String orderNo : id) {
                    jsonArray.add(orderNo);
                }
                jsonObject.add("txLogisticIds", jsonArray);

                url("express-cc/order/printData").addJsonBody(jsonObject);
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region HTTP API -- Phone 手机号相关

    /**
     * 获取手机验证码
     */
    public static HttpApi<HttpResult<String>> getLoginVerifyCode(String phonenumber) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("phoneNumber", phonenumber);
                // Body is {"phoneNumber": ...}; the code is sent by the server, and the reply data
                // is a string.
                url("uc/account/sendlogincode")
                        .addJsonBody(jsondata);
                return super.getJsonRequest();
            }
        };
    }

    /**
     * 获取快件位置列表
     */
    public static HttpApi<HttpResult<Position>> getPositionList(String code) {
        return new HttpApi<HttpResult<Position>>() {
            @Override
            protected Request getRequest() {
                // addJsonParam turns the code into {"billCode": code}.
                url("express-cc/express/getPositionList").addJsonParam("billCode", code);
                return super.getJsonRequest();
            }
        };
    }

    //endregion

    //region HTTP API -- Bitmap 相关

    public static HttpApi<Bitmap> getPrintPic(String id) {
        return new HttpApi<Bitmap>() {
            @Override
            protected Request getRequest() {
                // Plain GET to the absolute print URL; getRequestBuilder is the same builder
                // addCommonHeader writes to, so the common headers are present when execute runs
                // first.
                return getRequestBuilder()
                        .url(getPrintImageUrl(id))
                        .get().build();
            }

            @Override
            protected Bitmap parseResponse(Response response) throws Exception {
                // Decodes the body as an image, and BitmapFactory returns null for data it cannot
                // decode; since the result is a Bitmap, isSuccess is always false for this call,
                // so callers should check the Bitmap itself.
                return BitmapFactory.decodeStream(response.body().byteStream());
            }
        };
    }

    //endregion

    //region HTTP API -- Upload 文件上传相关

    public static HttpApi<HttpResult<String>> updateLatlng(String orderid, String datasource, double longitude, double latitude) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {
                // Location fields go into one JsonObject sent as the form parameter "req";
                // locationtype is fixed to DISP.
                url("order/updateposition");
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("orderid", orderid);
                jsondata.addProperty("datasource", datasource);
                jsondata.addProperty("longitude", longitude);
                jsondata.addProperty("latitude", latitude);
                jsondata.addProperty("locationtype", "DISP");
                add("req", jsondata);
                return super.getRequest();
            }
        };
    }

    public static HttpApi<HttpResult<String>> upLoad(File file) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {

                // One JPEG multipart part named req, posted to the second base URL; the absolute
                // URL skips url() and getJsonRequest, so no JSON body is involved.
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                RequestBody uploadfile = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("req", file.getName(), body)
                        .build();
                return getRequestBuilder().url(newBaseUrl() + "uc/account/bindportrait")
                        .post(uploadfile)
                        .build();
            }
        };
    }

    public static HttpApi<HttpResult<String>> upLoadIdCard(File file) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {

                // Same multipart shape as upLoad, but the part is named file and the target is the
                // first base URL.
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                RequestBody uploadfile = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), body)
                        .build();
                return getRequestBuilder().url(baseUrl() + "material/uploadidcard")
                        .post(uploadfile)
                        .build();
            }
        };
    }

    //endregion

    //region 更新名字

    public static HttpApi<HttpResult<Position>> updateName(String name) {
        return new HttpApi<HttpResult<Position>>() {
            @Override
            protected Request getRequest() {
                url("uc/account/updatename");
                // addJsonParam gives {"newName": name}; the reply is typed as Position.
                addJsonParam("newName", name);
                return super.getJsonRequest();
            }

        };
    }

    //endregion

    //region 发送修改密码验证码
    public static HttpApi<HttpResult<Object>> sendChangePwVerifyCode() {
        return new HttpApi<HttpResult<Object>>() {
            @Override
            protected Request getRequest() {
                // Empty POST; the verification code goes to the account's own phone.
                url("uc/account/sendchangepwdcode");
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region 获取登录图形验证码
    public static HttpApi<HttpResult<LoginVerifyPic>> getLoginVerifyCodePic() {
        return new HttpApi<HttpResult<LoginVerifyPic>>() {
            @Override
            protected Request getRequest() {
                // Same path as getLoginGraphicVerifyCode but parsed into LoginVerifyPic instead of
                // a plain string.
                url("uc/general/getlogingraphicverifycode") ;
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    //region 手机号设置密码
    public static HttpApi<HttpResult<String>> setPwd(String pwd) {
        return new HttpApi<HttpResult<String>>() {
            @Override
            protected Request getRequest() {

                // Password is sent as a named form parameter through the base request.
                url("account/setpassword")
                        .add("password", pwd);
                return super.getRequest();
            }
        };
    }
    //endregion

    //region 创建订单前，判断并且返回拦截订单相关信息
    public static HttpApi<HttpResult<InterceptDto>> checkNeedIntercept(String Postcode, Integer provinceId, Integer countyid,
                                                                       Integer subcountyid, int Ordertype) {
        return new HttpApi<HttpResult<InterceptDto>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();

                // All five values go into one JsonObject sent as the form parameter "req"; a null
                // Integer becomes a JsonNull entry.
                jsondata.addProperty("postcode", Postcode);
                jsondata.addProperty("provinceid", provinceId);
                jsondata.addProperty("countyid", countyid);
                jsondata.addProperty("subcountyid", subcountyid);
                jsondata.addProperty("ordertype", Ordertype);
                url("order/estimateintercept")
                        .add("req", jsondata);
                return super.getRequest();
            }
        };
    }
    //endregion

    public static HttpApi<HttpResult<PostFeeNewResponse>> getNewFee(FeeNewRequest request) {
        return new HttpApi<HttpResult<PostFeeNewResponse>>() {
            @Override
            protected Request getRequest() {
                // Same endpoint as getPostFee, with a FeeNewRequest as the body.
                url("express-cc/fee/getUserFee").addJsonBody(request);
                return super.getJsonRequest();
            }
        };
    }

    public static HttpApi<HttpResult<List<WaybillFeeBatchDto>>> getNewFees(FeeDetailBatchRequest feeDetailBatchRequest) {
        return new HttpApi<HttpResult<List<WaybillFeeBatchDto>>>() {
            @Override
            protected Request getRequest() {
                // Batch fee lookup: one request object in, one WaybillFeeBatchDto per entry in the
                // reply list.
                url("express-cc/fee/getUserFeeBatch").addJsonBody(feeDetailBatchRequest);
                return super.getJsonRequest();
            }
        };
    }

    //region 商品代码

    public static HttpApi<HttpResult<GoodsCodeDetail>> getCodeInfo(GoodsCodeRequest goodsCodeRequest) {
        return new HttpApi<HttpResult<GoodsCodeDetail>>() {
            @Override
            protected Request getRequest() {
                // The GoodsCodeRequest is serialized as the whole body.
                url("express-cc/crossGood/queryCrossGood").addJsonBody(goodsCodeRequest);
                return super.getJsonRequest();

            }
        };
    }

    public static HttpApi<HttpResult<List<String>>> addCodeinfo(AddGoodsCodeRequest goodsCodeRequest) {
        return new HttpApi<HttpResult<List<String>>>() {
            @Override
            protected Request getRequest() {
                JsonArray jsonarray = new JsonArray();
                JsonObject jsondata = new JsonObject();
                // Request fields are renamed for the server: productname becomes declareName and
                // productunit becomes declareUnit; the single good is sent inside a one-element
                // JSON array.
                jsondata.addProperty("country", goodsCodeRequest.country);
                jsondata.addProperty("productCode", goodsCodeRequest.productcode);
                jsondata.addProperty("declareName", goodsCodeRequest.productname);
                jsondata.addProperty("declareUnit", goodsCodeRequest.productunit);
                jsondata.addProperty("productBrand", goodsCodeRequest.productbrand);
                jsondata.addProperty("productSpecifications", goodsCodeRequest.productspecifications);
                jsonarray.add(jsondata);
                url("express-cc/crossGood/createCrossGood").addJsonBody(jsonarray);
                return super.getJsonRequest();

            }
        };
    }
    //endregion

    //region 投诉反馈相关
    public static HttpApi<HttpResult<FeedBackListResp>> searchFeedBackList(int currentPage, String searchKey,
                                                                           DateTime starttime, DateTime endtime) {
        return new HttpApi<HttpResult<FeedBackListResp>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                jsondata.addProperty("currentPage", currentPage);
                jsondata.addProperty("pageSize", 10);
                // searchKey is sent as wayBill only when non-null, so an empty string is still
                // sent.
                if (searchKey != null) {
                    jsondata.addProperty("wayBill", searchKey);
                }
                // Times are converted to UTC and written with DateTime.toString, which gives
                // ISO-8601 text with milliseconds and offset; unlike queryExpressList they are not
                // moved to day boundaries.
                jsondata.addProperty("startTime", starttime.toDateTime(DateTimeZone.UTC).toString());
                jsondata.addProperty("endTime", endtime.toDateTime(DateTimeZone.UTC).toString());
                url("express-cc/feedBack/searchFeedBack").addJsonBody(jsondata);
                return super.getJsonRequest();

            }
        };
    }

    public static HttpApi<HttpResult<FeedBackListResp>> searchComplaintList(String exactExpressCode, String exactCallNumber) {
        return new HttpApi<HttpResult<FeedBackListResp>>() {
            @Override
            protected Request getRequest() {
                JsonObject jsondata = new JsonObject();
                // Exact-match search on the same endpoint as searchFeedBackList, with no paging or
                // time range; null values become JsonNull entries.
                jsondata.addProperty("exactExpressCode", exactExpressCode);
                jsondata.addProperty("exactCallNumber", exactCallNumber);
                url("express-cc/feedBack/searchFeedBack").addJsonBody(jsondata);
                return super.getJsonRequest();

            }
        };
    }

    public static HttpApi<HttpResult<Object>> createFeedBack(FeedBackCreateReq feedBackCreateReq) {
        return new HttpApi<HttpResult<Object>>() {
            @Override
            protected Request getRequest() {
                // The FeedBackCreateReq is serialized as the whole body.
                url("express-cc/feedBack/createFeedBack").addJsonBody(feedBackCreateReq);
                return super.getJsonRequest();
            }
        };
    }

    public static HttpApi<HttpResult<Object>> createFeedBackNoLogin(FeedBackCreateReq feedBackCreateReq) {
        return new HttpApi<HttpResult<Object>>() {
            @Override
            protected Request getRequest() {
                // Same body as createFeedBack sent to the NoLogin path; execute still adds the
                // common headers.
                url("express-cc/feedBack/createFeedBackNoLogin").addJsonBody(feedBackCreateReq);
                return super.getJsonRequest();
            }
        };
    }

    public static HttpApi<HttpResult<List<FeedBackTypeResp>>> feedBackType() {
        return new HttpApi<HttpResult<List<FeedBackTypeResp>>>() {
            @Override
            protected Request getRequest() {
                // Empty POST returning the list of feedback types.
                url("express-cc/feedBack/feedBackType");
                return super.getJsonRequest();
            }
        };
    }
    //endregion

    private void addCommonHeader() {
        // Writes onto the instance's request builder, so it has to run before the request is
        // built; execute calls it just before super.execute.
        Request.Builder builder = getRequestBuilder();

        builder.addHeader(KEY_AUTHTYPE, ANDROID);
        // Authorization is always added, as "Bearer " followed by the token passed through
        // toNonNull.
        builder.addHeader(KEY_AUTHORIZATION, "Bearer " + toNonNull(UserManager.getToken()));

        builder.addHeader(KEY_LAN, getLangtype()); // 语言
        builder.addHeader(KEY_TIMEZONE_OFFSET, getTimeOffset());   // 客户时区
        builder.addHeader(KEY_AUTHUSER, toNonNull(UserManager.getPhone()));// 用户手机号
        // header replaces any value already set, unlike addHeader above, so User-Agent and AppName
        // both end up as Config.getUserAgent.
        builder.header("User-Agent", Config.getUserAgent())
                .header("AppName", Config.getUserAgent());
    }

    private String toNonNull(String data) {
        // Routes header values through the kit's toNonNull before they reach OkHttp, whose
        // addHeader rejects a null value.
        return kit().string().toNonNull(data);
    }

    @Override
    public HttpApi<T> execute() {
        // The static client is set on every call, so each HttpApi, including every anonymous
        // subclass, uses the one shared OkHttpClient.
        setHttpClient(httpClient);
        addCommonHeader();
        super.execute();

        // 登录失效
        if (getCode() == 401 || getCode() == 403) {
            // 401 and 403 both count as an expired login; UserManager is told here, and getMessage
            // maps the same two codes to the token-error text.
            UserManager.tryLoginTokenError();
        }

        // 无结果时给 HttpResult 类型补一个空结果
        if (getResult() == null && getRawType() != null &&
                HttpResult.class.isAssignableFrom(this.getRawType())) {
            // After this, calls with an HttpResult raw type hand callers a non-null result even
            // when nothing was parsed, so getMessage's null-result branch is reached mainly for
            // other result types such as Bitmap.
            setResult((T) new HttpResult<>());
        }
        return this;
    }

    @Override
    public boolean isSuccess() {
        // Needs the base success plus an HttpResult whose success flag is true; a 2xx reply with
        // success false, or any non-HttpResult result, counts as failure.
        return super.isSuccess()
                && getResult() instanceof HttpResult
                && ((HttpResult) getResult()).success;
    }

    private void toast() {
        // Shows the message only for failed calls and only when it is non-empty, so a reply
        // needing verification, for which getMessage returns null, shows nothing.
        if (isSuccess()) {
            return; // 成功不提示
        }

        String message = getMessage();
        if (!TextUtils.isEmpty(message)) {
            ViewUtil.toast(message);
        }
    }

    @Override
    public String getMessage() {
        // Picks one message by priority: 401/403 gives the token-error text; other non-2xx codes
        // give the time-out text for a SocketTimeoutException, else the message field, else a
        // generic server error; 2xx gives a data error for a null result, or the server's own
        // message (data error if empty) when success is false. Example: code 500 with no failure
        // and an empty message field returns http_server_error.
        String message = null;
        if (getCode() == 401 || getCode() == 403) {
            message = ViewUtil.getString(R.string.http_token_error);
        } else if (getCode() < 200 || getCode() >= 300) {
            if (getFailure() instanceof SocketTimeoutException) {
                message = ViewUtil.getString(R.string.http_time_out);
            } else if (!TextUtils.isEmpty(this.message)) {
                message = this.message;
            } else {
                message = ViewUtil.getString(R.string.http_server_error);
            }
        } else {    // 2xx status code
            if (getResult() == null) {
                // A 2xx reply with a non-null result whose success flag is true leaves message
                // null, so nothing is shown.
                message = ViewUtil.getString(R.string.http_data_error);
            } else if (getResult() instanceof HttpResult
                    && !((HttpResult) getResult()).success) {
                message = TextUtils.isEmpty(((HttpResult) getResult()).message) ?
                        ViewUtil.getString(R.string.http_data_error) : ((HttpResult) getResult()).message;
            }
        }

        // A reply needing verification overrides whatever was chosen above with null, so toast
        // stays silent for it.
        if (getResult() instanceof HttpResult && ((HttpResult) getResult()).isNeedVerify()) {
            message = null;
        }

        return message;
    }

    //region --------------------- 异步请求 ---------------------

    public LiveData<T> asyncResult() {
        // The runnable handed to enqueue publishes the result with setValue, which LiveData allows
        // only on the main thread, and then shows any failure message through toast.
        final MutableLiveData<T> liveData = new MutableLiveData<>();
        super.enqueue(new Runnable() {
            @Override
            public void run() {
                liveData.setValue(getResult());
                toast();
            }
        });
        return liveData;
    }

    // 异步请求，但是不显示弹窗
    public LiveData<T> asyncResultNoToast() {
        // Same as asyncResult without the failure toast, for callers that show errors themselves.
        final MutableLiveData<T> liveData = new MutableLiveData<>();
        super.enqueue(new Runnable() {
            @Override
            public void run() {
                liveData.setValue(getResult());
            }
        });
        return liveData;
    }

    // 在 IO 线程执行请求，按需提示错误，未取消时回调
    public HttpApi<T> executeCallBack(final boolean toast, final Callback<T> runnable) {
        // execute, the optional toast and the callback all run on the IO thread from BestKit's
        // executor, so the callback must switch threads before touching views; hasCancel is read
        // only after the request completes, so setting it skips the callback, not the request. The
        // method returns at once.
        BestKit.get().executor().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                execute();
                if (toast) {
                    toast();
                }
                if (!hasCancel) {
                    runnable.run(HttpApi.this);
                }
            }
        });
        return this;
    }

    public LiveData<HttpApi<T>> asyncHttp() {
        // Publishes the HttpApi itself so observers can read code, isSuccess and getMessage, not
        // only the result; no toast is shown.
        final MutableLiveData<HttpApi<T>> liveData = new MutableLiveData<>();
        super.enqueue(new Runnable() {
            @Override
            public void run() {
                liveData.setValue(HttpApi.this);
            }
        });
        return liveData;
    }

    // -------------- 内部请求函数
    @Override
    protected HttpApi<T> url(String url) {
        // Prefixes the path with the base URL getApiServer picks for it, so "uc/account/login"
        // becomes getBaseUrl("uc/account/login") + "uc/account/login"; returning HttpApi keeps
        // addJsonBody chainable after it.
        super.url(getApiServer().getBaseUrl(url) + url);
        return this;
    }

    @Override
    protected HttpApi<T> add(String key, Object value) {
        // Overridden only to narrow the return type for chaining; the parameter itself is handled
        // by the base Http.
        super.add(key, value);
        return this;
    }

    protected HttpApi<T> add(Object req) {
        // Wraps a whole object as the single form parameter "req", the shape the form-style order,
        // coupon and intercept calls use.
        super.add("req", req);
        return this;
    }

    protected HttpApi<T> addJsonBody(Object json) {
        // Replaces any staged body, including a map built by addJsonParam, so the last call wins.
        this.jsonParams = json;
        return this;
    }

    protected HttpApi<T> addJsonParam(String key, Object json) {
        // A staged body that is not a HashMap, such as one from addJsonBody, is dropped for a
        // fresh map; successive calls add keys to the same map, so addJsonParam("a", 1) then
        // addJsonParam("b", 2) posts {"a":1,"b":2}.
        if (jsonParams == null || !(jsonParams instanceof HashMap)) {
            jsonParams = new HashMap<>();
        }

        ((HashMap) jsonParams).put(key, json);
        return this;
    }

    protected Request getJsonRequest() {
        // Serializes the staged body with the kit's JSON helper, or sends "{}" when none is
        // staged; clearing jsonParams means a later getRequest on the same instance, as
        // getCantonList does for its cache key, builds its body again instead of reusing the old
        // one. The result is always a POST with an application/json body.
        String text = jsonParams == null ? "{}" : kit().json().toJson(jsonParams);
        jsonParams = null;
        return getRequestBuilder().post(RequestBody.create(MediaType_JSON, text)).build();
    }

    //endregion
}
