/*
 * ButterKnife calls this to bind a VideoPlayer3; it returns the VideoPlayer3_ViewBinding that
 * performs the lookups and later unbinds them.
 */
package com.sytaren.youmo.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPlayer3_ViewBinder implements ViewBinder<VideoPlayer3> {
  @Override
  public Unbinder bind(Finder finder, VideoPlayer3 target, Object source) {
    return new VideoPlayer3_ViewBinding<>(target, finder, source);
  }
}
