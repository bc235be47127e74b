package com.sytaren.youmo.home.params;

import com.sytaren.youmo.personal.entity.AllListInfo;

import java.util.ArrayList;
import java.util.List;

/** Asks for one page of a list (follow, follower, all = friends, visitor) and carries it. */
public class AllListReqParam {
    public int pagenum;
    public String type;
    public List<AllListInfo> alldataList = new ArrayList<>();
}
