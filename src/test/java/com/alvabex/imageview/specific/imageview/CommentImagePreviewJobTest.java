package com.alvabex.imageview.specific.imageview;

import static com.alvabex.landscape.feed.FeedLaunch.find;
import static com.alvabex.landscape.feed.FeedLaunch.idleFor;
import static com.alvabex.landscape.feed.FeedLaunch.tapText;
import static com.alvabex.landscape.feed.FeedLaunch.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.alvabex.emoticon.protocol.ICollectEmoticonViewModel;
import com.alvabex.emoticon.protocol.IEmoticonService;
import com.alvabex.feature.comment.uiwidget.CommentImageItemLayout;
import com.alvabex.framework.ui.permission.PermissionsManager;
import com.alvabex.image.AsyncImageView;
import com.alvabex.image.FrescoUtils;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.touchtileimageview.TouchImageView;
import com.bytedance.common.utility.DigestUtils;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import localserver.ServerTest;

/**
 * A comment's picture from the app's start: the feed video's comments drawer shows the comment's
 * thumbnail; a tap opens the picture full screen (whole, then decoded in tiles), two fingers zoom
 * it to fill the screen, save puts the downloaded file into the device's Pictures, and pinching it
 * small closes the preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class CommentImagePreviewJobTest extends ServerTest {

    @Test
    public void aCommentPictureOpensZoomsSavesAndCloses() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", waitFor(video::isPlaying));
        String groupId = String.valueOf(video.getPlayEntity().getVideoId()).substring(1);
        JSONObject picture = picture(groupId);
        int color = 0xFF000000 | Integer.parseInt(new JSONObject(read("images.json"))
                .getJSONObject(picture.getString("uri")).getString("color").substring(1), 16);

        assertTrue(tapText(decor, activity.getString(R.string.ul)));
        assertTrue("the comment's picture in the drawer", waitFor(() -> find(decor, CommentImageItemLayout.class) != null));
        CommentImageItemLayout cell = find(decor, CommentImageItemLayout.class);
        AsyncImageView thumb = (AsyncImageView) cell.getImageView();
        assertTrue("its thumbnail loads", waitFor(() -> thumb.getHierarchy().hasImage()));

        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbPreviewActivity.class.getName(), intent.getComponent().getClassName());
        ThumbPreviewActivity preview = Robolectric.buildActivity(ThumbPreviewActivity.class, intent).setup().get();
        View page = preview.getWindow().getDecorView();
        TouchImageView image = find(page, TouchImageView.class);
        assertNotNull(image);
        assertTrue("the full picture is decoded in tiles", waitFor(() -> field(image, "tileDrawable") != null));
        idleFor(1000);
        // At rest the whole picture shows, its proportions kept: bars left and right.
        int width = picture.getInt("width"), height = picture.getInt("height");
        int rest = shownWidth(page, color);
        assertEquals(Math.round(page.getHeight() * (float) width / height), rest, 2);

        pinch(image, 100, 600);
        idleFor(1000);
        assertEquals("spread fingers zoom in over the whole width", page.getWidth(), shownWidth(page, color));

        // Save: the picture as downloaded goes into Pictures once storage may be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What is written into media store entries (closing a real file descriptor needs JVM
        // access Robolectric lacks on JDK 17).
        Map<Long, ByteArrayOutputStream> written = new ConcurrentHashMap<>();
        for (long id = 1; id <= 100; id++) {
            long entry = id;
            shadowOf(preview.getContentResolver()).registerOutputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry),
                    () -> written.computeIfAbsent(entry, k -> new ByteArrayOutputStream()));
        }
        page.findViewById(R.id.a8k).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(preview).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"), Arrays.asList(request.requestedPermissions));
        shadowOf(preview.getApplication()).grantPermissions(request.requestedPermissions);
        PermissionsManager.getInstance().notifyPermissionsChange(preview, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        String saved = preview.getString(R.string.a_r);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("the user is told it is saved", saved, ShadowToast.getTextOfLatestToast());
        String url = picture.getString("url");
        long entry = savedEntry(preview, DigestUtils.md5Hex(url) + ".png");
        assertTrue(waitFor(() -> written.containsKey(entry)));
        byte[] stored = written.get(entry).toByteArray();
        assertArrayEquals(Files.readAllBytes(FrescoUtils.getCachedImageOnDisk(Uri.parse(url)).toPath()), stored);

        // Pinched smaller than four fifths of the resting size, the preview closes.
        pinch(image, 600, 100);
        idleFor(1000);
        pinch(image, 600, 100);
        idleFor(1000);
        assertTrue("the preview closes", preview.isFinishing());
    }

    @Test
    public void aLoggedOutCollectOnThePictureAsksToLogInAndThenCollectsIt() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", waitFor(video::isPlaying));
        String uri = picture(String.valueOf(video.getPlayEntity().getVideoId()).substring(1)).getString("uri");
        assertTrue(tapText(decor, activity.getString(R.string.ul)));
        assertTrue(waitFor(() -> find(decor, CommentImageItemLayout.class) != null));
        find(decor, CommentImageItemLayout.class).performClick();
        ThumbPreviewActivity preview = Robolectric.buildActivity(ThumbPreviewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        preview.getWindow().getDecorView().findViewById(R.id.hm).performClick();
        assertTrue("the login panel opens", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null));
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());
        ICollectEmoticonViewModel favourites = ServiceManager.getService(IEmoticonService.class).getCollectEmoticonViewModel();
        assertTrue("the picture is collected once logged in", waitFor(() -> favourites.getCollectEmoticonListData() != null
                && favourites.getCollectEmoticonListData().stream().anyMatch(s -> s.getLargeImage() != null && uri.equals(s.getLargeImage().getUri()))));
    }

    /** The first picture of the video's comments in the server's data. */
    private static JSONObject picture(String groupId) throws Exception {
        JSONArray comments = new JSONObject(read("comments.json")).getJSONObject("groups").getJSONArray(groupId);
        for (int i = 0; i < comments.length(); i++) {
            JSONArray large = comments.getJSONObject(i).optJSONArray("large_image_list");
            if (large != null) {
                return large.getJSONObject(0);
            }
        }
        throw new AssertionError("no comment of " + groupId + " has a picture");
    }

    /** The media store entry of the name, which must lie in Pictures. */
    private static long savedEntry(ThumbPreviewActivity context, String name) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            assertTrue("saved as " + name, cursor != null && cursor.moveToFirst());
            assertTrue("in Pictures", cursor.getString(1).startsWith(Environment.DIRECTORY_PICTURES));
            return cursor.getLong(0);
        }
    }

    /** How many pixels of the middle row show the picture's color. */
    private static int shownWidth(View page, int color) {
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (bitmap.getPixel(x, bitmap.getHeight() / 2) == color) {
                count++;
            }
        }
        return count;
    }

    /** Two fingers moved from gap `from` to gap `to` (pixels) across the view's middle. */
    private static void pinch(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(event(view, t, t, MotionEvent.ACTION_DOWN, 1, props, from));
        view.dispatchTouchEvent(event(view, t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, 2, props, from));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(event(view, t, t + 10 + i * 16, MotionEvent.ACTION_MOVE, 2, props, from + (to - from) * i / 10));
        }
        view.dispatchTouchEvent(event(view, t, t + 200, MotionEvent.ACTION_POINTER_UP | second, 2, props, to));
        view.dispatchTouchEvent(event(view, t, t + 210, MotionEvent.ACTION_UP, 1, props, to));
    }

    private static MotionEvent event(View view, long down, long time, int action, int count,
                                     MotionEvent.PointerProperties[] props, float gap) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = view.getWidth() / 2f + (i == 0 ? -gap / 2 : gap / 2);
            coords[i].y = view.getHeight() / 2f;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, count, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    private static Object field(Object target, String name) {
        try {
            Field field = TouchImageView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/localserver/data", name)), StandardCharsets.UTF_8);
    }
}
