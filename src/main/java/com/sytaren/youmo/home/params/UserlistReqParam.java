package com.sytaren.youmo.home.params;

import com.sytaren.youmo.home.entity.UserlistInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for one page (from 1; 0 also means the first) of recommended users and carries the answer.
 */
public class UserlistReqParam {
    public int page;
    public List<UserlistInfo> dataList = new ArrayList<>();
}
