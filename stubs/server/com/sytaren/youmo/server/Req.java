package com.sytaren.youmo.server;

import java.util.Map;

/**
 * One API request: its form parameters, the address the server was reached at and the state
 * (for the signed-in user).
 */
public class Req {
    private final Map<String, String> params;
    private final State state;
    /** "http://host:port/" as the client reached the server. */
    public final String base;

    Req(Map<String, String> params, State state, String base) {
        this.params = params;
        this.state = state;
        this.base = base;
    }

    /** The parameter, null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter; refused (400) when absent or empty. */
    public String need(String name) throws ApiError {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return v;
    }

    /** The user the token belongs to; refused (401) when there is none. */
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
