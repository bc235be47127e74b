package com.sytaren.youmo.home.params;

import com.sytaren.youmo.home.entity.UserlistInfo;

import java.util.ArrayList;
import java.util.List;

/** Asks for one page (0 or 1 = first) of recommended users and carries it. */
public class UserlistReqParam {
    public int page;
    public List<UserlistInfo> dataList = new ArrayList<>();
}
