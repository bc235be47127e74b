/*
 * Plays a remote video from a local cache file inside the TXCloudVideoView container. initView
 * builds the cache file from the last path segment of the "url" extra, loads the "cover" image and
 * adds a plain VideoView to the container. When the file exists it plays at once; otherwise
 * FileDownloader first saves the video to that path. Once the video is prepared, the seek bar
 * range is set and play hides the cover and start button and starts the progress loop; when
 * playback completes, the start button shows again. A failed download or a playback error deletes
 * the cache file, shows a network error toast and closes the screen.
 */
package com.sytaren.youmo.common.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.utils.FileDownloader;
import com.sytaren.youmo.utils.FileUtil;
import com.sytaren.youmo.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.Locale;

/**
 * Player for the video named by the "url" extra (cover from "cover") on the TXCloudVideoView: it
 * plays the copy cached under FileUtil.VIDEO_PATH, downloading it there first when it is missing.
 */
public class VideoPlayer3 extends MichatBaseActivity {

    TXCloudVideoView mTXCloudVideoView;
    ImageView mImageViewBg;
    ImageView mStartPreview;
    SeekBar mSeekBar;
    TextView mProgressTime;
    RelativeLayout rlPlayRoot;
    ImageView ibTopback;
    ImageView ibTopmore;

    private VideoView videoView;
    private File file;

    /**
     * Copies the VideoView position into the seek bar and the "mm:ss/mm:ss" label, then reposts
     * itself every 500 ms only while playback runs. After a pause or completion the loop stops
     * until play posts it again.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (videoView == null) {
                return;
            }
            mSeekBar.setProgress(videoView.getCurrentPosition());
            mProgressTime.setText(time(videoView.getCurrentPosition()) + "/" + time(videoView.getDuration()));
            if (videoView.isPlaying()) {
                mSeekBar.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_player3;
    }

    @Override
    protected void initView() {
        String remoteUrl = getIntent().getStringExtra("url");
        // The cache name is everything after the last slash, so ".../v/abc.mp4" gives VIDEO_PATH +
        // "abc.mp4". A url without a slash uses the whole string, since lastIndexOf gives -1 and
        // substring starts at 0.
        file = new File(FileUtil.VIDEO_PATH + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1));
        Glide.with(this).load(getIntent().getStringExtra("cover")).into(mImageViewBg);
        videoView = new VideoView(this);
        mTXCloudVideoView.addView(videoView);
        // The seek bar max is the duration in milliseconds, so seek bar progress and seekTo use
        // the same unit.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mSeekBar.setMax(videoView.getDuration());
                play();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStartPreview.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A cached file that cannot be played is dropped, so the next open downloads again.
                file.delete();
                failed();
                return true;
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // Only drags by the user seek. Progress set by the refresh loop also calls this
                // listener and must not seek.
                if (fromUser) {
                    videoView.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A cached file skips the download. setVideoPath leads to onPrepared, which starts
        // playback.
        if (file.exists()) {
            videoView.setVideoPath(file.getAbsolutePath());
            return;
        }
        FileDownloader fd = new FileDownloader(remoteUrl, new FileDownloader.DownloaderCallback() {
            @Override
            public void downloading(int progess) {
            }

            @Override
            public void downloadFailed(int erroCode) {
                // A partial download is deleted so that the exists check does not treat it as a
                // cached video on the next open.
                file.delete();
                failed();
            }

            @Override
            public void downloadComplete(String saveFilePath) {
                videoView.setVideoPath(saveFilePath);
            }
        }, true);
        // The downloader writes to the same path that the exists check looks at.
        fd.setSavePath(file.getPath());
        fd.downFile();
    }

    private void play() {
        mImageViewBg.setVisibility(View.GONE);
        mStartPreview.setVisibility(View.GONE);
        videoView.start();
        // Posting, rather than calling directly, runs the first refresh on the UI thread after
        // start.
        mSeekBar.post(progress);
    }

    private void failed() {
        ToastUtil.showShortToastCenter(this, getResources().getString(R.string.net_error));
        finish();
    }

    /**
     * Formats milliseconds as minutes:seconds and clamps negatives to zero: 75300 ms gives 75 s,
     * shown as "01:15". Minutes do not roll over at an hour, so 3725000 ms gives "62:05".
     */
    private static String time(int ms) {
        int s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player so it gives up its media resources when the screen is destroyed.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_preview:
                play();
                break;
            case R.id.ib_topback:
                finish();
                break;
            case R.id.ib_topmore:
                break;
        }
    }
}
