package com.alvabex.feature.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvabex.comment.protocol.CommentListener;
import com.alvabex.comment.protocol.PostCallback;
import com.alvabex.comment.protocol.WriteCommentCallback;
import com.alvabex.comment.protocol.model.AdCommentInfo;
import com.alvabex.comment.protocol.model.CommentEventModel;
import com.alvabex.comment.protocol.model.UpdateActionData;
import com.alvabex.feature.comment.update.dialog.newcommentdialog.CommentDialogViewModel;
import com.alvabex.feature.comment.update.dialog.newcommentdialog.CommentPublisher;
import com.alvabex.framework.entity.comment.CommentItem;
import com.alvabex.framework.entity.comment.RichContent;
import com.alvabex.framework.entity.common.ItemIdInfo;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.alvabex.image.Image;
import com.alvabex.upload.protocol.UploadEntity;
import com.alvabex.upload.protocol.UploadImageInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import localserver.ServerTest;

/**
 * The rules the write dialog's sending rests on: how picture infos line up with the pictures,
 * what a failed upload does to the comment's row, whose draft comes back, and what a refused post
 * tells the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPublishRulesTest extends ServerTest {
    private static final long GROUP = 7000000000000000001L;

    private static Image image(String url) {
        Image image = new Image(url);
        image.uri = url.substring(url.lastIndexOf('/') + 1);
        image.width = 40;
        image.height = 30;
        return image;
    }

    private static UploadImageInfo uploaded(String uri) {
        UploadImageInfo info = new UploadImageInfo();
        info.setUri(uri);
        return info;
    }

    @Test
    public void uploadedInfosFollowTheLocalPicturesInOrderAndStickersKeepTheirPlace() throws Exception {
        CommentDialogViewModel model = new CommentDialogViewModel();
        List<Image> images = Arrays.asList(image("content://media/a"), image("https://img.example/sticker"),
                image("file:///sdcard/c.jpg"));

        UploadEntity entity = model.createUploadEntity(Arrays.asList(uploaded("up-a"), uploaded("up-c")), images, "hi", 9L);
        JSONArray infos = new JSONArray(entity.getImageInfo());
        assertEquals(3, infos.length());
        assertEquals("up-a", infos.getJSONObject(0).getString("uri"));
        assertEquals("sticker", infos.getJSONObject(1).getString("uri"));
        assertEquals(40, infos.getJSONObject(1).getInt("width"));
        assertEquals("up-c", infos.getJSONObject(2).getString("uri"));
        assertEquals("hi", entity.getContent());
        assertEquals(9L, entity.getFakeId());

        // A local picture the upload gave no info for is left out.
        JSONArray short_ = new JSONArray(model.createUploadEntity(Collections.singletonList(uploaded("up-a")), images, "hi", 9L).getImageInfo());
        assertEquals(2, short_.length());
        assertEquals("sticker", short_.getJSONObject(1).getString("uri"));
    }

    @Test
    public void aPictureTheUploadGaveNoInfoForLosesNoLaterPicture() throws Exception {
        List<Image> images = Arrays.asList(image("content://media/a"), image("https://img.example/sticker"),
                image("file:///sdcard/c.jpg"));
        JSONArray infos = new JSONArray(new CommentDialogViewModel()
                .createUploadEntity(Arrays.asList(null, uploaded("up-c")), images, "hi", 9L).getImageInfo());
        assertEquals(2, infos.length());
        assertEquals("up-c", infos.getJSONObject(1).getString("uri"));
    }

    @Test
    public void aFailedUploadMarksTheCommentsRowFailedAndSendsNothing() throws Exception {
        CommentDialogViewModel model = new CommentDialogViewModel();
        List<String> rows = new ArrayList<>();
        model.setFakeCommentAdapter(new CommentListener() {
            @Override public void onDataChanged(Object data) { rows.add("data"); }
            @Override public void onItemCountChanged(long id, int count) { rows.add(id + ":" + count); }
            @Override public void onItemRemoved(long id) { rows.add("removed " + id); }
        });
        model.uploadImageDone(false, new UploadEntity("[]", "hi", 0, 5L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("5:2"), rows);
        assertNull(model.getPublishStatus().getValue());
    }

    @Test
    public void aDraftComesBackOnlyForItsOwnVideo() {
        CommentPublisher first = new CommentPublisher(new AdCommentInfo(new ItemIdInfo(11L, 11L, 0), 0L, 0L));
        first.setEditContent("half written");
        assertEquals("half written", new CommentPublisher(new AdCommentInfo(new ItemIdInfo(11L, 11L, 0), 0L, 0L)).convertText(""));
        // Another video shows what the dialog gave, not the first video's draft.
        assertEquals("", new CommentPublisher(new AdCommentInfo(new ItemIdInfo(12L, 12L, 0), 0L, 0L)).convertText(""));
    }

    @Test
    public void aPostTheServerRefusesTellsTheDialogAndListsNothing() throws Exception {
        CommentPublisher publisher = new CommentPublisher(new AdCommentInfo(new ItemIdInfo(GROUP, GROUP, 0), 0L, 0L));
        AtomicReference<String> result = new AtomicReference<>();
        List<CommentItem> posted = new ArrayList<>();
        publisher.setPostCallback(new PostCallback() {
            @Override public void onPostSuccess(CommentItem commentItem, boolean fake) { posted.add(commentItem); }
            @Override public void onCommentReplySuccess(UpdateActionData updateActionData) { }
            @Override public void onCommentReplyFail(String errContent) { }
        });
        publisher.setEditContent("unsent words");
        CommentEventModel data = new CommentEventModel();
        data.setText("no session here");
        publisher.showWriteDialog(RuntimeEnvironment.getApplication(), data, new WriteCommentCallback() {
            @Override public void onPublishSuccess() { result.set("sent"); }
            @Override public void onPublishFail(String errorMsg) { result.set("refused"); }
        });
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("refused", result.get());
        assertTrue(posted.isEmpty());
        // The draft is cleared once the text is handed over, whatever the answer.
        assertFalse("unsent words".equals(publisher.convertText("")));
    }

    @Test
    public void aForwardOfShortContentWithoutItsUserIsStillSent() throws Exception {
        CommentPublisher publisher = new CommentPublisher(new AdCommentInfo(new ItemIdInfo(GROUP, GROUP, 0), 0L, 0L));
        ShortContentInfo info = new ShortContentInfo(GROUP);
        info.mType = 1;
        info.mRichContent = new RichContent();
        publisher.setShortContentInfo(info);
        CommentEventModel data = new CommentEventModel();
        data.setText("passed on");
        AtomicReference<String> result = new AtomicReference<>();
        publisher.showWriteDialog(RuntimeEnvironment.getApplication(), data, new WriteCommentCallback() {
            @Override public void onPublishSuccess() { result.set("sent"); }
            @Override public void onPublishFail(String errorMsg) { result.set("refused"); }
        });
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The server hears the post (and refuses it: no session here).
        assertEquals("refused", result.get());
    }
}
