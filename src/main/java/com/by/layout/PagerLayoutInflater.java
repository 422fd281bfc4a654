/*
 * Builds in code a ConstraintLayout root holding one horizontal ViewPager2 that fills it. The root
 * is returned, and it is added to viewGroup only when viewGroup is non-null and flag is true.
 */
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
    
    ViewPager2 viewPager = new ViewPager2(ctx);
   
    // This id lets other code find the pager inside the returned tree with findViewById.
    viewPager.setId(R.id.and);
    // No edge effect shows when paging past the first or last page.
    viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Pages move left and right.
    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

    // The four constraints below target the parent, which pins the pager
    // to every parent edge.
    ConstraintLayout.LayoutParams viewPagerParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    if(ConstraintLayout.LayoutParams.class.isInstance(viewPagerParams)){
    viewPagerParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if(ConstraintLayout.LayoutParams.class.isInstance(viewPagerParams)){
        viewPagerParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if(ConstraintLayout.LayoutParams.class.isInstance(viewPagerParams)){
        viewPagerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
    }
    if(ConstraintLayout.LayoutParams.class.isInstance(viewPagerParams)){
        viewPagerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }
    
    a.a(viewPager);
   
    // The pager is added only while it has no parent, since addView throws IllegalStateException
    // for a view that already has one.
    if(viewPager.getParent() == null){
        layout.addView(viewPager, viewPagerParams);
    }
    a.a(layout);
    layout.setLayoutParams(layoutParams);
    // With flag false or a null viewGroup, the layout is returned detached and the caller must add
    // it.
    if((viewGroup != null) && flag){
        viewGroup.addView(layout);
    }
    return layout;
  }
}
