package com.sytaren.youmo.server;

import java.util.Map;

/** One API request: form parameters, the address it reached and the signed-in user. */
public class Req {
    private final Map<String, String> params;
    private final State state;
    public final String base;

    Req(Map<String, String> params, State state, String base) {
        this.params = params;
        this.state = state;
        this.base = base;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String need(String name) throws ApiError {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return v;
    }

    public State.User user() throws ApiError {
        return state.userOfToken(params.get("token"));
    }

    public int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
