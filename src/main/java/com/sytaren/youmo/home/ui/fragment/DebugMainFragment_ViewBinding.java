/*
 * Links DebugMainFragment's view fields to views found in `source` by resource id, and turns
 * clicks on eight views into calls on the fragment. The constructor does all lookups and listener
 * wiring in one pass. `unbind` later undoes it by nulling the fragment's fields, removing each
 * stored listener, and dropping `target`. `unbind` must follow the constructor and may run only
 * once, because a second call finds `target` null and throws `IllegalStateException`.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.widget.ninegrid4.MultiImageView;

public class DebugMainFragment_ViewBinding<T extends DebugMainFragment> implements Unbinder {
  /**
   * The fragment being bound, kept until `unbind`; its being null is how a repeated `unbind` is
   * detected.
   */
  protected T target;

  /**
   * These eight views are kept only so `unbind` can take their click listeners off again; the
   * fragment itself sees none of them except `publish`.
   */
  private View publishView;

  private View getDynamicDataView;

  private View publicDynamicView;

  private View hiddenAllBoxView;

  private View cancelView;

  private View closeDriftBottleBoxView;

  private View chatView;

  private View addPhotoView;

  /**
   * `source` is whatever the `Finder` searches for ids. Each lookup is required, so a missing id
   * stops binding, and the quoted text names the field or method in that failure.
   */
  public DebugMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.driftBottleWrap = finder.findRequiredViewAsType(source, R.id.driftBottleWrap, "field 'driftBottleWrap'", ViewGroup.class);
    target.publishDynamicBox = finder.findRequiredView(source, R.id.publishDynamicBox, "field 'publishDynamicBox'");
    target.driftBottleBox = finder.findRequiredView(source, R.id.driftBottleBox, "field 'driftBottleBox'");
    target.driftBottleCoverd = finder.findRequiredViewAsType(source, R.id.driftBottleCoverd, "field 'driftBottleCoverd'", ViewGroup.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.throwDriftBottle = finder.findRequiredViewAsType(source, R.id.throwDriftBottle, "field 'throwDriftBottle'", ImageView.class);
    target.trendsNine = finder.findRequiredViewAsType(source, R.id.trendsNine, "field 'trendsNine'", MultiImageView.class);
    target.contentInput = finder.findRequiredViewAsType(source, R.id.contentInput, "field 'contentInput'", EditText.class);
    // One lookup serves two roles here: the view fills `target.publish` and also gets the click
    // that calls `publish()`, so it is stored both on the fragment and in `publishView`.
    View view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'publish'");
    target.publish = view;
    publishView = view;
    // `DebouncingOnClickListener` passes the click to `doClick` only when no other debounced click
    // is still pending, so a rapid second tap is dropped rather than calling the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    view = finder.findRequiredView(source, R.id.getDynamicData, "method 'getDynamicData'");
    getDynamicDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDynamicData();
      }
    });
    view = finder.findRequiredView(source, R.id.publicDynamic, "method 'publicDynamic'");
    publicDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publicDynamic();
      }
    });
    // The id and the method differ here: a click on the view with id `wrap` calls
    // `hiddenAllBox()`.
    view = finder.findRequiredView(source, R.id.wrap, "method 'hiddenAllBox'");
    hiddenAllBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiddenAllBox();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.closeDriftBottleBox, "method 'closeDriftBottleBox'");
    closeDriftBottleBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDriftBottleBox();
      }
    });
    // A click on `chat` calls `navToMiChatActivity()`.
    view = finder.findRequiredView(source, R.id.chat, "method 'navToMiChatActivity'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToMiChatActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.addPhoto, "method 'addPhoto'");
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
  }

  /**
   * Fields are nulled first, then listeners are removed, and `target` is cleared last, so the null
   * check above guards the whole method.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.driftBottleWrap = null;
    target.publishDynamicBox = null;
    target.driftBottleBox = null;
    target.driftBottleCoverd = null;
    target.nickname = null;
    target.time = null;
    target.avatar = null;
    target.content = null;
    target.throwDriftBottle = null;
    target.trendsNine = null;
    target.contentInput = null;
    target.publish = null;

    // Each anonymous listener captured `target`, so removing it stops the views from keeping the
    // fragment reachable after unbinding.
    publishView.setOnClickListener(null);
    publishView = null;
    getDynamicDataView.setOnClickListener(null);
    getDynamicDataView = null;
    publicDynamicView.setOnClickListener(null);
    publicDynamicView = null;
    hiddenAllBoxView.setOnClickListener(null);
    hiddenAllBoxView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeDriftBottleBoxView.setOnClickListener(null);
    closeDriftBottleBoxView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;

    this.target = null;
  }
}
