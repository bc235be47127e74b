package com.sytaren.youmo.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.StubServer;
import com.sytaren.youmo.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayer2Test {
    private StubServer server;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void downloadsTheVideoAgainWhenTheCachedFileFails() throws Exception {
        // A click left undebounced by an earlier test would swallow this test's first click.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        server = AppServer.start();
        byte[] video = "video bytes".getBytes(StandardCharsets.UTF_8);
        server.state.files.put("clip.mp4", video);
        File cache = new File(FileUtil.VIDEO_PATH + "clip.mp4");
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), "broken".getBytes(StandardCharsets.UTF_8));

        VideoPlayer2 player = Robolectric.buildActivity(VideoPlayer2.class,
                new Intent().putExtra("url", HttpApi.HOST + "file/clip.mp4")).setup().get();
        VideoView view = player.findViewById(R.id.videoview);
        ShadowVideoView shadow = shadowOf(view);
        shadow.getOnErrorListener().onError(null, 1, 0);

        long end = System.currentTimeMillis() + 10000;
        while (!cache.getPath().equals(shadow.getVideoPath()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(cache.getPath(), shadow.getVideoPath());
        assertArrayEquals(video, Files.readAllBytes(cache.toPath()));
        assertFalse(player.isFinishing());
    }
}
