/*
 * Wires FaceAuthActivity's fields to views found in the source by id, and routes clicks on four
 * views to its replaceHead, restartFace, startFace and openCamera methods. The constructor does
 * every lookup, passing a description string that names the field or method for error reporting.
 * The clickable views are also kept in this object's own fields so unbind can later detach their
 * listeners. unbind nulls each bound field on the target, clears those listeners and then drops
 * the target, so a second call throws.
 */
package com.sytaren.youmo.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sytaren.youmo.R;

public class FaceAuthActivity_ViewBinding<T extends FaceAuthActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View imgModifyHeadView;

  private View restartFaceIvView;

  private View startFaceIvView;

  /**
   * Views with click listeners are held only so unbind can remove the listener; camera_view has no
   * matching field on the target, so this is its only reference here.
   */
  private View cameraView;

  public FaceAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.img_user_headpho = finder.findRequiredViewAsType(source, R.id.img_user_headpho, "field 'img_user_headpho'", ImageView.class);
    target.tv_notice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.real_head_iv = finder.findRequiredViewAsType(source, R.id.real_head_iv, "field 'real_head_iv'", ImageView.class);
    target.successView = finder.findRequiredView(source, R.id.face_auth_success_view, "field 'successView'");
    target.waitView = finder.findRequiredView(source, R.id.review_view, "field 'waitView'");
    target.unAuthView = finder.findRequiredView(source, R.id.start_face_view, "field 'unAuthView'");
    target.reviewTv = finder.findRequiredViewAsType(source, R.id.review_tv, "field 'reviewTv'", TextView.class);
    View view;
    // For a view that is both a field and a click target, it is found once as a plain View, cast
    // for the field, stored for unbind, and given a debouncing listener that calls the target
    // method.
    view = finder.findRequiredView(source, R.id.img_modify_head, "field 'img_modify_head' and method 'replaceHead'");
    target.img_modify_head = finder.castView(view, R.id.img_modify_head, "field 'img_modify_head'", ImageView.class);
    imgModifyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceHead();
      }
    });
    target.camera_icon = finder.findRequiredViewAsType(source, R.id.camera_icon, "field 'camera_icon'", ImageView.class);
    // The field face_auth_success_bt_icon is filled from id iv1; field and id names differ, so
    // search by the id when changing the layout.
    target.face_auth_success_bt_icon = finder.findRequiredViewAsType(source, R.id.iv1, "field 'face_auth_success_bt_icon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.restart_face_iv, "field 'restart_face_iv' and method 'restartFace'");
    target.restart_face_iv = finder.castView(view, R.id.restart_face_iv, "field 'restart_face_iv'", ImageView.class);
    restartFaceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restartFace();
      }
    });
    target.replace_iv = finder.findRequiredViewAsType(source, R.id.replace_iv, "field 'replace_iv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.start_face_iv, "field 'start_face_iv' and method 'startFace'");
    target.start_face_iv = finder.castView(view, R.id.start_face_iv, "field 'start_face_iv'", ImageView.class);
    startFaceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFace();
      }
    });
    // camera_view is looked up only for its click, so the description names just the method.
    view = finder.findRequiredView(source, R.id.camera_view, "method 'openCamera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_user_headpho = null;
    target.tv_notice = null;
    target.real_head_iv = null;
    target.successView = null;
    target.waitView = null;
    target.unAuthView = null;
    target.reviewTv = null;
    target.img_modify_head = null;
    target.camera_icon = null;
    target.face_auth_success_bt_icon = null;
    target.restart_face_iv = null;
    target.replace_iv = null;
    target.start_face_iv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    imgModifyHeadView.setOnClickListener(null);
    imgModifyHeadView = null;
    restartFaceIvView.setOnClickListener(null);
    restartFaceIvView = null;
    startFaceIvView.setOnClickListener(null);
    startFaceIvView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;

    this.target = null;
  }
}
