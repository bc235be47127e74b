/*
 * Factory that returns a Debug_ContentFragment_ViewBinding, which fills the fragment's bound views
 * and click handler.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Debug_ContentFragment_ViewBinder implements ViewBinder<Debug_ContentFragment> {
  @Override public Unbinder bind(Finder finder, Debug_ContentFragment target, Object source) {
    return new Debug_ContentFragment_ViewBinding<>(target, finder, source);
  }
}
