package com.example.goodlesson.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.goodlesson.R;
import com.meiqia.meiqiasdk.widget.MQImageView;

/**
 * Binds MainActivity's views and routes the card, header, search and dictum clicks to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View cardViewView;

  private View cardView1View;

  private View cardView2View;

  private View cardView3View;

  private View imgSearchView;

  private View lyPersonalInforView;

  private View tvTodayDictumView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onViewClicked'");
    target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", RelativeLayout.class);
    cardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view1, "field 'cardView1' and method 'onViewClicked'");
    target.cardView1 = Utils.castView(view, R.id.card_view1, "field 'cardView1'", RelativeLayout.class);
    cardView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view2, "field 'cardView2' and method 'onViewClicked'");
    target.cardView2 = Utils.castView(view, R.id.card_view2, "field 'cardView2'", RelativeLayout.class);
    cardView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view3, "field 'cardView3' and method 'onViewClicked'");
    target.cardView3 = Utils.castView(view, R.id.card_view3, "field 'cardView3'", RelativeLayout.class);
    cardView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", MQImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_personal_infor, "field 'lyPersonalInfor' and method 'onViewClicked'");
    target.lyPersonalInfor = Utils.castView(view, R.id.ly_personal_infor, "field 'lyPersonalInfor'", LinearLayout.class);
    lyPersonalInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvBuild2 = Utils.findRequiredViewAsType(source, R.id.tv_build_2, "field 'tvBuild2'", TextView.class);
    target.tvBuild3 = Utils.findRequiredViewAsType(source, R.id.tv_build_3, "field 'tvBuild3'", TextView.class);
    target.tvHistory2 = Utils.findRequiredViewAsType(source, R.id.tv_history2, "field 'tvHistory2'", TextView.class);
    target.tvHistory3 = Utils.findRequiredViewAsType(source, R.id.tv_history3, "field 'tvHistory3'", TextView.class);
    target.tvService2 = Utils.findRequiredViewAsType(source, R.id.tv_service2, "field 'tvService2'", TextView.class);
    target.tvService3 = Utils.findRequiredViewAsType(source, R.id.tv_service3, "field 'tvService3'", TextView.class);
    target.tvPersonal2 = Utils.findRequiredViewAsType(source, R.id.tv_personal2, "field 'tvPersonal2'", TextView.class);
    target.tvPersonal3 = Utils.findRequiredViewAsType(source, R.id.tv_personal3, "field 'tvPersonal3'", TextView.class);
    target.imageMainhorn = Utils.findRequiredViewAsType(source, R.id.image_main_horn, "field 'imageMainhorn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_dictum, "field 'tvTodayDictum' and method 'onViewClicked'");
    target.tvTodayDictum = Utils.castView(view, R.id.tv_today_dictum, "field 'tvTodayDictum'", TextView.class);
    tvTodayDictumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMainLeft = Utils.findRequiredViewAsType(source, R.id.img_main_left, "field 'imgMainLeft'", ImageView.class);
    target.imgMainRight = Utils.findRequiredViewAsType(source, R.id.img_main_right, "field 'imgMainRight'", ImageView.class);
    target.lyTodayDictum = Utils.findRequiredViewAsType(source, R.id.ly_today_dictum, "field 'lyTodayDictum'", FrameLayout.class);
    target.tvLeftFinger = Utils.findRequiredViewAsType(source, R.id.tv_left_finger, "field 'tvLeftFinger'", TextView.class);
    target.tvRightFinger = Utils.findRequiredViewAsType(source, R.id.tv_right_finger, "field 'tvRightFinger'", TextView.class);
    target.lyBeike1 = Utils.findRequiredViewAsType(source, R.id.ly_beike1, "field 'lyBeike1'", LinearLayout.class);
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mContentBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.cardView1 = null;
    target.cardView2 = null;
    target.cardView3 = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.imgSearch = null;
    target.lyPersonalInfor = null;
    target.container = null;
    target.tvProgress = null;
    target.tvBuild2 = null;
    target.tvBuild3 = null;
    target.tvHistory2 = null;
    target.tvHistory3 = null;
    target.tvService2 = null;
    target.tvService3 = null;
    target.tvPersonal2 = null;
    target.tvPersonal3 = null;
    target.imageMainhorn = null;
    target.tvTodayDictum = null;
    target.imgMainLeft = null;
    target.imgMainRight = null;
    target.lyTodayDictum = null;
    target.tvLeftFinger = null;
    target.tvRightFinger = null;
    target.lyBeike1 = null;
    target.mContentBanner = null;

    cardViewView.setOnClickListener(null);
    cardViewView = null;
    cardView1View.setOnClickListener(null);
    cardView1View = null;
    cardView2View.setOnClickListener(null);
    cardView2View = null;
    cardView3View.setOnClickListener(null);
    cardView3View = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    lyPersonalInforView.setOnClickListener(null);
    lyPersonalInforView = null;
    tvTodayDictumView.setOnClickListener(null);
    tvTodayDictumView = null;
  }
}
