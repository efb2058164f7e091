package com.didi.unifylogin.base.seventyfiveiwojvam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.didi.unifylogin.base.seventyfivenpmjxbw.LogPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginSdkTest {
    @Test
    public void initSetsTheLoggerThatLogReaches() {
        LogPrinter started = LoginServices.getLogger();
        assertNotNull(started);
        assertNotNull(LoginServices.getApiService());

        List<String> printed = new ArrayList<>();
        LoginConfig config = new LoginConfig();
        config.logger = printed::add;
        LoginSdk.getInstance().init(config);
        LoginSdk.getInstance().log("OneKey", "token ok");
        assertEquals("[ LoginSDK ] OneKey : token ok", printed.get(0));
    }
}
