package com.sytaren.youmo.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mm.qcloud.tlslib.service.TlsBusiness;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.personal.entity.UserInfo;
import com.sytaren.youmo.utils.MD5Utils;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

import java.io.File;
import java.net.InetAddress;
import java.util.Map;

/** For tests and start drivers: server on a free port, sign-in without UI, waiting for answers. */
public class AppServer {
    /** Collects a service's answer: data on success, else code and msg. */
    public static class Result<T> implements ReqCallback<T> {
        public T data;
        public Integer code;
        public String msg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    private static StubServer current;

    public static StubServer start() throws Exception {
        for (int i = BaseHttpService.pendingRequests(); i > 0; i--) {
            BaseHttpService.finish(() -> { });
        }
        shadowOf(Looper.getMainLooper()).idle();
        current = new StubServer(new File("stubs/data.json"));
        HttpApi.setHost("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + current.start(0) + "/");
        return current;
    }

    public static String signIn(String account, String password) throws Exception {
        Map<String, Object> login = current.state.login(account, MD5Utils.encrypt(password));
        final String userid = (String) login.get("userid");
        UserSession.saveSession(userid, (String) login.get("token"), (String) login.get("sex"));
        TlsBusiness.login(userid, (String) login.get("usersig"));
        TIMManager.getInstance().login(userid, (String) login.get("usersig"), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                UserInfo.getInstance().setId(userid);
            }
        });
        return userid;
    }

    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (BaseHttpService.pendingRequests() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
