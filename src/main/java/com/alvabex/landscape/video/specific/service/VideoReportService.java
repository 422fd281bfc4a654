/*
 * Shows the report layer inside the video player for a given context. It finds the player's
 * VideoContext and looks up the layer at the report layer's z-index. If none exists, it attaches a
 * new ReportLayer. The layer then receives the report item and listener, and the boolean result
 * tells whether a ReportLayer received the request.
 */
package com.alvabex.landscape.video.specific.service;

import android.content.Context;

import com.alvabex.landscape.video.protocol.service.IVideoReportService;
import com.alvabex.landscape.video.specific.layer.report.ReportLayer;
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType;
import com.alvabex.report.protocol.ReportListener;
import com.alvabex.report.protocol.bean.ReportItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.layer.ILayer;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;

import kotlin.collections.CollectionsKt;

public final class VideoReportService implements IVideoReportService {
   private static volatile IFixer __fixer_ly06__;

   @Override
   public boolean showReportLayer(Context context, ReportItem reportItem, ReportListener listener) {
      IFixer fix = __fixer_ly06__;
      if (fix != null) {
         FixerResult result = fix.fix("showReportLayer", "(Landroid/content/Context;Lcom/alvabex/report/protocol/bean/ReportQueryResponse;Lcom/alvabex/report/protocol/IReportCallBack;)Z", this, new Object[]{context, reportItem, listener});
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      VideoContext videoContext = VideoContext.getVideoContext(context);
      // Layers are found by z-index alone, so any other layer sitting at the report z-index is
      // returned here instead of a ReportLayer.
      ILayer report = videoContext.getLayer(LandVideoLayerType.REPORT_LAYER.getZIndex());
      // Create and attach the report layer on first use
      if (report == null) {
         report = new ReportLayer();
         videoContext.addLayers(CollectionsKt.listOf(report));
      }

      // If a layer of another type occupies that z-index, no ReportLayer is created and the method
      // returns false without showing anything.
      ReportLayer layer = report instanceof ReportLayer ? (ReportLayer)report : null;
      if (layer != null) {
         layer.showReportLayer(reportItem, listener);
         // True only means the request was handed to the layer, not that a report was filed.
         return true;
      } else {
         return false;
      }
   }
}
