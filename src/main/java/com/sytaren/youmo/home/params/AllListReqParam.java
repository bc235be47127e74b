package com.sytaren.youmo.home.params;

import com.sytaren.youmo.personal.entity.AllListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for one page of a relation list and carries the answer. type: "follow" (whom I follow),
 * "follower" (my fans), "all" (friends: mutual follows), "visitor" (who looked at my profile).
 */
public class AllListReqParam {
    public int pagenum;
    public String type;
    public List<AllListInfo> alldataList = new ArrayList<>();
}
