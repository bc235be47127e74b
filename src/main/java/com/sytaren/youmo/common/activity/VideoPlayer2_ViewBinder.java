/*
 * ButterKnife calls this to bind a VideoPlayer2; it returns the VideoPlayer2_ViewBinding that
 * performs the lookups and later unbinds them.
 */
package com.sytaren.youmo.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPlayer2_ViewBinder implements ViewBinder<VideoPlayer2> {
  @Override
  public Unbinder bind(Finder finder, VideoPlayer2 target, Object source) {
    return new VideoPlayer2_ViewBinding<>(target, finder, source);
  }
}
