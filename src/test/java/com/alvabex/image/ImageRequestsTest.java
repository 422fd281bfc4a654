package com.alvabex.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alvabex.image.model.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How a cover from feed json becomes the image requests Fresco tries in turn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageRequestsTest {

    @Test
    public void coverUrlsAreTriedInListOrder() throws Exception {
        ImageInfo cover = ImageInfo.fromJson(new JSONObject("{\"uri\":\"cover_landscape_1\",\"width\":640,\"height\":360,"
                + "\"url_list\":[{\"url\":\"https://p1.image.example/img/cover_landscape_1.png\"},"
                + "{\"url\":\"https://p3.image.example/img/cover_landscape_1.png\"}]}"), false);
        Image image = ImageHelper.convert(cover);
        assertSame("the converted image is kept on the info", image, ImageHelper.convert(cover));

        ImageRequest[] requests = FrescoUtils.createImageRequests(image);
        assertEquals(2, requests.length);
        assertEquals("p1.image.example", requests[0].getSourceUri().getHost());
        assertEquals("p3.image.example", requests[1].getSourceUri().getHost());
    }

    @Test
    public void withoutUrlListTheUrlThenTheLocalUriIsUsed() {
        Image remote = new Image("https://p1.image.example/img/avatar_1.png");
        remote.local_uri = "file:///sdcard/a.png";
        assertEquals("https", FrescoUtils.createImageRequests(remote, 100, 100)[0].getSourceUri().getScheme());

        Image local = new Image();
        local.local_uri = "file:///sdcard/a.png";
        assertEquals("file", FrescoUtils.createImageRequests(local, 100, 100)[0].getSourceUri().getScheme());

        assertNull("nothing to load gives no requests", FrescoUtils.createImageRequests(new Image(), 100, 100));
    }
}
