package com.didi.unifylogin.utils;

import com.didi.unifylogin.base.net.LoginScene;

/**
 * What the login screens pass on to each other: the scene, the state reached, the refresh flag.
 */
public class FragmentMessenger {
    private LoginScene scene = LoginScene.SCENE_LOGIN;
    private LoginState nowState = LoginState.STATE_ONE_KEY;
    private Boolean needRefresh = false;

    public LoginScene getScene() {
        return scene;
    }

    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    public LoginState getNowState() {
        return nowState;
    }

    public void setNowState(LoginState nowState) {
        this.nowState = nowState;
    }

    public Boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(Boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
