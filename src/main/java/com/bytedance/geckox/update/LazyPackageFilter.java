/*
 * Filters the update packages before the rest of the pipeline runs, changing the list in place. A
 * package is removed and registered with LazyPolicy when its access key has a lazy entry in the
 * global request settings and its group or channel matches that entry. The remaining packages are
 * passed on through the chain.
 */
package com.bytedance.geckox.update;

import android.text.TextUtils;

import com.bytedance.geckox.GeckoClient2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.policy.lazy.LazyPolicy;
import com.bytedance.geckox.settings.model.GlobalConfigSettings;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;
import java.util.Map;

public class LazyPackageFilter extends Interceptor2<List<UpdatePackage>, List<UpdatePackage>> {
  private static volatile IFixer __fixer_ly06__;

  public LazyPackageFilter() {
  }

  @Override
  public Object intercept(Chain<List<UpdatePackage>> chain, List<UpdatePackage> data) throws Throwable {
    // When a fixer is set and its fix call returns a non-null result, that value is returned in
    // place of everything below; a null result falls through.
    IFixer fixer = __fixer_ly06__;
    String lazyKey;
    if (fixer != null) {
      Object[] args = new Object[]{chain, data};
      FixerResult result = fixer.fix("intercept", "(Lcom/bytedance/pipeline/Chain;Ljava/util/List;)Ljava/lang/Object;", this, args);
      if (result != null) {
        return result.value;
      }
    }

    GlobalConfigSettings gs = GeckoClient2.getInstance().getGlobalSettings();
    Map<String, GlobalConfigSettings.LazyItem> lazyMap;
    // If the settings, the request meta or the lazy map is missing, nothing is filtered.
    if (gs != null && gs.getReqMeta() != null && gs.getReqMeta().getLazy() != null) {
      lazyMap = gs.getReqMeta().getLazy();

      // Packages configured as lazy are handed to the lazy policy and left out of this update.
      for(int i = data.size() - 1; i >= 0; --i) {
        // The index walks backward, so removing at i leaves the unvisited lower indices in place.
        UpdatePackage updatePkg = data.get(i);
        String channel = updatePkg.getAccessKey();
        if (lazyMap.containsKey(channel)) {
          GlobalConfigSettings.LazyItem lazyItem = lazyMap.get(channel);
          lazyKey = updatePkg.getGroupName();
          String pkgChannel = updatePkg.getChannel();
          // The match is either the group being listed or the channel key already being
          // registered, e.g. access key k and channel c give key k-c; a package matched either way
          // is registered under both its group key and its channel key.
          if (!TextUtils.isEmpty(lazyKey) && lazyItem.getGroups() != null && lazyItem.getGroups().contains(lazyKey) || LazyPolicy.getLazyChannels() != null && LazyPolicy.getLazyChannels().containsKey(channel + "-" + pkgChannel)) {
            LazyPolicy.addLazyGroup(channel + "-" + lazyKey, updatePkg);
            LazyPolicy.addLazyChannel(channel + "-" + pkgChannel, updatePkg);
            data.remove(i);
          } else if (lazyItem.getChannels() != null && lazyItem.getChannels().contains(pkgChannel)) {
            LazyPolicy.addLazyChannel(channel + "-" + pkgChannel, updatePkg);
            data.remove(i);
          }
        }
      }
    }

    // A list that was emptied, or was empty from the start, returns null and the chain does not
    // proceed.
    return data.size() == 0 ? null : chain.proceed(data);
  }
}
