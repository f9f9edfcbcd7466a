/*
 * Holds one LINE API client, built with the channel id from resources, and signs the user out of
 * LINE, Facebook and Google together. getInstance creates the instance and the client on its first
 * call. loginOut is an instance method, so it can only be reached through getInstance, which
 * ensures lineApiClient exists.
 */
package com.ixvoro.android.teddyuser.manager;

import android.app.Activity;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class ThirdLoginManager {


    private static LineApiClient lineApiClient;



    private static ThirdLoginManager mManager;

    /**
     * The first call creates the instance and builds the LINE client; later calls return the same
     * instance.
     */
    public static ThirdLoginManager getInstance() {
        if (mManager == null) {
            mManager = new ThirdLoginManager();
            init();
        }
        return mManager;
    }


    public static String getLineChannelId() {
        return AppManager.get().getContext().getString(R.string.line_client_id);
    }


    private static void init(){
        lineApiClient =  new LineApiClientBuilder(AppManager.get().getContext(), getLineChannelId()).build();

    }

    public LineApiClient getLineApiClient() {
        return lineApiClient;
    }


    public void loginOut(Activity activity){

        // LineApiClient calls are blocking network requests, so logout runs on an io thread. A new
        // Object is returned because a Single cannot emit null.
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {

                lineApiClient.logout();

                return new Object();
            }
        }).subscribeOn(Schedulers.io()).subscribe();


        // 取消 facebook
        LoginManager.getInstance().logOut();

        // Sign-out goes through a client built from these options for this activity, with the
        // server client id read from resources.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(ViewUtil.getString(R.string.server_client_id))
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);

        mGoogleSignInClient.signOut();

    }


}
