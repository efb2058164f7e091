/*
 * Holds the logic shared by login screen presenters. loadActions asks the passport for login
 * actions with the current scene; the third-party token flow shows a loading dialog, asks the
 * provider for a token and hands the result back on the main thread. Screen state changes go
 * through the shared messenger.
 */
package com.didi.unifylogin.base.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.one.unifylogin.login.R;
import com.didi.one.unifylogin.thirdparty.OneKeyThirdParty;
import com.didi.unifylogin.base.action.ActionStore;
import com.didi.unifylogin.base.net.ApiService;
import com.didi.unifylogin.base.seventyfiveiwojvam.LoginServices;
import com.didi.unifylogin.base.view.ILoginBaseView;
import com.didi.unifylogin.helper.LoadingDialogUtils;
import com.didi.unifylogin.utils.FragmentMessenger;
import com.didi.unifylogin.utils.LoginLogger;
import com.didi.unifylogin.utils.LoginState;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared logic of the login screens: the login actions, the third-party token, state switches.
 */
public class BasePresenter {
    /**
     * One handler for all presenters, so callbacks from any thread can be moved onto the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final ILoginBaseView view;
    final Context context;
    final String tag;
    final FragmentMessenger messenger;

    public BasePresenter(ILoginBaseView view, Context context, FragmentMessenger messenger) {
        this.view = view;
        this.context = context;
        this.messenger = messenger;
        // Subclass name plus a space, so each log line shows which screen's presenter wrote it.
        this.tag = getClass().getSimpleName() + " ";
    }

    public void loadActions() {
        ApiService api = LoginServices.getApiService();
        // Nothing is requested when no API service is available.
        if (api != null) {
            Map<String, Object> params = new HashMap<>();
            // Scene 0 is sent when there is no messenger.
            params.put("scene", messenger != null ? messenger.getScene().getValue() : 0);
            api.getLoginActions(params, new ActionResponseCallback(this));
        }
    }

    void onActionsLoaded() {
        LoginLogger.log(tag + "actions loaded: " + ActionStore.getActions());
    }

    public void switchState(LoginState state) {
        LoginLogger.log(tag + "switchState " + state);
        // Needs a messenger; the state is recorded there for the other login screens to read.
        messenger.setNowState(state);
    }

    public void getThirdPartyToken(OneKeyThirdParty thirdParty) {
        // The dialog is shown before the token is requested and is dismissed in the success path.
        LoadingDialogUtils.show(context, context.getString(R.string.login_unify_loading));
        thirdParty.getToken(new TokenCallback(thirdParty));
    }

    /** The one-key token answer; a failure is handled on the main thread. */
    class TokenCallback implements OneKeyThirdParty.TokenListener {
        /**
         * Exposes the enclosing presenter so helper classes such as the failure task and its
         * dialog listeners can reach its tag and view.
         */
        final BasePresenter outer = BasePresenter.this;
        final OneKeyThirdParty thirdParty;

        TokenCallback(OneKeyThirdParty thirdParty) {
            this.thirdParty = thirdParty;
        }

        @Override
        public void onSuccess(String token) {
            // The provider may answer on any thread, so the dialog and view are touched only
            // inside the posted task; result 0 reports success.
            MAIN.post(() -> {
                LoadingDialogUtils.dismiss();
                LoginLogger.log(tag + "getThirdPartyToken() onSuccess");
                view.notifyResult(0);
            });
        }

        @Override
        public void onFailure(int code) {
            MAIN.post(new ThirdPartyFailureTask(this));
        }
    }
}
