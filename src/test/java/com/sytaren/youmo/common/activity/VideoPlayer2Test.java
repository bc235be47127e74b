/*
 * Tests VideoPlayer2 and VideoPlayer3, signed out, against files served by the stub server. The
 * downloads finish off the main thread, so each test polls for up to 10 s. On each pass it idles
 * the main looper until the shadow VideoView reports the expected path.
 */
package com.sytaren.youmo.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** VideoPlayer2 and VideoPlayer3: the cached or downloaded video on their video views. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayer2Test extends SignedIn {
    /**
     * A null account skips the sign-in in the base class.
     */
    @Override
    protected String account() {
        return null;
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsTheVideoAgainWhenTheCachedFileFails() throws Exception {
        byte[] video = "video bytes".getBytes(StandardCharsets.UTF_8);
        server.state.files.put("clip.mp4", video);
        File cache = new File(FileUtil.VIDEO_PATH + "clip.mp4");
        cache.getParentFile().mkdirs();
        // A wrong cache file is written under the name that the URL maps to, so the player first
        // plays it.
        Files.write(cache.toPath(), "broken".getBytes(StandardCharsets.UTF_8));

        VideoPlayer2 player = Robolectric.buildActivity(VideoPlayer2.class,
                new Intent().putExtra("url", HttpApi.HOST + "file/clip.mp4")).setup().get();
        VideoView view = player.findViewById(R.id.videoview);
        ShadowVideoView shadow = shadowOf(view);
        // Firing the error listener acts as a failed playback, and the player downloads the video
        // again over the cache file.
        shadow.getOnErrorListener().onError(null, 1, 0);

        long end = System.currentTimeMillis() + 10000;
        while (!cache.getPath().equals(shadow.getVideoPath()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(cache.getPath(), shadow.getVideoPath());
        // The cache file now holds the server's bytes, and the player is still running.
        assertArrayEquals(video, Files.readAllBytes(cache.toPath()));
        assertFalse(player.isFinishing());
    }

    @Test
    public void player3DownloadsAndPlaysTheVideoOnItsVideoView() throws Exception {
        server.state.files.put("clip3.mp4", "video bytes".getBytes(StandardCharsets.UTF_8));
        VideoPlayer3 player = Robolectric.buildActivity(VideoPlayer3.class,
                new Intent().putExtra("url", HttpApi.HOST + "file/clip3.mp4")).setup().get();
        // VideoPlayer3's video view is the first child of the video_view container.
        ShadowVideoView shadow = shadowOf((VideoView) ((ViewGroup) player.findViewById(R.id.video_view)).getChildAt(0));
        long end = System.currentTimeMillis() + 10000;
        while (shadow.getVideoPath() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FileUtil.VIDEO_PATH + "clip3.mp4", shadow.getVideoPath());

        // Once prepared, the player starts playback and hides both the cover and the record
        // preview.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(View.GONE, player.findViewById(R.id.cover).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.record_preview).getVisibility());
    }
}
