/*
 * Drives the login screen, which supports password login, SMS-code login and Google, Facebook and
 * LINE sign-in. initView sets up the widgets, and the click streams lead into clickLogin or
 * thirdLogin. Each successful path goes through AppManager.loginInInit, fires view callback 1001
 * with true, asks for a phone number through jumpToPhoneBind if the user has none, and then
 * finishes. isloginNormal and mGraphicVerifyCodeGuid carry the mode and captcha state between the
 * toggle, the captcha refresh and the request that clickLogin builds. The Google and LINE results
 * come back through onActivityResult under their own request codes, and every other request code
 * goes to the Facebook CallbackManager.
 */
package com.ixvoro.android.teddyuser.view.fragment.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.LoginBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.HttpApiConfig;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.manager.ThirdLoginManager;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.manager.util.ClearTextUtil;
import com.ixvoro.android.teddyuser.manager.util.FileUtil;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.login.LoginRequest;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.activation.PhoneActivationFragment;
import com.ixvoro.android.teddyuser.view.fragment.register.NewRegisterStepOneFragment;
import com.ixvoro.android.teddyuser.view.fragment.retrieve.NewRetrieveFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.SettingPwdFragment;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginFragment extends ViewFragment<LoginBinding> {

    /**
     * Fills in the account field only when str is non-empty, so null or "" opens the screen with
     * the account field unchanged. The data reaches onCreate's getData observer, where an address
     * containing "@" switches the screen to password login.
     */
    public static void showSingleTask(String str) {
        BestFragment fragment = BestFragment.get(LoginFragment.class);
        if (str != null && !str.isEmpty()) {
            fragment.setData(str);
        }
        fragment.show(AppManager.get().getContext());
    }

    /**
     * True while the password group is shown and false in SMS-code mode. changeLoginType(x) always
     * leaves this field at !x, and clickLogin reads it to choose the request mode.
     */
    private boolean isloginNormal = true;
    /**
     * Holds the captcha id from the last captcha image received, whether from a refresh tap or a
     * failed login. clickLogin sends it with the typed captcha text whenever it is non-null.
     */
    private String mGraphicVerifyCodeGuid;
    /**
     * Third source for the login-button rule; VerifyCodeLayout feeds it each change to the SMS
     * code text.
     */
    private PublishSubject<String> verifyStringSubject;
    String mAccount;
    /**
     * These type codes go to HttpApi.thirdLogin to say which provider the token or id came from.
     */
    public static final int GOOGLE = 1;
    public static final int FACEBOOK = 2;
    public static final int LINE = 3;
    private CallbackManager callbackManager;
    private GoogleSignInClient mGoogleClient;
    /**
     * Request codes that onActivityResult uses to tell Google and LINE results apart from
     * Facebook's.
     */
    private static final int GOOGLE_LOGIN_REQUEST = 1001;
    private static final int LINE_LOGIN_REQUEST = 1002;
    private SignInClient oneTapClient;
    private BeginSignInRequest signInRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixvoro.android.teddyuser.R.layout.login);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ViewUtil.setStatusBarWhite(getActivity());
        getData().observe(this, data -> {
            if (data instanceof String) {
                String account = (String) data;
                if (account.contains("@")) {
                    changeLoginType(false);
                }
                mBinding.loginAccountEt.setText(account);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google returns through the PendingIntent started in initGoogle. Any result other than
        // RESULT_OK only shows an error toast, and on RESULT_OK the ID token is taken from the
        // credential and sent to the server.
        if (requestCode == GOOGLE_LOGIN_REQUEST) {
            if (resultCode != Activity.RESULT_OK) {
                toast(R.string.google_login_error);
            } else {
                try {
                    SignInCredential credential = Identity.getSignInClient(getActivity()).getSignInCredentialFromIntent(data);
                    String idToken = credential.getGoogleIdToken();
                    thirdLogin(GOOGLE, idToken);
                }catch (ApiException e){
                    e.printStackTrace();
                    toast(R.string.google_login_error);
                }
            }
        } else if (requestCode == LINE_LOGIN_REQUEST) {
            // SUCCESS without a credential shows the generic error toast. CANCEL is silent, and
            // any other code is shown to the user by its enum name.
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    if (result.getLineCredential() == null) {
                        errorToast();
                    } else {
                        String accessToken = result.getLineCredential().getAccessToken().getTokenString();
                        thirdLogin(LINE, accessToken);
                    }
                    break;
                case CANCEL:
                    break;
                default:
                    toast(result.getResponseCode().name());

            }
        } else {
            // Any other request code is handed to Facebook's CallbackManager. That manager is
            // assigned only in initFacebook, which initView runs.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void errorToast() {
        toast("error");
    }


    /**
     * A throttled tap reuses an existing Facebook session when a profile is present and the access
     * token has not expired. Otherwise it starts a login that asks for public_profile, and that
     * login's result arrives in the registered callback through onActivityResult.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();

        RxView.clicks(mBinding.fbLoginIV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    if (Profile.getCurrentProfile() != null && AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                        // The Facebook user id, not a token string, is what gets sent to the
                        // server here and in onSuccess.
                        thirdLogin(FACEBOOK, AccessToken.getCurrentAccessToken().getUserId());
                    } else {
                        LoginManager.getInstance().logInWithReadPermissions(getFragment(), callbackManager, Arrays.asList("public_profile"));
                    }
                });

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                thirdLogin(FACEBOOK, result.getAccessToken().getUserId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                toast(R.string.fb_login_error);
            }
        });


    }

    /**
     * Sends the provider type and the token or id to the server behind a loading dialog. A null or
     * unsuccessful response just dismisses the dialog. If the returned account is not enabled, the
     * user first completes AccountBindingStepOneFragment for its userUuid, and the UserResult that
     * fragment returns then goes through the same login steps as an enabled account.
     */
    private void thirdLogin(int type, String data) {
        showLoadingDialog(R.string.text_loading);
        HttpApi.thirdLogin(type, data).asyncResult().observe(getFragment(), response -> {
            dismissLoadingDialog();
            if (response == null || !response.success) {
                return;
            }
            UserResult thirdLoginResult = response.data;
            if (!thirdLoginResult.isEnable) {
                new AccountBindingStepOneFragment().setUUID(thirdLoginResult.userUuid).setCompleteCallback(data1 ->
                {
                    // A null result from the binding flow means no login happened, so the screen
                    // stays open.
                    if (data1 == null) {
                        return;
                    }
                    UserManager.setTokenError(false);
                    AppManager.loginInInit(data1).observe(getFragment(), aBoolean -> {
                        // Nothing happens unless login initialisation reports exactly TRUE. Then
                        // key 1001 notifies anyone registered through setLoginFinishCallback, and
                        // the phone check runs before this screen finishes.
                        if (aBoolean == Boolean.TRUE) {
                            onViewCallback(1001, true);
                            jumpToPhoneBind(data1);
                            finish();
                        }
                    });

                }).show(getActivity());


            } else {
                UserManager.setTokenError(false);
                AppManager.loginInInit(thirdLoginResult).observe(getFragment(), aBoolean -> {
                    if (aBoolean == Boolean.TRUE) {
                        onViewCallback(1001, true);
                        jumpToPhoneBind(thirdLoginResult);
                        finish();
                    }
                });
            }
        });


    }

    /**
     * Runs only when the account has no phone number. Skipping is disabled, and the number the
     * user enters is written back onto the same UserResult object before the activation screen
     * finishes.
     */
    private void jumpToPhoneBind(UserResult userResult) {
        if (userResult.phone == null || userResult.phone.isEmpty()) {
            new PhoneActivationFragment()
                    .setSkipEnable(false)
                    .setCallback(phone -> {
                        userResult.phone = phone;
                        finish();
                    }).show(getActivity());
        }
    }

    /**
     * Each tap builds a sign-in intent request carrying the server client id and asks Play
     * services for a PendingIntent. That intent is launched with startIntentSenderForResult so the
     * result comes back to this fragment's onActivityResult under GOOGLE_LOGIN_REQUEST. Failures
     * are only logged.
     */
    private void initGoogle() {
        mBinding.googleLoginIV.setOnClickListener(v -> {
            GetSignInIntentRequest signInRequest = GetSignInIntentRequest.builder()
                    .setServerClientId(getString(com.ixvoro.android.teddyuser.R.string.server_client_id))
                    .build();

            Identity.getSignInClient(getActivity())
                    .getSignInIntent(signInRequest)
                    .addOnSuccessListener(pendingIntent -> {
                        Log.d("GoogleSignIn", pendingIntent.toString());
                        try {
                            startIntentSenderForResult(
                                    pendingIntent.getIntentSender(),
                                    GOOGLE_LOGIN_REQUEST,
                                    null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e("GoogleSignIn", "Google Sign-in failed");
                        }
                    })
                    .addOnFailureListener(e -> Log.e("GoogleSignIn", "Google Sign-in failed", e));

        });


    }

    /**
     * On a tap, the pipeline checks on an io thread that the stored LINE token is valid and that
     * the profile can be fetched. If both succeed, the current access token is sent to thirdLogin.
     * If either fails, the LINE login screen is launched instead and the tap is dropped by the
     * filter, and the result then arrives in onActivityResult.
     */
    private void initLine() {
        LineApiClient lineApiClient = ThirdLoginManager.getInstance().getLineApiClient();
        RxView.clicks(mBinding.lineLoginIV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<Object, Boolean>() {
                    @Override
                    public Boolean apply(Object o) throws Exception {
                        showLoadingDialog(R.string.text_loading);
                        return lineApiClient.verifyToken().isSuccess() && lineApiClient.getProfile().isSuccess();
                    }
                })
                .filter(aBoolean -> {
                    if (!aBoolean) {
                        dismissLoadingDialog();
                        // The login intent asks for the PROFILE and OPENID_CONNECT scopes, with
                        // the aggressive bot prompt, under LINE_LOGIN_REQUEST.
                        startActivityForResult(LineLoginApi.getLoginIntent(
                                getContext(),
                                ThirdLoginManager.getLineChannelId(),
                                new LineAuthenticationParams.Builder()
                                        .scopes(Arrays.asList(Scope.PROFILE, Scope.OPENID_CONNECT))
                                        .botPrompt(LineAuthenticationParams.BotPrompt.aggressive)

                                        .build()), LINE_LOGIN_REQUEST);
                        return false;
                    }
                    return true;
                })
                .map(new io.reactivex.functions.Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) throws Exception {
                        // This step is reached only when verifyToken and getProfile both
                        // succeeded, so a current access token is expected here.
                        LineApiResponse<LineAccessToken> response = lineApiClient.getCurrentAccessToken();
                        return response.getResponseData().getTokenString();
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    dismissLoadingDialog();
                    Log.e("error", Log.getStackTraceString(throwable));
                })
                .retry()
                .subscribe(token -> {
                    dismissLoadingDialog();
                    thirdLogin(LINE, token);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("error", Log.getStackTraceString(throwable));
                    }
                });
    }

    @Override
    protected void initView() {
        // Starting in SMS-code mode clears the account field, so the account is restored
        // afterwards from setAccount's value or from the saved Config account.
        changeLoginType(true);
        initFacebook();
        initGoogle();
        initLine();


        // Tapping the captcha image fetches a new one, and stores its guid so the next login
        // request sends it with the text the user types.
        RxView.clicks(mBinding.loginVerifyPicIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoadingDialog(R.string.text_loading);
                        HttpApi.getLoginVerifyCodePic().asyncResult().observe(LoginFragment.this, verifyCodePicResult -> {
                            dismissLoadingDialog();
                            if (verifyCodePicResult.success) {
                                Bitmap bitmap = FileUtil.base64ToBitmap(verifyCodePicResult.data.graphicverifycodestream);
                                mGraphicVerifyCodeGuid = verifyCodePicResult.data.graphicverifycodeguid;
                                mBinding.loginVerifyPicIv.setImageBitmap(bitmap);

                            }
                        });
                    }
                });
        // A value passed to setAccount takes precedence over the saved account. In both cases an
        // account containing "@" switches to password login before the text is set.
        if (mAccount != null) {
            if (mAccount.contains("@")) {
                changeLoginType(false);
            }
            mBinding.loginAccountEt.setText(mAccount);
        } else {
            if (!TextUtils.isEmpty(Config.getUserAccout()) && Config.getUserAccout().contains("@")) {
                changeLoginType(false);
            }
            mBinding.loginAccountEt.setText(Config.getUserAccout());
        }

        ClearTextUtil.setClearable(mBinding.loginAccountEt);


        // The switch cases follow the order of this list: 0 Thai, 1 English, 2 close, 3 forgot
        // password, 4 register, 5 login.
        setOnClickListener(Arrays.asList(
                mBinding.loginThaiTv,
                mBinding.loginEnTv,
                mBinding.ivClose,
                mBinding.loginForgetPasswordTv,
                mBinding.loginRegisterTv,
                mBinding.loginBtn), (BestFragment.ViewCallback<Integer>) view -> {
            switch (view) {
                case 0:
                    Language.get().changeLanguageThailand(getActivity());
                    Language.get().setChangeLoginLanguage(true);
                    break;
                case 1:
                    Language.get().changeLanguageEnglish(getActivity());
                    Language.get().setChangeLoginLanguage(true);
                    break;
                case 2:
                    finish();
                    break;
                case 3:
                    new NewRetrieveFragment()
                            .setAccount(mBinding.loginAccountEt.getTrueText())
                            .show(getActivity());
                    break;
                case 4:
                    new NewRegisterStepOneFragment().setRegisterCallback(
                            register -> {
                                // The login screen closes only if registration reports exactly
                                // TRUE.
                                if (Boolean.TRUE == register) {
                                    finish();
                                }
                            }
                    ).show(getActivity());
                    break;
                case 5:
                    clickLogin();
                    break;

            }
        });

        verifyStringSubject = PublishSubject.create();
        // The login button is enabled when the account has at least 10 characters and either the
        // password has at least 6 or the SMS code has exactly 6. For example, a 10-digit phone
        // with a 4-character password and a 6-digit code enables it, while a 9-character account
        // never does. Both rules are checked in either mode.
        addSubscribe(Observable.combineLatest(RxTextView.textChanges(mBinding.loginAccountEt), RxTextView.textChanges(mBinding.loginPasswordEt), verifyStringSubject, (charSequence, charSequence2, verify) -> (charSequence.length() >= 10 && charSequence2.length() >= 6) || (charSequence.length() >= 10 && verify.length() == 6))
                .subscribe(aBoolean -> mBinding.loginBtn.setEnabled(aBoolean)));
        mBinding.VerifyCodeLayout.setTextChangeListener(s -> verifyStringSubject.onNext(s));
        // combineLatest emits only after all three sources have emitted, so this seed value lets
        // the button rule run before the user types any code.
        verifyStringSubject.onNext("");

        RxView.clicks(mBinding.changeLoginTypeTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passing the current flag flips the mode: in password mode (true) it
                        // switches to SMS-code mode, and in SMS-code mode (false) it switches to
                        // password mode.
                        changeLoginType(isloginNormal);
                    }
                });

        RxView.clicks(mBinding.loginVerifyCounterTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new io.reactivex.functions.Predicate() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // An SMS code is requested only when the account text passes
                        // ViewUtil.checkMobilePhone. Otherwise the tap ends with a toast.
                        if (!ViewUtil.checkMobilePhone(mBinding.loginAccountEt.getTrueText())) {
                            toast(R.string.input_vaild_number);
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialog(R.string.text_loading);
                HttpApi.getLoginVerifyCode(mBinding.loginAccountEt.getTrueText()).asyncResult().observe(LoginFragment.this, response -> {
                    dismissLoadingDialog();
                    if (!response.success) {
                        return;
                    }
                    // Only after the server accepts the request does the counter start its
                    // 60-second countdown. The code field takes focus 100 ms later through
                    // postDelayed.
                    ViewUtil.startCountDown(mBinding.loginVerifyCounterTv, 60);
                    toast(getString(R.string.verify_code_send_success));
                    mBinding.VerifyCodeLayout.postDelayed(()->mBinding.VerifyCodeLayout.requestSelfFocus(), 100);
                });
            }
        });

        setLanguage();

        initServerList();

    }

    /**
     * The server picker is shown only in dev builds, but its adapter and listener are set in every
     * build. The spinner starts at the index of the current server's name, and picking an entry
     * switches HttpApiConfig to that server.
     */
    private void initServerList() {
        mBinding.llServers.setVisibility(Config.isDev() ? View.VISIBLE : View.GONE);

        String currentServerName = HttpApiConfig.INSTANCE.getCurrentApiServer().name();
        List<String> serverList = HttpApiConfig.INSTANCE.getServerList();
        mBinding.spinnerServers.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, serverList));
        mBinding.spinnerServers.setSelection(serverList.indexOf(currentServerName));
        mBinding.spinnerServers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HttpApiConfig.INSTANCE.select(serverList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * With true, the account field is cleared and becomes a numeric phone field with openSpilt,
     * limited to 10 digits (11 in dev builds). With false, closeSpilt runs and the field is
     * refilled from getTrueText, then it becomes a text field limited to 50 characters for an
     * email or phone. The account text survives only the switch to password mode.
     */
    private void changeLoginType(boolean loginNormal) {
        if (loginNormal) {
            mBinding.loginAccountEt.setText("");
            mBinding.changeLoginTypeTv.setText(R.string.password_login);
            mBinding.normalLoginGroup.setVisibility(View.GONE);
            mBinding.verifyLoginGroup.setVisibility(View.VISIBLE);

            mBinding.loginAccountTil.setHint(getString(R.string.phone));
            mBinding.loginAccountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            mBinding.loginAccountEt.setMaxInputLength(Config.isDev() ? 11 : 10);
            mBinding.loginAccountEt.openSpilt();
        } else {
            mBinding.loginAccountEt.closeSpilt();
            mBinding.loginAccountEt.setText(mBinding.loginAccountEt.getTrueText());
            mBinding.changeLoginTypeTv.setText(R.string.verify_login);
            mBinding.normalLoginGroup.setVisibility(View.VISIBLE);
            mBinding.verifyLoginGroup.setVisibility(View.GONE);
            mBinding.loginAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            mBinding.loginAccountTil.setHint(getString(R.string.email_phone));
            mBinding.loginAccountEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        isloginNormal = !loginNormal;
    }

    private void clickLogin() {
        // Checks run before any request: in password mode the password needs at least 6
        // characters, and while the captcha row is visible its text must not be empty.
        if (isloginNormal && mBinding.loginPasswordEt.length() < 6) {
            toast(getString(R.string.password_invalid));
            return;
        }
        if (mBinding.loginVerifyPicLl.getVisibility() == View.VISIBLE && mBinding.loginVerifyEt.getText().length() == 0) {
            toast(getString(R.string.verify_code_invaild));
            return;
        }

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.account = mBinding.loginAccountEt.getTrueText();
        if (mGraphicVerifyCodeGuid != null) {
            loginRequest.graphicverifycodeguid = mGraphicVerifyCodeGuid;
            loginRequest.picVerifyCode = mBinding.loginVerifyEt.getText().toString();
        }
        // Mode 0 sends the hashed password, and mode 2 sends the SMS code from VerifyCodeLayout.
        loginRequest.mode = isloginNormal ? 0 : 2;
        if (isloginNormal) { // 密码登录
            loginRequest.password = md5(mBinding.loginPasswordEt.getText().toString());

        } else { //验证码
            loginRequest.smsverifycode = mBinding.VerifyCodeLayout.getVerifyCode();
        }


        showLoadingDialog(getString(R.string.text_loading));
        HttpApi.login(loginRequest).asyncHttp().observe(this, response -> {
            dismissLoadingDialog();
            if (response == null) {
                return;
            }
            HttpResult<UserResult> result = response.getResult();
            if (result == null) {
                return;
            }
            // A failed login shows the server message in a dialog. The captcha row is shown with a
            // new guid and image only when the server asks for one, and is hidden otherwise.
            if (!result.success) {
                View view = LayoutInflater.from(getActivity()).inflate(com.ixvoro.android.teddyuser.R.layout.login_failed_dialog, null);
                TextView textView = view.findViewById(com.ixvoro.android.teddyuser.R.id.login_failed_des_tv);
                textView.setText(result.message);
                DialogUtils.showDialogNormal(getActivity(), view);
                if (result.data != null && result.data.needGraphicVerifycode) {
                    mBinding.loginVerifyPicLl.setVisibility(View.VISIBLE);
                    mGraphicVerifyCodeGuid = result.data.graphicVerifyCodeGuid;
                    Bitmap bitmap = FileUtil.base64ToBitmap(result.data.graphicVerifyCodeStream);
                    mBinding.loginVerifyPicIv.setImageBitmap(bitmap);
                } else {
                    mBinding.loginVerifyPicLl.setVisibility(View.GONE);
                }
                return;
            }

            if (result.data == null){
                return;
            }
            // 保存账户等级
            UserManager.saveAccountLevel(result.data.level);
            // New accounts see a dialog that is built with both boolean flags set to false. Each
            // of its two buttons runs loginInit, and the settings button also opens
            // SettingPwdFragment first.
            if (result.data.isnewaccount) {
                View mView = getLayoutInflater().inflate(R.layout.new_user_dialog, null);
                Dialog alertDialog = DialogUtils.showDialogNormal(getActivity(), mView, false, false);
                mView.findViewById(R.id.ignoreBtn).setOnClickListener(view1 -> {
                    loginInit(result, loginRequest);
                    alertDialog.dismiss();
                });
                mView.findViewById(R.id.settingBtn).setOnClickListener(view1 -> {

                    new SettingPwdFragment().show(getActivity());
                    loginInit(result, loginRequest);
                    alertDialog.dismiss();
                });
            } else {
                loginInit(result, loginRequest);
            }
        });
    }

    /**
     * Saves the account and the password value from the request, subscribes FCM for the user id,
     * clears the token-error flag and then runs login initialisation. In SMS-code mode
     * loginRequest.password was never set. The loading dialog is dismissed whatever the result,
     * and the version-update flag, callback 1001, phone check and finish follow only on TRUE.
     */
    private void loginInit(HttpResult<UserResult> result, LoginRequest loginRequest) {
        showLoadingDialog(getString(R.string.text_loading));
        Config.saveUserAccout(loginRequest.account);
        Config.savePassword(loginRequest.password);
        AppManager.get().subscribeFcm(result.data.userId);
        UserManager.setTokenError(false);
        AppManager.loginInInit(result.data).observe(getFragment(), aBoolean -> {
            dismissLoadingDialog();
            if (aBoolean == Boolean.TRUE) {
                UserManager.getVersionUpDate().postValue(true);
                onViewCallback(1001, true);
                jumpToPhoneBind(result.data);
                finish();
            }
        });
    }

    /**
     * Clears the change-login-language flag that the language buttons set, then marks the tab of
     * the current language. If the language is neither English nor Thai, both tabs keep their
     * state.
     */
    private void setLanguage() {
        Language.get().setChangeLoginLanguage(false);
        if (Language.get().isEnglish()) {
            mBinding.loginEnTv.setSelected(true);
            mBinding.loginThaiTv.setSelected(false);
        } else if (Language.get().isThailand()) {
            mBinding.loginEnTv.setSelected(false);
            mBinding.loginThaiTv.setSelected(true);
        }
    }

    /**
     * Registers the callback under key 1001, the key that every successful login path fires with
     * true.
     */
    public LoginFragment setLoginFinishCallback(BestFragment.ViewCallback<Boolean> callback) {
        addViewCallback(1001, callback);
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginMode {

    }

    /**
     * Must be called before initView runs, because the value is read there to prefill the account
     * field.
     */
    public ViewFragment setAccount(String account) {
        mAccount = account;
        return this;
    }

    @Override
    public int getTheme() {
        return R.style.LoginTheme;
    }
}
