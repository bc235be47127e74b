/*
 * Checks HomeService's paged user list and its typed follow lists against the local server that
 * the SignedIn base class provides. Replies reach a Result only after AppServer.settle() runs the
 * pending work, so each request is followed by settle before its data is read. The ids helper
 * turns a follow list into ordered "userid:nickname" strings, so a whole list can be compared in
 * one assertion. The later tests change a friendship or a memo name through FriendshipService and
 * then read the lists again.
 */
package com.sytaren.youmo.home.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.chat.service.FriendshipService;
import com.sytaren.youmo.home.params.AllListReqParam;
import com.sytaren.youmo.home.params.UserlistReqParam;
import com.sytaren.youmo.personal.entity.AllListInfo;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.AppServer.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeServiceTest extends SignedIn {
    private final HomeService service = new HomeService();

    /**
     * Requests one follow-list type and keeps the server's order, joining each row's userid and
     * nickname with a colon. A memo name replaces the nickname field, so it shows up in these
     * strings too.
     */
    private List<String> ids(String type) throws Exception {
        AllListReqParam ask = new AllListReqParam();
        ask.type = type;
        Result<AllListReqParam> list = new Result<>();
        service.getFollowList(ask, list);
        // Without settling here, list.data would still be unset when the loop reads it.
        AppServer.settle();
        List<String> ids = new ArrayList<>();
        for (AllListInfo row : list.data.alldataList) {
            ids.add(row.userid + ":" + row.nickname);
        }
        return ids;
    }

    @Test
    public void userListPagesSkipMeTheSystemUserAndWhomIBlocked() throws Exception {
        List<String> seen = new ArrayList<>();
        for (int page = 1; page <= 3; page++) {
            UserlistReqParam ask = new UserlistReqParam();
            ask.page = page;
            Result<UserlistReqParam> answer = new Result<>();
            service.getUserList(ask, answer);
            AppServer.settle();
            // Fourteen users are listed: ten on page 1, the remaining four on page 2, and none on
            // page 3. A page past the end comes back empty rather than failing.
            assertEquals(page == 1 ? 10 : page == 2 ? 4 : 0, answer.data.dataList.size());
            for (int i = 0; i < answer.data.dataList.size(); i++) {
                seen.add(answer.data.dataList.get(i).userid);
            }
        }
        assertEquals(14, seen.size());
        // None of the three excluded ids appears on any page.
        assertFalse(seen.contains("10001") || seen.contains("10000") || seen.contains("10016"));
    }

    @Test
    public void listsByTypeAndUnfollowEndsTheFriendship() throws Exception {
        assertEquals("[10004:阿强, 10003:丽丽, 10002:红红]", ids("follow").toString());
        assertEquals("[10006:婷婷, 10005:美美, 10003:丽丽, 10002:红红]", ids("follower").toString());
        // "all" holds only the ids found in both earlier lists. Follow has 10004, 10003 and 10002,
        // and follower has 10006, 10005, 10003 and 10002, so the overlap is 10003 and 10002.
        assertEquals("[10003:丽丽, 10002:红红]", ids("all").toString());
        assertEquals("[10008:小雨, 10007:大伟]", ids("visitor").toString());

        Result<String> cancel = new Result<>();
        // Unfollowing 10003 removes it from "all". The follower list still has four entries
        // because 10003's own follow is untouched.
        new FriendshipService().cancelFollowUser("10003", cancel);
        AppServer.settle();
        assertEquals("[10002:红红]", ids("all").toString());
        assertEquals(4, ids("follower").size());
    }

    @Test
    public void memoNameIsShownAndRemovingItShowsTheNickname() throws Exception {
        Result<String> set = new Result<>();
        new FriendshipService().setUserMemoName("10004", "强哥", set);
        AppServer.settle();
        // The reply carries the memo that was stored, and the follow list then shows 强哥 for 10004
        // in place of its nickname.
        assertEquals("强哥", set.data);
        assertEquals("[10004:强哥, 10003:丽丽, 10002:红红]", ids("follow").toString());

        Result<String> removed = new Result<>();
        // An empty memo clears it. The reply carries the name that is shown afterwards, 小红, not
        // the 红红 the lists showed for 10002 before.
        new FriendshipService().setUserMemoName("10002", "", removed);
        AppServer.settle();
        assertEquals("小红", removed.data);
    }
}
