/*
 * Wraps three settings endpoints. Each call posts through BaseHttpService and hands the parsed
 * answer to the caller's ReqCallback.
 */
package com.sytaren.youmo.personal.service;

import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.personal.model.PersonalListBean;
import com.sytaren.youmo.personal.model.SysParamBean;
import com.sytaren.youmo.utils.SPUtil;

/** The own summary, the system parameters and feedback. */
public class SettingService extends BaseHttpService {

    public void getMyPam(ReqCallback<PersonalListBean> callback) {
        post(HttpApi.Setting.GET_MY_PAM, params(), PersonalListBean.class, callback);
    }

    /**
     * Wraps the caller's callback so the system parameters are stored before the caller hears of
     * success. Failures pass through with their code and message unchanged.
     */
    public void getSysParam(final ReqCallback<SysParamBean> callback) {
        post(HttpApi.Setting.GET_SYS_PARAM, params(), SysParamBean.class, true, new ReqCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean data) {
                // The systemuser value is written to the "sys_setting" store before
                // callback.onSuccess runs, so code started from there can already read it.
                new SPUtil("sys_setting").putString("systemuser", data.config.systemuser);
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    public void feedback(String content, ReqCallback<String> callback) {
        post(HttpApi.Setting.FEEDBACK, params("content", content), String.class, callback);
    }
}
