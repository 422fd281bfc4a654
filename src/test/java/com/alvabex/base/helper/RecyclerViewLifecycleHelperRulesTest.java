package com.alvabex.base.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.base.ui.VisibilityListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The holders on screen are told they are shown when the list resumes and hidden when it pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewLifecycleHelperRulesTest {

    @Test
    public void resumeShowsTheHoldersAndPauseHidesThem() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new Holder(item, calls);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);

        RecyclerViewLifecycleHelper.INSTANCE.onResume(list);
        RecyclerViewLifecycleHelper.INSTANCE.onPause(list);

        assertEquals("[show, hide]", calls.toString());
    }

    static class Holder extends RecyclerView.ViewHolder implements VisibilityListener {
        private final List<String> calls;

        Holder(View itemView, List<String> calls) {
            super(itemView);
            this.calls = calls;
        }

        @Override
        public void onHide() {
            calls.add("hide");
        }

        @Override
        public void onShow() {
            calls.add("show");
        }
    }
}
