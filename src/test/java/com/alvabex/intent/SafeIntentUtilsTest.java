package com.alvabex.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.URISyntaxException;

/**
 * What the intent wrappers screens read their arguments through give for an extra that can't be
 * read back from its parcel, and for a URI that can't be parsed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SafeIntentUtilsTest {

    /** Written to a parcel fine, but can't be read back (as a class of another app version). */
    static class Unreadable implements Serializable {
        private void readObject(ObjectInputStream in) throws IOException {
            throw new IOException("written by another version");
        }
    }

    @Test
    public void anExtraThatCannotBeReadBackGivesNullAndLeavesTheOthersReadable() {
        Intent sent = new Intent("open");
        sent.putExtra("group_id", 42L);
        sent.putExtra("item", new Unreadable());
        sent.putExtra("title", "a title");
        Parcel parcel = Parcel.obtain();
        Intent received;
        try {
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            received = Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }

        assertThrows(RuntimeException.class, () -> new Intent(received).getSerializableExtra("item"));
        assertNull(SafeIntentUtils.getSerializableExtraSafe(received, "item"));
        assertEquals(42L, SafeIntentUtils.getLongExtraSafe(received, "group_id", 0L));
        assertEquals("a title", SafeIntentUtils.getStringExtraSafe(received, "title"));
    }

    @Test
    public void onlyAMalformedUriReachesTheCallerAnyOtherFailureGivesNull() throws Exception {
        assertEquals("a.b", SafeIntentUtils.parseUriSafe("#Intent;action=a.b;end", 0).getAction());
        assertThrows(URISyntaxException.class, () -> SafeIntentUtils.parseUriSafe("#Intent;q.key=v;end", 0));
        assertNull(SafeIntentUtils.parseUriSafe(null, 0));
    }
}
