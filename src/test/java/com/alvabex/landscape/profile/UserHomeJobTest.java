package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.ServerTest;

/**
 * A creator's home page, as a tap on an author opens it (ILandProfileService.goUserHome puts the
 * id in "uid"): the header shows the name and fan count the server stand-in has for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobTest extends ServerTest {
    @Test
    public void anotherUsersHomeShowsTheirHeader() throws Exception {
        Intent intent = new Intent().putExtra("uid", "51001");
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();

        TextView name = null;
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            name = activity.findViewById(R.id.yq);
            if (name != null && name.getText().length() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals("Mountain Trails", String.valueOf(name.getText()));
        assertEquals("1280", String.valueOf(((TextView) activity.findViewById(R.id.yo)).getText()));
    }
}
