/*
 * Builds and shows the two modal dialogs of the report flow and keeps the one on screen in the
 * dialog field, so dismiss can close it. showTipsDialog inflates a fixed layout with a cover image
 * and two tappable views that both just close it. showNotificationDialog builds a two-button
 * LandscapeDialog from a ReportSubmitDialog whose HTML content may contain links. Each show call
 * overwrites the field with the new dialog.
 */
package com.alvabex.report.specific.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alvabex.commonui.uikit.dialog.LandscapeDialog;
import com.alvabex.image.AsyncImageView;
import com.alvabex.report.protocol.bean.ReportSubmitDialog;
import com.alvabex.router.RouterManager;
import com.ss.android.article.video.landscape.R;

public class ReportDialog {
    private View tipsView;
    Dialog dialog;
    private AsyncImageView coverImage;

    public interface ClickCallback {
    }

    /**
     * Clearing the field after dismissing makes a second call do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showTipsDialog(Context context, int orientation) {
        tipsView = LayoutInflater.from(context).inflate(R.layout.ce, null);
        dialog = new Dialog(context, R.style.p4);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.f9);
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(tipsView);
        // Full-screen flags are applied only for orientation 1, and which value is used depends on
        // whether the SDK level is at least 19.
        if (orientation == 1) {
            // hide the status and navigation bars
            int flags = Build.VERSION.SDK_INT >= 19 ? 5894 : 1799;
            window.getDecorView().setSystemUiVisibility(flags);
        }
        coverImage = tipsView.findViewById(R.id.p);
        coverImage.setUrl("https://cdn.example/origin/2b29800034ae5a7543eb5");
        // Both tappable views only close the dialog; neither reports a result to anyone.
        tipsView.findViewById(R.id.an4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tipsView.findViewById(R.id.a6s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.show();
    }

    public void showNotificationDialog(final Context context, int orientation, final ReportSubmitDialog dialogInfo, final ClickCallback clickCallback) {
        // With no dialog data nothing is built, and the current dialog field stays as it was.
        if (dialogInfo == null) {
            return;
        }


        LandscapeDialog.Builder builder = new LandscapeDialog.Builder(context);

        // Newlines become <br> first because Html.fromHtml treats plain line breaks as whitespace
        // and would run the lines together.
        Spanned interceptSpanned = Html.fromHtml(dialogInfo.getContent().replace("\n", "<br>"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(interceptSpanned);
        // Each link span in the parsed text is made clickable through SchemeSpanHelper with a
        // listener that closes the dialog. That listener reads the dialog field only when tapped,
        // and by then the field holds the dialog created below.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, interceptSpanned.length(), URLSpan.class);
        for (int i = 0; i < urlSpans.length; i++) {
            SchemeSpanHelper.setSchemeClickable(spannableStringBuilder, urlSpans[i], new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        // A back press can dismiss the dialog. Buttons 2 and 3 open the first and second schemas
        // through RouterManager, using the caller's context.
        dialog = builder.setCanBackDismiss(true).setTitle(dialogInfo.getTitle(), false, Gravity.CENTER).setMessage(spannableStringBuilder, 3, true).setCanBackDismiss(true).setButtonStyle(5).addButton(2, dialogInfo.getFirstButtonText(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RouterManager.INSTANCE.open(context, dialogInfo.getFirstButtonSchema());
            }
        }).addButton(3, dialogInfo.getSecondButtonText(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RouterManager.INSTANCE.open(context, dialogInfo.getSecondButtonSchema());


            }
        }).create();

        dialog.show();


    }
}
