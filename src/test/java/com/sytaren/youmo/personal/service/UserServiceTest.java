/*
 * Tests UserService against the local server with user 10001 signed in. It reads the user's own
 * profile and saves an edit to it, reads another user's profile and records the visit, sets and
 * reads user settings, adds and lists trends, and deletes the account. Each request fills its
 * Result only after AppServer.settle(). Assertions read either those Results or server.state, the
 * local server's record of users, visits and memos.
 */
package com.sytaren.youmo.personal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.common.base.ResponseResult;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.personal.entity.UserConfigInfo;
import com.sytaren.youmo.personal.model.PersonalInfo;
import com.sytaren.youmo.personal.model.TrendsModel;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.AppServer.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest extends SignedIn {
    /**
     * A shared instance, used the same way the app uses it.
     */
    private final UserService service = UserService.getInstance();

    @Test
    public void ownProfileIsReadCachedAndSaved() throws Exception {
        Result<PersonalInfo> self = new Result<>();
        service.getUserinfoByself(new PersonalInfo(), self);
        AppServer.settle();
        assertEquals("小明", self.data.nickname);
        assertEquals("1", self.data.sex);
        // headpho holds a full URL that ends in the stored seed file's path.
        assertTrue(self.data.headpho.endsWith("/file/seed/head_m.png"));

        // The profile read above is cached in UserSession, and that cached copy is edited and
        // saved here.
        PersonalInfo edit = UserSession.getPersonalInfo();
        assertEquals("10001", edit.userid);
        edit.nickname = "明明";
        Result<String> saved = new Result<>();
        service.setUserinfo(edit, saved);
        AppServer.settle();
        // A null msg on the Result means the save was accepted.
        assertNull(saved.msg);
        assertEquals("明明", server.state.user("10001").nickname);
        // Saving only the changed nickname leaves memoText as it was.
        assertEquals("喜欢篮球和旅行", server.state.user("10001").memoText);
    }

    @Test
    public void anotherProfileTellsFollowAndRecordsTheVisit() throws Exception {
        OtherUserInfoReqParam ask = new OtherUserInfoReqParam();
        ask.userid = "10004";
        Result<OtherUserInfoReqParam> info = new Result<>();
        service.getUserinfo(ask, info);
        AppServer.settle();
        assertEquals("阿强", info.data.nickname);
        assertEquals("Y", info.data.isfollow);
        // Reading 10004's profile appends a visit whose target is 10004.
        assertEquals("10004", server.state.visits.get(server.state.visits.size() - 1).to);
    }

    @Test
    public void doNotDisturbIsSetOnTheServerAndBadKeysAreRefused() throws Exception {
        Result<String> set = new Result<>();
        service.setUserConfig("not_disturb_enable", "1", set);
        Result<String> bad = new Result<>();
        // Both settings requests are queued before a single settle answers them.
        service.setUserConfig("no_such_setting", "1", bad);
        Result<UserConfigInfo> config = new Result<>();
        AppServer.settle();
        service.getUserConfig(config);
        AppServer.settle();
        assertEquals("1", config.data.not_disturb_enable);
        assertEquals("1", config.data.newlistparam.get("not_disturb_enable"));
        // An unknown setting key is refused with code 400 and the message 设置项无效.
        assertEquals(Integer.valueOf(400), bad.code);
        assertEquals("设置项无效", bad.msg);
    }

    @Test
    public void publishedTrendComesFirstInTheList() throws Exception {
        Result<TrendsModel> added = new Result<>();
        service.addTrends("新动态", Arrays.asList("http://x/p.png"), added);
        AppServer.settle();
        Result<List<TrendsModel>> list = new Result<>();
        service.getTrendsList("10001", 0, list);
        AppServer.settle();
        assertEquals(3, list.data.size());
        // The trend just added comes first, with its title and picture as sent.
        assertEquals("新动态", list.data.get(0).title);
        assertEquals("http://x/p.png", list.data.get(0).pictures.get(0));
    }

    @Test
    public void deletedAccountIsGoneAndItsTokenRefused() throws Exception {
        Result<ResponseResult> deleted = new Result<>();
        service.exitDelete(deleted);
        AppServer.settle();
        assertEquals("账号已注销", deleted.data.getContent());
        // After deletion the user record is gone from the server.
        assertNull(server.state.user("10001"));
        Result<PersonalInfo> self = new Result<>();
        service.getUserinfoByself(new PersonalInfo(), self);
        AppServer.settle();
        // The old token now gets code 401, because its account no longer exists.
        assertEquals(Integer.valueOf(401), self.code);
    }
}
