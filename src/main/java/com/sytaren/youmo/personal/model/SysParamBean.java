/*
 * Models the system-parameter answer and can parse raw response JSON itself.
 */
package com.sytaren.youmo.personal.model;

import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.base.ResponseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** System parameters from the server (HttpApi.Setting.GET_SYS_PARAM). */
public class SysParamBean implements Serializable {
    /**
     * Defaults to an empty Config, so a newly built bean has a non-null config.
     */
    public Config config = new Config();

    /** Server-wide settings: customer-service contacts and the system user's id. */
    public static class Config implements Serializable {
        public List<String> customer_service_wx = new ArrayList<>();
        public String systemuser;
    }

    /**
     * Returns null in each of these cases: the envelope fails to parse, errno is non-zero, data is
     * missing or not a JSON object, or the parsed config is null. Callers must check for null.
     */
    public static SysParamBean paseSysPamData(String json) {
        ResponseResult result = BaseHttpService.parseResponseResult(json);
        if (result == null || result.errno != 0 || result.data == null || !result.data.isJsonObject()) {
            return null;
        }
        SysParamBean bean = BaseHttpService.GSON.fromJson(result.data, SysParamBean.class);
        return bean.config == null ? null : bean;
    }
}
