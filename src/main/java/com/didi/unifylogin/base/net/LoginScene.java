package com.didi.unifylogin.base.net;

/**
 * Why the login flow runs; the value is sent with the passport requests.
 */
public enum LoginScene {
    SCENE_LOGIN(1),
    SCENE_THIRD_ONE_BIND_LOGIN(7);

    private final int value;

    LoginScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
