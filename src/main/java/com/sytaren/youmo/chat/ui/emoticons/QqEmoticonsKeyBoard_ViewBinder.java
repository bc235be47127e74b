package com.sytaren.youmo.chat.ui.emoticons;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for QqEmoticonsKeyBoard's views; the returned Unbinder clears them.
 */
public final class QqEmoticonsKeyBoard_ViewBinder implements ViewBinder<QqEmoticonsKeyBoard> {
  @Override
  public Unbinder bind(Finder finder, QqEmoticonsKeyBoard target, Object source) {
    return new QqEmoticonsKeyBoard_ViewBinding<>(target, finder, source);
  }
}
