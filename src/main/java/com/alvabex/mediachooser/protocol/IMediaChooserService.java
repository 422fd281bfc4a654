/*
 * Declares the entry points for picking, cropping and previewing images and media, and for
 * checking the upload plugin. Some methods return an Intent to the caller. The void ones report
 * back through ChooserCallback, OnMediaSelectCallback, IPluginInstallCallback or a
 * PushResultCallback.
 */
package com.alvabex.mediachooser.protocol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.scene.interfaces.PushResultCallback;

import java.util.List;

import org.json.JSONObject;

public interface IMediaChooserService {
    Intent startImageChooserScene(FragmentActivity fragment,PhotoChooserConfig photoChooserConfig,ChooserCallback chooserCallback);
    Intent startImageCropActivity(FragmentActivity fragment,PhotoChooserConfig photoChooserConfig,ChooserCallback chooserCallback);
    void getImageFromAlbum(FragmentActivity fragment,PhotoChooserConfig photoChooserConfig,ChooserCallback chooserCallback);
    void getImageFromCamera(FragmentActivity fragment,PhotoChooserConfig photoChooserConfig,ChooserCallback chooserCallback);
    void startCommnetPreViewActivity(Context context, List<Attachment> attachmentList, int size, PushResultCallback scene, JSONObject jsonObject);
    void getImageFromCreateAlumForIM(Context context,OnMediaSelectCallback onMediaSelectCallback);
    boolean isUploadSdkReady();
    void checkUploadPlugin(Context context,IPluginInstallCallback iPluginInstallCallback);
    void startImageChooserActivity(Context context,PushResultCallback scene);
    /**
     * Bundle-configured overload of startImageChooserActivity, marked deprecated; the
     * PushResultCallback form above is the non-deprecated variant.
     */
    @Deprecated
    Intent startImageChooserActivity(Context context, Bundle configBundle);
    /**
     * This deprecated startImageCropActivity takes a Context, a Uri and a Bundle instead of a
     * FragmentActivity, PhotoChooserConfig and ChooserCallback.
     */
    @Deprecated
    Intent startImageCropActivity(Context context, Uri createDataUri, Bundle configBundle);
    void startMediaChooserActivity(Context context, int type, PushResultCallback scene, JSONObject jsonObject);
}
