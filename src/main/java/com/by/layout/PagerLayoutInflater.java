package com.by.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallaro.ViewCreator;
import com.ss.android.article.video.landscape.R;

/**
 * Builds a full-size ConstraintLayout holding a ViewPager2 in code.
 */
public class PagerLayoutInflater implements ViewCreator
{
  @Override
  public View createView(Context ctx, ViewGroup viewGroup, boolean flag)
  throws Exception
  {
    ctx.getResources();
    
    ConstraintLayout layout = new ConstraintLayout(ctx);
    ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) a.a(viewGroup, -1, -1);
    
    ViewPager2 vp2 = new ViewPager2(ctx);
   
    vp2.setId(R.id.and);
    // 2 is OVER_SCROLL_NEVER, so no edge effect shows when paging past the first or last page.
    vp2.setOverScrollMode(2);
    // 0 selects horizontal paging.
    vp2.setOrientation(0);

    // -1 is MATCH_PARENT. The four constraints below target 0, the parent id, which pins the pager
    // to every parent edge.
    ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(-1, -1);

    if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams1)){
    ((ConstraintLayout.LayoutParams)layoutParams1).leftToLeft = 0;
    }
    if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams1)){
        ((ConstraintLayout.LayoutParams)layoutParams1).rightToRight = 0;
    }
    if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams1)){
        ((ConstraintLayout.LayoutParams)layoutParams1).topToTop = 0;
    }
    if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams1)){
        ((ConstraintLayout.LayoutParams)layoutParams1).bottomToBottom = 0;
    }
    
    a.a(vp2);
   
    // Adding a view that already has a parent throws IllegalStateException.
    if(vp2.getParent() == null){
        layout.addView(vp2, layoutParams1);
    }
    a.a(layout);
    layout.setLayoutParams(layoutParams);
    // The new layout is returned even when it gets attached, never the parent.
    if((viewGroup != null) && flag){
        viewGroup.addView(layout);
    }
    return layout;
  }
}
