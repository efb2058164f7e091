package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

/**
 * The passport's answer naming the login actions (ways) offered.
 */
public class ActionResponse {
    public int errno;
    public String error;
    public List<String> actions;
}
