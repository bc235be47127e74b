/*
 * Full-screen activity that plays a video from a local cache path built from the "url" intent
 * extra, with the "cover" image shown until playback is prepared. initView points the VideoView at
 * the cached file and sets three MediaPlayer listeners. Prepared starts playback and hides the
 * cover and spinner; completion rewinds, stops and shows the start button; error runs one
 * FileDownloader pass that saves the remote file to the same cache path and reloads it. The
 * playing flag is shared by the listeners, the start click and onDestroy, and onDestroy stops
 * playback only when it is set.
 */
package com.sytaren.youmo.common.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.utils.FileDownloader;
import com.sytaren.youmo.utils.FileUtil;
import com.sytaren.youmo.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class VideoPlayer2 extends MichatBaseActivity {

    @BindView(R.id.videoview)
    VideoView mVideoView;
    @BindView(R.id.tvcache)
    TextView tvcache;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.coverImage)
    ImageView coverImage;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.ib_topback)
    ImageView ibTopback;
    @BindView(R.id.ib_topmore)
    ImageView ibTopmore;

    /**
     * Cache path, made of FileUtil.VIDEO_PATH plus the last path segment of remoteUrl; it is both
     * the playback URI and the download save path.
     */
    private String localUrl;
    /**
     * Points at localUrl; it is deleted when the download fails or the error handler throws, so a
     * broken cached copy is not played again next time.
     */
    private File file;
    /**
     * Set by onPrepared and by the start click; cleared on completion, on error and in onDestroy,
     * which checks it before stopping playback.
     */
    private boolean playing = false;
    private String coverUrl;
    /**
     * Set once a download has been tried, so the error handler does not start a second download.
     */
    private boolean tryDownloadedFail = false;
    /**
     * Value of the "url" extra; the download source when the cached copy cannot be played.
     */
    private String remoteUrl;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the content view is set, so the window
        // changes are made in this hook.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_playwebvideo;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        remoteUrl = intent.getStringExtra("url");
        // Takes the part after the last slash, e.g. "x/y/clip.mp4" gives VIDEO_PATH + "clip.mp4";
        // a missing "url" extra makes the substring call throw.
        localUrl = FileUtil.VIDEO_PATH+remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        coverUrl = intent.getStringExtra("cover");
        Glide.with(this).load(coverUrl).priority(Priority.HIGH).into(coverImage);
        file = new File(localUrl);

        // Playback always starts from the local path; if nothing is cached there, the player
        // reports an error and onError fetches the file.
        mVideoView.setVideoURI(Uri.parse(localUrl));
        // 创建一个控制器对象控制视频播放
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.requestFocus();
        // The spinner stays up until onPrepared hides it.
        progress.setVisibility(View.VISIBLE);
        mVideoView
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        coverImage.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        ivStart.setVisibility(View.VISIBLE);
                        // The completion listener rewinds and then calls stopPlayback; the start
                        // button later calls resume to reopen the video.
                        mVideoView.seekTo(0);
                        stopPlay();
                        playing = false;
                    }
                });
        // On an error the cached copy is downloaded again once; after that a toast and finish.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                //设置播放到0的位置
                try {
                    // Playback is stopped and the spinner is shown again while a replacement file
                    // is fetched.
                    mVideoView.seekTo(0);
                    progress.setVisibility(View.VISIBLE);
                    stopPlay();
                    playing = false;

                    if (!tryDownloadedFail) {
                        // The cache at localUrl failed or is missing: download it there again.
                        tryDownloadedFail = true;
                        // On success the file is saved to localUrl and played; on failure the
                        // partial file is removed and the activity closes.
                        FileDownloader fd = new FileDownloader(remoteUrl, new FileDownloader.DownloaderCallback() {
                            @Override
                            public void downloading(int progess) {

                            }

                            @Override
                            public void downloadFailed(int erroCode) {
                                // Deletes the partial or broken cache so the next visit does not
                                // try to play it.
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                                tryDownloadedFail = true;
                                ToastUtil.showShortToastCenter(VideoPlayer2.this, getResources().getString(R.string.net_error));
                                finish();
                            }

                            @Override
                            public void downloadComplete(String saveFilePath) {
                                // setVideoPath prepares the player again, so onPrepared hides the
                                // spinner and starts playback.
                                mVideoView.setVideoPath(saveFilePath);
                                mVideoView.requestFocus();
                            }
                        }, true);
                        fd.setSavePath(localUrl);
                        fd.downFile();
                    } else {
                        ToastUtil.showShortToastCenter(VideoPlayer2.this, getResources().getString(R.string.net_error));
                        finish();
                    }

                } catch (Exception e) {
                    // Any exception while handling the error also drops the cached file and closes
                    // the activity.
                    if (file != null && file.exists()) {
                        file.delete(); //删除错误的缓存文件
                    }
                    ToastUtil.showShortToastCenter(VideoPlayer2.this, getResources().getString(R.string.net_error));
                    finish();
                }

                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not call the completion listener.
                return true;
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playing = true;
                progress.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                // Starts playback as soon as the player is ready, with no user tap needed.
                mVideoView.start();
            }
        });

    }

    private void stopPlay() {
        // Swallows any exception from stopPlayback, so callers in the listeners and in onDestroy
        // go on to reset their state.
        try {
            mVideoView.stopPlayback();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only stops playback if it is running; after a completion or an error, playing is already
        // false.
        if (playing) {
            mVideoView.seekTo(0);
            stopPlay();
            playing = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one in onPause for the analytics pair
        // to close.
        MobclickAgent.onPageStart(getClass().getSimpleName() + "动态视频播放");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName() + "动态视频播放");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click bindings from the content view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_start, R.id.ib_topback, R.id.ib_topmore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // Hides the overlays and resumes the VideoView after the stop that completion
                // made.
                ivStart.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                playing = true;
                mVideoView.resume();
                break;
            case R.id.ib_topback:
                finish();
                break;
            // The more button is bound but does nothing.
            case R.id.ib_topmore:
                break;
        }
    }


}
